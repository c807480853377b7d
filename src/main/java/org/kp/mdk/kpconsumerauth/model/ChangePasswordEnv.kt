/*
 * Holds an API URL and an environment header value, both reassignable after construction.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

class ChangePasswordEnv(var apiURL: String, var xEnvHeader: String) :Serializable{
}
