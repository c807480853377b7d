package com.belrozo.videobox.ptapp;

import android.media.MediaPlayer;

import androidx.annotation.Nullable;

import us.zoom.core.helper.Logger2;

/**
 * Plays one sound file, once, on an audio stream; the file can be changed between plays.
 */
public class AudioClip {

    private static final String TAG = "AudioClip";

    @Nullable
    private String path;
    private final int streamType;
    private float volume = 1f;
    @Nullable
    private MediaPlayer player;

    /** A clip of the file at {@code path}, kept with the stream it is meant for ({@code streamType}). */
    public AudioClip(@Nullable String path, int streamType) {
        this.path = path;
        this.streamType = streamType;
    }

    public void setPath(@Nullable String path) {
        this.path = path;
    }

    /** The volume of the next plays, from 0 to 1. */
    public void setVolume(float volume) {
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume, volume);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /** Plays the clip from its start on {@code stream}; false where the file can't be played. */
    @SuppressWarnings("deprecation")
    public boolean startPlay(int stream) {
        stopPlay();
        if (path == null || path.isEmpty()) {
            return false;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setAudioStreamType(stream);
            mediaPlayer.setDataSource(path);
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.setOnCompletionListener(mp -> stopPlay());
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            Logger2.error(TAG, e, "startPlay " + path);
            mediaPlayer.release();
            return false;
        }
        player = mediaPlayer;
        return true;
    }

    public void stopPlay() {
        MediaPlayer mediaPlayer = player;
        player = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }
}
