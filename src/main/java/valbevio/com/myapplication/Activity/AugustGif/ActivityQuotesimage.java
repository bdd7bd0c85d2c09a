/*
 * Pages through quote images with the same fading pager and layout as the gif screen, and lets a
 * popup menu switch between the English and Hindi lists in Constants. Nothing is fetched here:
 * onCreate builds the pager from QuotesEnglishlist only if it already has items, and onResume does
 * nothing beyond super. A tap runs the interstitial ad helper and then opens ActivityOutput with
 * the item's url. The banner ad is created in setads and released in onDestroy.
 */
package valbevio.com.myapplication.Activity.AugustGif;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import valbevio.com.myapplication.ActivityOutput;
import valbevio.com.myapplication.Adapter.FragmentAdapter;
import valbevio.com.myapplication.Data.CustomViewPager;
import valbevio.com.myapplication.Data.loadintertialads;
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.Fragment.FragmentViewImage;
import valbevio.com.myapplication.R;
import valbevio.com.myapplication.Rest.Constants;

public class ActivityQuotesimage extends AppCompatActivity implements PopupMenu.OnMenuItemClickListener {
    @BindView(R.id.pager)
    CustomViewPager mPager;
    @BindView(R.id.LlBanner)
    LinearLayout LlBanner;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    FragmentViewImage.Callback callback;
    AdView adView;
    @BindView(R.id.Imgmenu)
    ImageView Imgmenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the gif screen's layout, so the pager, banner, title, back and menu ids that the
        // binding requires must all exist in it.
        setContentView(R.layout.activity_gif);
        ButterKnife.bind(this);
        loadpopup.getInstance().setupimg();
        Imgmenu.setVisibility(View.VISIBLE);
        TvTitle.setText("26 January Quotes Images");
        setads();
        // When QuotesEnglishlist is empty nothing is built here, but the menu can still load either
        // list later.
        if (Constants.QuotesEnglishlist.size()>0){
            callback = new FragmentViewImage.Callback() {
                @Override
                public void onItemClicked(final String url) {
                    try {
                        // Opening the output screen waits for the ad helper's callback; url is
                        // final so the inner class can capture it.
                        loadintertialads.getInstance().loadintertialads(ActivityQuotesimage.this, new loadintertialads.MyCallback() {
                            @Override
                            public void callbackCall() {
                                Intent i = new Intent(ActivityQuotesimage.this, ActivityOutput.class);
                                i.putExtra("name","26 January Quotes Image");
                                i.putExtra("url",url);
                                i.putExtra("from","4");
                                startActivity(i);
                            }
                        });

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            };
            // The English list is the one shown first; Hindi is reachable only through the menu.
            mPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),ActivityQuotesimage.this, Constants.QuotesEnglishlist,callback,true));
            mPager.setAnimationEnabled(true);
            mPager.setFadeEnabled(true);
            mPager.setFadeFactor(1.0f);
            mPager.setCurrentItem(getIntent().getIntExtra("position",0));
        }
    }

    /**
     * No refresh happens here, so the lists stay as they were when this screen opened.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.Imgback)
    void callonback(){
        onBackPressed();
    }

    @OnClick(R.id.Imgmenu)
    public void showPopup(View v) {
        // The menu is anchored to the tapped view, which the binding passes in as v.
        PopupMenu popup = new PopupMenu(this, v);
        try {
            // If inflating or showing the menu throws, the error is printed and no menu appears.
            popup.getMenuInflater().inflate(R.menu.optionmenu, popup.getMenu());
            popup.setOnMenuItemClickListener(this);
            popup.show();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Either choice replaces the adapter and jumps back to the launch position. callback is set
     * only in onCreate, so it is null here if QuotesEnglishlist was empty at start.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.english:
                mPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),ActivityQuotesimage.this, Constants.QuotesEnglishlist,callback,true));
                mPager.setAnimationEnabled(true);
                mPager.setFadeEnabled(true);
                mPager.setFadeFactor(1.0f);
                mPager.setCurrentItem(getIntent().getIntExtra("position",0));
                break;
            case R.id.hindi:
                // The Hindi list reuses the same callback, so taps there go through the same ad
                // and output flow.
                mPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),ActivityQuotesimage.this, Constants.QuotesHindilist,callback,true));
                mPager.setAnimationEnabled(true);
                mPager.setFadeEnabled(true);
                mPager.setFadeFactor(1.0f);
                mPager.setCurrentItem(getIntent().getIntExtra("position",0));
                break;
            default:
                break;
        }

        // Returns false for every item, so the click is reported as not consumed.
        return false;
    }

    /**
     * Banner built in code with the unit id from string resources and stretched to fill LlBanner.
     */
    void setads(){
        adView = new AdView(ActivityQuotesimage.this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        LlBanner.addView(adView, params);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy; setads always runs in onCreate, so adView is set.
        adView.destroy();
        super.onDestroy();
    }
    private static String POPUP_CONSTANT = "mPopup";
    private static String POPUP_FORCE_SHOW_ICON = "setForceShowIcon";
}
