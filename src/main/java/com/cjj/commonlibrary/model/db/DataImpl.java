/*
 * Stores objects in a private preferences file as text: serialize writes an object to bytes and
 * then to Base64, putString saves it under a key, getString reads it back, and deSerialization
 * reverses the encoding. Subclasses choose the keys and the type T, which must be Serializable for
 * writeObject to succeed.
 */
package com.cjj.commonlibrary.model.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.cjj.commonlibrary.BaseApp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps objects in SharedPreferences as Base64 text of their Java serialization.
 */
public abstract class DataImpl<T> {

    /**
     * Every subclass shares this one preferences file, so their keys must not collide.
     */
    private static final String PREFS_NAME = "data_impl";

    private SharedPreferences preferences() {
        // Needs BaseApp.onCreate to have run first, or getContext returns null.
        return BaseApp.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    protected void putString(String key, String value) {
        // apply writes to disk in the background, but later reads in the same process already see
        // the new value.
        preferences().edit().putString(key, value).apply();
    }

    protected String getString(String key) {
        // A key that was never saved gives empty text, which deSerialization turns into null.
        return preferences().getString(key, "");
    }

    protected String serialize(T obj) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        }
        // NO_WRAP keeps the text on one line, and decoding uses the same flag.
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Empty text (nothing stored, or cleared) gives null.
     */
    @SuppressWarnings("unchecked")
    protected T deSerialization(String s) throws IOException, ClassNotFoundException {
        if (TextUtils.isEmpty(s)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(s, Base64.NO_WRAP)))) {
            return (T) in.readObject();
        }
    }
}
