package us.zoom.feature.shareout

import android.content.Context
import us.zoom.feature.shareout.api.ShareOutApi
import us.zoom.feature.shareout.base.SharePresenterMgrImpl

/**
 * The process's one share presenter manager: SharePresenterInitializer initializes it with the
 * meeting's api and releases it; the share-out pieces reach its container through di.
 */
object ShareOutHolder {
    private val mgr = SharePresenterMgrImpl()

    val di get() = mgr.di

    val uiState get() = mgr.uiState

    val notifications get() = mgr.notifications

    val api: ShareOutApi? get() = mgr.api

    fun initialize(context: Context, sharePresenterApiFactory: () -> ShareOutApi) {
        mgr.initialize(context, sharePresenterApiFactory)
    }

    fun release() {
        mgr.release()
    }
}
