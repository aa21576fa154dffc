// Stand-in for ExoPlayer 2 (not served by the registry): keeps the playlist, repeat mode and
// play/pause state, and hands the first item to the framework's MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    private final Context context;
    private final List<MediaItem> items = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private boolean prepared;
    /** An item was prepared and not stopped since. */
    private boolean loaded;

    private SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (mediaPlayer != null && prepared) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ALL);
        }
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        items.add(mediaItem);
    }

    @Override
    public int getMediaItemCount() {
        return items.size();
    }

    @Override
    public void clearMediaItems() {
        stop();
        items.clear();
    }

    /**
     * Loads the first item; it starts once loaded when playWhenReady is set.
     */
    @Override
    public void prepare() {
        if (items.isEmpty()) {
            return;
        }
        releasePlayer();
        loaded = true;
        try {
            mediaPlayer = new MediaPlayer();
            // Only the first item is handed to the MediaPlayer; later items stay in the list but
            // never play, unlike ExoPlayer, which moves on through the playlist.
            mediaPlayer.setDataSource(context, items.get(0).uri);
            // REPEAT_MODE_ALL loops this one item here, where ExoPlayer repeats the whole
            // playlist.
            mediaPlayer.setLooping(repeatMode == REPEAT_MODE_ALL);
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                // Listeners hear nothing between prepare and STATE_READY, while ExoPlayer reports
                // STATE_BUFFERING while it loads.
                notifyState(STATE_READY);
                if (playWhenReady) {
                    mp.start();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> notifyState(STATE_ENDED));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            releasePlayer();
            // A failed load only reports STATE_IDLE here; ExoPlayer also reports the error to its
            // listeners.
            notifyState(STATE_IDLE);
        }
    }

    @Override
    public void stop() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.stop();
        }
        releasePlayer();
        loaded = false;
        notifyState(STATE_IDLE);
    }

    @Override
    public void release() {
        releasePlayer();
        loaded = false;
        listeners.clear();
    }

    /**
     * Playing means an item was prepared, play was asked and not paused: the player's own state,
     * also while the framework's player can't fetch the item.
     */
    @Override
    public boolean isPlaying() {
        return loaded && playWhenReady;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private void notifyState(int state) {
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onPlaybackStateChanged(state);
        }
    }
}
