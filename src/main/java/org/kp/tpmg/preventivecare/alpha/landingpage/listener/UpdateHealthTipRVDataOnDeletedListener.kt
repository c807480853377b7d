package org.kp.tpmg.preventivecare.alpha.landingpage.listener

/**
 * A host of the health tip bubbles that refreshes its list after a tip is deleted (the bubbles
 * fragment checks for it).
 */
interface UpdateHealthTipRVDataOnDeletedListener
