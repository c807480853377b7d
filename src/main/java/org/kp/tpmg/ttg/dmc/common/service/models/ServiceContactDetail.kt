/*
 * Groups a contact's addresses, phone numbers and other info under a label; every field may be
 * null.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class ServiceContactDetail(
    var contactAddress: List<ContactAddress>?,
    var contactGroupLabel: String?,
    var contactPhoneNumber: List<ContactPhoneNumber>?,
    var otherContactInfo: List<OtherContactInfo>?
) : Serializable
