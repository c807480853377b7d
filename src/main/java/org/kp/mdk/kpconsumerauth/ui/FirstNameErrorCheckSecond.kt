/*
 * Same check as FirstNameErrorCheck: passes the first-name field's live text to the view model, or
 * "null" when the binding or field is null.
 */
package org.kp.mdk.kpconsumerauth.ui

import org.kp.mdk.kpconsumerauth.databinding.KpcaForgotUserIdV4FragmentBinding

class FirstNameErrorCheckSecond(
    private val fragment: ForgotUserIdV4Fragment,
    private val binding: KpcaForgotUserIdV4FragmentBinding?
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.checkFirstNameForErrors(
            binding?.kpcaForgotUserIdNativeFirstNameEdittext?.text.toString()
        )
    }
}
