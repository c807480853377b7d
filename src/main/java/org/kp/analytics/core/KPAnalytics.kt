/*
 * Routes analytics calls to one shared set of providers and keeps that set in step with the app's
 * activity lifecycle. configureProviders stores provider settings. startProviders then builds the
 * Dynatrace, Firebase and Adobe providers from those settings, skipping any type already in the
 * set. When an activity is created while the set is still empty, config fills it from the
 * provider_names array resource through ProviderFactory. The created, started and resumed
 * callbacks refresh the companion's path and group, which recordEvent and recordError use as
 * defaults when they call every provider in turn.
 */
package org.kp.analytics.core

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.accessibility.AccessibilityManager
import com.dynatrace.android.agent.WebRequestTiming
import java.util.Arrays
import org.kp.analytics.log.Logger2
import org.kp.analytics.providers.AdobeEdgeProvider
import org.kp.analytics.providers.AdobeProvider
import org.kp.analytics.providers.AnalyticsProvider
import org.kp.analytics.providers.DynatraceProvider
import org.kp.analytics.providers.FirebaseProvider
import org.kp.analytics.providers.KPAdobeEdgeProvider.LogLevel.AdobeEdgeLogLevelEnum
import org.kp.analytics.providers.KPAdobeProvider.LogLevel.AdobeLogLevelEnum
import org.kp.analytics.providers.ProviderFactory
import org.kp.analytics.util.AdobeEdgeInfo
import org.kp.analytics.util.AdobeInfo
import org.kp.analytics.util.AnalyticsEvent
import org.kp.analytics.util.DynatraceInfo

/**
 * Core component of Analytics SDK that hooks into the applications lifecycle.
 *
 * This will check whether Providers have been configured (specified in strings.xml).
 */
class KPAnalytics private constructor() : Application.ActivityLifecycleCallbacks {
    /**
     * Passed unchanged to each provider; recordEvent defaults to VIEW and recordError defaults to
     * ERROR.
     */
    enum class EventType {
        VIEW, TAP, ERROR, OTHERS
    }
    companion object {
        private val TAG = javaClass.simpleName

        /**
         * Single instance handed out by getSharedInstance; onActivityCreated calls config on this
         * instance, not on the receiver.
         */
        internal var kpAnalytics: KPAnalytics? = null

        /**
         * Shared by all instances and by the static calls. The set built here and in init comes
         * from mutableSetOf, which keeps insertion order, so the Dynatrace lookups below use the
         * first Dynatrace provider that was added.
         */
        @JvmField
        var providers: MutableSet<AnalyticsProvider> = mutableSetOf()

        /**
         * Set by configureProviders, where a null argument counts as false, and read by
         * startProviders to decide whether to add a FirebaseProvider.
         */
        var recordToFirebase = false

        /**
         * Simple class name of the activity most recently created, started or resumed.
         */
        var path = ""

        /**
         * Package name taken from that same activity.
         */
        var group = ""

        /**
         * Default path and group are read at each call, so they reflect the last activity seen by
         * the lifecycle callbacks; with no providers the call does nothing.
         */
        @JvmStatic
        fun recordEvent(
            event: String?,
            attributes: Map<String, String>? = null,
            type: EventType = EventType.VIEW,
            path: String? = KPAnalytics.path,
            group: String? = KPAnalytics.group,
        ) {
                providers.forEach { provider ->
                    provider.recordEvent(event, attributes, type, path, group)
                }
        }

        /**
         * Works the same way as recordEvent but takes an AnalyticsEvent instead of a name.
         */
        @JvmStatic
        fun recordError(
            event: AnalyticsEvent,
            attributes: Map<String, String>? = null,
            type: EventType = EventType.ERROR,
            path: String? = KPAnalytics.path,
            group: String? = KPAnalytics.group
        ) {
            providers.forEach { provider ->
                provider.recordError(event, attributes, type, path, group)
            }
        }

        /**
         * Get Accessibility Services On/Off status
         * @param applicationContext Application Context
         * @return A Map with the Accessibility Services On/Off values
         */
        @JvmStatic
        fun getAccessibilityServices(applicationContext: Context): Map<String, String> {
            // Keys are shortened service ids and every value is the same fixed text; services that
            // are installed but not enabled are left out.
            val enabledServices = mutableMapOf<String, String>()
            (applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).installedAccessibilityServiceList.map {
                if (isAccessibilityServiceEnabled(
                        applicationContext, it.id
                    )
                ) {
                    // An id such as "com.example/.MyService" splits into two parts, so the key
                    // becomes "MyService"; with several "/." separators only the second part is
                    // used, and an id without one is used whole.
                    if (it.id.split("/.").size > 1) {
                        enabledServices[it.id.split("/.")[1]] = "Accessibility Service On"
                    } else {
                        enabledServices[it.id] = "Accessibility Service On"
                    }
                    Logger2.i("$TAG Accessibility Service", it.id)
                }
            }
            return enabledServices
        }

        /**
         * Check if the Accessibility Service is Enabled of not.
         * @param applicationContext Application Context
         * @param id the id which is returned to AccessibilityManager.getInstalledAccessibilityServiceList
         * @return true if the Accessibility Service is enabled, false otherwise
         */
        @JvmStatic
        private fun isAccessibilityServiceEnabled(
            applicationContext: Context,
            id: String
        ): Boolean {
            // The enabled list is fetched again on each call, so getAccessibilityServices queries
            // it once per installed service.
            val accessibilityManager =
                applicationContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // FEEDBACK_ALL_MASK covers every feedback type, and the return inside map leaves the
            // function at the first matching id.
            accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                .map {
                    if (id == it.id) {
                        return true
                    }
                }
            return false
        }

        @JvmStatic
        fun getDynatraceTagAndTiming(): Pair<String, WebRequestTiming>? {
            // Returns the result of the first Dynatrace provider in the set, or null with an error
            // log when none has been added.
            for(provider in providers) {
                if (provider is DynatraceProvider) {
                    return provider.getDynaTraceUtil().getTagAndTiming()
                }
            }
            Log.e(TAG, "KPDynatrace provider not initialized")
            return null
        }

        @JvmStatic
        fun stopDynatraceRequestTracing(
            timing: WebRequestTiming,
            url: String,
            httpsCode: Int,
            responseSuccessful: Boolean,
        ): Boolean {
            // True means the stop call was handed to a Dynatrace provider, not that the request
            // itself succeeded.
            for(provider in providers) {
                if (provider is DynatraceProvider) {
                    provider.getDynaTraceUtil().stopRequestTracing(timing, url, httpsCode, responseSuccessful)
                    return true
                }
            }
            Log.e(TAG, "KPDynatraceProvider not initialized")
            return false
        }

        @JvmStatic
        fun getSharedInstance(): KPAnalytics? {
            if (kpAnalytics == null) {
                kpAnalytics = KPAnalytics()
            }
            return kpAnalytics
        }
    }

    // Every new instance starts with an empty provider set.
    init {
        // Because providers lives in the companion, this also drops any providers added before the
        // instance was built.
        providers = mutableSetOf()
    }

    /**
     * Each of these three fields holds the last instance built by startProviders; that instance is
     * also in providers.
     */
    var dynatraceProvider: DynatraceProvider? = null
    var adobeProvider: AdobeProvider? = null
    var adobeEdgeProvider: AdobeEdgeProvider? = null
    /**
     * Names passed to ProviderFactory; while the list is empty, config loads it from the
     * provider_names array resource.
     */
    var providerNames: List<String> = mutableListOf()
    private val providerFactory = ProviderFactory()
    /**
     * Keyed by dynatraceInfo, adobeInfo and adobeEdgeInfo; a key mapped to null means
     * configureProviders ran without that info, and a missing key means it never ran.
     */
    private val recordConfigs = mutableMapOf<String, Any?>()

    fun config(activity: Activity) {
        // Names set earlier are kept; a missing resource leaves the list empty, so no provider is
        // created.
        if (providerNames.isNullOrEmpty()) {
            getSharedInstance()?.providerNames = getResourceArray(activity.applicationContext, "provider_names") as MutableList<String>
        }

        // A null from the factory is skipped.
        providerNames.forEach { name ->
            providerFactory.getProvider(name, activity)?.let {
                providers.add(it)
            }
        }

        // Reports enabled accessibility services through the providers just added, and only when
        // at least one is on.
        activity.applicationContext?.let { appContext ->
            getAccessibilityServices(appContext).takeIf { it.isNotEmpty() }?.let {
                recordEvent("Accessibility Services", it)
            }
        }
    }


    /**
     * Only stores settings; providers are built later by startProviders, so this must run first
     * for the settings to take effect.
     */
    @JvmOverloads
    fun configureProviders(
        dynatraceInfo: DynatraceInfo? = null, recordToFireBase: Boolean? = null,
        adobeInfo: AdobeInfo? = null,adobeEdgeInfo: AdobeEdgeInfo? = null
    ) {

        // A stored non-null info is never replaced. For example, a call with info A stores A, and
        // a later call with B logs and keeps A. A null argument stores null only when the key is
        // absent, so it never clears an earlier value.
        if (dynatraceInfo != null && recordConfigs["dynatraceInfo"] == null) {
            recordConfigs["dynatraceInfo"] = dynatraceInfo
        } else if (recordConfigs.containsKey("dynatraceInfo")) {
            Log.i(TAG, "dynatraceInfo was already exists!")
        }else recordConfigs["dynatraceInfo"] = null

        // Unlike the info settings, this flag is overwritten on every call, so a later call
        // without it resets the flag to false.
        recordToFirebase = recordToFireBase ?: false

        if (adobeInfo != null && recordConfigs["adobeInfo"] == null) {
            recordConfigs["adobeInfo"] = adobeInfo
        } else if (recordConfigs.containsKey("adobeInfo")) {
            Log.i(TAG, "adobeInfo was already exists!")
        }else recordConfigs["adobeInfo"] = null

        if (adobeEdgeInfo != null && recordConfigs["adobeEdgeInfo"] == null) {
            recordConfigs["adobeEdgeInfo"] = adobeEdgeInfo
        } else if (recordConfigs.containsKey("adobeEdgeInfo")) {
            Log.i(TAG, "adobeEdgeInfo was already exists!")
        }else recordConfigs["adobeEdgeInfo"] = null
    }


    /**
     * A generic function to retrieve array from resources.
     * @param context Context
     * @param item item from the strings.xml
     * @return List of values
     */
    fun getResourceArray(context: Context, item: String): List<String> {
        // Stays empty when the package name is null, the array is not found, or the package cannot
        // be resolved.
        var result: List<String> = mutableListOf()
        context.packageName?.let { packageName ->
            try {
                val packageRes = context.packageManager.getResourcesForApplication(packageName)
                // getIdentifier returns 0 when the app's own package has no array with this name.
                val identifier = packageRes.getIdentifier(item, "array", packageName)
                if (identifier != 0) {
                    // Arrays.asList wraps the resource array in a fixed-size list; config casts it
                    // to MutableList and only reads it.
                    result = Arrays.asList(*packageRes.getStringArray(identifier))
                } else {
                    Logger2.e(TAG, "Unable to find $item from application's strings.xml")
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Logger2.e(TAG, "Unable to find resources from application", e)
            }
        }

        return result
    }


    /**
     * A generic function to retrieve a value from resources.
     * @param context Context
     * @param item item from the strings.xml
     * @return String value
     */
    fun getResourceString(context: Context, item: String): String {
        // Follows the same lookup as getResourceArray for a string resource, keeping this initial
        // value on any failure.
        var result = ""
        context.packageName?.let { packageName ->
            try {
                val packageRes = context.packageManager.getResourcesForApplication(packageName)
                val identifier = packageRes.getIdentifier(item, "string", packageName)
                if (identifier != 0) {
                    result = packageRes.getString(identifier)
                } else {
                    Logger2.e(
                        TAG,
                        "Unable to find $item from application's strings.xml"
                    )
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Logger2.e(
                    TAG,
                    "Unable to find resource package from application's strings.xml",
                    e
                )
            }
        }

        return result
    }

    /**
     * Path and group are set before config, so the accessibility event recorded there carries this
     * activity's names; config runs only while the set is empty.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        setPath(activity)
        setGroup(activity)
        if (providers.isEmpty()) {
            kpAnalytics?.config(activity)
        }
        providers.forEach {provider ->
            provider.create(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Each provider is paused without the path or group being updated.
     */
    override fun onActivityPaused(activity: Activity) {
        providers.forEach {provider ->
            provider.pause(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        setPath(activity)
        setGroup(activity)
        providers.forEach {provider ->
            provider.resume(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Updates path and group the same way onActivityResumed does before starting the providers.
     */
    override fun onActivityStarted(activity: Activity) {
        setPath(activity)
        setGroup(activity)
        providers.forEach {provider ->
            provider.start(activity)
        }
    }

    /**
     * stop receives no activity, unlike the other forwarded callbacks.
     */
    override fun onActivityStopped(activity: Activity) {
        providers.forEach {provider ->
            provider.stop()
        }
    }

    internal fun setGroup(activity: Activity?) {
        activity?.let {
            // Context.getPackageName gives the application package, so group stays the same across
            // one app's activities.
            group = it.packageName
        }
    }

    internal fun setPath(activity: Activity?) {
        activity?.let {
            // it::class.java is the runtime class, so a subclass reports its own name.
            path = it::class.java.simpleName
        }
    }

    fun startProviders(context: Context,isProd: Boolean) {

        // A value may be absent or null; the is-checks below treat both as not configured.
        val dynatraceInfo = recordConfigs["dynatraceInfo"]
        val adobeInfo = recordConfigs["adobeInfo"]
        val adobeEdgeInfo = recordConfigs["adobeEdgeInfo"]

        // Dynatrace is the only provider started in both branches: built from stored info when
        // present, otherwise from the context alone. Either way it is skipped when one is already
        // in the set, so repeat calls do not add a second one.
        if (dynatraceInfo is DynatraceInfo) {
            if (providers.none { it is DynatraceProvider }) {
                dynatraceProvider = DynatraceProvider(context, recordConfigs["dynatraceInfo"] as DynatraceInfo)
                providers.add(dynatraceProvider!!)
                dynatraceProvider?.startDynatrace(isProd)
            }
        }else {
            if (providers.none { it is DynatraceProvider }) {
                dynatraceProvider = DynatraceProvider(context)
                providers.add(dynatraceProvider!!)
                dynatraceProvider?.startDynatrace(isProd)
            }
        }

        // Firebase is added only when the flag is set and no FirebaseProvider is present.
        if (recordToFirebase) {
            providers.apply {
                if(none { it is FirebaseProvider})
                add(FirebaseProvider(context))
            }
        }

        if (adobeInfo is AdobeInfo) {
            if (providers.none { it is AdobeProvider }) {
                // Non-production passes the verbose log level; production passes null.
                val logLevel = if(isProd.not()) AdobeLogLevelEnum.verbose else null
                adobeProvider = AdobeProvider(adobeInfo.adobeEnvironmentAppId, logLevel)
                providers.add(adobeProvider!!)
                // adobeInfo.context is cast to Application?, so a non-null context of any other
                // type throws ClassCastException.
                adobeProvider?.startAdobe(adobeInfo.context as Application?)
            }
        }

        if (adobeEdgeInfo is AdobeEdgeInfo) {
            // An existing Edge provider ends the method here; since this block is last, no other
            // provider is affected.
            if (providers.any{ it is AdobeEdgeProvider }) return
            val logLevel = if(isProd.not()) AdobeEdgeLogLevelEnum.VERBOSE else null
            adobeEdgeProvider = AdobeEdgeProvider(adobeEdgeInfo.adobeEdgeEnvironmentAppId,logLevel)
            providers.add(adobeEdgeProvider!!)
            adobeEdgeProvider?.startAdobe(adobeEdgeInfo.context as Application?)
        }
    }
}
