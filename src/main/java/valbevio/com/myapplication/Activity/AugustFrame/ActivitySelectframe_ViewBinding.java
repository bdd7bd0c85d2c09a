/*
 * Connects ActivitySelectframe to its layout: the constructor looks up three required views by id,
 * stores them in the activity's fields, and routes taps on Imgback to callonback through a
 * debouncing listener. unbind undoes this once, clearing the fields and the listener; a second
 * call throws IllegalStateException.
 */
package valbevio.com.myapplication.Activity.AugustFrame;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valbevio.com.myapplication.R;

public class ActivitySelectframe_ViewBinding implements Unbinder {
  private ActivitySelectframe target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View imgbackView;

  public ActivitySelectframe_ViewBinding(final ActivitySelectframe target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, naming
    // the field in the message.
    target.LlBanner = Utils.findRequiredViewAsType(source, R.id.LlBanner, "field 'LlBanner'", LinearLayout.class);
    target.Rvframelist = Utils.findRequiredViewAsType(source, R.id.Rvframelist, "field 'Rvframelist'", RecyclerView.class);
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
    ActivitySelectframe target = this.target;
    // Nulling target right after the check makes any later unbind call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LlBanner = null;
    target.Rvframelist = null;
    target.TvTitle = null;

    imgbackView.setOnClickListener(null);
    imgbackView = null;
  }
}
