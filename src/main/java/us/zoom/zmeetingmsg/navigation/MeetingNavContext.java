package us.zoom.zmeetingmsg.navigation;

import androidx.annotation.NonNull;

import us.zoom.zmsg.navigation.NavContext;

/**
 * The in-meeting chat's navigation context.
 */
public class MeetingNavContext implements NavContext {

    private static final MeetingNavContext INSTANCE = new MeetingNavContext();

    @NonNull
    public static MeetingNavContext getInstance() {
        return INSTANCE;
    }
}
