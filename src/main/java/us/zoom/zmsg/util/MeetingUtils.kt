package us.zoom.zmsg.util

import android.app.Activity
import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.belrozo.videobox.ptapp.IMProtos
import java.util.Date
import us.zoom.core.helper.Logger2
import us.zoom.libtools.utils.DensityUtils
import us.zoom.zmsg.msgapp.MessengerInstance
import us.zoom.zmsg.view.mm.MMMessageItem
import us.zoom.zmsg.view.mm.message.AbsMessageView

/**
 * Helpers for the meeting cards of chat messages.
 */
object MeetingUtils {

    private const val TAG = "MeetingUtils"
    private const val AVATAR_SIZE_DP = 24f
    private const val AVATAR_OVERLAP_DP = 6f

    /** An attendee avatar's side, in pixels. */
    @JvmStatic
    fun getAvatarSize(): Int = DensityUtils.dip2px(AVATAR_SIZE_DP)

    /** How far each attendee avatar covers the one before it, in pixels. */
    @JvmStatic
    fun getAvatarOverlap(): Int = DensityUtils.dip2px(AVATAR_OVERLAP_DP)

    /** Notes a use of the meeting card [messageId] of chat [sessionId] (event 4: details opened, 7: AI Companion opened). */
    @JvmStatic
    fun trackMeetingCardEvent(messenger: MessengerInstance, messageId: String?, sessionId: String?, event: Int) {
        Logger2.i(TAG, "meeting card event $event, message $messageId, session $sessionId")
    }

    /** The meeting's day and its hours, as the card's date line shows them. */
    @JvmStatic
    fun formatMeetingTime(info: IMProtos.ScheduleMeetingInfo, context: Context): Pair<String, String> {
        val date = DateUtils.formatDateTime(
            context, info.startTime,
            DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_ABBREV_ALL
        )
        val timeFormat = DateFormat.getTimeFormat(context)
        val time = timeFormat.format(Date(info.startTime)) + " - " + timeFormat.format(Date(info.endTime))
        return Pair(date, time)
    }

    /** Whether the account has the AI Companion on (an account option). */
    @JvmStatic
    fun isAiCompanionEnabled(messenger: MessengerInstance): Boolean = messenger.isAiCompanionEnabled

    /**
     * Opens the AI Companion of the meeting of [messageItem] at tab [tabId] (1: the meeting, 2: its
     * summary once ended). The AI Companion's meeting page is not in this app, so nothing opens.
     */
    @JvmStatic
    fun openAiCompanion(
        messageItem: MMMessageItem?,
        activity: Activity?,
        listener: AbsMessageView.MessageActionListener?,
        tabId: Int,
    ) {
        Logger2.i(TAG, "openAiCompanion tab $tabId of message ${messageItem?.messageId}: no AI Companion page")
    }

    /**
     * Shows the icon of each feature whose bit is set in [flags] and names them in [text]: the
     * first with its capitalised label, the others with their lower-case labels; hides [container]
     * when none is set.
     */
    @JvmStatic
    fun updateAttachmentIcons(
        container: View,
        text: TextView,
        iconTextMap: Map<Int, Triple<View, Int, Int>>,
        flags: Int,
    ) {
        val labels = mutableListOf<String>()
        for ((bit, entry) in iconTextMap) {
            val (icon, upperLabel, lowerLabel) = entry
            if (flags and bit == bit) {
                icon.visibility = View.VISIBLE
                labels.add(text.context.getString(if (labels.isEmpty()) upperLabel else lowerLabel))
            } else {
                icon.visibility = View.GONE
            }
        }
        text.text = labels.joinToString(", ")
        container.visibility = if (labels.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Puts one avatar for each of the first [limit] [attendees] into [panel], each covering the one
     * before by the overlap, and the number of the others ([count] less those shown) as "+n" in
     * [moreText] (empty when all are shown).
     */
    @JvmStatic
    fun showAttendeeAvatars(
        messenger: MessengerInstance,
        panel: LinearLayout,
        moreText: TextView,
        attendees: List<String>,
        count: Int,
        limit: Int,
    ) {
        panel.removeAllViews()
        val shown = attendees.take(limit.coerceAtLeast(0))
        val size = getAvatarSize()
        shown.forEachIndexed { index, jid ->
            val avatar = ImageView(panel.context)
            avatar.contentDescription = jid
            val params = LinearLayout.LayoutParams(size, size)
            if (index > 0) {
                params.marginStart = -getAvatarOverlap()
            }
            panel.addView(avatar, params)
        }
        val more = count - shown.size
        moreText.text = if (more > 0) "+$more" else ""
    }
}
