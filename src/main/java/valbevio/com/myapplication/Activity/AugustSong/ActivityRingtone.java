/*
 * Shows a list of ringtone entries, plays the tapped entry, and downloads or shares its audio
 * file. getsonglist asks requestlist for the entries, and on success MyCustomAdapter shows a copy
 * of them in the ListView. A row tap or the next and previous buttons hand a URL to the Player
 * task, which prepares the single shared MediaPlayer mp off the main thread; it then starts
 * playback and the seek bar loop. The index fields currentsong and pos track the playing entry.
 * The download and share buttons all look for one file in the external storage root, named by
 * ringtoneFileName. When that file is missing, they start DownloadFileFromURL, and the share field
 * tells that task what to do once the file is written.
 */
package valbevio.com.myapplication.Activity.AugustSong;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import valbevio.com.myapplication.Data.loadintertialads;
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.Data.model_lesson;
import valbevio.com.myapplication.HomeActivity;
import valbevio.com.myapplication.R;
import valbevio.com.myapplication.Rest.Constants;

public class ActivityRingtone extends AppCompatActivity {
    RelativeLayout Rlplayer, Rlminiplayer, animationlayout;
    private ListView list_of_data;
    TextView Imgminiplayertext, txttotaltime, txtcurrenttime, txtnameofsong;
    SeekBarCompat seekbar;
    /**
     * Stays null until getsonglist's callback succeeds and builds it from the loaded list.
     */
    MyCustomAdapter dataAdapter = null;
    /**
     * Entries for the screen, indexed by currentsong. getsonglist replaces this reference with the
     * object loadedlist returns rather than refilling it.
     */
    ArrayList<model_lesson> List = new ArrayList<model_lesson>();
    ImageView Imgminiplayerplay, Imgpre, Imgnext, Imgplay, Imgdown, imghome;
    AudioManager audioManager;
    String tappedurl = "";
    /**
     * Counts row taps. On the fourth tap it goes back to 0 and an interstitial ad is requested, so
     * one ad request follows every four taps.
     */
    int step = 0;
    /**
     * The only player on the screen. Next and previous replace it, a row tap resets it, and
     * onDestroy releases it.
     */
    private MediaPlayer mp;
    boolean currenttab = false;
    /**
     * share picks the follow-up after a download: 0 gives a toast only, 1 opens a chooser, 2, 3
     * and 4 send to one app package each. pro holds the last seek bar value and is applied when
     * dragging stops. currentsong is the List index being played or loaded. oldtabpos is set from
     * currenttabpos whenever a row starts a new track.
     */
    int share = 0, pro = 0, currenttabpos = 1, oldtabpos = 1, currentsong = 0;
    /**
     * Created on the main thread with the activity, so the runnable it posts can touch views.
     */
    Handler seeHandler = new Handler();
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.rl_progressbar_main)
    RelativeLayout rl_progressbar_main;
    @BindView(R.id.sharingpopup)
    RelativeLayout sharingpopup;
    @BindView(R.id.arc_progress)
    ArcProgress arc_progress;

    /**
     * Each run calls updateSeekBar, which posts this runnable again after 500 ms. This keeps the
     * loop going until it is removed or an exception stops it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateSeekBar();
        }
    };
    /**
     * Index of the row drawn as playing. Every track change sets it to the same value as
     * currentsong.
     */
    int pos;
    boolean isPaused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_allsong);
        ButterKnife.bind(this);
        // Reads the music stream volume and writes the same level back. Flags 0 means no volume
        // panel is shown.
        audioManager = (AudioManager) getApplicationContext().getSystemService(
                Context.AUDIO_SERVICE);
        int volume_level = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                volume_level, 0);
        ButterKnife.bind(this);
        TvTitle.setText("26 January Ringtone");
        setads();
        // The player must exist before any row is drawn, because getView calls mp.isPlaying() for
        // every row.
        mp = new MediaPlayer();
        setup_UI();
        // Passes the category "hindi" on to requestlist. The progress popup stays up until the
        // callback runs.
        getsonglist("hindi");
    }

    @OnClick(R.id.Imgback)
    void callonback() {
        onBackPressed();
    }

    /**
     * Builds a banner AdView in code with the unit id from resources, starts its load, and adds it
     * to banner_container filling the container.
     */
    void setads() {
        LinearLayout adContainer = findViewById(R.id.banner_container);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        adContainer.addView(adView, params);
    }

    /**
     * Both Rlplayer and animationlayout are R.id.player, so the slide animations run on the same
     * layout that the listeners hide and show.
     */
    void setup_UI() {
        list_of_data = findViewById(R.id.listview);
        txttotaltime = findViewById(R.id.totaltime);
        txtcurrenttime = findViewById(R.id.currenttime);
        Rlplayer = findViewById(R.id.player);
        Rlminiplayer = findViewById(R.id.rlminiplayer);
        Imgminiplayerplay = findViewById(R.id.miniplayerplay);
        Imgminiplayertext = findViewById(R.id.miniplayername);
        Imgdown = findViewById(R.id.imgdown);
        imghome = findViewById(R.id.imghome);
        Imgpre = findViewById(R.id.imgpre);
        Imgnext = findViewById(R.id.imgnext);
        Imgplay = findViewById(R.id.imgplay);
        txtnameofsong = findViewById(R.id.txtsongname);
        seekbar = findViewById(R.id.materialSeekBar);
        animationlayout = findViewById(R.id.player);
        // The 300 ms delay lets the slide-down animation play before the player is set GONE.
        // Hiding it at once would cut the animation off.
        Imgdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Animation slideDown = AnimationUtils.loadAnimation(ActivityRingtone.this, R.anim.slidedown);
                animationlayout.startAnimation(slideDown);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Rlplayer.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
        // Visibility is set before the animation starts, because an animation on a GONE view is
        // not seen.
        Rlminiplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Rlplayer.setVisibility(View.VISIBLE);
                Animation slideUp = AnimationUtils.loadAnimation(ActivityRingtone.this, R.anim.slideup);
                animationlayout.startAnimation(slideUp);
            }
        });
        // NEW_TASK with CLEAR_TOP brings back an existing HomeActivity in the task and finishes
        // activities above it, this one included. An empty "noads" extra is added.
        imghome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent(ActivityRingtone.this,
                        HomeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("noads", "");
                startActivity(i);
            }
        });
        // Toggles between pause and start and sets the same icon on both play buttons. The rows
        // are refreshed because getView draws the playing row from mp.isPlaying().
        Imgplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mp.isPlaying()) {
                    mp.pause();
                    isPaused = true;
                    Imgplay.setImageResource(R.mipmap.playvideo);
                    Imgminiplayerplay.setImageResource(R.mipmap.playvideo);
                } else {
                    mp.start();
                    isPaused = false;
                    Imgplay.setImageResource(R.mipmap.l_pause);
                    Imgminiplayerplay.setImageResource(R.mipmap.l_pause);
                }
                dataAdapter.notifyDataSetChanged();
            }
        });
        // Same toggle as the full player's play button, so both controls always leave the icons in
        // step.
        Imgminiplayerplay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mp.isPlaying()) {
                    mp.pause();
                    isPaused = true;
                    Imgplay.setImageResource(R.mipmap.playvideo);
                    Imgminiplayerplay.setImageResource(R.mipmap.playvideo);
                } else {
                    mp.start();
                    isPaused = false;
                    Imgplay.setImageResource(R.mipmap.l_pause);
                    Imgminiplayerplay.setImageResource(R.mipmap.l_pause);
                }
                dataAdapter.notifyDataSetChanged();
            }
        });
        // Runs only if an entry exists after currentsong. For example, with 5 entries and
        // currentsong 3 it plays index 4; with currentsong 4 it shows the toast. An
        // IllegalStateException from stop() is caught and printed.
        Imgnext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (List.size() > (currentsong + 1)) {
                        mp.stop();
                        mp.release();
                        // setDataSource only works on an idle player, so a fresh MediaPlayer is
                        // created for the next track instead of reusing the released one.
                        mp = new MediaPlayer();

                        dataAdapter.notifyDataSetChanged();
                        // The URL is read with currentsong + 1 before currentsong is advanced
                        // below. The task prepares the track later, while the titles change at
                        // once.
                        new Player().execute(List.get(currentsong + 1).getUrl());
                        txtnameofsong.setText(List.get(currentsong + 1).getTitle());
                        Imgminiplayertext.setText(List.get(currentsong + 1).getTitle());
                        pos = currentsong + 1;
                        currentsong = currentsong + 1;
                    } else {
                        Toast.makeText(ActivityRingtone.this, "This is Last song", Toast.LENGTH_SHORT).show();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
        // Mirror of next. For example, currentsong 2 plays index 1, and at index 0 it shows the
        // "first song" toast instead.
        Imgpre.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (currentsong > 0) {
                        mp.stop();
                        mp.release();
                        mp = new MediaPlayer();

                        dataAdapter.notifyDataSetChanged();
                        new Player().execute(List.get(currentsong - 1).getUrl());
                        txtnameofsong.setText(List.get(currentsong - 1).getTitle());
                        Imgminiplayertext.setText(List.get(currentsong - 1).getTitle());
                        pos = currentsong - 1;
                        currentsong = currentsong - 1;
                    } else {
                        Toast.makeText(ActivityRingtone.this, "This is First song", Toast.LENGTH_SHORT).show();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the native player resources when the activity is destroyed.
        mp.release();
    }

    /**
     * The callback hides the progress popup and swaps List for loadedlist() whether the request
     * failed or not. Only on success is a new adapter built and set; on failure the connection
     * popup is shown and the ListView keeps its old adapter.
     */
    void getsonglist(String cat) {
        loadpopup.getInstance().showprogress(this);
        requestlist(new Constants.MyCallback() {
            @Override
            public void callbackCall(boolean isfail) {
                loadpopup.getInstance().hideprogress();
                List.clear();
                List = loadedlist();
                if (!isfail) {
                    dataAdapter = new MyCustomAdapter(ActivityRingtone.this,
                            R.layout.layout_list_item, List);
                    list_of_data.setAdapter(dataAdapter);
                } else {
                    loadpopup.getInstance().showconnectionpopup(ActivityRingtone.this);

                }
            }
        }, cat);
    }


    /**
     * The request and the list this screen plays. ActivitySong overrides both for the songs.
     */
    void requestlist(Constants.MyCallback callback, String cat) {
        Constants.getRingtonelist(callback, cat);
    }

    /**
     * Returns the list object held in Constants itself, so after getsonglist, List and that field
     * are the same object.
     */
    ArrayList<model_lesson> loadedlist() {
        return Constants.AlRingtoneList;
    }

    /**
     * Back first collapses the full player if it is visible. Otherwise it stops the seek bar loop
     * and then leaves. Returning true consumes the back key in both cases.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Rlplayer.getVisibility() == View.VISIBLE) {
                Animation slideDown = AnimationUtils.loadAnimation(ActivityRingtone.this, R.anim.slidedown);
                animationlayout.startAnimation(slideDown);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Rlplayer.setVisibility(View.GONE);
                    }
                }, 300);
            } else {
                seeHandler.removeCallbacks(runnable);
                onBackPressed();
            }
            return true;
        }
        // Other keys go on to the default onKeyDown handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the player's position in milliseconds for both the bar and the label. If a call
     * throws, for example on a released player, postDelayed is never reached and the loop stops.
     */
    private void updateSeekBar() {
        try {
            seekbar.setProgress(mp.getCurrentPosition());
            txtcurrenttime.setText(milliSecondsToTimer(mp.getCurrentPosition()));
            seeHandler.postDelayed(runnable, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, 3,725,000 ms gives hours 1, a remainder of 125,000 so minutes 2, and seconds 5,
     * giving "1:2:05". 65,000 ms gives "1:05". Only seconds are zero-padded.
     */
    private String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        // The cast applies to the remainder, which is below one hour and fits in an int, before
        // the division by a minute.
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        // Add hours if there
        if (hours > 0) {
            finalTimerString = hours + ":";
        }
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }

    /**
     * Prepares mp in the background and starts it on the main thread. mp must be idle, either new
     * or reset, when execute is called, since setDataSource needs that state.
     */
    class Player extends AsyncTask<String, Void, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            Boolean prepared = false;
            try {
                mp.setDataSource(params[0]);
                // Looping repeats the track, so playback never finishes on its own and never moves
                // to the next entry.
                mp.setLooping(true);
                // A failure inside prepare() returns false, as failures from setDataSource or
                // setLooping do.
                try {
                    mp.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                // Set only after prepare() returns, so true means the player is ready to start.
                prepared = true;
            } catch (IllegalArgumentException e) {
                Log.d("IllegarArgument", e.getMessage());
                prepared = false;
                e.printStackTrace();
            } catch (SecurityException e) {
                prepared = false;
                e.printStackTrace();
            } catch (IllegalStateException e) {
                prepared = false;
                e.printStackTrace();
            } catch (IOException e) {
                prepared = false;
                e.printStackTrace();
            }
            return prepared;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // A source that could not be prepared is not started. That and a failing start() both
            // end in the catch, which reports it.
            rl_progressbar_main.setVisibility(View.GONE);
            try {
                if (!result) {
                    throw new IllegalStateException("not prepared");
                }
                mp.start();
                Imgplay.setImageResource(R.mipmap.l_pause);
                Imgminiplayerplay.setImageResource(R.mipmap.l_pause);
                // Next and previous are re-enabled here once start() returns, or in the catch.
                Imgnext.setEnabled(true);
                Imgpre.setEnabled(true);
                // The max is set to the duration in milliseconds, so the same units as
                // getCurrentPosition feed setProgress.
                seekbar.setMax(mp.getDuration());
                txttotaltime.setText(milliSecondsToTimer(mp.getDuration()));
                // Set again on each successful prepare. onProgressChanged records every change,
                // including the ones updateSeekBar makes. The seek happens only when the user lets
                // go, so dragging does not seek on every step.
                seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                        pro = i;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        mp.seekTo(pro);
                    }
                });
                // Starts the 500 ms refresh loop for the newly started track.
                updateSeekBar();
            } catch (Exception e) {
                Toast.makeText(ActivityRingtone.this, "Could not play this song", Toast.LENGTH_SHORT).show();
                Imgnext.setEnabled(true);
                Imgpre.setEnabled(true);
            }
            // Runs after success or failure, so the rows redraw from the player's new state.
            dataAdapter.notifyDataSetChanged();


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Next and previous are disabled while a track prepares, so a second one cannot start
            // then.
            rl_progressbar_main.setVisibility(View.VISIBLE);
            Imgnext.setEnabled(false);
            Imgpre.setEnabled(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Pauses playback when the activity leaves the foreground. Nothing resumes it on return; the
     * play buttons do that.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mp.isPlaying()) {
            mp.pause();
            isPaused = true;
            Imgplay.setImageResource(R.mipmap.playvideo);
            Imgminiplayerplay.setImageResource(R.mipmap.playvideo);
        }

    }

    /**
     * Volume up and down are consumed on both press and release, but the volume changes only on
     * ACTION_DOWN. Each press calls adjustVolume with a sound and then adjustStreamVolume on the
     * music stream with the volume panel. All other keys go to the default dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_DOWN) {
                    audioManager.adjustVolume(AudioManager.ADJUST_RAISE,
                            AudioManager.FLAG_PLAY_SOUND);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN) {
                    audioManager.adjustVolume(AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_PLAY_SOUND);
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                }
                return true;
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    /**
     * After the first existing-file action requests an interstitial, this stays true, so later
     * existing-file actions on this activity skip the request.
     */
    boolean issingle = false;

    /**
     * For example, the title "Song/A" gives "26 January Song_A.mp3". Slashes and backslashes
     * become underscores so a title cannot name a subdirectory. A null title becomes "null". Every
     * existence check, download write and share uses this name, so they agree on one file.
     */
    private String ringtoneFileName(String title) {
        return "26 January " + String.valueOf(title).replace('/', '_').replace('\\', '_') + ".mp3";
    }

    /**
     * If the file exists, it only shows "Already Downloaded". Otherwise share 0 makes the finished
     * download end with a "Download Completed" toast.
     */
    @OnClick(R.id.Sldownload)
    void calldownload() {
        File myDir = new File(Environment.getExternalStorageDirectory().toString());
        File file = new File(myDir, ringtoneFileName(List.get(currentsong).getTitle()));
        if (file.exists()) {
            if (!issingle) {
                 loadintertialads.getInstance().loadintertialads(ActivityRingtone.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {

                    }
                });
                issingle = true;
            }
            Toast.makeText(this, "Already Downloaded", Toast.LENGTH_SHORT).show();
        } else {
            share = 0;
            new ActivityRingtone.DownloadFileFromURL().execute(List.get(currentsong).getUrl());
        }
    }

    /**
     * Shares an existing file at once through a chooser. Otherwise share 1 makes the download open
     * the chooser when it completes.
     */
    @OnClick(R.id.Slshare)
    void callshare() {
        File myDir = new File(Environment.getExternalStorageDirectory().toString());
        File file = new File(myDir, ringtoneFileName(List.get(currentsong).getTitle()));
        if (file.exists()) {
            if (!issingle) {
                 loadintertialads.getInstance().loadintertialads(ActivityRingtone.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {

                    }
                });
                issingle = true;
            }
            String audioPath = Environment.getExternalStorageDirectory().toString() + "/" + ringtoneFileName(List.get(currentsong).getTitle());
            try {
                File f = new File(audioPath);
                // The authority, package name plus ".provider", must match a FileProvider declared
                // in the manifest, or getUriForFile throws and the catch prints it.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", f);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("audio/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Audio"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            share = 1;
            new ActivityRingtone.DownloadFileFromURL().execute(List.get(currentsong).getUrl());
        }

    }

    /**
     * setPackage limits the send to one app. If it is not installed, startActivity throws and the
     * catch shows the install toast. A missing file sets share 2 for the same send after download.
     */
    @OnClick(R.id.Slwhtsup)
    void callwhtup() {
        File myDir = new File(Environment.getExternalStorageDirectory().toString());
        File file = new File(myDir, ringtoneFileName(List.get(currentsong).getTitle()));
        if (file.exists()) {
            if (!issingle) {
                 loadintertialads.getInstance().loadintertialads(ActivityRingtone.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {

                    }
                });
                issingle = true;
            }
            String audioPath = Environment.getExternalStorageDirectory().toString() + "/" + ringtoneFileName(List.get(currentsong).getTitle());
            try {
                File f = new File(audioPath);
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", f);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("audio/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Share Audio");
                shareIntent.setPackage("com.whatsapp");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(shareIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Whatsapp App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        } else {
            share = 2;
            new ActivityRingtone.DownloadFileFromURL().execute(List.get(currentsong).getUrl());
        }
    }

    /**
     * Same flow as callwhtup with a different target package. A missing file sets share 3.
     */
    @OnClick(R.id.Slfb)
    void callfb() {
        File myDir = new File(Environment.getExternalStorageDirectory().toString());
        File file = new File(myDir, ringtoneFileName(List.get(currentsong).getTitle()));
        if (file.exists()) {
            if (!issingle) {
                 loadintertialads.getInstance().loadintertialads(ActivityRingtone.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {

                    }
                });
                issingle = true;
            }
            String audioPath = Environment.getExternalStorageDirectory().toString() + "/" + ringtoneFileName(List.get(currentsong).getTitle());
            try {
                File f = new File(audioPath);
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", f);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("audio/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Share Audio");
                shareIntent.setPackage("com.facebook.katana");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(shareIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Facebook App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }

        } else {
            share = 3;
            new ActivityRingtone.DownloadFileFromURL().execute(List.get(currentsong).getUrl());
        }
    }

    /**
     * Same flow as callwhtup with a different target package. A missing file sets share 4.
     */
    @OnClick(R.id.Slinsta)
    void callinsta() {
        File myDir = new File(Environment.getExternalStorageDirectory().toString());
        File file = new File(myDir, ringtoneFileName(List.get(currentsong).getTitle()));
        if (file.exists()) {
            if (!issingle) {
                 loadintertialads.getInstance().loadintertialads(ActivityRingtone.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {

                    }
                });
                issingle = true;
            }
            String audioPath = Environment.getExternalStorageDirectory().toString() + "/" + ringtoneFileName(List.get(currentsong).getTitle());
            try {
                File f = new File(audioPath);
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", f);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("audio/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Share Audio");
                shareIntent.setPackage("com.instagram.android");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(shareIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Instagram App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }

        } else {
            share = 4;
            new DownloadFileFromURL().execute(List.get(currentsong).getUrl());
        }
    }

    /**
     * Background Async Task to download file
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Set when the download fails, so onPostExecute reports it instead of sharing.
         */
        boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The sharing popup and arc progress show the download. The arc is reset to 0 for each
            // new download.
            sharingpopup.setVisibility(View.VISIBLE);
            arc_progress.setProgress(0);
        }

        /**
         * Opens one connection to read the content length, then opens a second stream on the URL
         * to read the body. The target name comes from the entry at currentsong when the task
         * runs.
         */
        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // getContentLength gives -1 when the server sends no length.
                int lenghtOfFile = conection.getContentLength();
                // Reads through an 8,192-byte buffer in 1,024-byte chunks, writing each chunk as
                // it arrives.
                input = new BufferedInputStream(url.openStream(), 8192);
                output = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/" + ringtoneFileName(List.get(currentsong).getTitle()));
                byte data[] = new byte[1024];
                long total = 0;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // total is a long, so total * 100 cannot overflow int for large files. For
                    // example, 2,048 of 8,192 bytes publishes "25". An unknown (-1) or zero length
                    // publishes nothing.
                    if (lenghtOfFile > 0) {
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                failed = true;
                // Closes what was opened and removes the partial file, so the existence checks do
                // not take it for a finished download.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // Uses the same ringtoneFileName path as the write above.
                new File(Environment.getExternalStorageDirectory().toString() + "/" + ringtoneFileName(List.get(currentsong).getTitle())).delete();
            }
            // Always returns null. A failed download sets failed instead.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Each value is a whole percent from 0 to 100 published by doInBackground.
            arc_progress.setProgress(Integer.parseInt(progress[0]));
        }
        /**
         * Hides the popup and requests an interstitial. The follow-up runs only in that request's
         * callback, so any share happens after the ad step. A failure shows "Download failed";
         * otherwise share selects the chooser, one of three app sends, or the completion toast.
         */
        @Override
        protected void onPostExecute(String file_url) {
            sharingpopup.setVisibility(View.GONE);
            loadintertialads.getInstance().loadintertialads(ActivityRingtone.this, new loadintertialads.MyCallback() {
                @Override
                public void callbackCall() {
                    if (failed) {
                        Toast.makeText(ActivityRingtone.this, "Download failed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String audioPath = Environment.getExternalStorageDirectory().toString() + "/" + ringtoneFileName(List.get(currentsong).getTitle());
                    if (share == 1) {
                        File f = new File(audioPath);
                        Uri uri = FileProvider.getUriForFile(ActivityRingtone.this, getPackageName() + ".provider", f);
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.setType("audio/*");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                        // Grants the receiving app read access to the content URI it is sent.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(shareIntent, "Share audio File"));
                    } else if (share == 4) {
                        try {
                            File f = new File(audioPath);
                            Uri uri = FileProvider.getUriForFile(ActivityRingtone.this, getPackageName() + ".provider", f);
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("audio/*");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Share Audio");
                            shareIntent.setPackage("com.instagram.android");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(shareIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ActivityRingtone.this, "Instagram App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                        }
                    } else if (share == 2) {
                        try {
                            File f = new File(audioPath);
                            Uri uri = FileProvider.getUriForFile(ActivityRingtone.this, getPackageName() + ".provider", f);
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("audio/*");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Share Audio");
                            shareIntent.setPackage("com.whatsapp");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(shareIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ActivityRingtone.this, "Whatsapp App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                        }
                    } else if (share == 3) {
                        try {
                            File f = new File(audioPath);
                            Uri uri = FileProvider.getUriForFile(ActivityRingtone.this, getPackageName() + ".provider", f);
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("audio/*");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "Share Audio");
                            shareIntent.setPackage("com.facebook.katana");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            startActivity(shareIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ActivityRingtone.this, "Facebook App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ActivityRingtone.this, "Download Completed", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Copies the list into adapter_List when built. getCount and every row read that copy, so
     * later changes to List show only once a new adapter is built.
     */
    private class MyCustomAdapter extends ArrayAdapter<model_lesson> {
        private ArrayList<model_lesson> adapter_List = new ArrayList<model_lesson>();

        public MyCustomAdapter(Context context, int textViewResourceId, ArrayList<model_lesson> Listdata) {
            super(context, textViewResourceId, Listdata);
            adapter_List.addAll(Listdata);
        }


        @Override
        public int getCount() {
            return adapter_List.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row and new holder on every call.
            Log.v("ConvertView", String.valueOf(position));
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.layout_list_item, null);
            final ViewHolder holder = new ViewHolder();
            holder.title = convertView.findViewById(R.id.title);
            holder.imageView = convertView.findViewById(R.id.imgview);
            holder.btn_play = convertView.findViewById(R.id.btn_play);
            holder.share = convertView.findViewById(R.id.share);
            holder.save = convertView.findViewById(R.id.save);
            holder.music = convertView.findViewById(R.id.music);
            holder.img_cell = convertView.findViewById(R.id.img_cell);
            holder.subtitle = convertView.findViewById(R.id.subtitle);
            // share and save start hidden. While the player is playing, only row pos shows share
            // and the playing cell, and the other rows show the music icon.
            holder.share.setVisibility(View.GONE);
            holder.save.setVisibility(View.GONE);
            if (mp.isPlaying()) {
                if (position == pos) {
                    holder.btn_play.setImageResource(R.mipmap.l_pause);
                    holder.share.setVisibility(View.VISIBLE);
                    holder.music.setVisibility(View.GONE);
                    holder.img_cell.setVisibility(View.VISIBLE);
                } else {
                    holder.img_cell.setVisibility(View.GONE);
                    holder.share.setVisibility(View.GONE);
                    holder.music.setVisibility(View.VISIBLE);
                }
            }
            // A tap counts toward the ad step. If nothing is playing, it starts the tapped row. If
            // a track is playing and this is the same row with oldtabpos equal to currenttabpos,
            // it only reopens the player. Otherwise it switches to the tapped row.
            convertView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    currenttab = false;
                    step = step + 1;
                    if (step == 4) {
                        step = 0;
                         loadintertialads.getInstance().loadintertialads(ActivityRingtone.this, new loadintertialads.MyCallback() {
                            @Override
                            public void callbackCall() {

                            }
                        });
                    }
                    if (!mp.isPlaying()) {
                        oldtabpos = currenttabpos;
                        holder.img_cell.setVisibility(View.VISIBLE);
                        holder.share.setVisibility(View.VISIBLE);
                        holder.music.setVisibility(View.GONE);
                        holder.btn_play.setImageResource(R.mipmap.l_pause);
                        holder.img_cell.setVisibility(View.VISIBLE);
                        // reset() puts the player back into the idle state that Player's
                        // setDataSource needs.
                        mp.reset();
                        dataAdapter.notifyDataSetChanged();
                        // The old seek loop is removed before the new track prepares.
                        // Player.onPostExecute then starts a single new loop.
                        seeHandler.removeCallbacks(runnable);
                        new Player().execute(adapter_List.get(position).getUrl());
                        currentsong = position;
                        pos = position;
                        txtnameofsong.setText(adapter_List.get(position).getTitle());
                        Imgminiplayertext.setText(adapter_List.get(position).getTitle());
                        Rlplayer.setVisibility(View.VISIBLE);
                        Rlminiplayer.setVisibility(View.VISIBLE);
                        Animation slideUp = AnimationUtils.loadAnimation(ActivityRingtone.this, R.anim.slideup);
                        animationlayout.startAnimation(slideUp);
                    } else {
                        // position == pos means the tapped row is the one already playing.
                        if (position == pos && oldtabpos == currenttabpos) {
                            Rlplayer.setVisibility(View.VISIBLE);
                            Animation slideUp = AnimationUtils.loadAnimation(ActivityRingtone.this, R.anim.slideup);
                            animationlayout.startAnimation(slideUp);
                        } else {
                            oldtabpos = currenttabpos;
                            holder.img_cell.setVisibility(View.VISIBLE);
                            holder.share.setVisibility(View.VISIBLE);
                            holder.music.setVisibility(View.GONE);
                            pos = position;
                            dataAdapter.notifyDataSetChanged();
                            // Reset before execute, so the prepare in the background works on an
                            // idle player.
                            mp.reset();
                            seeHandler.removeCallbacks(runnable);
                            new Player().execute(adapter_List.get(position).getUrl());
                            currentsong = position;
                            txtnameofsong.setText(adapter_List.get(position).getTitle());
                            Imgminiplayertext.setText(adapter_List.get(position).getTitle());
                            Rlplayer.setVisibility(View.VISIBLE);
                            Rlminiplayer.setVisibility(View.VISIBLE);
                            Animation slideUp = AnimationUtils.loadAnimation(ActivityRingtone.this, R.anim.slideup);
                            animationlayout.startAnimation(slideUp);
                        }
                    }

                }
            });
            holder.title.setText(adapter_List.get(position).getTitle());
            // Hands the row URL to the system DownloadManager, which runs the download apart from
            // this activity. No destination is set, so the file is not written under
            // ringtoneFileName.
            holder.save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tappedurl = adapter_List.get(position).getUrl();
                    share = 0;
                    DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(adapter_List.get(position).getUrl()));
                    dm.enqueue(request);
                    Toast.makeText(ActivityRingtone.this, "start Downloading..", Toast.LENGTH_SHORT).show();
                }
            });
            // Looks for the file of the entry at currentsong, which matches this row because the
            // share icon shows only on row pos. If the file is missing, share 1 makes the download
            // open the chooser afterwards.
            holder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tappedurl = adapter_List.get(position).getUrl();
                        share = 1;
                        File audioFile = new File(Environment.getExternalStorageDirectory().toString(), ringtoneFileName(List.get(currentsong).getTitle()));
                        if (audioFile.exists()) {
                            Uri uri = FileProvider.getUriForFile(ActivityRingtone.this, getPackageName() + ".provider", audioFile);
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                            shareIntent.setType("audio/*");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(shareIntent, "Share audio File"));
                        } else {
                             new DownloadFileFromURL().execute(adapter_List.get(position).getUrl());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return convertView;
        }

        /**
         * Holds one row's views so the click listener can change that row's icons.
         */
        private class ViewHolder {
            TextView title, subtitle;
            ImageView imageView, btn_play, share, save, music, img_cell;
        }

    }
}
