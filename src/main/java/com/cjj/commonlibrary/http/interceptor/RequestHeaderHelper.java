/*
 * Builds a copy of an OkHttp request with extra headers; the caller still owns the returned
 * builder and calls build itself.
 */
package com.cjj.commonlibrary.http.interceptor;

import java.util.Map;

import okhttp3.Request;

/**
 * Copies a request with the common headers added.
 */
public class RequestHeaderHelper {

    public static Request.Builder getCommonHeaders(Request original, Map<String, String> headMap) {
        Request.Builder builder = original.newBuilder();
        if (headMap != null) {
            for (Map.Entry<String, String> entry : headMap.entrySet()) {
                // header() replaces any value already set under that name rather than adding a
                // second one; a null map leaves the copy unchanged.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }
}
