/*
 * Shows the progress bar on the main thread, then requests the user ID from the view model on the
 * caller's dispatcher.
 */
package org.kp.mdk.kpconsumerauth.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun requestUserIdWithProgress(fragment: ForgotUserIdV4Fragment) {
    withContext(Dispatchers.Main) {
        ProgressHandler.showProgressBar(fragment.requireContext())
    }
    fragment.viewModel.requestUserId(fragment.requireContext())
}
