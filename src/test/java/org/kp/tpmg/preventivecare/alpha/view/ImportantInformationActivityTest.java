/*
 * Checks the screen that shows an interrupt item's important information. Each test builds an
 * InterruptListInfo, puts it in the launching intent under "interruptObject" and drives the
 * activity through Robolectric's setup(). It then checks that the title view shows the item's
 * title and that a click on the okay view makes the activity finish.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.InterruptListInfo;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An interrupt item's important information, closed with its okay text. */
@RunWith(RobolectricTestRunner.class)
public class ImportantInformationActivityTest {

    @Test
    public void showsTheInterruptTitleAndClosesOnOkay() {
        InterruptListInfo info = new InterruptListInfo();
        info.setTitle("Pharmacy hours change");
        info.setDescription("Call 800-464-4000 for help.");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportantInformationActivity.class);
        // The key must be the one the activity reads. With any other key, the title would not
        // reach the screen.
        intent.putExtra("interruptObject", info);

        // setup() carries the activity through its start-up lifecycle, so its views exist before
        // they are looked up.
        ImportantInformationActivity activity =
                Robolectric.buildActivity(ImportantInformationActivity.class, intent).setup().get();

        assertEquals("Pharmacy hours change", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        activity.findViewById(R.id.okay_text).performClick();
        // isFinishing() turns true only once the okay click handler has asked the activity to
        // finish.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsATitleWithoutDescriptionAndClosesOnOkay() {
        // No description is set, so the screen must still show the title and close when the
        // description keeps its default value.
        InterruptListInfo info = new InterruptListInfo();
        info.setTitle("Pharmacy hours change");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportantInformationActivity.class);
        intent.putExtra("interruptObject", info);

        ImportantInformationActivity activity =
                Robolectric.buildActivity(ImportantInformationActivity.class, intent).setup().get();

        assertEquals("Pharmacy hours change", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        activity.findViewById(R.id.okay_text).performClick();
        assertTrue(activity.isFinishing());
    }
}
