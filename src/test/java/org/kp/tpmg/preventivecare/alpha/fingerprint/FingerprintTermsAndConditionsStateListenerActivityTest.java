/*
 * Opens FingerprintTermsAndConditionsStateListenerActivity, clicks accept or cancel, and checks
 * the result the activity finishes with. Accept gives RESULT_OK with the terms-accepted extra set
 * to true; cancel gives RESULT_CANCELED.
 */
package org.kp.tpmg.preventivecare.alpha.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The fingerprint terms, answered through the activity result only. */
@RunWith(RobolectricTestRunner.class)
public class FingerprintTermsAndConditionsStateListenerActivityTest {

    @Test
    public void acceptingHandsBackTheAcceptedTerms() {
        FingerprintTermsAndConditionsStateListenerActivity activity =
                Robolectric.buildActivity(FingerprintTermsAndConditionsStateListenerActivity.class).setup().get();

        // The click finishes the screen at once, so no looper idling is needed before the checks.
        activity.findViewById(R.id.t_and_c_accept_button).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The false default makes the test fail if the extra is absent, not only if it is false.
        assertTrue(shadowOf(activity).getResultIntent()
                .getBooleanExtra("INTENT_RESULT_IS_FINGERPRINT_TERMS_ACCEPTED", false));
    }

    @Test
    public void cancellingHandsBackACancel() {
        FingerprintTermsAndConditionsStateListenerActivity activity =
                Robolectric.buildActivity(FingerprintTermsAndConditionsStateListenerActivity.class).setup().get();

        activity.findViewById(R.id.t_and_c_cancel_button).performClick();

        assertTrue(activity.isFinishing());
        // For a cancel, only the result code is checked; the result intent is not read.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
