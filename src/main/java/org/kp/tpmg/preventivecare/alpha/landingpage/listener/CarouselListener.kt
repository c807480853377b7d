package org.kp.tpmg.preventivecare.alpha.landingpage.listener

/**
 * The home screen's carousel cards: prescriptions and the view all / view less toggle.
 */
interface CarouselListener {
    fun onPrescriptionsClicked(position: Int)
    fun onViewAllLessAnimationClicked(isClicked: Boolean)
}
