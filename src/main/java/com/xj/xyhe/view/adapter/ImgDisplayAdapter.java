/*
 * Pager adapter that builds one full-width ImageView per page and loads its URL with Glide. The
 * ImageView is both the page view and the key returned to the pager; it is added to the container
 * on create and removed on destroy. When isClose is true, tapping an image finishes the hosting
 * activity.
 */
package com.xj.xyhe.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cjj.commonlibrary.view.BaseActivity;

import java.util.ArrayList;

public class ImgDisplayAdapter extends PagerAdapter {
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * Stays true unless the two-argument constructor passes false.
     */
    private boolean isClose = true;

    public ImgDisplayAdapter(ArrayList<String> imgs){
        this.imgs = imgs;
    }

    public ImgDisplayAdapter(ArrayList<String> imgs, boolean isClose){
        this.imgs = imgs;
        this.isClose = isClose;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        if (imgs == null)
            return 0;

        return imgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the ImageView itself as the key, so an identity check is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Glide.with(imageView)
                .load(imgs.get(position))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

        container.addView(imageView);
        imageView.setOnClickListener(v -> {
            if (isClose)
                ((BaseActivity)imageView.getContext()).finish();
        });

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every page on notifyDataSetChanged, so changes to
        // imgs are shown.
        return POSITION_NONE;
    }
}
