package us.zoom.zphone.zpbx.ui.livetranscript

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** Builds the parts of the live transcript's speaking-language menu. */
object PBXLiveTranscriptMenuHelper {

    /** The menu's header: [title] and, when given, [subTitle] under it. */
    @JvmStatic
    fun createHeaderView(context: Context?, title: String?, subTitle: String?): View? {
        context ?: return null
        val header = LinearLayout(context)
        header.orientation = LinearLayout.VERTICAL
        header.addView(TextView(context).apply { text = title })
        if (!subTitle.isNullOrEmpty()) {
            header.addView(TextView(context).apply { text = subTitle })
        }
        return header
    }
}
