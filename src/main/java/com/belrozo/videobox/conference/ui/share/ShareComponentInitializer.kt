/*
 * Hands ShareBaseHolder a lambda that builds a new ShareBaseApi, and on teardown tells the holder
 * to release; both steps log at error level under one tag.
 */
package com.belrozo.videobox.conference.ui.share

import us.zoom.core.helper.Logger2
import us.zoom.share.base.ShareBaseContext as ShareBaseHolder

object ShareComponentInitializer {
    private const val TAG = "ShareComponentInitializer"

    private fun generateShareBaseApi(): ShareBaseApi {
        return ShareBaseApi()
    }

    fun initApi() {
        Logger2.e(TAG, "[initApi]")
        ShareBaseHolder.initialize {
            generateShareBaseApi()
        }
    }

    fun release() {
        Logger2.e(TAG, "[release]")
        ShareBaseHolder.release()
    }
}
