/*
 * Connects HomeActivity to its layout. The constructor stores the banner container in the activity
 * and attaches a debouncing click listener to each of nine views, and each listener forwards to
 * one annotated handler. Every view is looked up as required, so a layout missing any of these ids
 * fails during binding rather than later. The views are kept in fields only so unbind can detach
 * their listeners; unbind clears everything and refuses a second call.
 */
package valbevio.com.myapplication;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private HomeActivity target;

  private View imgbackView;

  private View imgmenuView;

  private View imgGreetingView;

  private View imgGifView;

  private View imgPhotoView;

  private View videostatusView;

  private View imgquotesView;

  private View imgSongView;

  private View imgRingtoneView;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // LlBanner is checked to be a LinearLayout here, before onCreate's setads adds the ad view to
    // it.
    target.LlBanner = Utils.findRequiredViewAsType(source, R.id.LlBanner, "field 'LlBanner'", LinearLayout.class);
    // The string names what the view is for and appears in the exception thrown when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    imgbackView = view;
    // ButterKnife's debouncing listener ignores a tap that arrives before the main thread has
    // finished handling the previous one, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callonback();
      }
    });
    view = Utils.findRequiredView(source, R.id.Imgmenu, "method 'openmenu'");
    imgmenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped view itself is passed so openmenu can anchor the popup to it.
        target.openmenu(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgGreeting, "method 'callcard'");
    imgGreetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callcard(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgGif, "method 'callgif'");
    imgGifView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callgif(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgPhoto, "method 'callframe'");
    imgPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callframe(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.videostatus, "method 'callvideostatus'");
    videostatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callvideostatus(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgquotes, "method 'callquotes'");
    imgquotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callquotes(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSong, "method 'callsong'");
    imgSongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callsong(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgRingtone, "method 'callRingtone'");
    imgRingtoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.callRingtone(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and nulls the field before clearing anything, so a repeated unbind
    // hits the exception instead of touching released views.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LlBanner = null;

    // Removing each listener drops the reference from the view back to this binding and, through
    // it, to the activity.
    imgbackView.setOnClickListener(null);
    imgbackView = null;
    imgmenuView.setOnClickListener(null);
    imgmenuView = null;
    imgGreetingView.setOnClickListener(null);
    imgGreetingView = null;
    imgGifView.setOnClickListener(null);
    imgGifView = null;
    imgPhotoView.setOnClickListener(null);
    imgPhotoView = null;
    videostatusView.setOnClickListener(null);
    videostatusView = null;
    imgquotesView.setOnClickListener(null);
    imgquotesView = null;
    imgSongView.setOnClickListener(null);
    imgSongView = null;
    imgRingtoneView.setOnClickListener(null);
    imgRingtoneView = null;
  }
}
