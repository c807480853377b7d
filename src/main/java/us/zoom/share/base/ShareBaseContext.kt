package us.zoom.share.base

import us.zoom.share.base.api.ShareBaseApi
import us.zoom.share.base.di.ShareBaseDi

/**
 * The share base part: the api the meeting hands in while it runs (kept from initialize to
 * release), and its container, which the share parts read the meeting's share state through.
 */
object ShareBaseContext {
    val di: ShareBaseDi = ShareBaseDi()
    private var api: ShareBaseApi? = null

    /** Only the first call asks for the api; later calls keep it until release. */
    fun initialize(apiFactory: () -> ShareBaseApi) {
        if (api == null) {
            api = apiFactory()
        }
    }

    fun release() {
        api = null
    }
}
