package us.zoom.feature.shareviewer.base

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import us.zoom.feature.shareviewer.api.ShareViewerApi

/** What the share viewer's pieces read of their manager; null before initialize and after release. */
interface ShareViewerHost {
    val appCtx: Context?
    val lifecycleScope: CoroutineScope?
    val api: ShareViewerApi?
}
