package com.belrozo.videobox.conference.ui.share

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.share.base.ShareBaseContext

/** The conference hands the share base part its api; the part keeps it until the conference releases it. */
@RunWith(RobolectricTestRunner::class)
class ShareComponentInitializerTest {

    @After
    fun leave() {
        ShareBaseContext.release()
    }

    @Test
    fun theShareBaseKeepsTheConferencesApiUntilItIsReleased() {
        var asked = false
        ShareComponentInitializer.initApi()
        ShareBaseContext.initialize { asked = true; ShareBaseApi() }
        assertFalse(asked)

        ShareComponentInitializer.release()
        ShareBaseContext.initialize { asked = true; ShareBaseApi() }
        assertTrue(asked)
    }
}
