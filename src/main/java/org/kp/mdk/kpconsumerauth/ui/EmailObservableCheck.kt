/*
 * Validates an email string captured at construction, not the field's live text.
 */
package org.kp.mdk.kpconsumerauth.ui

class EmailObservableCheck(
    private val fragment: ForgotUserIdV4Fragment,
    private val email: String
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.checkForEmailErrors(email)
    }
}
