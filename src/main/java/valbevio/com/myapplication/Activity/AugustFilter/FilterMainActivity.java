/*
 * Lets the user pick a photo filter for the frame held in loadpopup. onCreate shows that frame
 * full size and fills a horizontal strip with thumbnails(), each a small copy run through one
 * entry of filters(). A thumbnail tap comes back through onThumbnailClick, which runs the chosen
 * filter over the full-size original and shows the result. The fields original and filtered carry
 * the state between these steps, and callsave writes filtered back to loadpopup before opening
 * ActivityOutput.
 */
package valbevio.com.myapplication.Activity.AugustFilter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;

import java.util.ArrayList;

import valbevio.com.myapplication.ActivityOutput;
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.R;

/**
 * Filters over the captured frame in loadpopup.bitmap: one thumbnail per filter, the first the
 * unfiltered image; a tap applies that filter. Done hands the result on to ActivityOutput.
 */
public class FilterMainActivity extends AppCompatActivity implements ThumbnailCallback {
    TextView TvTitle;
    ImageView Imgfilter;
    /**
     * original is the shared frame. filtered starts as that same object, so saving before any tap
     * passes the frame on unfiltered, and each applied filter replaces it.
     */
    Bitmap original, filtered;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        TvTitle.setText(getIntent().getStringExtra("name"));
        Imgfilter = findViewById(R.id.Imgfilter);
        // loadpopup must already hold a frame here, because thumbnails() reads its width and
        // height.
        original = loadpopup.getInstance().bitmap;
        filtered = original;
        Imgfilter.setImageBitmap(original);
        setads();
        RecyclerView Rvthumbnails = findViewById(R.id.Rvthumbnails);
        Rvthumbnails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Every thumbnail is filtered right here on the main thread before the strip is shown, so
        // each added filter lengthens the start.
        Rvthumbnails.setAdapter(new ThumbnailsAdapter(thumbnails()));
    }

    /**
     * One thumbnail per filter, made from a small copy of the image.
     */
    ArrayList<ThumbnailItem> thumbnails() {
        // Scales to 120 pixels wide and keeps the aspect ratio with integer division: a 1080x1920
        // frame gives 120x213 (230400 / 1080 = 213.3, truncated). Math.max keeps the height at
        // least 1 for very wide images; a 2000x10 frame gives 1200 / 2000 = 0, which is raised to
        // 1.
        Bitmap small = Bitmap.createScaledBitmap(original, 120, Math.max(1, 120 * original.getHeight() / original.getWidth()), false);
        ArrayList<ThumbnailItem> items = new ArrayList<>();
        for (Filter filter : filters()) {
            ThumbnailItem item = new ThumbnailItem();
            item.filter = filter;
            item.image = filter.processFilter(small);
            items.add(item);
        }
        return items;
    }

    /**
     * Builds a fresh list on each call, and list order is strip order. Normal has no sub-filters,
     * Grey sets saturation to 0, and Vivid stacks a saturation sub-filter and a contrast
     * sub-filter.
     */
    static ArrayList<Filter> filters() {
        ArrayList<Filter> filters = new ArrayList<>();
        filters.add(new Filter("Normal"));
        Filter bright = new Filter("Bright");
        bright.addSubFilter(new BrightnessSubFilter(50));
        filters.add(bright);
        Filter contrast = new Filter("Contrast");
        contrast.addSubFilter(new ContrastSubFilter(1.6f));
        filters.add(contrast);
        Filter grey = new Filter("Grey");
        grey.addSubFilter(new SaturationSubfilter(0f));
        filters.add(grey);
        Filter vivid = new Filter("Vivid");
        vivid.addSubFilter(new SaturationSubfilter(1.8f));
        vivid.addSubFilter(new ContrastSubFilter(1.2f));
        filters.add(vivid);
        return filters;
    }

    @Override
    public void onThumbnailClick(Filter filter) {
        // Filters the full-size original, not the thumbnail copy. The result replaces filtered, so
        // only the last tapped filter is kept for saving.
        filtered = filter.processFilter(original);
        Imgfilter.setImageBitmap(filtered);
    }

    void callonback() {
        onBackPressed();
    }

    void callsave() {
        // Replaces the shared frame with the filtered one and forwards the name and from extras
        // that this screen was started with.
        loadpopup.getInstance().bitmap = filtered;
        Intent i = new Intent(this, ActivityOutput.class);
        i.putExtra("name", getIntent().getStringExtra("name"));
        i.putExtra("from", getIntent().getStringExtra("from"));
        startActivity(i);
    }

    /**
     * The banner is built in code and fills the LlBanner layout. Its ad unit id comes from string
     * resources.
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
     * The filter thumbnails; a tap reports the thumbnail's filter.
     */
    class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.Holder> {
        ArrayList<ThumbnailItem> items;

        ThumbnailsAdapter(ArrayList<ThumbnailItem> items) {
            this.items = items;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(getLayoutInflater().inflate(R.layout.thumbnailitem, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            holder.Imgthumb.setImageBitmap(items.get(position).image);
            holder.Tvfiltername.setText(items.get(position).filter.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is fixed at bind time. Nothing here changes items after
                    // construction, so the position still names the right filter when tapped.
                    onThumbnailClick(items.get(position).filter);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            ImageView Imgthumb;
            TextView Tvfiltername;

            Holder(View view) {
                super(view);
                Imgthumb = view.findViewById(R.id.Imgthumb);
                Tvfiltername = view.findViewById(R.id.Tvfiltername);
            }
        }
    }
}
