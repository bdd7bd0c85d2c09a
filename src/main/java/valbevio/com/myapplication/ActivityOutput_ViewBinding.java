/*
 * Wires ActivityOutput to its layout. It fills five view fields and routes seven views' clicks to
 * the activity's handler methods. The constructor looks up each view in the source view, and
 * unbind undoes every step so the views stop referring to the activity. The listeners are
 * DebouncingOnClickListener, which drops a further click that arrives before the first one has
 * been handled.
 */
package valbevio.com.myapplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityOutput_ViewBinding implements Unbinder {
    private ActivityOutput target;

    /**
     * Each such field keeps a clicked view only so unbind can remove its listener later.
     */
    private View view2131361818;

    private View view2131362084;

    private View view2131361875;

    private View view2131361872;

    private View view2131361876;

    private View view2131361873;

    private View view2131361874;

    public ActivityOutput_ViewBinding(final ActivityOutput target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or has the wrong type. The quoted text names the field in
        // that error.
        target.Imgoutput = Utils.findRequiredViewAsType(source, R.id.Imgoutput, "field 'Imgoutput'", ImageView.class);
        // Found first and cast afterwards, because this one view backs both a field and a click
        // method.
        view = Utils.findRequiredView(source, R.id.Imgback, "field 'Imgback' and method 'callonback'");
        target.Imgback = Utils.castView(view, R.id.Imgback, "field 'Imgback'", ImageView.class);
        view2131361818 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callonback();
            }
        });
        target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home, "field 'home' and method 'callhome'");
        target.home = Utils.castView(view, R.id.home, "field 'home'", ImageView.class);
        view2131362084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callhome();
            }
        });
        target.bannerads = Utils.findRequiredViewAsType(source, R.id.bannerads, "field 'bannerads'", RelativeLayout.class);
        // Bound for its click only, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.Slshare, "method 'Imgshare'");
        view2131361875 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Imgshare();
            }
        });
        view = Utils.findRequiredView(source, R.id.Sldownload, "method 'saveBitmap'");
        view2131361872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveBitmap();
            }
        });
        view = Utils.findRequiredView(source, R.id.Slwhtsup, "method 'callwhtup'");
        view2131361876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callwhtup();
            }
        });
        view = Utils.findRequiredView(source, R.id.Slfb, "method 'callfb'");
        view2131361873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callfb();
            }
        });
        view = Utils.findRequiredView(source, R.id.Slinsta, "method 'callinsta'");
        view2131361874 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callinsta();
            }
        });
    }

    @Override
    public void unbind() {
        ActivityOutput target = this.target;
        // A second unbind fails here instead of running into null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Imgoutput = null;
        target.Imgback = null;
        target.TvTitle = null;
        target.home = null;
        target.bannerads = null;

        // Clearing the listeners drops the anonymous classes that hold the activity.
        view2131361818.setOnClickListener(null);
        view2131361818 = null;
        view2131362084.setOnClickListener(null);
        view2131362084 = null;
        view2131361875.setOnClickListener(null);
        view2131361875 = null;
        view2131361872.setOnClickListener(null);
        view2131361872 = null;
        view2131361876.setOnClickListener(null);
        view2131361876 = null;
        view2131361873.setOnClickListener(null);
        view2131361873 = null;
        view2131361874.setOnClickListener(null);
        view2131361874 = null;
    }
}
