package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

/**
 * How the front door (the sign-in start screen) looks and whom it tells of the sign-in result.
 * Every look field is optional: null leaves that part of the layout as inflated.
 */
class FrontDoorConfig(
    enterpriseAlerts: List<Alert>? = null,
    val imageRes: Int? = null,
    val imageAccessibilityLabel: String? = null,
    val backgroundRes: Int? = null,
    val displayLogo: Boolean? = null,
    val titleText: String? = null,
    val titleTextColorRes: Int? = null,
    buttonConfig: List<ButtonConfig>? = null,
    val biometricsAutoSignInVal: Boolean? = null,
    val completionHandlerOAuth: OAuthSessionHandler? = null,
    val signInButtonCornerRadius: Int? = null
) : Serializable {

    val alertList: List<Alert>? = enterpriseAlerts

    val additionalButtons: List<ButtonConfig>? = buttonConfig
}
