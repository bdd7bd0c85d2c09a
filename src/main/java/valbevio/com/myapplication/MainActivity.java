/*
 * Binds the start screen's views with ButterKnife, adds a banner, then fills the slider and both
 * app lists from Constants. When sliderlist is empty, it first fetches them behind a progress
 * popup. All three views read shared lists by index, so each click looks its entry up again in the
 * list it came from. Back does not leave: it toggles exitpopup, whose yes button finishes the
 * activity and whose no button hides it.
 */
package valbevio.com.myapplication;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import ir.apend.slider.ui.Slider;
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.Rest.Constants;
import valbevio.com.myapplication.Rest.Model;

/**
 * Start screen: the promoted apps from the server (slider and list), the way into the home screen
 * and the house ad. Back asks before leaving, over the exit list.
 */
public class MainActivity extends AppCompatActivity {
    @BindView(R.id.slider)
    Slider slider;
    @BindView(R.id.Rvapplist)
    RecyclerView Rvapplist;
    @BindView(R.id.Rvexitlist)
    RecyclerView Rvexitlist;
    @BindView(R.id.btnhome)
    CardView btnhome;
    @BindView(R.id.yes)
    Button yes;
    @BindView(R.id.no)
    Button no;
    @BindView(R.id.exitpopup)
    RelativeLayout exitpopup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Yes is the only way out here, because onBackPressed below never calls the parent.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitpopup.setVisibility(View.GONE);
            }
        });
        setads();
        // getapplist calls back only when it fetches, so a filled list is shown at once.
        if (Constants.sliderlist.size() > 0) {
            setlist();
        } else {
            loadpopup.getInstance().showprogress(this);
            // The progress popup is hidden before either branch, so a failed fetch replaces it
            // with the connection message instead of leaving both up.
            Constants.getapplist(new Constants.MyCallback() {
                @Override
                public void callbackCall(boolean isfail) {
                    loadpopup.getInstance().hideprogress();
                    if (!isfail) {
                        setlist();
                    } else {
                        loadpopup.getInstance().showconnectionpopup(MainActivity.this);
                    }
                }
            });
        }
    }

    /**
     * Slide URLs are built in sliderlist order, so a click index maps straight back to the same
     * Model; tapping slide 2 opens sliderlist.get(2)'s link.
     */
    void setlist() {
        ArrayList<String> slides = new ArrayList<>();
        for (Model model : Constants.sliderlist) {
            slides.add(model.getImg());
        }
        slider.addSlides(slides);
        slider.setOnSlideClickListener(new Slider.OnSlideClickListener() {
            @Override
            public void onSlideClick(int position) {
                openlink(Constants.sliderlist.get(position).getImgurl());
            }
        });
        // Both strips share one adapter class and differ only in the backing list, applist or
        // exitlist.
        Rvapplist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvapplist.setAdapter(new AppListAdapter(Constants.applist));
        Rvexitlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvexitlist.setAdapter(new AppListAdapter(Constants.exitlist));
    }

    void openlink(String url) {
        // Hands the URL to whatever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Plain navigation. This screen stays on the back stack underneath.
     */
    void callhome(View view) {
        startActivity(new Intent(this, HomeActivity.class));
    }

    void callintentads1(View view) {
        startActivity(new Intent(this, AdActivity.class));
    }

    @Override
    public void onBackPressed() {
        // The first back shows the exit popup and a second back hides it again; the activity only
        // ends through yes.
        exitpopup.setVisibility(exitpopup.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Same banner setup as the filter screen: built in code, then added to LlBanner at full size.
     */
    void setads() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        adView.loadAd(new AdRequest.Builder().build());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ((LinearLayout) findViewById(R.id.LlBanner)).addView(adView, params);
    }

    /**
     * Promoted apps, image and name each; a tap opens the app's link.
     */
    class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {
        /**
         * Holds the shared Constants list by reference.
         */
        ArrayList<Model> list;

        AppListAdapter(ArrayList<Model> list) {
            this.list = list;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(getLayoutInflater().inflate(R.layout.applistitem, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            // The name comes from imgname and the image from img; the tap opens imgurl, the app's
            // link.
            holder.Tvappname.setText(list.get(position).getImgname());
            Glide.with(MainActivity.this).load(list.get(position).getImg()).into(holder.Imgapp);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openlink(list.get(position).getImgurl());
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView Imgapp;
            TextView Tvappname;

            Holder(View view) {
                super(view);
                Imgapp = view.findViewById(R.id.Imgapp);
                Tvappname = view.findViewById(R.id.Tvappname);
            }
        }
    }
}
