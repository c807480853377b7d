/*
 * Open serializable base for responses that carry a status code, message and title; the code
 * defaults to 20 and both strings default to empty.
 */
package org.kp.tpmg.ttg.networklib.tpmg.model

import java.io.Serializable

open class TTGBaseResponse(
    var statusCode: Int = 20,
    var statusMsg: String = "",
    var statusTitle: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }
}
