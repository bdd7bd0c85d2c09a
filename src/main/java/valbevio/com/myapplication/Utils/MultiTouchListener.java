/*
 * Keeps the last raw touch point and, for pinches, the span and scale taken when the second finger
 * landed. One-finger moves add the raw delta to the translation, and two-finger moves scale by the
 * span ratio.
 */
package valbevio.com.myapplication.Utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the touched view with one finger and scales it with two. Consumes every touch.
 */
public class MultiTouchListener implements View.OnTouchListener {
    float lastX, lastY, startDistance, startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN has no case, but it still records lastX and lastY below, so the first move's
        // delta starts from the press point.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // Skips scaling when the start span was zero, which would divide by zero.
                    if (startDistance > 0) {
                        // For example, fingers 200 px apart at scale 1 that spread to 300 px give
                        // 1 x 300 / 200 = 1.5.
                        float scale = startScale * distance(event) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                } else {
                    // Raw screen coordinates are used because view-relative ones would shift as
                    // the view itself moves.
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                }
                break;
        }
        // The drag restarts from wherever the remaining finger is.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }

    static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
