package us.zoom.zphone.zpbx.ui.phonetab

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A phone tab list row with a summary view and a transcript view: a tap on either, while shown,
 * opens that cover instead of calling.
 */
open class PhoneTabViewHolder(
    itemView: View,
    private val summaryView: View,
    private val transcriptView: View,
) : RecyclerView.ViewHolder(itemView) {

    fun getSummaryView(): View = summaryView

    fun getTranscriptView(): View = transcriptView
}
