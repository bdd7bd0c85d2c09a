/*
 * Pairs a preview bitmap, initially null, with a filter, initially a fresh default Filter.
 */
package valbevio.com.myapplication.Activity.AugustFilter;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public Bitmap image = null;
    public Filter filter = new Filter();
}
