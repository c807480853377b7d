package org.kp.tpmg.preventivecare.alpha.ciam.utils

import android.content.Context

/**
 * App profile checks of the sign-in screen.
 */
object AppProfileUtils {

    /** One app profile check, with no retry on failure. */
    @JvmStatic
    fun appProfileStatusCheckWithoutRetry(
        context: Context,
        onSuccess: Function0<Unit>,
        onFailure: Function0<Unit>
    ) {
        AppProfileChecker.checkAppProfileStatus(context, null, onSuccess, onFailure)
    }
}
