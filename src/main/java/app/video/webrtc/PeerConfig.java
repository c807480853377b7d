/*
 * Immutable holder for what a WebRTC peer connection needs: ICE servers, an audio-only flag, the
 * remote session description and the known ICE candidates.
 */
package app.video.webrtc;

import java.util.List;

import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;

public class PeerConfig {

    public final List<PeerConnection.IceServer> iceServers;
    public final boolean audioOnly;
    public final SessionDescription remoteDescription;
    public final List<IceCandidate> iceCandidates;

    /**
     * host, conferenceAlias and token are accepted but not stored, and both lists are kept by
     * reference.
     */
    public PeerConfig(List<PeerConnection.IceServer> iceServers, boolean audioOnly, String host, String conferenceAlias, String token, SessionDescription remoteDescription, List<IceCandidate> iceCandidates) {
        this.iceServers = iceServers;
        this.audioOnly = audioOnly;
        this.remoteDescription = remoteDescription;
        this.iceCandidates = iceCandidates;
    }
}
