/*
 * Holds the ButterKnife view binding for ActivityCreateFrame. The constructor finds each view in
 * the source hierarchy, casts it to its field's type and assigns it, and it wires the callonback
 * and show methods to debouncing click listeners. ButterKnife.bind in onCreate creates it, so the
 * bound fields are set only after that call. unbind nulls every field and detaches both listeners,
 * and it may run only once.
 */
package valbevio.com.myapplication.Activity.AugustFrame;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiaopo.flying.sticker.StickerView;

import valbevio.com.myapplication.Data.CustomViewPager;
import valbevio.com.myapplication.R;

public class ActivityCreateFrame_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private ActivityCreateFrame target;

    /**
     * Kept only so unbind can remove the click listener it was given.
     */
    private View imgbackView;

    /**
     * Same role for the view wired to show.
     */
    private View imgDoneView;

    public ActivityCreateFrame_ViewBinding(final ActivityCreateFrame target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view is of the wrong type, and
        // the message names the field.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", CustomViewPager.class);
        target.LlBanner = Utils.findRequiredViewAsType(source, R.id.LlBanner, "field 'LlBanner'", LinearLayout.class);
        target.Imgcreate = Utils.findRequiredViewAsType(source, R.id.Imgcreate, "field 'Imgcreate'", ImageView.class);
        target.Imgcamera = Utils.findRequiredViewAsType(source, R.id.Imgcamera, "field 'Imgcamera'", ImageView.class);
        target.Imggallery = Utils.findRequiredViewAsType(source, R.id.Imggallery, "field 'Imggallery'", ImageView.class);
        target.Imgframe = Utils.findRequiredViewAsType(source, R.id.Imgframe, "field 'Imgframe'", ImageView.class);
        target.Imgsticker = Utils.findRequiredViewAsType(source, R.id.Imgsticker, "field 'Imgsticker'", ImageView.class);
        target.Imgdone = Utils.findRequiredViewAsType(source, R.id.Imgdone, "field 'Imgdone'", ImageView.class);
        // Imgback is looked up once and serves both uses: it fills the field and it receives the
        // listener that calls callonback.
        view = Utils.findRequiredView(source, R.id.Imgback, "field 'Imgback' and method 'callonback'");
        target.Imgback = Utils.castView(view, R.id.Imgback, "field 'Imgback'", ImageView.class);
        imgbackView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still being handled, and then calls callonback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callonback();
            }
        });
        target.Imgpick = Utils.findRequiredViewAsType(source, R.id.Imgpick, "field 'Imgpick'", ImageView.class);
        target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
        target.sticker_list = Utils.findRequiredViewAsType(source, R.id.sticker_list, "field 'sticker_list'", RecyclerView.class);
        target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
        target.Scrollview = Utils.findRequiredViewAsType(source, R.id.Scrollview, "field 'Scrollview'", ScrollView.class);
        target.edtname = Utils.findRequiredViewAsType(source, R.id.edtname, "field 'edtname'", EditText.class);
        target.Tvcustomtext = Utils.findRequiredViewAsType(source, R.id.Tvcustomtext, "field 'Tvcustomtext'", TextView.class);
        target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
        target.ImgColor = Utils.findRequiredViewAsType(source, R.id.ImgColor, "field 'ImgColor'", ImageView.class);
        target.ImgText = Utils.findRequiredViewAsType(source, R.id.ImgText, "field 'ImgText'", ImageView.class);
        target.Imgfont = Utils.findRequiredViewAsType(source, R.id.Imgfont, "field 'Imgfont'", ImageView.class);
        target.Rvcolorlist = Utils.findRequiredViewAsType(source, R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
        target.Rlcolor = Utils.findRequiredViewAsType(source, R.id.Rlcolor, "field 'Rlcolor'", RelativeLayout.class);
        target.imgcolorclose = Utils.findRequiredViewAsType(source, R.id.imgcolorclose, "field 'imgcolorclose'", ImageView.class);
        target.imgclose = Utils.findRequiredViewAsType(source, R.id.imgclose, "field 'imgclose'", ImageView.class);
        target.Rlfont = Utils.findRequiredViewAsType(source, R.id.Rlfont, "field 'Rlfont'", RelativeLayout.class);
        // R.id.ImgDone binds only a method, with no field. The clicked view is passed on to show
        // as p0.
        view = Utils.findRequiredView(source, R.id.ImgDone, "method 'show'");
        imgDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.show(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivityCreateFrame target = this.target;
        // Unbinding twice throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the activity's references to the views.
        target.mPager = null;
        target.LlBanner = null;
        target.Imgcreate = null;
        target.Imgcamera = null;
        target.Imggallery = null;
        target.Imgframe = null;
        target.Imgsticker = null;
        target.Imgdone = null;
        target.Imgback = null;
        target.Imgpick = null;
        target.TvTitle = null;
        target.sticker_list = null;
        target.stickerView = null;
        target.Scrollview = null;
        target.edtname = null;
        target.Tvcustomtext = null;
        target.RvFontlist = null;
        target.ImgColor = null;
        target.ImgText = null;
        target.Imgfont = null;
        target.Rvcolorlist = null;
        target.Rlcolor = null;
        target.imgcolorclose = null;
        target.imgclose = null;
        target.Rlfont = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the activity.
        imgbackView.setOnClickListener(null);
        imgbackView = null;

        imgDoneView.setOnClickListener(null);
        imgDoneView = null;
    }
}
