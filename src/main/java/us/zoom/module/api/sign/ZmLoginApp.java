package us.zoom.module.api.sign;

import androidx.annotation.NonNull;

import us.zoom.bridge.template.IService;

/**
 * The client's sign-in state as the sign module keeps it: whether the user is signed in (to the
 * client and on the web), the kind of login, and the sign-up steps.
 */
public interface ZmLoginApp extends IService {

    boolean isEnabled();

    boolean isSignedOn();

    boolean isLoggedIn();

    boolean isWebSignedOn();

    void setWebSignedOn(boolean webSignedOn);

    boolean isCommonArea();

    /** Whether the user joined without an account (as a guest). */
    boolean isGuestUser();

    /** Whether the user's plan holds no meeting licence (they can't start meetings). */
    boolean isNoMeetingLicenseUser();

    int getPtLoginType();

    /** Whether the account is a US Department of Defense one. */
    boolean isDodUser();

    /** Whether the account is a government-cloud one. */
    boolean isGovUser();

    /** Whether the account holds a paid (licensed) plan. */
    boolean isLicensedUser();

    /** Whether the account is on an on-premises deployment. */
    boolean isOnPremUser();

    void setLoginAccount(@NonNull String account);

    void setLoginState(int state);

    void setLoginExpired(boolean expired);

    boolean isDevUrl(@NonNull String url);

    void sendSignUpEmail(@NonNull String email, boolean resend);

    void verifySignUpCode(@NonNull String email, @NonNull String code, @NonNull String extra);

    void onPlanMessagingScreenDisplayed();
}
