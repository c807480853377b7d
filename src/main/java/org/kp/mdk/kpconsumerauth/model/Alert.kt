/*
 * Serializable alert content: optional message, link, background and corner resources, title and
 * image, all nullable.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable
import java.net.URL

data class Alert(
    val message: LocalizableString?,
    val url: URL?,
    val backgroundColorRes: Int?,
    val cornerRadiusRes: Int?,
    val title: LocalizableString?,
    val image: AccessibleImage?
) : Serializable {
    /**
     * Convenience constructor: each non-null text becomes a LocalizableString using the same
     * string for both arguments. A non-null imageRes becomes an AccessibleImage without a
     * description, and nulls stay null.
     */
    constructor(
        localizedMessage: String?,
        url: URL?,
        backgroundColorRes: Int?,
        cornerRadiusRes: Int?,
        titleText: String?,
        imageRes: Int?
    ) : this(
        localizedMessage?.let { LocalizableString(it, it) },
        url,
        backgroundColorRes,
        cornerRadiusRes,
        titleText?.let { LocalizableString(it, it) },
        imageRes?.let { AccessibleImage(it, null) }
    )
}
