/*
 * Single shared change handler for that field, which ignores every string it receives.
 */
package us.zoom.meeting.inperson.ui

internal object ZmComposeableAlertDialogLambda3OnValueChange : Function1<String, Unit> {
  override fun invoke(text: String) {}
}
