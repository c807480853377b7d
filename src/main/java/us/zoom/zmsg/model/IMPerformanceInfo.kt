package us.zoom.zmsg.model

/**
 * One record of how long a sent message took to reach its final state: the type, the end time and,
 * when it did not end sent, an error code with the reason (a key and its value).
 */
class IMPerformanceInfo(val startTime: Long) {
    var messageType: String? = null
    var endTime: Long = 0
    var code: String? = null
    var reasonKey: String? = null
    var reasonValue: String? = null
}
