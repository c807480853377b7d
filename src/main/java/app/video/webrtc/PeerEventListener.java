package app.video.webrtc;

import org.webrtc.PeerConnection;

/**
 * State changes of the peer connection that the video screen follows beside the usual
 * PeerConnectionClient events.
 */
public interface PeerEventListener {

    void onIceGatheringChange(PeerConnection.IceGatheringState state);

    void onIceConnectionFailed();

    void onPeerConnectionStageChange(PeerConnection.SignalingState state);
}
