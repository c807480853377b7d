package org.kp.tpmg.preventivecare.alpha.ciam.utils

import android.app.Activity
import android.content.Context
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * Makes sure the app profile is loaded before a sign-in step goes on: success when the profile is
 * there (reloading it from the database when it is due), failure when it is still missing.
 */
object AppProfileChecker {

    @JvmStatic
    fun checkAppProfileStatus(
        context: Context,
        splashActivity: Activity?,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        if (Utils.isAppProfileCallRequired(context) || Utils.isCommonAppProfileConfigEmpty()) {
            DatabaseUtils.getInstance(context).getAllKeyValueFromAppProfile()
        }
        if (Utils.isCommonAppProfileConfigEmpty()) onFailure() else onSuccess()
    }
}
