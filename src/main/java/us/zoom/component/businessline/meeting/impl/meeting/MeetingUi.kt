package us.zoom.component.businessline.meeting.impl.meeting

/** The implementation DI container's meeting UI (`meetingUIImpl`); nothing reads it yet. */
class MeetingUi
