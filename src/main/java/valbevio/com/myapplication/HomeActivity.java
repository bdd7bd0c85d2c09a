/*
 * Home screen that loads a banner ad into LlBanner, opens a feature screen for each tile tapped,
 * and shows a popup menu with store, share and policy actions. The generated view binding wires
 * the click handlers, so each annotated method needs a matching view id in activity_home. Glide's
 * memory and disk caches are cleared on every resume. The banner created in onCreate is destroyed
 * in onDestroy.
 */
package valbevio.com.myapplication;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import valbevio.com.myapplication.Activity.AugustFrame.ActivitySelectframe;
import valbevio.com.myapplication.Activity.AugustGif.ActivityGif;
import valbevio.com.myapplication.Activity.AugustGif.ActivityQuotesimage;
import valbevio.com.myapplication.Activity.AugustQuotes.ActivityQuotesList;
import valbevio.com.myapplication.Activity.AugustSong.ActivityRingtone;
import valbevio.com.myapplication.Activity.AugustSong.ActivitySong;
import valbevio.com.myapplication.Activity.AugustVideoStatus.ActivityListVideo;

public class HomeActivity extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    @BindView(R.id.LlBanner)
    LinearLayout LlBanner;
    AdView adView;
    private static String POPUP_CONSTANT = "mPopup";
    private static String POPUP_FORCE_SHOW_ICON = "setForceShowIcon";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding has to follow setContentView because it looks the views up in that layout. It
        // has to precede setads, which adds the banner to LlBanner and would fail on a null field.
        ButterKnife.bind(this);
        setads();

    }

    @OnClick(R.id.Imgback)
    void callonback() {
        onBackPressed();
    }

    @OnClick(R.id.Imgmenu)
    void openmenu(View view) {
        showPopup(view);
    }

    @OnClick(R.id.imgGreeting)
    void callcard(View view) {
        Intent i = new Intent(this, ActivityQuotesimage.class);
        startActivity(i);
    }

    @OnClick(R.id.imgGif)
    void callgif(View view) {
        Intent i = new Intent(this, ActivityGif.class);
        startActivity(i);
    }

    @OnClick(R.id.imgPhoto)
    void callframe(View view) {
        Intent i = new Intent(this, ActivitySelectframe.class);
        startActivity(i);
    }

    @OnClick(R.id.videostatus)
    void callvideostatus(View view) {
        Intent i = new Intent(this, ActivityListVideo.class);
        // pos is put as the String "0", so it is stored as a string extra, not an int one.
        i.putExtra("name", "26 January Video status");
        i.putExtra("para", "birthday");
        i.putExtra("pos", "0");
        startActivity(i);
    }

    @OnClick(R.id.imgquotes)
    void callquotes(View view) {
        Intent i = new Intent(this, ActivityQuotesList.class);
        startActivity(i);
    }

    @OnClick(R.id.imgSong)
    void callsong(View view) {
        Intent i = new Intent(this, ActivitySong.class);
        startActivity(i);
    }

    @OnClick(R.id.imgRingtone)
    void callRingtone(View view) {
        Intent i = new Intent(this, ActivityRingtone.class);
        startActivity(i);
    }

    /**
     * Anchors the popup to the tapped view and routes item clicks back to onMenuItemClick. Any
     * failure while inflating or showing is only logged, so no menu appears.
     */
    public void showPopup(View view) {
        final PopupMenu popup = new PopupMenu(this, view);
        try {
            // Inflate the menu from xml
            popup.getMenuInflater().inflate(R.menu.optionmenupurchase, popup.getMenu());

            popup.setOnMenuItemClickListener(this);

            // show the popup menu
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // handle popup clicking here
        switch (item.getItemId()) {
            case R.id.moreapps:
                String moreAppsUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";
                Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
                moreAppsIntent.setData(Uri.parse(moreAppsUrl));
                startActivity(moreAppsIntent);
                break;
            case R.id.rate:
                // The store page is chosen by this app's own package name, so the link follows
                // whatever application id the build uses.
                String rateUrl = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(rateUrl));
                startActivity(i);
                break;
            case R.id.tellurfrnd:
                // A plain-text ACTION_SEND lets the user pick any app that accepts shared text to
                // send the store link.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey check out my great app.\nat: https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                break;
            case R.id.privacypolicy:
                startActivity(new Intent(this, Activityweb.class));
                break;
        }
        return false;
    }

    /**
     * Builds the banner in code, taking the ad unit id from string resources and sending a request
     * with no targeting. Loading starts before the view is attached, and the banner fills LlBanner
     * in both directions.
     */
    void setads() {
        adView = new AdView(HomeActivity.this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ads into Banner Ads
        adView.loadAd(adRequest);
        // Add adView to your view hierarchy.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LlBanner.addView(adView, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            Clear_GlideCaches();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears Glide's memory cache on the main thread and its disk cache on a background thread,
     * since Glide requires each call on that kind of thread.
     */
    public void Clear_GlideCaches() {
        try {
            // A zero delay still queues the work on this thread's looper, so it runs after
            // onResume returns rather than inside it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Glide.get(HomeActivity.this).clearMemory();
                }
            }, 0);
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    Glide.get(HomeActivity.this).clearDiskCache();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The ad view is released before the activity is torn down. adView was set by setads
        // during onCreate, so it exists here once onCreate has finished.
        adView.destroy();
        super.onDestroy();
    }
}
