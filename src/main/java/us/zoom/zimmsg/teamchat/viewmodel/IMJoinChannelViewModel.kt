/*
 * Turns public-channel join callbacks into UI reactions and a join message. attach registers a
 * listener on the shared IMPublicRoomSearchUI instance and detach removes it, so callbacks only
 * arrive in between. The listener forwards join results to two handlers, which dismiss the waiting
 * dialog, show dialogs or toasts, or jump to the group chat. Reactions go out through the
 * mutableEvents flow, exposed as reactions, and the barrier message goes out through joinMessage.
 */
package us.zoom.zimmsg.teamchat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import us.zoom.core.helper.AppContextHelper
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.videomeetings.R
import us.zoom.zimmsg.single.IMPublicRoomSearchUI
import us.zoom.zimmsg.utils.IMUtils
import us.zoom.zmsg.dataflow.ChatAlert
import us.zoom.zmsg.dataflow.CommJumpAction
import us.zoom.zmsg.dataflow.IZMViewModel
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.callback.ZoomPublicRoomSearchUI

public class IMJoinChannelViewModel : ViewModel(), IZMViewModel {
    /**
     * Built with default arguments, this flow keeps no replay, so a collector only sees reactions
     * posted after it subscribes.
     */
    public val mutableEvents: MutableSharedFlow<ChatAlert> = MutableSharedFlow()
    public override val reactions: SharedFlow<ChatAlert> = mutableEvents

    private val mutableJoinMessage: MutableLiveData<String> = MutableLiveData()
    public val joinMessage: LiveData<String> = mutableJoinMessage

    /**
     * Only join outcomes are forwarded; search responses are not acted on here.
     */
    private val roomSearchListener = object : ZoomPublicRoomSearchUI.IZoomPublicRoomSearchUIListener {

        override fun onJoinRoom(roomId: String?, error: Int) {
            onJoinRoomImpl(roomId, error)
        }

        override fun onForbidJoinRoom(roomId: String?, error: Int) {
            onForbidJoinRoomImpl(roomId, error)
        }

        override fun onSearchResponse(ret: Int, responSize: Int, totalSize: Int) {

        }
    }

    private fun onForbidJoinRoomImpl(roomId: String?, error: Int) {
        // A null or empty id stops all handling, so not even the waiting dialog is dismissed on
        // this path.
        if (roomId.isNullOrEmpty()) {
            return
        }
        // Codes 41 and 42 each show a modal OK dialog, but only if an activity is in front. Code 1
        // posts the barrier message and dismisses the dialog, and any other code does nothing.
        when (error) {
            41 -> {
                ZMActivity.getFrontActivity()?.let { activity ->
                    DialogUtils.showMessageDialog(activity, -1, R.string.zm_deeplink_join_invitee_internal_only_channel_failed_938659, R.string.zm_btn_ok)
                }
            }

            42 -> {
                ZMActivity.getFrontActivity()?.let { activity ->
                    DialogUtils.showMessageDialog(activity, -1, R.string.zm_deeplink_join_non_external_channel_failed_938659, R.string.zm_btn_ok)
                }
            }

            1 -> {
                // postValue can be called from any thread, and observers receive the value on the
                // main thread.
                mutableJoinMessage.postValue(
                    AppContextHelper.getString(
                        R.string.zm_mm_information_barries_dialog_join_channel_115072
                    )
                )
                postReaction(this, ChatAlert.DismissDialog("WaitingMakeGroupDialog"), true)
            }
        }
    }

    private fun onJoinRoomImpl(roomId: String?, error: Int) {
        // The dialog is dismissed before the id check, so it closes even when the room id is
        // missing.
        postReaction(this, ChatAlert.DismissDialog("WaitingMakeGroupDialog"), true)

        if (roomId.isNullOrEmpty()) {
            return
        }
        if (error != 0) {
            // A nonzero code is formatted into the failure toast, so error 5 shows the failure
            // text with 5. It runs in viewModelScope and is cancelled once the ViewModel is
            // cleared.
            viewModelScope.launch {
                postReaction(
                    this@IMJoinChannelViewModel,
                    ChatAlert.ShowToast(AppContextHelper.formatString(R.string.zm_mm_msg_join_group_failed_59554, error), 1),
                )
            }
        } else if (IMUtils.isGroupDescriptionEnabled()) {
            // If nothing is stored yet, this starts from an empty set. Adding an id that is
            // already there leaves the set unchanged before it is saved.
            val waitJoinList: MutableSet<String> =
                PreferenceUtil.readSetValues("ZM_MM_Group_Desc_Join_First_Set", null)
                    ?: mutableSetOf()
            waitJoinList.add(roomId)
            PreferenceUtil.saveSetValues("ZM_MM_Group_Desc_Join_First_Set", waitJoinList)
            // When group descriptions are disabled, a successful join posts no jump.
            postReaction(
                this,
                ChatAlert.Jump(CommJumpAction.GroupChat, roomId),
            )
        }
    }

    override fun attach(inst: MessengerInstance) {
        IMPublicRoomSearchUI.getInstance().addListener(roomSearchListener)
    }

    /**
     * This must pair with attach, or the singleton keeps a reference to this ViewModel's listener.
     */
    override fun detach(inst: MessengerInstance) {
        IMPublicRoomSearchUI.getInstance().removeListener(roomSearchListener)
    }
}
