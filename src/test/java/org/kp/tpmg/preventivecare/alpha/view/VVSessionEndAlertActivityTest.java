/*
 * Builds the session-end alert activity through create, start and resume, and checks that it stays
 * open until its close view is clicked, which finishes it.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VVSessionEndAlertActivityTest {

    @Test
    public void closeEndsTheSessionEndMessage() {
        ActivityController<VVSessionEndAlertActivity> controller =
                Robolectric.buildActivity(VVSessionEndAlertActivity.class).setup();
        VVSessionEndAlertActivity activity = controller.get();
        assertFalse(activity.isFinishing());

        // A click on the close view is the only action between the two checks, so the finishing
        // state comes from that view's click handler.
        activity.findViewById(R.id.close_alert).performClick();

        assertTrue(activity.isFinishing());
    }
}
