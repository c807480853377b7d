/*
 * Shows a two-entry context menu for a Mitel conference call, identified by the call ID in the
 * fragment arguments, and carries out the chosen entry through CmmSIPCallManager. Call-service and
 * merge-controller listeners are added in onCreateView and removed in onDestroyView. While the
 * view exists, they dismiss the menu when its call ends, when it stops being a conference, or when
 * a new call appears. Each menu entry carries an action code, 0 or 1, and onMenuItemClick uses it
 * to choose between ending every member's call and leaving the call.
 */
package us.zoom.zphone.zpsi.ui.mitel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.uicommon.adapter.ActivityListAdapter
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.videomeetings.R
import us.zoom.zmsg.view.BaseContextMenuDialog
import us.zoom.zphone.server.CallItem
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.ICallServiceListenerUI
import us.zoom.zphone.server.IMergeCallControllerListenerUI

/**
 * Context-menu dialog listing "End for all" / "Host leave" for a call.
 */
class MitelEndCallContextMenuDialog : BaseContextMenuDialog() {
    private val callStateListener: ICallServiceListenerUI.ICallServiceListener = object : ICallServiceListenerUI.ICallServiceListenerAdapter() {
        // If the terminated call is this dialog's own call, the menu is dismissed at once.
        // Otherwise another call ended, which may have removed this call or ended its conference,
        // so the state is checked again.
        override fun OnCallTerminate(callId: String, reason: Int) {
            val arguments = arguments
            if (arguments != null) {
                val ownCallId = arguments.getString(ARG_CALL_ID)
                if (ownCallId != null && ownCallId == callId) {
                    dismiss()
                    return
                }
            }
            dismissIfCallEnded()
        }

        // Any newly generated call closes the menu, whatever its type.
        override fun OnNewCallGenerated(callId: String, type: Int) {
            dismiss()
        }
    }
    private val mergeCallStateListener: IMergeCallControllerListenerUI.IMergeCallControllerListener = object : IMergeCallControllerListenerUI.MergeCallControllerListenerAdapter() {
        // Every remote merge event triggers a recheck, since members may have left the conference.
        override fun onCallRemoteMergerEvent(callId: String?, event: Int, member: PhoneProtos.CmmSIPCallRemoteMemberProto?, eventFlag: Int) {
            dismissIfCallEnded()
        }
    }

    companion object Factory {
        const val ARG_CALL_ID = "callID"

        /**
         * Returns null without showing anything when the context or the fragment manager is
         * missing, or when the call ID is null or empty. The arguments are set before show, so the
         * listeners and the click handler can read the call ID.
         */
        fun create(context: Context?, fragmentManager: FragmentManager?, callId: String?): MitelEndCallContextMenuDialog? {
            if (context == null || fragmentManager == null || callId == null || callId.length == 0) {
                return null
            }
            val dialog = MitelEndCallContextMenuDialog()
            dialog.arguments = bundleOf(ARG_CALL_ID to callId)
            dialog.populateMenu(context)
            dialog.show(fragmentManager)
            return dialog
        }
    }

    // Closes the menu once the call is gone or no longer a conference.
    private fun dismissIfCallEnded() {
        val manager = CmmSIPCallManager.getInstance()
        val call: CallItem? = manager.getCallItemByCallId(arguments?.getString(ARG_CALL_ID))
        // A call that cannot be found is treated the same as one that has ended.
        if (call == null || !call.isConference()) {
            dismiss()
        }
    }

    private fun populateMenu(context: Context) {
        setContext(context)

        val adapter = MenuAdapter(context)
        // Action 0 is End for all, drawn in red, and action 1 is Host leave. onMenuItemClick
        // dispatches on these codes, so the two must stay in step.
        adapter.setData(
            listOf(
                MitelEndCallMenuItem(0, context.getString(R.string.zm_psi_mitel_conference_end_for_all_857618), context.resources.getColor(R.color.zm_v1_red_A120)),
                MitelEndCallMenuItem(1, context.getString(R.string.zm_psi_mitel_conference_host_leave_857618))
            )
        )
        setAdapter(adapter)
        // The click listener receives only the position; the item and its action are looked up
        // from the adapter.
        setOnMenuItemClickListener { _, position -> onMenuItemClick(position) }
    }

    private fun onMenuItemClick(position: Int) {
        val clickedItem = menuAdapter?.getItem(position) as ChatAppInfo?
        val action: Int? = clickedItem?.action

        // A missing item, or an action other than 0 or 1, does nothing.
        if (action != null && action == 0) {
            // End every member's call, then the host's own call.
            val manager = CmmSIPCallManager.getInstance()
            // Returns without ending anything if the call ID or its call item is missing.
            val callId = arguments?.getString(ARG_CALL_ID) ?: return
            val call: CallItem = manager.getCallItemByCallId(callId) ?: return

            // Members are addressed by index from 0 to getMemberCount() - 1. With zero members,
            // only the host's own call is ended.
            val n = call.getMemberCount()
            for (i in 0 until n) {
                manager.endCall(call.getCallIdAt(i), 42)
            }

            manager.endCall(callId, 42)
        } else if (action != null && action == 1) {
            val manager = CmmSIPCallManager.getInstance()
            // Leaves only this call and does not end the members' calls.
            manager.leaveCall(arguments?.getString(ARG_CALL_ID), 18)
        }
    }

    /**
     * Listeners are added here and removed in onDestroyView, so each add has a matching remove and
     * the listeners are active only while the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ICallServiceListenerUI.instance.addListener(callStateListener)
        IMergeCallControllerListenerUI.instance.addListener(mergeCallStateListener)
        return inflater.inflate(R.layout.zm_simple_reaction_context_menu_dialog, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        ICallServiceListenerUI.instance.removeListener(callStateListener)
        IMergeCallControllerListenerUI.instance.removeListener(mergeCallStateListener)
    }

    /**
     * Adapter for MitelEndCallMenuItem entries; it reports a null title for every item.
     */
    class MenuAdapter(context: Context) : ActivityListAdapter<MitelEndCallMenuItem>(context) {

        override fun getItemTitle(obj: Any?): String? {
            return null
        }
    }

}
