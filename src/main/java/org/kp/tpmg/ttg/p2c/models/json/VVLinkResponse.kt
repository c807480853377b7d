/*
 * Link response data class; responseStatus is a val, the other properties are mutable.
 */
package org.kp.tpmg.ttg.p2c.models.json

data class VVLinkResponse(
    var url: String?, val responseStatus: VVLinkResponseStatus?,
    var respondingInstanceURN: String?, var additionalInfo: List<VVLinkAdditionalInfo>?
)
