/*
 * Lets a thumbnail list report which filter the user tapped.
 */
package valbevio.com.myapplication.Activity.AugustFilter;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter);
}
