package us.zoom.unifywebview.viewholder

import android.view.View
import android.widget.TextView

/**
 * The views of an error page: its root, laid over the web view, the title, the error's text and
 * code, and the refresh button. A view the page does not have is null.
 */
open class ErrorPageViewHolder(
    val containerView: View?,
    val titleView: TextView?,
    val errorInfoView: TextView?,
    val errorCodeView: TextView?,
    val refreshView: View?,
)
