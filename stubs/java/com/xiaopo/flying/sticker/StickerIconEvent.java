// Stand-in for the StickerView library (com.xiaopo.flying.sticker): what a corner icon does while
// it is touched. The StickerView calls these for the icon under the finger; each does nothing
// unless an event overrides it.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface StickerIconEvent {
    default void onActionDown(StickerView view, MotionEvent event) {
    }

    default void onActionMove(StickerView view, MotionEvent event) {
    }

    default void onActionUp(StickerView view, MotionEvent event) {
    }
}
