// Stand-in for ExoPlayer 2 (not served by the registry): resolves a raw resource to a URI the
// MediaPlayer can open.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;

public class RawResourceDataSource {

    public static class RawResourceDataSourceException extends IOException {
        public RawResourceDataSourceException(String message) {
            super(message);
        }
    }

    private final Context context;
    private Uri uri;

    public RawResourceDataSource(Context context) {
        this.context = context;
    }

    public static Uri buildRawResourceUri(int rawResourceId) {
        return Uri.parse("rawresource:///" + rawResourceId);
    }

    /**
     * Checks that the resource exists; getUri then gives its android.resource URI.
     */
    public long open(DataSpec dataSpec) throws RawResourceDataSourceException {
        try {
            int id = Integer.parseInt(dataSpec.uri.getLastPathSegment());
            try (AssetFileDescriptor fd = context.getResources().openRawResourceFd(id)) {
                uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
                return fd == null ? -1 : fd.getLength();
            }
        } catch (NumberFormatException | Resources.NotFoundException | IOException e) {
            throw new RawResourceDataSourceException(e.toString());
        }
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Ends the read; getUri then gives null.
     */
    public void close() throws RawResourceDataSourceException {
        uri = null;
    }
}
