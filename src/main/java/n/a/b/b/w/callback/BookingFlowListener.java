/*
 * Callbacks for starting a booking flow from query parameters, opening a URL in a browser, or
 * showing a call dialog.
 */
package n.a.b.b.w.callback;

import android.app.Activity;

public interface BookingFlowListener {
    void takeToPHPBookingFlowScreen(Activity mActivity, String mQueryParameters, String mApptReason, String mPrimaryActionLabel, String mSecondaryActionLabel);
    void loadExternalBrowser(String url);
    void showCallDialog(String phoneNumber);
    void takeToOnlineBookingFlowScreen(Activity mActivity, String mQueryParameters);

}
