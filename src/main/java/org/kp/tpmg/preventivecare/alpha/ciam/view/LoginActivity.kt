package org.kp.tpmg.preventivecare.alpha.ciam.view

import androidx.lifecycle.Observer
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import kotlin.jvm.internal.FunctionAdapter
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.mdogenericdialog.listener.GenericDialogListener

class LoginActivity {

    /**
     * Failure only logs; no activity state changes.
     */
    object SigningFailureAction : Function0<Unit> {
        override fun invoke() {
            AppLogger.info("signingUsingSigningButton_ Failure!!!")
        }
    }

    /**
     * Initializes consumer auth before refreshing the sign-in UI, so the UI and the resumed flow
     * see an initialized auth object.
     */
    class AppProfileSuccessAction(private val activity: LoginActivity) : Function0<Unit> {
        override fun invoke() {
            AppLogger.info("LoginActivity_ AppProfile_Success")
            activity.initializeKpConsumerAuth()
            activity.updateSignInUi()
            // The pending authentication flow resumes only when both flags are already set;
            // otherwise the user has to trigger sign-in again.
            if (activity.isLoginClickable && activity.isKeepAliveCalled) {
                activity.handleAuthenticationFlow(true)
            }
            // Cleared on every profile success, whether or not the flow resumed.
            activity.isSignInHelpFlow = false
        }
    }

    object AppProfileFailureAction : Function0<Unit> {
        override fun invoke() {
            AppLogger.info("LoginActivity_  AppProfile_failure!!!")
        }
    }

    /**
     * The key decides the action: the localized "register" text opens the registration site,
     * anything else opens the stored universal link. The negative button does nothing.
     */
    class LoginNetworkErrorListener(private val key: String, private val activity: LoginActivity) :
        GenericDialogListener {

        override fun onNegativeButtonOfNetworkErrorClick() {
        }

        override fun onPositiveButtonOfNetworkErrorClick() {
            // Compared with the string resolved from the current resource map, so the key must be
            // that localized text, not the raw "register" key.
            if (key == Utils.getStringOnKey(
                    activity,
                    activity.mResourceMap, "register"
                )
            ) {
                if (Utils.checkNetworkAvailablity(activity.mContext)) {
                    Utils.launchKPorg(activity)
                }
            } else {
                // Falls back to the default URL when no universal link was saved under
                // "authcodePref".
                val universalLink = PreferenceStore.getInstance(
                    activity.mContext,
                    "authcodePref"
                ).getString("universal_link", "https://www.provider.example/")
                // Without a network the tap has no effect.
                if (Utils.checkNetworkAvailablity(activity.mContext)) {
                    AppLogger.info("inside showGenericBottomSheetDialog method - launching external browser")
                    if (!Utils.isEmpty(universalLink) && Utils.isValidNetworkUrl(universalLink)) {
                        // this will open the link in external browser
                        Utils.launchExternalBrowser(activity, universalLink, "")
                    }
                }
            }
        }
    }

    object AppUpdateStatusChecker : Function1<AppUpdateInfo, Unit> {
        override fun invoke(appUpdateInfo: AppUpdateInfo) {
            if (appUpdateInfo.installStatus() != InstallStatus.DOWNLOADED) {
                appUpdateInfo.installStatus()
            }
        }
    }

    // Observer that forwards every change to the wrapped function
    class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) :
        Observer<Any?>, FunctionAdapter {

        override fun onChanged(value: Any?) { function.invoke(value) }

        /**
         * Any Observer that is also a FunctionAdapter wrapping an equal function counts as equal,
         * so two adapters over the same function match each other.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else {
                false
            }
        }

        /**
         * Hashes the wrapped function so equal adapters get equal hash codes.
         */
        override fun hashCode(): Int {
            return getFunctionDelegate().hashCode()
        }

        override fun getFunctionDelegate(): Function<*> = function
    }

}
