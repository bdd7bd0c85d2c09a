/*
 * Plays the video at the "url" intent extra, shows the "name" extra as a caption, and lets the
 * user save or share that video from the external storage root. Each of the five action buttons
 * first looks for the file named by videoFileName. If the file exists, the action runs at once.
 * Otherwise a DownloadFileFromURL task starts with a task code ("0" save, "1" chooser, "2"
 * WhatsApp, "3" Facebook, "4" Instagram), and onPostExecute runs the same action after the file is
 * written. The issingle flag is shared by every button and the task, so the loadintertialads
 * request is made at most once per activity instance. Playback is paused in onPause and started
 * again in onResume.
 */
package valbevio.com.myapplication.Activity.AugustVideoStatus;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd.ShadowLayout;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;

import valbevio.com.myapplication.Data.loadintertialads;
import valbevio.com.myapplication.R;

public class ActivityVideoPlayer extends AppCompatActivity implements BetterVideoCallback {
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.bvp)
    BetterVideoPlayer bvp;
    @BindView(R.id.Slwhtsup)
    ShadowLayout Slwhtsup;
    @BindView(R.id.Slfb)
    ShadowLayout Slfb;
    @BindView(R.id.Slinsta)
    ShadowLayout Slinsta;
    @BindView(R.id.Slshare)
    ShadowLayout Slshare;
    @BindView(R.id.Sldownload)
    ShadowLayout Sldownload;
    /**
     * Starts false and becomes true after the first loadintertialads request. That request may
     * come from a button whose file already exists or from a finished download; every later action
     * skips it.
     */
    boolean issingle = false;
    @BindView(R.id.tv_currentplay)
    TextView tv_currentplay;

    /**
     * Made visible in onPreExecute and hidden in onPostExecute, so it is shown for the whole
     * download whether it succeeds or fails, while arc_progress shows the percent.
     */
    @BindView(R.id.sharingpopup)
    RelativeLayout sharingpopup;
    @BindView(R.id.arc_progress)
    ArcProgress arc_progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Must come after setContentView, because the generated binding looks up every @BindView
        // id in the inflated layout, and all field uses below depend on it.
        ButterKnife.bind(this);
        TvTitle.setText("Video Status");
        setads();
        bvp.setLoadingStyle(2);
        bvp.setCallback(this);
        // The same "url" extra is later passed to DownloadFileFromURL, so the played video and the
        // downloaded file come from one address.
        bvp.setSource(Uri.parse(getIntent().getStringExtra("url")));
        tv_currentplay.setText(getIntent().getStringExtra("name") + "                                               ");
        bvp.setAutoPlay(true);
        bvp.setLoadingStyle(2);
        bvp.enableSwipeGestures();
    }

    @OnClick(R.id.Imgback)
    void callonback() {
        onBackPressed();
    }

    /**
     * Local file name: the "name" extra plus ".mp4", cut to its last path segment by File.getName,
     * so a name like "a/b" gives "b.mp4" and the file sits directly in the storage root. Every
     * existence check, share and write uses this one name, so they all agree on the path.
     */
    private String videoFileName() {
        return new File(getIntent().getStringExtra("name") + ".mp4").getName();
    }

    @OnClick(R.id.Sldownload)
    void calldownload() {
        // An existing file counts as already downloaded, and only a toast is shown. A failed
        // download deletes its partial file, so it does not count here.
        File file = new File(Environment.getExternalStorageDirectory().toString(), videoFileName());
        if (file.exists()) {
            if (!issingle) {
                loadintertialads.getInstance().loadintertialads(ActivityVideoPlayer.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {

                    }
                });
                issingle = true;
            }
            Toast.makeText(ActivityVideoPlayer.this, "Already downloaded", Toast.LENGTH_SHORT).show();
        } else {
            // Code "0" makes onPostExecute only show "Download Complete" once the file is written.
            new DownloadFileFromURL().execute(getIntent().getStringExtra("url"), "0");
        }
    }


    /**
     * Shares through the system chooser instead of one app, and the text extra carries the Play
     * Store link built from the package name. Without the file, code "1" makes onPostExecute
     * repeat this share after the download.
     */
    @OnClick(R.id.Slshare)
    void callshare() {
        File file = new File(Environment.getExternalStorageDirectory().toString(), videoFileName());
        if (file.exists()) {
            if (!issingle) {
                loadintertialads.getInstance().loadintertialads(ActivityVideoPlayer.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {

                    }
                });
                issingle = true;
            }
            String videoPath = Environment.getExternalStorageDirectory().toString() + "/" + videoFileName();
            try {
                File f = new File(videoPath);
                // The file goes out as a content URI from the FileProvider registered under the
                // package name plus ".provider". getUriForFile throws if the path lies outside
                // that provider's configured roots, and the catch only prints it.
                Uri uri = FileProvider.getUriForFile(ActivityVideoPlayer.this, getPackageName() + ".provider", f);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("video/mp4");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share Video"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            new DownloadFileFromURL().execute(getIntent().getStringExtra("url"), "1");
        }

    }

    /**
     * Same flow as callshare but aimed at one app. setPackage limits the intent to WhatsApp, and
     * if that app is absent startActivity throws ActivityNotFoundException, which the catch turns
     * into a toast. A FileProvider failure reaches the same catch and shows the same message.
     */
    @OnClick(R.id.Slwhtsup)
    void callwhtup() {
        File file = new File(Environment.getExternalStorageDirectory().toString(), videoFileName());
        if (file.exists()) {
            if (!issingle) {
                loadintertialads.getInstance().loadintertialads(ActivityVideoPlayer.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {

                    }
                });
                issingle = true;
            }
            String videoPath = Environment.getExternalStorageDirectory().toString() + "/" + videoFileName();
            try {
                File f = new File(videoPath);
                Uri uri = FileProvider.getUriForFile(ActivityVideoPlayer.this, getPackageName() + ".provider", f);
                Intent videoshare = new Intent(Intent.ACTION_SEND);
                videoshare.setType("video/mp4");
                videoshare.putExtra(Intent.EXTRA_TEXT, "Share Video");
                videoshare.setPackage("com.whatsapp");
                videoshare.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(videoshare);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ActivityVideoPlayer.this, "Whatsapp App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Code "2" makes onPostExecute repeat the WhatsApp share once the file is written.
            new DownloadFileFromURL().execute(getIntent().getStringExtra("url"), "2");
        }

    }


    /**
     * Facebook variant of callwhtup, aimed at package com.facebook.katana. Code "3" repeats it
     * after a download.
     */
    @OnClick(R.id.Slfb)
    void callfb() {
        File file = new File(Environment.getExternalStorageDirectory().toString(), videoFileName());
        if (file.exists()) {
            if (!issingle) {
                loadintertialads.getInstance().loadintertialads(ActivityVideoPlayer.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {

                    }
                });
                issingle = true;
            }
            String videoPath = Environment.getExternalStorageDirectory().toString() + "/" + videoFileName();
            try {
                File f = new File(videoPath);
                Uri uri = FileProvider.getUriForFile(ActivityVideoPlayer.this, getPackageName() + ".provider", f);
                Intent videoshare = new Intent(Intent.ACTION_SEND);
                videoshare.setType("video/mp4");
                videoshare.putExtra(Intent.EXTRA_TEXT, "Share Video");
                videoshare.setPackage("com.facebook.katana");
                videoshare.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(videoshare);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ActivityVideoPlayer.this, "Facebook App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        } else {
            new DownloadFileFromURL().execute(getIntent().getStringExtra("url"), "3");
        }

    }


    /**
     * Instagram variant of callwhtup, aimed at package com.instagram.android. Code "4" repeats it
     * after a download.
     */
    @OnClick(R.id.Slinsta)
    void callinsta() {

        File file = new File(Environment.getExternalStorageDirectory().toString(), videoFileName());
        if (file.exists()) {
            if (!issingle) {
                loadintertialads.getInstance().loadintertialads(ActivityVideoPlayer.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {

                    }
                });
                issingle = true;
            }
            String videoPath = Environment.getExternalStorageDirectory().toString() + "/" + videoFileName();
            try {
                File f = new File(videoPath);
                Uri uri = FileProvider.getUriForFile(ActivityVideoPlayer.this, getPackageName() + ".provider", f);
                Intent videoshare = new Intent(Intent.ACTION_SEND);
                videoshare.setType("video/mp4");
                videoshare.putExtra(Intent.EXTRA_TEXT, "Share Video");
                videoshare.setPackage("com.instagram.android");
                videoshare.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(videoshare);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(ActivityVideoPlayer.this, "Instagram App not found.Please intsall it", Toast.LENGTH_SHORT).show();
            }
        } else {
            new DownloadFileFromURL().execute(getIntent().getStringExtra("url"), "4");
        }

    }

    /**
     * Builds the banner in code: a BANNER-size AdView with the unit id from string resources and a
     * default AdRequest. It is added with MATCH_PARENT params so it fills banner_container, which
     * must be present in activity_video_player.
     */
    void setads() {
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Create an AdView and set the ad unit ID on it.
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);

        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        adContainer.addView(adView, params);
    }

    /**
     * Empty handlers required by BetterVideoCallback. Registering this activity in onCreate routes
     * the player's events here, and none of them changes any state.
     */
    @Override
    public void onStarted(BetterVideoPlayer player) {

    }

    @Override
    public void onPaused(BetterVideoPlayer player) {

    }

    @Override
    public void onPreparing(BetterVideoPlayer player) {

    }

    @Override
    public void onPrepared(BetterVideoPlayer player) {

    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(BetterVideoPlayer player, Exception e) {

    }

    @Override
    public void onCompletion(BetterVideoPlayer player) {

    }

    @Override
    public void onToggleControls(BetterVideoPlayer player, boolean isShowing) {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pausing here and starting in onResume ties playback to the foreground. onResume also
        // runs right after the first onCreate, so start is called on a freshly created player too.
        super.onPause();
        bvp.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from start is printed and dropped, so returning to the activity does not
        // crash it.
        try {
            bvp.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes two params, the video URL and a task code. It writes the response body to the
     * videoFileName path and publishes percent updates for arc_progress. Then, on the UI thread,
     * it either reports failure or performs the action the code names. An AsyncTask runs only
     * once, so each caller creates a new instance.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Stays "0" if the params are never read. The download has then failed, and onPostExecute
         * reports that.
         */
        String task = "0";
        /**
         * Set when the download fails, so onPostExecute reports it instead of sharing.
         */
        boolean failed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            sharingpopup.setVisibility(View.VISIBLE);
            arc_progress.setProgress(0);
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(f_url[0]);
                task = f_url[1];
                // This connection supplies only the content length. The bytes come from a separate
                // stream opened by url.openStream below.
                URLConnection conection = url.openConnection();
                conection.connect();

                int lenghtOfFile = conection.getContentLength();

                // Reads through an 8192-byte buffer into a 1024-byte array. count is the number of
                // bytes filled by each read, and -1 ends the loop at end of stream.
                input = new BufferedInputStream(url.openStream(), 8192);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
                sdf.format(new Date());
                // FileOutputStream creates the file, or truncates an existing one, at the same
                // path the buttons test for existence.
                output = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/" + videoFileName());

                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // total is a long, so total * 100 cannot overflow int before the division. For
                    // example, 512000 of 2048000 bytes gives 51200000 / 2048000 = 25. An unknown
                    // (-1) or zero length publishes nothing.
                    if (lenghtOfFile > 0) {
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    }
                    output.write(data, 0, count);
                }

                output.flush();

                // On success the streams are closed here; on an exception the catch block closes
                // them instead.
                output.close();
                input.close();
            } catch (Exception e) {
                failed = true;
                // Closes what was opened and removes the partial file, so the existence checks do
                // not take it for a finished download.
                try {
                    if (output != null) output.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                new File(Environment.getExternalStorageDirectory().toString(), videoFileName()).delete();
            }

            // The returned value is unused. onPostExecute reads the failed and task fields, which
            // AsyncTask makes visible to the UI thread once doInBackground returns.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Values arrive as the strings passed to publishProgress and are parsed back to int,
            // so "25" sets the arc to 25.
            arc_progress.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String file_url) {
            // Hidden before any check, so the popup disappears on both success and failure. The
            // interstitial request below also runs after a failed download.
            sharingpopup.setVisibility(View.GONE);
            if (!issingle) {
                loadintertialads.getInstance().loadintertialads(ActivityVideoPlayer.this, new loadintertialads.MyCallback() {
                    @Override
                    public void callbackCall() {

                    }
                });
                issingle = true;
            }
            // Returns before any share, since a failed download has deleted its file and there is
            // nothing to send.
            if (failed) {
                Toast.makeText(ActivityVideoPlayer.this, "Download failed", Toast.LENGTH_SHORT).show();
                return;
            }
            String videoPath = Environment.getExternalStorageDirectory().toString() + "/" + videoFileName();

            // Dispatch by task code. For example, a tap on Slinsta with no file queued code "4",
            // so the Instagram branch runs now; "0" or any unknown code only reports completion.
            if (task.equals("1")) {
                try {
                    File f = new File(videoPath);
                    Uri uri = FileProvider.getUriForFile(ActivityVideoPlayer.this, getPackageName() + ".provider", f);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    shareIntent.setType("video/mp4");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(Intent.createChooser(shareIntent, "Share Video"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (task.equals("2")) {
                try {
                    File f = new File(videoPath);
                    Uri uri = FileProvider.getUriForFile(ActivityVideoPlayer.this, getPackageName() + ".provider", f);
                    Intent videoshare = new Intent(Intent.ACTION_SEND);
                    videoshare.setType("video/mp4");
                    videoshare.putExtra(Intent.EXTRA_TEXT, "Share Video");
                    videoshare.setPackage("com.whatsapp");
                    videoshare.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(videoshare);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityVideoPlayer.this, "Whatsapp App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                }
            } else if (task.equals("3")) {
                try {
                    File f = new File(videoPath);
                    Uri uri = FileProvider.getUriForFile(ActivityVideoPlayer.this, getPackageName() + ".provider", f);
                    Intent videoshare = new Intent(Intent.ACTION_SEND);
                    videoshare.setType("video/mp4");
                    videoshare.putExtra(Intent.EXTRA_TEXT, "Share Video");
                    videoshare.setPackage("com.facebook.katana");
                    videoshare.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(videoshare);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityVideoPlayer.this, "Facebook App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                }
            } else if (task.equals("4")) {
                try {
                    File f = new File(videoPath);
                    Uri uri = FileProvider.getUriForFile(ActivityVideoPlayer.this, getPackageName() + ".provider", f);
                    Intent videoshare = new Intent(Intent.ACTION_SEND);
                    videoshare.setType("video/mp4");
                    videoshare.putExtra(Intent.EXTRA_TEXT, "Share Video");
                    videoshare.setPackage("com.instagram.android");
                    videoshare.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(videoshare);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ActivityVideoPlayer.this, "Instagram App not found.Please intsall it", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ActivityVideoPlayer.this, "Download Complete", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
