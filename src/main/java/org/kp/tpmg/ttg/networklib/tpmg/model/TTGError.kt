/*
 * Serializable error value with an integer code that defaults to 20, a nullable status flag, and
 * title and message text.
 */
package org.kp.tpmg.ttg.networklib.tpmg.model

import java.io.Serializable

data class TTGError(
    var errorCode: Int = 20,
    var errorStatus: Boolean? = null,
    var title : String = "",
    var message : String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
