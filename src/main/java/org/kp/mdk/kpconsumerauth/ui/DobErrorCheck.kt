/*
 * Runs the view model's date-of-birth check on the current text of the fragment's birth-date
 * field.
 */
package org.kp.mdk.kpconsumerauth.ui

class DobErrorCheck(private val fragment: ForgotUserIdV4Fragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.checkForDobErrors(
            fragment.binding?.kpcaForgotUserIdNativeDobEdittext?.text.toString()
        )
    }
}
