package us.zoom.meeting.inperson.ui

/** The request code under which the in-person page asks for the microphone. */
object InPersonPermissionHelper {
    private const val RECORD_AUDIO_REQUEST_CODE = 1001

    fun getRecordAudioRequestCode(): Int = RECORD_AUDIO_REQUEST_CODE
}
