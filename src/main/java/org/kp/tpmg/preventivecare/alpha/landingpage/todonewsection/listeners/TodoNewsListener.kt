package org.kp.tpmg.preventivecare.alpha.landingpage.todonewsection.listeners

/**
 * The news cards of the to-do section: the email icon of a card.
 */
interface TodoNewsListener {
    fun onEmailIconClicked()
}
