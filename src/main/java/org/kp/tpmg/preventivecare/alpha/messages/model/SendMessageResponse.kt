/*
 * Data class carrying a message ID and a status flag, both nullable.
 */
package org.kp.tpmg.preventivecare.alpha.messages.model

data class SendMessageResponse(var messageID: Int?, var status: Boolean?)
