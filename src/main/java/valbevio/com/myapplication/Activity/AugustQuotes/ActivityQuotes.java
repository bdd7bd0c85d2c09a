/*
 * Lets the user style a quote passed in through the "text" intent extra, then save a snapshot of
 * the styled area. The font paths, colours and emoji resources come from the loadpopup singleton
 * and are shared by this screen and the three horizontal lists built from them. Each list calls
 * back with a position that indexes the same array, which sets the typeface, sets the background
 * colour or adds a sticker. onClick first hides every panel and then opens the one that was
 * tapped, while isenable switches the text between drag mode and typing mode. Save puts a bitmap
 * of Rvbackground on loadpopup and then opens ActivityQuotesdownload, and onResume unlocks the
 * stickers again.
 */
package valbevio.com.myapplication.Activity.AugustQuotes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;

import valbevio.com.myapplication.Adapter.HorizontalRecyclerAdapter;
import valbevio.com.myapplication.Adapter.HorizontalcolorRecyclerAdapter;
import valbevio.com.myapplication.Adapter.emojiRecyclerAdapter;
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.R;
import valbevio.com.myapplication.Utils.MultiTouchListener;

/**
 * Receives clicks for the tool buttons and the position callbacks from the font, colour and emoji
 * adapters, which are all given this activity.
 */
public class ActivityQuotes extends AppCompatActivity implements View.OnClickListener,HorizontalRecyclerAdapter.AdapterCallback,HorizontalcolorRecyclerAdapter.AdapterCallback,emojiRecyclerAdapter.AdapterCallback {

    @BindView(R.id.LlBanner)
    LinearLayout LlBanner;
    @BindView(R.id.Imgback)
    ImageView Imgback;
    @BindView(R.id.Edtquotes)
    EditText Edtquotes;
    @BindView(R.id.ImgColor)
    ImageView ImgColor;
    @BindView(R.id.ImgText)
    ImageView ImgText;
    @BindView(R.id.Imgfont)
    ImageView Imgfont;
    @BindView(R.id.Rvcolorlist)
    RecyclerView Rvcolorlist;
    @BindView(R.id.Rlcolor)
    RelativeLayout Rlcolor;
    @BindView(R.id.imgcolorclose)
    ImageView imgcolorclose;
    @BindView(R.id.imgclose)
    ImageView imgclose;
    @BindView(R.id.Rlfont)
    RelativeLayout Rlfont;
    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;
    @BindView(R.id.Rvbackground)
    RelativeLayout Rvbackground;
    @BindView(R.id.imgsticker)
    ImageView imgsticker;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.Rlsticker)
    RelativeLayout Rlsticker;
    @BindView(R.id.Rvsticker)
    RecyclerView Rvsticker;
    @BindView(R.id.imgdone)
    ImageView imgdone;
    @BindView(R.id.Imgsave)
    ImageView imgsave;
    /**
     * Taken from loadpopup in onCreate and handed to the colour adapter, so a position from
     * oncolorCallback indexes the same array.
     */
    int[] COLORS;
    String[] fontpath;
    int[] emoji;
    /**
     * True only in typing mode, where the cursor is shown and the drag listener is removed. False
     * means the text box is moved by touch.
     */
    boolean isenable = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        // Must run before any bound field is used, because ActivityQuotes_ViewBinding assigns all
        // of them here.
        ButterKnife.bind(this);
        loadpopup.getInstance();
        COLORS = loadpopup.COLORS;
        fontpath = loadpopup.getInstance().fontpath;
        emoji= loadpopup.getInstance().emoji;
        Edtquotes.setText(getIntent().getStringExtra("text"));
        // The screen starts in drag mode with the cursor hidden, which matches isenable being
        // false.
        Edtquotes.setOnTouchListener(new MultiTouchListener());
        Edtquotes.setCursorVisible(false);
        isenable = false;
        // Both steps use bound views and the arrays read above, so they must come after bind and
        // the loadpopup reads.
        setads();
        setUI();
    }
    @OnClick(R.id.Imgback)
    void callonback(){
        onBackPressed();

    }
    /**
     * Builds the banner in code and fills LlBanner with it, so the layout only provides the
     * container.
     */
    void setads() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adView.loadAd(adRequest);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LlBanner.addView(adView, params);
    }
    void setUI() {
        ImgColor.setOnClickListener(this);
        ImgText.setOnClickListener(this);
        Imgfont.setOnClickListener(this);
        imgclose.setOnClickListener(this);
        imgsticker.setOnClickListener(this);
        imgcolorclose.setOnClickListener(this);
        imgdone.setOnClickListener(this);
        imgsave.setOnClickListener(this);
        // All three lists scroll horizontally and have a fixed size. Each adapter is given this
        // activity as its callback.
        RvFontlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RvFontlist.setHasFixedSize(true);
        RvFontlist.setAdapter(new HorizontalRecyclerAdapter(this, fontpath,"ABC"));

        Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        Rvcolorlist.setAdapter(new HorizontalcolorRecyclerAdapter(this, COLORS));

        Rvsticker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvsticker.setHasFixedSize(true);
        Rvsticker.setAdapter(new emojiRecyclerAdapter(this,emoji));

    }



    @Override
    public void onFontCallback(int pos) {
        // Loads the typeface from the app assets on each pick, using fontpath[pos] as the asset
        // path.
        Edtquotes.setTypeface(Typeface.createFromAsset(getAssets(), fontpath[pos]));
    }

    @Override
    public void oncolorCallback(int pos) {
        // Rvbackground is also the view that Imgsave captures, so the chosen colour ends up in the
        // saved image.
        Rvbackground.setBackgroundColor(COLORS[pos]);
    }
    @Override
    public void onClick(View v) {
        // Visibility is read before hideview because hideview sets every panel to GONE. Without
        // it, toggling could never close a panel. For example, with the colour panel open, tapping
        // ImgColor sees colorshown as true, hideview hides the panel, and the branch leaves it
        // GONE.
        boolean colorshown = Rlcolor.getVisibility() == View.VISIBLE, fontshown = Rlfont.getVisibility() == View.VISIBLE;
        hideview();
        switch (v.getId()) {

            // The colour, font, sticker and colour-close actions all switch back to drag mode
            // before changing panels.
            case R.id.ImgColor:
                Edtquotes.setOnTouchListener(new MultiTouchListener());
                Edtquotes.setCursorVisible(false);
                isenable = false;
                if (colorshown) {
                    Rlcolor.setVisibility(View.GONE);
                } else {
                    Rlcolor.setVisibility(View.VISIBLE);
                    imgdone.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ImgText:
                // Turns on typing: shows the cursor, asks for the soft keyboard, removes the drag
                // listener so touches reach the EditText, and puts the caret after the last
                // character. A second tap switches back to drag mode.
                if (!isenable) {
                    isenable = true;
                    Edtquotes.setCursorVisible(true);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(Edtquotes, InputMethodManager.SHOW_IMPLICIT);
                    Edtquotes.setOnTouchListener(null);
                    Edtquotes.setSelection(Edtquotes.getText().length());
                }
                else {
                    Edtquotes.setOnTouchListener(new MultiTouchListener());
                    Edtquotes.setCursorVisible(false);
                    isenable = false;
                }
                break;
            case R.id.Imgfont:
                Edtquotes.setOnTouchListener(new MultiTouchListener());
                Edtquotes.setCursorVisible(false);
                isenable = false;
                if(fontshown) {
                    Rlfont.setVisibility(View.GONE);
                }
                else {
                    imgdone.setVisibility(View.VISIBLE);
                    Rlfont.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.Imgsave:
                // Snapshot the edited area and hand it to the download screen
                stickerView.setLocked(true);
                Rvbackground.setDrawingCacheEnabled(true);
                // createBitmap copies the cached image, so the bitmap still holds the pixels after
                // the cache is turned off.
                Bitmap b = Bitmap.createBitmap(Rvbackground.getDrawingCache());
                // The bitmap is stored on the singleton before the next activity starts, not sent
                // through the Intent.
                loadpopup.getInstance().bitmap=b;
                // The drawing cache is turned off one second later on this thread's looper, not
                // right away.
                Handler handler =  new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        Rvbackground.setDrawingCacheEnabled(false);
                    }
                }, 1000);
                Intent i = new Intent(this,ActivityQuotesdownload.class);
                startActivity(i);
                break;
            // Because hideview has already run, this close button only leaves the font panel
            // hidden.
            case R.id.imgclose:
                Rlfont.setVisibility(View.GONE);
                break;
            case R.id.imgcolorclose:
                Edtquotes.setOnTouchListener(new MultiTouchListener());
                Edtquotes.setCursorVisible(false);
                isenable = false;
                Rlcolor.setVisibility(View.GONE);
                break;
            case R.id.imgsticker:
                Edtquotes.setOnTouchListener(new MultiTouchListener());
                Edtquotes.setCursorVisible(false);
                isenable = false;
                // Unlike colour and font, the sticker button has no toggle, so every tap opens the
                // panel.
                Rlsticker.setVisibility(View.VISIBLE);
                imgdone.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes any open panel first and leaves the screen only when none is open. Either
        // way the key is consumed by returning true.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (Rlsticker.getVisibility() == View.VISIBLE || Rlfont.getVisibility() == View.VISIBLE || Rlcolor.getVisibility() == View.VISIBLE )
                hideview();
            else
                onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * imgdone is made INVISIBLE rather than GONE, so it keeps its place in the layout while the
     * panels collapse.
     */
    void hideview(){
        Rlfont.setVisibility(View.GONE);
        Rlcolor.setVisibility(View.GONE);
        imgdone.setVisibility(View.INVISIBLE);
        Rlsticker.setVisibility(View.GONE);


    }

    @Override
    public void onemojiCallback(int pos) {
        try {
            // emoji[pos] is used as a drawable resource id. The sticker is added and then every
            // panel is closed.
            Drawable drawable = ContextCompat.getDrawable(this, emoji[pos]);
            stickerView.addSticker(new DrawableSticker(drawable));
            hideview();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Undoes the lock set by the save action when the user returns from the download screen.
        stickerView.setLocked(false);
    }
}
