/*
 * A banner view that shows either one scheduled SMS or a summary of a session's scheduled SMS, and
 * hides itself when there is nothing to show. setSessionAndSchedule picks the path: a non-empty
 * scheduleId goes to showScheduledMessage, otherwise showSessionMessages runs with the session id.
 * Both paths read from CmmSIPMessageManager, format times with SmsPolicyUtils, fill the text and
 * button label, then set visibility. A button tap goes to the Listener, and every visibility
 * change goes to the VisibilityChangedListener. Register listeners before calling
 * setSessionAndSchedule so they see the resulting visibility change.
 */
package us.zoom.zphone.zpbx.ui.sms

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import us.zoom.core.helper.Logger2 as ZMLog
import us.zoom.libtools.utils.StringUtils2
import us.zoom.videomeetings.R
import us.zoom.zphone.zpbx.CmmSIPMessageManager
import us.zoom.zphone.zpbx.ui.sms.util.SmsPolicyUtils

/**
 * Each constructor inflates the same layout into this view and then calls initView, so the child
 * view fields are filled whichever constructor Android uses.
 */
class SmsScheduledMessageBannerView : ConstraintLayout {
    companion object {
        private const val TAG = "SmsScheduledMessageBannerView"
    }

    interface Listener {
        fun onSessionClick(sessionId: String?)
        fun onScheduleClick(scheduleId: String?)
    }

    /**
     * These stay null until initView finds them, so every use goes through a safe call.
     */
    private var contentTextView: TextView? = null
    private var closeImageView: ImageView? = null
    private var viewScheduleButton: Button? = null

    /**
     * These hold the last ids given to setSessionAndSchedule; onViewScheduleClick reads them to
     * choose a callback.
     */
    private var sessionId: String? = null
    private var scheduleId: String? = null

    private var listener: Listener? = null
    private var visibilityListener: VisibilityChangedListener? = null
    private var navigationForEdit = false
    private var draftId: String? = ""
    private var isPending = false

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.sms_scheduled_message_banner_view, this)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.sms_scheduled_message_banner_view, this)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        View.inflate(context, R.layout.sms_scheduled_message_banner_view, this)
        initView()
    }

    private fun initView() {
        contentTextView = findViewById(R.id.content_textview)
        closeImageView = findViewById(R.id.close_imageview)
        viewScheduleButton = findViewById(R.id.btn_view_schedule_msg)
        viewScheduleButton?.setOnClickListener {
            onViewScheduleClick(it)
        }
    }

    /**
     * A null or empty scheduleId routes to onSessionClick with the stored sessionId. For example,
     * after setSessionAndSchedule("s1", null) a tap calls onSessionClick("s1"); after ("s1", "m9")
     * it calls onScheduleClick("m9").
     */
    private fun onViewScheduleClick(view: View) {
        if (StringUtils2.isEmptyOrNull(scheduleId)) {
            listener?.onSessionClick(sessionId)
        } else {
            listener?.onScheduleClick(scheduleId)
        }
    }

    /**
     * The banner hides when the id is empty or the manager returns no scheduled messages; a null
     * result is treated as an empty list.
     */
    private fun showSessionMessages(sessionId: String) {
        if (sessionId.isEmpty()) {
            visibility = GONE
            return
        }
        this.sessionId = sessionId
        val messages = CmmSIPMessageManager.getInstance().getScheduleMessages(sessionId, "", -1)
            ?.messagesList ?: emptyList()

        if (messages.isEmpty()) {
            visibility = GONE
            return
        }
        val ctx = context ?: return

        val msgCount = messages.size

        val session = CmmSIPMessageManager.getInstance().getMessageSessionById(sessionId)
        // Forwarding levels 2 and 3 use the team wording
        val teamSession = session?.forward?.level in listOf(2, 3)

        // Three messages give the "view more" string with the count 3; exactly one message gives a
        // string filled with two formatted times.
        val content = if (msgCount >= 2) {
            if (teamSession) {
                ctx.getString(R.string.zm_sip_sms_team_schedule_msg_view_more_885542, msgCount)
            } else {
                ctx.getString(R.string.zm_sip_sms_schedule_msg_view_more_647297, msgCount)
            }
        } else if (msgCount == 1) {
            val firstMsg = messages[0]
            firstMsg.scheduleTimeString
            val timezone = firstMsg.scheduleTimezone
            val utcTime = firstMsg.scheduleUTCTime

            // contactTime is the scheduled moment shown in the message's own timezone, while
            // userMyselfTime formats the raw UTC time. Both are passed as format arguments to the
            // string.
            val originTimeWithTimezone = SmsPolicyUtils.getOriginTimeWithTimezone(timezone, utcTime)
            val contactTime =
                SmsPolicyUtils.getScheduleMsgFormatDateTime(ctx, originTimeWithTimezone, false, false, true)
            val userMyselfTime = SmsPolicyUtils.getScheduleMsgFormatDateTime(ctx, utcTime, false, true)

            ZMLog.d(TAG, "contactTime: %s, userMyselfTime: %s", contactTime, userMyselfTime)

            if (teamSession) {
                ctx.getString(
                    R.string.zm_sip_sms_team_schedule_msg_view_one_885542,
                    contactTime,
                    userMyselfTime
                )
            } else {
                ctx.getString(
                    R.string.zm_sip_sms_schedule_msg_view_one_647297,
                    contactTime,
                    userMyselfTime
                )
            }
        } else {
            visibility = GONE
            return
        }
        contentTextView?.text = content
        // The same text is set as the content description so screen readers announce the banner
        // text.
        contentTextView?.contentDescription = content
        viewScheduleButton?.text = ctx.getString(
            R.string.zm_sip_sms_schedule_msg_view_scheduled_msg_647297
        )
        visibility = VISIBLE
    }

    /**
     * A non-empty scheduleId takes priority over sessionId. A null sessionId becomes "", which
     * hides the banner.
     */
    fun setSessionAndSchedule(sessionId: String?, scheduleId: String?) {
        this.sessionId = sessionId
        this.scheduleId = scheduleId
        if (scheduleId.isNullOrEmpty()) {
            showSessionMessages(sessionId ?: "")
        } else {
            showScheduledMessage(scheduleId)
        }
    }

    /**
     * The banner hides when the message is not found or has an empty scheduleId. This path always
     * uses the non-team wording, and the button is relabeled for editing the scheduled time.
     */
    private fun showScheduledMessage(scheduleMessageId: String) {
        if (scheduleMessageId.isEmpty()) {
            visibility = GONE
            return
        }
        this.scheduleId = scheduleMessageId
        val sMsg = CmmSIPMessageManager.getInstance().getScheduleMessageById(scheduleMessageId)
        val scheduleId = sMsg?.scheduleId
        if (sMsg == null || scheduleId.isNullOrEmpty()) {
            visibility = GONE
            return
        }

        val originTimeWithTimezone =
            SmsPolicyUtils.getOriginTimeWithTimezone(sMsg.scheduleTimezone, sMsg.scheduleUTCTime)
        val contactTime =
            SmsPolicyUtils.getScheduleMsgFormatDateTime(context, originTimeWithTimezone, false, false, true)
        val userMyselfTime =
            SmsPolicyUtils.getScheduleMsgFormatDateTime(context, sMsg.scheduleUTCTime, false, true)
        ZMLog.d(TAG, "contactTime: %s, userMyselfTime: %s", contactTime, userMyselfTime)

        val content = context.getString(
            R.string.zm_sip_sms_schedule_msg_view_one_647297,
            contactTime,
            userMyselfTime
        )
        contentTextView?.text = content
        viewScheduleButton?.text =
            context.getString(R.string.zm_scheduled_message_menu_edit_scheduled_time_479453)
        visibility = VISIBLE
    }

    private fun setNavigationState(navigationForEdit: Boolean, draftId: String?) {
        this.navigationForEdit = navigationForEdit
        // draftId is kept only in edit navigation; otherwise it is reset to "".
        this.draftId = if (navigationForEdit) draftId else ""
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setOnVisibilityListener(visibilityChangedListner: VisibilityChangedListener) {
        visibilityListener = visibilityChangedListner
    }

    /**
     * super runs first, so the listener sees the state already applied. This also reports the GONE
     * and VISIBLE changes made inside the show methods.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        visibilityListener?.onVisibilityChanged(visibility, this)
    }

    interface VisibilityChangedListener {
        fun onVisibilityChanged(visibility: Int, v: View)
    }
}
