/*
 * Voicemail content view shown inside the list cover. It forwards callback, delete, more-action
 * and menu requests to the attached list view, and height and dismiss requests to the cover
 * controller. The cover sets both references, and dismissal clears the list link.
 */
package us.zoom.zphone.zpbx.ui.coverview

import android.content.Context
import android.util.AttributeSet
import us.zoom.zphone.zpbx.ui.CallHistoryItem
import us.zoom.zphone.zpbx.ui.ListCoverView
import us.zoom.zphone.zpbx.ui.PhonePBXVoiceMailListView

class PBXVoicemailListCoverContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : PBXVoicemailContentView(context, attrs) {

    /**
     * A smooth dismiss becomes onDismiss(false); an immediate one becomes onDismiss(true).
     */
    val onCoverViewDismiss: (Boolean) -> Unit = { isSmooth ->
        onDismiss(!isSmooth)
    }

    var listView: PhonePBXVoiceMailListView? = null
    var coverViewUIController: ListCoverView.CoverViewUIController? = null

    fun scheduleDeferredUpdate() {
        // Only an item flagged for autoplay resumes playback; a null history counts as not
        // flagged.
        if (pbxCallHistory?.autoPlay != true) return
        uiHandler.postDelayed({ resumeMedia() }, 400)
    }

    override fun onDismiss(dismissVideo: Boolean) {
        super.onDismiss(dismissVideo)
        // After this, list callbacks do nothing until attachViews sets the list again.
        listView = null
    }

    override fun onCallbackRequested(item: CallHistoryItem) {
        listView?.requestCallback(item.displayName, item.number)
    }

    override fun onDeleteRequested(item: CallHistoryItem) {
        if (item.removed) {
            listView?.removeItem(item.id)
        }

        coverViewUIController?.dismissCover()
    }

    override fun onMoreRequested(item: CallHistoryItem) {
        if (!item.isExpanded && item.isReady){
            listView?.showMoreActions(item.id, false)
        }
    }

    override fun onMoreMenu(item: CallHistoryItem) {
        listView?.showMoreMenu(item.id)
    }

    override fun setDynamicHeight(phase: ExpandPhase) {
        coverViewUIController?.setDynamicHeight(phase)
    }
}
