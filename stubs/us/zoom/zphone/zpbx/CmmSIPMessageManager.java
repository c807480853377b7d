// Stand-in for the native phone engine's SMS manager (the engine is not part of this build): the
// engine keeps the phone's message sessions and the messages scheduled in them; with no engine
// there are none, and no SMS API is handed out. The group members last loaded for a session are
// kept here, so that a group's member list opens with them while a fresh list is asked for.
package us.zoom.zphone.zpbx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.PhoneProtos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import us.zoom.zimmsg.module.MessengerModule;
import us.zoom.zphone.zpbx.server.IPBXMessageAPI;
import us.zoom.zphone.zpbx.ui.sms.PBXMessageContact;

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

    /** The messages scheduled in every session, from [fromScheduleId] on, at most [count]. */
    @Nullable
    public PhoneProtos.PBXSmsScheduleMessageList getScheduleMessages(@Nullable String fromScheduleId, int count) {
        return null;
    }

    /** The messages scheduled in [sessionId], from [fromScheduleId] on, at most [count]. */
    @Nullable
    public PhoneProtos.PBXSmsScheduleMessageList getSessionScheduleMessages(@Nullable String sessionId,
                                                                            @Nullable String fromScheduleId, int count) {
        return getScheduleMessages(sessionId, fromScheduleId, count);
    }

    /** How many scheduled messages the engine holds here (none), and whether the server has more (no). */
    public int getScheduleMessageCount() {
        return 0;
    }

    public boolean hasMoreScheduleMessages() {
        return false;
    }

    /** Where the last sync of scheduled messages stopped; none before a first sync. */
    @Nullable
    public String getScheduleMessageSyncToken() {
        return null;
    }

    /**
     * Asks the server for the scheduled messages (all, what changed since the last sync, or the
     * next [count]); each returns the request's id, none here (no server is reached).
     */
    @Nullable
    public String requestSyncScheduleMessages(boolean lazyMode, int delay) {
        return null;
    }

    @Nullable
    public String requestSyncNewScheduleMessages(boolean lazyMode, int delay) {
        return null;
    }

    @Nullable
    public String requestLoadMoreScheduleMessages(int count, boolean lazyMode, int delay) {
        return null;
    }

    /** The engine's scheduled-message service; the PBX module that hands it out is never created here. */
    @Nullable
    public us.zoom.zphone.zpbx.server.IPBXScheduleMessageService getScheduleMessageService() {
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

    /** The session [sessionId] with its engagement (who holds it, until when): none without the engine. */
    @Nullable
    public PhoneProtos.PBXMessageSession getEngagedSession(@Nullable String sessionId) {
        return null;
    }

    /** The signed-in user's jid, as the team chat's messenger knows it. */
    @Nullable
    public String getCurrentJid() {
        return MessengerModule.getInstance().getUserInfo().getMySelfJid();
    }

    private final Map<String, List<PBXMessageContact>> groupMembers = new HashMap<>();

    /** The engine's SMS API; the PBX module that hands it out is never created here. */
    @Nullable
    public IPBXMessageAPI getMessageApi() {
        return null;
    }

    public synchronized void cacheGroupMembers(@Nullable String sessionId, @Nullable List<PBXMessageContact> members) {
        if (sessionId == null) {
            return;
        }
        groupMembers.put(sessionId, members == null ? new ArrayList<>() : new ArrayList<>(members));
    }

    @Nullable
    public synchronized List<PBXMessageContact> getCachedGroupMembers(@Nullable String sessionId) {
        List<PBXMessageContact> members = groupMembers.get(sessionId);
        return members == null ? null : new ArrayList<>(members);
    }

    /** Stands in for the engine's answers to schedule requests; none without the engine (a test may set one). */
    public interface ScheduleMessageRequester {
        @Nullable
        String requestCreate(@NonNull us.zoom.zphone.zpbx.ui.sms.SmsScheduleMessageItem.ScheduleMessageInfo info);

        @Nullable
        String requestUpdate(@NonNull us.zoom.zphone.zpbx.ui.sms.SmsScheduleMessageItem.ScheduleMessageInfo info);
    }

    @Nullable
    private ScheduleMessageRequester scheduleMessageRequester;

    public void setScheduleMessageRequester(@Nullable ScheduleMessageRequester requester) {
        scheduleMessageRequester = requester;
    }

    /** Asks the engine to schedule [info]: the request's id, whose answer comes to the schedule listeners; null when not sent. */
    @Nullable
    public String requestCreateScheduleMessage(@NonNull us.zoom.zphone.zpbx.ui.sms.SmsScheduleMessageItem.ScheduleMessageInfo info) {
        return scheduleMessageRequester != null ? scheduleMessageRequester.requestCreate(info) : null;
    }

    /** Asks the engine to change the schedule [info]: the request's id; null when not sent. */
    @Nullable
    public String requestUpdateScheduleMessage(@NonNull us.zoom.zphone.zpbx.ui.sms.SmsScheduleMessageItem.ScheduleMessageInfo info) {
        return scheduleMessageRequester != null ? scheduleMessageRequester.requestUpdate(info) : null;
    }

    public void addScheduleMessageListener(@Nullable us.zoom.zphone.zpbx.server.IPBXScheduleMessageServiceEventSinkUI.ScheduleMessageListener listener) {
        us.zoom.zphone.zpbx.server.IPBXScheduleMessageServiceEventSinkUI.getInstance().addListener(listener);
    }

    public void removeScheduleMessageListener(@Nullable us.zoom.zphone.zpbx.server.IPBXScheduleMessageServiceEventSinkUI.ScheduleMessageListener listener) {
        us.zoom.zphone.zpbx.server.IPBXScheduleMessageServiceEventSinkUI.getInstance().removeListener(listener);
    }
}
