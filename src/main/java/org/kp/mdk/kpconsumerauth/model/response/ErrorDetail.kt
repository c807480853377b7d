/*
 * Entry type of ExecutionContext.errors; severity, code and description are typed non-null, the
 * other four fields nullable.
 */
package org.kp.mdk.kpconsumerauth.model.response

data class ErrorDetail(
    val severity: String,
    val type: String?,
    val code: String,
    val description: String,
    val sourceExceptionName: String?,
    val detail: String?,
    val statusCode: String?
)
