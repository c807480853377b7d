/*
 * Declares callbacks for fingerprint eligibility and for returning to the home screen.
 */
package app.member.data;

public interface HomeNavigator {
    interface Listener {
        void navigateToHomeFragment();
        void onFingerPrintEnabled();
    }
}
