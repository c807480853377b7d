/*
 * Shows a pending file's name and formatted size in an inflated layout, and forwards taps on the
 * whole card to the listener along with the item last set. Only the two-argument onFileClick is
 * called from this view.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import us.zoom.uicommon.utils.FileSizeUtils
import us.zoom.videomeetings.databinding.ZmPbxFilePreSendBinding

/** The card of a file about to be sent: its name and size; a tap tells the click listener. */
class PBXFilePreviewView(context: Context) : LinearLayout(context) {

    interface FileClickListener {
        fun onFileClick(filePreSendItem: PBXFilePreSendItem?)

        fun onFileClick(view: View, filePreSendItem: PBXFilePreSendItem?)
    }

    private val binding = ZmPbxFilePreSendBinding.inflate(LayoutInflater.from(context), this, true)
    val nameView: TextView get() = binding.subFileName
    private var listener: FileClickListener? = null
    private var item: PBXFilePreSendItem? = null

    init {
        // The listener and item are read at tap time, so either setter may be called first. With
        // no listener, a tap does nothing.
        setOnClickListener { listener?.onFileClick(this, item) }
    }

    fun setIClickListener(listener: FileClickListener?) {
        this.listener = listener
    }

    fun setFilePreSendItem(item: PBXFilePreSendItem?) {
        this.item = item
        // A null item leaves both texts null, which clears the card.
        nameView.text = item?.name
        binding.txtFileSize.text = item?.let { FileSizeUtils.formatFileSize(context, it.size) }
    }
}
