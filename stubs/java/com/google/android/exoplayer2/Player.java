// Stand-in for ExoPlayer 2 (not served by the registry): the player calls the app makes.
package com.google.android.exoplayer2;

public interface Player {
    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ALL = 2;

    int STATE_IDLE = 1;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }
    }

    void setPlayWhenReady(boolean playWhenReady);

    void addListener(Listener listener);

    void setRepeatMode(int repeatMode);

    void addMediaItem(MediaItem mediaItem);

    int getMediaItemCount();

    void clearMediaItems();

    void prepare();

    void stop();

    void release();

    boolean isPlaying();
}
