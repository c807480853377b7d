/*
 * Holds one membership card's data as a single serializable value: nested detail objects, a list
 * of service contacts, a member info hash string and two flags, with only five of its sixteen
 * properties allowed to be null.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

/**
 * Every property is a var, so the generated equals and hashCode follow the current values, and
 * changing one after storing the object in a hash set or map key breaks lookups. Java
 * serialization of an instance also needs each non-null nested value to be serializable.
 */
data class MembershipCardData(
        var configDetails: ConfigDetails,
        var errorDetails: ErrorDetails,
        var healthPlanDescriptors: HealthPlanDescriptors,
        var legalDisclaimers: LegalDisclaimers?,
        var logosAndURLs: LogosAndURLs?,
        var memberDemographics: MemberDemographics,
        var memberPhotoIndicator: MemberPhotoIndicator,
        var membershipAccountDetails: MembershipAccountDetails,
        var membershipPlanInfo: MembershipPlanInfo?,
        var miscCardAttributes: MiscCardAttributes?,
        var pharmacyInfo: PharmacyInfo,
        var serviceContactDetails: List<ServiceContactDetail>?,
        var memberInfoHash: String,
        var photoSupported: Boolean,
        var validTemplate: Boolean,
        var executionContext: ExecutionContext
) : Serializable
