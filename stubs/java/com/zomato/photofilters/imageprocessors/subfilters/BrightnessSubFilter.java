// Stand-in for the AndroidPhotoFilters library (com.zomato.photofilters): adds a fixed amount to
// the red, green and blue channels (clamped to 0-255). Negative values darken.
package com.zomato.photofilters.imageprocessors.subfilters;

public class BrightnessSubFilter extends PixelSubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    int mapPixel(int a, int r, int g, int b) {
        return argb(a, clamp(r + brightness), clamp(g + brightness), clamp(b + brightness));
    }
}
