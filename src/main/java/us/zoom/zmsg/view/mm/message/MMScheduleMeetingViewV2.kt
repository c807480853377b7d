/*
 * Renders a chat message card for a scheduled channel meeting and turns taps on it into message
 * actions. bind2 stores the message item, card and section options, copies the status bits and
 * active flag from the item's ScheduleMeetingInfo, then runs updateContent, which resets colors
 * and sets status, texts, visibility and background in that order. updateStatus drives a
 * MeetingTimer whose callbacks write the duration or countdown text, and it fills the attendee
 * list that updateAttendees draws as avatars. A one-time layout listener measures the row width to
 * size the avatar count. Detaching stops the timer, and the next attach redraws the card from the
 * stored state.
 */
package us.zoom.zmsg.view.mm.message

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.belrozo.videobox.ptapp.IMProtos

import us.zoom.core.helper.Logger2 as Logger
import us.zoom.libtools.utils.CollectionUtils
import us.zoom.libtools.utils.StringUtils2
import us.zoom.libtools.utils.ViewUtils
import us.zoom.prism.button.ZMPrismButton
import us.zoom.videomeetings.R
import us.zoom.videomeetings.databinding.ZmMeetingScheduleV2Binding
import us.zoom.zmsg.cmmlib.CmmTime
import us.zoom.zmsg.model.ScheduleMeetingBean
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.tempbean.MeetingCard
import us.zoom.zmsg.tempbean.SectionExtraParams
import us.zoom.zmsg.util.MeetingUtils
import us.zoom.zmsg.view.channelmeeting.MeetingTimer
import us.zoom.zmsg.view.channelmeeting.MeetingTimerCallback
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.MessageItemAction
import us.zoom.zmsg.view.mm.MessageItemPayload

/**
 * Card view that is its own click listener for the action button, member panel, recurring badge
 * and chat button; the card as a whole gets a separate listener in initViews.
 */
class MMScheduleMeetingViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes),
    View.OnClickListener {
    companion object {
        private const val TAG = "MMScheduleMeetingViewV2"

        // Number of attendee avatars that fit in one row; recomputed after the first layout pass.
        private var avatarLimit = 6
    }

    /**
     * Assigned in initViews, which init calls before anything reads it; all view access goes
     * through this binding.
     */
    private lateinit var binding: ZmMeetingScheduleV2Binding
    /**
     * One timer per card; updateStatus stops it before reconfiguring it, and onDetachedFromWindow
     * stops it so it does not keep writing to an off-screen card.
     */
    private val meetingTimer = MeetingTimer()
    // Set when the view leaves the window; a return without a new bind refreshes the card.
    private var detachedSinceBind = false
    /**
     * Keys are single-bit values; each maps to an icon view and two string resources, and the map
     * is passed with the card's feature flags to MeetingUtils.updateAttachmentIcons.
     */
    private val iconTextMap = mutableMapOf<Int, Triple<View, Int, Int>>()
    private var messageId: String? = null
    private var meetingInfo: IMProtos.ScheduleMeetingInfo? = null
    private var meetingCard: MeetingCard? = null
    private var messageActionListener: AbsMessageView.MessageActionListener? = null
    private var attendees: List<String>? = null
    /**
     * Bit set copied from ScheduleMeetingInfo.status in bind2 and tested bit by bit in
     * isRecurring, shouldHideAction, updateStatus, startCountdown and the AI icon's click handler.
     */
    private var meetingStatus = 0
    private var messenger: MessengerInstance? = null
    /**
     * Mirrors ScheduleMeetingInfo.isActive; it picks the background, can show the action button,
     * and adds the countdown or "now" text when the meeting is not ongoing.
     */
    private var isActive = false
    private var messageItem: MMMessageItem? = null

    private var sectionExtraParams: SectionExtraParams? = null

    /**
     * Inflates the layout into this view, wires the click listeners and registers a one-shot
     * layout listener that sizes the avatar row once the card's width is known.
     */
    private fun initViews() {
        binding = ZmMeetingScheduleV2Binding.bind(View.inflate(context, R.layout.zm_meeting_schedule_v2, this))

        binding.recurring.setOnClickListener(this)
        binding.panelMembers.setOnClickListener(this)
        binding.btnAction.setOnClickListener(this)
        binding.btnChat.setOnClickListener(this)

        val padding = resources.getDimensionPixelSize(R.dimen.zm_padding_medium_size)
        setPadding(padding, padding, padding, padding)
        val observer = viewTreeObserver
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so the measurement runs on the first layout pass only, not on
                // every later one.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                val max = width - paddingStart - paddingEnd
                // Measures the overflow counter with its widest expected text to reserve room for
                // it, then clears it again.
                binding.txtMoreCount.text = "99+"
                binding.txtMoreCount.measure(0, 0)
                val avatarMoreWidth = binding.txtMoreCount.measuredWidth
                binding.txtMoreCount.text = ""

                // Space taken by the joined count includes its left margin when the layout params
                // carry margins.
                binding.txtJoinedCount.measure(0, 0)
                val joinedWidth = binding.txtJoinedCount.measuredWidth
                val param = binding.txtJoinedCount.layoutParams
                val joinedSpace = if (param is ViewGroup.MarginLayoutParams) param.leftMargin + joinedWidth else joinedWidth
                val availableWidth = max - avatarMoreWidth - joinedSpace
                // Avatars overlap, so each one after the first only adds (size - overlap).
                val meetingUtils = MeetingUtils
                val avatarVisibleWidth =meetingUtils.getAvatarSize() - meetingUtils.getAvatarOverlap()
                val avatarSpace =  meetingUtils.getAvatarOverlap()
                // Integer division rounds down: for example, 300 px available, avatar size 32 and
                // overlap 8 give (300 - 8) / 24 = 12 avatars. The value lives in the companion, so
                // it applies to every card instance.
                avatarLimit = (availableWidth - avatarSpace) / avatarVisibleWidth
                // Redraws avatars now that the limit is known, since a bind may already have drawn
                // them with the previous limit.
                updateAttendees()
            }
        })

        // A tap elsewhere on the card reports the show-details action; the tracking event is sent
        // only when a messenger is set.
        setOnClickListener {
            messageActionListener?.onMessageAction(
                MessageItemAction.ScheduleMeetingShowMeetingDetailsForScheduleMeeting,
                MessageItemPayload(meetingInfo)
            )
            messenger ?: return@setOnClickListener
            MeetingUtils.trackMeetingCardEvent(
                messenger!!,messageId, messageItem?.sessionId, 4
            )
        }
    }

    /**
     * initViews must run first because the map entries below read views from the binding.
     */
    init {
        initViews()
        iconTextMap.put(
            8,
            Triple(
                binding.summaryImage,
                R.string.zm_im_meeting_card_summary_with_uppercase_823878,
                R.string.zm_im_meeting_card_summary_823878
            )
        )
        iconTextMap.put(
            4,
            Triple(
                binding.recordingImage,
                R.string.zm_im_meeting_card_recording_with_uppercase_823878,
                R.string.zm_im_meeting_card_recording_823878
            )
        )
        iconTextMap.put(
            2,
            Triple(
                binding.transcriptImage,
                R.string.zm_im_meeting_card_transcript_with_uppercase_823878,
                R.string.zm_im_meeting_card_transcript_823878
            )
        )
        iconTextMap.put(
            1,
            Triple(
                binding.attachmentImage,
                R.string.zm_im_meeting_card_attachments_with_uppercase_823878,
                R.string.zm_im_meeting_card_attachments_823878
            )
        )
    }

    /**
     * With the 0x10 bit set, the answer comes from meetingType, otherwise from recurringType; for
     * example, recurringType -1 without the 0x10 bit hides the recurring badge.
     */
    private fun isRecurring(meetingInfo: IMProtos.ScheduleMeetingInfo): Boolean {
        return if (meetingStatus and 0x10 == 0x10) {
            meetingInfo.meetingType.toInt() == 3
        } else {
            meetingInfo.recurringType.toInt() != -1
        }
    }

    /**
     * Hidden when there is no meeting info or the 0x08 bit is set.
     */
    private fun shouldHideAction(): Boolean {
        val info = meetingInfo ?: return true
        // status bit 0x08: meeting cancelled
        if (meetingStatus and 8 == 8) {
            return true
        }
        // Otherwise shown only for recurringType 0 or an active meeting; any other recurringType
        // on an inactive meeting hides the button.
        return !(info.recurringType.toInt() == 0 || isActive)
    }

    /**
     * Binds this view to a message; setScheduleMeetingCallback supplies the listener, and while it
     * is null every action the card raises is dropped.
     */
    fun bind2(
        messageItem: MMMessageItem,
        meetingCard: MeetingCard,
        sectionExtraParams: SectionExtraParams
    ) {
        this.messageItem = messageItem
        // Cleared so that the next attach after this bind does not run a second updateContent.
        detachedSinceBind = false
        messenger = messageItem.getMessengerInst()
        this.sectionExtraParams = sectionExtraParams

        this.meetingCard = meetingCard
        meetingInfo = messageItem.getScheduleMeetingInfo()
        // Reset so attendees from the previous message are not drawn; updateStatus can fill the
        // list again for ongoing or ended meetings.
        attendees = null
        messageId = messageItem.messageId
        // Without meeting info, no content update runs and the card keeps what it showed before.
        meetingInfo ?: return
        meetingStatus = meetingInfo!!.status.toInt()
        isActive = meetingInfo!!.isActive
        updateContent()
    }

    /**
     * Configures and starts the timer for the current status; updateStatus, its only caller, stops
     * the timer before calling it.
     */
    private fun startCountdown() {
        messenger ?: return
        val meetingManager = messenger!!.getScheduleChannelMeetingMgr() ?: return
        val info = meetingInfo ?: return
        // For an ongoing meeting, the attendee list is looked up from the meeting manager with an
        // empty query and the meeting number.
        if (meetingStatus and 1 == 1) {
            attendees = meetingManager.searchMeetingAttendees("", info.number)
        }
        // Callbacks write straight into the binding, which is why onDetachedFromWindow stops the
        // timer.
        meetingTimer.setCallback(object : MeetingTimerCallback {
            override fun onDurationUpdated(time: String) {
                binding.txtDuration.text = time
                binding.txtDuration.contentDescription =
                    binding.txtDuration.resources.getString(R.string.zm_sip_name_duration_90945, time)
            }

            override fun onCountdownUpdated(time: Int) {
                // Zero or negative remaining time shows the "now" string; otherwise a plural
                // string is formatted with the count, such as 5 with quantity 5.
                binding.txtMeetingStatus.text = if (time <= 0) {
                    resources.getString(R.string.zm_schedule_meeting_status_now_404978)
                } else {
                    resources.getQuantityString(R.plurals.zm_schedule_meeting_count_donw_404978, time, time)
                }
            }
        })

        // Ongoing meetings count from startedTime, and upcoming or active ones from startTime; in
        // any other case no start time is set here.
        if (meetingStatus and 1 == 1) {
            meetingTimer.setStartTime(info.startedTime)
        } else if (meetingStatus and 0x10 == 0x10 || isActive) {
            meetingTimer.setStartTime(info.startTime)
        }
        meetingTimer.setMeetingStatus(meetingStatus)
        meetingTimer.setActive(isActive)
        meetingTimer.start()
    }

    /**
     * Joins through the schedule channel meeting manager, then reports start for the host or join
     * for anyone else, each only when joinMeeting returns true.
     */
    private fun onJoinClicked() {
        val meetingManager = if (messenger == null) {
            null
        } else {
            messenger!!.getScheduleChannelMeetingMgr()
        } ?: return
        val info: IMProtos.ScheduleMeetingInfo? = meetingInfo
        if (info == null) {
            return
        }
        // Both branches call joinMeeting with the same arguments; only the reported action
        // differs.
        if (messenger != null  && messenger!!.isMyself(info.hostId)) {
            if (meetingManager.joinMeeting(messageId, info.number, info.password)) {
                messageActionListener?.onMessageAction(MessageItemAction.ScheduleMeetingStartMeeting, MessageItemPayload(info, messageId))
            }
        } else if (meetingManager.joinMeeting(messageId, info.number, info.password)) {
            messageActionListener?.onMessageAction(MessageItemAction.ScheduleMeetingJoinMeeting, MessageItemPayload(info, messageId))
        }
    }

    /**
     * The chat, member and recurring handlers only forward the meeting info, and for chat and
     * members the message id, to the listener.
     */
    private fun onChatClicked() {
        messageActionListener?.onMessageAction(MessageItemAction.ScheduleMeetingChatWithEveryOne, MessageItemPayload(meetingInfo, messageId))
    }

    private fun onMembersClicked() {
        messageActionListener?.onMessageAction(MessageItemAction.ScheduleMeetingShowMemberList, MessageItemPayload(meetingInfo, messageId))
    }

    private fun onRecurringClicked() {
        // The recurring tip is reported only when a ScheduleMeetingBean built from the info gives
        // a non-empty string.
        if (!us.zoom.libtools.utils.StringUtils2.isEmptyOrNull(ScheduleMeetingBean(meetingInfo).toString())) {
            messageActionListener?.onMessageAction(MessageItemAction.ScheduleMeetingShowRecurringTip, MessageItemPayload(meetingInfo))
        }
    }

    /**
     * Colors are reset before updateStatus may apply the cancelled colors. updateStatus runs
     * before updateVisibility because it sets the action button's visibility and the attendee list
     * that updateVisibility reads.
     */
    private fun updateContent() {
        Logger.log(TAG, "mScheduleMeetingInfo _type:" + meetingInfo?.type)
        setAllTextColor(false)
        updateStatus()
        updateTexts()
        updateVisibility()
        updateBackground()
    }

    /**
     * Active meetings use the pre-meeting background; inactive ones drop the bottom border when
     * the section params ask for it.
     */
    private fun updateBackground() {
        val drawableId: Int = if (isActive) {
            R.drawable.zm_msg_preview_bg_for_pre_meeting_card
        } else {
            if (sectionExtraParams?.hideBottomBorder == true){
                R.drawable.zm_meeting_card_deactive_bg_without_bottom_border
            } else {
                R.drawable.zm_meeting_card_deactive_bg
            }
        }
        background = context.getDrawable(drawableId)
    }

    private fun updateTexts() {
        val info = meetingInfo ?: return
        binding.txtHost.text = context.getString(R.string.zm_schedule_meeting_host_786048, info.hostName)
        binding.txtInviteesCount.text = context.resources.getQuantityString(
            R.plurals.zm_schedule_meeting_invitees_count_786048, info.inviteeCount, info.inviteeCount
        )
        binding.txtMeetingTitle.text = info.topic
        // When both times are zero, the recurring text is shown instead of a date range.
        if (info.startTime.toInt() == 0 && info.endTime.toInt() == 0) {
            binding.txtDate.text = context.getString(R.string.zm_schedule_meeting_recurring_397534)
        } else {
            val dateStr = MeetingUtils.formatMeetingTime(info, context)
            binding.txtDate.setDateTime(dateStr.first, dateStr.second)
        }
    }

    /**
     * Returns before changing anything when either the info or the messenger is missing.
     */
    private fun updateVisibility() {
        val info = meetingInfo ?: return
        val messengerInst = messenger ?: return
        val deleted = meetingStatus and 8 == 8
        binding.recurring.visibility = if (isRecurring(info)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.aiImage.visibility = if (MeetingUtils.isAiCompanionEnabled(messengerInst)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The listener is replaced on each update and reads meetingStatus when tapped; the 0x02
        // bit selects tab 2, otherwise tab 1.
        binding.aiImage.setOnClickListener {
            // status bit 0x02: meeting ended
            val meetEnd: Boolean =
                meetingStatus and 2 == 2
            val aiCompanionTabId = if (meetEnd) {
                2
            } else {
                1
            }
            MeetingUtils.openAiCompanion(messageItem, ViewUtils.getActivity(this), messageActionListener, aiCompanionTabId)
            MeetingUtils.trackMeetingCardEvent(messengerInst,messageId, messageItem?.sessionId, 7)
        }

        // Cancelled cards keep these icons visible but disabled.
        binding.aiImage.isEnabled = !deleted
        binding.recurring.isEnabled = !deleted

        binding.btnChat.visibility = if (info.showChatButton) {
            View.VISIBLE
        } else {
            View.GONE
        }


        // Attachment icons are updated only when a meeting card was bound.
        meetingCard?.let {
            val attachmentView = binding.attachmentGroupView
            MeetingUtils.updateAttachmentIcons(attachmentView, binding.attachmentsText, iconTextMap, it.getFeatureFlags())
        }

        // The divider shows when the AI icon or the chat button is visible, and the action row
        // shows when the divider or the action button is.
        binding.actionDivider.visibility = if (binding.aiImage.visibility == View.VISIBLE || binding.btnChat.visibility == View.VISIBLE) {
            View.VISIBLE;
        } else {
            View.GONE
        }
        binding.actionLayout.visibility = if(binding.actionDivider.visibility == View.VISIBLE || binding.btnAction.visibility == View.VISIBLE) {
            View.VISIBLE;
        } else {
            View.GONE
        }

        // Draws avatars from the list that updateStatus has just set.
        updateAttendees()
    }

    /**
     * Hides the status texts, removes the title strike-through and stops the timer, then rebuilds
     * them from meetingStatus.
     */
    private fun updateStatus() {
        messenger ?: return
        val info = meetingInfo ?: return
        binding.txtStatus.visibility = View.GONE
        binding.txtMeetingStatus.visibility = View.GONE
        binding.txtDuration.visibility = View.GONE
        binding.txtMeetingTitle.paintFlags = binding.txtMeetingTitle.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        meetingTimer.stop()

        val btnAction: ZMPrismButton = binding.btnAction
        if (shouldHideAction()) {
            btnAction.visibility = View.GONE
        } else {
            btnAction.visibility = View.VISIBLE
            val meetingManager = messenger!!.getScheduleChannelMeetingMgr()
            if (meetingManager != null) {
                val zoomMessenger = messenger!!.zoomMessenger
                if (zoomMessenger != null) {
                    val zoomBuddy = zoomMessenger.myself
                    if (zoomBuddy != null) {
                        // When the user is already in the meeting, the button is disabled; its
                        // label depends on that and on whether the user is the host.
                        val inMeeting: Boolean =
                            meetingManager.isUserInMeeting(zoomBuddy.jid, info.number)
                        btnAction.setEnabled(!inMeeting)
                        btnAction.text = if (messenger!!.isMyself(info.hostId)) {
                            if (inMeeting) btnAction.context.getString(R.string.zm_lbl_start_a_meeting_403153)
                            else btnAction.context.getString(R.string.zm_btn_start)
                        } else {
                            if (inMeeting) btnAction.context.getString(R.string.zm_lbl_join_a_meeting_403153)
                            else btnAction.context.getString(R.string.zm_lbl_join_a_meeting_21854)
                        }
                    }
                }
            }
        }

        // status bits: 0x01 ongoing, 0x10 upcoming, 0x02 ended, 0x04 changed, 0x08 cancelled
        val ongoing = if (meetingStatus != 0) {
            // Bits are tested in this order and the first match wins: a status of 0x09 takes the
            // ongoing branch, so no cancelled label or strike-through is shown.
            if (meetingStatus and 1 == 1) {
                binding.txtStatus.visibility = View.GONE
                binding.txtMeetingStatus.visibility = View.GONE
                binding.txtDuration.visibility = View.VISIBLE
                startCountdown()
                true
            } else if (meetingStatus and 0x10 == 0x10) {
                binding.txtMeetingStatus.visibility = View.VISIBLE
                // Once the start time has passed, the "now" text shows; otherwise the countdown
                // starts.
                if (CmmTime.now() - info.startTime > 0) {
                    binding.txtMeetingStatus.setText(R.string.zm_schedule_meeting_status_now_404978)
                } else {
                    startCountdown()
                }
                false
            } else if (meetingStatus and 2 == 2) {
                binding.txtStatus.visibility = View.GONE
                binding.txtMeetingStatus.visibility = View.GONE
                // Ended meetings take their attendees from the info itself rather than from the
                // meeting manager.
                attendees = info.attendeeListList
                false
            } else if (meetingStatus and 4 == 4) {
                binding.txtStatus.visibility = View.VISIBLE
                binding.txtStatus.setText(R.string.zm_schedule_meeting_status_changed_311995)
                binding.txtStatus.setTextColor(ContextCompat.getColor(binding.txtStatus.context, R.color.zm_schedule_meeting_changed))
                false
            } else if (meetingStatus and 8 == 8) {
                binding.txtStatus.visibility = View.VISIBLE
                binding.txtStatus.setText(R.string.zm_schedule_meeting_status_cancelled_311995)
                binding.txtStatus.setTextColor(ContextCompat.getColor(binding.txtStatus.context, R.color.text_text_strong_error))
                // Strike-through is added here and removed at the top of each update, so a reused
                // card does not keep it.
                binding.txtMeetingTitle.paintFlags = binding.txtMeetingTitle.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                setAllTextColor(true)
                false
            } else {
                false
            }
        } else {
            false
        }
        // An active meeting that is not ongoing also gets the "now" text or a countdown, whatever
        // its other status bits are.
        if (isActive && !ongoing) {
            binding.txtMeetingStatus.visibility = View.VISIBLE
            if (CmmTime.now() - info.startTime > 0) {
                binding.txtMeetingStatus.setText(R.string.zm_schedule_meeting_status_now_404978)
            } else {
                startCountdown()
            }
        }
    }

    /**
     * Draws up to avatarLimit avatars, with the remainder shown through txtMoreCount, and hides
     * the member panel when the list is null or empty.
     */
    private fun updateAttendees() {
        messenger ?: return
        attendees?.let {
            MeetingUtils.showAttendeeAvatars(
                messenger!!, binding.panelAvatars, binding.txtMoreCount, it, it.size,
                avatarLimit
            )
        }
        binding.panelMembers.visibility =
            if (!CollectionUtils.isEmpty(attendees)) View.VISIBLE else
                View.GONE
    }

    /**
     * Cancelled cards use the disabled color for titles and descriptions; all others use the
     * neutral text colors.
     */
    private fun setAllTextColor(isCanceled: Boolean) {
        val titleTextColor = if (isCanceled) context.getColor(R.color.state_state_disable)
        else context.getColor(R.color.text_text_stronger_neutral)
        val descTextColor = if (isCanceled) context.getColor(R.color.state_state_disable)
        else context.getColor(R.color.text_text_strong_neutral)

        binding.txtMeetingTitle.setTextColor(titleTextColor)
        binding.txtDate.setTextColor(titleTextColor)
        binding.txtHost.setTextColor(titleTextColor)
        binding.txtInviteesCount.setTextColor(titleTextColor)
        binding.attachmentsText.setTextColor(descTextColor)
    }

    /**
     * Dispatches by view identity; only the four views below register this listener.
     */
    override fun onClick(view: View) {
        when (view) {
            binding.btnAction -> {
                onJoinClicked()
            }

            binding.panelMembers -> {
                onMembersClicked()
            }

            binding.recurring -> {
                onRecurringClicked()
            }

            binding.btnChat -> {
                onChatClicked()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Redraws only when a detach happened after the last bind and there is info to show, which
        // restarts the timer that was stopped on detach.
        if (detachedSinceBind && meetingInfo != null) {
            detachedSinceBind = false
            updateContent()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        meetingTimer.stop()
        detachedSinceBind = true
    }

    /**
     * The stored listener receives every action this card raises; passing null turns them all into
     * no-ops.
     */
    fun setScheduleMeetingCallback(scheduleMeetingCallback: AbsMessageView.MessageActionListener?) {
        messageActionListener = scheduleMeetingCallback
    }
}
