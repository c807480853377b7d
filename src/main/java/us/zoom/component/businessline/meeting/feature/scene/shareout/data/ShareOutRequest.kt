package us.zoom.component.businessline.meeting.feature.scene.shareout.data

import us.zoom.core.model.RequestCodes

/**
 * The system requests that sharing out makes of the meeting screen: the screen-capture permission
 * (whose code also names the capture service's start) and the overlay permission. Each takes its
 * own request code from the process's counter.
 */
enum class ShareOutRequest {
    ScreenCapture,
    SystemAlertWindow;

    val requestCode: Int = RequestCodes.next()
}

/** Finds the share-out request a result's code belongs to; null for another part's code. */
object ShareOutRequestLookup {
    fun find(requestCode: Int): ShareOutRequest? =
        ShareOutRequest.entries.firstOrNull { it.requestCode == requestCode }
}
