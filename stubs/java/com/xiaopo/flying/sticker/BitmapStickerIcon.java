// Stand-in for the StickerView library (com.xiaopo.flying.sticker): a control icon drawn at one
// corner of the selected sticker; touching it runs its StickerIconEvent.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    /** Right-bottom corner (the spelling is the one the app uses). */
    public static final int RIGHT_BOTOM = 2;

    final Drawable drawable;
    final int gravity;
    StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }
}
