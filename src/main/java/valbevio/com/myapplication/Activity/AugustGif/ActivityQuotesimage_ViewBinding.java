/*
 * Connects ActivityQuotesimage to its layout: the constructor finds and type-checks the pager,
 * banner container, title and menu icon, stores them in the activity, and attaches debounced click
 * listeners to the menu icon and the back button. unbind clears the four fields and both listeners
 * once; calling it again throws IllegalStateException.
 */
package valbevio.com.myapplication.Activity.AugustGif;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valbevio.com.myapplication.Data.CustomViewPager;
import valbevio.com.myapplication.R;

public class ActivityQuotesimage_ViewBinding implements Unbinder {
  private ActivityQuotesimage target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View imgmenuView;

  private View imgbackView;

  public ActivityQuotesimage_ViewBinding(final ActivityQuotesimage target, View source) {
    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CustomViewPager.class);
    target.LlBanner = Utils.findRequiredViewAsType(source, R.id.LlBanner, "field 'LlBanner'", LinearLayout.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    // One lookup serves both the Imgmenu field and its click handler; castView then checks that
    // the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.Imgmenu, "field 'Imgmenu' and method 'showPopup'");
    target.Imgmenu = Utils.castView(view, R.id.Imgmenu, "field 'Imgmenu'", ImageView.class);
    imgmenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so showPopup can anchor the menu to it.
        target.showPopup(p0);
      }
    });
    // The back button is not stored in the activity, so it is only looked up for its click
    // listener.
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
    ActivityQuotesimage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any second unbind call fail the check above.
    this.target = null;

    target.mPager = null;
    target.LlBanner = null;
    target.TvTitle = null;
    target.Imgmenu = null;

    // Both listeners are removed so neither view keeps a reference to the activity.
    imgmenuView.setOnClickListener(null);
    imgmenuView = null;
    imgbackView.setOnClickListener(null);
    imgbackView = null;
  }
}
