/*
 * Holds three nullable strings; as a data class, it compares by value and implements Serializable.
 */
package org.kp.tpmg.ttg.p2c.models.requestobjects

import java.io.Serializable

data class VVLinkReqObj(
        var appointmentState: String?,
        var consentFlag: String?,
        var linkType: String?
) : Serializable
