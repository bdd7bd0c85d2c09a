/*
 * Shows stickers given as int resource IDs, each loaded into its ImageView with Glide. The context
 * must implement AdapterCallback, which receives the tapped position.
 */
package valbevio.com.myapplication.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import valbevio.com.myapplication.R;

public class emojiRecyclerAdapter extends RecyclerView.Adapter<emojiRecyclerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    private int[] items;
    private Context context;
    private AdapterCallback mAdapterCallback;

    /**
     * The order of items defines the positions reported to onemojiCallback.
     */
    public emojiRecyclerAdapter(Context context, int[] items) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        try {
            // Casting at construction makes a context lacking AdapterCallback fail immediately
            // with a clear message.
            this.mAdapterCallback = ((AdapterCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = layoutInflater.inflate(R.layout.emojilistitem, parent, false);
        return new ReyclerViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {
        // Clearing the recycled view first keeps the previous sticker from showing while Glide
        // loads the new one.
        holder.sticker.setImageResource(0);
        holder.sticker.setImageDrawable(null);

        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(holder.sticker);
        // Boxing to Integer makes Glide treat the value as an Android resource ID.
        Glide.with(context).load(Integer.valueOf(items[position]))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageViewTarget);

        holder.sticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The listener captures this bind's position, and a later bind of the holder
                    // replaces it.
                    mAdapterCallback.onemojiCallback(position);
                } catch (ClassCastException ignored) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // items must be non-null, since its length is read directly.
        return items.length;
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {

        private ImageView sticker;

        private ReyclerViewHolder(View v) {
            super(v);
            sticker = v.findViewById(R.id.sticker);
        }
    }

    public interface AdapterCallback {

        void onemojiCallback(int postion);

    }
}
