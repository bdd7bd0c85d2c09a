// Stand-in for the StickerView library (com.xiaopo.flying.sticker): a FrameLayout that draws its
// stickers on top of its children in its own draw pass (so a drawing-cache capture of a parent
// contains them). Touching a sticker selects it and drags it; the selected sticker shows a border
// and the icons at its corners, and touching an icon runs the icon's event. Locked = no touch
// handling and no selection drawing. Constrained = stickers are kept inside the view.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float iconRadius;
    private final float minStickerSize;

    private Sticker current;
    private BitmapStickerIcon touchedIcon;
    private boolean dragging;
    private boolean locked;
    private boolean constrained;

    private final Matrix downMatrix = new Matrix();
    private PointF downCenter = new PointF();
    private float downX, downY, lastX, lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 12 * density;
        minStickerSize = 16 * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
        iconPaint.setColor(Color.argb(160, 0, 0, 0));
        iconPaint.setStyle(Paint.Style.FILL);
    }

    public void addSticker(Sticker sticker) {
        if (sticker == null) {
            return;
        }
        stickers.add(sticker);
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        }
        current = sticker;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        if (locked) {
            touchedIcon = null;
            dragging = false;
        }
        invalidate();
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        if (icons != null) {
            this.icons.addAll(icons);
        }
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
        if (constrained) {
            for (Sticker s : stickers) {
                if (s.placed) {
                    constrain(s);
                }
            }
        }
        invalidate();
    }

    // ---- hooks used by the icon events (same package) ----

    void removeCurrentSticker() {
        if (current != null) {
            stickers.remove(current);
            current = null;
            touchedIcon = null;
            invalidate();
        }
    }

    void flipCurrentSticker() {
        if (current != null) {
            current.flipped = !current.flipped;
            invalidate();
        }
    }

    /** Scales the selected sticker by how far the finger is from its centre compared with the touch-down. */
    void zoomCurrentSticker(MotionEvent event) {
        // This only scales the sticker and never rotates it in this stub. The library's zoom
        // handling also turns the sticker with the finger.
        if (current == null) {
            return;
        }
        float oldDist = distance(downCenter.x, downCenter.y, downX, downY);
        float newDist = distance(downCenter.x, downCenter.y, event.getX(), event.getY());
        if (oldDist < 1f) {
            return;
        }
        float scale = newDist / oldDist;
        Matrix m = new Matrix(downMatrix);
        m.postScale(scale, scale, downCenter.x, downCenter.y);
        RectF r = new RectF(0, 0, current.getWidth(), current.getHeight());
        m.mapRect(r);
        if (Math.min(r.width(), r.height()) < minStickerSize) {
            return;
        }
        current.matrix.set(m);
        if (constrained) {
            constrain(current);
        }
        invalidate();
    }

    // ---- drawing ----

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) {
            if (!s.placed && getWidth() > 0 && getHeight() > 0) {
                place(s);
            }
            s.draw(canvas);
        }
        if (!locked && current != null) {
            float[] p = current.corners();
            for (int i = 0; i < 4; i++) {
                int j = (i + 1) % 4;
                canvas.drawLine(p[2 * i], p[2 * i + 1], p[2 * j], p[2 * j + 1], borderPaint);
            }
            for (BitmapStickerIcon icon : icons) {
                PointF c = iconCenter(icon, p);
                canvas.drawCircle(c.x, c.y, iconRadius, iconPaint);
                if (icon.drawable != null) {
                    int half = (int) (iconRadius * 0.75f);
                    icon.drawable.setBounds((int) c.x - half, (int) c.y - half, (int) c.x + half, (int) c.y + half);
                    icon.drawable.draw(canvas);
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        for (Sticker s : stickers) {
            if (!s.placed) {
                place(s);
            } else if (constrained) {
                constrain(s);
            }
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked || ev.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        return findIcon(ev.getX(), ev.getY()) != null || findSticker(ev.getX(), ev.getY()) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked) {
            return super.onTouchEvent(ev);
        }
        float x = ev.getX();
        float y = ev.getY();
        // Only the first pointer's coordinates are used, so a second finger neither pinch-zooms
        // nor rotates the selected sticker in this stub. The library handles two-finger zoom and
        // rotation.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                touchedIcon = findIcon(x, y);
                if (touchedIcon != null) {
                    downMatrix.set(current.matrix);
                    downCenter = current.center();
                    if (touchedIcon.iconEvent != null) {
                        touchedIcon.iconEvent.onActionDown(this, ev);
                    }
                    return true;
                }
                Sticker hit = findSticker(x, y);
                current = hit;
                invalidate();
                if (hit == null) {
                    return false;
                }
                stickers.remove(hit);
                stickers.add(hit); // bring to front
                dragging = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    if (touchedIcon.iconEvent != null) {
                        touchedIcon.iconEvent.onActionMove(this, ev);
                    }
                } else if (dragging && current != null) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                    if (constrained) {
                        constrain(current);
                    }
                    invalidate();
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null && touchedIcon.iconEvent != null) {
                    touchedIcon.iconEvent.onActionUp(this, ev);
                }
                touchedIcon = null;
                dragging = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                touchedIcon = null;
                dragging = false;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    // ---- helpers ----

    private BitmapStickerIcon findIcon(float x, float y) {
        if (current == null || icons.isEmpty()) {
            return null;
        }
        float[] p = current.corners();
        float reach = iconRadius * 1.5f;
        for (BitmapStickerIcon icon : icons) {
            PointF c = iconCenter(icon, p);
            if (distance(c.x, c.y, x, y) <= reach) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker s = stickers.get(i);
            if (s.contains(x, y)) {
                return s;
            }
        }
        return null;
    }

    private static PointF iconCenter(BitmapStickerIcon icon, float[] corners) {
        int i;
        switch (icon.gravity) {
            case BitmapStickerIcon.RIGHT_TOP:
                i = 1;
                break;
            case BitmapStickerIcon.RIGHT_BOTOM:
                i = 2;
                break;
            case BitmapStickerIcon.LEFT_TOP:
            default:
                i = 0;
                break;
        }
        return new PointF(corners[2 * i], corners[2 * i + 1]);
    }

    /** Centres a new sticker in the view, shrunk to at most half the view's size. */
    private void place(Sticker s) {
        float vw = getWidth();
        float vh = getHeight();
        float scale = Math.min(1f, Math.min(vw / 2f / s.getWidth(), vh / 2f / s.getHeight()));
        s.matrix.setScale(scale, scale);
        s.matrix.postTranslate((vw - s.getWidth() * scale) / 2f, (vh - s.getHeight() * scale) / 2f);
        s.placed = true;
    }

    /** Shrinks the sticker if it is larger than the view, then shifts it back inside. */
    private void constrain(Sticker s) {
        float vw = getWidth();
        float vh = getHeight();
        if (vw <= 0 || vh <= 0) {
            return;
        }
        RectF b = s.bounds();
        if (b.width() > vw || b.height() > vh) {
            float f = Math.min(vw / b.width(), vh / b.height());
            s.matrix.postScale(f, f, b.centerX(), b.centerY());
            b = s.bounds();
        }
        float dx = b.left < 0 ? -b.left : (b.right > vw ? vw - b.right : 0);
        float dy = b.top < 0 ? -b.top : (b.bottom > vh ? vh - b.bottom : 0);
        if (dx != 0 || dy != 0) {
            s.matrix.postTranslate(dx, dy);
        }
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
