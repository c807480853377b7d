package us.zoom.captions.data

/**
 * The meeting's settings, as the captions page reads them.
 */
interface MeetingRepository {

    /** Captions are allowed in the meeting. */
    fun isCaptionEnabled(): Boolean
}
