/*
 * Drives the self-status banner through LiveData: whether the banner shows, the user's personal
 * note text, a combined status message and a menu of banner actions. attach registers four hooks:
 * the EventBus, notification-setting, messenger-UI and presence listeners. detach removes the same
 * four, so the two calls must be paired. Most events funnel into refreshPersonalNoteAlert, which
 * checks the hide-banner setting and the current user and then formats the note with
 * buildSignatureText. Out-of-office changes take a separate path, updateFromOooStatus then
 * applyStatusNote, which composes and saves a new signature through the status-note repository.
 * handleAction carries out the menu choices that loadMenuItems publishes.
 */
package us.zoom.zimmsg.teamchat.viewmodel

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.common.eventbus.Subscribe
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.PTAppProtos
import us.zoom.core.helper.AppContextHelper
import us.zoom.core.helper.Logger2
import us.zoom.libtools.eventbus.EventBus
import us.zoom.libtools.utils.StringUtils2
import us.zoom.uicommon.model.ChatAppInfo
import us.zoom.uicommon.utils.TimeUtils
import us.zoom.videomeetings.R
import us.zoom.zimmsg.module.MessengerModule
import us.zoom.zimmsg.navigation.ChatNavigationProvider
import us.zoom.zmsg.BuddyAvatarHelper
import us.zoom.zmsg.dataflow.ChatAlert
import us.zoom.zmsg.dataflow.IZMViewModel
import us.zoom.zmsg.eventbus.ZmMsgEvent
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.ptapp.NotificationSettingUI
import us.zoom.zmsg.ptapp.SimpleZoomMessengerUIListener
import us.zoom.zmsg.ptapp.callback.SimpleZoomPresenceUIListener
import us.zoom.zmsg.ptapp.callback.ZoomPresenceUICallback
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy
import us.zoom.zmsg.repository.statusNote.StatusNoteRepository
import us.zoom.zmsg.repository.statusNote.dto.StatusNoteDtoParams
import us.zoom.zmsg.repository.statusNote.repoFactory.StatusNoteRepoFactory
import us.zoom.zmsg.viewmodel.bo.OooStatus
import us.zoom.zmsg.viewmodel.bo.StatusNote
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.math.abs

/**
 * Every LiveData update uses postValue, so its public methods may be called off the main thread,
 * and observers see only the latest posted value.
 */
class IMStatusNoteViewModel : ViewModel(), IZMViewModel {

    companion object {
        private const val TAG = "IMStatusNoteViewModel"

        // UI action type definition
        private const val ACTION_HIDE_BANNER = 0
        /**
         * The values 0, 1 and 2 are both the ids given to ChatAppInfo in loadMenuItems and the
         * cases matched in handleAction, so both places must change together.
         */
        private const val ACTION_EDIT_STATUS = 1
        private const val ACTION_CLEAR_STATUS = 2
    }

    /**
     * The repository is built lazily, on the first out-of-office update that reaches
     * applyStatusNote.
     */
    private val statusNoteService: StatusNoteRepository by lazy {
        StatusNoteRepoFactory.create(
            MessengerModule.getInstance()
        )
    }

    /**
     * Starts as false, so the banner stays hidden until the first refresh decides otherwise.
     */
    private val _alertVisible = MutableLiveData(false)
    val alertVisible: LiveData<Boolean> = _alertVisible
    private val _personalNote = MutableLiveData<CharSequence?>()
    val personalNote: LiveData<CharSequence?> = _personalNote
    private val _statusMessage = MutableLiveData<CharSequence?>()
    val statusMessage: LiveData<CharSequence?> = _statusMessage
    /**
     * Has no public getter; it reaches the UI only through combinedPersonalNote.
     */
    private val _signatureText = MutableLiveData<CharSequence?>()
    private val _menuItems = MutableLiveData<List<ChatAppInfo>>()
    val menuItems: LiveData<List<ChatAppInfo>> = _menuItems
    private val _actionEvent = MutableLiveData<Unit>()
    val actionEvent: LiveData<Unit> = _actionEvent

    /**
     * Whichever source posted last wins, so a refresh replaces the multi-line text from
     * updateSignatureForLines with the single-line form, and the reverse.
     */
    val combinedPersonalNote = MediatorLiveData<CharSequence?>().apply {
        addSource(personalNote) {
            value = it
        }
        addSource(_signatureText) {
            value = it
        }
    }

    private val messengerUIListener = object : SimpleZoomMessengerUIListener() {
        // The result code is ignored; any signature-set reply re-evaluates the banner.
        override fun Indicate_SignatureSet(reqId: String, result: Int) {
            refreshPersonalNoteAlert()
        }

        override fun Indicate_VCardInfoReady(jid: String) {
            // VCard updates for other users are filtered out by comparing the jid with the current
            // user.
            if (MessengerModule.getInstance().isMyself(jid)) {
                refreshPersonalNoteAlert()
            }
        }
    }

    private val notificationSettingListener =
        object : NotificationSettingUI.SimpleNotificationSettingUIListener() {
            override fun OnHideUserSignatureBannerUpdated() {
                refreshPersonalNoteAlert()
            }
        }

    private val presenceUICallbackListener: ZoomPresenceUICallback.IZoomPresenceUIListener =
        object : SimpleZoomPresenceUIListener() {
            // Only calendar out-of-office changes are handled here; they go through
            // applyStatusNote rather than refreshing the banner.
            override fun on_OOOTimeChanged(oooCalStatus: PTAppProtos.OOOCalendarStatus) {
                updateFromOooStatus(oooCalStatus)
            }
        }

    override val reactions: SharedFlow<ChatAlert> = MutableSharedFlow()

    override fun attach(inst: MessengerInstance) {
        // Registering with EventBus is what lets onEvent receive events; without detach, the bus
        // and listener managers keep referencing this view model.
        EventBus.getDefault().register(this)
        NotificationSettingUI.getInstance()
            .addListener(notificationSettingListener)
        MessengerModule.getInstance().messengerUIListenerMgr
            .addListener(messengerUIListener)
        ZoomPresenceUICallback.getInstance()
            .addListener(presenceUICallbackListener)
    }

    override fun detach(inst: MessengerInstance) {
        EventBus.getDefault().unregister(this)
        NotificationSettingUI.getInstance()
            .removeListener(notificationSettingListener)
        MessengerModule.getInstance().messengerUIListenerMgr
            .removeListener(messengerUIListener)
        ZoomPresenceUICallback.getInstance()
            .removeListener(presenceUICallbackListener)
    }

    /**
     * Only a layout that actually wraps (more than one line) switches to the multi-line form. A
     * user without signature data gets an empty string posted.
     */
    fun updateSignatureForLines(lineCount: Int) {
        if (lineCount <= 1) {
            return
        }

        val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return
        val myself = zoomMessenger.myself
        myself?.let {
            _signatureText.postValue(
                buildSignatureText(ZoomBuddy.getSignatureData(it), true)
                    ?: ""
            )
        }
    }

    /**
     * Any ZmMsgEvent triggers a refresh; the event's contents are not examined.
     */
    @Subscribe
    fun onEvent(event: ZmMsgEvent) {
        refreshPersonalNoteAlert()
    }

    /**
     * Returns null only when sigData is null; otherwise it returns the content, optionally
     * followed by a coloured end-time suffix.
     */
    private fun buildSignatureText(
        sigData: IMProtos.SignatureData?,
        isMultiLine: Boolean
    ): SpannableStringBuilder? {
        if (sigData == null) {
            return null
        }
        val begin = sigData.begin
        val end = sigData.end
        val beginTime = sigData.begin
        val endTime = sigData.end
        val currentTimeMillis = System.currentTimeMillis()
        val todayEnd = TimeUtils.getTodayEnd()
        // This 5000 ms tolerance makes an end time just before the day or week boundary count as
        // that boundary. With todayEnd T, an endTime of T-3000 gives the "today" label, while
        // T-6000 falls through to the later cases.
        val limit = 5000L
        val todayEndLowerBound = todayEnd - limit
        val weekEnd = TimeUtils.getWeekEnd()
        val weekEndLowerBound = weekEnd - limit

        val endInfo = when {
            // An end time of zero means no expiry, so nothing is appended. The today range is
            // tested before the week range, so it wins when the two overlap.
            endTime == 0L -> {
                ""
            }

            endTime in todayEndLowerBound..todayEnd -> {
                AppContextHelper.getContext().getString(
                    R.string.zm_my_status_clear_after_today_468926
                )
            }

            endTime in weekEndLowerBound..weekEnd -> {
                AppContextHelper.getContext().getString(
                    R.string.zm_my_status_clear_after_this_week_468926
                )
            }

            else -> {
                // A note that has not started yet shows its full from–to span; one already in
                // effect shows only when it clears.
                if (beginTime > currentTimeMillis) {
                    AppContextHelper.getContext().getString(
                        R.string.zm_my_status_from_time_to_time_468926,
                        formatTimestamp(begin), formatTimestamp(end)
                    )
                } else {
                    AppContextHelper.getContext().getString(
                        R.string.zm_my_status_clear_after_time_468926,
                        formatTimestamp(endTime)
                    )
                }
            }
        }

        val content = sigData.content
        val text = SpannableStringBuilder(content)
        // An empty endInfo leaves the text as the bare content, with no separator and no span.
        if (!StringUtils2.isEmpty(endInfo)) {
            // The start is captured before appending, so the colour covers the separator as well
            // as the end-time text.
            val startIndex = text.length
            if (isMultiLine) {
                text.append(String.format("\n%s", endInfo))
            } else {
                text.append(String.format(" | %s", endInfo))
            }

            val span: ForegroundColorSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    AppContextHelper.getContext(),
                    R.color.zm_v2_chat_audio_record_title_text_color
                )
            )
            // SPAN_EXCLUSIVE_INCLUSIVE means text later appended at the end would also take this
            // colour.
            text.setSpan(
                span,
                startIndex, text.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return text
    }

    /**
     * Times today show only the time of day; times exactly one day away in either direction get a
     * relative-day form; anything else gets a full date and time.
     */
    private fun formatTimestamp(time: Long): String {
        return when {
            TimeUtils.isToday(time) -> {
                TimeUtils.formatTimeOfDay(time)
            }

            abs(
                TimeUtils.getDayDiff(
                    System.currentTimeMillis(),
                    time
                )
            ) == 1 -> {
                TimeUtils.formatRelativeDay(AppContextHelper.getContext(), time)
            }

            else -> {
                TimeUtils.formatDateTime(AppContextHelper.getContext(), time)
            }
        }
    }

    /**
     * Unknown action ids are ignored.
     */
    fun handleAction(action: Int) {
        when (action) {
            ACTION_HIDE_BANNER -> {
                val zoomMessenger = MessengerModule.getInstance().zoomMessenger
                // Hiding needs a good connection and a notification-setting manager; otherwise the
                // tap does nothing.
                if (zoomMessenger != null && zoomMessenger.isConnectionGood) {
                    ChatNavigationProvider.getInstance()
                        .notificationSettingMgr
                        ?.let { provider ->
                            provider.setHideUserSignatureBanner(true)
                            refreshPersonalNoteAlert()
                        }
                }
            }

            ACTION_EDIT_STATUS -> {
                // Editing only signals the observer through actionEvent; this class does no
                // navigation itself.
                _actionEvent.postValue(Unit)
            }

            ACTION_CLEAR_STATUS -> {
                val zoomMessenger = MessengerModule.getInstance().zoomMessenger
                if (zoomMessenger != null && zoomMessenger.isConnectionGood) {
                    // Unlike hiding, this path does not refresh the banner directly; it relies on
                    // the registered listeners to call refreshPersonalNoteAlert again.
                    zoomMessenger.setUserSignature("")
                }
            }
        }
    }

    // -------------------------
    // 业务逻辑：更新状态为 OOO
    // -------------------------
    private fun updateFromOooStatus(tOOOCalendarStatus: PTAppProtos.OOOCalendarStatus) {
        // The current signature, or "" if none, is paired with the calendar's out-of-office
        // fields.
        val zoomMessenger = MessengerModule.getInstance().zoomMessenger ?: return
        val myself = zoomMessenger.myself ?: return
        val signature = myself.signature ?: ""
        val statusNote = StatusNote(
            "", signature,
            OooStatus(
                tOOOCalendarStatus.isUpdatePersonalNoteEnabled,
                tOOOCalendarStatus.isOutOfOffice,
                tOOOCalendarStatus.startTime,
                tOOOCalendarStatus.endTime
            )
        )
        applyStatusNote(statusNote)
    }

    private fun applyStatusNote(statusNote: StatusNote) {
        // Only entering out of office is handled; when the status reports not out of office,
        // nothing is changed or saved.
        if (!statusNote.ooo.isOutOfOffice) {
            return
        }
        val service = this.statusNoteService
        // The prefix is reassigned before every query, with two leading spaces, so the repository
        // always builds with the current localized label.
        service.prefix =
            "  " + AppContextHelper.getString(R.string.zm_lbl_presence_status_out_of_office_upper_351919)
        val statusNoteDto = service
            .query(
                StatusNoteDtoParams(
                    statusNote.ooo.isOutOfOffice,
                    statusNote.ooo.isUpdatePersonalNoteEnabled,
                    statusNote.ooo.startTime,
                    statusNote.ooo.endTime,
                    statusNote.content
                )
            )
            .build()
        // A null result from build() means nothing is saved.
        if (statusNoteDto != null) {
            val normalizedNote: String? = service
                .normalize(statusNote.content)?.toString()
            // When note updates are disabled and the repository reports the status as cleared,
            // only the normalized content is saved, with no label, and processing stops.
            if (!statusNote.ooo.isUpdatePersonalNoteEnabled
                && statusNoteDto.isCleared
            ) {
                service.saveSignature(normalizedNote)
                return
            }
            val result = statusNote.copy()
            if (StringUtils2.isEmpty(normalizedNote)) {
                result.text = statusNoteDto.label?.toString()
            } else {
                // Strips two trailing spaces if present, else one. For example "Note  " becomes
                // "Note", while "Note   " becomes "Note " because only two are removed.
                val trimmedNote = when {
                    normalizedNote!!.endsWith("  ") ->
                        normalizedNote.removeSuffix("  ")

                    normalizedNote.endsWith(" ") ->
                        normalizedNote.removeSuffix(" ")

                    else -> normalizedNote
                }
                // The label is joined with two spaces. For example, a note "Busy" with label L
                // becomes "Busy  L"; an empty note becomes just the label.
                result.text = if (statusNoteDto.label == null) {
                    trimmedNote
                } else {
                    "$trimmedNote  ${statusNoteDto.label}"
                }
            }
            result.isCleared = statusNoteDto.isCleared
            // The composed text is saved only when note updates are enabled and the status is not
            // cleared.
            if (result.ooo.isUpdatePersonalNoteEnabled
                && !result.isCleared
            ) {
                service.saveSignature(result.text?.toString())
            }
        }
    }

    fun loadMenuItems() {
        // The list order is the order in which the menu is posted; each id is what handleAction
        // later receives.
        val items = listOf(
            ChatAppInfo(
                ACTION_HIDE_BANNER, AppContextHelper.getString(
                    R.string.zm_my_status_hide_banner_468926
                )
            ),
            ChatAppInfo(
                ACTION_EDIT_STATUS, AppContextHelper.getString(
                    R.string.zm_my_status_edit_status_message_468926
                )
            ),
            ChatAppInfo(
                ACTION_CLEAR_STATUS, AppContextHelper.getString(
                    R.string.zm_my_status_clear_status_message_468926
                )
            )
        )
        _menuItems.postValue(items)
    }

    fun refreshPersonalNoteAlert() {
        Logger2.debug(TAG, "refreshPersonalNoteAlert")
        // A missing settings manager is treated as "hide", so the banner stays off when settings
        // are unavailable.
        val hideUserSignatureBanner: Boolean =
            ChatNavigationProvider.getInstance()
                .notificationSettingMgr?.hideUserSignatureBanner ?: true
        if (hideUserSignatureBanner) {
            _alertVisible.postValue(false)
            return
        }

        val myself = MessengerModule.getInstance().zoomMessenger?.myself
        // A missing current user or disabled IM hides the banner.
        if (myself == null || MessengerModule.getInstance().isIMDisabled()) {
            _alertVisible.postValue(false)
            return
        }

        val canShow =
            BuddyAvatarHelper.canShowPersonalNote(
                MessengerModule.getInstance(),
                myself.jid
            )
        if (canShow) {
            _alertVisible.postValue(true)
            val statusMessage = AppContextHelper.getString(
                R.string.zm_my_status_message_468926
            )
            val note =
                buildSignatureText(ZoomBuddy.getSignatureData(myself), false)
            _personalNote.postValue(
                note ?: ""
            )
            // If either part is missing, the status message is posted as empty rather than
            // half-filled.
            if (statusMessage == null || note == null) {
                _statusMessage.postValue("")
            } else {
                _statusMessage.postValue("$statusMessage\n$note")
            }
        } else {
            // Hiding leaves the previously posted note and status message values in place.
            _alertVisible.postValue(false)
        }
    }
}
