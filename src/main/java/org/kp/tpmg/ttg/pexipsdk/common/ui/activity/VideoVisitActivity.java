/*
 * Runs one video visit call over WebRTC. onCreate reads the meeting alias, host, ICE servers and
 * display name from the launching intent, builds the peer connection and renderers through start
 * and connectPeer, and requests an access token; when that succeeds it calls onTryToStart. When
 * roomParams.audioOnly is set, onConnectedToRoom creates an offer, onLocalDescription posts it to
 * the server through the view model 800 ms later, and after an acknowledgement onRemoteDescription
 * applies the answer SDP from that reply. Callbacks from PexipClient and the peer connection
 * client then drive the screen: presentation events swap the remote container between the video
 * renderer and a presentation image, and an ICE drop enters a retry loop that rebuilds the
 * connection with a fresh token. The flags isIceConnected, isStarted, isVisible and isFailed are
 * shared by these paths and decide which of them may act.
 */
package org.kp.tpmg.ttg.pexipsdk.common.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import app.generated.res.AudioPermissions;
import app.generated.res.BoolIds;
import app.generated.res.DrawableIds;
import app.generated.res.IntegerIds;
import app.generated.res.LayoutIds;
import app.generated.res.StringIds;
import app.generated.res.ViewIds;
import app.analytics.AnalyticsLogger;
import conference.net.RetrofitProvider;
import app.video.visit.ui.BaseVideoActivity;
import app.video.visit.ui.ConferenceRenderCallback;
import app.video.visit.ui.NoOpVideoCallback;
import app.video.visit.viewmodel.VideoVisitViewModel;
import app.video.webrtc.AudioDeviceManager;
import app.video.webrtc.PeerConfig;
import app.video.webrtc.PeerConnectionClient;
import app.video.webrtc.PeerEventListener;
import app.video.webrtc.PexipClient;
import app.common.util2.AlertDialogHelper;
import app.common.util2.AppConfig;
import app.common.util2.AppUtils;
import app.common.util2.AuditLog;
import app.common.util2.DebugLog;
import n.d.m0;

import org.kp.tpmg.ttg.pexipsdk.common.service.models.CallResponse;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.IceServer;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.ParticipantCreateModel;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.Status;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.TokenRequest;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.TokenResponse;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoSink;

/**
 * Event callbacks from PexipClient, the peer connection client and its listener all arrive at this
 * activity. Bodies that touch views hop through runOnUiThread first, while some flag writes, such
 * as isIceConnected, happen on the calling thread before that hop.
 */
public class VideoVisitActivity extends BaseVideoActivity<VideoVisitViewModel, Object> implements PexipClient.PexipEventListener, PeerEventListener, PeerConnectionClient.PeerConnectionEvents {

    /**
     * Renderers are replaced rather than reused: start releases and re-inflates both, and
     * disconnect releases and nulls them, so code that held an older reference must read these
     * fields again.
     */
    public SurfaceViewRenderer localRenderer;
    public SurfaceViewRenderer remoteRenderer;
    public VideoCapturer videoCapturer;
    public EglBase eglBase;
    /**
     * Receives the file renderer that buildCallConfig creates when the SAVE_REMOTE_VIDEO_TO_FILE
     * extra is present, and stays empty otherwise.
     */
    public final List<VideoSink> videoSinks = new ArrayList<>();
    /**
     * onCreate replaces it with the intent's ice_servers list. configureIceServers reads element
     * 0, so that list must be present and non-empty before it runs.
     */
    public List<IceServer> iceServerList = new ArrayList<>();
    /**
     * Holds two TURN entries per server from configureIceServers, UDP first and then TCP, and is
     * handed to every new PeerConfig in connectPeer. It is never cleared, so a restart reuses the
     * same entries.
     */
    public List<PeerConnection.IceServer> webRtcIceServers = new ArrayList<>();
    public TokenResponse tokenResponse;
    public CallResponse callResponse;
    public AudioManager audioManager;
    public AudioDeviceManager audioDeviceManager;
    /**
     * Changes only through onToggleMic, and only while a peer connection client exists;
     * updateControlIcons reads it to redraw the mic icon after a layout change.
     */
    public boolean isMicOn = true;
    /**
     * Set only when setAudioVolume reports success, so this flag and the speaker icon stay in step
     * with the client even when a mute attempt fails.
     */
    public boolean isSpeakerMuted = false;
    public ImageButton micButton;
    public ImageButton cameraSwitchButton;
    public ImageButton speakerButton;
    /**
     * Guards onTryToStart so the room is started once; networkConnectionEstablished clears it so
     * that a rebuilt connection can start again.
     */
    public boolean isStarted = false;
    /**
     * Counts offline retries from 0 to 5. It goes back to 0 whenever the loop ends by recovery, by
     * reconnect or by showing the retry dialog.
     */
    public int reconnectAttempts = 0;
    /**
     * Created on the first offline retry and reused after that. onDestroy and every branch of
     * networkConnectionEstablished cancel the pending retryRunnable through it.
     */
    public Handler retryHandler;
    public Runnable retryRunnable;
    public TextView waitingText;
    public LinearLayout remoteContainer;
    public LinearLayout localContainer;
    public ImageView presentationView;
    /**
     * Id of the presentation whose image is on screen. Null means no presentation is shown, and
     * didPresentationFrameHappened uses that to decide whether to swap the presentation view into
     * the remote container.
     */
    public String currentPresentationId;
    /**
     * A portrait double tap toggles it. When true, the remote view gets 40 dp top and bottom
     * margins, and onConfigurationChanged reapplies those margins on the way back to portrait.
     */
    public boolean isZoomed = false;
    /**
     * Voice-call stream volume captured in onCreate and written back in onDestroy.
     */
    public int savedVolume;
    /**
     * True between onStart and onStop. The error dialogs and the ICE reconnect entry check it, and
     * disconnect clears it so that no dialog opens afterwards.
     */
    public boolean isVisible;
    public PowerManager.WakeLock wakeLock;
    /**
     * Once true it stays true for the life of the activity; only handleConnectionError writes it.
     */
    public boolean isFailed;
    public TokenRequest tokenRequest;
    public boolean isTempGuest = false;
    public boolean isCallLogged = false;
    public long callStartTime;
    public String meetingAlias;
    public String pin;
    public Intent intent;
    /**
     * Starts true so that onStart at launch does not enter the reconnect loop. onIceDisconnected
     * clears it and onIceConnected sets it, and presentation callbacks are ignored while it is
     * false.
     */
    public boolean isIceConnected = true;
    /**
     * The view currently placed in the remote container. It is the connection logo layout from
     * inflateViews until video or a presentation appears, and after that the remote renderer or
     * the presentation image.
     */
    public View activeRemoteView;
    /**
     * Starts as FRONT_CAMERA in onCreate; onCameraSwitch moves it from FRONT to BACK, then to
     * NO_CAMERA, then back to FRONT.
     */
    public CameraFacing cameraFacing;
    public ViewModelProvider.Factory viewModelFactory;
    public String runningLateMessage;
    public String hostName;
    /**
     * Built anew by each connectPeer. onConnectedToRoom, onLocalDescription and
     * onRemoteDescription read its audioOnly flag.
     */
    public PeerConfig roomParams;
    /**
     * Result of buildCallConfig for the current start; onLocalDescription reads its video bitrate
     * cap from here.
     */
    public PeerConnectionClient.CallConfig callConfig;
    /**
     * Null before start, after disconnect, and between close and recreation in
     * restartPeerConnection, so most callbacks check it before use.
     */
    public PeerConnectionClient peerConnectionClient;

    /**
     * Class token that onCreate passes to ViewModelProviders to obtain this activity's view model.
     */
    public Class<VideoVisitViewModel> getViewModel() {
        return VideoVisitViewModel.class;
    }

    /**
     * Posted to the UI thread, so it can be called from any thread. In portrait only the width
     * changes, to 210 dp, and the existing height is kept; landscape swaps in full-size
     * LinearLayout params. With an xdpi of 320, 210 dp becomes 420 px.
     */
    public final void updateLocalViewSize() {
        runOnUiThread(() -> {
            if (localRenderer == null) {
                return;
            }
            ViewGroup.LayoutParams params = localRenderer.getLayoutParams();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                params.width = dpToPx(210);
            } else {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            localRenderer.setLayoutParams(params);
        });
    }

    /**
     * Ignored while ICE is down. On the UI thread it observes a refreshed token and loads
     * presentation.jpeg for the given id into presentationView. The URL is built from
     * RetrofitProvider.baseUrl (https plus the host name, set in onCreate), the conference name
     * and the token. It does not swap the view into the remote container;
     * didPresentationFrameHappened does that.
     */
    @Override
    public void didPresentationStarted(String presentationId) {
        if(!isIceConnected)
            return;

        runOnUiThread(() -> {
            DebugLog.info("Presentation: didPresentationStarted");
            AuditLog.logMessage("Presentation: didPresentationStarted");
            ((VideoVisitViewModel) viewModel).getUpdatedToken().observe(this, res -> {
                if (res != null && res.data != null && remoteContainer != null && remoteRenderer!=null) {
                    DebugLog.info("Presentation: didPresentationStarted updated the image");
                    AuditLog.logMessage("Presentation:  didPresentationStarted updated the image");
                    Picasso.get().load(RetrofitProvider.baseUrl + "/api/client/v2/conferences/" + ((TokenResponse.Result) res.data).getConference_name() + "/presentation.jpeg?id=" + presentationId + "&token=" + ((TokenResponse.Result) res.data).getToken()).into(presentationView, new ConferenceRenderCallback(this));
                }
            });
        });

    }

    /**
     * Clearing currentPresentationId lets the next frame event swap the presentation view in
     * again. The remote container is fetched by id from the current content view before the remote
     * renderer is added back, and both renderers are put back only while they still exist.
     */
    @Override
    public void didPresentationStopped() {
        runOnUiThread(() -> {
            currentPresentationId = null;
            DebugLog.info("Presentation: didPresentationStopped");
            AuditLog.logMessage("Presentation:  didPresentationStarted updated the image");
            if (remoteContainer != null && remoteRenderer!=null) {
                remoteContainer.removeAllViews();
                remoteContainer = findViewById(ViewIds.llremote_renderer);
                activeRemoteView = remoteRenderer;
                remoteContainer.addView(activeRemoteView);
                if (localContainer != null) {
                    localContainer.removeAllViews();
                    localContainer.addView(localRenderer);
                }

            }
        });
    }

    /**
     * Attaches to the renderer that exists at call time, so it has to run after start. The
     * listener returns true for every touch, so it consumes all touches on the remote renderer.
     * Double taps toggle zoom in portrait only; in landscape they fall through to the default
     * handler and the margins stay unchanged.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void setupGestureDetector() {
        if (remoteRenderer == null) {
            return;
        }
        remoteRenderer.setOnTouchListener(new View.OnTouchListener() {
            public GestureDetector gestureDetector = new GestureDetector(VideoVisitActivity.this, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    DebugLog.info("onDoubleTap");
                    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        return super.onDoubleTap(e);
                    }
                    AuditLog.logMessage("Presentation:  onDoubleTap");
                    isZoomed = !isZoomed;
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) remoteRenderer.getLayoutParams();
                    if (isZoomed) {
                        params.bottomMargin = dpToPx(40);
                        params.topMargin = dpToPx(40);
                    } else {
                        params.bottomMargin = dpToPx(0);
                        params.topMargin = dpToPx(0);
                    }
                    remoteRenderer.setLayoutParams(params);
                    return super.onDoubleTap(e);
                }
            });

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return true; // Return true to indicate the event was handled
            }
        });
    }

    /**
     * isCallLogged limits the success events to one set per activity, even though onCallConnected
     * runs again after each reconnect. Each set has three events: two shared ones plus one for a
     * temporary guest or a signed-in user, chosen by isTempGuest.
     */
    public final void logCallSuccess() {
        if (isCallLogged) {
            return;
        }
        isCallLogged = true;
        AnalyticsLogger.getInstance().logEvent(this, "Video_Visits_Success", "Type", "Success");
        AnalyticsLogger.getInstance().logEvent(this, "video_visits", "Type", "Success");
        if (isTempGuest) {
            AnalyticsLogger.getInstance().logEvent(this, "Video_Visits_Temp_Success", "Type", "Success");
        } else {
            AnalyticsLogger.getInstance().logEvent(this, "Video_Visits_SignedIn_Success", "Type", "Success");
        }
    }

    /**
     * Reports the full display size, including the space taken by system bars. If the
     * WindowManager is missing, the metrics stay zero. Only buildCallConfig uses it, for the
     * default screen-capture size.
     */
    @TargetApi(17)
    public final DisplayMetrics getRealDisplayMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) this.getApplication().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null)
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Scales by the horizontal physical dpi over the 160 dpi baseline, not by the logical density,
     * and rounds to the nearest pixel. With an xdpi of 480, 40 dp becomes 120 px; 0 dp stays 0.
     */
    public int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int px = Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    /**
     * False when the device has no Bluetooth adapter, when the adapter is off, or when no headset
     * profile connection is active. onCreate uses the result to choose between speakerphone and
     * headset.
     */
    public boolean isBluetoothHeadsetConnected() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter != null &&
                bluetoothAdapter.isEnabled() &&
                bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
    }

    /**
     * Each server becomes two TURN entries that share its username and password. A server url of
     * host:3478 yields turn:host:3478?transport=udp and then the same url with transport=tcp.
     * Entries are appended, and onCreate calls this once, before connectPeer reads the list.
     */
    public final void configureIceServers() {
        DebugLog.info("Video Visit IceServer no : " + iceServerList.size() + " Ice server : " + iceServerList.get(0).getUrl());
        AuditLog.logMessage("Video Visit IceServer no : " + iceServerList.size() + " Ice server : " + iceServerList.get(0).getUrl());
        for (IceServer server : iceServerList) {
            String urlUDP = "turn:" + server.getUrl() + "?transport=udp";
            PeerConnection.IceServer iceServer = PeerConnection.IceServer.builder(urlUDP).setUsername(server.getUsername()).setPassword(server.getPassword()).createIceServer();
            webRtcIceServers.add(iceServer);
            String urlTCP = "turn:" + server.getUrl() + "?transport=tcp";
            PeerConnection.IceServer iceServerTcp = PeerConnection.IceServer.builder(urlTCP).setUsername(server.getUsername()).setPassword(server.getPassword()).createIceServer();
            webRtcIceServers.add(iceServerTcp);
        }
    }

    /**
     * The body is empty, so the back key never leaves the call. Leaving goes through the
     * disconnect button, host removal or the error dialogs.
     */
    @Override
    public void onBackPressed() {
        //Overriding back button
    }

    /**
     * Only volume up and volume down are intercepted, and super is not called for them. The flag
     * and the icon change only when setAudioVolume(true) reports success.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume keys unmute the speaker and are consumed
            if (isSpeakerMuted && peerConnectionClient != null) {
                boolean isSet = peerConnectionClient.setAudioVolume(true);
                if (isSet) {
                    isSpeakerMuted = false;
                    speakerButton.setBackground(getDrawable(DrawableIds.speaker_on));
                }
            }
            return false;
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Called from onNewPeerJoined for this participant's own uuid. If disconnect has nulled
     * remoteRenderer, the previous activeRemoteView is kept. In landscape the local renderer is
     * added again and drawn on top of the remote view.
     */
    public final void showRemoteVideo() {
        if (remoteRenderer != null) {
            activeRemoteView = remoteRenderer;
        }
        currentPresentationId = null;
        if (remoteContainer != null && activeRemoteView != null) {
            remoteContainer.removeAllViews();
            remoteContainer.addView(activeRemoteView);
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && localContainer != null) {
            localContainer.removeAllViews();
            localContainer.addView(localRenderer);
            localRenderer.setZOrderOnTop(true);
        }
    }

    /**
     * The retry dialog calls this after it disconnects the old call. On success it stores the new
     * token and re-initialises PexipClient, but it does not call onTryToStart. On failure it shows
     * the retry dialog again, so repeated failures cycle through that dialog while the activity is
     * visible.
     */
    public final void refreshAccessToken() {
        ((VideoVisitViewModel) viewModel).getAccessToken(pin, meetingAlias, tokenRequest).observe(this, res -> {
            if (res != null && res.status == Status.SUCCESS) {
                tokenResponse = (TokenResponse) res.data;
                DebugLog.info("VideoVisit getAccessToken Success");
                AuditLog.logMessage("VideoVisit getAccessToken Success");
                PexipClient.getInstance().init(VideoVisitActivity.this, hostName, meetingAlias, tokenResponse.getResult().getToken());
            } else {
                DebugLog.info(" getAccessToken Failed is called");
                AuditLog.logMessage(" getAccessToken Failed");
                showRetryDialog("Unnable to establish connection.");
                AuditLog.logMessage((res == null || res.getMessage() == null || res.getMessage().isEmpty()) ? getResources().getString(StringIds.ConferenceErrorOperationFailed) : res.getMessage());
                DebugLog.info((res == null || res.getMessage() == null || res.getMessage().isEmpty()) ? getResources().getString(StringIds.ConferenceErrorOperationFailed) + " is called"
                        : res.getMessage());
            }
        });
    }

    /**
     * Does nothing while the activity is hidden, and the dialog text is always the unknownError
     * string. Retry acts only when a call response exists: it disconnects that call, releases a
     * non-empty token, closes PexipClient and refreshes the token. Without a call response, Retry
     * only dismisses the dialog. Cancel tears everything down and finishes.
     */
    public final void showRetryDialog(String message) {
        if (!isVisible) {
            return;
        }
        if (message != null) {
            message.isEmpty();
        }
        String title = ("Error");
        String text = getString(StringIds.unknownError);
        String positiveText = getString(StringIds.retry);
        DialogInterface.OnClickListener onRetry = (dialog, which) -> {
            if (viewModel != null && callResponse != null && callResponse.getResult() != null) {
                ((VideoVisitViewModel) viewModel).disconnect(callResponse.getResult().getCallUuid()).observe(this, res -> {
                    if (tokenResponse != null && !tokenResponse.getResult().getToken().isEmpty()) {
                        ((VideoVisitViewModel) viewModel).releaseToken();
                    }
                    PexipClient.getInstance().close();
                    refreshAccessToken();
                });
            }
            dialog.dismiss();
        };
        String negativeText = getString(StringIds.cancel);
        DialogInterface.OnClickListener onCancel = (dialog, which) -> {
            disconnect();
            dialog.dismiss();
            finish();
        };
        AlertDialogHelper dialogHelper = new AlertDialogHelper(this, title, text, positiveText, onRetry, negativeText, onCancel);
        dialogHelper.showDialog();
    }

    /**
     * While hidden it logs and disconnects, with no dialog and no finish. When visible it records
     * failure analytics and falls back to the unknownError string for a null or empty message. The
     * single OK button finishes the activity and leaves teardown to onDestroy.
     */
    public final void showTokenError(String title, String message) {
        if (!isVisible) {
            DebugLog.error("Critical error: " + message);
            disconnect();
            return;
        }
        logFailureEvent("Access token error.");
        AlertDialogHelper dialogHelper;
        if (message == null || message.isEmpty()) {
            message = getString(StringIds.unknownError);
        }
        dialogHelper = new AlertDialogHelper(this, title, message, getString(StringIds.ok), (dialog, which) -> {
            dialog.dismiss();
            finish();
        }, null, null);
        dialogHelper.showDialog();
    }

    /**
     * While hidden, the message reaches only the log; the visible dialog always shows
     * unknownError. OK disconnects, sends the leaving broadcast in guest or member form (the
     * member form reads tokenRequest), and then finishes.
     */
    public final void showFatalError(String message) {
        if (!isVisible) {
            DebugLog.error("Critical error: " + message);
            disconnect();
            return;
        }
        new AlertDialogHelper(this, ("Error"), getString(StringIds.unknownError), getString(StringIds.ok), (dialog, which) -> {
            disconnect();
            dialog.dismiss();
            if (intent != null && intent.getStringExtra("isFromGuestLogin") != null && "true".equalsIgnoreCase(intent.getStringExtra("isFromGuestLogin"))) {
                Intent broadcast = new Intent("BROADCAST_TEMP_VV_ACTION");
                broadcast.putExtra("VV_ACTION_VIDEO_VISIT", "VV_ACTION_VIDEO_CONF_LEAVING");
                broadcast.putExtra("display_name", intent.getStringExtra("member_display_name"));
                broadcast.putExtra("guest_meeting_id", intent.getStringExtra("meeting_id"));
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
            } else {
                Intent broadcast = new Intent("BROADCAST_VV_ACTION");
                broadcast.putExtra("VV_ACTION_VIDEO_VISIT", "VV_ACTION_VIDEO_CONF_LEAVING");
                broadcast.putExtra("display_name", tokenRequest.getDisplay_name());
                broadcast.putExtra("guest_meeting_id", intent.getStringExtra("meeting_id"));
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
            }
            finish();
        }, null, null).showDialog();
    }

    /**
     * The reason is appended directly after Fail in the second event, so " :
     * onIceConnectionFailed" is logged as "Fail : onIceConnectionFailed".
     */
    public final void logFailureEvent(String reason) {
        AnalyticsLogger.getInstance().logEvent(this, "video_visits", "Type", "Fail");
        AnalyticsLogger.getInstance().logEvent(this, "Video_Visits_Fail", "Type", "Fail" + reason);
        if (isTempGuest) {
            AnalyticsLogger.getInstance().logEvent(this, "Video_Visits_Temp_Fail", "Type", "Fail");
        } else {
            AnalyticsLogger.getInstance().logEvent(this, "Video_Visits_SignedIn_Fail", "Type", "Fail");
        }
    }

    /**
     * The guest broadcast is chosen when isFromGuestLogin equals true, ignoring case. Any
     * exception is only logged, and it skips disconnect and finish, so the activity stays open. A
     * null tokenRequest, left by an early return in onCreate, is one such case.
     */
    public final void leaveCall() {
        try {
            if (intent != null && intent.getStringExtra("isFromGuestLogin") != null && "true".equalsIgnoreCase(intent.getStringExtra("isFromGuestLogin"))) {
                Intent broadcast = new Intent("BROADCAST_TEMP_VV_ACTION");
                broadcast.putExtra("VV_ACTION_VIDEO_VISIT", "VV_ACTION_VIDEO_CONF_LEAVING");
                broadcast.putExtra("display_name", intent.getStringExtra("member_display_name"));
                broadcast.putExtra("guest_meeting_id", intent.getStringExtra("meeting_id"));
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
            } else {
                Intent broadcast = new Intent("BROADCAST_VV_ACTION");
                broadcast.putExtra("VV_ACTION_VIDEO_VISIT", "VV_ACTION_VIDEO_CONF_LEAVING");
                broadcast.putExtra("display_name", tokenRequest.getDisplay_name());
                broadcast.putExtra("guest_meeting_id", intent.getStringExtra("meeting_id"));
                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
            }
            AnalyticsLogger.getInstance().logEvent(this, "Pexip_Tracking", "Video_Visit_Pexip_Tracking", "Video Visit Successfuly Closed");
            disconnect();
            finish();
        } catch (Exception e) {
            DebugLog.exception(Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * Each resource is nulled after release, so a second call, such as Cancel followed by
     * onDestroy, skips them; PexipClient.close and setResult still run every time. isVisible is
     * cleared first so later dialogs stay hidden. eglBase is left for onDestroy to release. An
     * InterruptedException from stopCapture is rethrown unchecked, which skips the steps after it.
     */
    public final void disconnect() {
        DebugLog.info(" ~~~ disconnect : ");
        isVisible = false;
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
        if (viewModel != null && tokenResponse != null && !tokenResponse.getResult().getToken().isEmpty()) {
            viewModel.releaseToken();
        }
        if (localRenderer != null) {
            localRenderer.release();
            localRenderer = null;
        }
        if (remoteRenderer != null) {
            remoteRenderer.release();
            remoteRenderer = null;
        }
        if (peerConnectionClient != null) {
            peerConnectionClient.close();
            peerConnectionClient = null;
        }
        if (videoCapturer != null) {
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            videoCapturer.dispose();
            videoCapturer = null;
        }
        if (audioManager != null) {
            audioManager = null;
        }
        PexipClient.getInstance().close();
        if (!isFailed) {
            setResult(Activity.RESULT_OK);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
    }

    /**
     * Needs tokenResponse to be set, because the uuid check reads its participant uuid. Only the
     * event for this participant's own uuid switches the remote container back to video.
     */
    @Override
    public void onNewPeerJoined(ParticipantCreateModel model) {
        DebugLog.info("Is Media :" + model.getHasMedia() + " Vendor Config : " + model.getVendor());
        AppUtils.logFailureFirebaseEvent(this, "Pexip_Media_Tracking", "VV_Pexip_Media_Tracking", "Is Media :" + model.getHasMedia() + " Vendor Config : " + model.getVendor());
        runOnUiThread(() -> {
            if (model.getUuid().equals(tokenResponse.getResult().getParticipant_uuid())) {
                showRemoteVideo();
            }
        });
    }

    /**
     * Host removal leaves the call the same way the disconnect button does, on the UI thread.
     */
    @Override
    public void onHostRemoved() {
        runOnUiThread(this::leaveCall);

    }

    /**
     * Ignored while ICE is down, and only a new id does any work. For frames with ids 1, 1 and 2:
     * the first swaps the presentation view into the remote container (if none was shown) and
     * loads its image, the second is ignored, and the third loads a new image without swapping.
     * Images bypass Picasso's memory cache, and the previous image stays as a placeholder while
     * the new one loads.
     */
    @Override
    public void didPresentationFrameHappened(String presentationId, String frameInfo) {


        if(!isIceConnected)
            return;

        runOnUiThread(() -> {
            DebugLog.info("Presentation: didPresentationFrameHappened");
            AuditLog.logMessage("Presentation: didPresentationFrameHappened");
            if (!(currentPresentationId != null && currentPresentationId.equals(presentationId))) {
                if (currentPresentationId == null && !presentationView.isShown()) {
                    remoteContainer.removeAllViews();
                    remoteContainer = findViewById(ViewIds.llremote_renderer);
                    activeRemoteView = presentationView;
                    remoteContainer.addView(activeRemoteView);
                }
                currentPresentationId = presentationId;
                ((VideoVisitViewModel) viewModel).getUpdatedToken().observe(this, res -> {
                    if (res != null && res.data != null && remoteContainer != null) {
                        DebugLog.info("Presentation: didPresentationStarted updated the image");
                        AuditLog.logMessage("Presentation:  didPresentationStarted updated the image");
                        RequestCreator request = Picasso.get().load(RetrofitProvider.baseUrl + "/api/client/v2/conferences/" + ((TokenResponse.Result) res.data).getConference_name() + "/presentation.jpeg?id=" + presentationId + "&token=" + ((TokenResponse.Result) res.data).getToken());
                        request.memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE);
                        request.placeholder(presentationView.getDrawable());
                        request.into(presentationView, new NoOpVideoCallback(this));
                    }
                });
            }
        });
    }


    /**
     * Only logs; onCreate chooses the audio output once, from the Bluetooth check.
     */
    public final void onAudioManagerDevicesChanged(final AudioDeviceManager.AudioDevice selectedDevice, final Set<AudioDeviceManager.AudioDevice> availableDevices) {
        DebugLog.info("onAudioManagerDevicesChanged: " + availableDevices + ", selected: " + selectedDevice);
    }

    /**
     * Needs eglBase and freshly inflated renderers, so start calls it right after inflateViews.
     * The local preview uses the hardware scaler and the remote one does not. Remote video fills
     * the view and its edges are cropped.
     */
    public final void initRenderers() {
        localRenderer.init(eglBase.getEglBaseContext(), null);
        remoteRenderer.init(eglBase.getEglBaseContext(), null);
        localRenderer.setZOrderMediaOverlay(true);
        remoteRenderer.setZOrderMediaOverlay(true);
        remoteRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
        localRenderer.setEnableHardwareScaler(true);
        remoteRenderer.setEnableHardwareScaler(/* enabled= */ false);
    }

    /**
     * Views are inflated without a parent and stay detached until resetview adds them.
     * activeRemoteView starts as the connection logo layout, which holds the vv_text waiting text.
     * resetview looks up buttons in the content view, so setContentView must have run first.
     */
    public final void inflateViews() {
        LayoutInflater layoutInflator = LayoutInflater.from(this);
        View localRendererView = layoutInflator.inflate(LayoutIds.local_surface_view, null);
        View remoteRendererView = layoutInflator.inflate(LayoutIds.remote_surface_view, null);
        View presentationRendererView = layoutInflator.inflate(LayoutIds.presentation_layout, null);
        activeRemoteView = layoutInflator.inflate(LayoutIds.connection_logo_layout, null);
        remoteRenderer = remoteRendererView.findViewById(ViewIds.remote_renderer);
        presentationView = presentationRendererView.findViewById(ViewIds.remote_presention_renderer);
        presentationView.setScaleType(ImageView.ScaleType.FIT_XY);
        presentationView.setAdjustViewBounds(true);
        localRenderer = localRendererView.findViewById(ViewIds.local_renderer);
        resetview();
    }

    /**
     * Runs on the caller's thread, not the UI thread, and expects viewModel and
     * peerConnectionClient to be non-null. Each candidate goes to the view model first and then to
     * addRemoteIceCandidate.
     */
    @Override
    public void onIceCandidate(IceCandidate candidate) {
        viewModel.sendIceCandidate(candidate);
        peerConnectionClient.addRemoteIceCandidate(candidate);
    }

    /**
     * The null check inside the posted block matters because disconnect may close and null the
     * client before the block runs.
     */
    @Override
    public void onIceCandidatesRemoved(IceCandidate[] iceCandidates) {
        DebugLog.info(" ~~~ onIceCandidatesRemoved : ");
        runOnUiThread(() -> {
            AuditLog.logMessage("~~~ onIceCandidatesRemoved : ");
            if (peerConnectionClient != null)
                peerConnectionClient.removeRemoteIceCandidates(iceCandidates);
        });
    }

    /**
     * The periodic reports that onCallConnected enables every 1000 ms arrive here.
     */
    @Override
    public void onPeerConnectionStatsReady(StatsReport[] reports) {
    }

    /**
     * Reconnect loop, entered from onIceDisconnected and onStart. If ICE is flagged as connected
     * again, pending retries are dropped and the loop ends. While there is no network, it
     * reschedules itself every 5000 ms for up to 5 attempts.
     * The sixth call, about 25 s after the first, resets the count and shows the retry dialog.
     * Once ICE is down and the network is back, it fetches a fresh token, checks status, rebuilds
     * the peer connection and restarts the call.
     */
    public void networkConnectionEstablished() {
        DebugLog.info(" ~~~ networkConnectionRetry is called : ");
        AuditLog.logMessage(" ~~~ networkConnectionRetry is called : ");
        if (isIceConnected) {
            // ICE recovered on its own, so no rebuild is needed.
            if (retryHandler != null && retryRunnable != null) {
                retryHandler.removeCallbacks(retryRunnable);
            }
            reconnectAttempts = 0;
            return;
        }
        // Cleared before any retry so that onTryToStart can run again once the connection is
        // rebuilt.
        isStarted = false;
        if (!AppUtils.isNetworkConnected(this)) {
            if (reconnectAttempts < 5) {
                reconnectAttempts++;
                // Retry logic
                DebugLog.info(" ~~~ networkConnectioRetry is called with retry count : " + reconnectAttempts);
                AuditLog.logMessage(" ~~~ networkConnectioRetry is called with retry count : " + reconnectAttempts);
                Toast.makeText(this, "Trying to reconnect...", Toast.LENGTH_LONG).show();
                if (retryHandler != null && retryRunnable != null) {
                    retryHandler.removeCallbacks(retryRunnable); // Cancel any pending retry
                } else {
                    // The Handler binds to the calling thread's looper. Both entry points,
                    // onIceDisconnected and onStart, call in on the UI thread.
                    retryHandler = new Handler();
                }
                // The runnable is replaced on each attempt, so removeCallbacks always targets the
                // latest pending retry.
                retryRunnable = () -> networkConnectionEstablished();

                retryHandler.postDelayed(retryRunnable, 5000); // Retry every 5 seconds

            } else {
                // Handle failure after retries
                DebugLog.info(" ~~~ networkConnectionNotEstablished  is called: ");
                AuditLog.logMessage(" ~~~ networkConnectionNotEstablished is called");
                if (retryHandler != null && retryRunnable != null) {
                    retryHandler.removeCallbacks(retryRunnable); // Stop further retries
                }
                reconnectAttempts = 0;
                showRetryDialog("Unnable to establish connection.");
            }
        } else {
            if (retryHandler != null && retryRunnable != null) {
                retryHandler.removeCallbacks(retryRunnable); // Cancel any pending retry
            }
            DebugLog.info(" ~~~ networkConnectionRetry success is called : ");
            AuditLog.logMessage(" ~~~ networkConnectionRetry success is called : ");
            // Online branch: PexipClient is closed before the token refresh, and the count is
            // reset so that a later drop gets all 5 attempts again.
            PexipClient.getInstance().close();
            reconnectAttempts = 0;

            if (viewModel != null) {
                ((VideoVisitViewModel) viewModel).getUpdatedToken().observe(this, res -> {
                    if (res != null && res.data != null) {
                        // The new result is written into the existing tokenResponse, which must
                        // therefore be non-null; later reads of its token and participant uuid see
                        // the new values.
                        tokenResponse.setResult((TokenResponse.Result) res.data);
                        AuditLog.logMessage(" ~~~ Got new token is called");
                        ((VideoVisitViewModel) viewModel).checkStatus().observe(this, stat -> {
                            if (stat.status == Status.SUCCESS) {
                                AuditLog.logMessage(" ~~~ checkStatus Success is called");
                                // restartPeerConnection has to come first, because it builds the
                                // new client and the roomParams that onTryToStart hands to
                                // onConnectedToRoom.
                                restartPeerConnection();
                                onTryToStart(true);
                            } else {
                                AuditLog.logMessage(" ~~~ checkStatus is failed is called");
                                showTokenError("Error", getString(StringIds.unknownError));
                            }
                        });
                    }
                });

            }

        }
    }

    /**
     * The old client is closed first so that only one exists. start can return early when audio
     * permissions are missing; the client then stays null and connectPeer returns without work.
     * The local view size is refreshed because start has inflated new renderers.
     */
    public final void restartPeerConnection() {
        if (peerConnectionClient != null) {
            peerConnectionClient.close();
            peerConnectionClient = null;
        }
        start();
        connectPeer();
        updateLocalViewSize();
        DebugLog.info("checkConnectionStatus is called a");
    }

    /**
     * The flag is set on the calling thread before the UI hop, so presentation events arriving in
     * between are not dropped. onCallConnected runs on every connect, including reconnects, and
     * each time it sends the joined broadcast again.
     */
    @Override
    public void onIceConnected() {
        isIceConnected = true;
        runOnUiThread(() -> {
            DebugLog.info("onIceConnected is called : ");
            AuditLog.logMessage("onIceConnected is called : ");
            onCallConnected();
        });
    }

    /**
     * The flag drops at once, so presentation callbacks stop immediately. The retry loop starts
     * here only while the activity is visible; otherwise onStart starts it when the activity
     * returns.
     */
    @Override
    public void onIceDisconnected() {
        DebugLog.info(" ~~~ onIceDisconnected is called : ");
        AuditLog.logMessage(" ~~~ onIceDisconnected is called : ");
        isIceConnected = false;
        runOnUiThread(() -> {
            if (isVisible) {
                networkConnectionEstablished();
            }
        });
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState state) {
        DebugLog.info("onIceGatheringChange is called : " + state.name());
        AuditLog.logMessage("onIceGatheringChange is called : " + state.name());
    }

    /**
     * Records the failure and sends the leaving broadcast, but it neither disconnects nor finishes
     * the activity.
     */
    @Override
    public void onIceConnectionFailed() {
        logFailureEvent(" : onIceConnectionFailed");
        if (intent != null && intent.getStringExtra("isFromGuestLogin") != null && "true".equalsIgnoreCase(intent.getStringExtra("isFromGuestLogin"))) {
            Intent broadcast = new Intent("BROADCAST_TEMP_VV_ACTION");
            broadcast.putExtra("VV_ACTION_VIDEO_VISIT", "VV_ACTION_VIDEO_CONF_LEAVING");
            broadcast.putExtra("display_name", intent.getStringExtra("member_display_name"));
            broadcast.putExtra("guest_meeting_id", intent.getStringExtra("meeting_id"));
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
        } else {
            Intent broadcast = new Intent("BROADCAST_VV_ACTION");
            broadcast.putExtra("VV_ACTION_VIDEO_VISIT", "VV_ACTION_VIDEO_CONF_LEAVING");
            broadcast.putExtra("display_name", tokenRequest.getDisplay_name());
            broadcast.putExtra("guest_meeting_id", intent.getStringExtra("meeting_id"));
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
        }
    }

    @Override
    public void onPeerConnectionStageChange(PeerConnection.SignalingState state) {
        DebugLog.info("onPeerConnectionStageChange is called");
        AuditLog.logMessage("onPeerConnectionStageChange is called");
    }

    /**
     * Runs on the UI thread and only while a client exists. For audio-only rooms the offer goes
     * out 800 ms later and uses the connection's local description as it is then, not desc. A
     * failed reply goes to handleConnectionError, and a null reply also finishes the activity at
     * once. The bitrate cap is applied whenever it is configured above 0, whether the room is
     * audio-only or not.
     */
    @Override
    public void onLocalDescription(final SessionDescription desc) {
        DebugLog.info("onLocalDescription is called");
        AuditLog.logMessage("onLocalDescription is called");
        runOnUiThread(() -> {
            if (peerConnectionClient == null) {
                return;
            }

            if (roomParams != null && roomParams.audioOnly) {
                // Created on the UI thread inside the posted block, so the delayed send also runs
                // on the UI thread.
                final Handler handler = new Handler();
                handler.postDelayed(() -> {
                    if (peerConnectionClient != null && peerConnectionClient.getPeerConnection() != null) {
                        SessionDescription sessDesc = peerConnectionClient.getPeerConnection().getLocalDescription();
                        ((VideoVisitViewModel) viewModel).offerCall(meetingAlias, tokenResponse.getResult().getParticipant_uuid(), sessDesc).observe(VideoVisitActivity.this, res -> {
                            if (res != null) {
                                if (res.status == Status.SUCCESS && res.data != null) {
                                    AuditLog.logMessage("Offer call success response");
                                    // callResponse must be stored before acknowledgeCall, which
                                    // reads its call uuid and SDP.
                                    callResponse = (CallResponse) res.data;
                                    PexipClient.getInstance().init(VideoVisitActivity.this, hostName, meetingAlias, tokenResponse.getResult().getToken());
                                    acknowledgeCall();
                                } else {
                                    AuditLog.logMessage(res.getMessage());
                                    DebugLog.info(res.getMessage() + "proj success is called");
                                    handleConnectionError(res.getMessage());
                                }
                            } else {
                                AuditLog.logMessage(getString(StringIds.ConferenceErrorOperationFailed) + " offer call is called");
                                DebugLog.info(getString(StringIds.ConferenceErrorOperationFailed) + " offer call is called");
                                handleConnectionError(getString(StringIds.ConferenceErrorOperationFailed));
                                finish();
                            }
                        });
                    }
                }, 800);

            }

            if (callConfig != null) {
                if (callConfig.videoMaxBitrate > 0) {
                    DebugLog.info("Set video maximum bitrate: " + callConfig.videoMaxBitrate);
                    AuditLog.logMessage("Set video maximum bitrate: " + callConfig.videoMaxBitrate);
                    peerConnectionClient.setVideoMaxBitrate(callConfig.videoMaxBitrate);
                }
            }
        });
    }

    /**
     * Analytics are logged on every call, but the fatal dialog appears at most once because of
     * isFailed. isFailed also makes disconnect report RESULT_CANCELED.
     */
    public final void handleConnectionError(String errorMessage) {
        logFailureEvent(errorMessage);
        runOnUiThread(() -> {
            if (!isFailed) {
                isFailed = true;
                showFatalError(errorMessage);
            }
        });
    }

    /**
     * Whatever the ack reply contains, once it arrives the SDP from callResponse is applied as the
     * ANSWER. callResponse must already be set.
     */
    public final void acknowledgeCall() {
        ((VideoVisitViewModel) viewModel).sendAck(callResponse.getResult().getCallUuid()).observe(this, res -> onRemoteDescription(new SessionDescription(SessionDescription.Type.ANSWER, callResponse.getResult().getSdp())));
    }

    /**
     * Needs roomParams, which connectPeer sets. For a room that is not audio-only it also creates
     * an answer after applying the description.
     */
    public void onRemoteDescription(SessionDescription desc) {
        runOnUiThread(() -> {
            DebugLog.info("onRemoteDescription is called");
            AuditLog.logMessage("onRemoteDescription is called");
            if (peerConnectionClient == null) {
                DebugLog.error("Received remote SDP for non-initilized peer connection.");
                AuditLog.logMessage("Received remote SDP for non-initilized peer connection.");
                return;
            }
            peerConnectionClient.setRemoteDescription(desc);
            if (!roomParams.audioOnly) {
                peerConnectionClient.createAnswer();
            }
        });
    }

    /**
     * Announces the start, then configures the window before setContentView, as requested features
     * require. The bright wake lock keeps the screen on until disconnect releases it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The started broadcast goes out before any step that can return early, so listeners hear
        // of the activity even when setup stops partway.
        Intent statusIntent = new Intent("BROADCAST_VV_TIMEOUT_RECIEVER");
        statusIntent.putExtra("vv_activity_status", "vv_activity_started");
        LocalBroadcastManager.getInstance(this).sendBroadcast(statusIntent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            AuditLog.createFileOnDevice(true, getApplicationContext());
        } catch (IOException e) {
            DebugLog.exception(e.getMessage());
        }
        AppConfig.getInstance().setContext(getApplicationContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The layout is chosen from the orientation at creation; onConfigurationChanged swaps it
        // later.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(LayoutIds.video_visit_activity_layout);
        } else {
            setContentView(LayoutIds.video_visit_activity_landscape);
        }
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, VideoVisitActivity.class.getName());
        wakeLock.acquire();
        intent = getIntent();
        if (intent == null)
            return;
        // meeting_alias and host_name must both be non-empty. Otherwise the error is logged and
        // onCreate stops here, with no peer connection, token request or wired buttons.
        if (!AppUtils.isEmpty(intent.getStringExtra("meeting_alias")) && !AppUtils.isEmpty(intent.getStringExtra("host_name"))) {
            meetingAlias = intent.getStringExtra("meeting_alias");
            hostName = intent.getStringExtra("host_name");
            // baseUrl is a static field of RetrofitProvider, and the presentation image URLs are
            // built from it.
            RetrofitProvider.baseUrl = "https://" + hostName;
        } else {
            AuditLog.logMessage(getResources().getString(StringIds.unknownError));
            return;
        }
        // This list needs at least one entry, because configureIceServers reads element 0.
        iceServerList = intent.getParcelableArrayListExtra("ice_servers");
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModel());
        audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        audioDeviceManager = AudioDeviceManager.create(this.getApplicationContext());

        audioDeviceManager.start(new AudioDeviceManager.AudioDeviceListener() {
            @Override
            public void onAudioDeviceChanged(AudioDeviceManager.AudioDevice selectedAudioDevice, Set<AudioDeviceManager.AudioDevice> availableAudioDevices) {
                onAudioManagerDevicesChanged(selectedAudioDevice, availableAudioDevices);
            }
        });
        cameraFacing = CameraFacing.FRONT_CAMERA;
        // Order matters here: configureIceServers fills webRtcIceServers before connectPeer copies
        // that list into roomParams, and start creates the client that connectPeer then uses.
        configureIceServers();
        start();
        connectPeer();
        updateLocalViewSize();

        // Set audio output based on Bluetooth connection status
        if (isBluetoothHeadsetConnected()) {
            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(false); // Use Bluetooth if connected
            }
        } else {
            // Fallback to internal speaker if no Bluetooth device is connected
            audioManager.setSpeakerphoneOn(true);
        }
        AuditLog.logMessage("VideoVisit Activity started");
        applyRetryTimeouts();
        PackageManager pm = getPackageManager();
        try {
            PackageInfo pInfo = pm.getPackageInfo(getPackageName(), 0);
            AuditLog.logMessage("=====>Application bundl " + pInfo.packageName);
            AuditLog.logMessage("=====>Application version is " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.exception(e.getMessage());
        }
        // This overwrites the value connectPeer just set, so the delay that onCallConnected
        // reports is measured from this point.
        callStartTime = System.currentTimeMillis();
        // Without a display name, the token request uses Primary Member or Proxy Member, chosen by
        // the is_primary_member extra.
        if (intent.getStringExtra("display_name") != null && !AppUtils.isEmpty(intent.getStringExtra("display_name"))) {
            tokenRequest = new TokenRequest(intent.getStringExtra("display_name"));
        } else {
            AnalyticsLogger.getInstance().logEvent(this, "Pexip_Tracking", "Video_Visit_Pexip_Tracking", "Empty display name.");
            if (intent.getBooleanExtra("is_primary_member", false)) {
                tokenRequest = new TokenRequest("Primary Member");
            } else {
                tokenRequest = new TokenRequest("Proxy Member");
            }
        }
        isTempGuest = intent == null || intent.getStringExtra("isFromGuestLogin") == null ? false : "true".equalsIgnoreCase(intent.getStringExtra("isFromGuestLogin"));
        pin = intent.getStringExtra("pin");
        ((VideoVisitViewModel) viewModel).getAccessToken(pin, meetingAlias, tokenRequest).observe(VideoVisitActivity.this, res -> {
            if (res != null && res.status == Status.SUCCESS) {
                tokenResponse = (TokenResponse) res.data;
                DebugLog.info("VideoVisit getAccessToken Success");
                AuditLog.logMessage("VideoVisit getAccessToken Success");
                onTryToStart(true);
            } else {
                DebugLog.info(" getAccessToken Failed is called");
                AuditLog.logMessage(" getAccessToken Failed");
                showTokenError(getString(StringIds.token_error_tittle),getString(StringIds.token_error_message));
                AuditLog.logMessage((res == null || res.getMessage() == null || res.getMessage().isEmpty()) ? getResources().getString(StringIds.ConferenceErrorOperationFailed) : res.getMessage());
                DebugLog.info((res == null || res.getMessage() == null || res.getMessage().isEmpty()) ? getResources().getString(StringIds.ConferenceErrorOperationFailed) + " is called"
                        : res.getMessage());
            }
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Must run after start so that remoteRenderer exists.
        setupGestureDetector();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The camera restarts unless the user turned it off, and an ICE drop that happened while
        // the activity was hidden resumes the reconnect loop here.
        isVisible = true;
        if (peerConnectionClient != null && cameraFacing != CameraFacing.NO_CAMERA) {
            peerConnectionClient.startVideoSource();
        }
        if (!isIceConnected) {
            networkConnectionEstablished();
        }
    }

    @Override
    public void onDestroy() {
        Intent intent = new Intent("BROADCAST_VV_TIMEOUT_RECIEVER");
        intent.putExtra("vv_activity_status", "vv_activity_destroyed");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // Speakerphone and volume are restored before disconnect, because disconnect nulls
        // audioManager.
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(true);
            DebugLog.info("_______ Volume  reset_____: " + savedVolume);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, savedVolume, 0);
        }
        disconnect();
        // Pending retries are cancelled so the loop does not run again after destruction.
        if (retryHandler != null && retryRunnable != null) {
            retryHandler.removeCallbacks(retryRunnable);
        }
        // eglBase is released only after disconnect has released the renderers that use it.
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
        AuditLog.closeFile();
        if (audioDeviceManager != null) {
            audioDeviceManager.stop();
            audioDeviceManager = null;
        }
        isVisible = false;
        finish();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
        // Hiding suppresses the dialogs and the ICE reconnect entry. The camera is stopped here
        // and restarted in onStart.
        isVisible = false;
        if (peerConnectionClient != null) {
            peerConnectionClient.stopVideoSource();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The params are read from activeRemoteView before the layout changes, so activeRemoteView
        // must be non-null, and the cast expects LinearLayout params.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) activeRemoteView.getLayoutParams();

        // Landscape always clears the zoom margins; portrait restores 40 dp margins when isZoomed
        // is true.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(LayoutIds.video_visit_activity_landscape);
            AuditLog.logMessage("Orientation change ORIENTATION_LANDSCAPE");
            DebugLog.info("Orientation change ORIENTATION_LANDSCAPE");
            if (params != null) {
                params.bottomMargin = dpToPx(0);
                params.topMargin = dpToPx(0);
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(LayoutIds.video_visit_activity_layout);
            AuditLog.logMessage("Orientation change ORIENTATION_PORTRAIT");
            DebugLog.info("Orientation change ORIENTATION_PORTRAIT");
            if (params != null) {
                if (isZoomed) {
                    params.bottomMargin = dpToPx(40);
                    params.topMargin = dpToPx(40);
                } else {
                    params.bottomMargin = dpToPx(0);
                    params.topMargin = dpToPx(0);
                }
            }
        }
        // resetview moves the existing views into the new layout's containers, and then the saved
        // params are put back on the remote view.
        resetview();
        updateLocalViewSize();
        if (activeRemoteView != null) {
            activeRemoteView.setLayoutParams(params);
        }
    }

    @Override
    public void onPeerConnectionClosed() {
        DebugLog.info(" ~~~ onPeerConnectionClosed is called : ");
        AuditLog.logMessage(" ~~~ onPeerConnectionClosed is called : ");
    }

    @Override
    public void onPeerConnectionError(String description) {
        DebugLog.info(" ~~~ onPeerConnectionError is called : " + description);
        AuditLog.logMessage(" ~~~ onPeerConnectionError is called : " + description);
    }


    /**
     * Has no effect without a client. BACK to NO_CAMERA stops the video call and the source and
     * shows the no-video background. FRONT to BACK switches the camera and turns off mirroring.
     * NO_CAMERA to FRONT clears the preview, restarts the source, calls switchCamera again and
     * mirrors the preview.
     */
    public void onCameraSwitch() {
        if (peerConnectionClient != null) {
            if (cameraFacing == CameraFacing.BACK_CAMERA) {
                AuditLog.logMessage("onCameraSwitch NO_CAMERA");
                cameraFacing = CameraFacing.NO_CAMERA;
                peerConnectionClient.stopVideoCall(false);
                localRenderer.setBackground(getDrawable(DrawableIds.video_visit_novideo_background));
                cameraSwitchButton.setBackground(getDrawable(DrawableIds.camera_off));
                peerConnectionClient.stopVideoSource();
            } else if (cameraFacing == CameraFacing.FRONT_CAMERA) {
                localRenderer.setMirror(false);
                AuditLog.logMessage("onCameraSwitch BACK_CAMERA");
                cameraFacing = CameraFacing.BACK_CAMERA;
                peerConnectionClient.switchCamera();
                cameraSwitchButton.setBackground(getDrawable(DrawableIds.camera_back));
            } else {
                cameraFacing = CameraFacing.FRONT_CAMERA;
                AuditLog.logMessage("onCameraSwitch FRONT_CAMERA");
                cameraSwitchButton.setBackground(getDrawable(DrawableIds.camera_front));
                localRenderer.setMirror(true);
                localRenderer.setBackground(null);
                localRenderer.clearImage();
                peerConnectionClient.startVideoSource();
                peerConnectionClient.stopVideoCall(true);
                peerConnectionClient.switchCamera();
            }
        }
    }


    /**
     * Without a client the state stays the same and the current value is returned, so the mic
     * button redraws the same icon.
     */
    public boolean onToggleMic() {
        if (peerConnectionClient != null) {
            isMicOn = !isMicOn;
            peerConnectionClient.setAudioEnabled(isMicOn);
        }
        return isMicOn;
    }

    /**
     * Runs after every setContentView. It rebinds the buttons of the current layout, registers
     * their listeners again and redraws the icons from the saved flags.
     */
    public void resetview() {
        ImageButton disconnectButton = findViewById(ViewIds.button_call_disconnect);
        micButton = findViewById(ViewIds.button_call_toggle_mic);
        cameraSwitchButton = findViewById(ViewIds.button_call_switch_camera);
        speakerButton = findViewById(ViewIds.button_speaker);
        updateControlIcons();
        micButton.setOnClickListener(v -> {

            boolean isMicEnabled = onToggleMic();
            AuditLog.logMessage("Mic ON/OFF is enabled " + isMicEnabled);
            micButton.setBackground(getDrawable(isMicEnabled ? DrawableIds.microphone_on : DrawableIds.microphone_off));
        });

        cameraSwitchButton.setOnClickListener(v -> {
            onCameraSwitch();
        });

        disconnectButton.setOnClickListener(v -> {
            leaveCall();
        });

        speakerButton.setOnClickListener(v -> {
            if (!isSpeakerMuted) {
                // Mute the speakerphone
                if (peerConnectionClient != null) {
                    boolean isSet = peerConnectionClient.setAudioVolume(false);
                    if (isSet) {
                        isSpeakerMuted = true;
                        speakerButton.setBackground(getDrawable(DrawableIds.speaker_off));
                    }
                }
            } else {
                // Unmute the speakerphone
                if (peerConnectionClient != null) {
                    boolean isSet = peerConnectionClient.setAudioVolume(true);
                    if (isSet) {
                        isSpeakerMuted = false;
                        speakerButton.setBackground(getDrawable(DrawableIds.speaker_on));
                    }
                }
            }

        });

        // Detach views from the previous containers
        if (remoteContainer != null) {
            remoteContainer.removeAllViews();
        }
        if (localContainer != null) {
            localContainer.removeAllViews();
        }

        // Find and configure the remote container
        remoteContainer = findViewById(ViewIds.llremote_renderer);
        remoteContainer.addView(activeRemoteView);

        // Find and configure the local container
        localContainer = findViewById(ViewIds.lllocal_renderer);


        // Only the connection logo layout has vv_text, so this is null while the renderer or the
        // presentation view is active; every use checks for that.
        waitingText = activeRemoteView.findViewById(ViewIds.vv_text);
        // After disconnect the local renderer is null. A new one is inflated and initialised with
        // the existing EGL context, so eglBase must be set.
        if (localRenderer == null) {
            LayoutInflater layoutInflator = LayoutInflater.from(this);
            localRenderer = layoutInflator.inflate(LayoutIds.local_surface_view, null).findViewById(ViewIds.local_renderer);
            localRenderer.init(eglBase.getEglBaseContext(), null);
            localRenderer.setZOrderMediaOverlay(true);
        }
        // In landscape the local preview is drawn on top of the remote view and the waiting text
        // gets 150 px padding on each side; portrait uses 10 px.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (waitingText != null) {
                waitingText.setPadding(150, 150, 150, 150);
            }
            localRenderer.setZOrderOnTop(true);
        } else {
            if (waitingText != null) {
                waitingText.setPadding(10, 10, 10, 10);
            }
            localRenderer.setZOrderOnTop(false);
        }
        // A running-late message replaces the waiting text only when it has non-blank content.
        if (runningLateMessage != null && runningLateMessage.trim().length() > 0) {
            if (waitingText != null) {
                waitingText.setText(runningLateMessage);
            }
        }
        localContainer.addView(localRenderer);
    }

    /**
     * Also fetches audioManager again, since disconnect sets it to null. NO_CAMERA shows the
     * camera_off icon.
     */
    public final void updateControlIcons() {
        if (audioManager == null) {
            audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        }
        if (!isSpeakerMuted) {
            speakerButton.setBackground(getDrawable(DrawableIds.speaker_on));
        } else {
            speakerButton.setBackground(getDrawable(DrawableIds.speaker_off));
        }
        if (isMicOn) {
            micButton.setBackground(getDrawable(DrawableIds.microphone_on));
        } else {
            micButton.setBackground(getDrawable(DrawableIds.microphone_off));
        }
        if (cameraFacing == CameraFacing.BACK_CAMERA) {
            cameraSwitchButton.setBackground(getDrawable(DrawableIds.camera_back));
        } else if (cameraFacing == CameraFacing.FRONT_CAMERA) {
            cameraSwitchButton.setBackground(getDrawable(DrawableIds.camera_front));
        } else {
            cameraSwitchButton.setBackground(getDrawable(DrawableIds.camera_off));
        }
    }

    /**
     * Only the first call since isStarted was last cleared has any effect; it posts
     * onConnectedToRoom with the current roomParams to the UI thread.
     */
    public void onTryToStart(Boolean firstTime) {
        if (!isStarted) {
            isStarted = true;
            runOnUiThread(() -> {
                DebugLog.info("onTryToStart. is called");
                onConnectedToRoom(roomParams);
            });
        }
    }

    /**
     * Audio-only rooms create an offer, which leads to onLocalDescription and the server call.
     * Otherwise any remote SDP and candidates carried by the room are applied. A missing client or
     * missing params only logs a warning.
     */
    public void onConnectedToRoom(PeerConfig params) {
        DebugLog.info("onConnectedToRoom is called");
        AuditLog.logMessage("onConnectedToRoom is called");

        if (peerConnectionClient != null && params != null) {
            if (params.audioOnly) {
                peerConnectionClient.createOffer();
            } else {
                if (params.remoteDescription != null) {
                    peerConnectionClient.setRemoteDescription(params.remoteDescription);
                    peerConnectionClient.createAnswer();
                }
                if (params.iceCandidates != null) {
                    // Add remote ICE candidates from room.
                    for (IceCandidate iceCandidate : params.iceCandidates) {
                        peerConnectionClient.addRemoteIceCandidate(iceCandidate);
                    }
                }
            }
            return;
        }
        DebugLog.warning("Room is connected, but EGL context is not ready yet.");
        AuditLog.logMessage("Room is connected, but EGL context is not ready yet.");
    }

    /**
     * eglBase is created once and reused across restarts. If buildCallConfig returns null, the
     * activity is already finishing and nothing else runs. Old renderers are released before
     * inflateViews replaces them, and the local preview is mirrored only for the front camera.
     */
    public void start() {
        if (eglBase == null) {
            eglBase = m0.b();
        }
        callConfig = buildCallConfig();
        if (callConfig == null) {
            return;
        }
        peerConnectionClient = new PeerConnectionClient(getApplicationContext(), eglBase, callConfig, this);
        PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();

        if (callConfig.loopback) {
            // A mask of 0 makes the factory ignore no network adapter type.
            options.networkIgnoreMask = 0;
        }

        peerConnectionClient.createPeerConnectionFactory(options);
        Camera1Enumerator camera1 = new Camera1Enumerator(false);
        CameraEnumerator cameraEnumerator = camera1;
        // Null when no camera yields a capturer.
        videoCapturer = createCameraCapturer(cameraEnumerator);
        runningLateMessage = intent.getStringExtra("runningLateMessage");
        if (localRenderer != null) {
            localRenderer.release();
        }
        if (remoteRenderer != null) {
            remoteRenderer.release();
        }
        inflateViews();

        initRenderers();


        localRenderer.setVisibility(View.VISIBLE);
        peerConnectionClient.startVideoSource();
        if (CameraFacing.FRONT_CAMERA == cameraFacing) {
            localRenderer.setMirror(true);
        } else {
            localRenderer.setMirror(false);
        }
        remoteRenderer.setMirror(false);

    }

    /**
     * Returns early when start left no client. Otherwise it resets callStartTime for the connect
     * delay that onCallConnected reports, and builds a new PeerConfig from webRtcIceServers with a
     * session description whose type and text are null.
     */
    public final void connectPeer() {
        DebugLog.info("Establishing peer connection");
        AuditLog.logMessage("Establishing peer connection is called ");
        if (peerConnectionClient == null) {
            return;
        }
        callStartTime = System.currentTimeMillis();
        roomParams = new PeerConfig(webRtcIceServers, true, "", "", "", new SessionDescription(null, null), null);
        peerConnectionClient.createPeerConnection(localRenderer, remoteRenderer, videoCapturer, roomParams);
    }

    /**
     * Gathers call settings from resource defaults and intent extras. Every audio permission must
     * be granted; otherwise it sets RESULT_CANCELED, finishes and returns null. The remote-video
     * file renderer needs eglBase, which start assigns before calling this, and failing to open
     * that file throws.
     */
    public final PeerConnectionClient.CallConfig buildCallConfig() {
        String saveRemoteVideoToFile = intent.getStringExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE");
        if (saveRemoteVideoToFile != null) {
            int videoOutWidth = intent.getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_WIDTH", 0);
            int videoOutHeight = intent.getIntExtra("org.appspot.apprtc.SAVE_REMOTE_VIDEO_TO_FILE_HEIGHT", 0);
            try {
                VideoFileRenderer videoFileRenderer = new VideoFileRenderer(saveRemoteVideoToFile, videoOutWidth, videoOutHeight, eglBase.getEglBaseContext());
                videoSinks.add(videoFileRenderer);
            } catch (IOException e) {
                throw new RuntimeException("Failed to open video file for output: " + saveRemoteVideoToFile, e);
            }
        }
        int videoMaxBitrate = getResources().getInteger(IntegerIds.pref_maxvideobitratevalue_default);
        for (String permission : AudioPermissions.AUDIO_PERMISSIONS) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                setResult(Activity.RESULT_CANCELED);
                finish();
                return null;
            }
        }
        String videoCodec = getResources().getString(StringIds.pref_videocodec_default);
        String audioCodec = getResources().getString(StringIds.pref_audiocodec_default);
        boolean videoCodecHwAcceleration = getResources().getBoolean(BoolIds.pref_hwcodec_default);
        boolean videoFlexfecEnabled = getResources().getBoolean(BoolIds.pref_flexfec_default);
        int audioStartBitrate = getResources().getInteger(IntegerIds.pref_startaudiobitratevalue_default);
        boolean loopback = intent.getBooleanExtra("org.appspot.apprtc.LOOPBACK", false);
        boolean tracing = intent.getBooleanExtra("org.appspot.apprtc.TRACING", false);
        int videoWidth = intent.getIntExtra("org.appspot.apprtc.VIDEO_WIDTH", 0);
        int videoHeight = intent.getIntExtra("org.appspot.apprtc.VIDEO_HEIGHT", 0);
        // For screen capture with both dimensions at 0, the real display size is used, so a 1080
        // by 2340 display gives 1080x2340. If only one dimension is 0, both stay as given.
        if (intent.getBooleanExtra("org.appspot.apprtc.SCREENCAPTURE", false) == true) {
            if (videoWidth == 0 && videoHeight == 0) {
                DisplayMetrics displayMetrics = getRealDisplayMetrics();
                videoWidth = displayMetrics.widthPixels;
                videoHeight = displayMetrics.heightPixels;
            }
        }

        PeerConnectionClient.DataChannelConfig dataChannelConfig = null;
        // Data channel defaults: ordered true, -1 for both retransmit limits and for the id, and
        // negotiated false.
        if (intent.getBooleanExtra("org.appspot.apprtc.DATA_CHANNEL_ENABLED", false)) {
            dataChannelConfig = new PeerConnectionClient.DataChannelConfig(
                    intent.getBooleanExtra("org.appspot.apprtc.ORDERED", true), intent.getIntExtra("org.appspot.apprtc.MAX_RETRANSMITS_MS", -1), intent.getIntExtra("org.appspot.apprtc.MAX_RETRANSMITS", -1), intent.getStringExtra("org.appspot.apprtc.PROTOCOL"), intent.getBooleanExtra("org.appspot.apprtc.NEGOTIATED", false), intent.getIntExtra("org.appspot.apprtc.ID", -1));
        }

        return new PeerConnectionClient.CallConfig(intent.getBooleanExtra("org.appspot.apprtc.VIDEO_CALL", true), loopback, tracing, videoWidth, videoHeight, intent.getIntExtra("org.appspot.apprtc.VIDEO_FPS", 0), videoMaxBitrate, videoCodec, videoCodecHwAcceleration, videoFlexfecEnabled, audioStartBitrate, audioCodec, intent.getBooleanExtra("org.appspot.apprtc.NOAUDIOPROCESSING", false), intent.getBooleanExtra("org.appspot.apprtc.AECDUMP", false), intent.getBooleanExtra("org.appspot.apprtc.SAVE_INPUT_AUDIO_TO_FILE", false), intent.getBooleanExtra("org.appspot.apprtc.OPENSLES", false), intent.getBooleanExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AEC", false), intent.getBooleanExtra("org.appspot.apprtc.DISABLE_BUILT_IN_AGC", false), intent.getBooleanExtra("org.appspot.apprtc.DISABLE_BUILT_IN_NS", false), intent.getBooleanExtra("org.appspot.apprtc.DISABLE_WEBRTC_GAIN_CONTROL", false), intent.getBooleanExtra("org.appspot.apprtc.ENABLE_RTCEVENTLOG", false), false, dataChannelConfig);
    }

    /**
     * Sends the joined broadcast in guest or member form, then logs success at most once. delta is
     * the time since callStartTime; for example, 1500 ms if connectPeer or onCreate last set it
     * 1.5 s earlier. Stats are enabled every 1000 ms only while a client exists.
     */
    public final void onCallConnected() {
        if (intent != null && intent.getStringExtra("isFromGuestLogin") != null && "true".equalsIgnoreCase(intent.getStringExtra("isFromGuestLogin"))) {
            Intent broadcast = new Intent("BROADCAST_TEMP_VV_ACTION");
            broadcast.putExtra("VV_ACTION_VIDEO_VISIT", "VV_ACTION_VIDEO_CONF_JOINED");
            broadcast.putExtra("display_name", intent.getStringExtra("member_display_name"));
            broadcast.putExtra("guest_meeting_id", intent.getStringExtra("meeting_id"));
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
        } else {
            Intent broadcast = new Intent("BROADCAST_VV_ACTION");
            broadcast.putExtra("VV_ACTION_VIDEO_VISIT", "VV_ACTION_VIDEO_CONF_JOINED");
            broadcast.putExtra("display_name", tokenRequest.getDisplay_name());
            broadcast.putExtra("guest_meeting_id", intent.getStringExtra("meeting_id"));
            LocalBroadcastManager.getInstance(this).sendBroadcast(broadcast);
        }
        logCallSuccess();
        DebugLog.info(" ~~~ callConnected  is called : ");
        AuditLog.logMessage(" ~~~ callConnected  is called: ");
        long delta = System.currentTimeMillis() - callStartTime;
        DebugLog.info("Call connected: delay=" + delta + "ms");
        if (peerConnectionClient == null) {
            DebugLog.warning("Call is connected in closed or error state");
            AuditLog.logMessage("Call is connected in closed or error state");
            return;
        }
        // Enable statistics callback.
        peerConnectionClient.enableStatsEvents(true, 1000);
    }

    /**
     * Makes two passes over the device names. The first front-facing camera that yields a capturer
     * wins; failing that, the first other camera does. It returns null when none does, for example
     * when the name list is empty.
     */
    public final VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();
        DebugLog.info("createCameraCapturer is called");

        // First, try to find front facing camera
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                DebugLog.info("Creating front facing camera capturer. is called");
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        // Front facing camera not found, try something else
        DebugLog.info("Looking for other cameras. is called");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                DebugLog.info("Creating other camera capturer.");
                CameraVideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }

        return null;
    }

    /**
     * The extras are given in seconds and become millisecond strings by appending 000, so 45
     * becomes 45000. Missing or empty extras fall back to 32000, 30000, 40000 and 2000.
     */
    public final void applyRetryTimeouts() {

        if (!AppUtils.isEmpty(intent.getStringExtra("vv_req_token_timeOut"))) {
            AppConfig.getInstance().setReqTokenTimeOut(intent.getStringExtra("vv_req_token_timeOut") + "000");
        } else {
            AppConfig.getInstance().setReqTokenTimeOut("32000");
        }
        if (!AppUtils.isEmpty(intent.getStringExtra("vv_ref_token_timeOut"))) {
            AppConfig.getInstance().setRefTokenTimeOut(intent.getStringExtra("vv_ref_token_timeOut") + "000");
        } else {
            AppConfig.getInstance().setRefTokenTimeOut("30000");
        }

        if (!AppUtils.isEmpty(intent.getStringExtra("vv_ref_default_interval"))) {
            AppConfig.getInstance().refDefaultInterval = intent.getStringExtra("vv_ref_default_interval") + "000";
        } else {
            AppConfig.getInstance().refDefaultInterval = "40000";
        }
        if (!AppUtils.isEmpty(intent.getStringExtra("vv_ref_retry_interval"))) {
            AppConfig.getInstance().refRetryInterval = intent.getStringExtra("vv_ref_retry_interval") + "000";
        } else {
            AppConfig.getInstance().refRetryInterval = "2000";
        }
    }


    /**
     * NO_CAMERA marks video turned off by the user; onStart then leaves the video source stopped,
     * and the camera button shows camera_off.
     */
    public enum CameraFacing {
        FRONT_CAMERA, BACK_CAMERA, NO_CAMERA,
    }
}
