/*
 * Checks that the companion toEnumSet of two service-flag enums turns a long bit mask into the set
 * of constants whose bits are set.
 */
package com.brivitra.patientengagement.authentication.login.models;

import static org.junit.Assert.assertEquals;

import java.util.EnumSet;

import org.junit.Test;

public class FeatureBitTest {
    @Test
    public void readsTheKnownBitsAndDropsTheUnassignedOnes() {
        // Three bits are set here but the expected set holds two constants, so one of the set bits
        // maps to no constant.
        long bits = (1L << 0) | (1L << 6) | (1L << 7);
        assertEquals(EnumSet.of(EpicServicesAvailable2020.MO_MESSAGES, EpicServicesAvailable2020.BRANDING_PATHS_LOOKUP),
                EpicServicesAvailable2020.Companion.toEnumSet(bits));
    }

    // The server's 32-bit word with its top bit set turns MyChart Central on for the member.
    @Test
    public void readsTheTopBitOfA32BitWordAsMyChartCentralV1() {
        // Integer.MIN_VALUE is widened to long with sign extension, so bits 31 through 63 are all
        // set along with bit 0, yet only two constants are expected back.
        long bits = Integer.MIN_VALUE | (1L << 0);
        assertEquals(EnumSet.of(EpicServicesAvailable2024.MO_TRACK_MY_HEALTH, EpicServicesAvailable2024.MYCHART_CENTRAL_V1),
                EpicServicesAvailable2024.Companion.toEnumSet(bits));
    }
}
