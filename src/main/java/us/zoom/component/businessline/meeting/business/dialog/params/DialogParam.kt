package us.zoom.component.businessline.meeting.business.dialog.params

/**
 * The parameters of a meeting dialog that a dialog event hands to the alert page.
 */
interface DialogParam
