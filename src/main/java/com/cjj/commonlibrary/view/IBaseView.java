package com.cjj.commonlibrary.view;

/**
 * Every MVP view receives failed requests here: the server's status and message, or a network error.
 */
public interface IBaseView {
    void onFail(int code, String msg);
}
