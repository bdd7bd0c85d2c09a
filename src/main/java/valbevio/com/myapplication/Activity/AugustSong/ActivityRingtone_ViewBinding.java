/*
 * Binds ActivityRingtone's views and click handlers, and undoes that binding in unbind. The
 * constructor looks up four views by ID and stores them in the activity's fields. It then attaches
 * debounced click listeners to six more views, each calling one of the activity's handler methods.
 * It keeps its own reference to each of those six views so unbind can detach the listener. unbind
 * works once: the first call clears target, so any later call throws IllegalStateException.
 */
package valbevio.com.myapplication.Activity.AugustSong;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;

import valbevio.com.myapplication.R;

public class ActivityRingtone_ViewBinding implements Unbinder {
  private ActivityRingtone target;

  /**
   * Kept only so unbind can remove the listener, since the activity has no field for the back
   * view.
   */
  private View imgbackView;

  private View sldownloadView;

  private View slshareView;

  private View slwhtsupView;

  private View slfbView;

  private View slinstaView;

  /**
   * source is the root searched for every ID, and each lookup throws if its view is absent. The
   * layout must therefore contain all ten IDs used here or construction fails.
   */
  public ActivityRingtone_ViewBinding(final ActivityRingtone target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the exception message when the view is missing or is
    // not a TextView.
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.rl_progressbar_main = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_main, "field 'rl_progressbar_main'", RelativeLayout.class);
    target.sharingpopup = Utils.findRequiredViewAsType(source, R.id.sharingpopup, "field 'sharingpopup'", RelativeLayout.class);
    target.arc_progress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arc_progress'", ArcProgress.class);
    // Found but neither cast nor stored on the activity, because only a click method is bound to
    // Imgback.
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    imgbackView = view;
    // The debouncing listener drops further clicks on any debounced view until a reset posted to
    // the main thread has run, so a quick double tap calls callonback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
    view = Utils.findRequiredView(source, R.id.Sldownload, "method 'calldownload'");
    sldownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calldownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slshare, "method 'callshare'");
    slshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callshare();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slwhtsup, "method 'callwhtup'");
    slwhtsupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callwhtup();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slfb, "method 'callfb'");
    slfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slinsta, "method 'callinsta'");
    slinstaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callinsta();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets this.target be cleared first, so a repeated unbind fails at
    // the guard instead of nulling fields twice.
    ActivityRingtone target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.rl_progressbar_main = null;
    target.sharingpopup = null;
    target.arc_progress = null;

    // Each listener captures target, so it is removed before the reference is dropped; otherwise
    // the view would keep the activity reachable.
    imgbackView.setOnClickListener(null);
    imgbackView = null;
    sldownloadView.setOnClickListener(null);
    sldownloadView = null;
    slshareView.setOnClickListener(null);
    slshareView = null;
    slwhtsupView.setOnClickListener(null);
    slwhtsupView = null;
    slfbView.setOnClickListener(null);
    slfbView = null;
    slinstaView.setOnClickListener(null);
    slinstaView = null;
  }
}
