/*
 * Provides connectivity helpers for authentication: checking for an active network, building a
 * no-internet AuthError, reading the app version name, merging selected cookies into a header map,
 * and showing a blocking no-network dialog. requireInternetConnection is the gate: it runs the
 * caller's block only when isNetworkAvailable returns true, and otherwise notifies the failure
 * handler and calls showNoNetworkDialog. The held context is mutable shared state, because
 * showNoNetworkDialog replaces it whenever a context is passed, so every later call on the same
 * instance uses that newer context.
 */
package org.kp.mdk.kpconsumerauth.util

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import org.kp.kpnetworking.httpclients.okhttp.CookieJarManager
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.handler.InternetFailureHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler

class NetworkUtils(var context: Context) {

    /**
     * The code "NO_INTERNET" is fixed here, while the error analytics entry in showNoNetworkDialog
     * uses "-1" with the same title and message strings.
     */
    fun createNoNetworkAuthError() =
        AuthError(
            errorCode = "NO_INTERNET",
            errorTitle = context.getString(R.string.kpca_error_no_internet_connection),
            errorMessage = context.getString(R.string.kpca_error_please_check_network)
        )

    fun getBuildVersionName(): String {
        return try {
            // A null versionName or any exception thrown by the lookup both yield an empty string,
            // so callers never receive null.
            context.packageManager.libGetPackageInfoCompat(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(
            Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
        // Returns false when there is no active network or it has no capabilities. Only the
        // transport type is checked, not whether the network actually reaches the internet, so a
        // Wi-Fi link without internet access still counts as available.
        return connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)
                ?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                }
        } ?: false
    }

    fun populateCookies(existingCookieMap: Map<String, String>,
                        mockCookieJar: CookieJarManager? = null
    ): Map<String, String> {
        // Existing entries are copied first, so a jar cookie with the same name overwrites them.
        // For example, existing {"PF":"a"} plus jar PF "b" gives "b". A missing cookie or null
        // value leaves the existing entry as it was.
        val returnMap = mutableMapOf<String, String>()
        if (!existingCookieMap.isEmpty()) {
            returnMap.putAll(existingCookieMap)
        }
        // A non-null mockCookieJar replaces the shared singleton, so tests can supply their own
        // cookies.
        val finalCookieJar = (mockCookieJar ?: CookieJarManager.getInstance())
        finalCookieJar.getCookie("PF")?.value?.let {
            returnMap["PF"] = it
        }
        finalCookieJar.getCookie("dtCookie")?.value?.let {
            returnMap["dtCookie"] = it
        }
        finalCookieJar.getCookie("soguid")?.value?.let {
            returnMap["soguid"] = it
        }
        finalCookieJar.getCookie("S")?.value?.let {
            returnMap["S"] = it
        }
        finalCookieJar.getCookie("SL")?.value?.let {
            returnMap["SL"] = it
        }
        finalCookieJar.getCookie("KPSessionId")?.value?.let {
            returnMap["KPSessionId"] = it
        }
        finalCookieJar.getCookie("HSESSIONID")?.value?.let {
            returnMap["HSESSIONID"] = it
        }
        finalCookieJar.getCookie("kp-visitor-id")?.value?.let{
            returnMap["kp-visitor-id"] = it
        }
        finalCookieJar.getCookie("InteruptSession")?.value?.let{
            returnMap["InteruptSession"] = it
        }
        return returnMap
    }

    internal fun requireInternetConnection(
        context: Context? = null,
        activity: FragmentActivity? = null,
        internetFailureHandler: InternetFailureHandler? = null,
        function: () -> Unit,
    ) {
        // In the offline branch, function is never invoked. The handler runs before the dialog is
        // shown.
        if (!isNetworkAvailable()) {
            internetFailureHandler?.let {
                it.handleNoInternetLogic()
            }
            showNoNetworkDialog(context, activity)
        }else {
            function()
        }
    }

    fun showNoNetworkDialog(
        context: Context? = null,
        activity: FragmentActivity? = null,
        dynatraceString: String? = null,
        customNoNetworkCallback: (() -> Unit)? = null,
    ) {
        // This reassignment persists on the instance and affects all later string and analytics
        // lookups.
        context?.let { this.context = it }
        if(dynatraceString!= null) {
            // The extra analytics entry is written only when dynatraceString is non-null.
            DaggerWrapper.getComponent(this.context).libUtil.createAnalyticsEntry(this.context, this.context.getString(R.string.kpca_error_no_internet_connection))
        }
        // This error entry is logged on every call, before the dialog is built.
        DaggerWrapper.getComponent(this.context).libUtil.createErrorAnalyticsEntry(this.context, "-1", this.context.getString(R.string.kpca_error_no_internet_connection), this.context.getString(R.string.kpca_error_please_check_network))
            AlertDialog.Builder(
                ContextThemeWrapper(this.context, R.style.kpca_ResultDialog)
            )
            .setTitle(this.context.getString(R.string.kpca_error_no_internet_connection))
            .setMessage(this.context.getString(R.string.kpca_error_please_check_network))
            .setCancelable(false)
            .setPositiveButton(
                this.context.getString(R.string.kpca_dismiss_button)

            ) { dialog, which ->
                customNoNetworkCallback?.let {
                    // A supplied callback fully replaces the default action, so the activity is
                    // not finished and the progress bar is not hidden.
                    it.invoke()
                } ?: run {
                    // Finishing is skipped when activity is null, but the progress bar is hidden
                    // either way.
                    activity?.finish()
                    ProgressHandler.hideProgressBar()
                }
            }
            .setOnCancelListener {
                // device back button
                FragmentHelper().fragmentOnBackPressedLogic()
            }
            .show()
    }

}
