/*
 * Holds a member's name parts; fullName is supplied directly, not derived from the other fields.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class MemberName(
    var firstName: String,
    var fullName: String,
    var lastName: String,
    var middleName: String,
    var namePrefix: String,
    var nameSuffix: String,
    var preferredName: String) :
    Serializable
