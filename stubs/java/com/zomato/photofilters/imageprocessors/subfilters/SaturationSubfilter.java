// Stand-in for the AndroidPhotoFilters library (com.zomato.photofilters): moves each pixel between
// its grey value (luma 0.299 R + 0.587 G + 0.114 B) and its colour: level 0 = grey, 1 = unchanged,
// above 1 = more saturated (clamped).
package com.zomato.photofilters.imageprocessors.subfilters;

public class SaturationSubfilter extends PixelSubFilter {
    private final float level;

    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    int mapPixel(int a, int r, int g, int b) {
        float grey = 0.299f * r + 0.587f * g + 0.114f * b;
        return argb(a, clamp(grey + (r - grey) * level), clamp(grey + (g - grey) * level),
                clamp(grey + (b - grey) * level));
    }
}
