/*
 * Wires AdActivity to its layout. It fills the Rladview field and routes taps on Imgcancelads to
 * callintent and taps on Imgads to callintentads, passing the tapped view to each. Both clicked
 * views are kept so unbind can remove their listeners. Unbind clears the target reference first,
 * so a second call throws.
 */
package valbevio.com.myapplication;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdActivity_ViewBinding implements Unbinder {
    private AdActivity target;

    private View view2131361821;

    private View view2131361817;

    public AdActivity_ViewBinding(final AdActivity target, View source) {
        this.target = target;

        View view;
        // Throws if Rladview is missing or is not a RelativeLayout. The quoted text names the
        // field in that error.
        target.Rladview = Utils.findRequiredViewAsType(source, R.id.Rladview, "field 'Rladview'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.Imgcancelads, "method 'callintent'");
        view2131361821 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through as p0, so the handler gets the exact view that
                // was tapped.
                target.callintent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Imgads, "method 'callintentads'");
        view2131361817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callintentads(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdActivity target = this.target;
        // Guards against a second unbind reaching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Rladview = null;

        // Listeners are removed so neither view keeps the activity reachable.
        view2131361821.setOnClickListener(null);
        view2131361821 = null;
        view2131361817.setOnClickListener(null);
        view2131361817 = null;
    }
}
