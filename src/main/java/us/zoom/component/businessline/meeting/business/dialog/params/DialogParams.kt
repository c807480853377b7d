package us.zoom.component.businessline.meeting.business.dialog.params

/** The name the change-name event gives these parameters. */
typealias DialogParam = DialogParams

/**
 * The parameters of the change-name and start-video-failed dialogs: the user whose name is changed
 * and the name shown first, or the error code of the failed start.
 */
class DialogParams(
    val userId: Long = 0L,
    val screenName: String = "",
    private val errorCode: Int = 0,
) {
    fun errorCode(): Int = errorCode
}
