package us.zoom.zphone.zpbx.ui.sms

import android.content.Context
import android.text.format.Formatter
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** The card of a file about to be sent: its name and size; a tap tells the click listener. */
class PBXFilePreviewView(context: Context) : LinearLayout(context) {

    interface FileClickListener {
        fun onFileClick(filePreSendItem: PBXFilePreSendItem?)

        fun onFileClick(view: View, filePreSendItem: PBXFilePreSendItem?)
    }

    val nameView = TextView(context)
    val sizeView = TextView(context)
    private var listener: FileClickListener? = null
    private var item: PBXFilePreSendItem? = null

    init {
        orientation = VERTICAL
        addView(nameView)
        addView(sizeView)
        setOnClickListener { listener?.onFileClick(this, item) }
    }

    fun setIClickListener(listener: FileClickListener?) {
        this.listener = listener
    }

    fun setFilePreSendItem(item: PBXFilePreSendItem?) {
        this.item = item
        nameView.text = item?.name
        sizeView.text = item?.let { Formatter.formatShortFileSize(context, it.size) }
    }
}
