package epic.mychart.android.library.webapp;

import android.content.Context;

import epic.mychart.android.library.utilities.PreferenceUtils;

/**
 * What the web app's session keeps across screens: the environment type of the last web session
 * left open, so that the next screen reuses that session only for the same environment.
 */
public final class SessionStateStore {

    private static final String KEY_LAST_ENVIRONMENT_TYPE = "epic.mychart.android.library.webapp.SessionStateStore#last_environment_type";

    /** No web session was left open. */
    public static final int NO_ENVIRONMENT = Integer.MIN_VALUE;

    private SessionStateStore() {
    }

    public static int getLastEnvironmentType() {
        return PreferenceUtils.getInt(KEY_LAST_ENVIRONMENT_TYPE, NO_ENVIRONMENT);
    }

    public static void saveEnvironmentType(Context context, int environmentType) {
        // The store may not be open yet in a process that started on this screen.
        PreferenceUtils.initialize(context);
        PreferenceUtils.putInt(KEY_LAST_ENVIRONMENT_TYPE, environmentType);
    }
}
