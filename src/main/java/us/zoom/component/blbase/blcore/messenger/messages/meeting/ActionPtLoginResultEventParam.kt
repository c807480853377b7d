/*
 * Reports whether a login succeeded, together with a URL action string and a screen name.
 */
package us.zoom.component.blbase.blcore.messenger.messages.meeting

import java.io.Serializable

data class ActionPtLoginResultEventParam(
	val isLoginSuccess: Boolean,
	val urlAction: String,
	val screenName: String
) : Serializable
