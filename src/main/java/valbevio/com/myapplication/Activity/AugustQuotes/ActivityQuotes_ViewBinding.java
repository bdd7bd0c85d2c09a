/*
 * Fills ActivityQuotes' 19 view fields from the inflated layout, and unbind sets them all back to
 * null. Only Imgback gets a click listener here, which forwards to callonback. The other buttons
 * get their listeners from ActivityQuotes.setUI, which runs after ButterKnife.bind, so this
 * constructor must finish before that method runs.
 */
package valbevio.com.myapplication.Activity.AugustQuotes;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xiaopo.flying.sticker.StickerView;

import valbevio.com.myapplication.R;

public class ActivityQuotes_ViewBinding implements Unbinder {
  private ActivityQuotes target;

  /**
   * Kept only so unbind can remove the Imgback listener after the field itself is cleared.
   */
  private View imgbackView;

  /**
   * Every lookup is required, so a missing id stops binding with an exception that names the
   * field.
   */
  public ActivityQuotes_ViewBinding(final ActivityQuotes target, View source) {
    this.target = target;

    View view;
    target.LlBanner = Utils.findRequiredViewAsType(source, R.id.LlBanner, "field 'LlBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Imgback, "field 'Imgback' and method 'callonback'");
    target.Imgback = Utils.castView(view, R.id.Imgback, "field 'Imgback'", ImageView.class);
    imgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
    // The remaining views are plain field bindings with no listener attached here.
    target.Edtquotes = Utils.findRequiredViewAsType(source, R.id.Edtquotes, "field 'Edtquotes'", EditText.class);
    target.ImgColor = Utils.findRequiredViewAsType(source, R.id.ImgColor, "field 'ImgColor'", ImageView.class);
    target.ImgText = Utils.findRequiredViewAsType(source, R.id.ImgText, "field 'ImgText'", ImageView.class);
    target.Imgfont = Utils.findRequiredViewAsType(source, R.id.Imgfont, "field 'Imgfont'", ImageView.class);
    target.Rvcolorlist = Utils.findRequiredViewAsType(source, R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
    target.Rlcolor = Utils.findRequiredViewAsType(source, R.id.Rlcolor, "field 'Rlcolor'", RelativeLayout.class);
    target.imgcolorclose = Utils.findRequiredViewAsType(source, R.id.imgcolorclose, "field 'imgcolorclose'", ImageView.class);
    target.imgclose = Utils.findRequiredViewAsType(source, R.id.imgclose, "field 'imgclose'", ImageView.class);
    target.Rlfont = Utils.findRequiredViewAsType(source, R.id.Rlfont, "field 'Rlfont'", RelativeLayout.class);
    target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
    target.Rvbackground = Utils.findRequiredViewAsType(source, R.id.Rvbackground, "field 'Rvbackground'", RelativeLayout.class);
    target.imgsticker = Utils.findRequiredViewAsType(source, R.id.imgsticker, "field 'imgsticker'", ImageView.class);
    // The layout id sticker_view fills the stickerView field.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.Rlsticker = Utils.findRequiredViewAsType(source, R.id.Rlsticker, "field 'Rlsticker'", RelativeLayout.class);
    target.Rvsticker = Utils.findRequiredViewAsType(source, R.id.Rvsticker, "field 'Rvsticker'", RecyclerView.class);
    target.imgdone = Utils.findRequiredViewAsType(source, R.id.imgdone, "field 'imgdone'", ImageView.class);
    // The id Imgsave fills the lowercase imgsave field, which onClick matches by R.id.Imgsave.
    target.imgsave = Utils.findRequiredViewAsType(source, R.id.Imgsave, "field 'imgsave'", ImageView.class);
  }

  /**
   * A second call throws, because target is read and set to null first.
   */
  @Override
  public void unbind() {
    ActivityQuotes target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LlBanner = null;
    target.Imgback = null;
    target.Edtquotes = null;
    target.ImgColor = null;
    target.ImgText = null;
    target.Imgfont = null;
    target.Rvcolorlist = null;
    target.Rlcolor = null;
    target.imgcolorclose = null;
    target.imgclose = null;
    target.Rlfont = null;
    target.RvFontlist = null;
    target.Rvbackground = null;
    target.imgsticker = null;
    target.stickerView = null;
    target.Rlsticker = null;
    target.Rvsticker = null;
    target.imgdone = null;
    target.imgsave = null;

    // Only the Imgback listener set in this class is removed. Listeners added in setUI stay on
    // their views.
    imgbackView.setOnClickListener(null);
    imgbackView = null;
  }
}
