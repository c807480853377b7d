/*
 * Stand-in for the MyChart server's token sign-in (epic.mychart.android.library.api.classes
 * .WPAPIAuthentication): there is no MyChart server on this machine. The stand-in takes the
 * host's signed-in session as the server would: a login with the member's guid and access token,
 * once the host has set the interconnect server (WPAPIServer), signs the user in; without them it
 * fails as a server error. It has no people to list (the server would send the member's proxies),
 * so the person list of a signed-in user is empty. Logout ends the session and tells the listener.
 */
package epic.mychart.android.library.api.classes;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import epic.mychart.android.library.api.enums.WPAPIAuthenticationStatus;
import epic.mychart.android.library.api.interfaces.IWPPerson;
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLoginListener;
import epic.mychart.android.library.api.interfaces.listeners.IWPOnLogoutListener;

public final class WPAPIAuthentication {

    /** The login goes on in another step; its final result comes later. */
    public static final int WP_RESULT_CONTINUE_LOGIN = 2;

    private static final String EXTRA_LOGIN_RESULT = "WPAPIAuthentication.loginResult";

    /** How a login ended. */
    public enum LoginResult {
        SUCCESS,
        LOGIN_SERVER_ERROR
    }

    private static WPAPIAuthenticationStatus status = WPAPIAuthenticationStatus.NOT_AUTHENTICATED;
    private static List<IWPPerson> persons;
    private static IWPOnLogoutListener logoutListener;

    private WPAPIAuthentication() {
    }

    public static WPAPIAuthenticationStatus getAuthenticationStatus() {
        return status;
    }

    public static List<IWPPerson> getPersons() {
        return persons;
    }

    public static void login(IWPOnLoginListener listener, String guid, String accessToken, int requestCode) {
        boolean accepted = WPAPIServer.getInterconnectTestingUrl() != null
                && guid != null && !guid.isEmpty() && accessToken != null && !accessToken.isEmpty();
        Intent data = new Intent();
        int resultCode;
        if (accepted) {
            status = WPAPIAuthenticationStatus.FULLY_AUTHENTICATED;
            persons = new ArrayList<>();
            data.putExtra(EXTRA_LOGIN_RESULT, LoginResult.SUCCESS.name());
            resultCode = Activity.RESULT_OK;
        } else {
            data.putExtra(EXTRA_LOGIN_RESULT, LoginResult.LOGIN_SERVER_ERROR.name());
            resultCode = Activity.RESULT_CANCELED;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onActivityResult(requestCode, resultCode, data, null));
    }

    public static LoginResult getLoginResult(Intent data) {
        String result = data == null ? null : data.getStringExtra(EXTRA_LOGIN_RESULT);
        return result == null ? LoginResult.LOGIN_SERVER_ERROR : LoginResult.valueOf(result);
    }

    public static void setOnLogoutListener(IWPOnLogoutListener listener) {
        logoutListener = listener;
    }

    public static void logout(Activity activity) {
        if (logoutListener != null) {
            logoutListener.onLogoutStarted(activity);
        }
        status = WPAPIAuthenticationStatus.NOT_AUTHENTICATED;
        persons = null;
        if (logoutListener != null) {
            logoutListener.onLogoutFinished(activity);
        }
    }
}
