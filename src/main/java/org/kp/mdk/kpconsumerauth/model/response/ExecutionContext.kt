/*
 * Groups non-null lists of error details, untyped warnings and info details.
 */
package org.kp.mdk.kpconsumerauth.model.response

data class ExecutionContext(
    val errors: List<ErrorDetail>,
    val warnings: List<Any>,
    val info: List<InfoDetail>
)
