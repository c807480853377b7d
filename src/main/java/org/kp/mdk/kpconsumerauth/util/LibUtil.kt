package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.dynatrace.android.agent.Dynatrace
import com.dynatrace.android.agent.WebRequestTiming
import org.kp.analytics.core.KPAnalytics
import org.kp.analytics.util.AnalyticsEvent
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

object LibUtil {

    private val TAG = LibUtil::class.java.simpleName
    internal var timeTokenReceived: Long? = null

    /**
     * helper method to create analytics
     */
    internal fun createAnalyticsEntry(
        context: Context,
        event: String,
        additionalInfo: String? = null,
        type: KPAnalytics.EventType = KPAnalytics.EventType.VIEW,
        attributes: Map<String, String?>? = null
    ) {
        // With analytics turned off nothing is recorded, and nothing below runs.
        if (SessionController.mClientInfo.enableAnalyticsEntries) {
            try {
                // Caller-supplied attributes take precedence, and then additionalInfo is ignored.
                // Otherwise a one-entry map is built from additionalInfo.
                val value = attributes ?: mapOf("additionalInfo" to additionalInfo)
                DaggerWrapper.getComponent(context).getKPAnalytics().recordEvent(
                    event,
                    when (attributes ?: additionalInfo) {
                        // Caller-supplied attributes are sent as given. The one-entry map is sent
                        // only when additionalInfo is not null; otherwise null is sent.
                        null -> null
                        else -> @Suppress("UNCHECKED_CAST") (value as Map<String, String>)
                    },
                    type, null, null
                )
            } catch (e: UninitializedPropertyAccessException) {
                // This is thrown when a lateinit property is read before it is set. The event is
                // logged and dropped instead of crashing the caller.
                val kaiserDeviceLog =
                    DaggerWrapper.getComponent(context).getKaiserDeviceLog()
                kaiserDeviceLog?.e(TAG, "Unable to create analytics event")
            }
        }
    }

    /**
     * Create Error Analytics Entry
     */
    internal fun createErrorAnalyticsEntry(
        context: Context,
        code: String?,
        title: String?,
        message: String?,
        attributes: Map<String, String>? = null
    ) {
        try {
            // The flag is read inside the try here, so an unset property is caught too.
            if (SessionController.mClientInfo.enableAnalyticsEntries) {
                // A null code is recorded as "-1".
                DaggerWrapper.getComponent(context).getKPAnalytics()
                    .recordError(
                        AnalyticsEvent(
                           code ?: "-1", title, message
                        ),
                        attributes
                    )
            }
        } catch (e: UninitializedPropertyAccessException) {
            val kaiserDeviceLog =
                DaggerWrapper.getComponent(context).getKaiserDeviceLog()
            kaiserDeviceLog?.e(TAG, "Unable to create analytics event")
        }
    }

    /**
     * gets the count of the granted permissions of the app from the manifest
     * @return total granted permissions count
     */
    fun getGrantedPermissionsCount(context: Context): Int {
        val permissionsList: MutableList<String> = mutableListOf()
        try {
            // The package name comes from SessionController.mContext, not from the context
            // argument.
            val packageInfo: PackageInfo =
                context.packageManager.getPackageInfo(
                    SessionController.mContext.packageName,
                    PackageManager.GET_PERMISSIONS
                )
            val permissions = packageInfo.requestedPermissions
            val flags = packageInfo.requestedPermissionsFlags
            // The two arrays are parallel: flags[i] belongs to permissions[i]. If either is null,
            // the count is 0.
            if (permissions != null && flags != null) {
                permissions.indices.forEach { index ->
                    if ((flags[index] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                        permissionsList.add(permissions[index])
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure returns the count gathered so far, which is 0 if the lookup itself
            // failed.
            val kaiserDeviceLog =
                DaggerWrapper.getComponent(context).getKaiserDeviceLog()
            kaiserDeviceLog?.e(TAG, "Unable to get permissions count")
        }
        return permissionsList.size
    }

    /**
     * Get a Dynatrace tag and timing objects for currently active request tracing session
     * wrapped into a Pair class
     *
     * @return Pair ( Dynatrace tag, Dynatrace timing object )
     */
    internal fun getTagAndTiming(context: Context): Pair<String?, WebRequestTiming?> {
        // Any failure, including an unavailable component, yields (null, null).
        return try {
            val timingObject = DaggerWrapper.getComponent(context)
                .getKPAnalytics().getDynatraceTagAndTiming()
            Pair(timingObject?.first, timingObject?.second)
        }catch (ex: Exception) {
            Pair(null, null)
        }
    }

    /***
     * sends focus to the view after the specified delay.
     *
     * @param view target view for the focus
     * @param delay time in milliseconds for the delay
     */
    fun sendFocusAfterDelay(view: View?, delay: Long) {
        // For a null view nothing is posted.
        view ?: return
        // The event is posted to the main looper, so this may be called from any thread. The delay
        // is in milliseconds.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }, delay
        )
    }

    /**
     * fetch and validate Dynatrace tag
     * @return dynatrace tag or null if tag is invalid
     */
    fun validateDynatraceTag(): String? = Dynatrace.getRequestTag()?.takeIf {
        // A null request tag yields null. isBlank already covers the
        // empty case.
        !it.isBlank() && it.isNotEmpty()
    }
}
