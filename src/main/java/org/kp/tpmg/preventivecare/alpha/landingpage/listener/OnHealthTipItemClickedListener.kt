package org.kp.tpmg.preventivecare.alpha.landingpage.listener

/**
 * A host of the health tip bubbles that handles a tapped tip (the bubbles fragment checks for it).
 */
interface OnHealthTipItemClickedListener
