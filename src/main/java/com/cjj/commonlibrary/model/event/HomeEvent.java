/*
 * Event carrying an int type code, such as BUY_NEW_USER_BOX, read through getType.
 */
package com.cjj.commonlibrary.model.event;

public class HomeEvent {
    public static final int BUY_NEW_USER_BOX = 1;

    public int getType() {
        return type;
    }

    private int type;

    public  HomeEvent(int type) {
        this.type = type;
    }
}
