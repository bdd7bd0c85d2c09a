/*
 * Previews fonts in a list. Each item is an asset path, loaded as a Typeface and applied to a
 * sample text. The context must implement AdapterCallback, which receives the tapped position.
 */
package valbevio.com.myapplication.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import valbevio.com.myapplication.R;

public class HorizontalRecyclerAdapter extends RecyclerView.Adapter<HorizontalRecyclerAdapter.ReyclerViewHolder> {
    private LayoutInflater layoutInflater;
    private String[] items;
    private Context context;
    private AdapterCallback mAdapterCallback;

    String currentname = "";

    public HorizontalRecyclerAdapter(Context context, String[] items, String name) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        // An empty name leaves the layout's own sample text in place.
        this.currentname = name;
        try {
            // Casting here makes a context without AdapterCallback fail at construction, with a
            // clear message, rather than on the first tap.
            this.mAdapterCallback = ((AdapterCallback) context);
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = layoutInflater.inflate(R.layout.fontlistitem, parent, false);
        return new ReyclerViewHolder(item);
    }

    @Override
    public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {
        // A new Typeface is created from assets on every bind. items[position] must name a font
        // file present in assets, or createFromAsset throws.
        holder.txtfont.setTypeface(Typeface.createFromAsset(context.getAssets(), items[position]));
        if (!currentname.equals(""))
            holder.txtfont.setText(currentname);
        holder.txtfont.setVisibility(View.VISIBLE);
        holder.cardfont.setVisibility(View.VISIBLE);

        // Position 1 is sized 13 and every other row 25, in setTextSize's default scaled-pixel
        // unit.
        if (position ==1)
            holder.txtfont.setTextSize(13);
        else
            holder.txtfont.setTextSize(25);

        holder.txtfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    mAdapterCallback.onFontCallback(position);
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

        private TextView txtfont;
        CardView cardfont;

        private ReyclerViewHolder(View v) {
            super(v);
            txtfont = v.findViewById(R.id.app_name);
            cardfont = v.findViewById(R.id.cardfont);
        }
    }

    public interface AdapterCallback {

        void onFontCallback(int postion);

    }
}
