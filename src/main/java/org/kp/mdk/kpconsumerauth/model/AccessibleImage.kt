/*
 * Pairs an image resource id with optional accessibility text; serializable for passing in
 * bundles.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

data class AccessibleImage(
    val imageRes: Int,
    val imageDescription: String?
) : Serializable
