package us.zoom.zimmsg.teamchat.chatlist.comm.menu

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.belrozo.videobox.fragment.SimpleMessageDialog
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.BaseChatMenuFragment
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.teamchat.chatlist.comm.ChatListDataStore
import us.zoom.zimmsg.teamchat.viewmodel.IMTeamChatViewModel
import us.zoom.zimmsg.utils.ChatAppUtils
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.dataflow.ActivityResultHandler
import us.zoom.zmsg.dataflow.MMViewOwner
import us.zoom.zmsg.dataflow.attachViewModel
import us.zoom.zmsg.deeplink.DeepLinkViewModel
import us.zoom.uicommon.model.ChatAppInfo as ChatMenuItem
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.view.SimpleContextMenuDialog
import us.zoom.zmsg.view.mm.ChatListItem

// BizvSessionMenu： 业务消息ui
class CSLBizvSessionMenu(
    owner: ViewModelStoreOwner,
    dataStore: ChatListDataStore,
    deepLinkViewModel: DeepLinkViewModel,
    chatViewModel: IMTeamChatViewModel
) : BaseChatMenuFragment(), ActivityResultHandler {

    private val menuViewModel: CSLBizvMenuViewModel
    private var contextMenuDialog: SimpleContextMenuDialog? = null

    init {
        val factory = MenuViewModelFactory(dataStore,deepLinkViewModel, chatViewModel)
        // ViewModelProvider is keyed on owner, so menus sharing one owner share this view model;
        // the factory is used only when none exists yet.
        menuViewModel = ViewModelProvider(owner, factory).get(CSLBizvMenuViewModel::class.java)
    }

    fun onBind(fragment: Fragment, owner: MMViewOwner) {
        // Registered before the lifecycleOwner check, so an open menu is dismissed on pause even
        // when nothing else gets bound.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                dismissMenu()
            }
        })
        // Without a lifecycle owner nothing observes the view model, so item selections and the
        // mute tip are not handled.
        val liveOwner = owner.lifecycleOwner ?: return
        val viewModel = menuViewModel
        attachViewModel(viewModel, fragment, MessengerModule.getInstance())
        viewModel.selectedItem.observe(liveOwner, { openItemDetail(it) })
        viewModel.mutedFirst.observe(liveOwner, { showMuteTipDialog() })
    }

    /**
     * Returns true only once a dialog is shown; no context, no menu entries or no fragment manager
     * give false.
     */
    fun showMenu(
        fragment: Fragment,
        inst: MessengerInstance,
        item: ChatListItem,
        showHide: Boolean = true
    ): Boolean {
        val context = fragment.context ?: return false
        // Any earlier menu is closed first so at most one dialog is tracked.
        dismissMenu()
        val menuItems = menuViewModel.buildContextMenu(fragment, inst, item, showHide)
        return if (!menuItems.isNullOrEmpty()) buildMenu(context, inst, item, menuItems) else false
    }

    private fun buildMenu(
        context: Context,
        inst: MessengerInstance,
        item: ChatListItem,
        menuItems: List<ChatMenuItem>
    ): Boolean {
        if (contextMenuDialog != null) {
            contextMenuDialog = null
        }
        val manager = menuFragmentManager ?: return false
        val adapter = object : ActivityListAdapter<ChatMenuItem>(context) {
            override fun getChatAppPicture(chatAppInfo: Any?): String {
                return BuddyAvatarHelper.getChatAppShortCutPicture(messengerApp, chatAppInfo)
            }
        }
        adapter.addAll(menuItems)
        return SimpleContextMenuDialog.builder(context)
            .setAdapter(adapter, { _, which ->
                val menuItem = adapter.getItem(which) ?: return@setAdapter
                menuViewModel.onMenuAction(inst, menuItem.action, item)
            })
            .build().apply {
                show(manager)
                // Kept after show so dismissMenu can close it on pause or before the next menu.
                contextMenuDialog = this
            }
            .let { true }
    }

    private fun openItemDetail(item: ChatListItem) {
        val activity = getZMActivity() ?: return
        ChatAppUtils.openItem(messengerApp, activity, item)
    }

    private fun dismissMenu() {
        contextMenuDialog?.dismiss()
        contextMenuDialog = null
    }

    private fun showMuteTipDialog() {
        val manager = menuFragmentManager
        SimpleMessageDialog.newInstance(getZMActivity()?.getString(R.string.zm_msg_turn_off_notifications_unless_mentioned_459625))
            .apply { setPositiveButton(R.string.zm_btn_got_it) }
            .show(manager, SimpleMessageDialog::class.java.name)
        // Written as false right after the tip is shown.
        PreferenceUtil.saveBooleanValue("ZM_MM_FIRST_MUTE_GROUP", false)
    }

    fun updateReadState(inst: MessengerInstance, item: ChatListItem, isRead: Boolean) {
        menuViewModel.setReadState(inst, item, isRead)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        menuViewModel.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val TAG = "CSL_BizvSessionMenu"
    }
}
