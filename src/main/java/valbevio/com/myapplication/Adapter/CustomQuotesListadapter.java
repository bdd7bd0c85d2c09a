/*
 * Shows an array of quote strings as rows, each with its text and share and edit buttons. Tapping
 * the text reports the row index to the CatAdapterbigCallback owner. Share first runs
 * loadintertialads, and only in its callback sends the quote through a system chooser. Edit opens
 * ActivityQuotes with the quote under the "text" extra. Every row uses one layout, and this
 * adapter always hides that layout's ad placeholder.
 */
package valbevio.com.myapplication.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import valbevio.com.myapplication.Activity.AugustQuotes.ActivityQuotes;
import valbevio.com.myapplication.Data.loadintertialads;
import valbevio.com.myapplication.Data.model_lesson;
import valbevio.com.myapplication.R;

public class CustomQuotesListadapter extends RecyclerView.Adapter<CustomQuotesListadapter.SingleItemRowHolder> {

    /**
     * Quote strings, one per row. An index into this array is the adapter position.
     */
    String[] List;

    private static LayoutInflater inflater = null;
    ArrayList<model_lesson> adslist = new ArrayList<>();

    Activity context;
    CatAdapterbigCallback callback;

    public CustomQuotesListadapter(Activity activity, String[] list, CatAdapterbigCallback callback) {
        this.List = list;
        this.context = activity;
        this.callback = callback;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quotelistitem, null);

        return new SingleItemRowHolder(v);

    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder customViewHolder, final int position) {
        // Any exception thrown while binding is printed and swallowed, so one bad row does not
        // crash the list. The row keeps whatever was set before the failure.
        try {

            // The item layout has an ad slot and a content block, and this adapter always shows
            // only the content.
            customViewHolder.frameLayout.setVisibility(View.GONE);
            customViewHolder.rl_base.setVisibility(View.VISIBLE);

            // Each listener captures position from this bind. When the holder is recycled, the
            // next bind replaces these listeners with ones for the new row.
            customViewHolder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onItemClicked(position);
                }
            });
            // The displayed text is wrapped in double quotes, so Be kind shows as "Be kind". Share
            // and edit use the unwrapped string.
            customViewHolder.tv.setText("\"" + List[position] + "\"");

            customViewHolder.imgshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    {
                        // The share intent is built inside callbackCall, so nothing is shared
                        // until loadintertialads invokes that callback.
                        loadintertialads.getInstance().loadintertialads(context, new loadintertialads.MyCallback() {
                            @Override
                            public void callbackCall() {
                                String shareBody = List[position];
                                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                                sharingIntent.setType("text/plain");
                                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                                context.startActivity(Intent.createChooser(sharingIntent, "Share Quotes"));
                            }
                        });
                    }
                }
            });

            customViewHolder.imgedit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ActivityQuotes.class);
                    intent.putExtra("text", List[position]);
                    // startActivities with a one-element array launches just this intent.
                    context.startActivities(new Intent[]{intent});
                }
            });

        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        // A null array yields zero rows instead of throwing.
        return (null != List ? List.length : 0);

    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        TextView tv;
        ImageView imgshare, imgedit;
        FrameLayout frameLayout;
        RelativeLayout rl_base;

        public SingleItemRowHolder(View view) {
            super(view);

            tv = view.findViewById(R.id.quotes);
            imgshare = view.findViewById(R.id.imgshare);
            imgedit = view.findViewById(R.id.imgedit);
            frameLayout = view.findViewById(R.id.fl_adplaceholder);
            rl_base = view.findViewById(R.id.Rlview);
        }
    }

    /**
     * Implemented by the screen that owns the list, to receive taps on a quote's text by row
     * index.
     */
    public interface CatAdapterbigCallback {
        void onItemClicked(int postion);

    }
}
