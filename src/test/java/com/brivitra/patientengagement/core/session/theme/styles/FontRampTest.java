/*
 * getFontRamp maps a ramp number to a FontRamp: 2 gives H2, while 8 and -1 fall back to Body.
 */
package com.brivitra.patientengagement.core.session.theme.styles;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FontRampTest {
    @Test
    public void unknownRampValuesFallBackToBody() {
        assertEquals(FontRamp.H2, FontRamp.Companion.getFontRamp(2));
        assertEquals(FontRamp.Body, FontRamp.Companion.getFontRamp(8));
        assertEquals(FontRamp.Body, FontRamp.Companion.getFontRamp(-1));
    }
}
