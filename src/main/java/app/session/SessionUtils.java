package app.session;

import android.content.Context;

import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;

import app.appointment.state.ServiceUrls;
import app.common.util.AppUtils;
import app.data.facade.SessionManager;

/**
 * The API manager's side of the session: its client credentials, taken from the app profile, and
 * the tokens it gave, which SessionManager keeps in the preferences.
 */
public class SessionUtils {

    public static final String CLIENT_ID_KEY = "X-ibm-client-id";
    public static final String CLIENT_SECRET_KEY = "X-ibm-client-secret";

    /**
     * Takes the client id and secret from the app profile's config list into ServiceUrls, where
     * the token service reads them; a value the profile lacks stays as it was.
     */
    public static void setClientIdAndClientSecret() {
        String clientId = AppUtils.getKeyValueFromConFigMapAppProfile(CLIENT_ID_KEY);
        String clientSecret = AppUtils.getKeyValueFromConFigMapAppProfile(CLIENT_SECRET_KEY);
        if (!AppUtils.isEmpty(clientId)) {
            ServiceUrls.apiTokenKey = clientId;
        }
        if (!AppUtils.isEmpty(clientSecret)) {
            ServiceUrls.apiSecretKey = clientSecret;
        }
    }

    /**
     * Forgets the API manager's access and refresh tokens, their type and expiry time.
     */
    public static void clearSharedPreferenceAPIManagerValues(Context context) {
        if (context == null) {
            return;
        }
        PreferenceStore prefs = SessionManager.getInstance().getSharedPreferenceManager(context);
        prefs.remove("access_token");
        prefs.remove("refresh_token");
        prefs.remove("token_type");
        prefs.remove("expiry_time");
    }

    /**
     * The sign-on environment named the way the token service expects it: the configured name in
     * lower case, or "" when none is configured.
     */
    public static String getMappedSSOEnvironment(String environment) {
        return AppUtils.isEmpty(environment) ? "" : environment.trim().toLowerCase(java.util.Locale.US);
    }
}
