/*
 * Pairs a status code that defaults to 20 with an optional HTTPS or plain HTTP connection, each
 * null by default.
 */
package org.kp.tpmg.ttg.networklib.tpmg.model

import java.net.HttpURLConnection

import javax.net.ssl.HttpsURLConnection

data class TPMGConnection(
    var statusCode: Int = 20,
    var httpsCOnnection: HttpsURLConnection? = null,
    var httpCOnnection: HttpURLConnection? = null
    )
