/*
 * Tests that the sign-in error screen, given a status in the "status" extra, shows the title
 * mapped from that status and returns to sign-in on cancel. It also checks that the title and
 * message of a BaseResponse extra replace the mapped ones. The error helper builds the launch
 * intent that both tests share.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sso.session.model.BaseResponse;

/** The sign-in error screen: the mapped error for a status, and back to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorActivityTest {

    private static Intent error(int status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginErrorActivity.class);
        intent.putExtra("status", status);
        return intent;
    }

    @Test
    public void showsTheStatusErrorAndGoesBackToSignIn() {
        // The test expects status 125 to map to the title "Session Expired".
        LoginErrorActivity activity = Robolectric.buildActivity(LoginErrorActivity.class, error(125)).setup().get();

        assertEquals("Session Expired", ((TextView) activity.findViewById(R.id.textview_title)).getText().toString());
        activity.findViewById(R.id.cancel_button).performClick();

        // getNextStartedActivity returns the intent the screen started, so cancel must both start
        // LoginActivity and finish the error screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theServersOwnTitleAndMessageWinOverTheMappedOnes() {
        // As the assertions below show, the second argument is shown as the message and the third
        // as the title.
        BaseResponse response = new BaseResponse(5, "Call member services.", "Account locked");
        Intent intent = error(125);
        // Status 125 is still set, so this shows that the response's own texts take precedence
        // over the status mapping.
        intent.putExtra("baseResponse", response);

        LoginErrorActivity activity = Robolectric.buildActivity(LoginErrorActivity.class, intent).setup().get();

        assertEquals("Account locked", ((TextView) activity.findViewById(R.id.textview_title)).getText().toString());
        assertEquals("Call member services.", ((TextView) activity.findViewById(R.id.textview_msg)).getText().toString());
    }
}
