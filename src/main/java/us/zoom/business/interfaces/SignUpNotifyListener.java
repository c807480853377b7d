package us.zoom.business.interfaces;

/**
 * Listens to the sign-up steps' results: the code check, the sign-up e-mail and the sign-up status.
 */
public interface SignUpNotifyListener {
    void onNotifyVerifySignUpCode(String requestId, int result, String firstName, String lastName,
        String pwdRegularExpression, String errorMessage);

    void onNotifySendSignUpEmail(String requestId, int result, int timeToLive, String ssoVanityUrl,
        String errorMessage);

    void onNotifySignUpStatus(String requestId, int result, String errorMessage);
}
