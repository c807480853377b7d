// Stand-in for the native phone engine's call item (the engine is not part of this build): the
// engine makes one for each call; here the call manager makes one for each call that the engine's
// events announce, with nothing known of it but its id.
package us.zoom.zphone.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CallItem {

    @NonNull
    private final String callId;

    public CallItem(@NonNull String callId) {
        this.callId = callId;
    }

    @NonNull
    public String getCallId() {
        return callId;
    }

    @NonNull
    public String getItemId() {
        return callId;
    }

    @Nullable
    public String getPeerNumber() {
        return null;
    }

    @Nullable
    public String getPeerName() {
        return null;
    }

    @Nullable
    public String getPeerDisplayName() {
        return null;
    }

    public boolean isOutbound() {
        return false;
    }

    public boolean isConference() {
        return false;
    }

    public int getMemberCount() {
        return 1;
    }

    @Nullable
    public String getCallIdAt(int index) {
        return index == 0 ? callId : null;
    }

    /** The kind of call (a plain call until the engine says otherwise). */
    public int getCallType() {
        return 0;
    }

    /** The call's state as the engine last reported it (none: 0). */
    public int getCallState() {
        return 0;
    }

    /** Another number of the caller, for a call whose peer number is unknown (none known here). */
    @Nullable
    public String getAlternatePeerNumber() {
        return null;
    }

    /** The peer's number as the engine formats it for display (none known here). */
    @Nullable
    public String getFormattedPeerNumber() {
        return null;
    }

    /** The engine's spam verdict on the caller (0: none, 2: spam, 3: maybe spam). */
    public int getSpamCallType() {
        return 0;
    }

    /** How far the network attested the caller's number (0: not attested). */
    public int getPeerAttestLevel() {
        return 0;
    }

    /** The header of a call that a Mitel system diverted here; none without the engine. */
    @Nullable
    public com.belrozo.videobox.ptapp.PhoneProtos.MitelDiversionHeaderProto getMitelDiversionHeader() {
        return null;
    }

    /** When the call started, in seconds; the engine times the call, so 0 here. */
    public long getCallStartTime() {
        return 0L;
    }

    /** Whether the call is several calls merged into one (none known here). */
    public boolean isMergedCall() {
        return false;
    }

    /** The conference the call is, with its participants; null for a call that is no conference. */
    @Nullable
    public ConferenceNode getConferenceNode() {
        return null;
    }

    /** A conference call's participants. */
    public static class ConferenceNode {
        @NonNull
        public java.util.List<ConferenceParticipant> getParticipants() {
            return java.util.Collections.emptyList();
        }
    }

    /** One participant of a conference call: its number, and whether it is the user. */
    public static class ConferenceParticipant {
        @Nullable
        public String getNumber() {
            return null;
        }

        public boolean getIsmyself() {
            return false;
        }
    }

    /** What the engine reports of the call when the user monitors it; no call is monitored here. */
    @Nullable
    public us.zoom.zphone.zpbx.CallMonitorInfo getMonitorInfo() {
        return null;
    }
}
