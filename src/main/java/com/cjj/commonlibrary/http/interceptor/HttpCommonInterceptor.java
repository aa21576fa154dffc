/*
 * OkHttp interceptor that rebuilds each request with headers from RequestHeaderHelper, using the
 * map given at construction, then passes it down the chain and logs the response. Reading a
 * response body consumes it, so the whole body is read into a string once. That string is logged
 * and parsed as JSON for logging only, then the response is returned with a new body built from
 * the same string.
 */
package com.cjj.commonlibrary.http.interceptor;

import com.cjj.commonlibrary.utils.LogUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpCommonInterceptor implements Interceptor {
    private Map<String, String> headMap = null;
    private static String TAG = "okhttp";
    public HttpCommonInterceptor(Map<String, String> headMap){
        this.headMap = headMap;
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // The headers come from RequestHeaderHelper, given the original request and the
        // constructor's map; this class only supplies the map.
        Request.Builder builder = RequestHeaderHelper.getCommonHeaders(originalRequest,headMap);
        Request request = builder.build();
        Response response = chain.proceed(request);
        String body = "";
        if (null != response){
            ResponseBody responseBody = response.body();
            if (null != responseBody){
                // string() reads the entire body into memory and closes it, so later code cannot
                // read the original body again.
                body = responseBody.string();
                LogUtils.e(TAG,request.url().toString() + "=============请求成功==============");
                try {
                    // Parsing is only for logging: a body that is not JSON just prints a stack
                    // trace and is still returned unchanged.
                    JSONObject jsonObject = new JSONObject(body);
                    LogUtils.e(TAG,">>>>>>>>>>>>>>>>" + jsonObject.toString() + ">>>>>>>>>>>>>>>>>>>>>>>");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                LogUtils.e(TAG,request.url().toString() + "===============================responseBody为空");
            }
        }else {
            LogUtils.e(TAG,request.url().toString() + "===============================response为空");
        }

        // The body was consumed above, so a fresh one is attached
        return  response.newBuilder().body(ResponseBody.create(null, body)).build();
    }
}
