/*
 * Gives a lazy fragment a presenter per view: it is created on each onCreateView, ahead of the
 * base class's inflation and initView, and detached in onDestroyView, which also cancels its
 * requests.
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
 * A lazy fragment whose presenter is created before initView and detached with the view.
 */
public abstract class BaseLazyMVPFragment<P extends BasePresenter> extends BaseLazyFragment {

    protected P mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before super so initView can use it; when a pager rebuilds the view, a new
        // presenter replaces the detached one.
        mPresenter = createPresenter();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        // Detaching clears the presenter's view and cancels its pending requests before the views
        // go.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }
}
