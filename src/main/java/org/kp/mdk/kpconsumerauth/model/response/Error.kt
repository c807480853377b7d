/*
 * Pairs a nullable code with a nullable message; Errors wraps a list of these.
 */
package org.kp.mdk.kpconsumerauth.model.response

data class Error(
        var code: String?,
        var message: String?
)
