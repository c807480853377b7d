/*
 * Hosts a subscription purchase page as a fragment that hands its lifecycle, permission,
 * activity-result and back-press callbacks to a SubscriptionPurchaseLogic instance, which builds
 * the view and does the page work. The companion launch stores the URL and module type in the
 * caller's bundle and opens this fragment through SimpleActivity. In onCreate the fragment gives
 * the logic a billing helper and starts collecting SubscriptionViewModel state, so each emission
 * either marks the page subscribed or resets and reloads it. A registered event shows a success
 * dialog whose OK button finishes the fragment.
 */
package com.belrozo.videobox.billing.webview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.billing.SubscriptionActivity
import com.belrozo.videobox.billing.SubscriptionUiState
import com.belrozo.videobox.billing.SubscriptionViewModel
import com.belrozo.videobox.billing.google.GoogleBillingHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import us.zoom.core.event.EventAction
import us.zoom.core.event.EventUi
import us.zoom.libtools.utils.CrashReporter
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.uicommon.dialog.ZMAlertDialogBuilder
import us.zoom.uicommon.fragment.ZMLazyLoadDialogFragment
import us.zoom.uicommon.interfaces.OnBackPressedListener
import us.zoom.videomeetings.R

class SubscriptionPurchaseWebviewFragment : ZMLazyLoadDialogFragment(), OnBackPressedListener, PrismVariation {

    companion object {
        private const val TAG = "SubscriptionPurchaseWebviewFragment"

        const val URL_KEY = "KEY_URL"

        /**
         * Writes into the caller's bundle in place, so that same object afterwards carries URL_KEY
         * and module_type; a null url is stored as null.
         */
        @JvmStatic
        fun launch(
            parent: ZMActivity,
            bundle: Bundle,
            url: String?
        ) {
            bundle.putString(URL_KEY, url)
            bundle.putInt("module_type", 33)
            SimpleActivity.show(
                parent,
                SubscriptionPurchaseWebviewFragment::class.java.name,
                bundle,
                0
            )
        }
    }

    /**
     * Built during construction with this fragment as both of its first two arguments; 41 is used
     * only when arguments is null, since a missing key makes getInt return 0.
     */
    private val logic = SubscriptionPurchaseLogic(
        this,
        this,
        arguments?.getInt("FROM_LOCATION_KEY") ?: 41
    )
    private var isUpgrade = false

    /**
     * Scoped to this fragment by ViewModelProvider(this) and created on first access, which is the
     * collector started in onCreate.
     */
    private val viewModel: SubscriptionViewModel by lazy {
        ViewModelProvider(this).get(SubscriptionViewModel::class.java)
    }

    override fun registerEvents() {
        nonNullEventTaskManagerOrThrowException.push("sinkBillingSubscriptionSuccess", object : EventAction("sinkBillingSubscriptionSuccess") {
            // Only an instance of this fragment class gets the success dialog; any other EventUi
            // is reported to CrashReporter.
            override fun run(ui: EventUi) {
                if (ui is SubscriptionPurchaseWebviewFragment) {
                    showSuccessDialog()
                } else {
                    CrashReporter.reportError("onBillingSubscriptionExpired")
                }
            }
        })
    }

    /**
     * Finishes the whole fragment, which is also what the success dialog's OK button relies on.
     */
    override fun dismiss() {
        finishFragment(true)
    }

    override fun lazyLoadData() {
        logic.executeBusinessForNavigate()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        logic.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logic.onCreate(savedInstanceState)
        // Read after logic.onCreate; missing arguments or key leave isUpgrade false, which selects
        // the plain subscription success texts.
        isUpgrade = arguments?.getBoolean(SubscriptionActivity.getUpgradeArgKey()) ?: false
        // Null when the fragment has no context, and that null is passed to the logic unchanged.
        val googleBillingHelper = context?.let { GoogleBillingHelper(it) }
        logic.setBillingHelper(googleBillingHelper)

        lifecycleScope.launch {
            // Collection starts each time the lifecycle reaches STARTED and is cancelled when it
            // falls below it, so states are handled only while started and collection begins again
            // after each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getSubscriptionState().collect(BillingStateCollector(this@SubscriptionPurchaseWebviewFragment))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return logic.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        logic.onDestroy()
    }

    override fun onDestroyView() {
        // The logic is told before super.onDestroyView, the reverse of the other forwarded
        // callbacks, which call super first.
        logic.onDestroyView()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        logic.onHiddenChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        logic.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        logic.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        logic.onResume()
    }

    override fun onbackpressed(): Boolean {
        return logic.onBackPressed()
    }

    /**
     * Keeps the fragment only to reach its private logic; a new collector is created each time
     * collection restarts.
     */
    private class BillingStateCollector(private val fragment: SubscriptionPurchaseWebviewFragment) : FlowCollector<SubscriptionUiState> {
        override suspend fun emit(value: SubscriptionUiState) {
            handleBillingState(value)
        }

        private suspend fun handleBillingState(state: SubscriptionUiState) {
            if (state.isSubscribed) {
                // 已订阅
                fragment.logic.onSubscribed()
            } else {
                // For a not-subscribed emission the logic's state is reset before the page is
                // refreshed.
                fragment.logic.resetState()
                fragment.logic.refreshPage()
            }
        }
    }

    private fun showSuccessDialog() {
        // Shows nothing once the fragment has no context.
        val context = context ?: return
        val builder = ZMAlertDialogBuilder.Builder(context)
        // Both branches build the same non-cancelable dialog and differ only in title and message,
        // so OK is the only way to close it and it finishes the fragment.
        if (isUpgrade) {
            builder.setTitle(R.string.zm_inapp_subscription_upgrade_success_title_287870)
            builder.setMessage(R.string.zm_inapp_subscription_upgrade_success_desc_287870)
            builder.setCenteredContent(true)
            builder.applyDefaultStyle()
            builder.setCancelable(false)
            builder.setPositiveButton(R.string.zm_btn_ok) { _, _ ->
                dismiss()
            }
            builder.create().show()
        } else {
            builder.setTitle(R.string.zm_subscription_success_dialog_title_287238)
            builder.setMessage(R.string.zm_subscription_success_dialog_message_287238)
            builder.setCenteredContent(true)
            builder.applyDefaultStyle()
            builder.setCancelable(false)
            builder.setPositiveButton(R.string.zm_btn_ok) { _, _ ->
                dismiss()
            }
            builder.create().show()
        }
    }
}
