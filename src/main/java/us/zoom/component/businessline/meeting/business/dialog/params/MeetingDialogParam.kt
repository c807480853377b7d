package us.zoom.component.businessline.meeting.business.dialog.params

/**
 * The parameters of a meeting dialog that a dialog event of the meeting itself hands to the alert page.
 */
interface MeetingDialogParam
