/*
 * Event carrying one position, set at construction and read back through getPosition.
 */
package com.cjj.commonlibrary.model.event;

public class MainEvent {
    private int position;

    public MainEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
