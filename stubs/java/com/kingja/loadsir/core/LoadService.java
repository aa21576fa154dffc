// Stand-in for kingja LoadSir (not served by the registry): shows a state view over a page.
package com.kingja.loadsir.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

/**
 * Covers the container's content with the view of a Callback, and uncovers it on showSuccess.
 */
public class LoadService {

    private final ViewGroup container;
    private View stateView;

    public LoadService(ViewGroup container) {
        this.container = container;
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        showSuccess();
        try {
            Callback callback = callbackClass.newInstance();
            stateView = LayoutInflater.from(container.getContext()).inflate(callback.getLayoutId(), container, false);
            container.addView(stateView);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void showSuccess() {
        if (stateView != null) {
            container.removeView(stateView);
            stateView = null;
        }
    }
}
