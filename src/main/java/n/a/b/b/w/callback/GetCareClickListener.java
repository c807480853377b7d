/*
 * Callbacks for starting booking flows, showing a call dialog for a number, and reporting a tapped
 * card's title and description.
 */
package n.a.b.b.w.callback;

import android.app.Activity;

public interface GetCareClickListener {
    void takeToPHPBookingFlowScreen(Activity activity, String mQueryParameters, String mApptReason, String mPrimaryActionLabel, String mSecondaryActionLabel);
 void showCallDialog(String phoneNumber);
    void takeToOnlineBookingFlowScreen(Activity mActivity, String mQueryParameters);
    void onCardClick(String title, String description);
}
