// Stand-in for the android-image-slider library (ir.apend.slider): a ViewPager showing one page
// per image URL (an ImageView loaded with Glide), paged by swiping; a tap on a page reports the
// page's position to the OnSlideClickListener.
package ir.apend.slider.ui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class Slider extends ViewPager {

    public interface OnSlideClickListener {
        void onSlideClick(int position);
    }

    private final List<String> urls = new ArrayList<>();
    private final SlideAdapter adapter = new SlideAdapter();
    private OnSlideClickListener listener;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /** Adds one page per URL after the existing pages. */
    public void addSlides(List<String> imageUrls) {
        if (imageUrls == null) {
            return;
        }
        urls.addAll(imageUrls);
        adapter.notifyDataSetChanged();
    }

    public void setOnSlideClickListener(OnSlideClickListener listener) {
        this.listener = listener;
    }

    private class SlideAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSlideClick(position);
                    }
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(urls.get(position)).into(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            Glide.clear(view);
            container.removeView(view);
        }
    }
}
