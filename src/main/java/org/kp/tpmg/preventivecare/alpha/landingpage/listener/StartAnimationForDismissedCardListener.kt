package org.kp.tpmg.preventivecare.alpha.landingpage.listener

/**
 * The home screen, told that a health tip card was dismissed, so that it plays the cards' slide.
 */
interface StartAnimationForDismissedCardListener {
    fun onStartAnimationForDismissedCardListener(status: Boolean)
}
