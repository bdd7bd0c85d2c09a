/*
 * Shows a scrollable list of videos fetched from a remote service, and opens a player for the one
 * tapped. onCreate binds the views, sets the title from the "name" extra, adds a banner ad, and
 * attaches an adapter over al_cat_list before any data exists. It then calls getvideolist. That
 * method shows a progress popup, sends an asynchronous request with a date-derived Basic auth
 * header, and appends each returned record to al_cat_list before handing the list to the adapter.
 * A tap passes the row's position, URL and title to ActivityVideoPlayer.
 */
package valbevio.com.myapplication.Activity.AugustVideoStatus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import valbevio.com.myapplication.Adapter.CustomListadapter;
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.Data.model;
import valbevio.com.myapplication.R;
import valbevio.com.myapplication.Rest.ApiClient;
import valbevio.com.myapplication.Rest.ApiInterface;

public class ActivityListVideo extends AppCompatActivity {
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.rv_cat_list)
    RecyclerView rv_cat_list;
    /**
     * The adapter and the click callback share this one list instance, and the callback indexes it
     * by row position, so the list order must match the displayed rows.
     */
    public ArrayList<model> al_cat_list = new ArrayList<>();
    CustomListadapter.CatAdapterbigCallback callback;
    CustomListadapter adapter;
    String cat = "";

    @OnClick(R.id.Imgback)
    void callonback() {
        onBackPressed();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_video);

        // Must follow setContentView: binding looks up required views in the inflated layout and
        // throws if any is absent.
        ButterKnife.bind(this);

        TvTitle.setText(getIntent().getStringExtra("name"));

        cat = getIntent().getStringExtra("para");

        setads();
        // Tells RecyclerView that adding items will not change its own size, so it can skip layout
        // passes for the container.
        rv_cat_list.setHasFixedSize(true);
        rv_cat_list.setLayoutManager(new LinearLayoutManager(ActivityListVideo.this));

        callback = new CustomListadapter.CatAdapterbigCallback() {
            @Override
            public void onItemClicked(int position) {

                Intent intent = new Intent(ActivityListVideo.this, ActivityVideoPlayer.class);
                // The position is sent as a String, so the player must parse it back to a number.
                intent.putExtra("position", String.valueOf(position));
                intent.putExtra("url", al_cat_list.get(position).getUrl());
                intent.putExtra("name",al_cat_list.get(position).getTitle());
                startActivity(intent);

            }
        };

        // Created over the still-empty list; rows appear only after getvideolist's response calls
        // setitem.
        adapter = new CustomListadapter(this, al_cat_list, callback);
        rv_cat_list.setAdapter(adapter);

        // Called last, because the response handler uses adapter and the click callback must
        // already exist.
        getvideolist();
    }

    void setads() {
        // findViewById returns null if banner_container is missing from the layout, and addView
        // below would then throw.
        LinearLayout mainLayout = findViewById(R.id.banner_container);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mainLayout.addView(adView, params);
    }

    public void getvideolist() {
        loadpopup.getInstance().showprogress(this);

        // Basic auth credentials are derived from the current date
        Date c = Calendar.getInstance().getTime();
        // ddMMyyyy gives eight zero-padded ASCII digits (Locale.US), day then month then year, in
        // the device's default time zone. Both credentials therefore change at local midnight.
        SimpleDateFormat df = new SimpleDateFormat("ddMMyyyy", Locale.US);
        String formattedDate = df.format(c);
        String uname = "videostatus" + formattedDate + "b";
        String pass = "secret" + formattedDate + "b";

        String credentials = uname + ":" + pass;
        // NO_WRAP keeps the Base64 text on one line; a line break inside a header value would
        // break the header. Only ASCII characters reach getBytes, so the default charset gives the
        // same bytes. With the date digits written as D, the header encodes "videostatus" D
        // "b:secret" D "b".
        String authheader = "Basic " + Base64.encodeToString(credentials.getBytes(),
                Base64.NO_WRAP);

        // The raw Call gives an untyped body; the final argument is the fixed value "deshbhakti",
        // not the cat field read in onCreate.
        Call call = ApiClient.getClientvideostatus().create(ApiInterface.class).getvideolist(authheader,
                "YOUR_API_KEY", "YOUR_API_USER",
                "YOUR_APP_ID", "deshbhakti");
        // enqueue returns at once. On Android, Retrofit delivers these callbacks on the main
        // thread, which lets them touch the adapter and show popups directly.
        call.enqueue(new retrofit2.Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                response.code();
                if (response.isSuccessful()) {
                    try {
                        // The body is serialized back to JSON text by Gson and reparsed with
                        // org.json, so the code reads it as a JSON object whatever type the
                        // converter produced.
                        JSONObject obj = new JSONObject(new Gson().toJson(response.body()));
                        // getJSONArray throws if "Record" is missing or not an array, which lands
                        // in the catch: it hides the progress popup and shows the connection popup.
                        JSONArray records = obj.getJSONArray("Record");
                        for (int i = 0; i < records.length(); i++) {

                            JSONObject jsnObj = records.getJSONObject(i);
                            model video = new model();
                            // getString throws if a record lacks videoname, videourl or imageurl.
                            // Records added before that point stay in al_cat_list, but setitem is
                            // then skipped.
                            video.setTitle(jsnObj.getString("videoname"));
                            video.setUrl(jsnObj.getString("videourl"));
                            video.setImage_url(jsnObj.getString("imageurl"));
                            video.setIscurrentclick(false);
                            al_cat_list.add(video);
                        }
                        // Items are appended to the existing list rather than replacing it, so
                        // each call adds to whatever al_cat_list already holds.
                        adapter.setitem(al_cat_list, true);
                        loadpopup.getInstance().hideprogress();
                    } catch (Exception e) {
                        loadpopup.getInstance().hideprogress();
                        loadpopup.getInstance().showconnectionpopup(ActivityListVideo.this);
                    }
                } else {
                    // A non-2xx response only hides the progress popup; no connection popup is
                    // shown.
                    loadpopup.getInstance().hideprogress();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Covers transport failures such as no network or a timeout, where there is no
                // HTTP response at all.
                loadpopup.getInstance().hideprogress();
                loadpopup.getInstance().showconnectionpopup(ActivityListVideo.this);
            }
        });
    }
}
