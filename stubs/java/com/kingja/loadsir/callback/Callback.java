// Stand-in for kingja LoadSir (not served by the registry): the state view type, called members only.
package com.kingja.loadsir.callback;

/**
 * A state view (loading, error, ...) named by its layout.
 */
public abstract class Callback {
    protected abstract int onCreateView();

    public int getLayoutId() {
        return onCreateView();
    }
}
