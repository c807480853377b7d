package org.kp.mdk.kpconsumerauth.model.error

import java.io.Serializable

/**
 * An error to show: its title and description.
 */
open class Error(
    var title: String? = null,
    var errorDescription: String? = null
) : Serializable
