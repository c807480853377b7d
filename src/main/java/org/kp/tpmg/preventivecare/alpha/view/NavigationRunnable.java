/*
 * Decides where the splash screen goes next, then fades the logo out. It reads the launch data
 * that SplashActivity parsed into its public fields, fills the shared intent with a target class,
 * extras and flags, and records video-visit details in AppState. The AnimationEndListener attached
 * at the end starts that intent when the fade finishes. The runnable is posted through the
 * activity's handler, so run executes on the main thread after loadLocalData.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.appointment.state.AppState;
import app.data.facade.SessionManager2;
import app.common.util.AppUtils;
import app.common.util.AlertDialogWrapper;
import app.common.util.Logger;

import org.kp.tpmg.preventivecare.R;

public class NavigationRunnable implements Runnable {

    public final SplashActivity activity;
    public final Intent intent;

    public NavigationRunnable(SplashActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        // A notification launch carries the tab to open and sets CLEAR_TOP. The sign-on branch
        // below replaces the flags again with its own setFlags call.
        if (activity.getIntent().getBooleanExtra("isNotification", false)) {
            AppState.getInstance().setFromNotificationFlg(true);
            intent.putExtra("tab", activity.getIntent().getStringExtra("tab"));
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        AppState.getInstance().setVVSignonFlag(activity.signOnFlag);

        // dataUri is set only for an ACTION_VIEW launch that had data. Every other launch takes
        // the regular sign-on path at the end.
        if (activity.dataUri != null) {
            SessionManager2 sessionManager2 = new SessionManager2();
            // When a session is already active and checkForTimeOut returns false, the member is
            // signed off before the link is handled.
            if (sessionManager2.isSessionActive(activity)) {
                if (!activity.signOnManager.checkForTimeOut(activity)) {
                    activity.performSignOff();
                }
            }
            // A link with both a non-empty room key and a non-empty member name is handled here.
            // Nothing in this branch changes the intent when signOnFlag is true.
            if (activity.roomKey != null && activity.roomKey.length() > 0 && activity.memberName != null && activity.memberName.length() > 0) {
                if (!activity.signOnFlag) {
                    // Without a front camera, the meeting details are not stored and the user is
                    // sent to LoginActivity with the noFrontCamera error extra.
                    if (AppUtils.checkfrontCamera(activity)) {
                        AppState.getInstance().setVVGuestFlag(activity.guestFlag);
                        AppState.getInstance().setVVMeetingId(activity.meetingId);
                        AppState.getInstance().setVVMemberName(activity.memberName);
                        AppState.getInstance().setmVvRoomkeyStr(activity.roomKey);
                        intent.putExtra("enteredFrom", "SplashActivity");
                        intent.putExtra("roomKey", activity.roomKey);
                        intent.putExtra("memberName", activity.memberName);
                        intent.putExtra("meetingId", activity.meetingId);

                        Logger.info("VV launching video sample activity.");
                    } else {
                        intent.setClass(activity, LoginActivity.class);
                        intent.putExtra("performExit_ShowError", "noFrontCamera");
                        Logger.info("VV launching LoginActivity, since no front camera");
                    }
                }
            } else {
                // A sign-on link without room details always goes to LoginActivity. Only an active
                // session whose checkForTimeOut returns false adds the performexit extra. In every
                // case the appt tab is forced, with CLEAR_TOP.
                if (activity.signOnFlag) {

                    sessionManager2 = new SessionManager2();
                    if (sessionManager2.isSessionActive(activity)) {
                        if (!activity.signOnManager.checkForTimeOut(activity)) {
                            intent.setClass(activity, LoginActivity.class);
                            intent.putExtra("performExit_ShowError", "performexit");
                            Logger.info("VV Performing user signoff since already signed in. And calling login activity");
                        } else {
                            intent.setClass(activity, LoginActivity.class);
                            Logger.info("Trying to login with userid,  Needs to launch appt listing.");
                        }
                    } else {
                        intent.setClass(activity, LoginActivity.class);
                        Logger.info("Trying to login with userid,  Needs to launch appt listing.");
                    }
                    AppState.getInstance().setTabName("appt");
                    AppState.getInstance().setFromNotificationFlg(true);
                    intent.putExtra("tab", "appt");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    // With no room key, an alert is shown whose OK button clears the click flag
                    // and dismisses it. The logo fade below still runs afterwards.
                    if ((activity.roomKey == null) || (activity.roomKey.equalsIgnoreCase("") || activity.roomKey.length() < 0)) {
                        final AlertDialogWrapper mAlertDialog = new AlertDialogWrapper(
                                activity, activity.getString(R.string.vv_refresh_alert_title),
                                activity.getString(R.string.vv_refresh_alert_msg), activity
                                .getString(R.string.ok_text),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        AppState.getInstance().setClickFlg(false);
                                        dialog.dismiss();
                                    }
                                }, null, null);
                        mAlertDialog.showDialog();
                        Logger.info("VV This condition is rare, and should not occure.");
                    } else {
                        intent.setClass(activity, LoginActivity.class);
                        Logger.info("Lite Signon");
                    }
                }
            }
        } else {
            // Any launch without link data goes to LoginActivity, marked as coming from the
            // splash.
            intent.setClass(activity, LoginActivity.class);
            intent.putExtra("Splash Activity", true);
            Logger.info("Regular Signon");
        }

        Animation animFadeOut1 = AnimationUtils.loadAnimation(activity, R.anim.splash_logo_fadeout);
        // Any running animation on the logo is cleared first. fillAfter keeps the logo in its
        // faded end state instead of snapping back.
        animFadeOut1.reset();
        activity.logoImage.clearAnimation();
        animFadeOut1.setFillAfter(true);
        activity.logoImage.startAnimation(animFadeOut1);
        // The listener, not this method, starts the next screen once the fade ends.
        animFadeOut1.setAnimationListener(new AnimationEndListener(this));
    }

}
