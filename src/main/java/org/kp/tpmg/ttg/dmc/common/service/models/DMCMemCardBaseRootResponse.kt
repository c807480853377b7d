/*
 * Top-level holder for a list of membership card data entries.
 */
package org.kp.tpmg.ttg.dmc.common.service.models

data class DMCMemCardBaseRootResponse(
    var membershipCardData: List<MembershipCardData>)
