package us.zoom.component.blbase.blcore.messenger.messages.platform

import java.io.Serializable

/** The user's answer to the login disclaimer, for the platform side. */
data class ActionConfirmLoginDisclaimerParam(val isAgree: Boolean) : Serializable
