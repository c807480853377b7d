/*
 * Immutable holder wrapping a single ExecutionContext value.
 */
package org.kp.mdk.kpconsumerauth.util

data class ResponseJson(val executionContext: ExecutionContext)
