/*
 * Checks the MRN by reading the text of the MRN layout's inner edit text; a null binding, layout
 * or edit text yields "null".
 */
package org.kp.mdk.kpconsumerauth.ui

import org.kp.mdk.kpconsumerauth.databinding.KpcaForgotUserIdV4FragmentBinding

class MrnErrorCheck(
    private val fragment: ForgotUserIdV4Fragment,
    private val binding: KpcaForgotUserIdV4FragmentBinding?
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.checkMrnForErrors(
            binding?.kpcaForgotUserIdNativeMrnLayout?.editText?.text.toString()
        )
    }
}
