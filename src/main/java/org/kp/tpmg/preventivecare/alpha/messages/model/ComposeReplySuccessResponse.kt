/*
 * Wraps one nullable SendMessageResponse, with the property named after its capitalized type.
 */
package org.kp.tpmg.preventivecare.alpha.messages.model

data class ComposeReplySuccessResponse(
    var SendMessageResponse: SendMessageResponse?)
