/*
 * Shows the AI call summary for one call-history entry inside an expandable list cover, and lets
 * the user share, copy, edit, delete, rate or open it in full. bind() stores the item and summary
 * id, registers the companion event sink, and either fills the views from a cached detail or shows
 * a placeholder and asks the companion manager for the detail. Results come back asynchronously
 * through eventSink, and each callback compares its summary id with callSummaryId, so replies for
 * any other summary are dropped. maxWidth should hold the available width before bind() runs,
 * because remeasureSummary() measures the summary layout at exactly that width. release()
 * unregisters the sink and dismisses any delete progress dialog.
 */
package us.zoom.zphone.zpbx.ui.coverview

import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.core.helper.Logger2
import us.zoom.ktx.isViewVisible
import us.zoom.libtools.services.ExceptionReporter
import us.zoom.bridge.ServiceBridge
import us.zoom.bridge.core.ServiceLocator
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.module.api.IMainService
import us.zoom.prism.layout.ZMPrismScrollView
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.utils.DialogUtils
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmSipPbxHistoryExpandItemSummaryViewBinding
import us.zoom.zphone.server.CmmSIPAICompanionManager
import us.zoom.zphone.zpbx.CallSummaryDetailBean
import us.zoom.zphone.zpbx.fragment.tablet.PhoneTabFragment
import us.zoom.zphone.zpbx.history.CmmPBXCallHistoryNewManager
import us.zoom.zphone.zpbx.server.ISIPAICompanionEventSinkUI
import us.zoom.zphone.zpbx.ui.CallHistoryItem
import us.zoom.zphone.zpbx.ui.ListCoverView
import us.zoom.zphone.zpbx.ui.PbxHistorySummaryEditFragment
import us.zoom.zphone.zpbx.ui.PbxHistorySummaryFullFragment
import us.zoom.zphone.zpbx.ui.PbxHistorySummaryShareFragment

/**
 * Handles its own button clicks through onClick(); the layout is inflated into this scroll view
 * once, at construction, and reached through binding.
 */
class PhonePBXListCoverSummaryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ZMPrismScrollView(context, attrs), View.OnClickListener {

    /**
     * Width in pixels used as the EXACTLY spec in remeasureSummary(); if left at 0, the summary
     * layout is measured zero wide.
     */
    var maxWidth = 0

    /**
     * Receives EXPAND_PHASE_CONTENT_CHANGED after a requested detail arrives and is bound, so the
     * owning cover can react to the changed content.
     */
    var coverViewExpandedCallback: ListCoverView.CoverViewExpandedCallback? = null
    /**
     * Inflated with attachToParent true, so the inflated views become children of this scroll view
     * at once.
     */
    private val binding = ZmSipPbxHistoryExpandItemSummaryViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Shown after the user confirms a delete; release() dismisses it if it is still showing.
     */
    private var progressDialog: ProgressDialog? = null

    private var item: CallHistoryItem? = null
    /**
     * Id of the bound summary. Every event-sink callback and every cached-detail lookup keys on
     * it, and bind() returns early while it is null or empty.
     */
    private var callSummaryId: String? = ""
    /**
     * Companion manager fetched once. It serves cached details and sends the summary requests,
     * ratings and cancels.
     */
    private val companionManager = CmmSIPAICompanionManager.getInstance()

    init {
        // Listeners are wired once here; bind() changes only content and visibility.
        setupListeners()
    }

    private fun setupListeners() {
        binding.apply {
            btnSummaryShare.setOnClickListener(this@PhonePBXListCoverSummaryView)
            btnSummaryCopy.setOnClickListener(this@PhonePBXListCoverSummaryView)
            btnSummaryEdit.setOnClickListener(this@PhonePBXListCoverSummaryView)
            btnSummaryDelete.setOnClickListener(this@PhonePBXListCoverSummaryView)
            btnUpVote.setOnClickListener(this@PhonePBXListCoverSummaryView)
            btnDownVote.setOnClickListener(this@PhonePBXListCoverSummaryView)
            tvViewFullSummary.setOnClickListener(this@PhonePBXListCoverSummaryView)
            // Built from the link's text at construction, so it does not follow later changes to
            // that text.
            tvViewFullSummary.contentDescription =
                context.getString(R.string.zm_accessibility_button_99142, tvViewFullSummary.text)
        }
    }

    /**
     * Called for each history item. The listener is added before the early return, so even a view
     * with no summary yet receives companion events. Example: status 3 with an id shows the
     * loading text and calls requestCallSummaryDetail(), which sends nothing because that status
     * is not 1.
     */
    fun bind(historyItem: CallHistoryItem) {
        item = historyItem
        ISIPAICompanionEventSinkUI.getInstance().addListener(eventSink)

        callSummaryId = historyItem.callSummaryId
        val status = historyItem.summaryStatus

        // Status 0 or a missing summary id leaves the view untouched
        if (status == 0 || callSummaryId.isNullOrEmpty()) {
            return
        }

        // Resets the scroll position so new content starts at the top.
        scrollTo(0, 0)
        when (status) {
            // For status 2 the detail comes only from the manager's cache; when that returns null,
            // nothing is rebound and the views keep their previous content.
            2 -> {
                // Show Summary Content
                companionManager.getCallSummaryDetail(callSummaryId)?.let {
                    bindDetail(it)
                }
            }

            else -> {
                binding.apply {
                    tvSummaryTag.text =
                        context.getString(R.string.zm_pbx_history_cover_summary_tag_611081)
                    // Status 4 shows the failure text; any other status except 0 and 2 shows the
                    // loading text.
                    tvSummary.text = if (status == 4) {
                        context.getString(R.string.zm_pbx_history_cover_summary_failed_611081)
                    } else {
                        context.getString(R.string.zm_pbx_history_cover_summary_loading_611081)
                    }
                    // Hides every action and the vote group, so copy, edit and vote cannot be used
                    // before a detail is bound.
                    tvViewFullSummary.visibility = View.GONE
                    tvEditedTag.visibility = View.GONE
                    groupNextSteps.visibility = View.GONE
                    groupBtns.visibility = View.GONE
                    groupVote.visibility = View.GONE
                }
                // Sends a request only for status 1; any other status in this branch just shows
                // the placeholder until an event arrives.
                requestCallSummaryDetail()
                remeasureSummary()
            }
        }
    }

    /**
     * Ignores a detail whose summaryId differs from the bound id, so a late reply for another
     * summary cannot overwrite the views. Null or empty recap and next steps fall back to "not
     * available" strings. The edited tag shows editedTime formatted only when isEdited is set.
     */
    private fun bindDetail(detail: CallSummaryDetailBean) {
        if (callSummaryId != detail.summaryId) {
            return
        }
        binding.apply {
            tvViewFullSummary.visibility = View.VISIBLE
            tvSummaryTag.text = context.getString(R.string.zm_pbx_history_call_summary_quick_recap_tag_711090)
            tvSummary.text = if (detail.quickRecap.isNullOrEmpty()) {
                context.getString(R.string.zm_pbx_history_call_summary_quick_recap_is_not_available_711090)
            } else {
                detail.quickRecap
            }
            groupNextSteps.visibility = View.VISIBLE
            tvNextSteps.text = if (detail.nextSteps.isNullOrEmpty()) {
                context.getString(R.string.zm_pbx_history_cover_next_steps_are_not_available_640995)
            } else {
                detail.nextSteps
            }

            if (detail.isEdited) {
                tvEditedTag.visibility = View.VISIBLE
                tvEditedTag.text = context.getString(
                    R.string.zm_pbx_history_call_summary_full_edit_tag_711090,
                    TimeUtils.formatDateTime(context, detail.editedTime)
                )
            } else {
                tvEditedTag.visibility = View.GONE
            }

            groupBtns.visibility = View.VISIBLE
            groupVote.visibility = View.VISIBLE
            // Also re-enables both vote buttons, undoing the disable that vote() applies while a
            // rating is pending.
            updateVoteButtons(detail.rateStatus)

            remeasureSummary()
        }
    }

    /**
     * rateStatus has three states: true selects up, false selects down, and null clears both. Both
     * buttons are always re-enabled here.
     */
    private fun updateVoteButtons(rateStatus: Boolean?) {
        binding.apply {
            btnUpVote.isEnabled = true
            btnDownVote.isEnabled = true
            if (rateStatus == true) {
                btnUpVote.isSelected = true
                btnDownVote.isSelected = false
            } else if (rateStatus == false) {
                btnUpVote.isSelected = false
                btnDownVote.isSelected = true
            } else {
                btnUpVote.isSelected = false
                btnDownVote.isSelected = false
            }
        }
    }

    /**
     * Sending the value already stored does nothing; for example, tapping up when rateStatus is
     * true. With no cached detail, the rating is still sent. Both buttons stay disabled until
     * onRateCallSummaryResult calls updateVoteButtons().
     */
    private fun vote(vote: Boolean) {
        val detail = companionManager.getCallSummaryDetail(callSummaryId)
        if (detail != null && vote == detail.rateStatus) {
            return
        }
        companionManager.rateCallSummary(callSummaryId, vote)

        binding.apply {
            btnUpVote.isEnabled = false
            btnDownVote.isEnabled = false
        }
    }

    /**
     * Undoes the addListener from bind(), so this view stops receiving companion events. It also
     * dismisses a delete progress dialog that is still showing.
     */
    fun release() {
        ISIPAICompanionEventSinkUI.getInstance().removeListener(eventSink)
        progressDialog?.dismiss()
    }

    /**
     * Needs a front activity that DialogUtils says can host a dialog; otherwise it silently does
     * nothing. Confirming sends cancelSummary for the bound id and shows a waiting dialog.
     */
    private fun showDeleteDialog() {
        val activity = ZMActivity.getFrontActivity()
        activity ?: return

        if (!DialogUtils.canShowDialog(activity)) {
            return
        }

        val dlg = ZMAlertDialogBuilder.Builder(activity)
            .setTitle(R.string.zm_pbx_history_summary_delete_title_611081)
            .setCancelable(true)
            .setNegativeButton(R.string.zm_btn_cancel, null)
            .setPositiveButton(R.string.zm_btn_delete) { _, _ ->
                companionManager.cancelSummary(callSummaryId)
                progressDialog =
                    DialogUtils.showProgressDialog(activity, R.string.zm_msg_waiting)
            }
            .setPositiveButtonColor(context.getColor(R.color.zm_v2_txt_desctructive))
            .create()
        // Dialog.show() throws BadTokenException when the activity's window token is no longer
        // valid; the exception is reported instead of propagating.
        try {
            dlg.show()
        } catch (e: WindowManager.BadTokenException) {
            val service = ServiceLocator.getInstance()
                .getService(ExceptionReporter::class.java)
            service?.reportException(Thread.currentThread(), e, "showAlertDialog");
        }
    }

    /**
     * Puts each part on its own line: the tag, the summary text, and, when next steps are visible,
     * the next-steps tag and text, the cover summary tag, and the cached fullSummary (empty when
     * there is no cached detail).
     */
    private fun copyToClipboard() {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val builder = StringBuilder(binding.tvSummaryTag.text)
            .append("\n")
            .append(binding.tvSummary.text)
        // groupNextSteps becomes visible only in bindDetail(), so in the placeholder state only
        // the tag and the loading or failed text are copied.
        if (binding.groupNextSteps.isViewVisible()) {
            builder.append("\n")
                .append(binding.tvNextStepsTag.text).append("\n")
                .append(binding.tvNextSteps.text).append("\n")
                .append(context.getString(R.string.zm_pbx_history_cover_summary_tag_611081))

            val detail = companionManager.getCallSummaryDetail(callSummaryId)
            val licenseUsers = detail?.fullSummary ?: ""
            builder.append("\n").append(licenseUsers)
        }
        clipboardManager.setPrimaryClip(ClipData.newPlainText(CLIPBOARD_LABEL, builder))
        ToastHelper.show(
            context.getString(R.string.zm_pbx_history_summary_copy_toast_611081),
            Toast.LENGTH_SHORT
        )
    }

    private fun openFullSummary() {
        // On a phone the page opens from the front activity. On a tablet the fragment goes into
        // the phone tab's manager for type 2, and nothing opens when that manager is null or the
        // tab fragment is not a PhoneTabFragment.
        when (val activity = ZMActivity.getFrontActivity()) {
            is ZMActivity -> {
                if (ZmDeviceUtils.isTabletNew(activity)) {
                    val fragment = ServiceBridge.getInstance().getService(IMainService::class.java)
                        ?.getTabletPhoneTabFragment()
                    if (fragment is PhoneTabFragment) {
                        val fullFragmentManager =
                            fragment.getFragmentManagerByType(2)
                                ?: return

                        // Passes the whole history item, whereas share and edit pass only the
                        // summary id.
                        PbxHistorySummaryFullFragment.show(fullFragmentManager, item)
                    }
                } else {
                    PbxHistorySummaryFullFragment.show(activity, item)
                }
            }
        }
    }

    private fun openShareSummary() {
        // Follows the same phone and tablet rules as openFullSummary(), but passes only the summary
        // id.
        when (val activity = ZMActivity.getFrontActivity()) {
            is ZMActivity -> {
                if (ZmDeviceUtils.isTabletNew(activity)) {
                    val fragment = ServiceBridge.getInstance().getService(IMainService::class.java)
                        ?.getTabletPhoneTabFragment()
                    if (fragment is PhoneTabFragment) {
                        val fullFragmentManager =
                            fragment.getFragmentManagerByType(2)
                                ?: return

                        PbxHistorySummaryShareFragment.showInDialog(
                            fullFragmentManager,
                            callSummaryId
                        )
                    }
                } else {
                    PbxHistorySummaryShareFragment.showInActivity(
                        activity,
                        callSummaryId
                    )
                }
            }
        }
    }

    private fun openEditSummary() {
        // Follows the same phone and tablet rules as openFullSummary(). The result arrives through
        // onEditCallSummaryResult.
        when (val activity = ZMActivity.getFrontActivity()) {
            is ZMActivity -> {
                if (ZmDeviceUtils.isTabletNew(activity)) {
                    val fragment = ServiceBridge.getInstance().getService(IMainService::class.java)
                        ?.getTabletPhoneTabFragment()
                    if (fragment is PhoneTabFragment) {
                        val fullFragmentManager =
                            fragment.getFragmentManagerByType(2)
                                ?: return

                        PbxHistorySummaryEditFragment.show(
                            fullFragmentManager,
                            callSummaryId
                        )
                    }
                } else {
                    PbxHistorySummaryEditFragment.show(
                        activity,
                        callSummaryId
                    )
                }
            }
        }
    }

    /**
     * Logs the status and id first, even when no request is sent.
     */
    private fun requestCallSummaryDetail() {
        val status = item?.summaryStatus
        Logger2.info(
            TAG, "requestCallSummaryDetail status = $status summaryId = $callSummaryId"
        )

        // Only status 1 triggers a detail request
        if (item != null && item!!.summaryStatus == 1) {
            companionManager.requestSummary(callSummaryId)
        }
    }

    /**
     * Measures only layoutSummary, at exactly maxWidth with unbounded height, so its measured
     * height matches the current text at that width.
     */
    private fun remeasureSummary() {
        binding.layoutSummary.measure(
            MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
    }

    /**
     * Single listener object, added in bind() and removed in release(). Each callback checks the
     * reported summary id against the bound callSummaryId before touching the views.
     */
    private val eventSink = object : ISIPAICompanionEventSinkUI.EventSink {
        // Whatever the result, the vote buttons are re-enabled and reset from the cached
        // rateStatus; only result 0 shows the success toast.
        override fun onRateCallSummaryResult(result: Int, reqId: String?, callSummaryId: String?) {
            if (callSummaryId != this@PhonePBXListCoverSummaryView.callSummaryId) {
                return
            }

            val detail =
                companionManager.getCallSummaryDetail(this@PhonePBXListCoverSummaryView.callSummaryId)
            updateVoteButtons(detail?.rateStatus)
            if (result == 0) {
                ToastHelper.show(
                    context.getString(R.string.zm_pbx_history_summary_vote_successful_611081),
                    Toast.LENGTH_SHORT
                )
            }
        }

        // On success, builds a bean from the proto, binds it if the ids match, and tells the
        // expand callback the content changed. On failure, the item's status is refreshed from its
        // call log when the summary ids still match, and bind() runs again to render whatever
        // status the item now has.
        override fun onRequestCallSummaryDetailResult(
            result: Int,
            reqId: String?,
            callSummary: PhoneProtos.CallSummaryDetailProto?
        ) {
            if (result == 0) {
                val detail = CallSummaryDetailBean(callSummary)
                if (detail.summaryId != this@PhonePBXListCoverSummaryView.callSummaryId) {
                    return
                }
                bindDetail(detail)
                coverViewExpandedCallback?.onExpandChanged(ExpandPhase.EXPAND_PHASE_CONTENT_CHANGED, true)
            } else {
                // Does nothing when there is no item, the item has no id, or no call log is found
                // for that id.
                item?.let { item ->
                    val callLogId = item.id ?: return@let
                    val corCall =
                        CmmPBXCallHistoryNewManager.getInstance().getCallLogById(callLogId) ?: return@let
                    // The status is copied only when the call log still points at the bound
                    // summary; otherwise bind() re-renders with the item's old status.
                    if (this@PhonePBXListCoverSummaryView.callSummaryId == corCall.callSummaryId) {
                        item.summaryStatus = corCall.summaryStatus
                    }
                    bind(item)
                }
            }
        }

        // On success, the updated detail is read from the cache and rebound, which shows the
        // edited tag when isEdited is set. A failure changes nothing.
        override fun onEditCallSummaryResult(result: Int, reqId: String?, callSummaryId: String?) {
            if (callSummaryId != this@PhonePBXListCoverSummaryView.callSummaryId) {
                return
            }

            if (result == 0) {
                ToastHelper.show(
                    resources.getString(R.string.zm_pbx_history_summary_edit_successful_611081),
                    Toast.LENGTH_SHORT
                )
                val detail =
                    companionManager.getCallSummaryDetail(this@PhonePBXListCoverSummaryView.callSummaryId)
                        ?: return
                bindDetail(detail)
            }
        }
    }

    /**
     * Dispatches by view id. Only the seven views wired in setupListeners() are routed here, and
     * any other id falls through with no effect.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSummaryShare -> {
                openShareSummary()
            }
            R.id.btnSummaryCopy -> {
                copyToClipboard()
            }
            R.id.btnSummaryEdit -> {
                openEditSummary()
            }
            R.id.btnSummaryDelete -> {
                showDeleteDialog()
            }
            R.id.btnUpVote -> {
                vote(true)
            }
            R.id.btnDownVote -> {
                vote(false)
            }
            R.id.tvViewFullSummary -> {
                openFullSummary()
            }
        }
    }

    companion object {
        const val TAG = "PhonePBXListCoverSummaryView"
        const val EXTRA_CALL_SUMMARY_ID = "CALL_SUMMARY_ID"

        /**
         * Label passed to ClipData.newPlainText for the copied summary text.
         */
        const val CLIPBOARD_LABEL = "SUMMARY_COPY_CONTENT"
    }
}
