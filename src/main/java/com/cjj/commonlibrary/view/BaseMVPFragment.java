/*
 * Unlike the lazy variant, loads data every time the view is created, whether or not the page is
 * shown. Order per view: createPresenter, then BaseFragment inflates and calls initView, then
 * onViewCreated calls initData.
 */
package com.cjj.commonlibrary.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cjj.commonlibrary.presenter.BasePresenter;

/**
 * Creates the presenter before initView and calls initData once the view exists.
 */
public abstract class BaseMVPFragment<P extends BasePresenter> extends BaseFragment {

    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before super so initView already sees it; a rebuilt view gets a fresh presenter.
        mPresenter = createPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView returns, so views and presenter both exist; savedInstanceState
        // is null on a first start.
        initData(savedInstanceState);
    }

    protected abstract P createPresenter();

    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            // Detaching cancels the presenter's requests, so no reply reaches a view that is being
            // torn down.
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
