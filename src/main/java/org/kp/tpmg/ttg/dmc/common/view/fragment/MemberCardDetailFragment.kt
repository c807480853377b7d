/*
 * Fills the pager's card layout from its "memberData" argument and hides the info icon. It keeps
 * DeviceOrientationManager.isFullScreenLoaded true from view creation until onDestroyView clears
 * it.
 */
package org.kp.tpmg.ttg.dmc.common.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.kp.tpmg.ttg.dmc.R
import org.kp.tpmg.ttg.dmc.common.service.models.MembershipCardData
import org.kp.tpmg.ttg.dmc.utils.DMCUtilities
import org.kp.tpmg.ttg.dmc.utils.DeviceOrientationManager

/**
 * One member card shown full screen ("memberData"), opened by a tap or by turning the phone.
 */
class MemberCardDetailFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dmc_member_card_item, container, false)
        // A missing or non-card argument leaves the layout's own texts in place; the icon is still
        // hidden.
        val card = arguments?.getSerializable("memberData") as? MembershipCardData
        if (card != null) {
            view.findViewById<TextView>(R.id.dmc_card_entity).text = DMCUtilities.handleStrNull(card.healthPlanDescriptors.kaiserEntityName)
            view.findViewById<TextView>(R.id.dmc_card_name).text = DMCUtilities.handleStrNull(card.memberDemographics.memberName.fullName)
            view.findViewById<TextView>(R.id.dmc_card_mrn).text = DMCUtilities.handleStrNull(card.membershipAccountDetails.formattedMedicalRecordNumber)
            view.findViewById<TextView>(R.id.dmc_card_plan).text = DMCUtilities.handleStrNull(card.healthPlanDescriptors.medicalPlanName)
        }
        view.findViewById<View>(R.id.dmc_card_info).visibility = View.GONE
        // Set here as well as by orientationChangeCard, so it is also true when the system
        // recreates the view without that call, such as on a restore.
        DeviceOrientationManager.instance.isFullScreenLoaded = true
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared once the view is gone, for example after back pops this page.
        DeviceOrientationManager.instance.isFullScreenLoaded = false
    }
}
