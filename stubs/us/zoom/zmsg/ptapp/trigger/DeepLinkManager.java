// Stand-in for the native chat engine's chat-link manager (not part of this build): the engine asks
// the server for links and answers through DeepLinkV2ManagerUI; no messenger hands one out here.
package us.zoom.zmsg.ptapp.trigger;

import androidx.annotation.Nullable;

public class DeepLinkManager {

    /** Asks for an invite link to the channel [sessionId], valid [ttl] seconds (0: the default). */
    public void sendExternalInviteLinkRequest(@Nullable String sessionId, long ttl) {
    }

    /** Asks for a new invite link to the channel [sessionId] in place of the current one. */
    public void sendResetInviteLinkRequest(@Nullable String sessionId, long ttl) {
    }

    /** Asks for the signed-in user's own 1:1 chat link. */
    public void make1to1Link() {
    }

    /** Asks to join the channel [sessionId]; the answer comes as onJoinRequestCallback. */
    public void sendJoinRequest(@Nullable String sessionId) {
    }

    /**
     * Asks to join the channel [sessionId] through its invite link [linkId]; the answer comes as
     * onJoinRequestV2Callback. Returns the request id; none without the engine.
     */
    @Nullable
    public String sendJoinRequestV2(@Nullable String sessionId, @Nullable String linkId, int privilegeType,
                                    boolean accountTrusted) {
        return null;
    }

    /** Asks what [link] points to; the answer comes as onDecodeCallback. Returns the request id; empty without the engine. */
    @androidx.annotation.NonNull
    public String decodeLink(@Nullable String link) {
        return "";
    }

    /** Approves the join request of [userJid] to [sessionId]. Returns the request id; empty without the engine. */
    @androidx.annotation.NonNull
    public String approveJoinRequest(@Nullable String sessionId, @Nullable String userJid, long serverTime) {
        return "";
    }

    /** Asks to join the channel [sessionId] as an outside user invited through [linkId]. */
    public void sendExternalInviteJoinRequest(@Nullable String uuid, @Nullable String sessionId, @Nullable String linkId) {
    }

    /** Whether the engine takes [link] for one of its own links; it knows none here. */
    public boolean isZoomLink(@Nullable String link) {
        return false;
    }

    /** Whether [link] invites an outside user; the engine knows none here. */
    public boolean isExternalInviteLink(@Nullable String link) {
        return false;
    }
}
