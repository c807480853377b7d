package com.brivitra.patientengagement.authentication.login.models;

import static org.junit.Assert.assertEquals;

import java.util.EnumSet;

import org.junit.Test;

public class FeatureBitTest {
    @Test
    public void readsTheKnownBitsAndDropsTheUnassignedOnes() {
        long bits = (1L << 0) | (1L << 6) | (1L << 7);
        assertEquals(EnumSet.of(EpicServicesAvailable2020.MO_MESSAGES, EpicServicesAvailable2020.BRANDING_PATHS_LOOKUP),
                EpicServicesAvailable2020.Companion.toEnumSet(bits));
    }
}
