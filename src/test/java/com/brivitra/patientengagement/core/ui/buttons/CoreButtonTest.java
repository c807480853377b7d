/*
 * Robolectric tests of CoreButton, which shows itself through a delegate view held as its first
 * child. They check that changing the type builds a new delegate that carries over the text and
 * disabled state. They check that a type refuses settings it does not support. They check that a
 * tone color override is shown only under the custom tone.
 */
package com.brivitra.patientengagement.core.ui.buttons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brivitra.patientengagement.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreButtonTest {

    /**
     * Robolectric's application context. Each test builds its own button from it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads the current delegate as the child at index 0. The cast fails if that child is not a
     * ButtonContract, so the tests rely on the delegate sitting first.
     */
    private static ButtonContract delegateOf(CoreButton button) {
        return (ButtonContract) button.getChildAt(0);
    }

    @Test
    public void changingTheTypeKeepsTheTextAndDisabledStateOnTheNewDelegate() {
        CoreButton button = new CoreButton(context);
        button.setText("Continue");
        button.setDisabled(true);

        // The type changes after the text and disabled state are set. The asserts below therefore
        // show that this state moved onto the new delegate.
        button.setType(CoreButton.ButtonType.LINK);

        ButtonContract delegate = delegateOf(button);
        assertTrue(delegate instanceof LinkButton);
        assertEquals("Continue", ((TextView) delegate.getButtonTextView()).getText().toString());
        assertTrue(delegate.isDisabled());
        assertFalse(delegate.isLoading());
        // A link announces itself as a link: the text, then the link role.
        assertEquals("Continue" + context.getString(R.string.wp_core_link_content_description),
                button.getChildAt(0).getContentDescription().toString());
    }

    @Test
    public void unsupportedSettingsAreRefusedByTheType() {
        CoreButton button = new CoreButton(context);
        button.setType(CoreButton.ButtonType.FLOATING);
        // Secondary is accepted first, so there is a known value to compare with after the refused
        // call.
        button.setPriority(ButtonPriority.SECONDARY);

        // A floating button takes no tertiary priority and no vertical layout; the earlier values stay.
        button.setPriority(ButtonPriority.TERTIARY);
        button.setOrientation(ButtonOrientation.VERTICAL);

        assertEquals(ButtonPriority.SECONDARY, button.getPriority());
        // Horizontal is never set in this test, so this shows the orientation keeps the value the
        // button starts with.
        assertEquals(ButtonOrientation.HORIZONTAL, button.getOrientation());
    }

    @Test
    public void colorOverridesApplyOnlyToACustomTone() {
        CoreButton button = new CoreButton(context);
        button.setToneColorOverride(0xFF123456);
        assertEquals(ButtonTone.POSITIVE, button.getTone());
        // Before the tone is custom, the delegate's color differs from the override. The override
        // is held but not shown.
        assertTrue(delegateOf(button).getToneColor() != 0xFF123456);

        button.setTone(ButtonTone.CUSTOM);

        // Switching the tone applies the held override without setting it again.
        assertEquals(0xFF123456, delegateOf(button).getToneColor());
    }
}
