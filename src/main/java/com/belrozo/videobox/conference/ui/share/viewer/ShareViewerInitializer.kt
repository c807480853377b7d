/*
 * Registers the share viewer feature with the application context and tears it down again.
 * initialize hands ShareViewerManager a factory reference, and every api object that factory
 * builds returns the one shared info api instance; release shuts the manager down.
 */
package com.belrozo.videobox.conference.ui.share.viewer

import com.belrozo.videobox.VideoBoxApplication
import com.belrozo.videobox.conference.ui.share.viewer.api.ShareViewerInfoApiImpl
import kotlin.LazyThreadSafetyMode
import us.zoom.core.helper.Logger2
import us.zoom.feature.shareviewer.ShareViewerManager
import us.zoom.feature.shareviewer.api.ShareViewerApi

object ShareViewerInitializer {

    private const val TAG = "ShareViewerInitializer"

    /**
     * Built on first access with no locking, so that first access is expected to come from one
     * thread; later calls reuse the same instance.
     */
    private val shareViewerInfoApiImpl by lazy(LazyThreadSafetyMode.NONE) {
        ShareViewerInfoApiImpl()
    }

    // Api handed to the share viewer feature, backed by the lazily created info api.
    private fun generateShareViewerApi() = object : ShareViewerApi {
        override fun getShareViewerInfoApi(): ShareViewerInfoApiImpl = shareViewerInfoApiImpl
    }

    fun initialize() {
        Logger2.e(TAG, "[initialize]")
        ShareViewerManager.initialize(VideoBoxApplication.getNonNullAppContext(), ::generateShareViewerApi)
    }

    fun release() {
        Logger2.e(TAG, "[release]")
        ShareViewerManager.release()
    }
}
