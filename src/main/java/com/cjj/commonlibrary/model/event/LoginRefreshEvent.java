/*
 * Event carrying an int type code with constants LOGIN and OUT_LOGIN; the constructor stores any
 * int without checking it.
 */
package com.cjj.commonlibrary.model.event;

public class LoginRefreshEvent {
    public static final int LOGIN = 1;
    public static final int  OUT_LOGIN = 2;
    private  int type;

    public LoginRefreshEvent(int loginSuccess) {
            this.type = loginSuccess;
    }

    public int getType() {
        return type;
    }
}
