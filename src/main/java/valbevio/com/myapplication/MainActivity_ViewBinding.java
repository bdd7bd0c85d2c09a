/*
 * Connects MainActivity to its layout. The constructor assigns the slider, two recycler views, the
 * home card, the yes and no buttons and the exit popup container to activity fields. Taps on the
 * home card and on the imgnative view go to their handlers. unbind nulls those fields, detaches
 * both listeners and throws if called twice.
 */
package valbevio.com.myapplication;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.apend.slider.ui.Slider;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View btnhomeView;

  private View imgnativeView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
    target.Rvapplist = Utils.findRequiredViewAsType(source, R.id.Rvapplist, "field 'Rvapplist'", RecyclerView.class);
    target.Rvexitlist = Utils.findRequiredViewAsType(source, R.id.Rvexitlist, "field 'Rvexitlist'", RecyclerView.class);
    // btnhome is both a bound field and a click target, so it is found once as a plain View for
    // the listener and then cast to CardView for the field.
    view = Utils.findRequiredView(source, R.id.btnhome, "field 'btnhome' and method 'callhome'");
    target.btnhome = Utils.castView(view, R.id.btnhome, "field 'btnhome'", CardView.class);
    btnhomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callhome(clickedView);
      }
    });
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", Button.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", Button.class);
    target.exitpopup = Utils.findRequiredViewAsType(source, R.id.exitpopup, "field 'exitpopup'", RelativeLayout.class);
    // imgnative has only a click handler, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.imgnative, "method 'callintentads1'");
    imgnativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callintentads1(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so the activity keeps no references to
    // these views after unbinding.
    target.slider = null;
    target.Rvapplist = null;
    target.Rvexitlist = null;
    target.btnhome = null;
    target.yes = null;
    target.no = null;
    target.exitpopup = null;

    btnhomeView.setOnClickListener(null);
    btnhomeView = null;
    imgnativeView.setOnClickListener(null);
    imgnativeView = null;
  }
}
