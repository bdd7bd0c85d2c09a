/*
 * Binds model rows into videolistitem views, with the title in the text view and the thumbnail URL
 * loaded by Glide. Row taps are not handled here. Each row reports its index to
 * CatAdapterbigCallback, and the owner looks the row up in its own list. setitem swaps or
 * refreshes the backing list.
 */
package valbevio.com.myapplication.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import valbevio.com.myapplication.Data.model;
import valbevio.com.myapplication.R;

/**
 * Video rows: thumbnail and title. Tapping a row passes its index to the callback.
 */
public class CustomListadapter extends RecyclerView.Adapter<CustomListadapter.SingleItemRowHolder> {
    ArrayList<model> List;
    Activity context;
    CatAdapterbigCallback callback;

    public CustomListadapter(Activity activity, ArrayList<model> list, CatAdapterbigCallback callback) {
        this.context = activity;
        this.List = list;
        this.callback = callback;
    }

    /**
     * Shows the given list. It may be the very list already held, with rows appended.
     */
    public void setitem(ArrayList<model> list, boolean notify) {
        // Only the reference is swapped. With notify false the view is not told, and it shows
        // stale rows until the caller notifies it.
        this.List = list;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.videolistitem, viewGroup, false);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, final int position) {
        holder.Tvvideoname.setText(List.get(position).getTitle());
        // SOURCE keeps the downloaded original in Glide's disk cache, so a row that scrolls back
        // into view need not fetch it again.
        Glide.with(context).load(List.get(position).getImage_url())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.Imgvideo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured at bind. It stays right as long as rows are only
                // appended behind it.
                callback.onItemClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return (null != List ? List.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        ImageView Imgvideo;
        TextView Tvvideoname;

        public SingleItemRowHolder(View view) {
            super(view);
            Imgvideo = view.findViewById(R.id.Imgvideo);
            Tvvideoname = view.findViewById(R.id.Tvvideoname);
        }
    }

    public interface CatAdapterbigCallback {
        void onItemClicked(int position);
    }
}
