package us.zoom.component.businessline.meeting.layout.common.ui

/**
 * One-off effects of the meeting's pop-up page, which its controller hands the page apart from
 * its state.
 */
sealed class PopupEffect
