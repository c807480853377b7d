package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

/**
 * Class which encapsulates the clientID, scope and redirectUri.
 *
 */
data class OAuthClientInfo(val clientID: String, val redirectURI: String, val scopes: List<String>) : Serializable
