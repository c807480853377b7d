package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.appointment.booking.ui.ComposeMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The inbox's compose: the compose form opens, and its photo button opens the attachment picker. */
@RunWith(RobolectricTestRunner.class)
public class ComposeFromInboxTest {

    @Test
    public void composeOpensAndItsPhotoButtonOpensThePicker() {
        // The extras Utils.navigateToComposeMessage (the inbox's compose) gives.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityWithoutActionBarForEmail.class);
        intent.putExtra("composeEntry", "fromMessageInboxList");
        Bundle bundle = new Bundle();
        bundle.putInt("fragment", 101);
        bundle.putString("activity", "landing page");
        intent.putExtras(bundle);

        ActivityWithoutActionBarForEmail activity =
                Robolectric.buildActivity(ActivityWithoutActionBarForEmail.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ComposeMessageFragment.class,
                activity.getSupportFragmentManager().findFragmentByTag("TAG_COMPOSE").getClass());
        activity.findViewById(R.id.tips_for_taking_photo_btn).performClick();

        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityWithoutActionBarForEmail.class.getName(), picker.getComponent().getClassName());
        assertEquals(110, picker.getIntExtra("fragment", 0));
        assertEquals(0, picker.getIntExtra("attachmentCount", -1));
    }
}
