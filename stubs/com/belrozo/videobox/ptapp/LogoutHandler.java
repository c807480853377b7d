// Stand-in for the sign-in service's logout (the sign-in service is not part of this build): a
// logout signs nobody out of a server; it runs the caller's callback and tells the UI listeners
// that the logout is done (app event 1), as the engine would.
package com.belrozo.videobox.ptapp;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import us.zoom.uicommon.activity.ZMActivity;

public class LogoutHandler {

    /** The app event the engine sends when a logout has finished. */
    public static final int EVENT_LOGOUT = 1;

    private static final LogoutHandler INSTANCE = new LogoutHandler();

    public static LogoutHandler getInstance() {
        return INSTANCE;
    }

    public void startLogout(@Nullable ZMActivity activity, @Nullable Function0<Unit> callback, int reason) {
        if (callback != null) callback.invoke();
        PTUI.getInstance().dispatchPTAppEvent(EVENT_LOGOUT, 0);
    }
}
