// Stand-in for the StickerView library (com.xiaopo.flying.sticker): icon event that mirrors the
// selected sticker left-to-right when the icon is released.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
