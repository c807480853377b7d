package org.kp.tpmg.ttg.oneTrust.callback

/**
 * The choices a member makes in the cookie-consent banner and preference center.
 */
interface OneTrustCallback {
    fun onBannerClickedAcceptAll()
    fun onPreferenceCenterConfirmChoices()
    fun onPreferenceCenterAcceptAll()
}
