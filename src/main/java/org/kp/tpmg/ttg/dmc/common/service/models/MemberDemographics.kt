/*
 * Carries a member's birth date, gender, region and nested MemberName as mutable, non-null values.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

data class MemberDemographics(
    var birthDate: String,
    var gender: String,
    var memberName: MemberName,
    var regionCode: String,
    var regionName: String) :
    Serializable
