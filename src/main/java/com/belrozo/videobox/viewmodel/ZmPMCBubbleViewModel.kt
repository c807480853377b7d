/*
 * Shows a post-meeting tooltip bubble that points at a group chat when the messenger reports a
 * meeting ended with a message really sent to the group. Preference values limit how often it
 * appears: up to three times under the new logic, otherwise until the pick-up flag has been set.
 * The bubble needs both a BubbleContext and a StickerViewHelper to be set. The messenger listener
 * is active only between attach and detach, and detach also drops both references. If the screen
 * rotates while the bubble is visible, it is dismissed and offered again one second later through
 * the same checks.
 */
package com.belrozo.videobox.viewmodel

import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrozo.videobox.conference.module.OrientationManager
import com.belrozo.videobox.ptapp.ZMsgProtos
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import us.zoom.core.helper.AppContextHelper
import us.zoom.libtools.ZmBaseApplication
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.storage.PreferenceUtil
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ZmDeviceUtils
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zmsg.dataflow.ChatAlert
import us.zoom.zmsg.dataflow.IZMViewModel
import us.zoom.zmsg.eventbus.PMCBubbleEvent
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.util.PMCTooltipTracker
import us.zoom.zmsg.util.getStringRes
import us.zoom.zmsg.view.mm.sticker.PMCStickerView
import us.zoom.zmsg.view.mm.sticker.StickerViewHelper

class ZmPMCBubbleViewModel: ViewModel(), IZMViewModel {

    override val reactions: SharedFlow<ChatAlert> = MutableSharedFlow()

    private var bubbleContext: BubbleContext? = null
    private var stickerViewHelper: StickerViewHelper? = null

    private val messengerUIListener = object : SimpleZoomMessengerUIListener() {
        override fun PMC_NotifyMeetingEnded(pmcMeetingEndedParam: ZMsgProtos.PMCMeetingEndedParam) {
            // Meetings without a real group message never show the bubble.
            if (pmcMeetingEndedParam.isGroupRealSentMsg) {
                showBubbleIfNeeded(pmcMeetingEndedParam.groupId)
            }
        }
    }

    fun getBubbleContext(): BubbleContext? {
        return bubbleContext
    }

    fun setBubbleContext(bubbleContext: BubbleContext?) {
        this.bubbleContext = bubbleContext
    }

    fun getStickerViewHelper(): StickerViewHelper? {
        return stickerViewHelper
    }

    fun setStickerViewHelper(stickerViewHelper: StickerViewHelper?) {
        this.stickerViewHelper = stickerViewHelper
    }

    override fun attach(messengerInst: MessengerInstance) {
        MessengerModule.getInstance().messengerUIListenerMgr.addListener(messengerUIListener)
    }

    override fun detach(messengerInst: MessengerInstance) {
        // Clearing these makes later callbacks, including a pending delayed re-show, return early.
        bubbleContext = null
        stickerViewHelper = null
        MessengerModule.getInstance().messengerUIListenerMgr.removeListener(messengerUIListener)
    }

    fun registerOrientationListener() {
        OrientationManager.getInstance().addListener(orientationListener)
    }

    fun unregisterOrientationListener() {
        OrientationManager.getInstance().removeListener(orientationListener)
    }

    private val orientationListener = object : OrientationManager.OnOrientationChangedListener {

        override fun onOrientationPrepare() {
            // not used
        }

        override fun onOrientationChanged(orientation: Int) {
            // Nothing happens unless a helper is set and its bubble is visible.
            val helper = stickerViewHelper ?: return
            if (helper.isShowing()) {
                helper.dismiss()
                val groupId = helper.getSessionId()
                if (!StringUtils2.isEmptyOrNull(groupId)) {
                    // The coroutine runs in viewModelScope, so the re-show is dropped if the
                    // ViewModel is cleared within the second. It goes back through
                    // showBubbleIfNeeded, so the limits are checked again, and under the new logic
                    // a successful re-show adds one more to the count.
                    viewModelScope.launch {
                        delay(1000L)
                        showBubbleIfNeeded(groupId)
                    }
                }
            }
        }
    }

    private fun showBubbleIfNeeded(groupID: String?) {
        if (groupID == null || groupID.isEmpty()) {
            return
        }

        val isPickUpGot = PreferenceUtil.readBooleanValue("pmc_bubble_pick_up_is_got",
            false)
        val zoomMessenger = MessengerModule.getInstance().zoomMessenger
        // A missing messenger counts as the old logic.
        val isEnableNewLogic =
            (zoomMessenger != null && zoomMessenger?.isEnableCMCPostMeetingTooltipNewLogic() == true)
        val otTipCount = PreferenceUtil.readIntValue("pmc_post_meeting_tooltip_count",
            0)

        // With the new logic and a stored count of 2, the bubble may show and the count becomes 3,
        // after which it is blocked. With the old logic it shows only while the pick-up flag is
        // still false.
        if ((isEnableNewLogic && otTipCount < 3)
            || (!isEnableNewLogic && !isPickUpGot)
        ) {
            val bubbleCtx = bubbleContext ?: return
            // Inside the chat tab no bubble is drawn; an event carrying the group id is posted
            // instead.
            if (bubbleCtx.isInChatTab()) {
                EventBus.getInstance().post(PMCBubbleEvent(groupID))
            } else {
                showBubble(groupID, isEnableNewLogic)
            }
        }
    }

    private fun showBubble(groupID: String, isEnableNewLogic: Boolean) {
        val helper = stickerViewHelper ?: return
        val bubbleCtx = bubbleContext ?: return
        val actionView = bubbleCtx.getActionView()
        val btnGotoChat = actionView.findViewById<Button>(R.id.btnGoToChat)
        val btnGot = actionView.findViewById<Button>(R.id.btnGot)
        val headerText = getStringRes(
            R.string.zm_lbl_pmc_pick_up_title_449879
        )
        val contentText = android.text.Html.fromHtml(
            AppContextHelper.getString(
                R.string.zm_lbl_pmc_pick_up_content_not_in_chat_tab_449879,
                StringUtils2.safeString(
                    MessengerModule.getInstance().getGroupTitle(AppContextHelper.getAppContext(), groupID)
                )
            )
        )
        // The buttons come from the action view and may be absent, so listeners are attached only
        // to those found.
        btnGot?.setOnClickListener { view -> handleGotClick(helper, isEnableNewLogic, view) }
        // Tablets point the bubble left and open the session in the chat tab; phones point it down
        // and call goToChat.
        val direction: PMCStickerView.StickerDirection?
        if (ZmDeviceUtils.isTabletNew(ZmBaseApplication.getInstance())) {
            direction = PMCStickerView.StickerDirection.LEFT
            btnGotoChat?.setOnClickListener {
                view ->
                handleGoToChatTablet(helper, bubbleCtx, groupID, isEnableNewLogic, view)
            }
        } else {
            direction = PMCStickerView.StickerDirection.DOWN
            btnGotoChat?.setOnClickListener {
                view ->
                handleGoToChatPhone(helper, bubbleCtx, groupID, isEnableNewLogic, view)
            }
        }
        val partcipantItemView = bubbleCtx.getAnchorView()
        // Without an anchor, the method returns before the session id is stored or any preference
        // changes.
        if (partcipantItemView == null) {
            return
        }
        helper.setSessionId(groupID)
        helper.show(partcipantItemView, headerText, contentText, actionView , direction, false, false)

        // Preferences and tracking are updated only when the helper reports the bubble as actually
        // showing.
        if (!helper.isShowing()) {
            return
        }
        PMCTooltipTracker.traceTooltipShow(MessengerModule.getInstance())
        // The pick-up flag is set under both logics; the new logic increments the count, while the
        // old one fixes it at 1.
        PreferenceUtil.saveBooleanValue("pmc_bubble_pick_up_is_got", true)
        if (isEnableNewLogic) {
            PreferenceUtil.saveIntValue("pmc_post_meeting_tooltip_count",
                PreferenceUtil.readIntValue("pmc_post_meeting_tooltip_count", 0) + 1)
        } else {
            PreferenceUtil.saveIntValue("pmc_post_meeting_tooltip_count", 1)
        }
    }

    companion object {

        private fun handleGotClick(
            helper: StickerViewHelper,
            newLogic: Boolean,
            v: View
        ) {
            if (helper.isShowing()) {
                helper.dismiss()
            }
            // Under the new logic the count was already raised when the bubble showed, so the
            // click writes nothing; under the old logic it marks the bubble as seen.
            if (!newLogic) {
                PreferenceUtil.saveBooleanValue("pmc_bubble_pick_up_is_got", true)
                PreferenceUtil.saveIntValue("pmc_post_meeting_tooltip_count", 1)
            }
        }

        private fun handleGoToChatPhone(
            helper: StickerViewHelper,
            bubbleCtx: BubbleContext,
            groupID: String,
            newLogic: Boolean,
            v: View
        ) {
            if (helper.isShowing()) {
                helper.dismiss()
            }
            // Only the phone path records a go-to-chat click with the tracker.
            PMCTooltipTracker.traceGoToChatClick(MessengerModule.getInstance())
            bubbleCtx.goToChat(groupID)
            if (!newLogic) {
                PreferenceUtil.saveBooleanValue("pmc_bubble_pick_up_is_got", true)
                PreferenceUtil.saveIntValue("pmc_post_meeting_tooltip_count", 1)
            }
        }

        private fun handleGoToChatTablet(
            helper: StickerViewHelper,
            bubbleCtx: BubbleContext,
            groupID: String,
            newLogic: Boolean,
            v: View
        ) {
            if (helper.isShowing()) {
                helper.dismiss()
            }
            // The chat tab is shown before the session is opened.
            bubbleCtx.showChatTab()
            bubbleCtx.openSession(groupID)
            if (!newLogic) {
                PreferenceUtil.saveBooleanValue("pmc_bubble_pick_up_is_got", true)
                PreferenceUtil.saveIntValue("pmc_post_meeting_tooltip_count", 1)
            }
        }

    }
}
