/*
 * Connects FilterMainActivity to its inflated layout. The constructor looks up the title TextView
 * and stores it in the activity, then wires taps on the back and done views to callonback and
 * callsave. Those two views are kept in fields only so unbind can later remove their listeners.
 * unbind may run once; a second call throws.
 */
package valbevio.com.myapplication.Activity.AugustFilter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valbevio.com.myapplication.R;

public class FilterMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private FilterMainActivity target;

  private View imgbackView;

  private View imgdoneView;

  public FilterMainActivity_ViewBinding(final FilterMainActivity target, View source) {
    this.target = target;

    View view;
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    imgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callonback();
      }
    });
    view = Utils.findRequiredView(source, R.id.Imgdone, "method 'callsave'");
    imgdoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callsave();
      }
    });
  }

  @Override
  public void unbind() {
    FilterMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;

    imgbackView.setOnClickListener(null);
    imgbackView = null;
    imgdoneView.setOnClickListener(null);
    imgdoneView = null;
  }
}
