package org.kp.mdk.kpconsumerauth.util

/**
 * Finger Print Result
 *
 * @property status: Finger Print Status Values
 * @property message: Result message
 */
data class FingerPrintResult(val status: FingerPrintStatus? = null, val message: String? = null)
