package org.kp.tpmg.preventivecare.alpha.ciam.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.RunTimeData;
import org.kp.tpmg.preventivecare.alpha.view.VvTempAccessActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The sign-in screen's session time-out alert: its OK goes on with sign-in. */
@RunWith(RobolectricTestRunner.class)
public class TimeoutAlertSignInTest {

    @After
    public void clearTimeOutFlag() {
        RunTimeData.getInstance().setShowTimeOutAlert(false);
        RunTimeData.getInstance().setTimeoutALertDsiplayedTimeStamp(0L);
    }

    @Test
    public void okOnTimeOutAlertGoesOnWithSignIn() {
        // Set when a signed-in session timed out; the sign-in screen shows the alert on opening.
        RunTimeData.getInstance().setShowTimeOutAlert(true);
        // Shown just now, so the screen keeps it open (it closes it itself only after an hour).
        RunTimeData.getInstance().setTimeoutALertDsiplayedTimeStamp(System.currentTimeMillis());
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());

        // No sign-in banner was loaded: the flow goes on and makes the consent card clickable.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(alert.isShowing());
        View card = activity.findViewById(R.id.tracking_consent_layout).findViewById(R.id.announcement_card);
        assertTrue(card.hasOnClickListeners());

        // No announcement was given to the card, so a click opens nothing.
        shadowOf(activity).clearNextStartedActivities();
        card.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        controller.pause().stop().destroy();
    }

    @Test
    public void signInErrorOpensTheTemporaryAccessScreenWithItsText() {
        // Opened to show the sign-in error (sign-in unavailable): the temporary access screen
        // shows the error's text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("performExit_ShowError", "showVVtempAccess");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        Intent error = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(VvTempAccessActivity.class.getName(), error.getComponent().getClassName());
        VvTempAccessActivity screen = Robolectric.buildActivity(VvTempAccessActivity.class, error).setup().get();
        assertEquals(screen.getString(R.string.signin_error_sso_down),
                ((TextView) screen.findViewById(R.id.txt_sign_in_error_msg)).getText().toString());
        controller.pause().stop().destroy();
    }
}
