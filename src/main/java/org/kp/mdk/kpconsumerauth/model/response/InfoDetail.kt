/*
 * Entry type of ExecutionContext.info, with the same fields and nullability as ErrorDetail.
 */
package org.kp.mdk.kpconsumerauth.model.response

data class InfoDetail(
    val severity: String,
    val type: String?,
    val code: String,
    val description: String,
    val sourceExceptionName: String?,
    val detail: String?,
    val statusCode: String?
)
