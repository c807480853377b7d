/*
 * Bundles the nullable title, message and OK-button text for a dialog.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting

import java.io.Serializable

data class ActionDialogInfoParam(
	val title: String?,
	val message: String?, 
	val okBtnStr: String?
): Serializable
