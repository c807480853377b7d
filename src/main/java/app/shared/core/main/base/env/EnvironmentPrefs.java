package app.shared.core.main.base.env;

import android.content.Context;

import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;

import app.appointment.state.AppState;
import app.appointment.state.LookupMaps;

/**
 * The environment picked on the environment switch screen, kept across launches: its label in the
 * preferences, and its base URL in AppState once initCurrentSelectedEnvironmentEndpoint has run.
 */
public class EnvironmentPrefs {

    public static final String PREFERENCE_NAME = "environmentPrefs";
    public static final String CURRENT_ENVIRONMENT_KEY = "currentEnvironment";
    public static final String DEFAULT_ENVIRONMENT = "pr";

    public static String getCurrentEnvironmentFromSharedPrefs(Context context) {
        return PreferenceStore.getInstance(context, PREFERENCE_NAME)
                .getString(CURRENT_ENVIRONMENT_KEY, DEFAULT_ENVIRONMENT);
    }

    public static void setCurrentEnvironmentToSharedPrefs(Context context, String label) {
        PreferenceStore.getInstance(context, PREFERENCE_NAME).putString(CURRENT_ENVIRONMENT_KEY, label, true);
    }

    /**
     * The label picked earlier, or null when none was picked.
     */
    public static String getSelectedEnvironment(Context context) {
        return PreferenceStore.getInstance(context, PREFERENCE_NAME).getString(CURRENT_ENVIRONMENT_KEY, null);
    }

    /**
     * Points AppState at the picked environment's base URL when that environment is listed.
     */
    public static void initCurrentSelectedEnvironmentEndpoint(Context context) {
        String url = LookupMaps.nameToValue.get(getCurrentEnvironmentFromSharedPrefs(context));
        if (url != null) {
            AppState.getInstance().setEnvSwitchBaseUrl(url);
        }
    }
}
