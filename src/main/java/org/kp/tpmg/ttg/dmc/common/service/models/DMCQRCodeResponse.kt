/*
 * Holds QR code title, instruction text and button text strings.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

data class DMCQRCodeResponse (
    var QRCodeButtonText:String,
    var QRCodeInstructionText:String,
    var QRCodeTitle:String

)
