package us.zoom.component.businessline.meeting.business.dialog.params

/**
 * What the meeting asks the user for before joining, which the meeting's own dialog event hands
 * to the alert page: the screen name, the passcode, or both (again where the passcode given was
 * wrong), with the name saved before.
 */
class MeetingDialogParam(
    private val screenName: String,
    private val passcodeNeeded: Boolean,
    private val screenNameNeeded: Boolean,
    private val passcodeWrong: Boolean,
) {
    fun getScreenName(): String = screenName

    fun needPasscode(): Boolean = passcodeNeeded

    fun needScreenName(): Boolean = screenNameNeeded

    fun isPasscodeWrong(): Boolean = passcodeWrong
}
