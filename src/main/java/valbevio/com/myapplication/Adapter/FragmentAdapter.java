/*
 * Supplies ViewPager pages, one FragmentViewImage per ModelCake in the list. Each page gets its
 * position, the context, the shared callback and the isgoogleads flag. The state pager keeps only
 * nearby fragments alive and re-creates the others through getItem.
 */
package valbevio.com.myapplication.Adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import valbevio.com.myapplication.Data.ModelCake;
import valbevio.com.myapplication.Fragment.FragmentViewImage;

public class FragmentAdapter extends FragmentStatePagerAdapter {
    private Context context;
    ArrayList<ModelCake> List;
    FragmentViewImage.Callback callback;
    boolean isgoogleads;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        // A page restored by the fragment manager (after the screen is recreated) has no callback.
        ((FragmentViewImage) obj).callback = callback;
        return obj;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches a view only when that view is the fragment's root view. A null object
        // never matches.
        return object != null && ((Fragment) object).getView() == view;
    }

    public FragmentAdapter(FragmentManager fm, Context context, ArrayList<ModelCake> data, FragmentViewImage.Callback callback, boolean isgoogleads) {
        super(fm);
        this.context = context;
        List = data;
        this.callback = callback;
        this.isgoogleads = isgoogleads;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged drop and rebuild all pages, so
        // list changes always appear.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentViewImage.newInstance(List.get(position), context, callback, position, isgoogleads);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return (List == null ? 0 : List.size());
    }

}
