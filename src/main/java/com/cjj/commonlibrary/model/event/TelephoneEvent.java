/*
 * Field-less event class that signals by its type alone.
 */
package com.cjj.commonlibrary.model.event;

public class TelephoneEvent {
}
