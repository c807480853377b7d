package us.zoom.zmsg.view.mm

/**
 * What a tap on a message (or on a part of its card) asks the message list to do.
 */
enum class MessageItemAction {
    ScheduleMeetingShowMeetingDetailsForScheduleMeeting,
    ScheduleMeetingStartMeeting,
    ScheduleMeetingJoinMeeting,
    ScheduleMeetingChatWithEveryOne,
    ScheduleMeetingShowMemberList,
    ScheduleMeetingShowRecurringTip,
    MessageItemClickStar,
}
