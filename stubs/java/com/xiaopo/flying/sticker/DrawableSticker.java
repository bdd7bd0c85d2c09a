// Stand-in for the StickerView library (com.xiaopo.flying.sticker): a sticker showing a Drawable
// at the drawable's intrinsic size (100 x 100 px when the drawable has none).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    private static final int FALLBACK_SIZE = 100;

    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        int w = drawable == null ? -1 : drawable.getIntrinsicWidth();
        return w > 0 ? w : FALLBACK_SIZE;
    }

    @Override
    public int getHeight() {
        int h = drawable == null ? -1 : drawable.getIntrinsicHeight();
        return h > 0 ? h : FALLBACK_SIZE;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        if (drawable != null) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            drawable.draw(canvas);
        }
    }
}
