/*
 * Shows a bottom-sheet dialog where the user picks another call to merge into the current call or
 * line call, then passes the choice to a MergeCallback. The constructor resolves the line call
 * bean, its peer call id and whether the line call is local. onCreate binds the views, registers
 * the line event sink, fills the list from the conference manager and refreshes the header. For
 * non-local line calls, participant counts are not known when the list is built. They are filled
 * in later, when onQueryConferenceMemberList delivers results into participantMap and the list
 * items. The merge buttons build a MergeCallBean from callInfo and the selected list item.
 */
package us.zoom.zphone.zpbx.ui.merge

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.bridge.ServiceBridge
import us.zoom.core.helper.Logger2
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.utils.StringUtils2
import us.zoom.module.api.IMainService
import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDialog
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmPbxMergeSelectBottomSheetDialogBinding
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.ZMPhoneSearchHelper
import us.zoom.zphone.server.CallItem
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.PhoneSettingsManager
import us.zoom.zphone.zpbx.CallMonitorInfo
import us.zoom.zphone.zpbx.LineCallBean
import us.zoom.zphone.zpbx.conference.ZPBXConferenceManager
import us.zoom.zphone.zpbx.conference.ConferenceParams
import us.zoom.zphone.zpbx.conference.MergeCallBean
import us.zoom.zphone.zpbx.monitor.CallMonitorManager
import us.zoom.zphone.zpbx.server.ISIPLineMgrEventSinkUI
import us.zoom.zphone.zpbx.ui.cbarge.PbxConfBargeMenuDialog

/**
 * lineCallId may be null or empty. isFromLine decides whether callInfo refers to the line call
 * itself (type 1) or to its underlying call (type 0).
 */
open class PbxMergeSelectDialog(
    private val context: Context,
    private val lineCallId: String?,
    private val isFromLine: Boolean,
) : ZMPrismBottomSheetDialog(context), View.OnClickListener {
    companion object {
        const val TAG = "PbxMergeSelectDialog"
    }

    lateinit var mergeCallCallerName: TextView
    lateinit var mergeCalleeName: TextView
    private lateinit var mListView: RecyclerView
    private var adapter: MergeSelectAdapter? = null
    lateinit var mergeBtn: Button
    lateinit var mergeAndHoldBtn: Button
    lateinit var cancelBtn: TextView
    var callInfo: ConferenceParams? = null
    /**
     * Line call ids whose conference members must be fetched from the server. Ids are only added,
     * so a later query resends every id gathered so far, including this dialog's own lineCallId
     * when it is non-local.
     */
    private val pendingLineCallIds = mutableListOf<String>()
    /**
     * Participant lists from onQueryConferenceMemberList, keyed by line call id. It stays empty
     * until the first result arrives, and updateParticipantView treats empty as "not queried yet".
     */
    private val participantMap = hashMapOf<String, PhoneProtos.ConferenceParticipantListProto>()
    private var lineCallBean: LineCallBean? = null
    private var peerCallId: String? = null
    private var callback: MergeCallback? = null
    /**
     * Set in onStart and reset to 0 after a duration report, so the reported time runs from the
     * most recent start.
     */
    private var startTime = 0L
    lateinit var mCallersDialog: TextView
    lateinit var mArrow: AppCompatImageView
    private var bargeMenuDialog: PbxConfBargeMenuDialog? = null
    private var isLocalCall = true  // default to local

    /**
     * Runs before onCreate, so lineCallBean, peerCallId and isLocalCall are ready when
     * initListView and refreshViews read them.
     */
    init {
        lineCallBean = PhoneSettingsManager.getInstance().getLineCallBean(lineCallId)
        peerCallId = lineCallBean?.getCallId()
        isLocalCall = PhoneSettingsManager.getInstance().isLocalLineCall(lineCallId)
        if (!isLocalCall) {
            // Non-local line call - its conference members are queried later
            if (!StringUtils2.isEmptyOrNull(lineCallId)) {
                pendingLineCallIds.add(lineCallId!!)
            }
        }
    }

    /**
     * Receives the merge request built in doMergeCall, together with whether the dialog was opened
     * from a line.
     */
    fun interface MergeCallback {
        fun onMergeCall(bean: MergeCallBean, isFromLine: Boolean)
    }

    /**
     * A no-op implementation that callers can subclass to override only what they need.
     */
    open class SimpleMergeCallback : MergeCallback {
        override fun onMergeCall(bean: MergeCallBean, isFromLine: Boolean) {
        }
    }

    /**
     * Handles conference member query results. Each matching type 1 list item is replaced by a new
     * MergeSelectItem so the adapter sees the changed count. The count is the result's pListCount
     * only when the line call item is a conference, and 0 otherwise. Results are stored in
     * participantMap inside the loop over adapter items, so an empty adapter list leaves the map
     * unfilled and the error branch logs.
     */
    private val lineEventSink = object : ISIPLineMgrEventSinkUI.Listener() {
        override fun onQueryConferenceMemberList(lineCallList: MutableList<PhoneProtos.PBXQueryConferenceMemberListResultProto>?) {
            super.onQueryConferenceMemberList(lineCallList)
            val list = adapter?.getData()?.toMutableList()
            list?.forEachIndexed { i, mergeCallBean ->
                lineCallList?.forEach {
                    participantMap[it.lineCallId] = it.plist
                    if (mergeCallBean.type == 1 && StringUtils2.isSameString(it.lineCallId, mergeCallBean.lineCallId)) {
                        val item = PhoneSettingsManager.getInstance().getLineCallItem(mergeCallBean.lineCallId)
                        val bean = MergeSelectItem(mergeCallBean.lineCallId, 1).apply {
                            displayName = mergeCallBean.displayName
                            subName = mergeCallBean.subName
                            count = if (item?.isConference() == true) it.plist.pListCount else 0
                        }
                        list[i] = bean
                        Logger2.e(TAG, "OnQueryConferenceMemberList, change PbxMergeSelectItem info, old:$mergeCallBean, new:$bean")
                    }
                }
            }
            // Calling setData(null) is possible when the adapter is still null, because list is
            // then null too.
            adapter?.setData(list)
            // updateParticipantView queries again when the map is empty, so it is only called here
            // once data exists. This keeps a result from starting another query from the sink.
            if (participantMap.isNotEmpty()) {
                updateParticipantView()
            } else {
                Logger2.e(TAG, "OnQueryConferenceMemberList, error, mNonLocalConfMap no data")
            }
        }
    }

    /**
     * A selection change can change whether merge-and-hold applies, so the button state is
     * recomputed on every item click.
     */
    private val adapterListener = object : MergeSelectAdapter.Listener {
        override fun onItemClick(item: MergeSelectItem, position: Int) {
            updateMergeAndHoldBtn()
        }
    }

    /**
     * Builds the list rows: line calls from getCanMergedNonLocalIds come first as type 1, then
     * local calls as type 0. If callInfo stays null after initCallInfo, the list is empty.
     */
    private fun initListView() {
        // Type 0 items are local calls, other items are non-local line calls
        adapter = MergeSelectAdapter { item, position ->
            if (item.type == 0) {
                showConferenceSheet(item.lineCallId)
            } else {
                handleLineCall(item.lineCallId)
            }
        }
        adapter?.setListener(adapterListener)
        mListView.adapter = adapter

        val list = mutableListOf<MergeSelectItem>()
        initCallInfo()

        callInfo?.let {
            val localList = if (ZPhoneFeatures.isConferenceV2Enabled()) {
                ZPBXConferenceManager.getInstance().getCanMergedLocalIdsV2(it)
            } else {
                ZPBXConferenceManager.getInstance().getCanMergedLocalIds(it)
            }
            val lineList = ZPBXConferenceManager.getInstance().getCanMergedNonLocalIds(it)
            // Non-local ids are remembered for the member query. Ids with no LineCallBean are
            // skipped from the list but still queued.
            lineList.forEach { id ->
                if (!PhoneSettingsManager.getInstance().isLocalLineCall(id)) {
                    pendingLineCallIds.add(id)
                }
                PhoneSettingsManager.getInstance().getLineCallBean(id)?.let { bean ->
                    val item = MergeSelectItem(id, 1).apply {
                        displayName = getPeerDisplayName(bean)
                        subName = resolveDisplayName(bean)
                        // For non-local ids this returns 0 for now and may start a query; the sink
                        // later replaces the row with the real count.
                        count = resolveParticipantCount(id)
                    }
                    list.add(item)
                }
            }
            localList?.forEach { id ->
                val item = MergeSelectItem(id, 0).apply {
                    displayName = getCallDisplayName(id)
                    subName = getSelfLabel(id)
                    count = getParticipantCount(id)
                }
                list.add(item)
            }
        }
        adapter?.setData(list)
    }

    private fun registerEventSink() {
        PhoneSettingsManager.getInstance().addListener(lineEventSink)
    }

    private fun updateCancelDescription() {
        cancelBtn.contentDescription = getContext().getString(
            R.string.zm_accessibility_button_99142,
            getContext().getString(R.string.zm_pbx_live_transcript_search_cancel_288876)
        )
    }

    /**
     * The button is hidden unless both merge-and-hold and conference v2 features are on. With a
     * selected row, it is also hidden while the peer call is monitored. Enabled state comes from
     * isMergeEnabled with the hold flag set. With no selection, it stays enabled and only the
     * feature flags decide visibility.
     */
    private fun updateMergeAndHoldBtn() {
        var doNotShowBtn = !ZPhoneFeatures.isMergeAndHoldEnabled() || !ZPhoneFeatures.isConferenceV2Enabled()
        var isEnableBtn = true
        adapter?.let {
            it.getItem(it.selectedPosition())?.let { mergeCallBean ->
                val lineMonitoring = isPeerInMonitor()
                doNotShowBtn = doNotShowBtn || lineMonitoring
                callInfo?.let { info ->
                    isEnableBtn = ZPBXConferenceManager.getInstance().isMergeEnabled(
                        MergeCallBean(
                            info.getId(),
                            info.getType(),
                            mergeCallBean.lineCallId,
                            mergeCallBean.type,
                            true
                        )
                    )
                    Logger2.e(TAG, "updateMergeAndHoldBtn, doNotShowBtn:$doNotShowBtn,isEnableBtn:$isEnableBtn")
                }
            }
        }
        mergeAndHoldBtn.visibility = if (doNotShowBtn) View.GONE else View.VISIBLE
        mergeAndHoldBtn.isEnabled = isEnableBtn
    }

    /**
     * Call this only after initListView, because updateMergeAndHoldBtn reads the adapter's
     * selection.
     */
    private fun refreshViews() {
        updateCallerNames()
        updateMergeAndHoldBtn()
        updateParticipantView()
        updateCancelDescription()
    }

    /**
     * Sends the whole pending list, not just lineCallId. It only does so when the given line call
     * is active, is a conference, sits on a shared line, and at least one id is pending. Otherwise
     * nothing is queried and counts stay at 0.
     */
    private fun queryConferenceMemberList(lineCallId: String?) {
        val lineCallInfo = PhoneSettingsManager.getInstance().getLineCallItem(lineCallId)
        lineCallInfo?.let {
            val providerInfo =
                PhoneSettingsManager.getInstance().getLine(it.getLineId())
            if (providerInfo?.isSharedLine() == true && it.isActive() && it.isConference() && pendingLineCallIds.isNotEmpty()) {
                PhoneSettingsManager.getInstance().queryConferenceMemberList(pendingLineCallIds)
                Logger2.e(TAG, "queryConferenceMemberList, list:$pendingLineCallIds")
            }
        }
    }
    /**
     * Local line calls are mapped to their call id and counted directly. Non-local ones return 0
     * as a placeholder after possibly starting a query.
     */
    private fun resolveParticipantCount(lineCallId: String): Int {
        val isLocalLine = PhoneSettingsManager.getInstance().isLocalLineCall(lineCallId)
        return if (isLocalLine) {
            val callId = PhoneSettingsManager.getInstance().getCallIdByLineCallId(lineCallId)
            getParticipantCount(callId)
        } else {
            queryConferenceMemberList(lineCallId)
            0
        }
    }

    /**
     * Prefers the name known for the bean's call, then falls back to the bean's peerDisplayName
     * when that is empty.
     */
    private fun getPeerDisplayName(bean: LineCallBean): String {
        var displayName = getCallDisplayName(bean.getCallId())
        if (TextUtils.isEmpty(displayName)) {
            displayName = bean.peerDisplayName
        }
        return displayName
    }

    /**
     * Returns the self-label resource when the line call is the user's own. Otherwise it tries the
     * contact name for the callee number, then the callee name, and finally an empty string.
     */
    private fun resolveDisplayName(bean: LineCallBean): String {
        val lineCallInfo = PhoneSettingsManager.getInstance().getLineCallItem(bean.getLineCallId())
        return if (lineCallInfo?.isMyCall() == true) {
            ZmBaseApplication.getAppContext()?.getString(R.string.zm_qa_you) ?: ""
        } else {
            ZMPhoneSearchHelper.getInstance().getDisplayNameByNumber(bean.getCalleeNumber(), false)
                ?.takeUnless { StringUtils2.isEmptyOrNull(it) }
                ?: bean.getCalleeName() ?: ""
        }
    }

    /**
     * Uses the display name or number of the call item and falls back to the peer name. An unknown
     * call id gives an empty string.
     */
    fun getCallDisplayName(callId: String?): String {
        val call = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        var name = call?.let { CmmSIPCallManager.getInstance().getDisplayNameOrNumber(it) } ?: ""
        if (TextUtils.isEmpty(name)) {
            name = call?.getPeerName() ?: ""
        }
        return name
    }

    /**
     * The label is built from the current user's name via IMainService, so every local row shows
     * the same text.
     */
    fun getSelfLabel(callId: String): String {
        val mainService = ServiceBridge.getInstance().getService(IMainService::class.java)
        return context.getString(R.string.zm_pbx_you_100064, mainService?.getMyName())
    }

    fun setMergeCallback(callback: MergeCallback) {
        this.callback = callback
    }

    /**
     * If the line call id maps to a LineCallBean, the report uses that bean's call id; otherwise
     * it uses the raw id. The last argument is elapsed seconds.
     */
    private fun reportCallDuration(lineCallId: String?, time: Int) {
        val lineBean = PhoneSettingsManager.getInstance().getLineCallBean(lineCallId)
        CmmSIPCallManager.getInstance().reportUserActionWithDuration(
                if (lineBean != null) lineBean.getCallId() else lineCallId,
                30,
                2,
                5,
                46,
                if (isFromLine) 8 else 4,
                time)
        startTime = 0L
    }

    /**
     * Monitored calls take their count from the monitor info. Other calls count the conference
     * node's participants. A null or unknown id yields 0, which hides the header count.
     */
    fun getParticipantCount(callID: String?): Int {
        val cmmSIPCallItem: CallItem? = CmmSIPCallManager.getInstance().getCallItemByCallId(callID)
        if (cmmSIPCallItem != null && CallMonitorManager.getInstance().isInMonitor(cmmSIPCallItem)) {
            val info: CallMonitorInfo? = cmmSIPCallItem.getMonitorInfo()
            return info?.getParticipantCount() ?: 0
        }
        val confNode = cmmSIPCallItem?.getConferenceNode()
        return confNode?.getParticipants()?.size ?: 0
    }

    open fun isPeerInMonitor(): Boolean {
        val callItem = CmmSIPCallManager.getInstance().getCallItemByCallId(peerCallId)
        return CallMonitorManager.getInstance().isInMonitor(callItem)
    }


    /**
     * Local calls count the peer call directly. Non-local calls first trigger a query while
     * participantMap is empty. When the sink fills the map it calls back here, and the header then
     * shows this line call's count or hides it if the count is 0 or missing.
     */
    open fun updateParticipantView() {
        if (isLocalCall) {
            updateParticipantCount(peerCallId)
        } else {
            lineCallId?.let {
                if (participantMap.isEmpty()) {
                    queryConferenceMemberList(it)
                } else {
                    val plistProto = participantMap[it]
                    if (plistProto != null && plistProto.pListCount > 0) {
                        mCallersDialog.visibility = View.VISIBLE
                        mArrow.visibility = View.VISIBLE
                        // The quantity is passed twice: once to select the plural form and once as
                        // the format argument.
                        val quantityString = getContext().resources.getQuantityString(
                            R.plurals.zm_pbx_merge_select_call_dialog_participant_num_920903,
                            plistProto.pListCount, plistProto.pListCount
                        )
                        mCallersDialog.text = quantityString
                        mCallersDialog.contentDescription = getContext().getString(
                            R.string.zm_accessibility_button_99142,
                            quantityString
                        )
                    } else {
                        mCallersDialog.visibility = View.GONE
                        mArrow.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * The callee label gets resolveDisplayName. The caller label gets getPeerDisplayName, but
     * switches to the raw peerDisplayName when both resolve to the same text. Nothing is updated
     * if either the bean or the line call item is missing.
     */
    open fun updateCallerNames() {
        val item = PhoneSettingsManager.getInstance().getLineCallItem(lineCallId)
        val bean = lineCallBean
        if (bean != null && item != null) {
            var name = getPeerDisplayName(bean)
            bean.let { it ->
                val callerName = resolveDisplayName(bean)
                mergeCalleeName.text = callerName
                if (StringUtils2.isSameString(name, callerName)) {
                    name = bean.peerDisplayName
                }
                mergeCallCallerName.text = name
            }
        }
    }


    /**
     * Monitored calls open the barge menu instead of the participant sheet. The sheet gets the
     * cached participant list, which is null if no query result has arrived yet. An empty
     * lineCallId returns before the event report; the barge path still reports.
     */
    open fun showLineCallSheet(lineCallId: String?) {
        val callId = PhoneSettingsManager.getInstance().getCallIdByLineCallId(lineCallId)
        var callItem = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        if (CallMonitorManager.getInstance().isInMonitor(callItem)) {
            showBargeMenu(callId)
        } else {
            if (StringUtils2.isEmptyOrNull(lineCallId)) return
            MergeSelectBottomSheet(getContext(), ConferenceParams(lineCallId!!, 1)).apply {
                setState(4)
                behavior.isDraggable = false
                setSheetBackgroundColor(getContext().getColor(R.color.zm_v2_bottom_sheet_bg))
                setParticipantList(participantMap[lineCallId]?.pListList)
                show()
            }
        }
        reportLineCallEvent(lineCallId)
    }

    /**
     * The same flow for a local call. The sheet gets no preloaded participant list, and the event
     * is reported on both paths.
     */
    fun showConferenceSheet(callId: String) {
        val callItem = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        if (CallMonitorManager.getInstance().isInMonitor(callItem)) {
            showBargeMenu(callId)
        } else {
            MergeSelectBottomSheet(getContext(), ConferenceParams(callId, 0)).apply {
                setState(4)
                behavior.isDraggable = false
                setSheetBackgroundColor(getContext().getColor(R.color.zm_v2_bottom_sheet_bg))
                setParticipantList(null)
                show()
            }
        }
        reportCallEvent(callId)
    }

    /**
     * An empty id returns early, leaving the header views as they were. Unlike the non-local path,
     * no content description is set here.
     */
    fun updateParticipantCount(callId: String?) {
        if (StringUtils2.isEmptyOrNull(callId)) return
        val participantCount = getParticipantCount(callId)
        if (participantCount > 0) {
            mCallersDialog.visibility = View.VISIBLE
            mArrow.visibility = View.VISIBLE
            mCallersDialog.text = getContext().resources.getQuantityString(
                R.plurals.zm_pbx_merge_select_call_dialog_participant_num_920903,
                participantCount, participantCount)
        } else {
            mCallersDialog.visibility = View.GONE
            mArrow.visibility = View.GONE
        }
    }

    /**
     * Reached from a type 1 row tap. It behaves like showLineCallSheet for that row's line call
     * id.
     */
    private fun handleLineCall(lineCallId: String?) {
        val callId = PhoneSettingsManager.getInstance().getCallIdByLineCallId(lineCallId)
        var callItem = CmmSIPCallManager.getInstance().getCallItemByCallId(callId)
        if (CallMonitorManager.getInstance().isInMonitor(callItem)) {
            showBargeMenu(callId)
        } else {
            if (StringUtils2.isEmptyOrNull(lineCallId)) return
            MergeSelectBottomSheet(getContext(), ConferenceParams(lineCallId!!, 1)).apply {
                setState(4)
                behavior.isDraggable = false
                setSheetBackgroundColor(getContext().getColor(R.color.zm_v2_bottom_sheet_bg))
                setParticipantList(participantMap[lineCallId]?.pListList)
                show()
            }
        }

        reportLineCallEvent(lineCallId)
    }

    /**
     * The barge menu needs a support fragment manager, so it is only shown when the context is a
     * ZMActivity. Any barge menu already showing is dismissed first.
     */
    private fun showBargeMenu(callId: String?) {
        if (TextUtils.isEmpty(callId)) {
            return
        }
        dismissBargeMenu()
        if (context is ZMActivity) {
            bargeMenuDialog = PbxConfBargeMenuDialog.newInstance(callId!!)
            bargeMenuDialog?.showDialog(context.supportFragmentManager)
        }
    }

    private fun reportLineCallEvent(lineCallId: String?) {
        val lineCallBean = PhoneSettingsManager.getInstance().getLineCallBean(lineCallId)
        CmmSIPCallManager.getInstance().reportUserAction(
            if (lineCallBean != null) lineCallBean.getCallId() else lineCallId,
            30,
            2,
            5,
            155,
            if (isFromLine) 8 else 4)
    }

    private fun reportCallEvent(callId: String?) {
        CmmSIPCallManager.getInstance().reportUserAction(
            callId,
            30,
            2,
            5,
            155,
            if (isFromLine) 8 else 4)
    }

    /**
     * The reference is cleared only when the menu was showing, so a hidden instance stays
     * referenced until it is replaced.
     */
    private fun dismissBargeMenu() {
        if (bargeMenuDialog?.isShowing() == true) {
            bargeMenuDialog?.dismiss()
            bargeMenuDialog = null
        }
    }

    /**
     * Example: from a line with id L, callInfo becomes (L, 1). Otherwise it becomes (peer call id,
     * 0), and stays null when there is no peer call id. A null lineCallId leaves callInfo null, so
     * doMergeCall only dismisses.
     */
    open fun initCallInfo() {
        lineCallId?.let {
            if (isFromLine) {
                callInfo = ConferenceParams(it, 1)
            } else {
                if (!StringUtils2.isEmptyOrNull(lineCallBean?.getCallId())) {
                    callInfo = ConferenceParams(lineCallBean?.getCallId()!!, 0)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Matches on view identity, so the header count text and its arrow both open the line call
        // sheet.
        when (v) {
            mergeBtn -> doMergeCall(false)
            mergeAndHoldBtn -> doMergeCall(true)
            cancelBtn -> {
                this.dismiss()
            }
            mCallersDialog, mArrow -> showLineCallSheet(lineCallId)
        }
    }

    /**
     * The source comes from callInfo and the target from the selected row. Without a selection or
     * callInfo, neither the callback nor the report runs, but the dialog is still dismissed.
     * Example: started at 10_000 ms, merged at 25_500 ms gives 15 seconds after integer division.
     */
    private fun doMergeCall(isHold: Boolean) {
        val selectItem = adapter?.let {
            it.getItem(it.selectedPosition())
        }
        val mergeCallBean = selectItem?.let {
            callInfo?.let { info ->
                MergeCallBean(info.getId(), info.getType(), it.lineCallId, it.type, isHold)
            }
        }
        mergeCallBean?.let { bean ->
            callback?.onMergeCall(bean, isFromLine)
            reportCallDuration(
                lineCallId, ((System.currentTimeMillis() - startTime) / 1_000).toInt()
            )
            Logger2.e(TAG, "doMergeCall ,bean: ${bean}")
        }
        this.dismiss()
    }

    /**
     * Views must be bound before anything reads them. The sink is registered before initListView,
     * so results for queries started while the list is built reach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ZmPbxMergeSelectBottomSheetDialogBinding.inflate(this.layoutInflater)
        val view = binding.root
        setContentView(view)

        mergeCallCallerName = binding.mergeCallCallerName
        mergeCalleeName = binding.mergeCalleeName
        mListView = binding.callList
        mergeBtn = binding.mergeBtn
        mergeAndHoldBtn = binding.mergeAndHoldBtn
        cancelBtn = binding.cancelBtn
        mCallersDialog = binding.callersDialog
        mArrow = binding.arrow

        mergeBtn.setOnClickListener(this)
        mergeAndHoldBtn.setOnClickListener(this)
        cancelBtn.setOnClickListener(this)
        mCallersDialog.setOnClickListener(this)
        mArrow.setOnClickListener(this)
        registerEventSink()
        initListView()
        refreshViews()
    }

    /**
     * Undoes the listener registration made in onCreate, so query results stop arriving once the
     * dialog is gone.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PhoneSettingsManager.getInstance().removeListener(lineEventSink)
    }

    /**
     * The reported merge duration is measured from this moment.
     */
    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
    }
}
