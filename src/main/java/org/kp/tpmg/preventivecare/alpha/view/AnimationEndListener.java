/*
 * Closes the splash screen once its logo fade-out ends. The listener holds the NavigationRunnable
 * that built the target intent, and when the animation ends it starts that intent from the
 * runnable's SplashActivity with a fade transition.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import android.view.animation.Animation;

import app.appointment.state.AppState;
import app.database.DatabaseHandler;
import app.testresults.database.TestResultsDatabase;

import org.kp.tpmg.preventivecare.R;

public class AnimationEndListener implements Animation.AnimationListener {

    public final NavigationRunnable navigationRunnable;

    public AnimationEndListener(NavigationRunnable runnable) {
        navigationRunnable = runnable;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        //No-op
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Navigation happens only while the app is marked visible. SplashActivity.onPause clears
        // that mark, so leaving during the fade skips navigation.
        if (AppState.getInstance().isAppVisible()) {
            // The returned instances are not kept; these calls are made for whatever setup
            // getInstance does with the application context.
            DatabaseHandler.getInstance(navigationRunnable.activity.getApplicationContext());
            TestResultsDatabase.getInstance(navigationRunnable.activity.getApplicationContext());
            //SHA
            navigationRunnable.activity.prefManager.putBoolean("updatetosha", true, false);
            navigationRunnable.activity.startActivity(navigationRunnable.intent);
            navigationRunnable.activity.overridePendingTransition(R.anim.signin_screen_fadein,
                    R.anim.splash_screen_fadeout);
            navigationRunnable.activity.finish();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        //No-op
    }
}
