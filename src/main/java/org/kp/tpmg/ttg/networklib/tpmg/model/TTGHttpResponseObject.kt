/*
 * Serializable result holding a status code that defaults to 20, an HTTP status kept as a string,
 * and nullable data.
 */
package org.kp.tpmg.ttg.networklib.tpmg.model

import java.io.Serializable

data class TTGHttpResponseObject (
    var statusCode: Int = 20,
    var httpStatusCode: String = "",
    var data: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 1L
    }

    }
