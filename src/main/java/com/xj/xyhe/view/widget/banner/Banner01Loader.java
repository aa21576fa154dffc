/*
 * Supplies the banner widget with image views inflated from a layout and fills each one through
 * Glide, fitted to the view and cached on disk.
 */
package com.xj.xyhe.view.widget.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.xj.xyhe.R;
import com.youth.banner.loader.ImageLoader;

public class Banner01Loader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        Glide.with(imageView).load(path).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

    }

    @Override
    public ImageView createImageView(Context context) {
        // A null parent means the layout root's own layout attributes are not turned into layout
        // params here.
        return (ImageView) LayoutInflater.from(context).inflate(R.layout.layout_banner_img, null);
    }
}
