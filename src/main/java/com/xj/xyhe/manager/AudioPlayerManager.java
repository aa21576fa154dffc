/*
 * Wraps one ExoPlayer instance as a process-wide audio player that plays one track at a time. Each
 * setUri overload turns a URL string, a Uri or a raw resource id into a MediaItem and replaces the
 * player's playlist with it. startPlayer then prepares the player, and because play-when-ready is
 * switched on at creation, playback begins as soon as the media is ready. pausePlayer and
 * resumePlayer toggle play-when-ready. release frees the player and clears the shared instance, so
 * the next getInstance builds a new one.
 */
package com.xj.xyhe.manager;

import android.net.Uri;

import com.cjj.commonlibrary.utils.LogUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.xj.xyhe.App;

public class AudioPlayerManager implements Player.Listener {
    private boolean isLoopPlayer = false;
    /**
     * Becomes true when startPlayer prepares a loaded item; isStart reports it.
     */
    private boolean isStart = false;
    private Player player;
    private Uri uri;
    private MediaItem mediaItem;
    /**
     * Volatile so that the double-checked locking in getInstance sees a fully constructed object.
     */
    private volatile static AudioPlayerManager instance;

    public AudioPlayerManager() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(App.getContext()).build();
            // With play-when-ready on, a later prepare() starts sound without a separate play
            // call.
            player.setPlayWhenReady(true);
            player.addListener(this);
        }

    }

    /**
     * The first null check avoids locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each building a player.
     */
    public static AudioPlayerManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayerManager.class) {
                if (instance == null)
                    instance = new AudioPlayerManager();
            }
        }
        return instance;
    }

    /**
     * @param isLoopPlayer 是否循环
     */
    public void setLoopPlayer(boolean isLoopPlayer) {
        // After release the player is null, so the call is ignored and the loop flag keeps its old
        // value.
        if (player == null) return;
        this.isLoopPlayer = isLoopPlayer;
        if (this.isLoopPlayer) {
            // REPEAT_MODE_ALL repeats the whole playlist; since setUri leaves exactly one item,
            // this loops that single track.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
        } else {
            player.setRepeatMode(Player.REPEAT_MODE_OFF);
        }
    }

    public void setUri(String url) {
        uri = Uri.parse(url);
        mediaItem = getMediaStore(uri);
        if (player != null) {
            // Clearing before adding leaves only the new item in the playlist; without it the new
            // track would be queued after the old one.
            removeMediaItems();
            addMediaSource(mediaItem);
        }
    }

    public void setUri(Uri uri) {
        mediaItem = getMediaStore(uri);
        if (player != null) {
            removeMediaItems();
            addMediaSource(mediaItem);
        }
    }

    public void setUri(int uri) {
        // A raw resource id is first turned into a playable Uri by buildRawPath and kept in the
        // uri field.
        this.uri = buildRawPath(uri);
        mediaItem = getMediaStore(this.uri);
        if (player != null) {
            removeMediaItems();
            addMediaSource(mediaItem);
        }
    }

    private void addMediaSource(MediaItem mediaItem) {
        if (player != null) {
            player.addMediaItem(mediaItem);
        }
    }

    private void removeMediaItems() {
        // Callers check the player for null before calling this; this method does not check.
        if (player.getMediaItemCount() > 0) {
            player.clearMediaItems();
        }
    }

    /**
     * Opens the raw resource only to read back the Uri the data source resolved, then closes it.
     * Failures from open or close are printed and not rethrown, so the result is whatever getUri
     * reports after those steps.
     */
    private Uri buildRawPath(int id) {
        RawResourceDataSource rawResourceDataSource = new RawResourceDataSource(App.getContext());
        Uri rawUir = RawResourceDataSource.buildRawResourceUri(id);
        DataSpec dataSpec = new DataSpec(rawUir);
        try {
            rawResourceDataSource.open(dataSpec);
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }

        Uri resolvedUri = rawResourceDataSource.getUri();
        try {
            rawResourceDataSource.close();
        } catch (RawResourceDataSource.RawResourceDataSourceException e) {
            e.printStackTrace();
        }
        return resolvedUri;
    }

    private MediaItem getMediaStore(String url) {
        return MediaItem.fromUri(url);
    }

    private MediaItem getMediaStore(Uri url) {
        return MediaItem.fromUri(url);
    }

    public void startPlayer() {
        // Without a media item there is nothing to prepare, so the call does nothing.
        if (player != null && mediaItem != null) {
            isStart = true;
            // Loads the current item; playback starts once it is ready unless pausePlayer has
            // turned play-when-ready off.
            player.prepare();
        }
    }


    public void stopPlayer() {
        if (player != null) {
            player.stop();
        }
    }

    public void pausePlayer() {

        if (player != null) {
            // Pausing through play-when-ready keeps the loaded item and position, so resumePlayer
            // continues from the same point.
            player.setPlayWhenReady(false);
        }
    }

    public void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void release() {

        if (player != null) {
            player.release();
            // With the player null, every other method on this object becomes a no-op.
            player = null;
            // Clearing the singleton makes the next getInstance build a fresh player.
            instance = null;
        }
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        boolean playing = false;
        if (player != null) {
            // Reports false after release, when no player exists.
            playing = player.isPlaying();
        }
        return playing;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Only logs the state code; no other code in this class reacts to state changes.
        LogUtils.i("xkff", "播放code：" + playbackState);

    }

    public boolean isStart() {
        return isStart;
    }
}
