// Backend replacement: the app's real server can't be had, so this small in-process HTTP server
// (okhttp's MockWebServer with a dispatcher) serves the paths of the app's Retrofit interfaces
// (com.xj.xyhe.api) on 127.0.0.1, in the {status, msg, data} envelope that HttpResult reads. Its state lives in memory, seeded from
// data.json beside it; each answer is computed from that state and the request.
package com.xj.xyhe.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendServer {

    /** A request's fields: query and form values, uploaded files, headers. */
    public static final class Request {
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();

        Request(String path) {
            this.path = path;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        int intParam(String name, int fallback) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** A refused request: the status and message go back in the envelope. */
    public static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }

        ApiError(String message) {
            this(500, message);
        }
    }

    interface Route {
        Object handle(Request request);
    }

    /** A route that answers with its own bytes instead of the JSON envelope. */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A success whose envelope message (and data) is this text. */
    static final class Message {
        final String text;

        Message(String text) {
            this.text = text;
        }
    }

    private static BackendServer shared;
    /** MockWebServer logs every request; kept here so the quieter level stays set. */
    private static final java.util.logging.Logger SERVER_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final Store store = new Store();
    /** Network time per path: replies there wait this long (set by a test to order replies as a network may). */
    private final Map<String, Long> delays = new java.util.concurrent.ConcurrentHashMap<>();

    private BackendServer() throws IOException {
        SERVER_LOG.setLevel(java.util.logging.Level.WARNING);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                long delay = delays.getOrDefault(recorded.getRequestUrl().encodedPath().replaceFirst("^/", ""), 0L);
                return serve(recorded).setHeadersDelay(delay, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
        });
        LoginRoutes.register(this);
        HomeRoutes.register(this);
        BoxRoutes.register(this);
        UserRoutes.register(this);
        WarehouseRoutes.register(this);
        BoxDetailRoutes.register(this);
        OrderRoutes.register(this);
        AddressRoutes.register(this);
        ExtractRoutes.register(this);
        MallRoutes.register(this);
        ShopOrderRoutes.register(this);
        MeRoutes.register(this);
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    /** The one server of this process, started on first use. */
    public static synchronized BackendServer shared() {
        if (shared == null) {
            try {
                shared = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public Store store() {
        return store;
    }

    /** Replies on this path wait millis from now on; 0 serves it at once again. */
    public void delay(String path, long millis) {
        delays.put(path, millis);
    }

    /** Every path answers at once again. */
    public void noDelays() {
        delays.clear();
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    private MockResponse serve(RecordedRequest recorded) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        int httpStatus = 200;
        try {
            HttpUrl url = recorded.getRequestUrl();
            String path = url.encodedPath().replaceFirst("^/", "");
            Route route = routes.get(path);
            if (route == null && path.contains("/")) {
                route = routes.get(path.substring(0, path.indexOf('/') + 1) + "*");
            }
            if (route == null) {
                httpStatus = 404;
                System.err.println("backend replacement: no route for " + path);
                envelope.put("status", 404);
                envelope.put("msg", "no such path: " + path);
            } else {
                Request request = parse(recorded, url, path);
                Object data;
                synchronized (store) {
                    data = route.handle(request);
                }
                if (data instanceof Raw) {
                    Raw raw = (Raw) data;
                    return new MockResponse().setHeader("Content-Type", raw.type).setBody(new Buffer().write(raw.bytes));
                }
                envelope.put("status", 200);
                envelope.put("msg", data instanceof Message ? ((Message) data).text : "success");
                envelope.put("data", data instanceof Message ? ((Message) data).text : data);
            }
        } catch (ApiError e) {
            envelope.put("status", e.status);
            envelope.put("msg", e.getMessage());
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            httpStatus = 500;
            envelope.put("status", 500);
            envelope.put("msg", String.valueOf(e));
        }
        return new MockResponse().setResponseCode(httpStatus)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(absolute(gson.toJsonTree(envelope))));
    }

    /** Image paths of the data ("img/...") become addresses on this server. */
    private JsonElement absolute(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                entry.setValue(absolute(entry.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, absolute(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().startsWith("img/")) {
            return new JsonPrimitive(element.getAsString().replaceAll("(^|,)img/", "$1" + baseUrl() + "img/"));
        }
        return element;
    }

    private static Request parse(RecordedRequest recorded, HttpUrl url, String path) throws IOException {
        Request request = new Request(path);
        for (String name : recorded.getHeaders().names()) {
            request.headers.put(name.toLowerCase(), recorded.getHeader(name));
        }
        parseForm(url.encodedQuery(), request.params);
        byte[] body = recorded.getBody().readByteArray();
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, request.params, request.files);
        }
        return request;
    }

    private static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }
}
