package com.cjj.commonlibrary.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.kingja.loadsir.core.LoadService;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout, binds the views and calls initView. The layout sits in a frame that the
 * loading view covers while loadService shows it.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected LoadService loadService;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, root);
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.addView(root);
        loadService = new LoadService(frame);
        initView(root);
        return frame;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible && isAdded()) {
            onShown();
        }
    }

    /**
     * This fragment became the shown page (a pager marks the others menu-invisible); the
     * fragments inside it hear it too.
     */
    protected void onShown() {
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof BaseFragment && child.isMenuVisible()) {
                ((BaseFragment) child).onShown();
            }
        }
    }

    /** Whether this fragment and each fragment it sits in are shown pages. */
    protected boolean isShownInParents() {
        for (Fragment fragment = this; fragment != null; fragment = fragment.getParentFragment()) {
            if (!fragment.isMenuVisible()) {
                return false;
            }
        }
        return true;
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View root);

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public void showProgressDialog() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showProgressDialog();
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).hideProgressDialog();
        } else if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Views stay bound until the fragment goes: a pager drops and remakes a page's views, and
     * replies that arrive meanwhile still find them.
     */
    @Override
    public void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
