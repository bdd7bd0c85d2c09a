/*
 * Shows frame images from Constants.framelist, one card per ModelCake. Each bind clears the
 * recycled image, shows a progress bar and loads the item's image URL with Glide. The request
 * listener hides the bar when loading ends, whether it succeeds or fails. Tapping an image passes
 * its position to the Callback given at construction.
 */
package valbevio.com.myapplication.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import valbevio.com.myapplication.Data.ModelCake;
import valbevio.com.myapplication.Data.model_lesson;
import valbevio.com.myapplication.R;
import valbevio.com.myapplication.Rest.Constants;

public class FrameListAdapter extends RecyclerView.Adapter<FrameListAdapter.SingleItemRowHolder> {
    Activity context;
    /**
     * The constructor replaces this with the Constants.framelist reference itself, so that shared
     * list's contents and size decide what this adapter shows.
     */
    ArrayList<ModelCake> List = new ArrayList<>();
    ArrayList<model_lesson> adslist = new ArrayList<>();
    private static LayoutInflater inflater = null;
    ModelCake frame;
    Callback callback;

    public FrameListAdapter(Activity activity, Callback callback) {
        this.context = activity;
        this.callback = callback;
        List = Constants.framelist;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cakelistitem, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, final int position) {
        // Exceptions during binding are printed and swallowed, so a failing row does not stop the
        // whole list.
        try {
            // The ad placeholder is always hidden and the card always shown.
            holder.frameLayout.setVisibility(View.GONE);
            holder.cardView.setVisibility(View.VISIBLE);

            // frame is a field that each bind overwrites. It is read only later in this same call.
            frame = List.get(position);

            holder.Imgcake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onItemClicked(position);
                }
            });

            // Clearing the resource, drawable and bitmap before the load keeps a recycled holder
            // from showing the previous row's image while the new one loads.
            holder.Pbimage.setVisibility(View.VISIBLE);
            holder.Imgcake.setImageResource(0);
            holder.Imgcake.setImageDrawable(null);
            holder.Imgcake.setImageBitmap(null);
            GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.Imgcake);
            // SOURCE caches the original downloaded data on disk, so later binds of the same URL
            // can decode from disk instead of downloading again.
            Glide.with(context).load(frame.getImgurl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    holder.Imgcake.setBackgroundResource(R.mipmap.bdaygirl);
                    holder.Pbimage.setVisibility(View.GONE);
                    // Returning false lets Glide continue with its own failure handling for the
                    // target.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    // Both outcomes set the same background and hide the progress bar, so the bar
                    // does not stay visible after a finished request.
                    holder.Imgcake.setBackgroundResource(R.mipmap.bdaygirl);
                    holder.Pbimage.setVisibility(View.GONE);
                    // Returning false lets Glide put the loaded drawable into imageViewTarget as
                    // usual.
                    return false;
                }
            }).into(imageViewTarget);

        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return (null != List ? List.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        ImageView Imgcake;
        ProgressBar Pbimage;
        FrameLayout frameLayout;
        CardView cardView;

        public SingleItemRowHolder(View view) {
            super(view);
            Imgcake = view.findViewById(R.id.Imgcake);
            Pbimage = view.findViewById(R.id.Pbimage);
            frameLayout = view.findViewById(R.id.fl_adplaceholder);
            cardView = view.findViewById(R.id.card_view);

        }
    }

    /**
     * Implemented by the owning screen to receive image taps by adapter position.
     */
    public interface Callback {
        void onItemClicked(int position);
    }
}
