/*
 * Holds an apiURL and xEnvHeader, both reassignable after construction.
 */
package org.kp.mdk.kpconsumerauth.model

class UpdateUserIdEnv(
        var apiURL: String,
        var xEnvHeader: String
)
