package us.zoom.feature.annotate.toolbar.popup.more

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import us.zoom.feature.annotate.toolbar.toolbar.AnnoToolbarController
import us.zoom.feature.annotate.toolbar.uicallback.UiCallback
import us.zoom.videomeetings.databinding.ZmAnnoMoreTipBinding

/** The more menu of the whiteboard: it shows the whiteboard's page count. */
class MorePopup(context: Context, callback: UiCallback?) : PopupWindow(
    ZmAnnoMoreTipBinding.inflate(LayoutInflater.from(context)).root,
    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    private val binding = ZmAnnoMoreTipBinding.bind(contentView)

    /** Shows the page count the session last told the tool bar. */
    fun refresh() {
        AnnoToolbarController.getInstance().getViewModel()?.moreUpdateEvent?.value?.let { update(it) }
    }

    fun update(pageCount: Int) {
        binding.idMoreTipPageNum.text = pageCount.toString()
    }
}
