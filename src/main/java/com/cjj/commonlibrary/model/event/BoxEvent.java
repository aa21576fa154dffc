/*
 * Event carrying two int values, a type and a status, fixed when it is constructed.
 */
package com.cjj.commonlibrary.model.event;

public class BoxEvent {
    private int type;
    private int status;

    public BoxEvent(int type, int status) {
        this.type = type;
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }
}
