// Stand-in for the AndroidPhotoFilters library (com.zomato.photofilters): one pixel operation of a
// Filter. process() changes the pixels of the given bitmap (copying it first if it is immutable)
// and returns the bitmap holding the result.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {
    Bitmap process(Bitmap inputImage);
}
