/*
 * Holds a response's status fields, each nullable so any may be absent.
 */
package org.kp.tpmg.ttg.p2c.models.json

data class VVLinkResponseStatus(
    val correlationId : String?,
    val errorCode: String?,
    val errorConstant: String?,
    val errorMessage: String?,
    val success : Boolean?,
)
