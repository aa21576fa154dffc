/*
 * Tests HttpCommonInterceptor with an OkHttp client whose second interceptor answers every call
 * itself, so no request reaches the network. The tests assert that the request going on carries
 * the common token value in place of the one set on the request. They also assert that the
 * response body, JSON or not, reaches the caller whole.
 */
package com.cjj.commonlibrary;

import static org.junit.Assert.assertEquals;

import com.cjj.commonlibrary.http.interceptor.HttpCommonInterceptor;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpCommonInterceptorTest {

    /** Answers every call with the given body and echoes the request's token header. */
    private static OkHttpClient client(String body) {
        // Interceptors run in the order they are added, so the canned responder sees the request
        // after HttpCommonInterceptor has handled it.
        return new OkHttpClient.Builder()
                .addInterceptor(new HttpCommonInterceptor(Collections.singletonMap("token", "abc")))
                .addInterceptor(chain -> new Response.Builder()
                        .request(chain.request())
                        .protocol(Protocol.HTTP_1_1)
                        .code(200)
                        .message("OK")
                        .header("token-seen", String.valueOf(chain.request().header("token")))
                        .body(ResponseBody.create(MediaType.parse("application/json"), body))
                        .build())
                .build();
    }

    private static Request request() {
        // The request's own token "old" must be replaced, since the responder is expected to see
        // "abc".
        return new Request.Builder().url("http://127.0.0.1/app/x").header("token", "old").build();
    }

    @Test
    public void addsCommonHeadersAndKeepsTheBodyReadable() throws IOException {
        try (Response response = client("{\"status\":200}").newCall(request()).execute()) {
            assertEquals("abc", response.header("token-seen"));
            // Read after the whole chain has run, so the body must still hold its full content.
            assertEquals("{\"status\":200}", response.body().string());
        }
    }

    @Test
    public void passesNonJsonBodiesOnUnchanged() throws IOException {
        try (Response response = client("<html>busy</html>").newCall(request()).execute()) {
            // A non-JSON body must come back exactly as sent.
            assertEquals("<html>busy</html>", response.body().string());
        }
    }
}
