/*
 * Extends the MyChart web view with syncing for a health-data source. On creation it works out the
 * current flowsheet reading source, registers a permission launcher, and listens for device
 * platform broadcasts that rewrite the page's devicePlatform query parameter and reload it.
 * connectSource loads the source's sync data, and for Google Fit with Health Connect available it
 * also loads Health Connect. Each loader's callback leads to checkAndConnect, which acts only when
 * hasExternalAccount and autoSyncEnabled are both true. It then schedules the job and checks
 * permissions, and either routes to Health Connect onboarding or hands off to promptDisconnect.
 */
package epic.mychart.android.library.trackmyhealth

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.health.connect.client.PermissionController
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastFilters
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import epic.mychart.android.library.customobjects.CustomObject
import epic.mychart.android.library.dialogs.PhoneDialogUtil
import epic.mychart.android.library.general.DeepLinkManager
import epic.mychart.android.library.healthlinks.ExternalAccountInfo
import epic.mychart.android.library.healthlinks.HealthConnectUtils
import epic.mychart.android.library.healthlinks.HealthLinksActivity
import epic.mychart.android.library.healthlinks.HealthLinksHandler
import epic.mychart.android.library.healthlinks.SourceSyncHelper
import epic.mychart.android.library.utilities.PreferenceUtils

public class TrackMyHealthWebViewFragment : MyChartWebViewFragment() {
    /**
     * Created in onCreate from the fragment's context. It schedules jobs, supplies the permission
     * callback, and decides whether Health Connect can be offered or a disconnect prompt applies.
     */
    private lateinit var jobScheduler: HealthLinksHandler
    private lateinit var permissionLauncher: ActivityResultLauncher<Set<String>>
    /**
     * Assigned in onCreate only when a context exists, and reading a lateinit before that throws.
     * It switches to HEALTH_CONNECT when request code 9791 returns RESULT_OK.
     */
    private lateinit var source: FlowsheetReadingExternalSource
    /**
     * True once the source has an external account, either at creation or after its sync data
     * loads. While it is true, connectSource returns at once.
     */
    private var hasExternalAccount: Boolean = false
    /**
     * Set only by the platform broadcast reload. onPageFinished uses it to clear history once and
     * then resets it.
     */
    private var clearHistoryOnFinish: Boolean = false
    /**
     * Set to false while a Health Connect load is pending, so that checkAndConnect waits for that
     * load as well. The Health Connect listener sets it back to true.
     */
    private var autoSyncEnabled: Boolean = true

    private val sourceLoadedListener = object : SourceSyncHelper.SourceSyncListener {
        override fun onLoaded() {
            hasExternalAccount = true
            checkAndConnect()
        }

        // A failed load leaves hasExternalAccount unchanged and never reaches checkAndConnect.
        override fun onError(customObject: CustomObject) {
            // Do nothing
        }
    }

    private val healthConnectListener = object : SourceSyncHelper.SourceSyncListener {
        override fun onLoaded() {
            autoSyncEnabled = true
            checkAndConnect()
        }

        // An error counts as a finished load, so auto sync does not stay disabled.
        override fun onError(customObject: CustomObject) = onLoaded()
    }

    private val devicePlatformUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            _webView?.url?.let {
                // When the broadcast has no platform, the current source's value is used.
                val platform = intent?.getStringExtra("devicePlatform") ?: source.value.toString()
                val newUrl = ApplicationUrlUtils.addOrUpdateQueryParamInUrl(
                    it, "devicePlatform", platform)
                // Nothing reloads when no page URL is loaded or when the URL helper returns null.
                newUrl?.let { url ->
                    clearHistoryOnFinish = true
                    _webView?.loadUrl(url)
                }
            }
        }
    }

    public companion object {
        @JvmStatic
        public fun newInstance(
            webArgs: MyChartWebArgs?, toolbarName: String?, buttonStyle: MyChartWebViewFragment.ButtonStyle,
            fillToolbarBackground: Boolean, goBackToHomeOnFinish: Boolean
        ): TrackMyHealthWebViewFragment {
            val webViewFragment = TrackMyHealthWebViewFragment()
            val bundle = Bundle()

            // Pass the web view arguments and the base properties to the fragment
            bundle.putParcelable("MyChartWebViewFragment.KEY_WEBVIEW_ARGS", webArgs)

            TrackMyHealthWebViewFragmentManager().apply {
                MyChartWebViewFragment.addBasePropertiesToBundle(
                    bundle, this@apply, toolbarName, buttonStyle, fillToolbarBackground, goBackToHomeOnFinish)
                webViewFragment.arguments = bundle
                webViewFragment._manager = this@apply

                return webViewFragment
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 9791 is handled here. If the result is not RESULT_OK, source stays
        // unchanged and the disconnect prompt may appear.
        if (requestCode == 9791) {
            if (resultCode == Activity.RESULT_OK) {
                source = FlowsheetReadingExternalSource.HEALTH_CONNECT
                launchWorkflowDeepLink(HealthLinksActivity.SourceWorkflow.HEALTH_CONNECT_ONBOARDING)

            } else {
                promptDisconnect()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let { context ->
            BroadcastManager.registerLocalReceiver(
                context,
                devicePlatformUpdateReceiver,
                BroadcastFilters.intentFilterOf("UPDATE_DEVICE_PLATFORM")
            )
            jobScheduler = HealthLinksHandler(context)
            val permissionContract = PermissionController.createRequestPermissionResultContract()
            // AndroidX requires activity-result registration before the fragment starts, which is
            // why this runs in onCreate rather than when permissions are first needed.
            permissionLauncher = registerForActivityResult(permissionContract, jobScheduler.permissionCallback)
            source = HealthConnectUtils.getFlowsheetReadingSource(context, jobScheduler)
            hasExternalAccount = ExternalAccountInfo.fromSource(source) != null
        }
    }

    override fun onDestroy() {
        // Removes the receiver registered in onCreate before the base class tears the fragment
        // down.
        context?.let { context ->
            BroadcastManager.unregisterReceiver(context, devicePlatformUpdateReceiver)
        }

        super.onDestroy()
    }

    /**
     * Once the account data has loaded, schedules the job for the current source and checks its
     * permissions. For a connected Google Fit account, opens Health Connect onboarding when it
     * applies; otherwise the disconnect prompt may be shown.
     */
    private fun checkAndConnect() {
        // Example: for Google Fit with Health Connect available, connectSource sets
        // autoSyncEnabled to false. If the Google Fit load finishes first, hasExternalAccount
        // becomes true but this returns early. When the Health Connect listener fires,
        // autoSyncEnabled becomes true and the call goes ahead.
        if (!hasExternalAccount || !autoSyncEnabled) {
            return
        }

        // Returns quietly when the source does not map to an external account.
        val externalAccountInfo = ExternalAccountInfo.fromSource(source) ?: return
        jobScheduler.scheduleJob(externalAccountInfo)
        jobScheduler.checkPermissions(externalAccountInfo, this, permissionLauncher)
        val connectionSucceeded = externalAccountInfo.isSourceConnected
        // A source that is not connected gets its job scheduled and its permissions checked, but
        // never reaches onboarding or the disconnect prompt.
        if (!connectionSucceeded) {
            return
        }

        if (externalAccountInfo.getSource() == FlowsheetReadingExternalSource.GOOGLE_FIT) {
            // Either condition can route Google Fit users to onboarding, but only when Health
            // Connect itself reports connected and onboarding should be shown.
            if (jobScheduler.canOfferHealthConnect() || jobScheduler.shouldPromptDisconnect(source)) {
                val healthconnectStatus = ExternalAccountInfo.fromSource(FlowsheetReadingExternalSource.HEALTH_CONNECT)
                if (healthconnectStatus != null && healthconnectStatus.isSourceConnected
                    && HealthConnectUtils.shouldShowHealthConnectOnboarding(context)) {

                    val deeplink = DeepLinkManager.createDeepLink(
                        "epichttp://", DeepLinkFeatureIdentifier.HEALTH_CONNECT_ONBOARDING, null)

                    manager?.onEpicHttpRequest(
                        this@TrackMyHealthWebViewFragment, deeplink, organization)

                    return
                }
            }
        }

        // Reached for a connected source other than Google Fit, or when onboarding does not apply.
        // promptDisconnect still decides whether any dialog appears.
        promptDisconnect()
    }

    public fun connectSource() {
        if (hasExternalAccount) {
            return
        }

        // When the load succeeds, sourceLoadedListener sets hasExternalAccount and then calls
        // checkAndConnect.
        SourceSyncHelper.load(jobScheduler.getSyncData(), source, sourceLoadedListener)

        if (source == FlowsheetReadingExternalSource.GOOGLE_FIT
            && HealthConnectUtils.isHealthConnectAvailable(context)) {

            autoSyncEnabled = false
            SourceSyncHelper.load(
                "", FlowsheetReadingExternalSource.HEALTH_CONNECT, healthConnectListener)
        }
    }

    /**
     * Shows a dialog for the current source that either reloads the page or starts the
     * disconnect workflow.
     */
    private fun promptDisconnect() {
        if (jobScheduler.shouldPromptDisconnect(source)) {
            val listener: PhoneDialogUtil.ConfirmDialogListener = object : PhoneDialogUtil.ConfirmDialogListener {
                override fun onPositiveButtonClick(di: DialogInterface, i: Int) {
                    // Removes this source's stored preference first, then reloads the current
                    // page.
                    PreferenceUtils.remove(HealthLinksTextHelper.getPreferenceKey(source))
                    webView?.reload()
                }

                override fun onNegativeButtonClick(di: DialogInterface, i: Int) = launchWorkflowDeepLink(
                    HealthLinksActivity.SourceWorkflow.JOB_SCHEDULER_DISCONNECT)

                override fun onDismiss(di: DialogInterface) {}
            }

            HealthLinksTextHelper.showDisconnectDialog(context, source, listener)
        }
    }

    private fun launchWorkflowDeepLink(sourceWorkflow: HealthLinksActivity.SourceWorkflow) {
        // The workflow's value is sent as the sourceWorkflow entry of a HEALTH_LINKS deep link,
        // which the manager handles as an epichttp request.
        val dataMap = hashMapOf("sourceWorkflow" to sourceWorkflow.value)
        val deepLink = DeepLinkManager.createDeepLink(
            "epichttp://", DeepLinkFeatureIdentifier.HEALTH_LINKS, dataMap)
        manager?.onEpicHttpRequest(this@TrackMyHealthWebViewFragment, deepLink, organization)
    }

    override fun onPageFinished(url: String?) {
        super.onPageFinished(url)

        // Clearing history only after the reloaded page finishes leaves the new page as the first
        // entry. The flag is reset so that later page loads keep their history.
        if (clearHistoryOnFinish) {
            webView?.clearHistory()
            clearHistoryOnFinish = false
        }
    }
}
