package org.kp.tpmg.ttg.dmc.common.listeners

import org.kp.tpmg.ttg.dmc.common.service.models.MembershipCardData

/**
 * Taps on a member card page: the card itself, or the info icon beside a label.
 */
interface MemberCardClickListener {

    fun onMemCardClick(position: Int, membershipCardData: MembershipCardData)

    fun onInfoIconClick(label: String)
}
