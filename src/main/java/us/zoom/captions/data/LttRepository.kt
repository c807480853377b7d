package us.zoom.captions.data

/**
 * The meeting's live transcription (LTT) state, as the captions page reads it.
 */
interface LttRepository {

    /** Live transcription is on in the meeting. */
    fun isLttEnabled(): Boolean

    /** Live transcription is on but paused. */
    fun isLttSuspended(): Boolean

    /** A live transcription message may be applied to the captions shown now. */
    fun canHandleLttMessage(): Boolean
}
