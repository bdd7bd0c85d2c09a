/*
 * Connects ActivityQuotesdownload to its layout: it looks up each required view by id, stores it
 * in the activity's field, and wires the clicks to the activity's handler methods. It keeps its
 * own references to the clickable views, so unbind() can detach the listeners and clear both the
 * activity's fields and its own.
 */
package valbevio.com.myapplication.Activity.AugustQuotes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import valbevio.com.myapplication.R;

public class ActivityQuotesdownload_ViewBinding implements Unbinder {
  private ActivityQuotesdownload target;

  private View imgwhtsappView;

  private View imgfbView;

  private View imginstaView;

  private View imgshareView;

  private View imgdownloadView;

  private View imgbackView;

  private View imghomeView;

  /**
   * Must run on the UI thread after the layout is set, since it looks views up inside source.
   * Every id here is required, so a layout missing any of them makes the lookup throw, naming the
   * field or method in the message.
   */
  @UiThread
  public ActivityQuotesdownload_ViewBinding(final ActivityQuotesdownload target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgwhtsapp, "field 'imgwhtsapp' and method 'callwhtup'");
    target.imgwhtsapp = Utils.castView(view, R.id.imgwhtsapp, "field 'imgwhtsapp'", ImageView.class);
    imgwhtsappView = view;
    // Each handler is wrapped in a debouncing listener, so rapid repeated taps do not start the
    // same action several times over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callwhtup();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgfb, "field 'imgfb' and method 'callfb'");
    target.imgfb = Utils.castView(view, R.id.imgfb, "field 'imgfb'", ImageView.class);
    imgfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.imginsta, "field 'imginsta' and method 'callinsta'");
    target.imginsta = Utils.castView(view, R.id.imginsta, "field 'imginsta'", ImageView.class);
    imginstaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callinsta();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgshare, "field 'imgshare' and method 'Imgshare'");
    target.imgshare = Utils.castView(view, R.id.imgshare, "field 'imgshare'", ImageView.class);
    imgshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Imgshare();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgdownload, "field 'imgdownload' and method 'saveBitmap'");
    target.imgdownload = Utils.castView(view, R.id.imgdownload, "field 'imgdownload'", ImageView.class);
    imgdownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBitmap();
      }
    });
    // The image view is only looked up and cast, with no click handler, so it gets no stored View
    // reference.
    target.Imgoutput = Utils.findRequiredViewAsType(source, R.id.imgsave, "field 'Imgoutput'", ImageView.class);
    // Back and home have handlers but no activity fields. Only the binding keeps them, so their
    // listeners can be removed in unbind().
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    imgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
    view = Utils.findRequiredView(source, R.id.Imghome, "method 'callhome'");
    imghomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callhome();
      }
    });
  }

  /**
   * Clears everything the constructor set, and may run only once: target is nulled first, so a
   * second call throws IllegalStateException. Each listener is removed before its reference is
   * dropped, so the views no longer call into the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityQuotesdownload target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgwhtsapp = null;
    target.imgfb = null;
    target.imginsta = null;
    target.imgshare = null;
    target.imgdownload = null;
    target.Imgoutput = null;

    imgwhtsappView.setOnClickListener(null);
    imgwhtsappView = null;
    imgfbView.setOnClickListener(null);
    imgfbView = null;
    imginstaView.setOnClickListener(null);
    imginstaView = null;
    imgshareView.setOnClickListener(null);
    imgshareView = null;
    imgdownloadView.setOnClickListener(null);
    imgdownloadView = null;
    imgbackView.setOnClickListener(null);
    imgbackView = null;
    imghomeView.setOnClickListener(null);
    imghomeView = null;
  }
}
