package us.zoom.zphone.zpbx.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.ui.coverview.CoverExpandType

/**
 * The phone tab's page on a cloud phone system (PBX), shown by the navigation bar's phone item (PhoneItemConfigurer); PhonePBXHistoryNewFragment names it as its parent. No file tells its contents, so it is a bare page with its title.
 * Its pages (the call history) share its [PhonePBXTabViewModel], ask it whether it is shown or
 * being edited, and tell it the call history entry the user last opened.
 */
class PhonePBXTabFragment : ZMFragment() {

    /** A page of the tab, told when the tab is shown or hidden. */
    interface TabListener {
        fun onShow()

        fun onHide()
    }

    private val viewModel: PhonePBXTabViewModel by viewModels()

    /** The call history entry the user last opened (its summary or transcript), or null. */
    private var selectedItem: CallHistoryItem? = null

    /** The page's title, in a frame (with an id of its own) that its child pages are added to. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            id = View.generateViewId()
            addView(TextView(inflater.context).apply { setText(R.string.zm_tab_sip_14480) })
        }

    /** Whether the tab is on screen: resumed and not hidden. */
    fun isTabShown(): Boolean = isResumed && !isHidden

    /** Whether a page of the tab is in select mode. */
    fun isEditing(): Boolean = viewModel.isEditing()

    fun getSelectedCallId(): String? = selectedItem?.id

    /** The opened entry changed (its contact's presence or name); it stays the selected one. */
    fun updateSelectedItem(item: CallHistoryItem) {
        selectedItem = item
    }

    /**
     * Opens the cover of [item] (its summary or transcript, [fromType]) over [listView] from its row
     * [itemView]. The cover pages are not in the build, so only the opened entry is kept and false
     * is returned (nothing opened).
     */
    fun showCoverView(item: CallHistoryItem, itemView: View?, listView: View, animate: Boolean, fromType: CoverExpandType): Boolean {
        selectedItem = item
        return false
    }

    /** Opens the dial keypad (tablets); no file tells the keypad page, so nothing opens. */
    fun showKeypad() {
    }
}
