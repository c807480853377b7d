/*
 * Passes the last-name field's current text to the view model's check; when the binding or field
 * is null, the check gets "null".
 */
package org.kp.mdk.kpconsumerauth.ui

import org.kp.mdk.kpconsumerauth.databinding.KpcaForgotUserIdV4FragmentBinding

class LastNameErrorCheck(
    private val fragment: ForgotUserIdV4Fragment,
    private val binding: KpcaForgotUserIdV4FragmentBinding?
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.checkLastNameForErrors(
            binding?.kpcaForgotUserIdNativeLastNameEdittext?.text.toString()
        )
    }
}
