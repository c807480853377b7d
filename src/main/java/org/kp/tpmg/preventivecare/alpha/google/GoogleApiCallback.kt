package org.kp.tpmg.preventivecare.alpha.google

/**
 * A screen that hosts the app-update prompt of Google Play (the health tip bubbles require it of
 * their activity).
 */
interface GoogleApiCallback
