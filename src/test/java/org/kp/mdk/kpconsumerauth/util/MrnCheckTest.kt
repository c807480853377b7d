package org.kp.mdk.kpconsumerauth.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.kp.kpnetworking.response.NetworkResponse
import org.kp.mdk.kpconsumerauth.model.CareRegion

/** The medical record number rule of the forgot-user-ID form: its length and form depend on the region. */
class MrnCheckTest {

    @Test
    fun eachRegionHasItsOwnForm() {
        // Northern California: eleven-prefixed, or seven to eight digits.
        assertTrue(StringUtils.mrnCheck("110000000", CareRegion.NORTHERN_CALIFORNIA))
        assertTrue(StringUtils.mrnCheck("1234567", CareRegion.NORTHERN_CALIFORNIA))
        assertFalse(StringUtils.mrnCheck("120000000", CareRegion.NORTHERN_CALIFORNIA))
        // Other regions: a length of their own.
        assertTrue(StringUtils.mrnCheck("123456789", CareRegion.COLORADO))
        assertFalse(StringUtils.mrnCheck("12345678", CareRegion.COLORADO))
        assertFalse(StringUtils.mrnCheck("123456789", CareRegion.WASHINGTON))
        assertTrue(StringUtils.mrnCheck("123456789012", null))
        assertFalse(StringUtils.mrnCheck("", null))
        assertFalse(StringUtils.mrnCheck("12a4567", null))
    }

    @Test
    fun anAnswerThatIsNotJsonHasNoDetails() {
        // A service's plain-text error page gives neither a detail message nor a detail code.
        val answer = NetworkResponse("Service Unavailable", 503)
        assertNull(StringUtils.getUserMessageFromDetails(answer))
        assertNull(StringUtils.getResponseDetailsCode(answer))
    }
}
