package us.zoom.zmsg.tempbean

/**
 * A meeting card message's extras: its feature flags tell which of the meeting's summary (8),
 * recording (4), transcript (2) and attachments (1) there are.
 */
class MeetingCard(private val featureFlags: Int) {
    fun getFeatureFlags(): Int = featureFlags
}
