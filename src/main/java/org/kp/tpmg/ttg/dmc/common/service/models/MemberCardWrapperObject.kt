/*
 * An open base class whose response status fields start at 200, OK and SUCCESS.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

open class MemberCardWrapperObject {
    var statusCode: Int = 200
    var responseMessage: String = "OK"
    var status: String = "SUCCESS"
    var imageUrls: String = ""
}
