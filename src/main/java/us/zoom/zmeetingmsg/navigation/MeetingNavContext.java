/*
 * The in-meeting chat's single NavContext, created when the class loads. Its notification settings
 * come from the meeting messenger instance, not from a copy kept here.
 */
package us.zoom.zmeetingmsg.navigation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zmeetingmsg.model.msg.MeetingMessengerInst;
import us.zoom.zmsg.navigation.NavContext;
import us.zoom.zmsg.ptapp.mm.NotificationSettingMgr;

/**
 * The in-meeting chat's navigation context.
 */
public class MeetingNavContext implements NavContext {

    private static final MeetingNavContext INSTANCE = new MeetingNavContext();

    @NonNull
    public static MeetingNavContext getInstance() {
        return INSTANCE;
    }

    @Nullable
    @Override
    public NotificationSettingMgr getNotificationSettingMgr() {
        // The manager is asked for again on each call instead of being cached, and the result may
        // be null, so callers must check for it.
        return MeetingMessengerInst.getInstance().getNotificationSettingMgr();
    }
}
