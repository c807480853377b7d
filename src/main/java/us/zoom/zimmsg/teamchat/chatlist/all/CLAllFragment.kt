/*
 * Provides the "all chats" tab of the chat list. It plugs a shared filter, a CLAllDataSource built
 * on that filter, a repeating load strategy and the ALL tab definition into
 * IMCommChatListFragment. The empty-state button depends on MessengerModule.isInviteHidden(): it
 * either starts a new chat or opens a menu to add contacts. The phone-contacts path may ask for
 * READ_CONTACTS with request code 1000 and resumes in onRequestPermissionsResult. Data-state
 * callbacks switch between the empty view and the web-signed-on view and pass non-empty lists to
 * ChatListHelper, which onDestroyView clears.
 */
package us.zoom.zimmsg.teamchat.chatlist.all

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.SimpleActivity
import us.zoom.uicommon.adapter.ZMMenuAdapter
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.track.TrackConfig
import us.zoom.videomeetings.R
import us.zoom.business.buddy.ContactsBuddyManager
import us.zoom.libtools.utils.ZmPermissionUtil
import us.zoom.zimmsg.contacts.MMAddBuddySearchFragment
import us.zoom.uicommon.dialog.PermissionUnableAccessDialog
import us.zoom.zimmsg.fragment.MMPhoneContactsInZoomFragment
import us.zoom.zimmsg.model.IMPage
import us.zoom.zimmsg.model.IMTrackConfig
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.teamchat.chatlist.IMCommChatListFragment
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataFilter
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListHelper
import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zmsg.list.ChatListDataSource
import us.zoom.zmsg.list.DataLoadStrategy
import us.zoom.zmsg.list.EmptyConfig
import us.zoom.zmsg.util.launchInViewScope
import us.zoom.zmsg.util.resolveFragmentManager
import us.zoom.zmsg.view.mm.ChatListItem
import us.zoom.zmsg.viewmodel.observeState

class CLAllFragment : IMCommChatListFragment() {

    /**
     * CLAllDataSource is built from this same instance, so the base class and the data source
     * share one filter.
     */
    override val dataFilter: ChatListDataFilter = CLAllDataFilter()

    private val viewModel by viewModels<CLAllViewModel>()

    /**
     * Scoped to this fragment through ViewModelProvider and created on first access;
     * getFilterViewModel always returns this one instance.
     */
    private val filterViewModelLazy: CLAllFilterViewModel by lazy {
        ViewModelProvider(this)[CLAllFilterViewModel::class.java]
    }

    override fun getFilterViewModel(): CLAllFilterViewModel = filterViewModelLazy

    /**
     * Lazy, so the data source is built on first use, after dataFilter above has been set.
     */
    override val dataSource: ChatListDataSource<String, ChatListItem> by lazy {
        CLAllDataSource(dataFilter)
    }

    override val dataLoadStrategy: DataLoadStrategy get() = DataLoadStrategy.REPEAT
    override val tabDef: MMCLTabItemDef get() = MMCLTabItemDef.ALL
    override val logTag: String get() = TAG
    override val isMainTab: Boolean get() = true

    override val useViewLifecycleForData: Boolean get() = true

    /**
     * A getter, so isInviteHidden is read again each time the config is requested. When invites
     * are not hidden the button starts a new chat; otherwise it opens the add-contacts menu.
     */
    override val emptyConfigNoFilter: EmptyConfig get() {
        return if (!MessengerModule.isInviteHidden()) {
            EmptyConfig(
                R.drawable.ic_im_chat_list_empty_all,
                R.string.zm_im_tab_empty_tips_all_902560,
                0,
                R.string.zm_btn_channel_start_new_chat_323431,
                {
                    teamChatViewModel.startNewChat()
                }
            )
        } else {
            EmptyConfig(
                R.drawable.ic_im_chat_list_empty_all,
                R.string.zm_im_tab_empty_tips_all_902560,
                0,
                R.string.zm_invite_new_contact_545398,
                {
                    inviteNewContact()
                }
            )
        }
    }

    override fun getTrackConfig(): TrackConfig {
        return IMTrackConfig(IMPage.CHATLIST).apply {
            isTrackable = true
            isPageView = true
        }
    }

    companion object {
        private const val TAG = "CLAllFragment"

        @JvmStatic
        fun showAsActivity(fragment: Fragment) {
            val args = Bundle()
            SimpleActivity.show(
                fragment,
                CLAllFragment::class.java.name,
                args,
                0,
                false,
                true
            )
        }
    }

    /**
     * Returns without showing anything when the fragment is not attached to a context. Menu action
     * 0 opens the buddy search and action 1 opens phone contacts; other action values do nothing.
     */
    private fun inviteNewContact() {
        val ctx = context ?: return
        val adapter = ZMMenuAdapter<CLAllMenuItem>(ctx, false).apply {
            addAll(viewModel.getMenuItems())
        }

        val dlg = ZMAlertDialogBuilder.Builder(ctx)
            .setTitle(R.string.zm_lbl_add_contacts_79032)
            .setAdapter(adapter) { _, position ->
                adapter.getItem(position)?.let {
                    when (it.action) {
                        0 -> {
                            MMAddBuddySearchFragment.showInGooglePlay(this)
                        }

                        1 -> {
                            showPhoneContactsInZoom()
                        }
                    }
                }
            }
            .create()

        dlg.setCanceledOnTouchOutside(true)

        dlg.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears what ChatListHelper.handleList received in the success callback, so that state
        // does not outlive this view.
        ChatListHelper.clear()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results are handled inside launchInViewScope, not directly in this callback.
        launchInViewScope {
            handleRequestPermissionResult(requestCode, permissions, grantResults)
        }
    }

    private fun handleRequestPermissionResult(
        requestCode: Int,
        permissions: Array<String>?,
        grantResults: IntArray?
    ) {
        // If either array is null, nothing happens.
        if (permissions == null || grantResults == null) {
            return
        }

        // 1000 is the request code that showPhoneContactsInZoom uses, so only that request leads
        // to the permission check below.
        if (requestCode == 1000) {
            onContactsPermissionRequestByPhoneMatch()
        }
        // Runs for any request whose permissions include READ_CONTACTS, without reading
        // grantResults. The contacts are prepared, and a sync starts only if the manager reports
        // pending contacts.
        if (permissions.firstOrNull { it == Manifest.permission.READ_CONTACTS } != null) {
            val manager = ContactsBuddyManager.getInstance()
            manager.prepareContacts()
            if (manager.hasPendingContacts()) {
                manager.syncContacts()
            }
        }
    }

    /**
     * Checks the permission again instead of reading grantResults. If it is still missing, the
     * denial dialog appears only when a fragment manager can be resolved.
     */
    private fun onContactsPermissionRequestByPhoneMatch() {
        if (ZmPermissionUtil.hasPermission(requireContext(), Manifest.permission.READ_CONTACTS)) {
            MMPhoneContactsInZoomFragment.show(this, 0)
        } else {
            resolveFragmentManager()?.let {
                PermissionUnableAccessDialog.show(it, Manifest.permission.READ_CONTACTS)
            }
        }
    }

    private fun showPhoneContactsInZoom() {
        if (ZmPermissionUtil.hasPermission(requireContext(), Manifest.permission.READ_CONTACTS)) {
            MMPhoneContactsInZoomFragment.show(this, 0)
        } else {
            // The answer comes back through onRequestPermissionsResult with code 1000.
            zm_requestPermissions(
                arrayOf(Manifest.permission.READ_CONTACTS),
                1000,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the filter state is refreshed each time the tab returns to the
        // foreground.
        getFilterViewModel().refreshFilterState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner, so the callbacks are tied to the view's lifecycle. On
        // success, the web-signed-on view is shown if the user is signed on through the web;
        // otherwise the empty state is shown. The list in success.first goes to ChatListHelper
        // only when it is not empty. On failure, the same branch decides which of the two views is
        // hidden.
        dataSource.getDataState()?.observeState(viewLifecycleOwner) {
            setOnStart {
                showLoading()
            }
            setOnSuccess { success ->
                if (MessengerModule.getInstance().isWebSignedOn) {
                    setWebSignedOnVisible(true)
                } else {
                    setEmptyStateVisible(true)
                }
                success.first.takeIf { items -> items.isNotEmpty() }?.let {
                    ChatListHelper.handleList(it)
                }
            }
            setOnFailed { _, _, _ ->
                if (MessengerModule.getInstance().isWebSignedOn) {
                    setWebSignedOnVisible(false)
                } else {
                    setEmptyStateVisible(false)
                }
            }
        }
    }

}
