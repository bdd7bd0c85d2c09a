// Stand-in for the BetterVideoPlayer library (com.halilibo.bettervideoplayer): a FrameLayout
// holding a platform VideoView and a ProgressBar shown while the video prepares or buffers.
// Player events go to a BetterVideoCallback; a tap toggles "controls" (reported through
// onToggleControls); with swipe gestures enabled a horizontal fling seeks 10 s back or forward.
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

public class BetterVideoPlayer extends FrameLayout {
    private static final int SEEK_STEP_MS = 10000;

    private final VideoView videoView;
    private ProgressBar progressBar;
    private final GestureDetector gestures;
    private BetterVideoCallback callback;
    private boolean autoPlay;
    private boolean prepared;
    private boolean startWhenPrepared;
    private boolean swipeGestures;
    private boolean controlsShowing;
    private int loadingStyle;

    public BetterVideoPlayer(Context context) {
        this(context, null);
    }

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        progressBar = newProgressBar(0);
        addView(progressBar);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                progressBar.setVisibility(View.GONE);
                try {
                    mp.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                        @Override
                        public void onBufferingUpdate(MediaPlayer mp, int percent) {
                            if (callback != null) {
                                callback.onBuffering(percent);
                            }
                        }
                    });
                } catch (Exception ignored) {
                    // buffering reports are optional
                }
                if (callback != null) {
                    callback.onPrepared(BetterVideoPlayer.this);
                }
                if (autoPlay || startWhenPrepared) {
                    start();
                }
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) {
                    callback.onCompletion(BetterVideoPlayer.this);
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                prepared = false;
                progressBar.setVisibility(View.GONE);
                if (callback != null) {
                    callback.onError(BetterVideoPlayer.this, new Exception(what + "/" + extra));
                }
                return true; // handled: no platform error dialog
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    progressBar.setVisibility(View.VISIBLE);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END
                        || what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    progressBar.setVisibility(View.GONE);
                }
                return false;
            }
        });

        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap only flips this flag and reports it through onToggleControls, and this
                // stub draws no controls of its own. The library's player shows and hides its
                // built-in playback control bar on a tap.
                controlsShowing = !controlsShowing;
                if (callback != null) {
                    callback.onToggleControls(BetterVideoPlayer.this, controlsShowing);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!swipeGestures || !prepared || e1 == null
                        || Math.abs(e2.getX() - e1.getX()) <= Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                int step = e2.getX() > e1.getX() ? SEEK_STEP_MS : -SEEK_STEP_MS;
                int target = Math.max(0, videoView.getCurrentPosition() + step);
                int duration = videoView.getDuration();
                if (duration > 0) {
                    target = Math.min(target, duration);
                }
                videoView.seekTo(target);
                return true;
            }
        });
    }

    /** 0 = normal spinner, 1 = small, 2 = large. */
    public void setLoadingStyle(int style) {
        if (style == loadingStyle) {
            return;
        }
        loadingStyle = style;
        int visibility = progressBar.getVisibility();
        removeView(progressBar);
        progressBar = newProgressBar(style);
        progressBar.setVisibility(visibility);
        addView(progressBar);
    }

    public void setCallback(BetterVideoCallback callback) {
        this.callback = callback;
    }

    public void setSource(Uri uri) {
        prepared = false;
        progressBar.setVisibility(View.VISIBLE);
        videoView.setVideoURI(uri);
        if (callback != null) {
            callback.onPreparing(this);
        }
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void enableSwipeGestures() {
        swipeGestures = true;
    }

    /** Starts playback now, or as soon as the video is prepared. */
    public void start() {
        if (!prepared) {
            startWhenPrepared = true;
            return;
        }
        startWhenPrepared = false;
        videoView.start();
        if (callback != null) {
            callback.onStarted(this);
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared) {
            videoView.pause();
            if (callback != null) {
                callback.onPaused(this);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestures.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return true;
    }

    private ProgressBar newProgressBar(int style) {
        int attr = style == 1 ? android.R.attr.progressBarStyleSmall
                : style == 2 ? android.R.attr.progressBarStyleLarge
                : android.R.attr.progressBarStyle;
        ProgressBar bar = new ProgressBar(getContext(), null, attr);
        bar.setIndeterminate(true);
        bar.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        bar.setVisibility(View.GONE);
        return bar;
    }
}
