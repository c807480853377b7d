package us.zoom.meeting.inperson.data

import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextDirection

/**
 * One row of the transcript: a speaker header (with rename), a time header, or a message's text.
 * Each carries the id, speaker and time (in seconds) of the message it was made from.
 */
sealed class ChatItem {
    var id: String = ""
    var speakerId: Long = 0
    var time: Long = 0
    var isRenamed: Boolean = false

    /** A header with the message's time and its speaker, who can be renamed (position, message id, name). */
    class SpeakerChatItem(val timeText: String, val onRename: (Int, String, String) -> Unit) : ChatItem() {
        /** The speaker's name, as the meeting knows it. */
        var speaker: String = ""
    }

    /** A header with the message's time only. */
    class TimeChatItem(val timeText: String) : ChatItem()

    class ContentChatItem(
        val content: String,
        val timeText: String,
        val textDirection: TextDirection = TextDirection.Ltr,
        val alignment: Alignment.Horizontal = Alignment.Start
    ) : ChatItem()
}
