/*
 * A fragment that streams an audio podcast from the PODCAST_URL argument and lets the user control
 * it with a MediaController that the fragment itself drives. onCreateView stops the activity
 * timer, inflates the layout, then calls initUI and loadData in that order, because loadData uses
 * the progress bar and layout that initUI finds. loadData builds the player and controller and
 * starts asynchronous preparation; onPrepared marks the player prepared, anchors the controller
 * and starts playback unless the app is flagged as paused. The fragment implements
 * MediaPlayerControl by delegating to the MediaPlayer, and onDestroy restarts the application
 * timer and releases the player.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.MediaController.MediaPlayerControl;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.io.IOException;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.common.util.Logger;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPApplication;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

/**
 * Implements MediaPlayerControl itself, so the controller's buttons call back into this fragment,
 * which forwards them to mediaPlayer.
 */
public class PodcastFragment extends Fragment implements MediaPlayerControl, OnPreparedListener {

    public MediaController mediaController;
    public MediaPlayer mediaPlayer;
    public String podcastUrl = null;
    public Context context;
    public Handler handler;
    public ProgressBar progressBar;
    public LinearLayout podcastLayout;
    public Fragment podcastFragment;
    public View rootView;
    /**
     * Set only in onPrepared; it gates stop() in onDestroy and start() in onStart, since
     * MediaPlayer rejects those calls before preparation.
     */
    private boolean prepared = false;

    public final void initUI(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.tip_podcast_progressBar);
        podcastLayout = (LinearLayout) view.findViewById(R.id.timely_tip_podcast_layout);
    }

    /**
     * Must run after initUI, because it shows progressBar and attaches a touch listener to
     * podcastLayout.
     */
    public final void loadData() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        // On completion the player rewinds to 0, and show(0) keeps the controller up until hide()
        // is called, ready to replay.
        mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.seekTo(0);
                mediaController.show(0);
            }
        });

        // Anonymous subclass: a released Back key or a Home key pops the fragment back stack, and
        // the event is still passed to the default handling afterwards.
        mediaController = new MediaController(context) {
            @Override
            public boolean dispatchKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (getActivity().getSupportFragmentManager() != null) {
                        Logger.info("Podcast : onBack Key pressed " + event.getAction());
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }
                if (event.getKeyCode() == KeyEvent.KEYCODE_HOME) {

                    if (getActivity().getSupportFragmentManager() != null) {
                        Logger.info("Podcast : onHome Key pressed " + event.getAction());
                        getActivity().getSupportFragmentManager().popBackStack();
                    }
                }
                return super.dispatchKeyEvent(event);
            }

            // Requests to hide are ignored while this fragment is the visible one tagged
            // PODCASTFRAGMENT, so the controller stays on screen; if the fragment manager is null
            // nothing is hidden.
            @Override
            public void hide() {
                if (getActivity().getSupportFragmentManager() != null) {
                    // A reference comparison against the fragment found under that tag in
                    // onCreateView.
                    if (podcastFragment == getActivity().getSupportFragmentManager().findFragmentByTag("PODCASTFRAGMENT")) {
                        if (podcastFragment.isVisible()) {
                            Logger.info("Current Fragment is visible");
                        } else {
                            Logger.info("Current Fragment is not visible");
                            super.hide();
                        }
                    } else {
                        super.hide();
                    }
                }
            }
        };
        // Stays visible until onPrepared hides it; if preparation fails, the spinner remains.
        progressBar.setVisibility(android.view.View.VISIBLE);
        podcastLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Logger.info("Podcast : ontouch " + event.getAction());

                // Every ACTION_DOWN is consumed; with a network it shows the controller for the
                // track duration in milliseconds, for example 180000 keeps it up for three
                // minutes, while other actions are not consumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Logger.info("Podcast : ontouchevent Action Down");
                    if (AppUtils.checkNetworkAvailablity(context)) {
                        mediaController.show(mediaPlayer.getDuration());
                        return true;
                    } else
                        return true;
                } else
                    return false;
            }
        });
        // Failures are only logged, which leaves prepared false, so onStart never starts playback
        // and onDestroy skips stop().
        try {
            mediaPlayer.setDataSource(podcastUrl);
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            Logger.exception(e.getMessage());
        } catch (SecurityException e) {
            Logger.exception(e.getMessage());
        } catch (IllegalStateException e) {
            Logger.exception(e.getMessage());
        } catch (IOException e) {
            Logger.exception(e.getMessage());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((KPBaseActivity) getActivity()).stopTimer();
        rootView = inflater.inflate(R.layout.timelytip_podcast_layout, container, false);
        context = getActivity();
        Bundle bd = this.getArguments();
        handler = new Handler();
        podcastUrl = bd.getString("PODCAST_URL");
        podcastFragment = getActivity().getSupportFragmentManager().findFragmentByTag("PODCASTFRAGMENT");
        initUI(rootView);
        loadData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((KPApplication) context.getApplicationContext()).startTimerTask(context);
        Intent i = new Intent();
        i.putExtra("from", KpUserMainActivity.class.getName());
        Logger.info("podcast onDestroy");
        mediaController.hide();
        if (prepared) {
            mediaPlayer.stop();
        }
        mediaPlayer.reset();
        mediaPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.info("podcast onPause");
        mediaController.hide();
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        Logger.info("podcast onPrepared");
        prepared = true;
        try {
            Thread.sleep(150);
        } catch (InterruptedException e) {
            Logger.exception(e.getMessage());
        }
        mediaController.setMediaPlayer(this);
        mediaController.setAnchorView(rootView.findViewById(R.id.timelytip_media_controller));
        progressBar.setVisibility(android.view.View.GONE);
        // When the app is flagged as paused, playback is not started here; onStart starts it later
        // because prepared is already true.
        if (AppState.getInstance().isAppPaused()) {
            Logger.info("podcast onPrepared : App in background -> returning");
            return;
        } else {
            Logger.info("podcast onPrepared : App not in background : starting mediaplayer");
        }
        player.start();
        // Showing the controller is posted to the handler, so it happens after this callback
        // returns.
        handler.post(new Runnable() {
            public void run() {
                mediaController.setEnabled(true);
                mediaController.show(0);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.info("Podcast : OnResume");

    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.info("Podcast : OnStart");

        // On the first start the player is usually still preparing, so only the controller is
        // shown here.
        mediaController.show(0);
        // Playback restarts on every start once prepared, unless the app is flagged as paused.
        if (prepared && !AppState.getInstance().isAppPaused()) {
            Logger.info("Podcast : OnStart, App is not in background, Starting MediaPlayer");
            mediaPlayer.start();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.info("podcast onStop");
        mediaController.hide();

    }

    /**
     * All three capability methods return true, so the controller enables its pause and both seek
     * buttons.
     */
    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public int getBufferPercentage() {
        // Returning 0 means the controller draws no buffered-progress segment.
        return 0;
    }

    /**
     * This method and the following ones forward straight to mediaPlayer; the controller begins
     * calling them after setMediaPlayer in onPrepared.
     */
    @Override
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void seekTo(int pos) {
        mediaPlayer.seekTo(pos);
    }

    @Override
    public void start() {
        mediaPlayer.start();

    }

}
