package us.zoom.component.businessline.meeting.business.dialog.params

/** The name-and-passcode dialog's name for the meeting's request (MeetingDialogParamEvent's parameter). */
typealias RequestNamePwdParams = MeetingDialogParam
