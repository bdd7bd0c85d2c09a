/*
 * Binds ActivityListVideo's title and RecyclerView fields and sends clicks on the Imgback view to
 * callonback through a debounced listener. unbind nulls both fields, detaches that listener, and
 * throws IllegalStateException if called a second time.
 */
package valbevio.com.myapplication.Activity.AugustVideoStatus;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valbevio.com.myapplication.R;

public class ActivityListVideo_ViewBinding implements Unbinder {
  private ActivityListVideo target;

  private View imgbackView;

  public ActivityListVideo_ViewBinding(final ActivityListVideo target, View source) {
    this.target = target;

    View view;
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.rv_cat_list = Utils.findRequiredViewAsType(source, R.id.rv_cat_list, "field 'rv_cat_list'", RecyclerView.class);
    // Imgback is bound only to a method, so imgbackView is kept solely to detach its listener in
    // unbind.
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
    ActivityListVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.rv_cat_list = null;

    // The listener captures target, so it is removed before the view reference is dropped;
    // otherwise the view would keep the activity reachable.
    imgbackView.setOnClickListener(null);
    imgbackView = null;
  }
}
