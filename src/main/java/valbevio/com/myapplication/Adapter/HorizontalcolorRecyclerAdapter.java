/*
 * Inflates one colorlistitem per int colour in items and paints it with setBackgroundColor. The
 * context doubles as the listener: the constructor casts it to AdapterCallback, and every swatch
 * tap reports its index there.
 */
package valbevio.com.myapplication.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import valbevio.com.myapplication.R;

/**
 * Colour swatches, one row per colour. The context must implement AdapterCallback, or
 * construction fails with a ClassCastException.
 */
public class HorizontalcolorRecyclerAdapter extends RecyclerView.Adapter<HorizontalcolorRecyclerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    private int[] items;
    private AdapterCallback mAdapterCallback;

    public HorizontalcolorRecyclerAdapter(Context context, int[] items) {
        this.layoutInflater = LayoutInflater.from(context);
        this.items = items;
        try {
            // Rethrown with a message that names the interface the context lacks.
            this.mAdapterCallback = ((AdapterCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = layoutInflater.inflate(R.layout.colorlistitem, parent, false);
        return new ReyclerViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {
        // items holds packed ARGB ints, such as loadpopup.COLORS. The callback gets only the
        // index, so the receiver needs the same array to get the colour.
        holder.colorview.setBackgroundColor(items[position]);
        holder.colorview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapterCallback.oncolorCallback(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    class ReyclerViewHolder extends RecyclerView.ViewHolder {

        private View colorview;

        private ReyclerViewHolder(View v) {
            super(v);
            colorview = v.findViewById(R.id.colorview);
        }
    }

    /**
     * Implemented by the context, with position indexing the items array.
     */
    public interface AdapterCallback {

        void oncolorCallback(int position);

    }
}
