// Stand-in: the native conference engine's instance manager under the second name its callers use
// (the Q&A dialogs); it hands out the one ConfInstanceMgr.
package com.belrozo.videobox.conference.module.confinst;

import androidx.annotation.NonNull;

public final class ConfInstManager {

    private ConfInstManager() {
    }

    @NonNull
    public static ConfInstanceMgr getInstance() {
        return ConfInstanceMgr.getInstance();
    }
}
