package com.belrozo.videobox.conference.ui.share.viewer

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import us.zoom.core.helper.AppContextHelper
import us.zoom.feature.shareviewer.ShareViewerManager

/** The share viewer gets the meeting's api while initialized; its container outlives a release. */
@RunWith(RobolectricTestRunner::class)
class ShareViewerInitializerTest {

    @Test
    fun theViewerHasTheMeetingsApiUntilReleased() {
        AppContextHelper.setContext(RuntimeEnvironment.getApplication())
        ShareViewerInitializer.initialize()
        val infoApi = ShareViewerManager.api!!.getShareViewerInfoApi()
        val useCase = ShareViewerManager.di.useCase()
        assertNotNull(ShareViewerManager.lifecycleScope)

        ShareViewerInitializer.release()
        assertNull(ShareViewerManager.api)
        assertNull(ShareViewerManager.appCtx)

        ShareViewerInitializer.initialize()
        assertSame(infoApi, ShareViewerManager.api!!.getShareViewerInfoApi())
        assertSame(useCase, ShareViewerManager.di.useCase())
        ShareViewerInitializer.release()
    }
}
