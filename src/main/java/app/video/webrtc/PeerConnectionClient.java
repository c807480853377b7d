/*
 * Wraps one WebRTC call: it initializes the library, builds a factory whose codecs share the given
 * EGL context, creates a peer connection carrying local camera and microphone tracks, runs the
 * offer/answer exchange and passes connection events to a PeerConnectionEvents listener. Callers
 * must call createPeerConnectionFactory before createPeerConnection, then either createOffer, or
 * setRemoteDescription followed by createAnswer. Every step is queued on one static single-thread
 * executor, so tasks run in call order. Callbacks from the library arrive in PcObserver and
 * SdpObserverImpl and are posted back to that executor. There they share mutable state: the
 * isError flag that halts work after the first failure, the queue of remote ICE candidates held
 * until both descriptions are set, and the capturer's stopped flag. close releases everything and
 * then reports onPeerConnectionClosed.
 */
package app.video.webrtc;

import android.content.Context;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpParameters;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.util2.DebugLog;

/**
 * One WebRTC peer connection of a video visit: the factory, the local camera and microphone
 * tracks, the remote renderer and the offer/answer exchange. All WebRTC calls run on one
 * executor thread; results go to the PeerConnectionEvents handed in.
 */
public class PeerConnectionClient {

    /**
     * Both local tracks are added under STREAM_ID, so they share one stream id in the session
     * description.
     */
    public static final String VIDEO_TRACK_ID = "ARDAMSv0";
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";
    public static final String STREAM_ID = "ARDAMS";
    /**
     * Fallback capture size for startCapture when the config gives 0 for width or height.
     */
    private static final int HD_VIDEO_WIDTH = 1280;
    private static final int HD_VIDEO_HEIGHT = 720;
    /**
     * Multiplier in setVideoMaxBitrate; for example, 1500 kbps becomes 1,500,000 bps.
     */
    private static final int BPS_IN_KBPS = 1000;

    /**
     * Callbacks of the peer connection. They arrive on the executor thread.
     */
    public interface PeerConnectionEvents extends PeerEventListener {
        /**
         * Sent once the local description is set. The initiator sends it before any remote
         * description exists; the answerer sends it after its answer is set.
         */
        void onLocalDescription(SessionDescription sdp);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onIceConnected();

        void onIceDisconnected();

        /**
         * Fired as the last step of close, after every resource has been released.
         */
        void onPeerConnectionClosed();

        /**
         * Driven by the stats timer started in enableStatsEvents, while a peer connection exists
         * and no error has occurred.
         */
        void onPeerConnectionStatsReady(StatsReport[] reports);

        /**
         * Reaches the listener at most once per client, because reportError sets isError after the
         * first delivery.
         */
        void onPeerConnectionError(String description);
    }

    /**
     * Settings of the data channel, when the call has one.
     */
    public static class DataChannelConfig {
        public final boolean ordered;
        public final int maxRetransmitTimeMs;
        public final int maxRetransmits;
        public final String protocol;
        public final boolean negotiated;
        public final int id;

        public DataChannelConfig(boolean ordered, int maxRetransmitTimeMs, int maxRetransmits, String protocol, boolean negotiated, int id) {
            this.ordered = ordered;
            this.maxRetransmitTimeMs = maxRetransmitTimeMs;
            this.maxRetransmits = maxRetransmits;
            this.protocol = protocol;
            this.negotiated = negotiated;
            this.id = id;
        }
    }

    /**
     * Settings of one call, built by the video screen from its intent and resource defaults.
     */
    public static class CallConfig {
        /**
         * Together with a non-null capturer, decides whether a video track is added; switchCamera
         * also checks it.
         */
        public final boolean videoCallEnabled;
        public final boolean loopback;
        /**
         * Handed to the library initialization as its internal tracer switch.
         */
        public final boolean tracing;
        /**
         * A value of 0 for width, height or fps makes startCapture use 1280, 720 or 30.
         */
        public final int videoWidth;
        public final int videoHeight;
        public final int videoFps;
        public final int videoMaxBitrate;
        public final String videoCodec;
        /**
         * Passed as the third argument of DefaultVideoEncoderFactory in
         * createPeerConnectionFactory.
         */
        public final boolean videoCodecHwAcceleration;
        public final boolean videoFlexfecEnabled;
        public final int audioStartBitrate;
        public final String audioCodec;
        public final boolean noAudioProcessing;
        public final boolean aecDump;
        public final boolean saveInputAudioToFile;
        public final boolean useOpenSLES;
        public final boolean disableBuiltInAEC;
        public final boolean disableBuiltInAGC;
        public final boolean disableBuiltInNS;
        public final boolean disableWebRtcAGCAndHPF;
        public final boolean enableRtcEventLog;
        public final boolean useLegacyAudioDevice;
        public final DataChannelConfig dataChannelConfig;

        public CallConfig(boolean videoCallEnabled, boolean loopback, boolean tracing, int videoWidth, int videoHeight, int videoFps, int videoMaxBitrate, String videoCodec, boolean videoCodecHwAcceleration, boolean videoFlexfecEnabled, int audioStartBitrate, String audioCodec, boolean noAudioProcessing, boolean aecDump, boolean saveInputAudioToFile, boolean useOpenSLES, boolean disableBuiltInAEC, boolean disableBuiltInAGC, boolean disableBuiltInNS, boolean disableWebRtcAGCAndHPF, boolean enableRtcEventLog, boolean useLegacyAudioDevice, DataChannelConfig dataChannelConfig) {
            this.videoCallEnabled = videoCallEnabled;
            this.loopback = loopback;
            this.tracing = tracing;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoFps = videoFps;
            this.videoMaxBitrate = videoMaxBitrate;
            this.videoCodec = videoCodec;
            this.videoCodecHwAcceleration = videoCodecHwAcceleration;
            this.videoFlexfecEnabled = videoFlexfecEnabled;
            this.audioStartBitrate = audioStartBitrate;
            this.audioCodec = audioCodec;
            this.noAudioProcessing = noAudioProcessing;
            this.aecDump = aecDump;
            this.saveInputAudioToFile = saveInputAudioToFile;
            this.useOpenSLES = useOpenSLES;
            this.disableBuiltInAEC = disableBuiltInAEC;
            this.disableBuiltInAGC = disableBuiltInAGC;
            this.disableBuiltInNS = disableBuiltInNS;
            this.disableWebRtcAGCAndHPF = disableWebRtcAGCAndHPF;
            this.enableRtcEventLog = enableRtcEventLog;
            this.useLegacyAudioDevice = useLegacyAudioDevice;
            this.dataChannelConfig = dataChannelConfig;
        }
    }

    /**
     * Static, so every client in the process shares this single thread. Tasks run one at a time in
     * submission order, and each task sees the fields as earlier tasks left them.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private final Context appContext;
    private final EglBase rootEglBase;
    private final CallConfig callConfig;
    private final PeerConnectionEvents events;
    /**
     * A single observer serves both creating and setting, for offers and answers alike.
     * onSetSuccess works out which step finished from isInitiator and from which descriptions are
     * present.
     */
    private final SdpObserver sdpObserver = new SdpObserverImpl();
    private final PeerConnection.Observer pcObserver = new PcObserver();

    private PeerConnectionFactory factory;
    private PeerConnection peerConnection;
    private VideoCapturer videoCapturer;
    private SurfaceTextureHelper surfaceTextureHelper;
    private VideoSource videoSource;
    private VideoTrack localVideoTrack;
    private VideoTrack remoteVideoTrack;
    private AudioSource audioSource;
    private AudioTrack localAudioTrack;
    private AudioTrack remoteAudioTrack;
    private RtpSender localVideoSender;
    private VideoSink localRender;
    private VideoSink remoteSink;
    /**
     * The description produced by createOffer or createAnswer. It is assigned once; a second
     * successful create reports an error instead of replacing it.
     */
    private SessionDescription localSdp;
    /**
     * Non-null from createPeerConnection until drainCandidates runs. While non-null, remote
     * candidates wait here, because a candidate can only be added once the remote description is
     * in place.
     */
    private List<IceCandidate> queuedRemoteCandidates;
    /**
     * Set by createOffer or createAnswer, and used by onSetSuccess to pick its branch.
     */
    private boolean isInitiator;
    /**
     * Starts true because nothing captures until startCapture runs.
     */
    private boolean videoCapturerStopped = true;
    /**
     * Once set, it stays set. Most tasks then do nothing, but close still releases resources.
     */
    private boolean isError;
    private Timer statsTimer;
    /**
     * Kept so that an audio track created after setAudioEnabled starts in the latest requested
     * state.
     */
    private boolean enableAudio = true;

    public PeerConnectionClient(Context appContext, EglBase eglBase, CallConfig callConfig, PeerConnectionEvents events) {
        this.appContext = appContext;
        this.rootEglBase = eglBase;
        this.callConfig = callConfig;
        this.events = events;
        // Queued first on the executor, so initialization runs before the factory build that
        // createPeerConnectionFactory queues after it.
        executor.execute(() -> PeerConnectionFactory.initialize(
                PeerConnectionFactory.InitializationOptions.builder(appContext)
                        .setEnableInternalTracer(callConfig.tracing)
                        .createInitializationOptions()));
    }

    public void createPeerConnectionFactory(PeerConnectionFactory.Options options) {
        executor.execute(() -> {
            // Encoder and decoder use rootEglBase's context, the same one given to the capture
            // thread's SurfaceTextureHelper.
            DefaultVideoEncoderFactory encoderFactory = new DefaultVideoEncoderFactory(rootEglBase.getEglBaseContext(), true, callConfig.videoCodecHwAcceleration);
            DefaultVideoDecoderFactory decoderFactory = new DefaultVideoDecoderFactory(rootEglBase.getEglBaseContext());
            factory = PeerConnectionFactory.builder()
                    .setOptions(options)
                    .setVideoEncoderFactory(encoderFactory)
                    .setVideoDecoderFactory(decoderFactory)
                    .createPeerConnectionFactory();
        });
    }

    /**
     * The sinks and capturer are stored on the caller thread before the task is queued, so later
     * tasks such as createVideoTrack and onAddTrack can see them. If the factory task has not run,
     * the task only logs and sends no error event.
     */
    public void createPeerConnection(VideoSink localRender, VideoSink remoteSink, VideoCapturer videoCapturer, PeerConfig peerConfig) {
        this.localRender = localRender;
        this.remoteSink = remoteSink;
        this.videoCapturer = videoCapturer;
        executor.execute(() -> {
            if (factory == null || isError) {
                DebugLog.error("Peerconnection factory is not created");
                return;
            }
            // From here on, remote candidates are queued until onSetSuccess or
            // removeRemoteIceCandidates drains them.
            queuedRemoteCandidates = new ArrayList<>();
            PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(peerConfig.iceServers);
            // Unified Plan is the semantics under which addTrack with stream ids and onAddTrack
            // receivers are used.
            rtcConfig.sdpSemantics = PeerConnection.SdpSemantics.UNIFIED_PLAN;
            // Keeps gathering candidates after the first pass, so network changes produce new
            // candidates through onIceCandidate.
            rtcConfig.continualGatheringPolicy = PeerConnection.ContinualGatheringPolicy.GATHER_CONTINUALLY;
            peerConnection = factory.createPeerConnection(rtcConfig, pcObserver);
            // reportError sets isError on the executor, so every later guarded task skips its
            // work.
            if (peerConnection == null) {
                reportError("Failed to create the peer connection.");
                return;
            }
            List<String> streamIds = Collections.singletonList(STREAM_ID);
            // Video is added only for video calls that have a capturer; the audio track is added
            // in every case.
            if (callConfig.videoCallEnabled && videoCapturer != null) {
                // The sender is kept for setVideoMaxBitrate. It stays null on audio-only calls, so
                // that method then returns early.
                localVideoSender = peerConnection.addTrack(createVideoTrack(videoCapturer), streamIds);
            }
            peerConnection.addTrack(createAudioTrack(), streamIds);
        });
    }

    private VideoTrack createVideoTrack(VideoCapturer capturer) {
        // The helper gets its own capture thread sharing the root EGL context; the capturer
        // delivers frames through it into videoSource's observer.
        surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", rootEglBase.getEglBaseContext());
        videoSource = factory.createVideoSource(capturer.isScreencast());
        // The capturer must be initialized before startCapture, which runs on the next line.
        capturer.initialize(surfaceTextureHelper, appContext, videoSource.getCapturerObserver());
        startCapture();
        localVideoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        localVideoTrack.setEnabled(true);
        // The local preview sink is attached only when one was passed to createPeerConnection.
        if (localRender != null) {
            localVideoTrack.addSink(localRender);
        }
        return localVideoTrack;
    }

    private AudioTrack createAudioTrack() {
        audioSource = factory.createAudioSource(new MediaConstraints());
        localAudioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, audioSource);
        // Uses enableAudio, so a mute requested before the track existed still applies.
        localAudioTrack.setEnabled(enableAudio);
        return localAudioTrack;
    }

    private void startCapture() {
        // For example, a config of 0x0 at 0 fps captures 1280x720 at 30 fps, and 640x0 captures
        // 640x720.
        int width = callConfig.videoWidth == 0 ? HD_VIDEO_WIDTH : callConfig.videoWidth;
        int height = callConfig.videoHeight == 0 ? HD_VIDEO_HEIGHT : callConfig.videoHeight;
        int fps = callConfig.videoFps == 0 ? 30 : callConfig.videoFps;
        videoCapturer.startCapture(width, height, fps);
        // The flag lets startVideoSource, stopVideoSource and close skip calls that do not fit the
        // current capture state.
        videoCapturerStopped = false;
    }

    /**
     * Reads the field on the caller thread. It is null until the createPeerConnection task has
     * run, and again after close.
     */
    public PeerConnection getPeerConnection() {
        return peerConnection;
    }

    public void createOffer() {
        executor.execute(() -> {
            if (peerConnection != null && !isError) {
                // Set before createOffer so that onSetSuccess takes the initiator branch.
                isInitiator = true;
                peerConnection.createOffer(sdpObserver, new MediaConstraints());
            }
        });
    }

    public void createAnswer() {
        executor.execute(() -> {
            if (peerConnection != null && !isError) {
                isInitiator = false;
                peerConnection.createAnswer(sdpObserver, new MediaConstraints());
            }
        });
    }

    public void setRemoteDescription(SessionDescription sdp) {
        executor.execute(() -> {
            if (peerConnection != null && !isError) {
                // When this succeeds, onSetSuccess runs; on the initiator side it then drains the
                // queued candidates.
                peerConnection.setRemoteDescription(sdpObserver, sdp);
            }
        });
    }

    public void addRemoteIceCandidate(IceCandidate candidate) {
        executor.execute(() -> {
            if (peerConnection != null && !isError) {
                // Queued until drainCandidates runs, and added in arrival order at that point.
                if (queuedRemoteCandidates != null) {
                    queuedRemoteCandidates.add(candidate);
                } else {
                    peerConnection.addIceCandidate(candidate);
                }
            }
        });
    }

    public void removeRemoteIceCandidates(IceCandidate[] candidates) {
        executor.execute(() -> {
            if (peerConnection == null || isError) {
                return;
            }
            // Draining first adds any still-queued candidates before some are removed, and ends
            // queuing from here on.
            drainCandidates();
            peerConnection.removeIceCandidates(candidates);
        });
    }

    /**
     * Runs on the executor. It adds each queued candidate in order and then nulls the list, so
     * later candidates go straight in and a second call does nothing.
     */
    private void drainCandidates() {
        if (queuedRemoteCandidates != null) {
            for (IceCandidate candidate : queuedRemoteCandidates) {
                peerConnection.addIceCandidate(candidate);
            }
            queuedRemoteCandidates = null;
        }
    }

    public void startVideoSource() {
        executor.execute(() -> {
            // The videoSource check limits this to resuming a capturer that createVideoTrack has
            // set up, such as after stopVideoSource.
            if (videoCapturer != null && videoCapturerStopped && videoSource != null) {
                startCapture();
            }
        });
    }

    public void stopVideoSource() {
        executor.execute(() -> {
            if (videoCapturer != null && !videoCapturerStopped) {
                try {
                    // stopCapture waits for capture to end; an interruption is rethrown unchecked,
                    // so the task ends with the flag still false.
                    videoCapturer.stopCapture();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                videoCapturerStopped = true;
            }
        });
    }

    /**
     * Turns the local video track on (true) or off (false).
     */
    public void stopVideoCall(boolean enable) {
        // Capture keeps running; only the track's enabled state changes, which differs from
        // stopVideoSource.
        executor.execute(() -> {
            if (localVideoTrack != null) {
                localVideoTrack.setEnabled(enable);
            }
        });
    }

    public void switchCamera() {
        executor.execute(() -> {
            // The null argument means no callback reports the result of the switch.
            if (videoCapturer instanceof CameraVideoCapturer && callConfig.videoCallEnabled && !isError) {
                ((CameraVideoCapturer) videoCapturer).switchCamera(null);
            }
        });
    }

    public void setAudioEnabled(boolean enable) {
        executor.execute(() -> {
            // Stored even when no track exists yet, so createAudioTrack picks it up later.
            enableAudio = enable;
            if (localAudioTrack != null) {
                localAudioTrack.setEnabled(enable);
            }
        });
    }

    /**
     * Plays the remote audio (true) or silences it (false). False while no remote audio track has
     * arrived yet.
     */
    public boolean setAudioVolume(boolean on) {
        // Runs on the caller thread; remoteAudioTrack is set by the onAddTrack task.
        if (remoteAudioTrack == null) {
            return false;
        }
        // 1.0 plays the remote audio at full level and 0.0 silences it.
        remoteAudioTrack.setVolume(on ? 1.0 : 0.0);
        return true;
    }

    public void setVideoMaxBitrate(Integer maxBitrateKbps) {
        executor.execute(() -> {
            if (peerConnection == null || localVideoSender == null || isError) {
                return;
            }
            RtpParameters parameters = localVideoSender.getParameters();
            for (RtpParameters.Encoding encoding : parameters.encodings) {
                // Null removes the cap. For example, 2000 kbps becomes 2,000,000 bps, and every
                // encoding of the sender gets the same cap.
                encoding.maxBitrateBps = maxBitrateKbps == null ? null : BPS_IN_KBPS * maxBitrateKbps;
            }
            // The parameters read above take effect only once they are written back here.
            localVideoSender.setParameters(parameters);
        });
    }

    public void enableStatsEvents(boolean enable, int periodMs) {
        // Any earlier timer is cancelled first, so repeated calls leave at most one timer.
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
        if (enable) {
            statsTimer = new Timer();
            // The first run is immediate and later runs come every periodMs, which must be
            // positive whenever enable is true. The timer thread only queues the stats request
            // onto the executor.
            statsTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    executor.execute(() -> {
                        if (peerConnection != null && !isError) {
                            peerConnection.getStats(events::onPeerConnectionStatsReady, (MediaStreamTrack) null);
                        }
                    });
                }
            }, 0, periodMs);
        }
    }

    public void close() {
        // Stopping the timer on the caller thread first means no new stats tasks are queued behind
        // the disposal below.
        enableStatsEvents(false, 0);
        executor.execute(() -> {
            // The connection is released before the sources it used, and the factory last, since
            // it created all of them.
            if (peerConnection != null) {
                peerConnection.dispose();
                peerConnection = null;
            }
            if (audioSource != null) {
                audioSource.dispose();
                audioSource = null;
            }
            if (videoCapturer != null && !videoCapturerStopped) {
                try {
                    videoCapturer.stopCapture();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                videoCapturerStopped = true;
            }
            if (videoSource != null) {
                videoSource.dispose();
                videoSource = null;
            }
            if (surfaceTextureHelper != null) {
                surfaceTextureHelper.dispose();
                surfaceTextureHelper = null;
            }
            // Clearing the sinks keeps a late onAddTrack task from attaching the remote sink.
            localRender = null;
            remoteSink = null;
            if (factory != null) {
                factory.dispose();
                factory = null;
            }
            // Sent from the executor after every release above has finished.
            events.onPeerConnectionClosed();
        });
    }

    /**
     * Logged at once on the caller thread. The event and the flag are handled on the executor, so
     * only the first of several queued errors reaches the listener.
     */
    private void reportError(String description) {
        DebugLog.error("Peerconnection error: " + description);
        executor.execute(() -> {
            if (!isError) {
                events.onPeerConnectionError(description);
                isError = true;
            }
        });
    }

    private class PcObserver implements PeerConnection.Observer {
        @Override
        public void onIceCandidate(IceCandidate candidate) {
            // Observer methods are called on the library's threads; posting keeps each event on
            // the executor, in order with other tasks.
            executor.execute(() -> events.onIceCandidate(candidate));
        }

        @Override
        public void onIceCandidatesRemoved(IceCandidate[] candidates) {
            executor.execute(() -> events.onIceCandidatesRemoved(candidates));
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            executor.execute(() -> events.onPeerConnectionStageChange(newState));
        }

        @Override
        public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
            executor.execute(() -> {
                // Other ICE states, such as checking, completed or closed, are not forwarded.
                if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                    events.onIceConnected();
                } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                    events.onIceDisconnected();
                } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                    events.onIceConnectionFailed();
                }
            });
        }

        @Override
        public void onIceConnectionReceivingChange(boolean receiving) {
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            executor.execute(() -> events.onIceGatheringChange(newState));
        }

        @Override
        public void onAddStream(MediaStream stream) {
        }

        @Override
        public void onRemoveStream(MediaStream stream) {
        }

        @Override
        public void onDataChannel(DataChannel dc) {
        }

        @Override
        public void onRenegotiationNeeded() {
        }

        @Override
        public void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams) {
            // The track is read on the callback thread, before handing off to the executor.
            MediaStreamTrack track = receiver.track();
            executor.execute(() -> {
                if (track instanceof VideoTrack) {
                    remoteVideoTrack = (VideoTrack) track;
                    remoteVideoTrack.setEnabled(true);
                    // The remote sink is attached only if one was given to createPeerConnection
                    // and close has not cleared it.
                    if (remoteSink != null) {
                        remoteVideoTrack.addSink(remoteSink);
                    }
                } else if (track instanceof AudioTrack) {
                    // From here on, setAudioVolume can control the remote audio.
                    remoteAudioTrack = (AudioTrack) track;
                }
            });
        }
    }

    private class SdpObserverImpl implements SdpObserver {
        @Override
        public void onCreateSuccess(SessionDescription desc) {
            // Runs on the library's thread. A second description reports an error instead of
            // replacing the first.
            if (localSdp != null) {
                reportError("Multiple SDP create.");
                return;
            }
            localSdp = desc;
            // The local description is set on the executor, and that set ends in onSetSuccess.
            executor.execute(() -> {
                if (peerConnection != null && !isError) {
                    peerConnection.setLocalDescription(sdpObserver, desc);
                }
            });
        }

        @Override
        public void onSetSuccess() {
            executor.execute(() -> {
                if (peerConnection == null || isError) {
                    return;
                }
                if (isInitiator) {
                    // The offer is set first; once the answer is set too, queued candidates go in.
                    if (peerConnection.getRemoteDescription() == null) {
                        // Reached after the local offer is set; the offer goes out so the remote
                        // side can answer.
                        events.onLocalDescription(localSdp);
                    } else {
                        drainCandidates();
                    }
                } else {
                    // The remote offer is set first; once the local answer is set, it is sent.
                    if (peerConnection.getLocalDescription() != null) {
                        // The earlier onSetSuccess for the remote offer found no local description
                        // and did nothing; this call follows the set of the local answer.
                        events.onLocalDescription(localSdp);
                        drainCandidates();
                    }
                }
            });
        }

        @Override
        public void onCreateFailure(String error) {
            // Create and set failures both go through reportError, so the first one stops later
            // tasks.
            reportError("createSDP error: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            reportError("setSDP error: " + error);
        }
    }
}
