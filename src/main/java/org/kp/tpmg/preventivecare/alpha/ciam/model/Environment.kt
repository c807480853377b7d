package org.kp.tpmg.preventivecare.alpha.ciam.model

import java.io.Serializable

/**
 * Immutable, serializable settings for one environment: API, English and Spanish web, OAuth and
 * interrupt URLs.
 */
data class Environment(
    val title: String,
    val apiURL: String,
    val englishWebURL: String,
    val spanishWebURL: String,
    val oauthBaseUrl: String,
    val interruptURL: String,
) : Serializable
