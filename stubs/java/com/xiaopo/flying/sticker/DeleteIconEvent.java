// Stand-in for the StickerView library (com.xiaopo.flying.sticker): icon event that removes the
// selected sticker when the icon is released.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
