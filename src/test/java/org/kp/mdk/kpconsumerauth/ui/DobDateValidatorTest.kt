package org.kp.mdk.kpconsumerauth.ui

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DobDateValidatorTest {
    @Test
    fun takesTheMinimumButNotToday() {
        val validator = DobDateValidator(todayUtc = 200, minDateUtc = 100)
        assertTrue(validator.isValid(100))
        assertTrue(validator.isValid(199))
        assertFalse(validator.isValid(200))
        assertFalse(validator.isValid(99))
    }
}
