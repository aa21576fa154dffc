/*
 * Loads each banner image through Glide, cropped to fill the view, with both the source and the
 * resized image kept in Glide's disk cache.
 */
package com.xj.xyhe.view.img;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.loader.ImageLoader;

public class HomeBannerLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(imageView).load(path).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
