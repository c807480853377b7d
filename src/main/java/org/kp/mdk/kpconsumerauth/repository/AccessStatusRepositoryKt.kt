/*
 * Names the query parameter that AccessStatusRepository splits off its configured URL.
 */
package org.kp.mdk.kpconsumerauth.repository

internal const val ENVLBL = "envlbl"
