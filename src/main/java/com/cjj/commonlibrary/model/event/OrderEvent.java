/*
 * Event carrying one int status, fixed when it is constructed.
 */
package com.cjj.commonlibrary.model.event;

public class OrderEvent {
    private int status;

    public OrderEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
