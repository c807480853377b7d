// Stand-in for the native phone engine's summary view of one call (the engine is not part of this
// build): the engine tells whether the user's own call summary is on and who else is on the call;
// here nothing of the kind is known, so the summary is off and there are no other participants.
package us.zoom.zphone.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class SipCallInfo {

    /** One other participant of the call: the name it shows and its number. */
    public static final class Participant {
        @Nullable
        private final String mDisplayName;
        @Nullable
        private final String mPhoneNumber;

        public Participant(@Nullable String displayName, @Nullable String phoneNumber) {
            mDisplayName = displayName;
            mPhoneNumber = phoneNumber;
        }

        @Nullable
        public String getDisplayName() {
            return mDisplayName;
        }

        @Nullable
        public String getPhoneNumber() {
            return mPhoneNumber;
        }
    }

    public boolean isSelfSummaryEnabled() {
        return false;
    }

    public boolean hasOtherParticipants() {
        return !getParticipants().isEmpty();
    }

    @NonNull
    public List<Participant> getParticipants() {
        return Collections.emptyList();
    }
}
