// Stand-in for the AndroidPhotoFilters library (com.zomato.photofilters): scales each of red,
// green and blue around the mid value 128 by the contrast factor (1 = unchanged), clamped.
package com.zomato.photofilters.imageprocessors.subfilters;

public class ContrastSubFilter extends PixelSubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    int mapPixel(int a, int r, int g, int b) {
        return argb(a, clamp((r - 128) * contrast + 128), clamp((g - 128) * contrast + 128),
                clamp((b - 128) * contrast + 128));
    }
}
