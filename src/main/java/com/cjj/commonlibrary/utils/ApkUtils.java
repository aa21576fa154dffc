/*
 * Downloads an APK with OkHttp on a new thread, streams it into a file, and reports progress,
 * success or failure through OnDownListener on the main thread. install then opens the system
 * package installer for a stored file through a FileProvider content URI. downApk only reports the
 * File, so the caller passes its path on to install.
 */
package com.cjj.commonlibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads an APK and hands it to the system installer.
 */
public class ApkUtils {

    /**
     * Every callback runs on the main thread; exactly one of success or failure follows any
     * progress calls.
     */
    public interface OnDownListener {
        void onDownSuccess(File file);

        void onDownFail(Exception e);

        void onDownProgress(int progress);
    }

    /**
     * Downloads url into file on a background thread; the listener hears on the main thread,
     * progress in whole percent.
     */
    public static void downApk(final String url, final File file, final OnDownListener listener) {
        // Bound to the main looper, so each listener call runs on the UI thread, not on the
        // download thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Request request = new Request.Builder().url(url).build();
            // Try-with-resources closes the response and its body even when an exception breaks
            // out of the loop.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                // A status outside 2xx or a missing body becomes an IOException, so it takes the
                // same onDownFail path.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int lastProgress = -1;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        // Long arithmetic keeps done*100 from overflowing on large files. Example:
                        // 5,000 of 20,000 bytes gives 5000*100/20000 = 25; with an unknown length,
                        // progress stays 0.
                        final int progress = total > 0 ? (int) (done * 100 / total) : 0;
                        // Posts once per whole-percent step instead of once per 8 KB buffer.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            main.post(() -> listener.onDownProgress(progress));
                        }
                    }
                }
                // Runs only after the inner try has closed the output stream, so the file is fully
                // written when success is reported.
                main.post(() -> listener.onDownSuccess(file));
            } catch (IOException | RuntimeException e) {
                // RuntimeException is caught too, so a malformed URL rejected by Request.Builder
                // reaches the listener instead of ending the thread silently.
                main.post(() -> listener.onDownFail(e));
            }
        }).start();
    }

    public static void install(Context context, String apkPath) {
        // The authority is the package name plus ".fileprovider"; getUriForFile throws
        // IllegalArgumentException unless such a FileProvider is declared with a path covering the
        // APK's folder.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(apkPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; NEW_TASK allows starting it from
        // a Context that is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
