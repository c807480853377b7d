/*
 * Shows a bottom sheet listing who on a SIP call has call summary enabled: the current user first,
 * when self summary is on, then every other participant, each with a phone number under the name.
 * `show` puts the call id into the fragment arguments, and `onViewCreated` hands off to
 * `populateSummary`. That method looks up the call, builds a list of `ChatAppInfo` rows and binds
 * them through a `MenuAdapter` to the recycler view. The sheet dismisses itself when the call
 * cannot be found or no rows were produced.
 */
package us.zoom.zphone.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import us.zoom.bridge.ServiceBridge
import us.zoom.libtools.utils.CollectionUtils
import us.zoom.module.api.IMainService
import us.zoom.uicommon.fragment.ZMBaseBottomSheetFragment
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView
import us.zoom.videomeetings.R
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.PhoneSettingsManager
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.ui.MenuAdapter

class ZmPbxCallEnabledSummaryBottomSheet : ZMBaseBottomSheetFragment() {

    companion object {
        private const val TAG = "ZmPbxCallEnabledSummaryBottomSheet"
        private const val ARG_CALL_ID = "CALL_ID"

        /**
         * Stops before creating the sheet when `shouldShow`, asked with this `TAG`, returns false.
         * A null `callId` is stored as-is, and `populateSummary` later dismisses if the lookup
         * finds no call.
         */
        @JvmOverloads
        fun show(fm: FragmentManager, callId: String?) {
            if (!shouldShow(fm, TAG, null)) return
            val args = Bundle()
            args.putString(ARG_CALL_ID, callId)

            ZmPbxCallEnabledSummaryBottomSheet().apply {
                arguments = args
                // Lets the back key and a touch outside the sheet close it, in addition to the
                // cancel button.
                isCancelable = true
                return@apply
            }.showNow(fm, TAG)
        }
    }

    override fun onGetContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.zm_dialog_pbx_call_enabled_summary, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateSummary(view)
    }

    /**
     * Row order follows insertion: the self row is added before participant rows, so it always
     * appears at the top when present.
     */
    private fun populateSummary(view: View) {
        val callId = arguments?.getString(ARG_CALL_ID)
        val call = CmmSIPCallManager.getInstance().getSipCallInfo(callId)
        // Without call info there is nothing to list, so the sheet closes at once instead of
        // showing an empty panel.
        if (call == null) {
            dismiss()
            return
        }

        setTopbar(false)
        val appInfoList = mutableListOf<ChatAppInfo>()
        // Current user
        if (call.isSelfSummaryEnabled()) {
            val myName =
                ServiceBridge.getInstance().getService(IMainService::class.java)?.getMyName()
            // Uses the name-bearing label when `getMyName` gives non-blank text. A null service, a
            // null name or a name of only spaces falls back to the generic "you" string.
            val appInfo = ChatAppInfo(
                if (!myName.isNullOrBlank()) {
                    getString(R.string.zm_pbx_you_100064, myName)
                } else {
                    getString(R.string.zm_pbx_call_summary_status_you_611081)
                },
                null)
            val callItem = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
            val context = context
            // An outbound call with the default caller ID setting on takes the number from
            // `getDefaultCallerId`. Any other call asks the call manager for the display number of
            // this call item. The result is null when the call item is missing or the fragment has
            // no context.
            val myNumber =
                if (callItem != null && context != null) {
                    if (callItem.isOutbound()
                        && PhoneSettingsManager.getInstance()
                            .isDefaultCallerIdEnabled())
                    {
                        getDefaultCallerId()
                    } else CmmSIPCallManager.getInstance().getMyDisplayNumber(
                        context, callItem)
                } else null
            // The sub-label is set only for a non-empty number, so the self row may show just the
            // name.
            if (!myNumber.isNullOrEmpty()) {
                appInfo.setSubLabel(myNumber)
            }
            appInfoList.add(appInfo)
        }
        // Other participants
        if (call.hasOtherParticipants()) {
            // Unlike the self row, each participant row always gets the formatted number as its
            // sub-label.
            for (recipientInfo in call.getParticipants()) {
                val appInfo = ChatAppInfo(recipientInfo.getDisplayName(), null)
                val number =
                    PbxUtils2.formatPhoneNumber(recipientInfo.getPhoneNumber())
                appInfo.setSubLabel(number)
                appInfoList.add(appInfo)
            }
        }

        // For example, with self summary off and no other participants, the list is empty and the
        // sheet closes.
        if (CollectionUtils.isEmpty(appInfoList)) {
            dismiss()
            return
        }

        val adapter = MenuAdapter<ChatAppInfo>(context, null)
        adapter.setData(appInfoList)

        view.findViewById<ZMRecyclerView>(R.id.menu_list).run {
            layoutManager = LinearLayoutManager(this@ZmPbxCallEnabledSummaryBottomSheet.context)
            this.adapter = adapter
            // Adds a divider between rows, drawn with the padded divider drawable.
            addItemDecoration(DividerItemDecoration(this@ZmPbxCallEnabledSummaryBottomSheet.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(this@ZmPbxCallEnabledSummaryBottomSheet.resources.getDrawable(R.drawable.zm_divider_line_decoration_padding_start_12))
            })
        }
        view.findViewById<TextView>(R.id.btnCancel)
            .setOnClickListener{
                dismiss()
            }
    }

    /**
     * Walks the caller ID list in order and returns the formatted display number of the first
     * entry flagged as default. It returns null for a null or empty list, or when no entry
     * qualifies. Entries that are null, or whose `number` is null, are skipped even if flagged
     * default.
     */
    private fun getDefaultCallerId(): String? {
        val callerIdList =
            PhoneSettingsManager.getInstance().getCallerIdList()
        if (callerIdList.isNullOrEmpty()) return null

        for (phoneProtos in callerIdList) {
            if (phoneProtos == null || phoneProtos.number == null) {
                continue
            }

            if (phoneProtos.isDefaultNumber) {
                return PbxUtils2.formatPhoneNumber(
                    phoneProtos.displayNumber
                )
            }
        }
        return null
    }
}
