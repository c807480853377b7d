/*
 * Wraps a nullable list of Error; ForgotUserIdResponse carries it as its errors field.
 */
package org.kp.mdk.kpconsumerauth.model.response

data class Errors(
        var error: List<Error>?
)
