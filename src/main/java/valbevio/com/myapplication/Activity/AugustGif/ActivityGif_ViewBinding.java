/*
 * Connects ActivityGif to its layout: the constructor finds the pager, banner container and title
 * by id, checks their types and stores them in the activity, then sends debounced taps on Imgback
 * to callonback. unbind clears those fields and the listener once; a second call throws
 * IllegalStateException.
 */
package valbevio.com.myapplication.Activity.AugustGif;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valbevio.com.myapplication.Data.CustomViewPager;
import valbevio.com.myapplication.R;

public class ActivityGif_ViewBinding implements Unbinder {
  private ActivityGif target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View imgbackView;

  public ActivityGif_ViewBinding(final ActivityGif target, View source) {
    this.target = target;

    View view;
    // The pager view must be a CustomViewPager, or this lookup throws.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CustomViewPager.class);
    target.LlBanner = Utils.findRequiredViewAsType(source, R.id.LlBanner, "field 'LlBanner'", LinearLayout.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    imgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityGif target = this.target;
    // Guards against a second unbind, since target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.LlBanner = null;
    target.TvTitle = null;

    imgbackView.setOnClickListener(null);
    imgbackView = null;
  }
}
