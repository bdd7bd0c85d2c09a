/*
 * Binds ActivitySong's views and click handlers, and undoes that binding in unbind. Four display
 * views are looked up into fields. Five share-panel views are each found once, checked as
 * ShadowLayout, stored in a field, and given a debounced listener that passes the clicked view to
 * the activity's handler. The back view gets only a listener. unbind clears the fields, detaches
 * every listener, and throws if it is called a second time.
 */
package valbevio.com.myapplication.Activity.AugustSong;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.github.lzyzsd.circleprogress.ArcProgress;

import valbevio.com.myapplication.R;

public class ActivitySong_ViewBinding implements Unbinder {
  private ActivitySong target;

  /**
   * Each of these six references exists so unbind can detach the listener; five point to the same
   * objects as the matching activity fields.
   */
  private View slwhtsupView;

  private View slfbView;

  private View slinstaView;

  private View slshareView;

  private View sldownloadView;

  private View imgbackView;

  /**
   * Each required lookup throws if its ID is missing, so the layout must define all ten IDs used
   * below.
   */
  public ActivitySong_ViewBinding(final ActivitySong target, View source) {
    this.target = target;

    View view;
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.rl_progressbar_main = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_main, "field 'rl_progressbar_main'", RelativeLayout.class);
    target.sharingpopup = Utils.findRequiredViewAsType(source, R.id.sharingpopup, "field 'sharingpopup'", RelativeLayout.class);
    target.arc_progress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arc_progress'", ArcProgress.class);
    // The view is looked up once. castView then checks that it is a ShadowLayout, so the field and
    // the listener share one object.
    view = Utils.findRequiredView(source, R.id.Slwhtsup, "field 'Slwhtsup' and method 'callwhtup'");
    // If the view under Slwhtsup is not a ShadowLayout, castView throws, and the message uses the
    // quoted field description.
    target.Slwhtsup = Utils.castView(view, R.id.Slwhtsup, "field 'Slwhtsup'", ShadowLayout.class);
    slwhtsupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike ActivityRingtone's binding, the handler receives the clicked view; p0 is the same
        // object just stored in Slwhtsup.
        target.callwhtup(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Slfb, "field 'Slfb' and method 'callfb'");
    target.Slfb = Utils.castView(view, R.id.Slfb, "field 'Slfb'", ShadowLayout.class);
    slfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callfb(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Slinsta, "field 'Slinsta' and method 'callinsta'");
    target.Slinsta = Utils.castView(view, R.id.Slinsta, "field 'Slinsta'", ShadowLayout.class);
    slinstaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callinsta(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Slshare, "field 'Slshare' and method 'callshare'");
    target.Slshare = Utils.castView(view, R.id.Slshare, "field 'Slshare'", ShadowLayout.class);
    slshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callshare(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Sldownload, "field 'Sldownload' and method 'calldownload'");
    target.Sldownload = Utils.castView(view, R.id.Sldownload, "field 'Sldownload'", ShadowLayout.class);
    sldownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calldownload(p0);
      }
    });
    // Imgback has no field on the activity, so imgbackView is the only reference used to detach
    // its listener.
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
    // Working from a local copy lets this.target be nulled first, so a second unbind fails at the
    // guard.
    ActivitySong target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.rl_progressbar_main = null;
    target.sharingpopup = null;
    target.arc_progress = null;
    // The five ShadowLayout fields are cleared as well, because this binding also stored them on
    // the activity.
    target.Slwhtsup = null;
    target.Slfb = null;
    target.Slinsta = null;
    target.Slshare = null;
    target.Sldownload = null;

    // Listeners capture target, so each is removed before its view reference is dropped; a
    // surviving view would otherwise keep the activity reachable.
    slwhtsupView.setOnClickListener(null);
    slwhtsupView = null;
    slfbView.setOnClickListener(null);
    slfbView = null;
    slinstaView.setOnClickListener(null);
    slinstaView = null;
    slshareView.setOnClickListener(null);
    slshareView = null;
    sldownloadView.setOnClickListener(null);
    sldownloadView = null;
    imgbackView.setOnClickListener(null);
    imgbackView = null;
  }
}
