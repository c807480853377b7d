package us.zoom.meeting.multitasking.controller.data

/**
 * The data the multitasking use case reads from the meeting. No caller reads anything from it yet,
 * so it has no members.
 */
interface MultitaskingDataSource
