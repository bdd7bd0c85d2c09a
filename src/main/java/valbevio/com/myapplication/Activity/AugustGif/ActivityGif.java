/*
 * Pages through the shared Constants.giflist with a fading CustomViewPager, starting at the
 * "position" extra from the launching intent, and opens ActivityOutput with the tapped item's url.
 * onCreate builds the pager from cached items, then onResume calls setViewPager, which refreshes
 * through Constants.getgiflist and rebuilds the adapter on success or shows a connection popup on
 * failure. Unlike the frame screen, taps here open the output screen directly with no interstitial
 * step. The banner ad is created in setads and destroyed in onDestroy.
 */
package valbevio.com.myapplication.Activity.AugustGif;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.Fragment.FragmentViewImage;
import valbevio.com.myapplication.R;
import valbevio.com.myapplication.Rest.Constants;

public class ActivityGif extends AppCompatActivity {
    @BindView(R.id.pager)
    CustomViewPager mPager;
    @BindView(R.id.LlBanner)
    LinearLayout LlBanner;
    FragmentViewImage.Callback callback;
    AdView adView;

    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        ButterKnife.bind(this);
        TvTitle.setText("26 January Gif");

        // Runs after binding because it adds the banner to the bound LlBanner.
        setads();
        if (Constants.giflist.size()>0){
            callback = new FragmentViewImage.Callback() {
                @Override
                public void onItemClicked(String url) {
                    // Any exception while building or starting the intent is printed and
                    // swallowed, leaving the user on this screen.
                    try {
                        Intent i = new Intent(ActivityGif.this, ActivityOutput.class);
                        i.putExtra("name", "26 January Gif");
                        i.putExtra("url", url);
                        i.putExtra("from","4");
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The adapter gets the fragment manager, the list itself and the click callback.
            mPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),ActivityGif.this, Constants.giflist,callback,true));
            mPager.setAnimationEnabled(true);
            mPager.setFadeEnabled(true);
            mPager.setFadeFactor(1.0f);
            // Without a "position" extra the pager opens on item 0.
            mPager.setCurrentItem(getIntent().getIntExtra("position",0));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setViewPager();
    }

    @OnClick(R.id.Imgback)
    void callonback(){
        onBackPressed();
    }

    private void setViewPager() {
        // The progress popup appears only when there is nothing cached to show meanwhile.
        if (Constants.giflist.size()==0){
            loadpopup.getInstance().showprogress(ActivityGif.this);
        }
        Constants.getgiflist(new Constants.MyCallback() {
            @Override
            public void callbackCall(boolean isfail) {
                loadpopup.getInstance().hideprogress();
                // Success rebuilds the pager with no size check, and each rebuild jumps back to
                // the launch position, so returning to this screen resets the page the user was
                // on.
                if (!isfail){
                    callback = new FragmentViewImage.Callback() {
                        @Override
                        public void onItemClicked(String url) {
                            try {
                                Intent i = new Intent(ActivityGif.this, ActivityOutput.class);
                                i.putExtra("name", "26 January Gif");
                                i.putExtra("url", url);
                                i.putExtra("from","4");
                                startActivity(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    mPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(),ActivityGif.this, Constants.giflist,callback,true));
                    mPager.setAnimationEnabled(true);
                    mPager.setFadeEnabled(true);
                    mPager.setFadeFactor(1.0f);
                    mPager.setCurrentItem(getIntent().getIntExtra("position",0));

                }
                else {
                    // On failure the pager built in onCreate, if any, stays in place under the
                    // popup.
                    loadpopup.getInstance().showconnectionpopup(ActivityGif.this);
                }
            }
        });

    }

    /**
     * Banner created in code with the unit id from string resources and stretched to fill
     * LlBanner.
     */
    void setads(){
        adView = new AdView(ActivityGif.this);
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
        // Destroyed before super.onDestroy; adView is always set, since setads runs in onCreate.
        adView.destroy();
        super.onDestroy();
    }
}
