/*
 * Narrows FragmentAdapter to ItemHomeBoxFragment pages; paging and fragment lifecycle all come
 * from that superclass.
 */
package com.xj.xyhe.view.adapter;

import androidx.fragment.app.FragmentManager;

import com.xj.xyhe.view.fragment.box.ItemHomeBoxFragment;

import java.util.List;

/**
 * The pages of the home box banner.
 */
public class BannerFragmentAdapter extends FragmentAdapter {

    public BannerFragmentAdapter(FragmentManager fm, List<ItemHomeBoxFragment> fragments) {
        super(fm, fragments);
    }
}
