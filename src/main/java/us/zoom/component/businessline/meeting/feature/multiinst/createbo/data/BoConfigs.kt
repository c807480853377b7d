package us.zoom.component.businessline.meeting.feature.multiinst.createbo.data

/**
 * The breakout rooms' settings as the create-BO page shows them: the pre-create choices (who is
 * included, how users are assigned) and the options panel's switches and numbers. Durations are
 * minutes, the close countdown seconds.
 */
data class BoConfigs(
    private val includeAttendee: Boolean = false,
    /** 1 automatic, 2 manual (or chosen by the users when allowChooseRoom). */
    private val assignmentType: Int = 1,
    private val allowChooseRoom: Boolean = false,
    /** 1 automatic, else the attendees choose. */
    private val attendeeAssignmentType: Int = 1,
    val canChooseRoom: Boolean = false,
    val canAttendeeChooseRoom: Boolean = false,
    val isAutoMoveToRoom: Boolean = false,
    val isAutoMoveToMainSession: Boolean = false,
    val canReturnToMainAnyTime: Boolean = true,
    val isRoomCapacityEnabled: Boolean = false,
    val roomCapacityHint: String = "",
    val roomCapacity: Int = 0,
    val isCloseTimerEnabled: Boolean = false,
    val closeTimerHint: String = "",
    val closeTimerDuration: Int = 30,
    val isCountdownEnabled: Boolean = true,
    val countdownHint: String = "",
    val countdownDuration: Int = 60,
) {
    fun isIncludeAttendee(): Boolean = includeAttendee

    fun assignmentType(): Int = assignmentType

    fun isAllowChooseRoom(): Boolean = allowChooseRoom

    fun attendeeAssignmentType(): Int = attendeeAssignmentType

    fun isTimerEnabled(): Boolean = isCloseTimerEnabled

    fun isCloseCountdownEnabled(): Boolean = isCountdownEnabled

    fun closeCountdown(): Int = countdownDuration
}
