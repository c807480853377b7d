package org.kp.tpmg.preventivecare.alpha.ciam.utils

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import org.kp.tpmg.preventivecare.alpha.AppConfig2
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.AppProfileConfigResponse
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils
import org.kp.tpmg.preventivecare.alpha.splash.viewmodelfactory.AppProfileViewModel
import org.kp.tpmg.preventivecare.alpha.utilities.HeaderUtils
import org.kp.tpmg.preventivecare.alpha.utilities.Utils

/**
 * Makes sure the app profile is loaded and fresh before a sign-in step goes on. A loaded, recent
 * profile passes at once; otherwise a new one is downloaded through the app profile model and the
 * step goes on (or fails) with its result. Without a model the stored copy is all there is.
 */
object AppProfileChecker {

    @JvmStatic
    fun checkAppProfileStatus(
        context: Context,
        appProfileViewModel: AppProfileViewModel?,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        if (Utils.isCommonAppProfileConfigEmpty()) {
            DatabaseUtils.getInstance(context).getAllKeyValueFromAppProfile()
        }
        val profileDue = Utils.isCommonAppProfileConfigEmpty() || Utils.isAppProfileDownloadTimeMoreThan15Min(context)
        if (!profileDue) {
            onSuccess()
            return
        }
        if (appProfileViewModel == null || context !is Activity || context !is LifecycleOwner) {
            if (Utils.isCommonAppProfileConfigEmpty()) onFailure() else onSuccess()
            return
        }
        val result = appProfileViewModel.isAppProfileSuccess()
        // Only the answer to this download counts: an earlier answer, handed over as the observer
        // is added or as the screen starts, is passed by, and the observer goes once it has been told.
        // The probe, added first, hears each value before the observer and marks the first one set
        // after the download starts, even while the screen is not started.
        val observer = object : Observer<AppProfileConfigResponse?> {
            var answered = false

            override fun onChanged(value: AppProfileConfigResponse?) {
                if (!answered) {
                    return
                }
                result.removeObserver(this)
                if (value != null) onSuccess() else onFailure()
            }
        }
        var downloadStarted = false
        val probe = object : Observer<AppProfileConfigResponse?> {
            override fun onChanged(value: AppProfileConfigResponse?) {
                if (downloadStarted) {
                    observer.answered = true
                    result.removeObserver(this)
                }
            }
        }
        result.observeForever(probe)
        result.observe(context, observer)
        downloadStarted = true
        appProfileViewModel.callAppProfileApi(context, AppConfig2.APP_PROFILE_URL, HeaderUtils.contentBaseHeaders)
    }
}
