package com.cjj.commonlibrary.view;

/**
 * Calls initData once, the first time the fragment is resumed while it and every fragment it
 * sits in are the shown page of their pagers.
 */
public abstract class BaseLazyFragment extends BaseFragment {

    private boolean loaded;

    @Override
    public void onResume() {
        super.onResume();
        onShown();
    }

    @Override
    protected void onShown() {
        if (!loaded && isResumed() && isShownInParents()) {
            loaded = true;
            initData();
        }
        super.onShown();
    }

    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        loaded = false;
        super.onDestroyView();
    }
}
