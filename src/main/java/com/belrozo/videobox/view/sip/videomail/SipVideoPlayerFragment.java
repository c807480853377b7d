/*
 * Hosts an ExoPlayer-backed dialog that plays one video from a path or URI string, with an
 * optional still preview image, a progress bar and a toast overlay. Callers set paths and options,
 * then the lifecycle methods create and tear down the player: on isAtLeastN devices in onStart and
 * onStop, otherwise in onResume and onPause. releasePlayer saves the play flag, window and
 * position, and initializePlayer restores them, so playback resumes where it stopped. Player
 * events go through PlayerListener to the private onPlayer* handlers, which update the preview and
 * controller and forward to the PlaybackCallback.
 */
package com.belrozo.videobox.view.sip.videomail;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import audioroute.device.HeadsetUtil;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.List;

import us.zoom.core.helper.Logger2;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;
import us.zoom.zphone.server.CmmSIPCallManager;
import us.zoom.zphone.server.SipAudioManager;
import us.zoom.zphone.zpbx.ui.ToastView;

public class SipVideoPlayerFragment extends ZMDialogFragment {

    private static final String TAG = "SipVideoPlayerFragment";

    /**
     * Vertical bias on the toast's ConstraintLayout params: 0.8 sits near the bottom, 0.2 near the
     * top.
     */
    private static final float TOAST_BIAS_BOTTOM = 0.8f;

    private static final float TOAST_BIAS_TOP = 0.2f;

    @Nullable
    private PlayerView mPlayerView;

    @Nullable
    private SimpleExoPlayer mPlayer;

    @Nullable
    private ProgressBar mProgressBar;

    @Nullable
    private ToastView mToastView;

    @Nullable
    private ImageView mPreviewImage;

    @Nullable
    private String mVideoPath;

    @Nullable
    private String mPreviewFilePath;

    private boolean mShowProgress = false;

    @Nullable
    private PlaybackCallback mCallback;

    @Nullable
    private PlayerListener mPlayerListener;

    /**
     * Usage value given to AudioAttributes.Builder. It only takes effect when a new player is
     * built, so a change made while a player exists applies after the next release and rebuild.
     */
    private int mAudioUsage = 1;

    /**
     * Copied into the player on each initializePlayer. releasePlayer overwrites it with the
     * player's own flag, so a user pause survives a stop and restart.
     */
    private boolean mPlayWhenReady = true;

    private boolean mLooping = false;

    /**
     * Window and position that releasePlayer saves and initializePlayer seeks to. loadVideo resets
     * both to 0 so a new video starts from the beginning.
     */
    private int mCurrentWindow = 0;

    private long mPlaybackPosition = 0L;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPlayerView = view.findViewById(R.id.playerView);

        mProgressBar = view.findViewById(R.id.progress);

        mToastView = view.findViewById(android.R.id.message);

        // The cap depends on the current screen height, so it is set here and again in
        // onConfigurationChanged, where rotation changes heightPixels.
        updatePlayerMaxHeight();

        initPlayerView();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerMaxHeight();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sip_video_player, container, false);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mVideoPath", mVideoPath);
        outState.putString("mPreviewFilePath", mPreviewFilePath);
        // Only the two paths and the audio usage go into the bundle. After recreation the window
        // and position fields keep their initial values of 0.
        outState.putInt("mAudioUsage", this.mAudioUsage);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger2.e(TAG, "onCreate");

        if (savedInstanceState != null) {
            mVideoPath = savedInstanceState.getString("mVideoPath");

            mPreviewFilePath = savedInstanceState.getString("mPreviewFilePath");

            this.mAudioUsage = savedInstanceState.getInt("mAudioUsage");
            // A restored fragment does not autoplay. With a preview path set, initPlayerView then
            // shows the preview image instead.
            this.mPlayWhenReady = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger2.e(TAG, "onPause");

        // With isAtLeastN false the player lives from onResume to onPause. Otherwise onPause only
        // pauses, and the release waits for onStop.
        if (!ZmOsUtils.isAtLeastN()) releasePlayer();
        else pausePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger2.e(TAG, "onStop");

        if (ZmOsUtils.isAtLeastN()) releasePlayer();
    }

    @Override
    public void onStart() {
        super.onStart();

        Logger2.e(TAG, "onStart");

        if (ZmOsUtils.isAtLeastN()) initializePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger2.e(TAG, "onResume");

        if (!ZmOsUtils.isAtLeastN()) {
            // Guards against building a second player when onResume runs again without a release
            // in between.
            if (mPlayer == null) {
                initializePlayer();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger2.e(TAG, "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Logger2.e(TAG, "onDestroyView");

        // These views go away with the fragment view. The player itself has already been released
        // in onPause or onStop before this runs.
        mPlayerListener = null;
        mPreviewImage = null;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.mPlayWhenReady = playWhenReady;
    }

    public void setLooping(boolean loop) {
        mLooping = loop;
    }

    /**
     * Called from onViewCreated, so mPlayerView comes from the layout. The listener is created
     * here and added to the player only when initializePlayer has a video to prepare.
     */
    private void initPlayerView() {
        mPlayerView.setBackgroundColor(getResources().getColor(R.color.zm_black));

        mPlayerListener = new PlayerListener();

        mPlayerView.hideController();

        // The preview shows when a preview path exists and either playback will not start on its
        // own or there is no video yet. Example: preview set, video set, mPlayWhenReady true means
        // no preview, since the first frames replace it.
        if (!StringUtils2.isEmptyOrNull(this.mPreviewFilePath) &&
                (!this.mPlayWhenReady || StringUtils2.isEmptyOrNull(this.mVideoPath))) {
            showPreviewImage();
        }

        // Reapplies a progress state requested before this view existed, or before the view was
        // recreated.
        if (this.mShowProgress) {
            showProgress();
        }
    }

    private void updatePlayerMaxHeight() {
        if (null == mPlayerView) return;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        ((ConstraintLayout.LayoutParams) mPlayerView.getLayoutParams()).matchConstraintMaxHeight = metrics.heightPixels;
    }

    /**
     * Requires mPlayerView, so it only works once the view exists. loadVideo may call it while a
     * player is live, and then the existing player is reused.
     */
    private void initializePlayer() {
        if (mPlayer == null) {
            mPlayer = new SimpleExoPlayer.Builder(requireActivity()).build();

            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setUsage(mAudioUsage);
            // The false argument tells ExoPlayer not to manage audio focus itself.
            mPlayer.setAudioAttributes(builder.build(), false);
        }

        mPlayerView.setPlayer(mPlayer);

        mPlayerView.setKeepScreenOn(true);

        // Without a video the player is attached but never given media or prepared. The listener
        // is not added either, so no callbacks fire.
        if (StringUtils2.isEmptyOrNull(this.mVideoPath)) {
            mPlayerView.hideController();
            return;
        }

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(this.mVideoPath));

        Logger2.e(TAG, "mVideoPath:%s", this.mVideoPath);

        if (mPlayerListener != null) mPlayer.addListener(mPlayerListener);
        mPlayer.setMediaItem(mediaItem);
        // loop
        mPlayer.setRepeatMode(mLooping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        mPlayer.setPlayWhenReady(mPlayWhenReady);
        // The seek comes before prepare so loading starts at the saved position instead of at 0.
        mPlayer.seekTo(mCurrentWindow, mPlaybackPosition);
        mPlayer.prepare();

        // Moves audio to the loudspeaker unless a headset is connected.
        updateSpeakerState(true);
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            // Reads the state before release, because the player cannot be queried after release.
            mPlayWhenReady = mPlayer.getPlayWhenReady();
            mPlaybackPosition = mPlayer.getContentPosition();
            mCurrentWindow = mPlayer.getCurrentWindowIndex();
            if (mPlayerListener != null) mPlayer.removeListener(mPlayerListener);
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * Handlers below run on the player's listener events and forward them to mCallback when one is
     * set.
     */
    private void onPlayerEnded() {
        Logger2.log(TAG, "onEnded");
        if (null != mCallback) mCallback.onEnded();
    }

    private void onPlayerPaused() {
        Logger2.log(TAG, "onPaused");
        if (null != mCallback) mCallback.onPaused();
    }

    private void onPlayerPlaying() {
        Logger2.log(TAG, "onPlaying");

        // The first real frames are playing, so the static preview overlay is taken down.
        removePreviewImage();

        if (null != mCallback) mCallback.onPlaying();
    }

    private void onPlayerReady() {
        Logger2.log(TAG, "onReady");

        // Posted so the controller is shown and the surface click handler is attached after the
        // view has handled its pending work. READY can arrive more than once, after buffering or a
        // seek, so this and onReady may run repeatedly.
        mPlayerView.post(new Runnable() {
            @Override
            public void run() {
                mPlayerView.showController();

                if (mPlayerView.getVideoSurfaceView() != null) {
                    mPlayerView.getVideoSurfaceView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the video only pauses. Resuming goes through the controller
                            // or startPlayer.
                            pausePlayer();
                        }
                    });
                }
            }
        });
        if (null != mCallback) mCallback.onReady();
    }

    public class PlayerListener implements Player.Listener {

        private PlayerListener() {
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            Logger2.log(TAG, "[onIsPlayingChanged]isPlaying：%b", isPlaying);
            if (isPlaying) {
                onPlayerPlaying();
            } else {
                // Reads the field once into a local. isPlaying also turns false when playback
                // reaches the end, and that case is reported through onEnded only, not as a pause.
                SimpleExoPlayer player = mPlayer;
                if (player != null && player.getPlaybackState() != Player.STATE_ENDED) {
                    onPlayerPaused();
                }
            }
        }

        @Override
        public void onPlaybackStateChanged(int state) {
            Logger2.log(TAG, "[onPlaybackStateChanged]playbackState:%d", state);
            switch (state) {
                case Player.STATE_READY: {
                    onPlayerReady();
                    break;
                }
                case Player.STATE_IDLE:
                    break;
                case Player.STATE_BUFFERING:
                    break;
                case Player.STATE_ENDED: {
                    onPlayerEnded();
                    break;
                }
            }
        }
    }

    private void pausePlayer() {
        // Both methods do nothing when no player exists, such as after releasePlayer.
        if (null != mPlayer && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void startPlayer() {
        if (null != mPlayer && !mPlayer.isPlaying()) {
            mPlayer.play();
        }
    }

    /**
     * Returns early when a Bluetooth or wired headset is on, leaving the routing to the headset.
     * Otherwise true turns the speaker on and false turns it off, and it only calls setSpeakerOn
     * when the current state differs.
     */
    public void updateSpeakerState(boolean play) {
        if (HeadsetUtil.getInstance().isBluetoothHeadsetOn()) return;
        if (HeadsetUtil.getInstance().isWiredHeadsetOn()) return;

        boolean isSpeakerOn = SipAudioManager.getInstance().isSpeakerOn();
        if (play) {
            if(!isSpeakerOn) {
                CmmSIPCallManager.getInstance().setSpeakerOn(true);
            }
        } else {
            if (isSpeakerOn) {
                CmmSIPCallManager.getInstance().setSpeakerOn(false);
            }
        }
    }

    public void setPaths(String videoFilePath, String previewFilePath) {
        // Uses the default audio usage of 1.
        setDataSource(videoFilePath, previewFilePath, 1);
    }

    /**
     * Starts a new video from position 0. It hides the progress bar and removes the preview, then
     * builds or reuses the player.
     */
    public void loadVideo(String videoFilePath) {
        mVideoPath = videoFilePath;
        mCurrentWindow = 0;
        mPlaybackPosition = 0L;
        this.mShowProgress = false;

        removePreviewImage();

        if (null != mProgressBar) {
            mProgressBar.setVisibility(View.GONE);
        }

        initializePlayer();
    }

    public void setPreviewPath(String previewFilePath) {
        mPreviewFilePath = previewFilePath;

        // mPlayerView must already exist here, since showPreviewImage reads its overlay frame.
        showPreviewImage();
    }

    /**
     * Only stores values. A player that already exists keeps its media and audio usage until
     * initializePlayer or a release and rebuild.
     */
    public void setDataSource(String videoFilePath, String previewFilePath, int audioUsage) {
        mVideoPath = videoFilePath;
        mPreviewFilePath = previewFilePath;

        mAudioUsage = audioUsage;
    }

    /**
     * Only forgets the path. A running player keeps playing, and the next initializePlayer
     * attaches it without media.
     */
    public void resetVideo() {
        mVideoPath = null;
        this.mShowProgress = false;

        if (null != mProgressBar) mProgressBar.setVisibility(View.GONE);
    }

    public void showProgress() {
        if (null != mProgressBar) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
        // Remembered so initPlayerView can show the bar again after the view is recreated.
        this.mShowProgress = true;
    }

    public void clearPreviewPath() {
        mPreviewFilePath = null;
    }

    private void showPreviewImage() {
        if (StringUtils2.isEmptyOrNull(this.mPreviewFilePath)) return;

        // Skipped while video plays so the image never covers live frames.
        if (null != mPlayer && mPlayer.isPlaying()) return;

        // The ImageView is created once and placed in the player's overlay frame, filling it.
        // Later calls only swap its drawable.
        if (null == mPreviewImage) {
            ViewGroup contentFrame = mPlayerView.getOverlayFrameLayout();
            if (null != contentFrame) {
                mPreviewImage = new ImageView(getContext());
                mPreviewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                contentFrame.addView(mPreviewImage, layoutParams);
            }
        }
        Drawable previewDrawable = Drawable.createFromPath(mPreviewFilePath);
        // createFromPath returns null when the file cannot be decoded, and in that case the
        // previous image stays.
        if (null != previewDrawable) {
            mPreviewImage.setImageDrawable(previewDrawable);
        }
    }

    private void removePreviewImage() {
        if (null == mPreviewImage) return;
        ViewGroup contentFrame = mPlayerView.getOverlayFrameLayout();
        if (null == contentFrame) return;

        contentFrame.removeView(mPreviewImage);
        mPreviewImage = null;
    }

    public void setCallback(PlaybackCallback callback) {
        mCallback = callback;
    }

    public void showDefaultToast(@NonNull String message) {
        showToast(message, false);
    }

    /**
     * Both cases show the message for 3000 ms; full-screen places it near the top with bias 0.2,
     * otherwise near the bottom with bias 0.8.
     */
    public void showToast(@NonNull String message, boolean isFullScreen) {
        if (isFullScreen) {
            showToastWithBias(message, 3000L, TOAST_BIAS_TOP);
        } else {
            showToastWithBias(message, 3000L, TOAST_BIAS_BOTTOM);
        }
    }

    public void showToastList(@NonNull List<String> messageList, long durationMills) {
        if (null == mToastView) return;

        mToastView.showMessages(messageList, durationMills);

        final ViewGroup.LayoutParams params = mToastView.getLayoutParams();
        // Params that are not ConstraintLayout params count as already bottom-aligned. A list
        // always returns the toast to the bottom bias, undoing an earlier full-screen top
        // placement.
        final float bias = params instanceof ConstraintLayout.LayoutParams ? ((ConstraintLayout.LayoutParams) params).verticalBias : TOAST_BIAS_BOTTOM;
        if (TOAST_BIAS_BOTTOM != bias) {
            mToastView.post(new Runnable() {
                @Override
                public void run() {
                    final ViewGroup.LayoutParams params = mToastView.getLayoutParams();
                    if (params instanceof ConstraintLayout.LayoutParams) {
                        ((ConstraintLayout.LayoutParams) params).verticalBias = TOAST_BIAS_BOTTOM;
                    }
                }
            });
        }
    }

    private void showToastWithBias(@NonNull final String message, long durationMills, final float b) {
        if (null == mToastView) return;

        mToastView.showMessage(message, durationMills);

        final ViewGroup.LayoutParams params = mToastView.getLayoutParams();
        final float bias = params instanceof ConstraintLayout.LayoutParams ? ((ConstraintLayout.LayoutParams) params).verticalBias : TOAST_BIAS_BOTTOM;
        // The bias is only changed when it differs, and the change is posted to the toast view's
        // queue. Example: bias 0.8 and b 0.2 differ, so the posted runnable sets 0.2. A second
        // full-screen toast sees 0.2 and posts nothing.
        if (b != bias) {
            mToastView.post(new Runnable() {
                @Override
                public void run() {
                    final ViewGroup.LayoutParams params = mToastView.getLayoutParams();
                    if (params instanceof ConstraintLayout.LayoutParams) {
                        ((ConstraintLayout.LayoutParams) params).verticalBias = b;
                    }
                }
            });
        }
    }

    public void hideToast() {
        if (null == mToastView) return;

        mToastView.hide();
    }

    /**
     * Receives playback events. onReady may fire several times for one video, and onPaused is not
     * sent when playback stops because it reached the end.
     */
    public interface PlaybackCallback {
        void onReady();

        void onEnded();

        void onPaused();

        void onPlaying();
    }
}
