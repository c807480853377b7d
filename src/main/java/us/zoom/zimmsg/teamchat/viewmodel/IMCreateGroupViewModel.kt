/*
 * Turns the result of a contact and group picker into a navigation step: opening an existing
 * group, a one-to-one chat, a reused group with the same members, or a newly created group.
 * Outcomes reach the UI as ChatAlert reactions (toasts, dialogs, jumps) on the shared flow. When
 * creation finishes asynchronously, the request id is stored and a waiting dialog is shown. The
 * listener registered in attach later delivers the group action that dismisses the dialog and
 * either jumps or reports failure, so attach must run before creation for that reply to be seen.
 */
package us.zoom.zimmsg.teamchat.viewmodel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.utils.CollectionUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.fragment.WaitingDialog
import us.zoom.videomeetings.R
import us.zoom.zimmsg.event.GroupCreatedEvent
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.dataflow.ActivityResultHandler
import us.zoom.zmsg.dataflow.ChatAlert
import us.zoom.zmsg.dataflow.CommJumpAction
import us.zoom.zmsg.dataflow.IZMViewModel
import us.zoom.zmsg.model.GroupAction
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger
import us.zoom.zmsg.util.SharedSpaceUtils
import us.zoom.zmsg.util.findSingleMatching
import us.zoom.zmsg.util.getFormattedString
import us.zoom.zmsg.util.getStringRes

class IMCreateGroupViewModel : ViewModel(), IZMViewModel, ActivityResultHandler {
    companion object {
        private const val TAG = "IMCreateGroupViewModel"
        const val WAITING_DIALOG_TAG = "WaitingMakeGroupDialog"
    }

    /**
     * Public mutable flow backing reactions, which exposes the same instance typed as read-only.
     */
    val mutableReactions = MutableSharedFlow<ChatAlert>()
    override val reactions: SharedFlow<ChatAlert>
        get() = mutableReactions

    private fun emitReaction(action: ChatAlert) {
        postReaction(this, action, true)
    }

    /**
     * Id of the group creation awaiting its asynchronous reply; set only when makeGroup returns a
     * result that is not valid, and reset to an empty string once the matching reply arrives.
     */
    private var pendingReqId: String? = null

    private val groupActionListener = object : SimpleZoomMessengerUIListener() {
        override fun onGroupAction(groupAction: Int, action: GroupAction?, reqId: String?, messengerInst: MessengerInstance) {
            // Null actions are dropped; the reqId parameter is not used, and the id inside the
            // action is compared instead.
            action?.let { handleGroupAction(groupAction, it) }
        }
    }

    override fun attach(inst: MessengerInstance) {
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(groupActionListener)
    }

    override fun detach(inst: MessengerInstance) {
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(groupActionListener)
    }

    /**
     * A fixed message for code 8; for code 40 the allowed maximum is formatted in only when
     * maxAllowed is positive; otherwise a generic message carries the code. For example, code 40
     * with maxAllowed 0 falls to the generic text.
     */
    private fun showGroupFailure(errorCode: Int, action: GroupAction?) {
        val message = when {
            errorCode == 8 -> getStringRes(R.string.zm_mm_msg_make_group_failed_too_many_buddies_59554)
            errorCode == 40 && action != null && action.maxAllowed > 0 -> getFormattedString(R.string.zm_mm_msg_max_allowed_buddies_50731, action.maxAllowed)
            else -> getFormattedString(R.string.zm_mm_msg_make_group_failed_59554, errorCode)
        }
        emitReaction(ChatAlert.ShowToast(message, 1))
    }

    private fun handleGroupAction(groupAction: Int, action: GroupAction) {
        if (action.actionType != 0) return
        // The waiting dialog is dismissed before the request id check, so any action of this type
        // closes it even when it belongs to another request.
        emitReaction(ChatAlert.DismissDialog(WAITING_DIALOG_TAG))
        if (!StringUtils2.isSameString(pendingReqId, action.reqId)) return
        pendingReqId = ""
        // A groupAction of 0 is treated as success with groupId; any other value is passed on as
        // the error code for showGroupFailure.
        if (groupAction == 0) {
            val groupId = action.groupId
            if (StringUtils2.isEmptyOrNull(groupId)) return
            if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getAppContext())) {
                EventBus.getInstance().post(GroupCreatedEvent(GroupCreatedEvent.eventType()))
            }
            emitReaction(ChatAlert.Jump(CommJumpAction.GroupChat, groupId))
        } else showGroupFailure(groupAction, action)
    }

    private fun createGroup(
        zoomMessenger: ZoomMessenger?,
        selectedItems: ArrayList<ZmBuddyMetaInfo>?,
        name: String?,
        contactids: ArrayList<String>?,
        groupids: ArrayList<String>?,
        emails: ArrayList<String>?,
    ) {
        // Stops without any reaction when the messenger or the user's own jid is missing.
        zoomMessenger ?: return
        val myJid = MessengerModule.getInstance().getUserInfo().mySelfJid

        if (myJid.isNullOrEmpty()) return

        val listBuddy = ArrayList<String>()
        val listEmailBuddy = ArrayList<String>()

        if (!CollectionUtils.isEmpty(emails))
            listEmailBuddy.addAll(emails!!)

        // Example: items A (jid a) and B (an extended email contact) plus contactids [c, ""] give
        // listBuddy [a, c], and listEmailBuddy gets emails plus B's account email. An item with no
        // jid is only logged, and duplicates are not removed.
        selectedItems?.forEach {
                val jid = it.jid
                if (!jid.isNullOrEmpty()) {
                    if (it.ismIsExtendEmailContact()) {
                        it.accountEmail?.let { email -> listEmailBuddy.add(email) }
                    } else listBuddy.add(jid)
                } else {
                    Logger2.error(TAG, "selected item has no jid. name=${it.screenName}")
                }
            }
        contactids?.forEach { if (it.isNotEmpty()) listBuddy.add(it) }

        // Email-only selections never create a group here: an empty jid list returns before the
        // user's own jid is appended.
        if (listBuddy.isEmpty()) return
        if (!listBuddy.contains(myJid)) listBuddy.add(myJid)

        if (!zoomMessenger.isConnectionGood) {
            emitReaction(
                ChatAlert.ShowToast(
                    getStringRes(R.string.zm_msg_disconnected_try_again),
                    1
                )
            )
            return
        }
        // makeGroup either reports a reusable group at once (valid) or starts an asynchronous
        // request whose id is matched later in handleGroupAction; a null or false result shows the
        // generic failure with code 1.
        val result = zoomMessenger.makeGroup(listBuddy, name, 80L, null, groupids, listEmailBuddy)
        if (result?.result == true) {
            if (result.valid) {
                emitReaction(
                    ChatAlert.Jump(
                        CommJumpAction.GroupChat,
                        result.reusableGroupId
                    )
                )
            } else {
                pendingReqId = result.reqID
                val progressFragment = WaitingDialog.newInstance(R.string.zm_msg_waiting)
                emitReaction(ChatAlert.ShowDialog(progressFragment, WAITING_DIALOG_TAG))
            }
        } else {
            Logger2.error(TAG, "selected item has no jid, groupName=$name")
            showGroupFailure(1, null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for request code 99 that carries data is handled; anything else
        // is ignored.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK && data != null) {
            val groups =
                data.getStringArrayListExtra("selectedGroups")
            val contacts =
                data.getStringArrayListExtra("selectedContacts")
            val emails = data.getStringArrayListExtra("selectedEmails")
            val selectedItems =
                data.getSerializableExtra("selectedItems") as ArrayList<ZmBuddyMetaInfo>?
            val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return

            // Checks run in order and the first to yield a target wins: the group from
            // findSingleMatching, then a jid for a one-to-one chat, then an existing or new group.
            val groupId = groups.findSingleMatching { true }
            if (groupId != null) {
                emitReaction(
                    ChatAlert.Jump(
                        CommJumpAction.GroupChat,
                        groupId
                    )
                )
                return
            }
            val jid = selectedItems.findSingleMatching { !it.ismIsExtendEmailContact() }?.jid
                ?: contacts.findSingleMatching { groups.isNullOrEmpty() && emails.isNullOrEmpty() }
            if (!jid.isNullOrEmpty()) {
                emitReaction(ChatAlert.Jump(CommJumpAction.OneToOneChat, jid))
            } else {
                val name = data.getStringExtra("chatTopic")
                val isNameEmpty = StringUtils2.isEmptyOrNull(name)
                // Only untitled chats are matched against existing groups, using the picked
                // contacts plus the user's own jid; a named chat always goes straight to
                // createGroup.
                if (isNameEmpty && contacts != null) {
                    val jid = MessengerModule.getInstance().getUserInfo().mySelfJid
                    val buddyList = ArrayList(contacts)
                    if (!StringUtils2.isEmptyOrNull(jid)) buddyList.add(jid)
                    val page = MessengerModule.getInstance()
                    // reuse an existing group with the same members, or create a new one
                    SharedSpaceUtils.findExistingGroup(page, buddyList) { s ->
                        if (StringUtils2.isEmptyOrNull(s)) {
                            createGroup(zoomMessenger, selectedItems, name, contacts, groups, emails)
                        } else {
                            emitReaction(ChatAlert.Jump(CommJumpAction.GroupChat, s))
                        }
                    }
                } else {
                    createGroup(zoomMessenger, selectedItems, name, contacts, groups, emails)
                }
            }
        }
    }

}
