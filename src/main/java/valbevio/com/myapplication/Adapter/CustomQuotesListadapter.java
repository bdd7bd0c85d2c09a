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

/**
 * Shows an array of quote strings, one row each, with share and edit buttons. Tapping the quote
 * text passes the row index to the callback.
 */
public class CustomQuotesListadapter extends RecyclerView.Adapter<CustomQuotesListadapter.SingleItemRowHolder> {

    String[] List;

    private static LayoutInflater inflater = null;
    ArrayList<model_lesson> adslist = new ArrayList<>();

    Activity context;
    CatAdapterbigCallback callback;

    public CustomQuotesListadapter(Activity a, String[] list, CatAdapterbigCallback cb) {
        this.List = list;
        this.context = a;
        this.callback = cb;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quotelistitem, null);

        SingleItemRowHolder mh = new SingleItemRowHolder(v);

        return mh;

    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder customViewHolder, final int i) {
        // Any exception while binding is only printed, so the row can be left partly bound.
        try {

            // The ad placeholder is always hidden and the content shown. Both are set on every
            // bind because a recycled holder may carry visibility from its previous item.
            customViewHolder.frameLayout.setVisibility(View.GONE);
            customViewHolder.rl_base.setVisibility(View.VISIBLE);

            customViewHolder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onItemClicked(i);
                }
            });
            // The quote is wrapped in double quotes for display: Be kind shows as "Be kind".
            customViewHolder.tv.setText("\"" + List[i] + "\"");

            customViewHolder.imgshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    {
                        // The share sheet opens only when loadintertialads calls callbackCall. The
                        // shared text is the raw quote, without the added quotation marks.
                        loadintertialads.getInstance().loadintertialads(context, new loadintertialads.MyCallback() {
                            @Override
                            public void callbackCall() {
                                String shareBody = List[i];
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
                    Intent frame = new Intent(context, ActivityQuotes.class);
                    // The edit screen receives the raw quote under the "text" extra.
                    frame.putExtra("text", List[i]);
                    context.startActivities(new Intent[]{frame});
                }
            });

        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        // A null array gives an empty list rather than an exception.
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

    public interface CatAdapterbigCallback {
        void onItemClicked(int postion);

    }
}
