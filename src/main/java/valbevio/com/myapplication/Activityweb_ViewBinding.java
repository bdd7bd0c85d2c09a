/*
 * Wires Activityweb to its layout. It fills the title field and routes taps on the back image to
 * callonback. The view is kept so unbind can remove its listener. The target reference is cleared
 * first, so a second unbind throws.
 */
package valbevio.com.myapplication;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activityweb_ViewBinding implements Unbinder {
    private Activityweb target;

    private View view2131361818;

    public Activityweb_ViewBinding(final Activityweb target, View source) {
        this.target = target;

        View view;
        target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
        // Bound for its click only, so no field on the activity holds the back image.
        view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        view2131361818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callonback();
            }
        });
    }

    @Override
    public void unbind() {
        Activityweb target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.TvTitle = null;

        // Removing the listener drops the anonymous class that holds the activity.
        view2131361818.setOnClickListener(null);
        view2131361818 = null;
    }
}
