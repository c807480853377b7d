package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sign-in screen as the splash screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void splashHandOverShowsUserIdPasswordAndSignOn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("Splash Activity", true);
        org.robolectric.android.controller.ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity activity = controller.get();
        // The logo fades in first; the sign-in form shows when that animation ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_tpmg_signin).getVisibility());
        EditText userId = activity.findViewById(R.id.userid_edittext);
        EditText password = activity.findViewById(R.id.password_edittext);
        userId.setText("member1");
        password.setText("secret");
        assertEquals("member1", userId.getText().toString());
        assertTrue(activity.findViewById(R.id.sign_on_button).isShown());
        // Closed, so that it leaves no receiver registered for the next tests.
        controller.pause().stop().destroy();
    }
}
