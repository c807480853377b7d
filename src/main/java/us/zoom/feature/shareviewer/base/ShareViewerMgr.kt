package us.zoom.feature.shareviewer.base

import android.content.Context
import us.zoom.feature.shareviewer.api.ShareViewerApi
import us.zoom.feature.shareviewer.di.ShareViewerDiProvider
import us.zoom.feature.shareviewer.notification.ShareViewerNotifications
import us.zoom.feature.shareviewer.state.ShareViewerUiState

/** The share viewer part's manager: its container, notifications and state between initialize and release. */
interface ShareViewerMgr : ShareViewerHost {
    val di: ShareViewerDiProvider
    val notifications: ShareViewerNotifications
    val uiState: ShareViewerUiState

    fun initialize(applicationContext: Context, apiGenerater: () -> ShareViewerApi)

    fun release()
}
