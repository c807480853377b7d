/*
 * Keeps two queues of meeting tips, top and bottom, fed by tip events from the event bus, and
 * publishes only the first three of each queue through state flows for the UI. Incoming tip data
 * becomes a display item. Any older entry with the same id is dropped, the item is appended to its
 * queue and that queue's flow is refreshed. A refresh starts an auto-hide timer only for items
 * that have just become visible, so queued items wait until they move into the first three.
 * Removal by event, timer or direct call cancels the item's timer and refreshes the affected flow.
 */
package us.zoom.component.businessline.meeting.layout.common.controller

import android.content.Context
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.api.LifecycleManager
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.events.TipEvent
import us.zoom.component.businessline.meeting.layout.common.data.MeetingTipsPosition
import us.zoom.component.businessline.meeting.layout.common.data.TipData
import us.zoom.component.businessline.meeting.layout.common.ui.TipItem
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk

class ZmMeetingTipPageController(
    private val lifecycleMgr: LifecycleManager,
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    private val appCtx: Context,
): ZmAbsComposePageController() {

    private val _topTips = MutableStateFlow<List<TipItem>>(emptyList())
    val topTipsFlow: StateFlow<List<TipItem>> = _topTips
    private val _bottomTips = MutableStateFlow<List<TipItem>>(emptyList())
    val bottomTipsFlow: StateFlow<List<TipItem>> = _bottomTips

    /**
     * Full queues in arrival order; items past the third wait here until an earlier one is
     * removed.
     */
    private val topList = mutableListOf<TipItem>()
    private val bottomList = mutableListOf<TipItem>()
    /**
     * Pending auto-hide timers keyed by item id; an entry is overwritten when that id becomes
     * visible again and dropped when the item is removed or all tips are cleared.
     */
    private val autoHideJobs = mutableMapOf<String, Job>()

    override val context: Context
        get() = appCtx

    private fun showTip(tip: TipData) {
        // A tip that carries no position goes to the bottom queue.
        val position = tip.position ?: MeetingTipsPosition.BOTTOM
        var item = TipItem(
            id = tip.id.toString(),
            title = tip.title,
            position = position,
            subtitle = tip.subtitle,
            icon = tip.icon,
            color = tip.color,
        )
        // Every variant except Banner hides itself after a delay; Banner stays until removed and
        // is marked dismissable instead.
        when (tip) {
            is TipData.Countdown -> {
                item = item.copy(
                    autoHide = true,
                    action = tip.seconds,
                    actionLabel = tip.label,
                )
            }

            is TipData.Link -> {
                item = item.copy(
                    autoHide = true,
                    url = tip.url,
                    linkText = tip.linkText,
                )
            }

            is TipData.Progress -> {
                item = item.copy(
                    autoHide = true,
                    progress = tip.progress,
                    max = tip.max,
                    current = tip.current,
                )
            }

            is TipData.Alert -> {
                item = item.copy(
                    autoHide = true,
                )
            }

            is TipData.Banner -> {
                item = item.copy(
                    autoHide = false,
                    action = tip.action,
                    actionLabel = tip.actionLabel,
                    dismissable = true,
                    progress = tip.extra,
                    max = tip.flag,
                    current = tip.value,
                )
            }
        }

        when (item.position) {
            MeetingTipsPosition.TOP -> {
                // Removing first keeps ids unique across both queues and cancels a running timer,
                // so re-sending an id moves it to the end of its queue with a fresh timer once it
                // is visible.
                removeTip(item.id)
                topList.add(item)
                refreshTips(MeetingTipsPosition.TOP)
            }

            MeetingTipsPosition.BOTTOM -> {
                removeTip(item.id)
                bottomList.add(item)
                refreshTips(MeetingTipsPosition.BOTTOM)
            }
            else -> {
                //IGNORE
            }
        }
    }

    private fun refreshTips(position: MeetingTipsPosition) {
        when (position) {
            MeetingTipsPosition.TOP -> {
                // The previous snapshot is kept so only newly visible items get a timer. With A, B
                // and C shown and D queued, removing A publishes B, C and D and schedules a timer
                // for D alone, since B and C already have one.
                val top = _topTips.value
                _topTips.value = topList.take(3)
                _topTips.value.forEach { tip ->
                    if (tip.autoHide && !top.map { it.id }.contains(tip.id)) {
                        autoHideJobs[tip.id] = scheduleAutoHide(tip)
                    }
                }
            }

            MeetingTipsPosition.BOTTOM -> {
                val bottom = _bottomTips.value
                _bottomTips.value = bottomList.take(3)
                _bottomTips.value.forEach { tip ->
                    if (tip.autoHide && !bottom.map { it.id }.contains(tip.id)) {
                        autoHideJobs[tip.id] = scheduleAutoHide(tip)
                    }
                }
            }
            else -> {
                //IGNORE
            }
        }
    }

    private fun scheduleAutoHide(tip: TipItem): Job {
        return clearedScope.launch {
            // When the item's duration elapses it is removed the same way as a Remove event, which
            // also refreshes the flow and lets a queued item move up.
            delay(tip.duration)
            removeTip(tip.id)
        }
    }

    private fun listenToTipEvents() {
        // Collection runs in the loaded scope, while the timers launched above run in the cleared
        // scope.
        eventBus.collectTipEvents(loadedScope) { e ->
            when (e) {
                is TipEvent.Clear -> {
                    clearTips()
                }

                is TipEvent.Add -> {
                    showTip(e.tip)
                }

                is TipEvent.Remove -> {
                    removeTip(e.id)
                }
            }
        }
    }

    private fun clearTips() {
        topList.clear()
        _topTips.value = topList.take(3)
        bottomList.clear()
        _bottomTips.value = bottomList.take(3)
        // Timers are cancelled too, so none fire later for tips that are already gone.
        autoHideJobs.forEach { it.value.cancel() }
        autoHideJobs.clear()
    }

    override fun onActivate() {
        super.onActivate()
        // Each activation subscribes to tip events through the event bus again.
        listenToTipEvents()
    }

    fun removeTip(tipId: String) {
        // Both queues are searched because the caller passes no position. An id found in neither
        // leaves the flows and timers untouched.
        val removedTop = topList.removeAll { it.id == tipId }
        val removedBottom = bottomList.removeAll { it.id == tipId }
        if (removedTop) {
            refreshTips(MeetingTipsPosition.TOP)
        }
        if (removedBottom) {
            refreshTips(MeetingTipsPosition.BOTTOM)
        }
        if (removedTop || removedBottom) {
            autoHideJobs[tipId]?.cancel()
            autoHideJobs.remove(tipId)
        }
    }

    override fun onClear() {
        super.onClear()
    }

    companion object {
        private const val TAG = "ZmMeetingTipPageController"
    }
}
