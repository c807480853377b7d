package us.zoom.meeting.multitasking.controller.data

/**
 * The data source the multitasking layer uses when the meeting's multitasking api is missing or
 * gives none.
 */
class DefaultMultitaskingDataSource : MultitaskingDataSource
