package us.zoom.zphone.zpbx.ui.history

import androidx.recyclerview.widget.RecyclerView

/**
 * The call history list's select-mode presenter: entering select mode tells screen readers the
 * mode's title (Edit, or Recently deleted in the trash), as the view model keeps it.
 */
internal class HistoryPresenter(
    private val listView: RecyclerView,
    private val viewModel: PhonePBXHistoryNewViewModel,
) {
    fun onSelectModeChanged(enter: Boolean) {
        val title = viewModel.selectTitle.value?.text
        if (enter && !title.isNullOrEmpty()) {
            listView.announceForAccessibility(title)
        }
    }
}
