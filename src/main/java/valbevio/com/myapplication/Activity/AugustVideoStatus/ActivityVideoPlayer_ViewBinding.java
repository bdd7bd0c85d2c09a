/*
 * Connects ActivityVideoPlayer's annotated fields and click handlers to views in an inflated
 * layout. The constructor looks up each id in source, assigns the typed view to the field, and
 * sets a DebouncingOnClickListener that calls the matching handler. The five action buttons get
 * both a field and a listener, while Imgback gets only a listener. unbind reverses this by nulling
 * the target's fields and removing every listener, and it can succeed only once.
 */
package valbevio.com.myapplication.Activity.AugustVideoStatus;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dd.ShadowLayout;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import valbevio.com.myapplication.R;

public class ActivityVideoPlayer_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, where setting it to null marks the bindings as cleared.
   */
  private ActivityVideoPlayer target;

  /**
   * Each view field keeps a clicked view so unbind can remove its listener. viewBack is the only
   * reference to the back view, because the activity has no field for it.
   */
  private View viewWhtsup;

  private View viewFb;

  private View viewInsta;

  private View viewShare;

  private View viewDownload;

  private View viewBack;

  public ActivityVideoPlayer_ViewBinding(final ActivityVideoPlayer target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another type, so a layout mismatch fails at bind time instead of at first use.
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.bvp = Utils.findRequiredViewAsType(source, R.id.bvp, "field 'bvp'", BetterVideoPlayer.class);
    target.tv_currentplay = Utils.findRequiredViewAsType(source, R.id.tv_currentplay, "field 'tv_currentplay'", TextView.class);
    target.sharingpopup = Utils.findRequiredViewAsType(source, R.id.sharingpopup, "field 'sharingpopup'", RelativeLayout.class);
    target.arc_progress = Utils.findRequiredViewAsType(source, R.id.arc_progress, "field 'arc_progress'", ArcProgress.class);
    // Looking up and casting in separate steps keeps the plain view for its listener. The
    // description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.Slwhtsup, "field 'Slwhtsup' and method 'callwhtup'");
    target.Slwhtsup = Utils.castView(view, R.id.Slwhtsup, "field 'Slwhtsup'", ShadowLayout.class);
    viewWhtsup = view;
    // The debouncing listener ignores a click that arrives before the re-enable posted after the
    // previous click has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callwhtup();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slfb, "field 'Slfb' and method 'callfb'");
    target.Slfb = Utils.castView(view, R.id.Slfb, "field 'Slfb'", ShadowLayout.class);
    viewFb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slinsta, "field 'Slinsta' and method 'callinsta'");
    target.Slinsta = Utils.castView(view, R.id.Slinsta, "field 'Slinsta'", ShadowLayout.class);
    viewInsta = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callinsta();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slshare, "field 'Slshare' and method 'callshare'");
    target.Slshare = Utils.castView(view, R.id.Slshare, "field 'Slshare'", ShadowLayout.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callshare();
      }
    });
    view = Utils.findRequiredView(source, R.id.Sldownload, "field 'Sldownload' and method 'calldownload'");
    target.Sldownload = Utils.castView(view, R.id.Sldownload, "field 'Sldownload'", ShadowLayout.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calldownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityVideoPlayer target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TvTitle = null;
    target.bvp = null;
    target.tv_currentplay = null;
    target.sharingpopup = null;
    target.arc_progress = null;
    target.Slwhtsup = null;
    target.Slfb = null;
    target.Slinsta = null;
    target.Slshare = null;
    target.Sldownload = null;

    // Removing each listener drops the anonymous listener's hold on the activity before the view
    // reference is cleared.
    viewWhtsup.setOnClickListener(null);
    viewWhtsup = null;
    viewFb.setOnClickListener(null);
    viewFb = null;
    viewInsta.setOnClickListener(null);
    viewInsta = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
