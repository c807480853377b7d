package org.kp.mdk.kpconsumerauth.model

/**
 * imageDescription may be null when no accessibility text is supplied.
 */
data class AccessibleImage(
    val imageRes: Int,
    val imageDescription: String?
)
