/*
 * Shows the frames held in the shared Constants.framelist as a two-column grid, and opens
 * ActivityCreateFrame for the tapped position once the interstitial ad helper calls back. onCreate
 * binds the views, adds a banner ad and builds the grid at once if the list already has items.
 * onResume then always calls setlist, which asks Constants.getframelist to refresh and rebuilds
 * the grid in its callback. A progress popup covers the load only while the list is empty, and a
 * failed load shows a connection popup instead. The banner AdView is kept in a field so onDestroy
 * can release it.
 */
package valbevio.com.myapplication.Activity.AugustFrame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import valbevio.com.myapplication.Adapter.FrameListAdapter;
import valbevio.com.myapplication.Data.ModelCake;
import valbevio.com.myapplication.Data.loadintertialads;
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.R;
import valbevio.com.myapplication.Rest.Constants;

public class ActivitySelectframe extends AppCompatActivity {

    @BindView(R.id.LlBanner)
    LinearLayout LlBanner;
    @BindView(R.id.Rvframelist)
    RecyclerView Rvframelist;
    ArrayList<ModelCake> FrameList;
    FrameListAdapter.Callback callback;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    /**
     * Set true when onCreate finds cached items, and again whenever the fetch callback returns,
     * whether or not it failed.
     */
    boolean isloaded=false;
    AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectframe);
        // Binding must come before setads and the title update, because the @BindView fields stay
        // null until it runs.
        ButterKnife.bind(this);
        setads();
        TvTitle.setText("Select 26 January Frame");
        // Building from the cached list shows earlier results without waiting for the network;
        // setlist in onResume replaces this adapter with a new one right after.
        if (Constants.framelist.size()>0){
            isloaded=true;
            callback = new FrameListAdapter.Callback() {
                @Override
                public void onItemClicked(final int position) {
                    // The intent is started only inside the ad helper's callback, so opening the
                    // frame waits until the interstitial step reports back; position is final so
                    // the inner classes can capture it.
                    loadintertialads.getInstance().loadintertialads(ActivitySelectframe.this, new loadintertialads.MyCallback() {
                        @Override
                        public void callbackCall() {
                            Intent intent=new Intent(ActivitySelectframe.this,ActivityCreateFrame.class);
                            intent.putExtra("position",position);
                            intent.putExtra("name","");
                            startActivity(intent);
                        }
                    });
                }
            };
            Rvframelist.setHasFixedSize(true);
            // Span count 2 gives two frames per row.
            GridLayoutManager manager = new GridLayoutManager(this, 2);
            Rvframelist.setLayoutManager(manager);
            // The adapter receives only the context and the click callback, no list.
            FrameListAdapter adapter = new FrameListAdapter(ActivitySelectframe.this, callback);
            Rvframelist.setAdapter(adapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setlist();
    }

    void setlist(){
        // With cached items the refresh runs with no progress popup, behind the grid already on
        // screen.
        if (Constants.framelist.size()==0){
            loadpopup.getInstance().showprogress(ActivitySelectframe.this);
        }
        Constants.getframelist(new Constants.MyCallback() {
            @Override
            public void callbackCall(boolean isfail) {
                isloaded=true;
             // Hidden on every callback, including refreshes where it was never shown.
             loadpopup.getInstance().hideprogress();
           if (!isfail){
               FrameList = Constants.framelist;
               // A successful fetch that returns no items leaves the current grid untouched and
               // shows no popup.
               if (FrameList != null && FrameList.size() > 0) {
                   callback = new FrameListAdapter.Callback() {
                       @Override
                       public void onItemClicked(final int position) {
                           loadintertialads.getInstance().loadintertialads(ActivitySelectframe.this, new loadintertialads.MyCallback() {
                               @Override
                               public void callbackCall() {
                                   Intent intent=new Intent(ActivitySelectframe.this,ActivityCreateFrame.class);
                                   intent.putExtra("position",position);
                                   intent.putExtra("name","");
                                   startActivity(intent);
                               }
                           });
                       }
                   };
                   Rvframelist.setHasFixedSize(true);
                   GridLayoutManager manager = new GridLayoutManager(ActivitySelectframe.this, 2);
                   Rvframelist.setLayoutManager(manager);
                   FrameListAdapter adapter = new FrameListAdapter(ActivitySelectframe.this, callback);
                   Rvframelist.setAdapter(adapter);
               }
           }
           else {
               // Only a failed fetch reaches this branch; any grid built from the cache stays
               // visible under the popup.
               loadpopup.getInstance().showconnectionpopup(ActivitySelectframe.this);
           }
            }
        });


    }
    @OnClick(R.id.Imgback)
    void callonback(){
        onBackPressed();
    }

    /**
     * The banner is built in code with the unit id from string resources and stretched to fill
     * LlBanner; the field is needed so onDestroy can destroy it.
     */
    void setads(){
        adView = new AdView(ActivitySelectframe.this);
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
        // The ad is destroyed before super.onDestroy so it is released while the activity is still
        // valid.
        adView.destroy();
        super.onDestroy();
    }
}
