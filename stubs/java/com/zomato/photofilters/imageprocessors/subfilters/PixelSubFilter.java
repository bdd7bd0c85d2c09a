// Stand-in for the AndroidPhotoFilters library (com.zomato.photofilters): shared base of the
// sub-filters here. It reads all pixels with getPixels, maps each ARGB pixel, and writes them back
// with setPixels (plain pixel loops, so it works without a real Canvas / ColorMatrix pipeline).
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

abstract class PixelSubFilter implements SubFilter {

    /** Returns the new ARGB pixel for the given channel values (each 0-255). */
    abstract int mapPixel(int a, int r, int g, int b);

    @Override
    public Bitmap process(Bitmap inputImage) {
        if (inputImage == null) {
            return null;
        }
        Bitmap bmp = inputImage.isMutable() && inputImage.getConfig() == Bitmap.Config.ARGB_8888
                ? inputImage
                : inputImage.copy(Bitmap.Config.ARGB_8888, true);
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] pixels = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = mapPixel(p >>> 24, (p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff);
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
        return bmp;
    }

    static int clamp(float v) {
        return v < 0 ? 0 : (v > 255 ? 255 : Math.round(v));
    }

    static int argb(int a, int r, int g, int b) {
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
