/*
 * Hosts a tabbed screen of external contacts, contact requests and sent chat invites. Tabs come
 * from ExternalRequestsFragmentViewModel, each tab's id is its TabType ordinal, and
 * createTabFragment maps that id back to a child fragment. Search bar clicks on the contacts tab
 * are relayed through an activity-scoped shared view model. Resuming, or switching tabs while the
 * requests tab is current, marks contact requests read.
 */
package us.zoom.zimmsg.teamchat.external

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import us.zoom.prism.topbar.ZMPrismDefaultTopBar
import us.zoom.videomeetings.R
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zimmsg.utils.MessengerProvider
import us.zoom.zimmsg.viewmodel.ExternalRequestsFragmentViewModel
import us.zoom.zimmsg.viewmodel.ExternalRequestsFragmentViewModel.TabType.CONTACT_REQUEST
import us.zoom.zimmsg.viewmodel.ExternalRequestsFragmentViewModel.TabType.EXTERNAL_CONTACTS
import us.zoom.zimmsg.viewmodel.ExternalRequestsFragmentViewModel.TabType.SENT_CHAT_INVITES
import us.zoom.zmsg.dataflow.ChannelFilterItem
import us.zoom.zmsg.dataflow.SearchBarListener
import us.zoom.zmsg.list.AbsMultiTabFragment
import us.zoom.zmsg.list.FilterViewModel
import us.zoom.zmsg.list.TabData
import us.zoom.zmsg.list.TopBarConfig
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.ptapp.trigger.ZoomMessengerExternalBuddyGroup
import us.zoom.zmsg.sessionaction.SessionActionEvent

class IMExternalFragment : AbsMultiTabFragment<String?, ChannelFilterItem>(), IMExternalTabHost, SearchBarListener {
    /**
     * Scoped to this fragment and built by NewInstanceFactory, so the view model comes from its
     * no-argument constructor; it is lazy, so it is first made when tabList is read.
     */
    private val mViewModel: ExternalRequestsFragmentViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        )[ExternalRequestsFragmentViewModel::class.java]
    }
    private val teamChatViewModel: IMTeamChatViewModel by lazy {
        ViewModelProvider(requireActivity())[IMTeamChatViewModel::class.java]
    }
    /**
     * Taken from the activity's ViewModelProvider, so child fragments in the same activity get
     * this same instance and see the search events posted here.
     */
    private val sharedViewModel: ExternalSharedViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ExternalSharedViewModel::class.java)
    }

    override fun getTabKey(): String {
        return MMCLTabItemDef.EXTERNAL.tabKey()
    }

    /**
     * Rebuilt on every read, in the order buildTabs returns; the list is empty while the fragment
     * has no context, and tab types without a case give no tab. A result of CONTACT_REQUEST then
     * EXTERNAL_CONTACTS gives two tabs in that order, with ids equal to those ordinals.
     */
    override val tabList: List<TabData> get() {
        val tabList: MutableList<TabData> = ArrayList()
        val context = context
        if (context != null) {
            for (tabInfo in mViewModel.buildTabs(
                context
            )) {
                when (tabInfo.tabType) {
                    EXTERNAL_CONTACTS -> tabList.add(
                        TabData(
                            EXTERNAL_CONTACTS.ordinal,
                            R.string.zm_im_external_tab_contacts_902560,
                            "page_contacts"
                        )
                    )

                    CONTACT_REQUEST -> tabList.add(
                        TabData(
                            CONTACT_REQUEST.ordinal,
                            R.string.zm_im_external_tab_requests_902560,
                            "page_contacts_requests"
                        )
                    )

                    SENT_CHAT_INVITES -> tabList.add(
                        TabData(
                            SENT_CHAT_INVITES.ordinal,
                            R.string.zm_im_external_tab_invites_902560,
                            "page_chat_invites"
                        )
                    )

                    else -> {}
                }
            }
        }
        return tabList
    }

    override fun getTabLayout(): View? {
        return binding?.tabLayout
    }

    /**
     * Returns null for an id that matches none of the three ordinals. The requests and contacts
     * children get this fragment's own arguments Bundle, and the invites child gets none.
     */
    override fun createTabFragment(tab: TabData): Fragment? {
        if (tab.id == CONTACT_REQUEST.ordinal) {
            val contactRequestsFragment = ContactRequestsFragment()
            contactRequestsFragment.arguments = arguments
            return contactRequestsFragment
        } else if (tab.id == SENT_CHAT_INVITES.ordinal) {
            return ChannelRequestsFragment()
        } else if (tab.id == EXTERNAL_CONTACTS.ordinal) {
            val fragment = IMExternalContactsFragment()
            val args = arguments
            // The flag is written into this fragment's arguments before they are handed on. When
            // arguments is null, nothing is stored and the child gets no arguments.
            args?.putBoolean(EXTRA_SHOW_TITLE_BAR, shouldShowTopBar())
            fragment.arguments = arguments
            return fragment
        }
        return null
    }

    override fun getTopBarView(): ZMPrismDefaultTopBar? {
        return getTopBar()
    }

    override fun getTopBarConfig(): TopBarConfig {
        val config = TopBarConfig()
        config.titleRes = R.string.zm_mm_opt_external_860337
        return config
    }


    override fun getFilterViewModel(): FilterViewModel<ChannelFilterItem>? {
        return null
    }

    /**
     * Acts only when the current tab is external contacts: it posts a SessionActionEvent and
     * returns true. With no current tab, or with another tab, it returns false and posts nothing.
     */
    override fun onClickSearchBar(): Boolean {
        val curTab = currentTab()
        if (curTab != null && curTab.id == EXTERNAL_CONTACTS.ordinal) {
            sharedViewModel.searchActionLiveData.value = SessionActionEvent(true)
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        setAllContactRequestReaded()
    }

    override fun onSelectTab(type: Int) {
        super.onSelectTab(type)
        setAllContactRequestReaded()
    }

    /**
     * Runs on resume and after each tab switch, so requests are marked read however the requests
     * tab comes into view. It does nothing on other tabs, when there is no messenger or external
     * buddy group, or when no request is unread.
     */
    private fun setAllContactRequestReaded() {
        val curTab = currentTab()
        if (curTab != null && curTab.id == CONTACT_REQUEST.ordinal) {
            val messenger: ZoomMessenger? = MessengerProvider.getZoomMessenger()
            if (messenger != null) {
                val externalBuddyGroup: ZoomMessengerExternalBuddyGroup? = messenger.zoomMessengerExternalBuddyGroup
                if (externalBuddyGroup != null && externalBuddyGroup.isContactRequestUnread) {
                    MessengerProvider.getZoomMessenger()?.zoomMessengerExternalBuddyGroup?.setAllContactRequestReaded()
                }
            }
        }
    }

    companion object {
        /**
         * Bundle key for the shouldShowTopBar result passed to the external contacts child.
         */
        const val EXTRA_SHOW_TITLE_BAR: String = "extra_show_title_bar"
    }
}
