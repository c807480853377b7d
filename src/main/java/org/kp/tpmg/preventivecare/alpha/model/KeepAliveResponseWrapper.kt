/*
 * Keep-alive result: status 0, null session and false success until set.
 */
package org.kp.tpmg.preventivecare.alpha.model

class KeepAliveResponseWrapper {

    var httpStatusCode: Int = 0
    var ssoSession: String? = null
    var keepAliveSuccess: Boolean = false
}
