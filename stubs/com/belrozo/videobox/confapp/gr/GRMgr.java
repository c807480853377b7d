// Stand-in for the native conference engine's green-room (backstage) manager (the engine is not
// part of this build): no meeting runs, so I am never in the green room, may not leave it through
// the entrance, and a request to leave it has nothing to act on.
package com.belrozo.videobox.confapp.gr;

import androidx.annotation.NonNull;

public final class GRMgr {

    private static final GRMgr INSTANCE = new GRMgr();

    private GRMgr() {
    }

    @NonNull
    public static GRMgr getInstance() {
        return INSTANCE;
    }

    public boolean isInGR() {
        return false;
    }

    public boolean canILeaveViaEntrance() {
        return false;
    }

    public void leaveGR() {
    }
}
