/*
 * Shares one view among child presenters: the constructor attaches the view to this presenter,
 * addPresenter hands that same view to each child, and detachView detaches every child before
 * itself.
 */
package com.cjj.commonlibrary.presenter;

import com.cjj.commonlibrary.view.IBaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Attaches one view to several presenters and detaches them together.
 */
public class MultiplePresenter<V extends IBaseView> extends BasePresenter<V> {

    private final List<BasePresenter> presenters = new ArrayList<>();

    public MultiplePresenter(V view) {
        attachView(view);
    }

    @SuppressWarnings("unchecked")
    public <K extends BasePresenter> void addPresenter(K presenter) {
        // Uses the view given to the constructor; after detachView, mView is null, so a child
        // added later gets null.
        presenter.attachView(mView);
        presenters.add(presenter);
    }

    @Override
    public void detachView() {
        for (BasePresenter presenter : presenters) {
            presenter.detachView();
        }
        // Clearing drops the references, so a second detach does not visit the old children.
        presenters.clear();
        super.detachView();
    }
}
