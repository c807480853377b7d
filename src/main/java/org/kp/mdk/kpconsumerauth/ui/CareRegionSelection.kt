/*
 * Handles a care-region pick by storing it in the view model, showing its display-name resource in
 * the area field, then validating the value it just stored.
 */
package org.kp.mdk.kpconsumerauth.ui

import org.kp.mdk.kpconsumerauth.databinding.KpcaForgotUserIdV4FragmentBinding
import org.kp.mdk.kpconsumerauth.model.CareRegion

class CareRegionSelection(
    private val fragment: ForgotUserIdV4Fragment,
    private val binding: KpcaForgotUserIdV4FragmentBinding
) : (CareRegion) -> Unit {
    override fun invoke(selectedOption: CareRegion) {
        fragment.viewModel.careRegion.value = selectedOption
        binding.kpcaForgotUserIdNativeAreaEdittext.setText(selectedOption.displayNameId)
        fragment.viewModel.checkCareRegionNotEmpty(fragment.viewModel.careRegion.value)
    }
}
