/*
 * Serializable error record whose code, message and system must be non-null.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class Error(
    var code: String,
    var message: String,
    var system:String): Serializable
