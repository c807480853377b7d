/*
 * Checks that disaster mode drives both SurvivabilityEnabledCheck and the listeners, and that a
 * duplicate listener or a repeated same value yields no extra notification. SurvivabilityMgr is
 * shared state, so the After step removes the listener and sets the mode back to false.
 */
package com.belrozo.videobox.survivability

import com.belrozo.videobox.SurvivabilityEnabledCheck
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SurvivabilityMgrTest {

    /**
     * Collects every value the listener is given, in order.
     */
    private val heard = mutableListOf<Boolean>()
    private val listener = object : SurvivabilityMgr.DisasterModeListener {
        override fun onDisasterModeChanged(inDisasterMode: Boolean) {
            heard += inDisasterMode
        }
    }

    @After
    fun reset() {
        SurvivabilityMgr.removeListener(listener)
        SurvivabilityMgr.setDisasterMode(false)
    }

    @Test
    fun survivabilityTabShowsOnlyInDisasterModeAndListenersHearEachRealChangeOnce() {
        SurvivabilityMgr.addListener(listener)
        // The listener is added twice, yet two changes give only two entries, so the second add
        // has no effect.
        SurvivabilityMgr.addListener(listener)

        SurvivabilityMgr.setDisasterMode(true)
        // Setting the same mode again is not a change and is not heard.
        SurvivabilityMgr.setDisasterMode(true)
        assertTrue(SurvivabilityEnabledCheck())

        SurvivabilityMgr.setDisasterMode(false)
        assertFalse(SurvivabilityEnabledCheck())
        assertEquals(listOf(true, false), heard)
    }
}
