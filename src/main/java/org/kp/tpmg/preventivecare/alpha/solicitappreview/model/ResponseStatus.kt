/*
 * Outcome of a rating call: a success flag, error details and a correlation id.
 */
package org.kp.tpmg.preventivecare.alpha.solicitappreview.model

data class ResponseStatus(
    val correlationId: String,
    val errorCode: String,
    val errorConstant: String,
    val errorMessage: String,
    val success: Boolean
)
