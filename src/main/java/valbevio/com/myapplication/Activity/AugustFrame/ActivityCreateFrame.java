/*
 * Builds a photo-frame composition screen with four layers: a frame image loaded by Glide into
 * Imgcreate, a user photo from the gallery or camera in Imgpick, stickers on a StickerView, and a
 * caption whose text, font and color are set from slide-up panels. onCreate binds the views and
 * reads the screen size. It then reads the shared color, font-path and sticker-id arrays from the
 * loadpopup singleton, and after that builds the ad, the UI, the frame pager and the sticker
 * handles in that order. A single onClick handler serves every tool button, and it and the back
 * key both use hideview to close the overlay panels. Done renders the Cvscreenshot card to a
 * bitmap and stores it on loadpopup, then opens FilterMainActivity from the interstitial callback.
 */
package valbevio.com.myapplication.Activity.AugustFrame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.landatix.glide.facedetection.transformation.core.GlideFaceDetector;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import io.reactivex.functions.Consumer;

import java.util.Arrays;

import org.dmfs.android.retentionmagic.annotations.Retain;

import valbevio.com.myapplication.Activity.AugustFilter.FilterMainActivity;
import valbevio.com.myapplication.Adapter.FragmentAdapter;
import valbevio.com.myapplication.Adapter.HorizontalRecyclerAdapter;
import valbevio.com.myapplication.Adapter.HorizontalcolorRecyclerAdapter;
import valbevio.com.myapplication.Data.CustomViewPager;
import valbevio.com.myapplication.Data.loadintertialads;
import valbevio.com.myapplication.Data.loadpopup;
import valbevio.com.myapplication.Fragment.FragmentViewImage;
import valbevio.com.myapplication.R;
import valbevio.com.myapplication.Rest.Constants;
import valbevio.com.myapplication.Utils.MultiTouchListener;

public class ActivityCreateFrame extends AppCompatActivity implements View.OnClickListener, HorizontalRecyclerAdapter.AdapterCallback, HorizontalcolorRecyclerAdapter.AdapterCallback {
    @BindView(R.id.pager)
    CustomViewPager mPager;
    @BindView(R.id.LlBanner)
    LinearLayout LlBanner;
    @BindView(R.id.Imgcreate)
    ImageView Imgcreate;
    @BindView(R.id.Imgcamera)
    ImageView Imgcamera;
    @BindView(R.id.Imggallery)
    ImageView Imggallery;
    @BindView(R.id.Imgframe)
    ImageView Imgframe;
    @BindView(R.id.Imgsticker)
    ImageView Imgsticker;
    @BindView(R.id.Imgdone)
    ImageView Imgdone;
    @BindView(R.id.Imgback)
    ImageView Imgback;
    @BindView(R.id.Imgpick)
    ImageView Imgpick;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    /**
     * Not bound by ButterKnife: setUI assigns it with findViewById, so it is null until setUI
     * runs. Done renders this card to a bitmap.
     */
    public CardView Cvscreenshot;
    @BindView(R.id.sticker_list)
    RecyclerView sticker_list;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    /**
     * Drawable resource ids for the sticker strip, read from loadpopup in onCreate. Each tapped id
     * becomes a DrawableSticker.
     */
    int[] stickerlist;
    @BindView(R.id.Scrollview)
    ScrollView Scrollview;
    @BindView(R.id.edtname)
    EditText edtname;
    @BindView(R.id.Tvcustomtext)
    TextView Tvcustomtext;
    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;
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
    /**
     * Asset paths of fonts, indexed by the position that onFontCallback receives.
     */
    String fontpath[];
    @BindView(R.id.Rlfont)
    RelativeLayout Rlfont;
    FragmentViewImage.Callback callback;
    /**
     * Display size in pixels, filled in onCreate and read only by the 1080x2030 card-width check
     * in setUI.
     */
    int height, width;
    @Retain(classNS = "DemoActivity", permanent = true)
    private String mSelectedPalette = null;
    /**
     * Becomes true once a gallery or camera image arrives. While it is false, Done shows a popup
     * instead of exporting.
     */
    boolean ispick = false;
    /**
     * Color ints, indexed by the position that oncolorCallback receives.
     */
    int[] COLORS;
    /**
     * Created in setads. onDestroy calls destroy on it, so it relies on onCreate having run
     * setads.
     */
    AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityframelist);
        ButterKnife.bind(this);
        // Initialises the Glide face-detection library with this context before any image is
        // loaded.
        GlideFaceDetector.initialize(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        height = displayMetrics.heightPixels;
        width = displayMetrics.widthPixels;
        // getInstance is called before the static COLORS array is read, and fonts and stickers
        // come from the same instance. The adapters built in setUI use all three arrays, so these
        // reads must come before setUI.
        loadpopup.getInstance();
        COLORS = loadpopup.COLORS;
        fontpath = loadpopup.getInstance().fontpath;
        stickerlist = loadpopup.getInstance().emoji;
        setads();
        setUI();
        setViewPager();
        setstickerview();
    }

    void setUI() {
        try {
            // The "position" extra (default 0) indexes Constants.framelist. Any exception, such as
            // an index out of range, is only printed, and the frame stays empty.
            setImg(Constants.framelist.get(getIntent().getIntExtra("position", 0)).getImgurl());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Cvscreenshot = findViewById(R.id.Cvscreenshot);
        // Touches on the picked photo, and below on the caption, are handled by
        // MultiTouchListener.
        Imgpick.setOnTouchListener(new MultiTouchListener());
        Imgcamera.setOnClickListener(this);
        Imggallery.setOnClickListener(this);
        Imgframe.setOnClickListener(this);
        Imgsticker.setOnClickListener(this);
        Imgdone.setOnClickListener(this);
        imgclose.setOnClickListener(this);
        imgcolorclose.setOnClickListener(this);
        TvTitle.setText("Create 26 January Frame");
        // Narrower frame card on 1080x2030 screens
        if (height == 2030 && width == 1080) {
            Cvscreenshot.getLayoutParams().width = 900;
        }
        Tvcustomtext.setText("Your Text Here");
        Tvcustomtext.setOnTouchListener(new MultiTouchListener());
        edtname.setText("Your Text Here");
        ImgColor.setOnClickListener(this);
        ImgText.setOnClickListener(this);
        Imgfont.setOnClickListener(this);
        // Each edit is copied into the caption at once, so the caption always mirrors the text
        // field.
        edtname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Tvcustomtext.setText(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        RvFontlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RvFontlist.setHasFixedSize(true);
        // The font adapter is given the caption's text as it is when built. onClick rebuilds it
        // for Imgfont so later edits reach it.
        HorizontalRecyclerAdapter mAdapter = new HorizontalRecyclerAdapter(this, fontpath, Tvcustomtext.getText().toString());
        RvFontlist.setAdapter(mAdapter);

        sticker_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sticker_list.setHasFixedSize(true);
        // One row per sticker id. A tap adds that sticker and hides the strip.
        SnapRecyclerAdapter snapRecyclerAdapter = new SnapRecyclerAdapter(this, stickerlist);
        sticker_list.setAdapter(snapRecyclerAdapter);

        Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        HorizontalcolorRecyclerAdapter horizontalcolorRecyclerAdapter = new HorizontalcolorRecyclerAdapter(this, COLORS);
        Rvcolorlist.setAdapter(horizontalcolorRecyclerAdapter);
    }

    @Override
    public void onFontCallback(int pos) {
        // A Typeface is loaded from assets on every call. pos must be a valid index into fontpath,
        // or the array access throws.
        Tvcustomtext.setTypeface(Typeface.createFromAsset(getAssets(), fontpath[pos]));
    }

    @Override
    public void oncolorCallback(int pos) {
        // Like onFontCallback, this indexes the array directly, so pos must be below
        // COLORS.length.
        Tvcustomtext.setTextColor(COLORS[pos]);
    }

    /**
     * Adapter over drawable ids. Each bound row shows its drawable, and its click handler adds
     * that drawable to stickerView as a new DrawableSticker.
     */
    public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapRecyclerAdapter.ReyclerViewHolder> {
        private int[] items;
        private LayoutInflater layoutInflater;

        public SnapRecyclerAdapter(Context context, int[] stickerIds) {
            this.layoutInflater = LayoutInflater.from(context);
            this.items = stickerIds;
        }

        @Override
        public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View mItemView = layoutInflater.inflate(R.layout.stickerlistitem, parent, false);
            return new ReyclerViewHolder(mItemView);
        }

        @Override
        public void onBindViewHolder(ReyclerViewHolder holder, final int position) {
            if (position == 0) {
                holder.Imgsticker.setImageResource(items[position]);
            } else {
                holder.Imgsticker.setImageResource(items[position]);
            }
            holder.Imgsticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, so the click adds whichever id
                    // that row was showing.
                    Drawable drawable = ContextCompat.getDrawable(ActivityCreateFrame.this, items[position]);
                    stickerView.addSticker(new DrawableSticker(drawable));
                    sticker_list.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        class ReyclerViewHolder extends RecyclerView.ViewHolder {
            private ImageView Imgsticker;

            private ReyclerViewHolder(View itemView) {
                super(itemView);
                // The sticker image is looked up under the id app_name inside the stickerlistitem
                // layout.
                Imgsticker = itemView.findViewById(R.id.app_name);
            }
        }

    }

    private void setViewPager() {
        // Pager fragments report a tapped frame's URL here. It is loaded into Imgcreate and the
        // pager is hidden, which returns the user to the composition.
        callback = new FragmentViewImage.Callback() {
            @Override
            public void onItemClicked(String url) {
                if (!issingle)
                    issingle = true;
                setImg(url);
                mPager.setVisibility(View.GONE);
            }
        };
        // The pager lists the same Constants.framelist that setUI indexes, and it opens at the
        // same "position" extra, so the page shown matches the frame already loaded.
        mPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), this, Constants.framelist, callback, false));
        mPager.setAnimationEnabled(true);
        mPager.setFadeEnabled(true);
        mPager.setFadeFactor(1f);
        mPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    void setads() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner fills LlBanner in both directions.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LlBanner.addView(adView, params);
    }

    public void setImg(String url) {
        // The old frame is cleared first, so it is not left on screen while Glide fetches the new
        // URL. SOURCE caches the original download on disk.
        Imgcreate.setImageResource(0);
        Imgcreate.setImageDrawable(null);
        GlideDrawableImageViewTarget imageViewTarget = new GlideDrawableImageViewTarget(Imgcreate);
        Glide.with(this).load(url)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageViewTarget);
    }

    @OnClick(R.id.Imgback)
    void callonback() {
        // Uses the activity's normal back handling, not the panel-closing logic in onKeyDown.
        onBackPressed();
    }

    @OnClick(R.id.ImgDone)
    void show(View view) {
        // An empty name shows a popup. Otherwise the text editor closes and the caption is shown,
        // and a visible caption is what unlocks the color and font buttons in onClick.
        if (edtname.getText().toString().equals("")) {
            loadpopup.getInstance().showconnectionpopup(ActivityCreateFrame.this, "Please Enter Name");
        } else {
            Scrollview.setVisibility(View.GONE);
            Tvcustomtext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every click first closes all panels, so at most one panel is open after it. Whether the color
     * and font panels were open is read before that, so their buttons close an open panel.
     */
    @Override
    public void onClick(View v) {
        boolean colorOpen = Rlcolor.getVisibility() == View.VISIBLE, fontOpen = Rlfont.getVisibility() == View.VISIBLE;
        hideview();
        switch (v.getId()) {
            case R.id.ImgText:
                // Opens the text editor. Since hideview ran first, every other panel is now
                // closed.
                Scrollview.setVisibility(View.VISIBLE);
                break;
            case R.id.ImgColor:
                // The color and font panels open only while the caption is visible. Otherwise a
                // toast asks for text first.
                if (Tvcustomtext.getVisibility() == View.VISIBLE) {
                    if (colorOpen) {
                        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.slidedown);
                        Rlcolor.startAnimation(slideDown);
                        // hideview above has already hidden the panel, so the slide-down is not
                        // seen; GONE is set again after 300 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Rlcolor.setVisibility(View.GONE);
                            }
                        }, 300);
                    } else {
                        // The panel is made visible before its animation starts, so the slide-up
                        // can be seen.
                        Rlcolor.setVisibility(View.VISIBLE);
                        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slideup);
                        Rlcolor.startAnimation(slideUp);
                    }
                } else {
                    Toast.makeText(ActivityCreateFrame.this, "Please add text first", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.imgclose:
                // Same delayed hide as the color panel above, here for the font panel's close
                // button.
                Animation fontSlideDown = AnimationUtils.loadAnimation(this, R.anim.slidedown);
                Rlfont.startAnimation(fontSlideDown);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Rlfont.setVisibility(View.GONE);
                    }
                }, 300);
                break;
            case R.id.imgcolorclose:
                Animation colorSlideDown = AnimationUtils.loadAnimation(this, R.anim.slidedown);
                Rlcolor.startAnimation(colorSlideDown);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Rlcolor.setVisibility(View.GONE);
                    }
                }, 300);
                break;
            case R.id.Imgfont:
                if (Tvcustomtext.getVisibility() == View.VISIBLE) {
                    // The adapter is rebuilt on every press so it gets the caption text as it is
                    // now.
                    HorizontalRecyclerAdapter mAdapter = new HorizontalRecyclerAdapter(this, fontpath, Tvcustomtext.getText().toString());
                    RvFontlist.setAdapter(mAdapter);
                    if (fontOpen) {
                        Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.slidedown);
                        Rlfont.startAnimation(slideDown);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Rlfont.setVisibility(View.GONE);
                            }
                        }, 300);
                    } else {
                        Rlfont.setVisibility(View.VISIBLE);
                        Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.slideup);
                        Rlfont.startAnimation(slideUp);
                    }
                } else {
                    Toast.makeText(ActivityCreateFrame.this, "Please add text first", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.Imgdone:
                try {
                    if (ispick) {
                        // Capture the composed frame as a bitmap for the filter screen
                        stickerView.setLocked(true);
                        Cvscreenshot.setDrawingCacheEnabled(true);
                        // The bitmap is copied from the drawing cache. The cache is switched off
                        // again one second later by the posted runnable.
                        Bitmap b = Bitmap.createBitmap(Cvscreenshot.getDrawingCache());
                        loadpopup.getInstance().bitmap = b;
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                Cvscreenshot.setDrawingCacheEnabled(false);
                            }
                        }, 1000);
                        // Navigation happens only inside the callback. The filter screen therefore
                        // opens once the interstitial helper calls back, with the "name" and
                        // "from" extras.
                        loadintertialads.getInstance().loadintertialads(this, new loadintertialads.MyCallback() {
                            @Override
                            public void callbackCall() {
                                Intent i = new Intent(ActivityCreateFrame.this, FilterMainActivity.class);
                                i.putExtra("name", "26 January Frame");
                                i.putExtra("from", "6");
                                startActivity(i);
                            }
                        });
                    } else {
                        loadpopup.getInstance().showconnectionpopup(ActivityCreateFrame.this, "Please add image first.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.Imgframe:
                // Shows the frame pager. Its item callback hides it again after a frame is chosen.
                mPager.setVisibility(View.VISIBLE);
                break;
            case R.id.Imggallery:
                // ispick is set as soon as a gallery URI arrives. If Glide throws, the URI is set
                // on Imgpick directly.
                RxImagePicker.with(ActivityCreateFrame.this).requestImage(Sources.GALLERY).subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        ispick = true;
                        try {
                            Glide.with(ActivityCreateFrame.this).load(uri).into(Imgpick);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Imgpick.setImageURI(uri);
                        }
                    }
                });
                break;
            case R.id.Imgcamera:
                // Same handling as the gallery, for a camera capture.
                RxImagePicker.with(ActivityCreateFrame.this).requestImage(Sources.CAMERA).subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(Uri uri) throws Exception {
                        ispick = true;
                        try {
                            Glide.with(ActivityCreateFrame.this).load(uri).into(Imgpick);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Imgpick.setImageURI(uri);
                        }
                    }
                });
                break;
            case R.id.Imgsticker:
                sticker_list.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Set to true by the pager callback when a frame is tapped.
     */
    boolean issingle = false;

    /**
     * Back first closes any open panel and leaves the screen only when none is open. Back is
     * consumed here; other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mPager.getVisibility() == View.VISIBLE || sticker_list.getVisibility() == View.VISIBLE || Scrollview.getVisibility() == View.VISIBLE || Rlfont.getVisibility() == View.VISIBLE || Rlcolor.getVisibility() == View.VISIBLE) {
                hideview();
            } else {
                onBackPressed();
            }
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    void hideview() {
        // Hides all five overlays: pager, sticker strip, text editor, font panel and color panel.
        // The caption, photo and stickers are left as they are.
        mPager.setVisibility(View.GONE);
        sticker_list.setVisibility(View.GONE);
        Scrollview.setVisibility(View.GONE);
        Rlfont.setVisibility(View.GONE);
        Rlcolor.setVisibility(View.GONE);
    }

    public void setstickerview() {
        // Three handles are set on the stickers: delete at the top-left, scale at the bottom-right
        // and horizontal flip at the top-right.
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp),
                BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(
                ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
                BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
        // A fully transparent background lets the frame and photo under the stickers show through
        // in the captured card.
        stickerView.setBackgroundColor(Color.parseColor("#00000000"));
        stickerView.setLocked(false);
        stickerView.setConstrained(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Undoes the lock set by Done, so the stickers can be edited again after returning.
        stickerView.setLocked(false);
    }

    @Override
    protected void onDestroy() {
        // The banner is destroyed before the activity's own teardown.
        adView.destroy();
        super.onDestroy();
    }
}
