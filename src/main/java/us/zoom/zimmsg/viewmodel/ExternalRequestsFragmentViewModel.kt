/*
 * Builds the tab list for the external requests screen from two messenger flags. The tabs always
 * keep the same order: external contacts if the new sidebar tab style is on, then contact requests
 * in every case, then sent invites if external approve is on. populateTabs publishes its list
 * through the tabs LiveData, while buildTabs returns its list directly and uses different title
 * strings.
 */
package us.zoom.zimmsg.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import us.zoom.libtools.lifecycle.UiMutableLiveData
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule

class ExternalRequestsFragmentViewModel: ViewModel() {
    data class TabInfo(val title: String, val tabType: TabType)

    enum class TabType {
        CONTACT_REQUEST,
        SENT_CHAT_INVITES,
        EXTERNAL_CONTACTS
    }
    val tabs = UiMutableLiveData<List<TabInfo>>()

    fun populateTabs(context: Context) {
        val tabsList = mutableListOf<TabInfo>()
        // The comparison with true is needed because the flag is nullable. A missing messenger
        // counts as off, so only the contact requests tab remains.
        if (isSidebarNewTabStyleEnabled() == true) {
            tabsList.add(TabInfo(context.getString(R.string.zm_mm_lbl_external_contacts_68451), TabType.EXTERNAL_CONTACTS))
        }
        tabsList.add(TabInfo(context.getString(R.string.zm_lbl_contact_requests_14291), TabType.CONTACT_REQUEST))
        if (isExternalApproveEnabled() == true) {
            tabsList.add(TabInfo(context.getString(R.string.zm_external_requests_tab_sent_860337), TabType.SENT_CHAT_INVITES))
        }
        // Each call replaces the whole published list rather than appending to it.
        tabs.value = tabsList
    }

    fun buildTabs(context: Context): List<TabInfo> {
        val list = mutableListOf<TabInfo>()
        if(isSidebarNewTabStyleEnabled() == true) {
            list.add(TabInfo(context.getString(R.string.zm_im_external_tab_contacts_902560), TabType.EXTERNAL_CONTACTS))
        }
        list.add(TabInfo(context.getString(R.string.zm_im_external_tab_requests_902560), TabType.CONTACT_REQUEST))
        if (isExternalApproveEnabled() == true) {
            list.add(TabInfo(context.getString(R.string.zm_im_external_tab_invites_902560), TabType.SENT_CHAT_INVITES))
        }
        return list
    }

    /**
     * Returns null rather than false when the messenger is not available.
     */
    fun isSidebarNewTabStyleEnabled(): Boolean? {
        val messenger = MessengerModule.getInstance().zoomMessenger
        return messenger?.isEnableSidebarNewTabStyle
    }

    fun isExternalApproveEnabled(): Boolean? {
        val messenger = MessengerModule.getInstance().zoomMessenger
        return messenger?.isEnableExternalApprove
    }
}
