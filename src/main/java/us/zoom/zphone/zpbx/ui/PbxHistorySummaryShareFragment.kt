/*
 * Lets the user pick recipients for a call summary and share it, shown as a full screen on phones
 * or inside a container dialog on tablets. The summary id arrives in the arguments under
 * CALL_SUMMARY_ID and is read in onViewCreated. Recipients come back from the picker through
 * onActivityResult and are kept in selectedRecipients, which drives the Share button and the count
 * label. Share sends the SummaryRecipient entries to CmmSIPAICompanionManager and shows a waiting
 * dialog. The listener registered with ISIPAICompanionEventSinkUI later removes that dialog and
 * either closes the screen through dismissOrFinish or shows an error toast.
 */
package us.zoom.zphone.zpbx.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.FragmentResultHelper
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.fragment.ZmContainerDialogFragment
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentPbxHistoryCoverSummaryShareBinding
import us.zoom.zphone.server.CmmSIPAICompanionManager
import us.zoom.zphone.zpbx.SummaryRecipient
import us.zoom.zphone.zpbx.server.ISIPAICompanionEventSinkUI
import us.zoom.zphone.zpbx.ui.voicemail.forward.PBXSimpleActivity
import us.zoom.zphone.zpbx.ui.voicemail.forward.PBXVoicemailForwardSelectFragment
import us.zoom.zphone.zpbx.ui.voicemail.forward.Recipient

class PbxHistorySummaryShareFragment : ZMDialogFragment(), View.OnClickListener {

    companion object {
        private const val TAG = "PbxHistorySummaryShareFragment"

        /**
         * Phone path: opens this fragment in a PBXSimpleActivity with the id in its arguments. A
         * null id is stored as is, and onViewCreated then returns before any click listener is
         * set.
         */
        @JvmStatic
        fun showInActivity(activity: ZMActivity, callSummaryID: String?) {
            val bundle = Bundle()
            bundle.putString("CALL_SUMMARY_ID", callSummaryID)
            PBXSimpleActivity.show(
                activity,
                PbxHistorySummaryShareFragment::class.java.name,
                bundle,
                0,
            )
        }

        /**
         * Tablet counterpart of showInActivity: hosts this fragment in a ZmContainerDialogFragment
         * on the given manager, using the same argument key.
         */
        @JvmStatic
        fun showInDialog(manager: FragmentManager, callSummaryID: String?) {
            val bundle = Bundle()
            bundle.putString("CALL_SUMMARY_ID", callSummaryID)
            ZmContainerDialogFragment.show(
                manager,
                PbxHistorySummaryShareFragment::class.java.name,
                bundle
            )
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so getBinding may only be called while the
     * view exists.
     */
    private var binding: ZmFragmentPbxHistoryCoverSummaryShareBinding? = null

    /**
     * Null until the first picker result. It is handed back to the picker on each open so the
     * picker can show the current choice.
     */
    private var selectedRecipients: ArrayList<Recipient>? = null

    /**
     * Shown after a share request and dismissed when a result for this summary arrives, whether it
     * succeeded or failed.
     */
    private var progressDialog: ProgressDialog? = null

    // Closes the screen once the summary of this call has been shared.
    private val eventSinkListener = object : ISIPAICompanionEventSinkUI.EventSink {
        override fun onShareCallSummaryResult(
            result: Int,
            reqId: String?,
            callSummaryId: String?,
            recipient: PhoneProtos.CallSummaryShareRecipientProtoList?
        ) {
            // Results whose id differs from this screen's are dropped, leaving this screen's
            // dialog and state untouched.
            if (callSummaryId != this@PbxHistorySummaryShareFragment.callSummaryId) {
                return
            }
            progressDialog?.dismiss()

            // Only 0 counts as success. Any other value keeps the screen open with the same
            // selection, so Share can be pressed again.
            if (result == 0) {
                dismissOrFinish()

            } else {
                ToastHelper.show(getString(R.string.zm_pbx_history_summary_share_error_611081), 0)
            }
        }
    }

    /**
     * On a tablet inside a container dialog, this pops this page if the container's back stack has
     * entries, else it closes the whole container. On a tablet without that parent it dismisses
     * itself, and on a phone it finishes the fragment.
     */
    private fun dismissOrFinish() {
        if (ZmDeviceUtils.isTabletNew(context)) {
            val parent = parentFragment
            if (parent is ZmContainerDialogFragment) {
                val fm = this.getFragmentManagerByType(1)
                if (fm != null && fm.backStackEntryCount > 0) {
                    fm.popBackStackImmediate()

                } else {
                    parent.dismissAllowingStateLoss()
                }

            } else {
                dismissAllowingStateLoss()
            }

        } else {
            finishFragment(true)
        }
    }

    private fun getBinding(): ZmFragmentPbxHistoryCoverSummaryShareBinding {
        return binding!!
    }

    /**
     * Stays empty until onViewCreated reads the argument. The share request, the result filter and
     * the history screen all use this value.
     */
    private var callSummaryId: String = ""
        get() = field

    /**
     * Registered once per instance at construction. onDestroy removes it.
     */
    init {
        ISIPAICompanionEventSinkUI.getInstance().addListener(eventSinkListener)
    }

    /**
     * Does nothing until recipients have been picked. Only entries that are SummaryRecipient are
     * shared, and each is stamped with the current time before the request goes out.
     */
    private fun shareWithSelected() {
        val list = selectedRecipients
            ?: return
        val recipients = list
            .filterIsInstance<SummaryRecipient>()
            .onEach { param ->
                param.updateShareTime(System.currentTimeMillis())
            }

        CmmSIPAICompanionManager.getInstance().shareCallSummary(callSummaryId, recipients)

        // The request has already been sent at this point, so with no activity only the waiting
        // dialog is skipped.
        val activity = activity
            ?: return
        progressDialog = DialogUtils.showWaitingDialog(activity, R.string.zm_msg_waiting)
    }

    /**
     * Share is enabled only with at least one recipient. For example, 3 picked recipients give the
     * "selected" string formatted with 3, while none or null give the prompt string and a disabled
     * button.
     */
    private fun updateShareUi() {
        val count = this.selectedRecipients?.size ?: 0
        getBinding().btnShare.isEnabled = count > 0
        getBinding().tvSelectedNum.text = if (count > 0) {
            getString(R.string.zm_pbx_history_summary_share_with_selected_611081, count)

        } else {
            getString(R.string.zm_pbx_history_summary_share_with_select_611081)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick keeps the previous selection.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // 1000 is the request code used when picking the share recipients.
        if (requestCode == 1000) {
            // If the extra is missing, the selection becomes null, which updateShareUi treats as
            // zero recipients.
            selectedRecipients = data?.getParcelableArrayListExtra(
                "args_share_recipient_list"
            )
            updateShareUi()
        }
    }

    override fun onClick(v: View?) {
        // A null view ends the handler before any branch is chosen.
        when (v?.id ?: return) {

            R.id.btnCancel -> {
                dismissOrFinish()
            }

            R.id.shareWithView -> {
                // On tablets the picker opens through the parent container and reports back to
                // this fragment's result target id. With no parent fragment the click does
                // nothing.
                if (ZmDeviceUtils.isTabletNew(context)) {
                    PBXVoicemailForwardSelectFragment.showForResult(
                        parentFragment ?: return,
                        "arg_share_summary",
                        getFragmentResultTargetId(),
                        selectedRecipients,
                        1000,
                    )
                } else {
                    PBXVoicemailForwardSelectFragment.show(
                        this,
                        "arg_share_summary",
                        selectedRecipients,
                        1000,
                    )
                }
            }

            R.id.shareHistoryView -> {
                // The share history follows the same split: a dialog through the parent on
                // tablets, a separate screen on phones.
                if (ZmDeviceUtils.isTabletNew(context)) {
                    PbxHistorySummaryShareHistoryFragment.showAsDialog(
                        parentFragment ?: return,
                        callSummaryId
                    )

                } else {
                    PbxHistorySummaryShareHistoryFragment.show(
                        this,
                        callSummaryId
                    )
                }
            }

            R.id.btnShare -> {
                shareWithSelected()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers under the same target id that is handed to the picker on tablets, so the
        // picker's result can reach this fragment.
        FragmentResultHelper.register(this, getFragmentResultTargetId())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ZmFragmentPbxHistoryCoverSummaryShareBinding.inflate(
            inflater,
            container,
            false
        )
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        ISIPAICompanionEventSinkUI.getInstance().removeListener(eventSinkListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments ?: return
        // Without an id the screen stays inert: no click listeners are attached and callSummaryId
        // stays empty.
        val callSummaryID = args.getString("CALL_SUMMARY_ID") ?: return
        this.callSummaryId = callSummaryID

        updateShareUi()

        getBinding().btnShare.setOnClickListener(this)
        getBinding().btnCancel.setOnClickListener(this)
        getBinding().shareWithView.setOnClickListener(this)
        getBinding().shareHistoryView.setOnClickListener(this)
    }

}
