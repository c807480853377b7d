/*
 * Single shared click handler for that button, with an empty body.
 */
package us.zoom.meeting.inperson.ui

internal object ZmComposeableAlertDialogLambda5OnClick : Function0<Unit> {
  override fun invoke() {}
}
