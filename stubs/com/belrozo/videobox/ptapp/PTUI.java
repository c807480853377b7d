// Stand-in for the native meeting client engine's UI callback hub (not part of this build): it
// keeps the listeners that screens add, and as no engine runs, no sign-in result ever reaches them.
package com.belrozo.videobox.ptapp;

import androidx.annotation.NonNull;

public class PTUI {

    private static final PTUI INSTANCE = new PTUI();

    @NonNull
    public static PTUI getInstance() {
        return INSTANCE;
    }

    /** Replays a sign-in result held back while the service was down; the engine is absent. */
    public void fakeLoginForDisasterMode(long loginResult) {
    }
}
