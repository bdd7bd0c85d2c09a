/*
 * The fade switch and factor are fields that the transformer reads on every frame, so changing
 * them needs no new transformer.
 */
package valbevio.com.myapplication.Data;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager whose page transition, when enabled, fades the pages leaving and entering by the
 * fade factor.
 */
public class CustomViewPager extends ViewPager {
    boolean fadeEnabled;
    float fadeFactor = 1f;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimationEnabled(boolean enabled) {
        // null removes the transformer and its fade.
        setPageTransformer(false, enabled ? new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Alpha is 1 - |position| x fadeFactor, floored at 0. With factor 1, a page at 0.5
                // shows at 0.5. With factor 2, a page at 0.75 gives -0.5, which is clamped to 0.
                page.setAlpha(fadeEnabled ? Math.max(0f, 1f - Math.abs(position) * fadeFactor) : 1f);
            }
        } : null);
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        this.fadeEnabled = fadeEnabled;
    }

    public void setFadeFactor(float fadeFactor) {
        this.fadeFactor = fadeFactor;
    }
}
