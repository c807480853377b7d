/*
 * Validates an MRN string fixed at construction rather than the field's current text.
 */
package org.kp.mdk.kpconsumerauth.ui

class MrnObservableCheck(
    private val fragment: ForgotUserIdV4Fragment,
    private val mrn: String
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.checkMrnForErrors(mrn)
    }
}
