package us.zoom.zphone.zpbx.ui.sms

import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestManager
import us.zoom.zmsg.photopicker.PhotoPickerCallback

/**
 * A picked photo of the SMS attachment list: shown with [placeholderRes] while it loads and
 * [errorRes] when it can't be, with a delete button when [showDelete], at [imageSize] when given.
 */
class PBXImageItemEntry(
    path: String,
    glide: RequestManager,
    @DrawableRes val placeholderRes: Int,
    @DrawableRes val errorRes: Int,
    displayMode: Int,
    val showDelete: Boolean,
    val imageSize: Int?,
    callback: PhotoPickerCallback,
) : AbstractPBXImageItemEntry(path, glide, 1) {
    override fun getItemClass(): Class<*> = PBXImageItemEntry::class.java
}
