/*
 * newInstance packs the item's URL, its position and the ad flag into the fragment arguments and
 * keeps the callback in a field. onCreateView reads the arguments back, loads the image with
 * Glide, wires the tap to the callback and, when asked, adds a banner.
 */
package valbevio.com.myapplication.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import valbevio.com.myapplication.Data.ModelCake;
import valbevio.com.myapplication.R;

/**
 * One pager page: the item's image (GIFs animate); a tap reports the item's URL. With isgoogleads
 * the page carries a banner.
 */
public class FragmentViewImage extends Fragment {
    public Callback callback;

    public static FragmentViewImage newInstance(ModelCake item, Context context, Callback callback, int position, boolean isgoogleads) {
        FragmentViewImage fragment = new FragmentViewImage();
        Bundle args = new Bundle();
        args.putString("url", item.getImgurl());
        args.putInt("position", position);
        args.putBoolean("isgoogleads", isgoogleads);
        fragment.setArguments(args);
        // The callback is kept outside the Bundle. A fragment that the system recreates from its
        // arguments therefore has no callback, and the null check on tap covers that.
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_image, container, false);
        final String url = getArguments().getString("url");
        ImageView Imgpage = view.findViewById(R.id.Imgpage);
        // SOURCE caches the original download on disk, so swiping back to a page need not fetch it
        // again.
        Glide.with(this).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(Imgpage);
        Imgpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onItemClicked(url);
                }
            }
        });
        // The banner is built per page, so each ad page makes its own ad request.
        if (getArguments().getBoolean("isgoogleads")) {
            AdView adView = new AdView(getActivity());
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
            adView.loadAd(new AdRequest.Builder().build());
            ((LinearLayout) view.findViewById(R.id.LlBanner)).addView(adView);
        }
        return view;
    }

    public interface Callback {
        void onItemClicked(String url);
    }
}
