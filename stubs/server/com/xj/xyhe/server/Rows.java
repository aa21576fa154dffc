// Backend replacement: helpers that shape stored rows into the app's beans.
package com.xj.xyhe.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Rows {

    private Rows() {
    }

    /** Page (from 1) of rows items each; past the end, an empty list. */
    static <T> List<T> page(List<T> all, int page, int rows) {
        int from = Math.max(page - 1, 0) * rows;
        if (rows <= 0 || from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows)));
    }

    /** A copy of the row with only these fields. */
    static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String field : fields) {
            if (row.containsKey(field)) {
                out.put(field, row.get(field));
            }
        }
        return out;
    }

    static String str(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    static double num(Object value) {
        String text = str(value);
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    /** Money as the app shows it: no trailing ".0". */
    static String money(double value) {
        return str(Math.round(value * 100) / 100.0);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object value) {
        return value == null ? new ArrayList<>() : (List<Map<String, Object>>) value;
    }

    static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            out.put((String) keyValues[i], keyValues[i + 1]);
        }
        return out;
    }

    static BackendServer.ApiError error(String message) {
        return new BackendServer.ApiError(message);
    }
}
