/*
 * Pairs an optional email consent response with status fields that default to success.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

open class DMCEmailConsentWrapperObj {
    var emailConsentResponse: EmailConsentResponse? = null
    var statusCode: Int = 200
    var responseMessage:String = "OK"
    var status:String = "SUCCESS"
}
