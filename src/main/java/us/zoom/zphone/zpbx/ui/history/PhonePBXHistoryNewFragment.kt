/*
 * Shows the call history list inside a parent phone tab fragment and turns view-model output into
 * list updates, popup menus and confirm dialogs. The view model publishes the item list, loading
 * and select-mode state, menu data and one-shot events as live data. It also pushes fine-grained
 * insert, remove and update operations through its listener, and handleHistoryOperate maps these
 * onto adapter notifications. App-wide sinks for feature options, line settings, buddy presence,
 * block data, call state and summary results are registered in onCreateView and removed in
 * onDestroyView, so they reach the view model only while the view exists. A main-thread handler
 * coalesces visible-range checks and the delayed first refresh. Select-all, delete, recover and
 * refresh commands arrive through the parent tab's view model tagged with a tab index, and only
 * index 0 is acted on here.
 */
package us.zoom.zphone.zpbx.ui.history

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.common.eventbus.Subscribe
import com.belrozo.videobox.dialog.ConfirmAlertDialog
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.PhoneProtos
import us.zoom.bridge.ServiceBridge
import us.zoom.bridge.core.ServiceLocator
import com.belrozo.videobox.AddrBookItemDetailsActivity
import us.zoom.module.api.chat.IIMJumpService
import us.zoom.business.buddy.BuddyManager
import us.zoom.business.interfaces.PTUIListener
import us.zoom.business.tab.TabEvent
import us.zoom.core.helper.Logger2
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.model.ScrollBarListener
import us.zoom.libtools.utils.AccessibilityUtils
import us.zoom.libtools.utils.DensityUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.libtools.utils.ZmDeviceUtils2
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.module.api.IMainService
import us.zoom.module.api.sign.IZmSignService
import us.zoom.module.api.sign.ZmLoginApp
import us.zoom.prism.menu.MenuItem2
import us.zoom.prism.menu.PrismMenu
import us.zoom.prism.menu.PrismMenuHeader
import us.zoom.prism.recyclerview.ZMPrismRecyclerView
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.fragment.ZMDialogFragment
import us.zoom.uicommon.interfaces.OnPositiveClickListener
import us.zoom.zphone.zpbx.ui.livetranscript.PBXLiveTranscriptMenuHelper
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmFragmentPbxHistoryFilterLayoutBinding
import us.zoom.videomeetings.databinding.ZmFragmentPbxHistoryFilterLayoutNewNvgBinding
import us.zoom.videomeetings.databinding.ZmFragmentPbxNewHistoryBinding
import us.zoom.zimmsg.contacts.MMAddBuddySearchFragment
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.model.ZmBuddyMetaInfo
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddyGroup
import us.zoom.zmsg.view.SimpleContextMenuDialog
import us.zoom.zphone.PhoneNumberHelper
import us.zoom.zphone.ZMPhoneSearchHelper
import us.zoom.zphone.ZPhoneFeatures
import us.zoom.zphone.eventbus.CallLogEvent
import us.zoom.zphone.server.CallManagerEvents
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.server.CmmSIPRestrictionUtils
import us.zoom.zphone.server.PhoneSettingsManager
import us.zoom.zphone.ui.FilterItem
import us.zoom.zphone.utils.ContactUtils
import us.zoom.zphone.utils.pbx.PbxUtils2
import us.zoom.zphone.zpbx.CallHistoryItem as CallHistoryFilterData
import us.zoom.zphone.zpbx.CmmSIPMediaFileItemBean
import us.zoom.zphone.zpbx.fragment.tablet.PhoneTabFragment
import us.zoom.zphone.zpbx.history.CallLogBean
import us.zoom.zphone.zpbx.history.CmmPBXCallHistoryNewManager
import us.zoom.zphone.zpbx.server.CmmBlockSessionServiceSinkUI
import us.zoom.zphone.zpbx.server.IDataServiceListenerUI
import us.zoom.zphone.zpbx.server.ISIPAICompanionEventSinkUI
import us.zoom.zphone.zpbx.server.ISIPLineMgrEventSinkUI
import us.zoom.zphone.zpbx.ui.BlockNumberBean
import us.zoom.zphone.zpbx.ui.CallHistoryItem
import us.zoom.zphone.zpbx.ui.CallMenuItem
import us.zoom.zphone.zpbx.ui.CallSummaryEvent
import us.zoom.zphone.zpbx.ui.FilterMenuItem
import us.zoom.zphone.zpbx.ui.MenuAdapter
import us.zoom.zphone.zpbx.ui.PBXSMSActivity
import us.zoom.zphone.zpbx.ui.PhonePBXTabFragment
import us.zoom.zphone.zpbx.ui.PhonePBXTabViewModel
import us.zoom.zphone.zpbx.ui.billing.BillingManager
import us.zoom.zphone.zpbx.ui.billing.view.BillingDetailsEditFragment
import us.zoom.zphone.zpbx.ui.coverview.CoverExpandType
import us.zoom.zphone.zpbx.ui.sms.PBXMessageContact
import us.zoom.zphone.zpbx.ui.sms.PBXContactSelectionListener
import us.zoom.zphone.zpbx.ui.sms.util.SmsPolicyUtils
import us.zoom.zphone.zpbx.ui.transcription.TranscriptionDialog
import us.zoom.zphone.zpbx.ui.voicemail.forward.toForwardItem
import us.zoom.zphone.zpbx.ui.voicemail.forward.PBXShareCallForwardFragment
import java.io.File
import java.lang.ref.WeakReference

/**
 * Acts as the click handler for the header buttons, the scroll-bar toggle target, a tab listener
 * for the parent, the receiver of SMS contact picks and the adapter's row-action listener, so most
 * user input enters through the overrides below.
 */
class PhonePBXHistoryNewFragment : ZMDialogFragment(), View.OnClickListener, ScrollBarListener,
    PhonePBXTabFragment.TabListener, PBXContactSelectionListener, PhonePBXHistoryNewAdapter.ItemActionListener {

    /**
     * The header views are bound in onCreateView from one of two layouts. Any of them may stay
     * null, for example keyboardButton on phones, so every use goes through a null check.
     */
    private var filterButton: View? = null
    private var moreButton: View? = null
    private var keyboardButton: View? = null
    private var exitModeButton: View? = null
    private var titleView: TextView? = null
    private var filterNotifierView: View? = null
    private var recyclerView: ZMPrismRecyclerView? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Each popup is kept so later code can ask whether it is showing, dismiss it, or attach the
     * line sub menu to the filter menu.
     */
    private var moreMenu: PrismMenu? = null
    private var filterMenu: PrismMenu? = null
    private var lineFilterMenu: PrismMenu? = null
    /**
     * Holds the one context, VIP-group or transcript dialog that is open. Each new dialog replaces
     * it, so dismissContextMenu only ever closes the latest. The weak reference does not keep a
     * closed dialog alive.
     */
    private var dialogRef: WeakReference<SimpleContextMenuDialog>? = null
    /**
     * Last state reported by the RecyclerView. Visible-range work in updateVisibleRange,
     * updateNumbersSelection and scheduleRefresh runs only when this equals SCROLL_STATE_IDLE.
     */
    private var scrollState = 0
    /**
     * The type-4 entry picked in the filter menu. On phones it is the anchor for the line sub
     * menu, and searchText updates rewrite its label.
     */
    private var selectedFilterItem: FilterMenuItem? = null
    /**
     * Becomes true on resume or onShow and is saved as "mHasShow". Through isHasShow it gates
     * onRefresh and loadIfVisible, so nothing loads before the tab has been displayed once.
     */
    private var hasShown = false
    /**
     * Id of the row that should regain accessibility focus after a context menu or a call. It is
     * cleared on pause, on any header button click, and whenever the row can no longer be found.
     */
    private var pendingFocusItemId: String? = null
    /**
     * Resolved lazily by ensureLoginApp and reused by isWebSignedOn.
     */
    private var loginApp: ZmLoginApp? = null

    /**
     * Lazy because requireContext only works once the fragment is attached. The adapter reads rows
     * from the same view model this fragment observes.
     */
    private val adapter by lazy { PhonePBXHistoryNewAdapter(requireContext(), viewModel) }
    private val viewModel: PhonePBXHistoryNewViewModel by viewModels()
    /**
     * Scoped to the parent fragment, so commands raised there reach this list.
     * requireParentFragment throws if this fragment is not nested.
     */
    private val phoneTabViewModel: PhonePBXTabViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Runs on the main looper so that handlers may touch views. MSG_SCROLL_DELAYED rechecks the
     * visible range, and MSG_REFRESH triggers a reload.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_SCROLL_DELAYED -> updateVisibleRange()
                MSG_REFRESH -> onRefresh()
            }
        }
    }

    /**
     * Drives paging and the visible-range checks from scroll events.
     */
    private val viewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Every state change asks for a range check. scheduleRefresh drops the request unless
            // the new state is idle, so only a settled list does the work.
            scrollState = newState
            scheduleRefresh(0)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val visibleCount = lastVisiblePosition - firstVisiblePosition + 1
            // Pages only when the list is scrolled past the top, the last visible row is the
            // adapter's final item, and the view model reports more data. Example: 20 items with
            // rows 12 to 19 visible gives 19 + 1 == 20, so loadMore is posted. Posting keeps the
            // adapter change out of the scroll callback.
            if (firstVisiblePosition > 0
                && lastVisiblePosition + 1 == adapter.itemCount
                && viewModel.hasMore()
            ) {
                // load the next page
                handler.post { viewModel.loadMore() }
            }

            // While the top row is on screen, new or changed rows there get their names and block
            // state checked.
            if (firstVisiblePosition == 0 && visibleCount > 0) {
                scheduleRefresh(0)
            }
        }
    }

    /**
     * A line settings change can change which line filters are valid, so the filter is reapplied.
     */
    private val sipLineMgrListener = object : ISIPLineMgrEventSinkUI.Listener() {
        override fun onLineSettingsChanged(settings: Long) {
            viewModel.doFilterUpdate()
        }
    }

    private val dataServiceListener = object : IDataServiceListenerUI.DefaultListener() {
        // Skips work when the fragment is detached, because the handling reopens menus and reads
        // fragment state.
        override fun OnPBXFeatureOptionsChanged(changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?) {
            super.OnPBXFeatureOptionsChanged(changedBits)
            if (!isAdded) {
                return
            }
            onFeatureOptionsChanged(changedBits)
        }

        // Handles only successful updates; a failed request leaves the current filters and items
        // alone.
        override fun OnRequestDoneForUpdatePBXFeatureOptions(
            isOk: Boolean,
            changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?,
        ) {
            super.OnRequestDoneForUpdatePBXFeatureOptions(isOk, changedBits)
            if (!isAdded) {
                return
            }
            if (isOk) {
                onFeatureOptionsChanged(changedBits)
            }
        }

        override fun OnPBXDeletionRecoveryRetentionPeriodChanged(retentionPeriod: Int) {
            // The retention period picks the plural form and also fills the number. For example,
            // 30 gives the plural form for 30 with 30 substituted, and the result becomes the
            // trash prompt.
            val reminder = resources.getQuantityString(
                R.plurals.zm_pbx_trash_reminder_232709,
                retentionPeriod, retentionPeriod
            )
            viewModel.updateTrashPrompt(reminder)
        }

        // Every row is rebuilt, and a range check is queued at once so the visible rows are
        // refreshed.
        override fun OnUserCountryCodeUpdated() {
            viewModel.refreshAllItems()
            scheduleRefresh(0)
        }

        override fun OnRequestDoneForQueryPBXUserInfo(isOk: Boolean, webResponseProto: PhoneProtos.CmmPBXWebResponseProto?) {
            viewModel.doFilterUpdate()
        }
    }

    /**
     * Reacts only to event 0 with result 0 while resumed. It calls onResume directly, which sets
     * hasShown again and reruns updateUiOnVisible.
     */
    private val sinkListener = object : PTUIListener {
        override fun onPTAppEvent(event: Int, result: Long) {
            if (result == 0L && event == 0 && isResumed) {
                onResume()
            }
        }
    }

    /**
     * Registered both with the messenger listener manager and as a PT UI listener in onCreateView,
     * and removed from both in onDestroyView.
     */
    private val buddyListener = object : SimpleZoomMessengerUIListener(), PTUIListener {
        // Buddy changes can make cached display names stale; the view model decides whether any
        // row changed.
        override fun onBuddyInfoUpdate(presenceChangeJids: List<String>?, infoChangeJids: List<String>?) {
            clearDisplaySearchNameOnBuddyInfoUpdate(presenceChangeJids, infoChangeJids)
        }

        override fun onBuddyListUpdate() {
            clearDisplaySearchNameOnBuddyListUpdated()
        }
    }

    /**
     * The search helper reports numbers whose cached display names were cleared, and those rows
     * are updated.
     */
    private val onClearDisplaySearchNamesListener =
        ZMPhoneSearchHelper.ClearDisplaySearchNameListener { numbers -> onNumbersCleared(numbers) }

    private val cmmSIPCallListener = object : CallManagerEvents.Listener() {
        // During a call, pull-to-refresh is turned off and any open row menu is closed.
        override fun onCallStarted() {
            refreshLayout?.isEnabled = false
            dismissContextMenu()
        }

        // After a call, the log is reloaded unless the user is selecting rows. Refresh is
        // re-enabled only outside select mode, matching onSelectModeChanged.
        override fun onCallEnded() {
            if (!viewModel.isSelectMode) {
                viewModel.refreshCallLog()
            }
            refreshLayout?.isEnabled = !viewModel.isSelectMode
        }
    }

    private val mZoomMessengerUIListener = object : SimpleZoomMessengerUIListener() {
        // A single presence change is wrapped in a one-element list so it shares the visible-row
        // scan.
        override fun Indicate_BuddyPresenceChanged(jid: String?) {
            if (jid != null && jid.isNotEmpty()) {
                onOnlineBuddies(arrayListOf(jid))
            }
        }

        override fun Indicate_OnlineBuddies(jidList: List<String>?) {
            onOnlineBuddies(jidList)
        }
    }

    private val blockDataListener = object : CmmBlockSessionServiceSinkUI.EmptyBlockDataListener() {
        // Null numbers are dropped before the visible rows are checked for block state.
        override fun onBlockDataChanged(numbers: List<String?>?) {
            super.onBlockDataChanged(numbers)
            updateNumbersSelection(numbers?.filterNotNull().orEmpty())
        }
    }

    /**
     * A result of 0 marks success. Both callbacks end in a search of the visible rows for the
     * matching summary id.
     */
    private val companionEventListener = object : ISIPAICompanionEventSinkUI.EventSink {
        override fun onRequestCallSummaryDetailResult(result: Int, reqId: String?, detail: PhoneProtos.CallSummaryDetailProto?) {
            if (result == 0 && detail != null) {
                updateCallItemSummaryStatus(detail.id)
            }
        }

        override fun onCallSummaryIdReceived(result: Int, reqId: String?, callSummaryId: String?) {
            if (result == 0) {
                updateCallItemSummaryStatus(callSummaryId)
            }
        }
    }

    /**
     * Returns -1 until the layout manager exists, and the same for an empty list. Callers clamp or
     * compare against this.
     */
    private val firstVisiblePosition: Int
        get() = layoutManager?.findFirstVisibleItemPosition() ?: -1

    private val lastVisiblePosition: Int
        get() = layoutManager?.findLastVisibleItemPosition() ?: -1

    /**
     * Reports the change to the parent with tab index 0, the trash-view flag and the selection
     * state. Pull-to-refresh is disabled while selecting. On entry, the select title is announced
     * for screen readers.
     */
    private fun onSelectModeChanged(enter: Boolean) {
        phoneTabViewModel.onSelectModeChanged(0, enter, viewModel.isTrashView, viewModel.getSelectState())
        refreshLayout?.isEnabled = !enter
        viewModel.refreshFilterLayout()
        if (enter) {
            AccessibilityUtils.announceForAccessibility(recyclerView, viewModel.selectTitle.value?.text)
        }
    }

    /**
     * Builds the block request from the peer number and fallback name, and shows an error naming
     * the number when the manager refuses the unblock.
     */
    private fun unblockNumber(item: CallLogBean) {
        if (context == null) {
            return
        }
        val blockBean = BlockNumberBean(item.getPeerPhoneNumber(), item.getFallbackName(), 3)
        if (!CmmPBXCallHistoryNewManager.getInstance().unblockPhoneNumber(blockBean)) {
            val error = getString(R.string.zm_sip_unblock_number_fail_183009, blockBean.getNumber())
            CmmSIPCallManager.getInstance().showErrorMessage(error)
        }
    }

    /**
     * Prepares and opens the billing editor for one call. The prepared data is keyed by call id,
     * and the editor opens only when hosted in a ZMActivity.
     */
    private fun showBillingDetails(item: CallLogBean) {
        if (context == null) {
            return
        }
        dismissContextMenu()
        val id = item.getCallId()
        val formattedNumber = item.getFallbackName()
        val rawNumber = item.getPeerPhoneNumber()
        val createTime = item.getCreateTime()
        val duration = item.getDuration()
        val billingBean = item.getBillingBean()
        val noBillingRecord = billingBean == null

        // The name falls back in order: the billing record's phone number, the row's display name,
        // then a search lookup by the raw number.
        var displayName: String? = billingBean?.phoneNumber
        if (displayName.isNullOrEmpty()) {
            displayName = item.getDisplayName()
        }
        if (displayName.isNullOrEmpty()) {
            displayName = ZMPhoneSearchHelper.getInstance().getDisplayNameByNumber(rawNumber, false)
        }

        // With no billing number, the raw number is used when no name was found; otherwise the
        // formatted fallback name is used. Example: no billing record and an empty lookup gives
        // the raw number as the display number.
        var displayNumber: String? = billingBean?.phoneNumber
        if (displayNumber.isNullOrEmpty()) {
            displayNumber = if (displayName.isNullOrEmpty()) rawNumber else formattedNumber
        }

        // The duration is passed scaled by 1000; for example, 65 becomes 65000.
        BillingManager.prepareBillingDetails(
            id, billingBean, noBillingRecord, displayName, displayNumber, createTime,
            1000 * duration, item.getId()
        )

        val host = this.activity
        if (host is ZMActivity) {
            BillingDetailsEditFragment.show(host, id)
        }
    }

    /**
     * Only visible rows are scanned. Both ends are clamped to 0, so with no layout manager the
     * loop checks row 0 alone.
     */
    private fun onOnlineBuddies(jidList: List<String>?) {
        if (jidList == null || jidList.isEmpty()) {
            return
        }
        val first = firstVisiblePosition.coerceAtLeast(0)
        val last = lastVisiblePosition.coerceAtLeast(0)
        for (i in first..last) {
            val item = viewModel.getCallLogAt(i) ?: continue
            if (jidList.contains(item.getBuddyMetaInfo()?.jid)) {
                // The row is redrawn only when the view model says the position is valid. The
                // parent is told in either case so its detail pane can follow.
                if (viewModel.isPositionInRange(i)) {
                    adapter.notifyItemChanged(i)
                }
                notifyTabItemOperate(item)
            }
        }
    }

    /**
     * Keeps the parent's selected-call panel in step when that call's row changes.
     */
    private fun notifyTabItemOperate(item: CallLogBean) {
        val parent = parentFragment
        if (parent is PhonePBXTabFragment) {
            if (StringUtils2.isSameString(parent.getSelectedCallId(), item.getId())) {
                parent.updateSelectedItem(CallHistoryItem(item))
            }
        }
    }

    /**
     * Checks display names and block subscriptions for the given range, clamped to what is on
     * screen. Example: an insert at 3 with rows 0 to 9 visible gives first = max(3, 0) = 3 and
     * last = min(3, 9) = 3. It does nothing while scrolling or when the list is empty.
     */
    private fun updateVisibleRange(
        firstPos: Int = firstVisiblePosition,
        lastPos: Int = lastVisiblePosition,
    ) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && adapter.itemCount > 0) {
            val first = firstPos.coerceAtLeast(firstVisiblePosition)
            val last = lastPos.coerceAtMost(lastVisiblePosition)
            viewModel.checkRangeNeedUpdateDisplayName(first, last)
            viewModel.subscribeRangeBlockSink(first, last)
        }
    }

    /**
     * Maps option bits to reactions: some invalidate filters, some rebuild all rows, some close
     * the context menu, and one reloads the log. One bit can trigger several groups; bit 46, for
     * example, both rebuilds rows and closes the menu.
     */
    private fun onFeatureOptionsChanged(changedBits: List<PhoneProtos.CmmPBXFeatureOptionBit>?) {
        if (ZPhoneFeatures.isOptionChanged(changedBits, 24) ||
            ZPhoneFeatures.isOptionChanged(changedBits, 4) ||
            ZPhoneFeatures.isOptionChanged(changedBits, 85) ||
            ZPhoneFeatures.isOptionChanged(changedBits, 134) ||
            ZPhoneFeatures.isOptionChanged(changedBits, 40)
        ) {
            // Filters that are no longer allowed are dropped. An open filter menu is regenerated
            // so it shows the new choices, and an open line menu is closed because its entries may
            // be gone.
            viewModel.resetInvalidFilters()
            if (filterMenu?.isShowing() == true) {
                requestFilterMenu()
            }
            if (lineFilterMenu?.isShowing() == true) {
                lineFilterMenu?.dismiss()
            }
        }

        if (ZPhoneFeatures.isOptionChanged(changedBits, 46) ||
            ZPhoneFeatures.isOptionChanged(changedBits, 199)
        ) {
            viewModel.refreshAllItems()
        }

        if (ZPhoneFeatures.isOptionChanged(changedBits, 46) ||
            ZPhoneFeatures.isOptionChanged(changedBits, 134) ||
            ZPhoneFeatures.isOptionChanged(changedBits, 156)
        ) {
            dismissContextMenu()
        }

        // Reloads only outside lite mode. Any exception from the reload is logged and swallowed,
        // so a failure does not escape the feature callback.
        if (ZPhoneFeatures.isOptionChanged(changedBits, 95) && !ZPhoneFeatures.isLiteMode()) {
            try {
                viewModel.refreshCallLog()
            } catch (e: Exception) {
                Logger2.error(TAG, "onPBXFeatureOptionsChanged ex = $e")
            }
        }

        if (ZPhoneFeatures.isOptionChanged(changedBits, 182) ||
            ZPhoneFeatures.isOptionChanged(changedBits, 170)
        ) {
            viewModel.refreshAllItems()
        }
    }

    /**
     * Builds and shows the main filter popup from view-model data. With one item or none there is
     * nothing to choose, so no menu appears.
     */
    private fun showFilterMenu(items: List<FilterItem>) {
        val activity = this.activity ?: return
        if (items.size <= 1) {
            return
        }

        val menu = PrismMenu.create(activity)
        // Lets long filter names wrap over up to 99 lines instead of being cut to one line.
        menu.setOnBindListener { holder, _, _ ->
            holder.getTitleView().setMaxLines(99)
            holder.getTitleView().setSingleLine(false)
        }
        // type 4 items open the line filter sub menu
        val (filterItems, lineItems) = items.map { FilterMenuItem(it) }.partition { it.getFilterType() != 4 }
        // Tablets show two groups, plain filters then line entries. Phones put a header group
        // first.
        if (ZmDeviceUtils.isTabletNew()) {
            menu.setMenuGroups(listOf(filterItems, lineItems))
        } else {
            val title = getString(R.string.zm_pbx_filter_header_901290)
            menu.setMenuGroups(listOf(listOf(PrismMenuHeader(title)), filterItems, lineItems))
        }

        // A type-4 entry asks for line data through selectFilterItem. On tablets the main menu is
        // closed because the line menu is anchored to the filter button rather than opened as a
        // sub menu. Checkable entries toggle their local check state and tell the view model.
        menu.setOnMenuItemClickListener { menuItem ->
            if (menuItem is FilterMenuItem) {
                if (menuItem.getFilterType() == 4) {
                    selectFilterItem(menuItem)
                    if (ZmDeviceUtils.isTabletNew()) {
                        menu.dismiss()
                    }
                } else if (menuItem.isCheckable()) {
                    menuItem.getState().setChecked(!menuItem.getState().isChecked())
                    menu.updateItem(menuItem)
                    viewModel.selectFilter(menuItem.getFilter())
                }
            }
        }

        if (ZmDeviceUtils.isTabletNew()) {
            menu.setGravity(Gravity.END)
        }
        menu.setVerticalOffset(-16)

        // Stored before showing so requestFilterMenu and onFeatureOptionsChanged can test
        // isShowing. The menu is shown only while the activity is live and the anchor exists.
        filterMenu = menu
        if (!activity.isFinishing) {
            val anchor = filterButton
            if (anchor != null) {
                filterMenu?.show(anchor)
            }
        }
    }

    /**
     * Shows the line filters with a back entry on top. Phones open it as a sub menu of the filter
     * menu, and tablets anchor it to the filter button.
     */
    private fun showLineFilterMenu(items: List<FilterItem>) {
        val activity = this.activity ?: return

        val menu = PrismMenu.create(activity)
        menu.setOnBindListener { holder, _, _ ->
            holder.getTitleView().setMaxLines(99)
            holder.getTitleView().setSingleLine(false)
        }
        // Screen readers see a list of items.size rows and one column. Each line's row index is
        // its index in items, and the back entry clears its item info so it is not counted.
        // Example: 3 lines report a 3x1 collection with rows 0, 1 and 2.
        menu.setListAccessibilityDelegate(object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.setCollectionInfo(
                    AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(items.size, 1, false)
                )
            }
        })
        val menuItems: MutableList<MenuItem2> = items.mapIndexed { index, item ->
            FilterMenuItem(item).also { filterMenuItem ->
                filterMenuItem.getState().setAccessibilityInfoProvider { info ->
                    info.setCollectionItemInfo(
                        AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(index, 1, 0, 1, false)
                    )
                }
            }
        }.toMutableList()
        val backItem = FilterMenuItem.createBackItem(getString(R.string.zm_sip_voicemail_filter_lines_332852))
        backItem.getState().setAccessibilityInfoProvider { info ->
            info.setCollectionItemInfo(null)
        }
        // The back entry is inserted at 0 after the indices were assigned, so the accessibility
        // rows stay 0-based for real lines.
        menuItems.add(0, backItem)

        menu.setItems(menuItems)
        menu.setMaxWidth(1100)

        menu.setOnMenuItemClickListener { menuItem ->
            if (menuItem is FilterMenuItem) {
                // Back closes the line menu. On tablets the main menu was dismissed earlier, so
                // its data is requested again to reopen it.
                if (menuItem.isBackItem()) {
                    lineFilterMenu?.dismiss()
                    if (ZmDeviceUtils.isTabletNew()) {
                        viewModel.generateFilterDialogData()
                    }
                } else if (menuItem.isCheckable()) {
                    menuItem.getState().setChecked(!menuItem.getState().isChecked())
                    menu.updateItem(menuItem)
                    viewModel.selectFilterLine(menuItem.getFilter())
                }
            }
        }

        if (ZmDeviceUtils.isTabletNew()) {
            menu.setGravity(Gravity.END)
            menu.setVerticalOffset(-16)
        }

        lineFilterMenu = menu
        // On phones the menu appears only as a sub menu of the remembered type-4 entry; with no
        // selected entry nothing is shown.
        if (!activity.isFinishing && filterButton != null) {
            if (ZmDeviceUtils.isTabletNew()) {
                lineFilterMenu?.show(filterButton!!)
            } else {
                val selected = selectedFilterItem
                if (selected != null) {
                    filterMenu?.showSubMenu(selected, lineFilterMenu!!)
                }
            }
        }
    }

    /**
     * Shows the overflow menu. EDIT enters select mode, and TRASH_FILTER switches to the trash
     * filter before entering select mode. An empty list shows nothing.
     */
    private fun showMoreMenu(menuItems: List<MenuItem2>) {
        val activity = this.activity ?: return
        if (menuItems.isEmpty()) {
            return
        }

        val menu = PrismMenu.create(activity)
        menu.setItems(menuItems)
        menu.setOnMenuItemClickListener { menuItem ->
            if ((menuItem as? MenuItem2)?.getAction() == MoreMenuAction.EDIT) {
                openEditFilter()
            } else if ((menuItem as? MenuItem2)?.getAction() == MoreMenuAction.TRASH_FILTER) {
                openTrashFilter()
            }
        }
        menu.setGravity(Gravity.END)
        menu.setVerticalOffset(-16)

        moreMenu = menu
        if (!activity.isFinishing) {
            val anchor = moreButton
            if (anchor != null) {
                moreMenu?.show(anchor)
            }
        }
    }

    /**
     * Passes changed block numbers with the visible range so that only on-screen rows are
     * rechecked, and only when idle and non-empty.
     */
    private fun updateNumbersSelection(numbers: List<String>) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && adapter.itemCount > 0) {
            viewModel.updateBlockDataChange(numbers, firstVisiblePosition, lastVisiblePosition)
        }
    }

    override fun hideScrollBar() {
        recyclerView?.isVerticalScrollBarEnabled = false
    }

    override fun showScrollBar() {
        recyclerView?.isVerticalScrollBarEnabled = true
    }

    /**
     * Tablets open the forward dialog through the tablet phone tab's fragment manager of type 2.
     * Phones push it from the hosting ZMActivity. With neither host, nothing opens.
     */
    private fun shareCallForward(item: CallLogBean) {
        if (ZmDeviceUtils.isTabletNew(context)) {
            val service = ServiceBridge.getInstance().getService(IMainService::class.java)
            val tabletPhoneTabFragment = service?.getTabletPhoneTabFragment()
            if (tabletPhoneTabFragment is PhoneTabFragment) {
                val fragmentManager = tabletPhoneTabFragment.getFragmentManagerByType(2)
                PBXShareCallForwardFragment.showAsDialog(
                    fragmentManager, item.toForwardItem(), item.getBuddyMetaInfo()
                )
            }
        } else {
            val host = this.activity
            if (host is ZMActivity) {
                PBXShareCallForwardFragment.show(
                    host, item.toForwardItem(), item.getBuddyMetaInfo()
                )
            }
        }
    }

    /**
     * The transcript dialog opens only when the row's recording id matches its recording item's
     * id. The dialog is kept in dialogRef so a later menu or pause closes it.
     */
    private fun viewTranscript(item: CallLogBean) {
        val ctx = context ?: return
        dismissContextMenu()
        val fragmentManager = (ctx as ZMActivity).supportFragmentManager
        val recordingId = item.getRecordingId()
        val recordItem = item.getRecording()
        if (recordItem.id == recordingId) {
            val dialog = TranscriptionDialog(ctx).createMenuDialog(1, recordingId, recordItem.transLang)
            if (dialog != null) {
                dialog.show(fragmentManager)
                dialogRef = WeakReference(dialog)
            }
        }
    }

    /**
     * The id is read only when the user confirms, and a null id turns the confirmation into a
     * no-op.
     */
    private fun confirmRecover(item: CallLogBean) {
        val ctx = context ?: return
        val message = ctx.getString(R.string.zm_pbx_history_delete_dialog_recover_call_history_742738)
        val recover = ctx.getString(R.string.zm_pbx_trash_btn_recover_232709)
        val cancel = ctx.getString(R.string.zm_btn_cancel)
        ConfirmAlertDialog.show(ctx, null, message, recover, cancel, object : OnPositiveClickListener {
            override fun onPositiveClick() {
                val id = item.getId() ?: return
                viewModel.recoverCallLog(id)
            }
        })
    }

    /**
     * Looks up the media file by the recording's file id. A file not yet on disk shows a
     * downloading toast instead of opening. A missing lookup or a missing local file name does
     * nothing.
     */
    private fun playMediaFile(item: CallLogBean) {
        val mediaFile = item.getRecording().mediaFile
        val proto = CmmPBXCallHistoryNewManager.getInstance().getMediaFileItem(mediaFile?.id)
        val mediaBean = if (proto != null) CmmSIPMediaFileItemBean().apply { fromProto(proto) } else null
        if (mediaBean != null) {
            if (!mediaBean.isFileExist()) {
                ToastHelper.show(R.string.zm_sip_audio_downloading_warn_61381, 0)
                return
            }
            val localFileName = mediaBean.localFileName
            if (localFileName != null) {
                ZmMimeTypeUtils.openFile(context, File(localFileName), true)
            }
        }
    }

    /**
     * Same confirm flow as recover, but calls deleteCallLogWithTrashFlag, the call confirmDelete
     * also uses.
     */
    private fun confirmDeletePermanent(item: CallLogBean) {
        val ctx = context ?: return
        val message = ctx.getString(R.string.zm_pbx_history_delete_dialog_delete_permanently_742738)
        val delete = ctx.getString(R.string.zm_btn_delete)
        val cancel = ctx.getString(R.string.zm_btn_cancel)
        ConfirmAlertDialog.show(ctx, null, message, delete, cancel, object : OnPositiveClickListener {
            override fun onPositiveClick() {
                val id = item.getId() ?: return
                viewModel.deleteCallLogWithTrashFlag(id)
            }
        })
    }

    /**
     * True only after the tab has been shown once and the parent reports its tab shown. A parent
     * that is not the phone tab fragment counts as hidden.
     */
    private val isHasShow: Boolean
        get() {
            Logger2.info(TAG, "[isHasShow]%b", hasShown)
            if (!hasShown) {
                return false
            }
            val parentShown = isParentTabShown
            Logger2.info(TAG, "[isHasShow]parent:%b", parentShown)
            return parentShown
        }

    /**
     * Returns null for positions the view model rejects or rows that are not laid out. Cover views
     * accept a null anchor.
     */
    private fun findItemView(position: Int): View? {
        if (!viewModel.isPositionInRange(position)) {
            return null
        }
        return layoutManager?.findViewByPosition(position)
    }

    /**
     * Copies only when the recording id is non-blank and transcriptStatus is 1. Each transcript
     * line is followed by the platform line separator, so lines "a" and "b" become "a", separator,
     * "b", separator. An all-blank result copies nothing and shows no toast.
     */
    private fun copyTranscript(item: CallLogBean) {
        val recordingId = item.getRecordingId()
        if (recordingId != null && recordingId.isNotBlank() && item.getRecording().transcriptStatus == 1) {
            val transcriptBean = item.getRecording().transcriptBean
            val builder = StringBuilder()
            val lines = transcriptBean?.lines
            if (lines != null) {
                for (line in lines) {
                    builder.append(line.transText)
                    builder.append(System.lineSeparator())
                }
                if (builder.isNotBlank()) {
                    ToastHelper.show(getString(R.string.zm_sip_copy_transcript_toast_971403), 0)
                    ZmMimeTypeUtils.copyText(context, builder.toString())
                }
            }
        }
    }

    /**
     * Restores screen-reader focus to the row remembered in pendingFocusItemId. It runs only with
     * touch exploration on and not while the tab is being edited. The id is dropped when the list
     * or the row view cannot be found.
     */
    private fun scrollToPendingItem(delay: Long) {
        if (isTabEditing) {
            return
        }
        if (TextUtils.isEmpty(pendingFocusItemId)) {
            return
        }
        if (!ZmDeviceUtils2.isTouchExplorationEnabled(context)) {
            return
        }
        if (recyclerView == null) {
            pendingFocusItemId = null
            return
        }

        val position = adapter.findPositionById(pendingFocusItemId)
        val itemView = layoutManager?.findViewByPosition(position)
        if (itemView == null) {
            pendingFocusItemId = null
            return
        }

        // The delay lets the list settle first. The focus event is sent only if the fragment is
        // still resumed and visible when the delay ends.
        itemView.postDelayed({
            if (!isResumed) {
                return@postDelayed
            }
            if (!isUserVisible) {
                return@postDelayed
            }
            recyclerView?.requestFocus()
            ZmDeviceUtils2.sendAccessibilityFocusEvent(itemView)
        }, delay)
    }

    /**
     * Delivered through the EventBus registration made in onCreateView; the view model decides
     * what the event changes.
     */
    @Subscribe
    fun onPhoneEvent(event: CallLogEvent) {
        viewModel.onCallLogEvent(event)
    }

    /**
     * Translates view-model list operations into the matching adapter notifications, then rechecks
     * the affected rows when they are on screen.
     */
    private fun handleHistoryOperate(operate: ListOperate) {
        when (operate) {
            is ListOperate.Insert -> {
                adapter.notifyItemInserted(operate.position)
                // When the new row lands at the top while the list is at the top, the list scrolls
                // to it. A call arriving at position 0 while the user is at the top then shows up
                // instead of pushing the view down.
                if (operate.position == 0 && firstVisiblePosition == 0) {
                    layoutManager?.scrollToPosition(operate.position)
                }
                updateVisibleRange(operate.position, operate.position)
            }

            is ListOperate.Remove -> adapter.notifyItemRemoved(operate.position)

            is ListOperate.Update -> {
                if (operate.payload != null) {
                    adapter.notifyItemChanged(operate.position, operate.payload)
                } else {
                    adapter.notifyItemChanged(operate.position)
                }
                updateVisibleRange(operate.position, operate.position)
            }

            is ListOperate.InsertRange -> {
                adapter.notifyItemRangeInserted(operate.start, operate.count)
                if (operate.start == 0 && firstVisiblePosition == 0) {
                    layoutManager?.scrollToPosition(0)
                }
                // The range end is start + count, one past the last inserted row, and
                // updateVisibleRange clamps it to the last visible row. Example: start 0, count 3,
                // visible 0 to 9 checks rows 0 to 3.
                updateVisibleRange(operate.start, operate.start + operate.count)
            }

            // Reset rebinds everything because no positions are known.
            ListOperate.Reset -> adapter.notifyDataSetChanged()

            else -> {}
        }
    }

    private fun clearDisplaySearchNameOnBuddyInfoUpdate(
        presenceChangeJids: List<String>?,
        infoChangeJids: List<String>?,
    ) {
        Logger2.info(TAG, "[clearDisplaySearchNameOnBuddyInfoUpdate]")
        // A range check is queued only when the view model reports a change, after
        // UPDATE_DELAY_MS, so bursts of buddy updates collapse into one pass.
        if (viewModel.onBuddyInfoChanged(presenceChangeJids, infoChangeJids)) {
            scheduleRefresh(UPDATE_DELAY_MS)
        }
    }

    /**
     * Queues one visible-range check. While one is pending, later requests are dropped even if
     * their delay differs, so a pending 0 ms check absorbs a 500 ms request. Nothing is queued
     * while scrolling or when the list is empty.
     */
    private fun scheduleRefresh(delay: Long) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && adapter.itemCount > 0) {
            if (handler.hasMessages(MSG_SCROLL_DELAYED)) {
                return
            }
            handler.sendEmptyMessageDelayed(MSG_SCROLL_DELAYED, delay)
        }
    }

    /**
     * Asks the parent tab to expand the row into a cover view over the refresh layout. It returns
     * false when not web signed on or when the parent or layout is missing, so callers fall back
     * to their default.
     */
    private fun showCoverView(item: CallLogBean, itemView: View?, fromType: CoverExpandType): Boolean {
        if (!isWebSignedOn) {
            return false
        }
        val parent = parentFragment
        val layout = refreshLayout
        if (parent is PhonePBXTabFragment && layout != null) {
            return parent.showCoverView(CallHistoryItem(item), itemView, layout, true, fromType)
        }
        return false
    }

    /**
     * Mirrors unblockNumber: the same request shape, with an error naming the number when the
     * manager refuses.
     */
    private fun markAsSafe(item: CallLogBean) {
        if (context == null) {
            return
        }
        val blockBean = BlockNumberBean(item.getPeerPhoneNumber(), item.getFallbackName(), 3)
        if (!CmmPBXCallHistoryNewManager.getInstance().markNotSpam(blockBean)) {
            val error = getString(R.string.zm_sip_unmark_spam_number_fail_183009, blockBean.getNumber())
            CmmSIPCallManager.getInstance().showErrorMessage(error)
        }
    }

    /**
     * Lists the VIP groups the buddy can join, or the ones it is in when removing. Each group
     * becomes one menu item, so the clicked index `which` points back into `groups`. With no
     * groups, no menu opens.
     */
    private fun showVipGroupMenu(buddy: ZmBuddyMetaInfo?, add: Boolean) {
        dismissContextMenu()
        val manager = CmmSIPCallManager.getInstance()
        val groups = if (add) manager.getVipGroupsToAdd(buddy) else manager.getVipGroupsContaining(buddy)
        if (groups.isNullOrEmpty()) {
            return
        }
        val menuAdapter = MenuAdapter<CallMenuItem>(context)
        for (group in groups) {
            // A null group name from the helper becomes "", so the label is still built.
            val groupName = ZMPhoneSearchHelper.getInstance().getDisplayGroupName(group.name, "") ?: ""
            val text = getString(R.string.zm_mi_operate_someones_vip_contact_362284, groupName)
            menuAdapter.add(CallMenuItem(text, 29))
        }
        val dialog = SimpleContextMenuDialog.builder(requireContext())
            .setAdapter(menuAdapter) { view, which -> onVipGroupMenuItem(buddy, add, groups, view, which) }
            .build()
        dialog.show(parentFragment?.childFragmentManager)
        dialogRef = WeakReference(dialog)
    }

    /**
     * Only with line filtering enabled: closes any open line menu, remembers the entry and asks
     * for line data. The data returns through lineFilterItems and showLineFilterMenu.
     */
    private fun selectFilterItem(menuItem: FilterMenuItem) {
        if (!ZPhoneFeatures.isLineFilterEnabled()) {
            return
        }
        if (lineFilterMenu?.isShowing() == true) {
            lineFilterMenu?.dismiss()
            lineFilterMenu = null
        }
        selectedFilterItem = menuItem
        viewModel.generateLineFilterDialogData()
    }

    /**
     * A range check runs only if some row actually took a new name.
     */
    private fun onNumbersCleared(numbers: Set<String>) {
        Logger2.info(TAG, "[clearDisplaySearchName]")
        if (viewModel.updateCallLogsByNumbers(numbers)) {
            scheduleRefresh(CLEAR_DELAY_MS)
        }
    }

    /**
     * Opens the long-press menu for one row, replacing any earlier one. It needs a non-negative
     * position and a call log. The row id is remembered so focus can return there, and deleted
     * rows get no header.
     */
    private fun showContextMenu(dialogBean: ItemDetailsState) {
        dismissContextMenu()
        val callLog = dialogBean.item
        if (dialogBean.position >= 0 && callLog != null) {
            val menuAdapter = MenuAdapter<CallMenuItem>(context, callLog.getCallId())
            menuAdapter.addAll(dialogBean.menuItems)
            pendingFocusItemId = callLog.getId()
            // The header shows the display name with each tip on its own line.
            val headerView = PBXLiveTranscriptMenuHelper.createHeaderView(context, dialogBean.displayName, dialogBean.tipList.joinToString("\n"))
            val dialog = SimpleContextMenuDialog.builder(requireContext())
                .setAdapter(menuAdapter) { _, which ->
                    val item = menuAdapter.getItem(which) as CallMenuItem?
                    if (item != null) {
                        onContextMenuAction(item, dialogBean.position)
                    }
                }
                .setHeaderView(if (callLog.isDeleted()) null else headerView)
                .build()
            dialog.show(parentFragment?.childFragmentManager)
            dialogRef = WeakReference(dialog)
        }
    }

    /**
     * Dials the row's number when calls are available, the number is non-empty, and neither the
     * row nor the global setting disables calling. Even when dialing is disabled, the row is
     * remembered for focus, and a missed call clears the unread count.
     */
    private fun callItem(item: CallHistoryItem) {
        val ctx = context ?: return
        if (!CmmSIPCallManager.getInstance().checkCallAvailable(ctx)) {
            return
        }
        if (!StringUtils2.isEmptyOrNull(item.number)) {
            if (!item.isCallDisabled && !PbxUtils2.isCallDisabled()) {
                phoneTabViewModel.makeCall(0, item.number, item.displayName, item.lineId)
            }
            pendingFocusItemId = item.id
            if (item.isMissedCall) {
                CmmPBXCallHistoryNewManager.getInstance().clearUnreadCount()
            }
        }
    }

    /**
     * Opens the summary cover unless a call is active or the row is missing or deleted.
     */
    private fun showSummaryCover(position: Int, isFromMenu: Boolean): Boolean {
        if (CmmSIPCallManager.getInstance().isInCall()) {
            return false
        }
        val item = adapter.getItemAt(position) ?: return false
        if (item.isDeleted()) {
            return false
        }
        return showCoverView(item, findItemView(position), CoverExpandType.TYPE_SUMMARY)
    }

    /**
     * Runs a context-menu action on the row at the given position. Disabled items are ignored. The
     * contact is resolved by the peer number: actions 6 and 22/23 do nothing without one, while
     * the meeting and chat actions pass a null jid on.
     */
    private fun onContextMenuAction(item: CallMenuItem, position: Int) {
        if (item.isDisabled()) {
            return
        }
        val callLog = viewModel.getCallLogAt(position) ?: return
        val number = callLog.getPeerPhoneNumber()
        val buddy = ZMPhoneSearchHelper.getInstance().getBuddyMetaInfo(number)
        when (item.action) {
            // Deleted rows cannot be called back from the menu.
            0 -> if (!callLog.isDeleted()) {
                callItem(CallHistoryItem(callLog))
            }

            1 -> {
                val id = callLog.getId() ?: return
                confirmDelete(id)
            }

            41 -> showBillingDetails(callLog)
            42 -> copyTranscript(callLog)
            3 -> blockNumber(callLog)
            4 -> unblockNumber(callLog)
            5 -> {
                ToastHelper.show(getString(R.string.zm_sip_copy_number_toast_85339), 0)
                ZmMimeTypeUtils.copyText(context, number)
            }

            6 -> if (buddy != null) {
                AddrBookItemDetailsActivity.show(this, null, buddy, false, 0, null)
            }

            7 -> showTranscriptCover(position, true)
            8 -> showEditContactMenu(number)
            9 -> showAddContactMenu(number)
            10 -> MMAddBuddySearchFragment.showInGooglePlay(this)
            11 -> sendSms(number, buddy)
            14 -> markAsSafe(callLog)
            15 -> confirmRecover(callLog)
            16 -> confirmDeletePermanent(callLog)
            17 -> {
                PbxUtils2.startMeeting(activity, buddy?.jid, 1)
                val service = ServiceBridge.getInstance().getService(IMainService::class.java)
                service?.setJoinMeetingScenarioLocation(23)
            }

            18 -> {
                PbxUtils2.startMeeting(activity, buddy?.jid, 0)
                val service = ServiceBridge.getInstance().getService(IMainService::class.java)
                service?.setJoinMeetingScenarioLocation(24)
            }

            19 -> ServiceLocator.getService(IIMJumpService::class.java)?.jumpToOneToOneChat(this, buddy?.jid)
            21 -> {
                PbxUtils2.inviteToMeeting(context, buddy?.jid)
                val service = ServiceBridge.getInstance().getService(IMainService::class.java)
                service?.setJoinMeetingScenarioLocation(3)
            }

            // Both codes toggle, because toggleStar reads the current star state and flips it.
            22, 23 -> {
                if (buddy == null) {
                    return
                }
                toggleStar(buddy)
            }

            24 -> shareCallForward(callLog)
            29 -> showVipGroupMenu(buddy, true)
            30 -> showVipGroupMenu(buddy, false)
            31 -> requestContactsPermission(number)
            32 -> viewTranscript(callLog)
            33 -> showSummaryCover(position, true)
            34 -> playMediaFile(callLog)
            else -> {}
        }
    }

    /**
     * Reselecting either phone tab tag scrolls the list to the top, but only while this list is
     * visible.
     */
    @Subscribe
    fun onTabEvent(event: TabEvent) {
        if (isUserVisible && ("Phone" == event.getTabTag() || "TabletTabPhone" == event.getTabTag())) {
            recyclerView?.smoothScrollToPosition(0)
        }
    }

    /**
     * Blocking is routed through the parent's view model with tab index 0 rather than being done
     * here.
     */
    private fun blockNumber(item: CallLogBean) {
        phoneTabViewModel.requestBlockNumber(
            0,
            BlockNumberBean(item.getPeerPhoneNumber(), item.getFallbackName(), 3)
        )
    }

    /**
     * Opens SMS when policy allows it. Without a contact, the number is used directly. With one,
     * its external cloud numbers and contact numbers are gathered. None means no action, one opens
     * SMS to it, and several open a label sheet to choose from. Example: one cloud number plus one
     * contact number gives 2, so the sheet appears.
     */
    private fun sendSms(phoneNumber: String?, peerItem: ZmBuddyMetaInfo?) {
        if (!SmsPolicyUtils.isSmsEnabled()) {
            return
        }
        val activity = this.activity
        if (activity is ZMActivity) {
            if (peerItem == null) {
                PBXSMSActivity.showAsToNumbers(activity, arrayListOf(phoneNumber))
                return
            }

            val phoneNumbers = ArrayList<String>()
            val externalCloudNumbers = peerItem.buddyExtendInfo?.externalCloudNumbers
            if (!externalCloudNumbers.isNullOrEmpty()) {
                phoneNumbers.addAll(externalCloudNumbers)
            }
            val phoneNumberList = peerItem.contact?.phoneNumberList
            if (!phoneNumberList.isNullOrEmpty()) {
                phoneNumbers.addAll(phoneNumberList)
            }
            if (phoneNumbers.isEmpty()) {
                return
            }

            if (phoneNumbers.size == 1) {
                PBXSMSActivity.showAsToNumbers(activity, phoneNumbers)
            } else {
                val service = ServiceBridge.getInstance().getService(IMainService::class.java)
                service?.showPhoneLabelActionSheetFragment(childFragmentManager, peerItem, true)
            }
        }
    }

    /**
     * Flips the current star state of the buddy's session. Extra parameters are passed only for
     * AAD contacts.
     */
    private fun toggleStar(peerItem: ZmBuddyMetaInfo) {
        val zoomMessenger = MessengerModule.getInstance().zoomMessenger
        if (zoomMessenger != null) {
            val args = if (peerItem.isAADContact) peerItem.buddyExtendInfo?.addAADContactToDBParams else null
            zoomMessenger.starSessionSetStarV2(peerItem.jid, !zoomMessenger.isStarSession(peerItem.jid), args)
        }
    }

    /**
     * Sends the add or remove request for the group the user picked from showVipGroupMenu. Nothing
     * is sent without a messenger or a buddy.
     */
    private fun onVipGroupMenuItem(
        buddy: ZmBuddyMetaInfo?,
        add: Boolean,
        groups: List<ZoomBuddyGroup>,
        view: View?,
        which: Int,
    ) {
        val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return
        if (buddy == null) {
            return
        }
        // When adding a buddy that has a contact, the item carries its labelled phones and type
        // 34. Otherwise it is keyed by jid.
        val itemBuilder: IMProtos.VipGroupItem.Builder = if (buddy.contact != null && add) {
            val labelPhones = CmmSIPCallManager.getInstance().getLabelPhones(buddy)
            IMProtos.VipGroupItem.newBuilder().setFirstName(buddy.screenName).putAllLabelPhones(labelPhones)
                .setType(34)
        } else {
            IMProtos.VipGroupItem.newBuilder().setJid(buddy.jid).setFirstName(buddy.screenName)
        }
        val groupBuilder = IMProtos.VipGroup.newBuilder()
            .setGroupId(ArrayList(groups)[which].xmppGroupID)
            .addItems(itemBuilder.build())
        if (add) {
            zoomMessenger.requestVipGroupAddItems(groupBuilder.build())
        } else {
            // Removal takes a list of groups, so the single group is wrapped.
            zoomMessenger.requestVipGroupRemoveItems(
                IMProtos.VipGroupList.newBuilder().addVipGroupList(groupBuilder.build()).build()
            )
        }
    }

    /**
     * Only a selection, not a deselection, opens SMS to the picked number, and only from a
     * ZMActivity host.
     */
    override fun onContactSelectionChanged(messageContact: PBXMessageContact, isSelected: Boolean) {
        val host = this.activity
        if (isSelected && host is ZMActivity) {
            PBXSMSActivity.showAsToNumbers(host, arrayListOf(messageContact.phoneNumber))
        }
    }

    /**
     * Refreshes the first visible row whose id matches the event's call id; rows off screen are
     * left for later rebinding.
     */
    private fun onCallSummaryUpdated(event: CallSummaryEvent) {
        for (position in firstVisiblePosition..lastVisiblePosition) {
            val item = viewModel.getCallLogAt(position)
            if (item != null && item.getId() == event.callId) {
                viewModel.refreshCallItem(item.getId())
                return
            }
        }
    }

    /**
     * A tap is ignored during a call. On a call-log row, a visible summary icon tries the summary
     * cover first and visible voicemail topics try the transcript cover next; if no cover opens,
     * or for other row types, the number is dialed.
     */
    override fun onItemAction(v: View, position: Int, item: CallLogBean) {
        Logger2.info(TAG, "[onItemClick], position= %d", position)
        if (CmmSIPCallManager.getInstance().isInCall()) {
            return
        }
        val holder = recyclerView?.findViewHolderForAdapterPosition(position)
        if (holder is CallLogItemDelegate.Holder) {
            if (holder.binding.ivViewSummary.visibility == View.VISIBLE && showSummaryCover(position, false)) {
                return
            }
            if (holder.binding.tvVoicemailTopics.visibility == View.VISIBLE && showTranscriptCover(position, false)) {
                return
            }
            callItem(CallHistoryItem(item))
        } else {
            callItem(CallHistoryItem(item))
        }
    }

    /**
     * Opens the transcript cover for rows that have a transcript and are not deleted. When opened
     * from the menu, a restriction can skip it.
     */
    private fun showTranscriptCover(position: Int, isFromMenu: Boolean): Boolean {
        if (CmmSIPCallManager.getInstance().isInCall()) {
            return false
        }
        val item = adapter.getItemAt(position) ?: return false
        if (item.hasTranscript() && !item.isDeleted()) {
            if (isFromMenu && CmmSIPRestrictionUtils.shouldSkipTranscriptFromMenu()) {
                return false
            }
            return showCoverView(item, findItemView(position), CoverExpandType.TYPE_TRANSCRIPTION)
        }
        return false
    }

    /**
     * Closes a shown filter menu and asks the view model for fresh data. The menu reappears when
     * the filterItems event arrives.
     */
    private fun requestFilterMenu() {
        if (filterMenu?.isShowing() == true) {
            filterMenu?.dismiss()
            filterMenu = null
        }
        viewModel.generateFilterDialogData()
    }

    private fun openEditFilter() {
        viewModel.setSelectMode(true)
    }

    private fun onMoreMenuClick() {
        viewModel.generateMoreActionsMenuData()
    }

    private fun openTabKeypad() {
        val parent = parentFragment
        if (parent is PhonePBXTabFragment) {
            parent.showKeypad()
        }
    }

    /**
     * Builds an unselected filter entry of type 3, selects it through the view model, and then
     * enters select mode. The order keeps the trash filter applied before selection begins.
     */
    private fun openTrashFilter() {
        val filterData = CallHistoryFilterData()
        filterData.setType(3)
        filterData.setSelected(false)
        viewModel.selectFilter(FilterItem(filterData).apply { init(context) })
        viewModel.setSelectMode(true)
    }

    /**
     * Runs when the fragment resumes or its configuration changes. While visible and attached, it
     * marks a pending load, reloads the log and redraws the filter header.
     */
    private fun updateUiOnVisible() {
        val visible = isUserVisible
        Logger2.info(TAG, "updateUIOnVisible,%s,isUser:%b", this, visible)
        if (visible && isAdded) {
            loadIfVisible()
            viewModel.refreshCallLog()
            viewModel.refreshFilterLayout()
        }
    }

    /**
     * Returns false when the parent is not the phone tab fragment.
     */
    private val isTabEditing: Boolean
        get() {
            val parent = parentFragment
            return if (parent is PhonePBXTabFragment) parent.isEditing() else false
        }

    /**
     * Confirms a single delete when calls are available. With trash enabled, the message uses the
     * retention days as plural count and value, so 30 days picks the form for 30. Otherwise it
     * warns of permanent deletion.
     */
    private fun confirmDelete(id: String) {
        if (CmmSIPCallManager.getInstance().checkCallAvailable(context)) {
            val retainDays = CmmSIPRestrictionUtils.getTrashRetentionDays().toInt()
            val message = if (ZPhoneFeatures.isCallHistoryTrashEnabled()) {
                resources.getQuantityString(
                    R.plurals.zm_pbx_history_delete_dialog_delete_to_trash_742738,
                    retainDays, retainDays
                )
            } else {
                getString(R.string.zm_pbx_history_delete_dialog_delete_permanently_742738)
            }
            val ctx = context ?: return
            ConfirmAlertDialog.show(
                ctx, null, message, ctx.getString(R.string.zm_btn_delete),
                ctx.getString(R.string.zm_btn_cancel), object : OnPositiveClickListener {
                    override fun onPositiveClick() {
                        viewModel.deleteCallLogWithTrashFlag(id)
                    }
                })
        }
    }

    /**
     * Does nothing while the screen is locked. Otherwise, a refresh is marked pending only when
     * the list is visible and has been shown.
     */
    private fun loadIfVisible() {
        if (DensityUtils.isScreenLocked(requireContext())) {
            return
        }
        if (isUserVisible && isHasShow) {
            viewModel.markPendingRefresh()
        }
    }

    /**
     * Starts listening for buddy changes on the number first, so the view model can react after a
     * contact is added. On Android M and later, both contact permissions are requested with code
     * 12 if either is missing; otherwise the number goes straight to the phone contacts.
     */
    private fun requestContactsPermission(phoneNumber: String?) {
        viewModel.startBuddyListening(phoneNumber.orEmpty())
        if (ZmOsUtils.isAtLeastM() && (checkSelfPermission("android.permission.WRITE_CONTACTS") != 0
                    || checkSelfPermission("android.permission.READ_CONTACTS") != 0)
        ) {
            zm_requestPermissions(
                arrayOf("android.permission.WRITE_CONTACTS", "android.permission.READ_CONTACTS"),
                12
            )
        } else {
            PbxUtils2.addToPhoneContacts(activity, phoneNumber, false)
        }
    }

    private fun clearDisplaySearchNameOnBuddyListUpdated() {
        Logger2.info(TAG, "[clearDisplaySearchNameOnBuddyListUpdated]")
        if (viewModel.isAnyDisplayNameCleared()) {
            scheduleRefresh(UPDATE_DELAY_MS)
        }
    }

    /**
     * Collects the add-contact options allowed for this number as codes 1001, 1000 and 1002, in
     * that order, and hands them to the contact helper. With no messenger, nothing is shown.
     */
    private fun showAddContactMenu(number: String?) {
        val items = ArrayList<Int>()
        val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return
        if (zoomMessenger.personalContactsGetOption() == 1 && zoomMessenger.enableCreatePersonalContacts()
            && !PhoneNumberHelper.isCompanyNumber(number)
        ) {
            items.add(1001)
        }
        val service = ServiceBridge.getInstance().getService(IMainService::class.java)
        if (service != null && service.enableCloudContact()) {
            items.add(1000)
        }
        if (number != null && BuddyManager.getInstance().getContactByNumber(number) == null) {
            items.add(1002)
        }
        ContactUtils.showAddContactActions(context, items, number)
    }

    /**
     * Closes the dialog in dialogRef if it still exists, and forgets it either way.
     */
    private fun dismissContextMenu() {
        dialogRef?.get()?.dismiss()
        dialogRef = null
    }

    private fun showEditContactMenu(number: String?) {
        val items = ArrayList<Int>()
        val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return
        if (zoomMessenger.personalContactsGetOption() == 1 && zoomMessenger.enableCreatePersonalContacts()
            && !PhoneNumberHelper.isCompanyNumber(number)
        ) {
            items.add(1001)
        }
        val service = ServiceBridge.getInstance().getService(IMainService::class.java)
        if (service != null && service.enableCloudContact()) {
            items.add(1000)
        }
        if (number != null && BuddyManager.getInstance().getContactByNumber(number) == null) {
            items.add(1002)
        }
        ContactUtils.showEditContactActions(context, items, number)
    }

    /**
     * Reached from pull-to-refresh, the delayed MSG_REFRESH and the parent's refresh event. It
     * does nothing until the tab has been shown and its parent tab is shown.
     */
    private fun onRefresh() {
        Logger2.info(TAG, "onRefresh")
        if (!isHasShow) {
            return
        }
        viewModel.refreshCallLog()
    }

    /**
     * Finds the first visible row with this summary id, refreshes its summary status and redraws
     * it, returning that row's id. It returns null for an empty id or when no visible row matches.
     */
    private fun updateCallItemSummaryStatus(callSummaryId: String?): String? {
        if (callSummaryId.isNullOrEmpty()) {
            return null
        }
        for (position in firstVisiblePosition..lastVisiblePosition) {
            val item = viewModel.getCallLogAt(position)
            if (item != null && item.getSummaryId() == callSummaryId) {
                item.refreshCallSummaryStatus()
                adapter.notifyItemChanged(position)
                Logger2.info(
                    TAG, "[updateCallItemSummaryStatus] update position: %d, callSummaryStatus: %s",
                    position, item.getCallSummaryStatus()
                )
                return item.getId()
            }
        }
        return null
    }

    /**
     * Confirms clearing every row while selecting, with the same trash-or-permanent message rule
     * as confirmDelete. It needs the fragment attached and an activity.
     */
    private fun confirmClearAll() {
        if (!isAdded) {
            return
        }
        val parentActivity = activity ?: return
        val retainDays = CmmSIPRestrictionUtils.getTrashRetentionDays().toInt()
        val message = if (ZPhoneFeatures.isCallHistoryTrashEnabled()) {
            resources.getQuantityString(
                R.plurals.zm_pbx_history_delete_dialog_delete_to_trash_742738,
                retainDays, retainDays
            )
        } else {
            getString(R.string.zm_pbx_history_delete_dialog_delete_permanently_742738)
        }
        val delete = getString(R.string.zm_btn_delete)
        val cancel = getString(R.string.zm_btn_cancel)
        ConfirmAlertDialog.show(parentActivity, null, message, delete, cancel, object : OnPositiveClickListener {
            override fun onPositiveClick() {
                Logger2.info(TAG, "clearAllInSelectModeEvent")
                viewModel.clearAllInSelectMode()
            }
        })
    }

    /**
     * Same message rule as confirmClearAll, but it deletes only the selected rows.
     */
    private fun confirmDeleteSelected() {
        if (!isAdded) {
            return
        }
        val parentActivity = activity ?: return
        val retainDays = CmmSIPRestrictionUtils.getTrashRetentionDays().toInt()
        val message = if (ZPhoneFeatures.isCallHistoryTrashEnabled()) {
            resources.getQuantityString(
                R.plurals.zm_pbx_history_delete_dialog_delete_to_trash_742738,
                retainDays, retainDays
            )
        } else {
            getString(R.string.zm_pbx_history_delete_dialog_delete_permanently_742738)
        }
        val delete = getString(R.string.zm_btn_delete)
        val cancel = getString(R.string.zm_btn_cancel)
        ConfirmAlertDialog.show(parentActivity, null, message, delete, cancel, object : OnPositiveClickListener {
            override fun onPositiveClick() {
                Logger2.info(TAG, "deleteInSelectModeEvent")
                viewModel.deleteInSelectMode()
            }
        })
    }

    /**
     * The selection count is read once when the dialog opens, so the action taken on confirm
     * matches the message shown. With 0 selected, everything is recovered.
     */
    private fun confirmRecoverSelected() {
        if (!isAdded) {
            return
        }
        val parentActivity = activity ?: return
        val selectedCount = viewModel.selectedCount
        val recoverMessage = if (selectedCount > 0) {
            getString(R.string.zm_pbx_history_delete_dialog_recover_selected_call_history_742738)
        } else {
            getString(R.string.zm_pbx_history_delete_dialog_recover_all_call_history_742738)
        }
        val recover = getString(R.string.zm_pbx_trash_btn_recover_232709)
        val cancel = getString(R.string.zm_btn_cancel)
        ConfirmAlertDialog.show(parentActivity, null, recoverMessage, recover, cancel, object : OnPositiveClickListener {
            override fun onPositiveClick() {
                if (selectedCount > 0) {
                    viewModel.recoverInSelectMode()
                } else {
                    viewModel.recoverAllInSelectMode()
                }
            }
        })
    }

    /**
     * Also uses the count from when the dialog opened: selected rows are deleted, or with none
     * selected every row is cleared.
     */
    private fun confirmDeletePermanentSelected() {
        if (!isAdded) {
            return
        }
        val parentActivity = activity ?: return
        val selectedCount = viewModel.selectedCount
        val delete = getString(R.string.zm_btn_delete)
        val deletePermanently = getString(R.string.zm_pbx_history_delete_dialog_delete_permanently_742738)
        val cancel = getString(R.string.zm_btn_cancel)
        ConfirmAlertDialog.show(parentActivity, null, deletePermanently, delete, cancel, object : OnPositiveClickListener {
            override fun onPositiveClick() {
                if (selectedCount > 0) {
                    viewModel.deleteInSelectMode()
                } else {
                    viewModel.clearAllInSelectMode()
                }
            }
        })
    }

    /**
     * Looks up the login app once; if the service is missing it stays null and is retried on the
     * next call.
     */
    private fun ensureLoginApp() {
        if (loginApp == null) {
            val signService = ServiceBridge.getInstance().getService(IZmSignService::class.java)
            if (signService != null) {
                loginApp = signService.getLoginApp()
            }
        }
    }

    /**
     * Connects view-model state to views for the current view lifecycle. Event-wrapped values are
     * consumed once, so re-observing after the view is recreated does not reopen a menu or dialog.
     */
    private fun setupObservers() {
        val model = viewModel
        model.itemsLive.observe(viewLifecycleOwner) { list ->
            adapter.setItems(list)
        }

        // Drives the pull-to-refresh spinner from the loading state.
        model.loading.observe(viewLifecycleOwner) { refreshing ->
            refreshLayout?.isRefreshing = refreshing
        }

        model.selectMode.observe(viewLifecycleOwner) { enter ->
            onSelectModeChanged(enter)
        }

        model.actionState.observe(viewLifecycleOwner) { state ->
            keyboardButton?.apply {
                visibility = state.visibility
                isEnabled = state.isAvailable
            }
        }

        model.editVisible.observe(viewLifecycleOwner) { state ->
            moreButton?.apply {
                visibility = state.visibility
                isEnabled = state.isAvailable
            }
        }

        model.filterFooter.observe(viewLifecycleOwner) { state ->
            filterButton?.visibility = state.visibility
        }

        // The filter notifier dot doubles as an accessibility cue: when it is visible, the filter
        // button's description states that filters are applied.
        model.moreMenuVisibility.observe(viewLifecycleOwner) { state ->
            filterNotifierView?.apply {
                visibility = state.visibility
                isEnabled = state.isAvailable
            }
            filterButton?.contentDescription = if (state.visibility != View.VISIBLE) {
                getString(R.string.zm_pbx_call_history_filter_title_108317)
            } else {
                getString(
                    R.string.zm_pbx_accessibility_filters_applied_822834,
                    getString(R.string.zm_pbx_call_history_filter_title_108317)
                )
            }
        }

        model.filterHeader.observe(viewLifecycleOwner) { state ->
            exitModeButton?.apply {
                visibility = state.visibility
                isEnabled = state.isAvailable
            }
        }

        model.selectTitle.observe(viewLifecycleOwner) { state ->
            titleView?.apply {
                visibility = state.visibility
                text = state.text
                // The title is marked as an accessibility heading only while shown, and only on
                // Android P and later, where the property exists.
                if (ZmOsUtils.isAtLeastP()) {
                    isAccessibilityHeading = isShown
                }
            }
        }

        model.menuItems.observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            val items = event.getContentIfNotHandled() ?: return@observe
            showMoreMenu(items)
        }

        model.filterItems.observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            val items = event.getContentIfNotHandled() ?: return@observe
            showFilterMenu(items)
        }

        model.lineFilterItems.observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            val items = event.getContentIfNotHandled() ?: return@observe
            showLineFilterMenu(items)
        }

        model.menuData.observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            val dialogBean = event.getContentIfNotHandled() ?: return@observe
            showContextMenu(dialogBean)
        }

        // The toastEvent value is a delay that is passed to scrollToPendingItem.
        model.toastEvent.observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            val delay = event.getContentIfNotHandled()
            if (delay != null) {
                scrollToPendingItem(delay)
            }
        }

        // Rewrites the remembered line entry's label in the open filter menu.
        model.searchText.observe(viewLifecycleOwner) { name ->
            val item = selectedFilterItem
            if (item != null) {
                item.setText(name)
                filterMenu?.updateItem(item)
            }
        }

        // The view model sends list operations through this callback. onDestroyView sets it back
        // to null so operations never reach a dead adapter.
        model.listener = { operate -> handleHistoryOperate(operate) }
        // The view model also observes the fragment lifecycle.
        lifecycle.addObserver(model)

        val tabModel = phoneTabViewModel
        // Parent commands carry a tab index; any value other than 0 belongs to another tab and is
        // ignored.
        tabModel.getSelectAllEvent().observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            if (event.getContentIfNotHandled() != 0) return@observe
            viewModel.toggleSelectAll()
        }

        tabModel.getDeleteSelectedEvent().observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            if (event.getContentIfNotHandled() != 0) return@observe
            confirmDeleteSelected()
        }

        tabModel.getAddContactEvent().observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            val data = event.getContentIfNotHandled() ?: return@observe
            if (data.getTabIndex() != 0) return@observe
            val phoneNumber = data.getPhoneNumber() ?: return@observe
            requestContactsPermission(phoneNumber)
        }

        tabModel.getClearAllEvent().observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            if (event.getContentIfNotHandled() != 0) return@observe
            confirmClearAll()
        }

        tabModel.getRecoverEvent().observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            if (event.getContentIfNotHandled() != 0) return@observe
            confirmRecoverSelected()
        }

        tabModel.getDeletePermanentlyEvent().observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            if (event.getContentIfNotHandled() != 0) return@observe
            confirmDeletePermanentSelected()
        }

        tabModel.getRefreshEvent().observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            if (event.getContentIfNotHandled() != 0) return@observe
            onRefresh()
        }

        tabModel.getCallSummaryEvent().observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            val summaryEvent = event.getContentIfNotHandled() ?: return@observe
            if (summaryEvent.tabIndex != 0) return@observe
            onCallSummaryUpdated(summaryEvent)
        }

        tabModel.getExitSelectModeEvent().observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) return@observe
            if (event.getContentIfNotHandled() != 0) return@observe
            // Leaving select mode is posted 100 ms later on the handler.
            handler.postDelayed({ exitSelectModeIfNeeded() }, 100L)
        }
    }

    private val isParentTabShown: Boolean
        get() {
            val parent = parentFragment
            return if (parent is PhonePBXTabFragment) parent.isTabShown() else false
        }

    private val isParentUserVisible: Boolean
        get() = parentFragment?.userVisibleHint ?: false

    /**
     * Requires both this fragment's and its parent's visible hint. With no parent it is false.
     */
    private val isUserVisible: Boolean
        get() {
            if (!userVisibleHint) {
                return false
            }
            val parentVisible = isParentUserVisible
            Logger2.info(TAG, "[isUserVisible]parent:%b", parentVisible)
            return parentVisible
        }

    /**
     * Resolves the login app on demand; false when it cannot be obtained.
     */
    private val isWebSignedOn: Boolean
        get() {
            ensureLoginApp()
            return loginApp?.isWebSignedOn ?: false
        }

    /**
     * Leaves select mode only if active. Coming out of the trash view also reloads the initial
     * filter so the normal list returns.
     */
    private fun exitSelectModeIfNeeded() {
        if (viewModel.isSelectMode) {
            viewModel.setSelectMode(false)
            if (viewModel.isTrashView) {
                viewModel.loadInitialFilter()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After the contacts screen with request code 112 returns, contacts are reloaded only if
        // they were marked dirty.
        if (requestCode == 112) {
            val manager = BuddyManager.getInstance()
            if (manager.isContactsDirty()) {
                manager.reloadContacts()
            }
        }
    }

    /**
     * Compares ids because the buttons come from either of two layouts. Each click clears
     * pendingFocusItemId so focus is not pulled back to a row afterwards.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (filterButton != null && id == filterButton!!.id) {
            pendingFocusItemId = null
            requestFilterMenu()
        } else if (keyboardButton != null && id == keyboardButton!!.id) {
            pendingFocusItemId = null
            openTabKeypad()
        } else if (exitModeButton != null && id == exitModeButton!!.id) {
            pendingFocusItemId = null
            exitSelectModeIfNeeded()
        } else if (moreButton != null && id == moreButton!!.id) {
            pendingFocusItemId = null
            onMoreMenuClick()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateUiOnVisible()
    }

    /**
     * Inflates the list and one of two header layouts. Tablets get a keyboard button; phones get
     * bottom padding of 104 dp so the last rows clear the bottom bar. It also restores hasShown
     * and registers every listener that onDestroyView removes.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = ZmFragmentPbxNewHistoryBinding.inflate(inflater, container, false)
        recyclerView = binding.listView
        if (ZmDeviceUtils.isTabletNew()) {
            binding.historyFilterViewStub.layoutResource = R.layout.zm_fragment_pbx_history_filter_layout
            val filterLayoutBinding =
                ZmFragmentPbxHistoryFilterLayoutBinding.bind(binding.historyFilterViewStub.inflate())
            filterButton = filterLayoutBinding.btnFilterHistory
            keyboardButton = filterLayoutBinding.ivKeyboardHistory
            moreButton = filterLayoutBinding.btnMoreHistory
            exitModeButton = filterLayoutBinding.btnExitModeHistory
            titleView = filterLayoutBinding.tvTitleHistory
            filterNotifierView = filterLayoutBinding.ivFilterNotifierHistory
        } else {
            binding.historyFilterViewStub.layoutResource = R.layout.zm_fragment_pbx_history_filter_layout_new_nvg
            val filterLayoutBinding =
                ZmFragmentPbxHistoryFilterLayoutNewNvgBinding.bind(binding.historyFilterViewStub.inflate())
            filterButton = filterLayoutBinding.btnFilterHistoryNewNav
            moreButton = filterLayoutBinding.btnMoreHistoryNewNav
            exitModeButton = filterLayoutBinding.btnExitModeHistoryNewNav
            titleView = filterLayoutBinding.tvTitleHistoryNewNav
            filterNotifierView = filterLayoutBinding.ivFilterNotifierHistoryNewNav

            // Add bottom padding to avoid overlap with bottom navigation/tab bar
            recyclerView?.setPadding(0, 0, 0, DensityUtils.dip2px(104f))
            recyclerView?.clipToPadding = false
        }

        refreshLayout = binding.refreshLayout

        // On restore, a visible fragment counts as shown; otherwise the saved "mHasShow" value is
        // used.
        if (savedInstanceState != null) {
            if (isUserVisible) {
                hasShown = true
            }
            if (!hasShown) {
                hasShown = savedInstanceState.getBoolean("mHasShow")
            }
        }

        // These registrations must stay paired with the removals in onDestroyView. A listener
        // added here but not removed there would keep calling into a destroyed view.
        IDataServiceListenerUI.getInstance().addListener(dataServiceListener)
        PhoneSettingsManager.getInstance().addListener(sipLineMgrListener)
        val mainService = ServiceBridge.getInstance().getService(IMainService::class.java)
        mainService?.addPTUIListener(sinkListener)
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(buddyListener)
        mainService?.addPTUIListener(buddyListener)
        ZMPhoneSearchHelper.getInstance().addClearDisplaySearchNameListener(onClearDisplaySearchNamesListener)
        CmmSIPCallManager.getInstance().addListener(cmmSIPCallListener)
        ISIPAICompanionEventSinkUI.getInstance().addListener(companionEventListener)
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(mZoomMessengerUIListener)
        CmmBlockSessionServiceSinkUI.getInstance().addListener(blockDataListener)
        EventBus.getInstance().register(this)

        return binding.root
    }

    /**
     * Besides removing the listeners, it drops pending handler messages and unhooks the adapter
     * and view-model callbacks, so no delayed refresh or list operation runs after the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getInstance().unregister(this)
        IDataServiceListenerUI.getInstance().removeListener(dataServiceListener)
        PhoneSettingsManager.getInstance().removeListener(sipLineMgrListener)
        val mainService = ServiceBridge.getInstance().getService(IMainService::class.java)
        mainService?.removePTUIListener(sinkListener)
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(buddyListener)
        mainService?.removePTUIListener(buddyListener)
        ZMPhoneSearchHelper.getInstance().removeClearDisplaySearchNameListener(onClearDisplaySearchNamesListener)
        CmmSIPCallManager.getInstance().removeListener(cmmSIPCallListener)
        ISIPAICompanionEventSinkUI.getInstance().removeListener(companionEventListener)
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(mZoomMessengerUIListener)
        CmmBlockSessionServiceSinkUI.getInstance().removeListener(blockDataListener)

        adapter.setOnItemActionListener(null)
        handler.removeCallbacksAndMessages(null)
        viewModel.listener = null
    }

    override fun onHide() {
    }

    /**
     * The context menu is closed before pausing, and the focus target is forgotten so a later
     * resume does not jump to an old row.
     */
    override fun onPause() {
        dismissContextMenu()
        super.onPause()
        Logger2.info(TAG, "onPause")
        pendingFocusItemId = null
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Treated as granted only if the result array is non-empty and every entry is granted; a
        // cancelled request with empty results counts as denied.
        viewModel.onPermissionResult(
            requestCode,
            grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }
        )
    }

    /**
     * Marks the tab as shown before updateUiOnVisible, so isHasShow can be true for the load it
     * triggers.
     */
    override fun onResume() {
        super.onResume()
        Logger2.info(TAG, "onResume")
        hasShown = true
        updateUiOnVisible()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("mHasShow", hasShown)
    }

    /**
     * Only marks the tab as shown; the load happens on the next resume or refresh.
     */
    override fun onShow() {
        Logger2.info(TAG, "[onShow]")
        hasShown = true
    }

    /**
     * Wires the buttons and pull-to-refresh, attaches the list when a context exists, sets up
     * observers, and queues the first refresh 500 ms later through MSG_REFRESH, which onRefresh
     * still gates on isHasShow.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        keyboardButton?.setOnClickListener(this)
        filterButton?.setOnClickListener(this)
        moreButton?.setOnClickListener(this)
        exitModeButton?.setOnClickListener(this)

        refreshLayout?.setOnRefreshListener { onRefresh() }

        val ctx = context
        if (ctx != null) {
            layoutManager = LinearLayoutManager(ctx)
            recyclerView?.adapter = adapter
            recyclerView?.layoutManager = layoutManager
            // With no item animator, rows change in place when the handler applies insert, update
            // and remove notifications.
            recyclerView?.itemAnimator = null
            recyclerView?.addOnScrollListener(viewScrollListener)
            adapter.setOnItemActionListener(this)
        }

        setupObservers()
        handler.sendEmptyMessageDelayed(MSG_REFRESH, 500L)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Logger2.info(TAG, "onViewStateRestored")
    }

    companion object {
        private const val TAG = "PhonePBXHistoryNewFragment"

        /**
         * What the handler switches on; scheduleRefresh relies on MSG_SCROLL_DELAYED to detect a
         * pending check.
         */
        private const val MSG_SCROLL_DELAYED = 1001
        private const val MSG_REFRESH = 1002

        /**
         * Delays in milliseconds for range checks after buddy updates and after display names are
         * cleared.
         */
        private const val UPDATE_DELAY_MS = 500L
        private const val CLEAR_DELAY_MS = 500L
    }
}
