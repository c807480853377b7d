// Stand-in for the native phone engine's SMS manager (the engine is not part of this build): the
// engine keeps the phone's message sessions and the messages scheduled in them; with no engine
// there are none.
package us.zoom.zphone.zpbx;

import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PhoneProtos;

public class CmmSIPMessageManager {

    private static final CmmSIPMessageManager INSTANCE = new CmmSIPMessageManager();

    public static CmmSIPMessageManager getInstance() {
        return INSTANCE;
    }

    /** The messages scheduled in [sessionId], from [fromScheduleId] on, at most [count] (-1: all). */
    @Nullable
    public PhoneProtos.PBXSmsScheduleMessageList getScheduleMessages(@Nullable String sessionId,
                                                                     @Nullable String fromScheduleId, int count) {
        return null;
    }

    /** The scheduled message with [scheduleId]. */
    @Nullable
    public PhoneProtos.PBXSmsScheduleMessage getScheduleMessageById(@Nullable String scheduleId) {
        return null;
    }

    /** The message session with [sessionId]. */
    @Nullable
    public PhoneProtos.PBXMessageSession getMessageSessionById(@Nullable String sessionId) {
        return null;
    }
}
