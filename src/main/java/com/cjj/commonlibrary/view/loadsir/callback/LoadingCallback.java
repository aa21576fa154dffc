package com.cjj.commonlibrary.view.loadsir.callback;

import com.cjj.commonlibrary.R;
import com.kingja.loadsir.callback.Callback;

/**
 * The loading view that covers a page while its first data loads.
 */
public class LoadingCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }
}
