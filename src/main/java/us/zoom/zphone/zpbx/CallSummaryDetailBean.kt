package us.zoom.zphone.zpbx

import com.belrozo.videobox.ptapp.PhoneProtos

/**
 * A call's AI summary as the summary views show it: the quick recap, the next steps, whether and
 * when it was edited, the user's rating, and whom it was shared with.
 */
class CallSummaryDetailBean(proto: PhoneProtos.CallSummaryDetailProto?) {
    val summaryId: String? = proto?.id
    val quickRecap: String? = proto?.quickRecap
    val nextSteps: String? = proto?.nextSteps
    val isEdited: Boolean = proto?.isEdited == true
    val editedTime: Long = proto?.editedTime ?: 0L
    val fullSummary: String? = proto?.summary

    /** The user's rating: true thumbs up (engine 1), false thumbs down (engine 2), null unrated. */
    val rateStatus: Boolean? = when (proto?.rateStatus) {
        1 -> true
        2 -> false
        else -> null
    }
    private val shareHistory: List<PhoneProtos.CallSummaryShareRecipientProto> = proto?.shareHistoryList ?: emptyList()

    /** Whom the summary was shared with, oldest first as the engine lists them; null if nobody. */
    fun getShareHistory(): MutableList<SummaryRecipient>? =
        if (shareHistory.isEmpty()) null else shareHistory.mapTo(mutableListOf()) { SummaryRecipient.fromProto(it) }
}
