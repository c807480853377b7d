/*
 * Pairs a username with a password in an immutable data class.
 */
package org.kp.mdk.kpconsumerauth.model

data class Credentials(val username: String = "", val password: String = "")
