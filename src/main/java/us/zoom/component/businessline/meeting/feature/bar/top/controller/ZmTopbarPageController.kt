/*
 * Drives a meeting screen's top bar: it keeps a TopbarUiState in a StateFlow for the UI to render
 * and sends one-off events, such as a back press, through a SharedFlow. The bar is rebuilt from
 * scratch by refreshTopbar when the page activates, and again whenever the conference sink reports
 * the ready command while the page is active. Item clicks and meeting-info requests patch the
 * current state by copying it. Each show or dismiss of an item menu or the meeting-info panel is
 * mirrored to the event bus as a MenuVisibility custom event. Suspending emits and bus events run
 * in loadedScope from the base controller.
 */
package us.zoom.component.businessline.meeting.feature.bar.top.controller

import us.zoom.component.sdk.meetingsdk.MeetingSdkHolder
import android.content.Context
import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import us.zoom.component.businessline.meeting.ZmMeetingUIMode
import us.zoom.component.businessline.meeting.api.MeetingEventBus
import us.zoom.component.businessline.meeting.business.menu.MeetingMenu
import us.zoom.component.businessline.meeting.business.scenemgr.SceneManager
import us.zoom.component.businessline.meeting.events.CustomEvent
import us.zoom.component.businessline.meeting.feature.bar.top.data.ZmMeetingInfoData
import us.zoom.component.businessline.meeting.feature.bar.top.data.ZmTopbarItem
import us.zoom.component.businessline.meeting.feature.bar.top.menu.LayoutModeMenu
import us.zoom.component.businessline.meeting.feature.bar.top.ui.TopbarEvent
import us.zoom.component.businessline.meeting.feature.bar.top.ui.TopbarUiState
import us.zoom.component.businessline.meeting.utils.MeetingInfoUtils
import us.zoom.component.businessline.meeting.utils.MeetingStateHelper
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePageController
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.sdk.meetingsdk.api.MeetingSdk
import us.zoom.component.sdk.meetingsdk.api.meeting.ConfInstInfo
import us.zoom.component.sdk.meetingsdk.api.sink.meeting.MeetingConfEventSink
import us.zoom.component.sdk.meetingsdk.sink.meeting.ZmMeetingUISink
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.ZmMimeTypeUtils
import us.zoom.uicommon.widget.ToastHelper
import us.zoom.videomeetings.R

class ZmTopbarPageController(
    private val sdk: MeetingSdk,
    private val eventBus: MeetingEventBus,
    private val sceneMgr: SceneManager,
    private val appCtx: Context,
) : ZmAbsComposePageController() {

    companion object {
        private const val TAG = "ZmTopbarPageController"

        /**
         * Tags that identify topbar items; replaceItems and the menu helpers find items by
         * matching these strings, so each item in the bar needs a distinct tag.
         */
        private const val BTN_SOUND_OUTPUT = "btn_sound_output"
        private const val BTN_SWITCH_CAMERA = "btn_switch_camera"
        private const val BTN_LAYOUT_MODE = "btn_layout_mode"
        private const val BTN_BACK = "btn_back"
    }

    /**
     * Written only from this controller, and every change replaces the whole value with a new
     * copy, so collectors see each update as a new state.
     */
    private val mutableUiState: MutableStateFlow<TopbarUiState> = MutableStateFlow(
        TopbarUiState()
    )

    val uiState: StateFlow<TopbarUiState> = mutableUiState

    /**
     * Has no replay or extra buffer, so emit suspends until subscribers receive the event, and an
     * event emitted while nothing is collecting is dropped.
     */
    private val mutableEvents = MutableSharedFlow<TopbarEvent>()
    val events: SharedFlow<TopbarEvent> = mutableEvents

    /**
     * Reacts only to command 8 of conference status changes; other commands, and the confInstInfo
     * and ret arguments, are ignored.
     */
    private val confEventSink: MeetingConfEventSink  = object : MeetingConfEventSink {
        override fun OnConfStatusChanged(confInstInfo: ConfInstInfo, cmd: Int, ret: Long) {
            when (cmd) {
                // conference ready
                8 -> {
                    processConfReady()
                }
            }
        }
    }

    /**
     * The application context passed in at construction, used for clipboard copies and toast
     * strings.
     */
    override val context: Context
        get() = appCtx

    override fun onActivate() {
        super.onActivate()
        // The sink is registered before the first refresh, so a conf-ready arriving after onActivate
        // still rebuilds the topbar.
        ZmMeetingUISink.observe(confEventSink)
        refreshTopbar()
    }

    override fun onDeactivate() {
        super.onDeactivate()
        // Paired with the observe in onActivate, so no refresh happens while the page is stopped.
        ZmMeetingUISink.unobserve(confEventSink)
    }

    /**
     * Menus are closed by their tag, so a menu's tag must equal the tag of the item that opened
     * it, as LayoutModeMenu is given BTN_LAYOUT_MODE.
     */
    fun dismissMenu(menu: MeetingMenu) {
        dismissItemMenu(menu.tag)
    }

    private fun dismissItemMenu(tag: String) {
        Logger2.info(TAG, "onDismissTopbarItemMenu called, tag=$tag")
        // Searches both side lists; if no item has this tag, item stays null and updateItem
        // receives null, which changes nothing because no entry matches.
        var item = (uiState.value.leftItems + uiState.value.rightItems).find { tag == it.tag }
        updateItem(tag, item?.copy(menu = null) ?: item)
        setMenuVisible(false)
    }

    /**
     * Attaches the menu to its item in the state so the UI can draw it beside that item, then
     * tells the bus a menu is open.
     */
    private fun showItemMenu(tag: String, menu: MeetingMenu) {
        Logger2.info(TAG, "onShowTopbarItemMenu called, tag=$tag")
        var item = (uiState.value.leftItems + uiState.value.rightItems).find { tag == it.tag }
        updateItem(tag, item?.copy(menu = menu) ?: item)
        setMenuVisible(true)
    }

    private fun setMenuVisible(show: Boolean) {
        // Sent within loadedScope so other meeting features can react whenever a topbar menu or
        // the info panel opens or closes.
        eventBus.emitCustomEventInScope(loadedScope, CustomEvent.MenuVisibility(show))
    }

    /**
     * Applies the replacement to both lists because the caller doesn't say which side holds the
     * tag.
     */
    private fun updateItem(tag: String, newItem: ZmTopbarItem?) {
        val old = uiState.value
        mutableUiState.value = old.copy(
            leftItems = replaceItems(tag, newItem, old.leftItems),
            rightItems = replaceItems(tag, newItem, old.rightItems)
        )
    }

    /**
     * Swaps the item whose tag matches for newItem and keeps the order; a null newItem removes it
     * because mapNotNull skips nulls. Example: tags [a, b] with tag b and null give [a].
     */
    private fun replaceItems(
        tag: String,
        newItem: ZmTopbarItem?,
        list: List<ZmTopbarItem>
    ) =
        list.mapNotNull {
            if (tag == it.tag) {
                newItem
            } else {
                it
            }
        }

    /**
     * Returns null when MeetingComponent.isBackBlocked is set, so refreshTopbar leaves the left
     * side empty and the bar offers no back button.
     */
    private fun createBackItem(): ZmTopbarItem? {
        if (MeetingComponent.isBackBlocked) {
            Logger2.info(TAG, "getBackItem return null, can't close UI by pressing back")
            return null
        }

        return ZmTopbarItem(
            tag = BTN_BACK,
            onClick = this::onClickBackBtn,
            iconRes = R.drawable.icon_topbar_back,
            visible = true,
        )
    }

    /**
     * Layout mode is offered only outside the PHONE UI mode; in PHONE mode the right list stays
     * empty.
     */
    private fun createLayoutModeItem(): ZmTopbarItem? {
        if (us.zoom.component.businessline.meeting.MeetingComponent.getUIMode() == ZmMeetingUIMode.PHONE) {
            return null
        }

        return ZmTopbarItem(
            tag = BTN_LAYOUT_MODE,
            onClick = this::onClickLayoutModeBtn,
            iconRes = R.drawable.icon_topbar_layout_gallery,
            visible = true,
        )
    }

    @Suppress("UNUSED")
    private fun createSoundOutputItem(): ZmTopbarItem {
        return ZmTopbarItem(
            tag = BTN_SOUND_OUTPUT,
            onClick = this::onClickSoundOuptutBtn,
            iconRes = R.drawable.icon_topbar_sound_speaker,
            visible = true,
        )
    }

    private fun getAppNameResId(): Int {
        return R.string.zm_app_name
    }

    @Suppress("UNUSED")
    private fun createSwitchCameraItem(): ZmTopbarItem {
        return ZmTopbarItem(
            tag = BTN_SWITCH_CAMERA,
            onClick = this::onClickSwitchCameraBtn,
            iconRes = R.drawable.icon_topbar_switch_camera,
            visible = true,
        )
    }

    /**
     * Chooses the encryption badge by querying the sdk on each call: end-to-end wins over
     * encryptionType, and private mode selects a variant for end-to-end and for type 2. Example:
     * not end-to-end, type 2 and private mode give icon_topbar_encryption_private_mode; any type
     * other than 1 or 2 without end-to-end gives null.
     */
    private fun encryptionIconRes(): Int? {
        val service = sdk.getConfInstController().getConfContextNative()
        val confInst = sdk.getConfInstController().getCurConfInst()
        val encryptionType = service.getEncryptionType(confInst)
        val isE2EEncrypted = service.isE2eEncrypted(confInst)
        val isPrivateMode = service.isPrivateMode(confInst)

        return when {
            isE2EEncrypted -> {
                if (isPrivateMode) R.drawable.icon_topbar_e2e_private else R.drawable.icon_topbar_encryption_e2e
            }

            encryptionType == 1 -> {
                R.drawable.icon_topbar_encryption_ecb
            }

            encryptionType == 2 -> {
                if (isPrivateMode) R.drawable.icon_topbar_encryption_private_mode else R.drawable.icon_topbar_encryption_gcm
            }

            else -> {
                null
            }
        }
    }

    /**
     * Launched on loadedScope because emit suspends; whatever collects events decides what back
     * does.
     */
    private fun onClickBackBtn() {
        Logger2.info(TAG, "onClickBack called")
        loadedScope.launch {
            mutableEvents.emit(TopbarEvent.BackClicked())
        }
    }

    /**
     * Copies the event URL to the clipboard, then confirms with a toast built from a string
     * resource.
     */
    private fun onClickCopyEventUrl() {
        Logger2.info(TAG, "onClickCopyEventUrl called")
        var url: String = MeetingInfoUtils.eventUrl()

        ZmMimeTypeUtils.copyText(context, url)
        @StringRes val toastResId: Int = R.string.zm_meeting_info_event_page_toast_167537
        var toastText: String = context.getString(toastResId)
        ToastHelper.show(toastText, 1)
    }

    /**
     * Same steps as the event URL handler, but with the invite URL and its own toast string.
     */
    private fun onClickCopyInviteUrl() {
        Logger2.info(TAG, "onClickCopyInviteUrl called")
        var url = MeetingInfoUtils.inviteUrl()
        ZmMimeTypeUtils.copyText(context, url)
        @StringRes val toastResId: Int = R.string.zm_lbl_turn_on_auto_copy_invite_link_topic_155922
        var toastText: String = context.getString(toastResId)
        ToastHelper.show(toastText, 1)
    }

    /**
     * A new LayoutModeMenu is built on each click and handed this controller, the shared scope and
     * BTN_LAYOUT_MODE, the tag that dismissMenu needs to close it.
     */
    private fun onClickLayoutModeBtn() {
        Logger2.info(TAG, "onClickLayoutModeBtn called")

        showItemMenu(
            BTN_LAYOUT_MODE, LayoutModeMenu(
                this, sceneMgr, eventBus, loadedScope, BTN_LAYOUT_MODE
            )
        )
    }

    /**
     * Snapshots the meeting details at the moment of the call; they aren't refreshed while the
     * panel stays open. Passcode, recording info and meeting password become empty strings when
     * their checks fail, one field is always passed empty, and the two copy callbacks are bound to
     * this controller.
     */
    fun onShowMeetingInfo() {
        Logger2.info(TAG, "onShowMeetingInfo called")
        mutableUiState.value = uiState.value.copy(
            meetingInfo = ZmMeetingInfoData(
                MeetingStateHelper.topic(),
                MeetingInfoUtils.meetingId(),
                MeetingInfoUtils.hostName(),
                MeetingInfoUtils.dialInNumber(),
                if (MeetingStateHelper.hasPasscode()) MeetingInfoUtils.passcode() else "",
                if (canShowRecordingInfo()) MeetingInfoUtils.recordingInfo() else "",
                MeetingInfoUtils.eventUrl(),
                if (shouldShowPasscode()) MeetingInfoUtils.meetingPassword() else "",
                MeetingInfoUtils.sipInfo(),
                "",
                MeetingInfoUtils.webinarInfo(),
                this::onClickCopyInviteUrl,
                this::onClickCopyEventUrl
            )
        )

        setMenuVisible(true)
    }

    /**
     * Clearing meetingInfo hides the panel, and the bus is told the menu closed, mirroring
     * onShowMeetingInfo.
     */
    fun onDismissMeetingInfo() {
        Logger2.info(TAG, "onDismissMeetingInfo called")
        mutableUiState.value = uiState.value.copy(meetingInfo = null)
        setMenuVisible(false)
    }

    private fun onClickSoundOuptutBtn() {
        Logger2.info(TAG, "onClickSoundOuptutBtn called")
    }

    private fun onClickSwitchCameraBtn() {
        Logger2.info(TAG, "onClickSwitchCameraBtn called")
    }

    /**
     * Rebuilds the whole bar, so a menu attached by showItemMenu is not carried over, because the
     * items are created afresh.
     */
    private fun processConfReady() {
        Logger2.info(TAG, "processConfReady called")
        refreshTopbar()
    }

    /**
     * Returns false whenever the meeting UI is hidden. Otherwise a user with recording permission
     * is checked with canRecord and one without it with canStartLocalRecording, all read through
     * MeetingSdkHolder rather than the injected sdk.
     */
    private fun canShowRecordingInfo(): Boolean {
        if (MeetingStateHelper.isUiHidden()) {
            return false
        }
        val meetingService = MeetingSdkHolder.getInstance().getConfInstController().getConfContextNative()
        val confInst: ConfInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        val confInstNative = MeetingSdkHolder.getInstance().getConfInstController().getConfInstNative()

        return if (meetingService.hasRecordingPermission(confInst)) {
            confInstNative.canRecord(confInst)
        } else {
            meetingService.canStartLocalRecording(confInst)
        }
    }

    /**
     * True unless the conference context marks the passcode hidden; it gates the meeting password
     * field in onShowMeetingInfo.
     */
    private fun shouldShowPasscode(): Boolean {
        val confInst: ConfInstInfo = MeetingSdkHolder.getInstance().getConfInstController().getCurConfInst()
        return !MeetingSdkHolder.getInstance().getConfInstController().getConfContextNative().isPasscodeHidden(confInst)
    }

    /**
     * Replaces the whole state instead of copying it, so meetingInfo and any other field not
     * passed takes TopbarUiState's default. The left list holds at most the back item, and the
     * right list at most the layout-mode item.
     */
    private fun refreshTopbar() {
        val leftItems = ArrayList<ZmTopbarItem>()
        val backItem = createBackItem()
        if (backItem != null) {
            leftItems.add(backItem)
        }
        val rightItems = ArrayList<ZmTopbarItem>()
        val layoutModeItem = createLayoutModeItem()
        if (layoutModeItem != null) {
            rightItems.add(layoutModeItem)
        }
        mutableUiState.value = TopbarUiState(
            getAppNameResId(),
            encryptionIconRes(),
            leftItems,
            rightItems,
        )
    }
}
