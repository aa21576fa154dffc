package com.cjj.commonlibrary.view;

import android.os.Bundle;

import com.cjj.commonlibrary.presenter.BasePresenter;

/**
 * Creates the presenter before the views are set up, so initView can use it; detaches it on
 * destroy.
 */
public abstract class BaseMVPActivity<P extends BasePresenter> extends BaseActivity {

    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mPresenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }
}
