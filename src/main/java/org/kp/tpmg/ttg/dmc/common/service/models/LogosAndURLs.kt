/*
 * Carries logo and link data as mutable string properties: for each of seven logo slots a hint
 * text, an image value and a root value, plus one website URL, with no behavior of its own.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

import java.io.Serializable

/**
 * Only the KP logo, the first other-compliance logo and the website URL are non-null, so callers
 * must supply them. The rest may be null. Serializable works because every property is a String.
 */
data class LogosAndURLs(

    var discretionaryLogoUrl1HintText: String?,

    var discretionaryLogoUrl1_Image: String?,

    var discretionaryLogoUrl1_Root: String?,

    var discretionaryLogoUrl2HintText: String?,

    var discretionaryLogoUrl2_Image: String?,

    var discretionaryLogoUrl2_Root: String?,

    var kpLogoUrlHintText: String,

    var kpLogoUrl_Image: String,

    var kpLogoUrl_Root: String,

    var kpWebsiteUrl: String,

    var medImpactLogoUrlHintText: String?,

    var medImpactLogoUrl_Image: String?,

    var medImpactLogoUrl_Root: String?,

    var medicareRxLogoUrlHintText: String?,

    var medicareRxLogoUrl_Image: String?,

    var medicareRxLogoUrl_Root: String?,

    var otherComplianceLogoUrl1HintText: String,

    var otherComplianceLogoUrl1_Image: String,

    var otherComplianceLogoUrl1_Root: String,

    var otherComplianceLogoUrl2HintText: String?,

    var otherComplianceLogoUrl2_Image: String?,

    var otherComplianceLogoUrl2_Root: String?


) : Serializable
