package us.zoom.zimmsg.repository.model

/** A search of the messages [sessionId] (a sender's jid) sent, older than [requestRecordingTime] (0: from the newest). */
data class MessageRequest(
    val sessionId: String,
    val requestRecordingTime: Long,
)
