/*
 * Same check as MrnErrorCheck, reading the MRN layout's inner edit text and passing "null" if any
 * link in that chain is null.
 */
package org.kp.mdk.kpconsumerauth.ui

import org.kp.mdk.kpconsumerauth.databinding.KpcaForgotUserIdV4FragmentBinding

class MrnErrorCheckSecond(
    private val fragment: ForgotUserIdV4Fragment,
    private val binding: KpcaForgotUserIdV4FragmentBinding?
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.checkMrnForErrors(
            binding?.kpcaForgotUserIdNativeMrnLayout?.editText?.text.toString()
        )
    }
}
