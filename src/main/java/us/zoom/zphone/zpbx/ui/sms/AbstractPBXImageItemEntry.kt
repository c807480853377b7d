package us.zoom.zphone.zpbx.ui.sms

import com.bumptech.glide.RequestManager
import us.zoom.zmsg.view.adapter.BaseImageItemEntry

/**
 * An image card of the SMS attachment list: the image at [path], loaded through [requestManager];
 * [isLoaded] once the image is shown.
 */
abstract class AbstractPBXImageItemEntry(
    val path: String,
    val requestManager: RequestManager,
    mediaType: Int,
) : BaseImageItemEntry(mediaType) {
    var isLoaded: Boolean = false
}
