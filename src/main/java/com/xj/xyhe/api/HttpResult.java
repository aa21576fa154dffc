package com.xj.xyhe.api;

/**
 * The envelope of every reply: status (200 is success), a message, and the data.
 */
public class HttpResult<T> {
    public static final int SUCCESS = 200;

    private int status;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public T getData() {
        return data;
    }
}
