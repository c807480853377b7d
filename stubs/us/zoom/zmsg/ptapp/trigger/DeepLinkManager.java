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
}
