package com.cjj.commonlibrary.view;

/**
 * Calls initData the first time the fragment is resumed, i.e. first shown in its pager.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean loaded;

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            initData();
        }
    }

    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        loaded = false;
        super.onDestroyView();
    }
}
