package epic.mychart.android.library.customactivities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import androidx.activity.addCallback
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import epic.mychart.android.library.R
import java.util.Timer
import java.util.TimerTask

/**
 * An activity that displays a loading indicator while patient data is loaded in the background.
 * Once loading is complete (or a timeout is reached), the activity finishes and sends a broadcast
 * to trigger deep link execution.
 */
class DeepLinkLoadingActivity : CoreActivity() {

    companion object {

        /**
         * Creates an intent to start the DeepLinkLoadingActivity.
         * @param context The context to use for creating the intent.
         * @param accountId The account ID to associate with the deep link.
         * @param timeout The maximum time in milliseconds to wait for loading before timing out.
         * @return An intent to start the DeepLinkLoadingActivity.
         */
        fun createIntent(context: Context, accountId: String, timeout: Int): Intent {
            val intent = Intent(context, DeepLinkLoadingActivity::class.java)
            intent.putExtra("ACCOUNT_ID_KEY", accountId)
            intent.putExtra("TIMEOUT_INTERVAL_KEY", timeout)

            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            return intent
        }
    }

    /**
     * Set on the first call to proceedToDeepLink, or when a configuration change destroys this
     * instance. The receiver, the timer and onDestroy can each
     * reach that method, but only the first call sends the broadcast and finishes.
     */
    private var hasProceeded = false
    /**
     * Runs its task on its own background thread. It is cancelled once the activity proceeds, so a
     * late timeout does nothing.
     */
    private val timeoutTimer = Timer()

    // Checks the load status whenever the patient accesses are updated.
    private val patientAccessesUpdatedBroadcastReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                checkLoadStatus()
            }
        }
    }

    /**
     * The patient's account ID.
     * @return the account ID string from the intent.
     */
    private fun getAccountId(): String {

        // A missing extra becomes an empty account ID rather than null.
        return intent.getStringExtra("ACCOUNT_ID_KEY") ?: ""
    }

    /**
     * The timeout interval for the deep link.
     * @return Returns the value for the timeout interval in milliseconds.
     */
    private fun getTimeoutInterval(): Int {

        // Falls back to 15000 ms (15 seconds) when the caller supplied no timeout.
        return intent.getIntExtra("TIMEOUT_INTERVAL_KEY", 15000)
    }

    /**
     * Unregisters the patient accesses receiver.
     */
    @Synchronized
    private fun unregisterPatientAccessesReceiver(context: Context) {

        BroadcastManager.unregisterReceiver(context, patientAccessesUpdatedBroadcastReceiver)
    }

    /**
     * Stops waiting. Later receiver or timer calls find hasProceeded set and do nothing.
     */
    private fun stopWaiting() {
        hasProceeded = true
        timeoutTimer.cancel()
        unregisterPatientAccessesReceiver(this)
    }

    /**
     * Send a broadcast asking the main application to proceed with the deep link execution once data is loaded.
     */
    private fun proceedToDeepLink() {

        // Repeated calls return here, so the broadcast, unregister and finish happen at most once.
        if (hasProceeded){
            return
        }
        stopWaiting()
        BroadcastManager.sendLocalBroadcast(this, Intent("executePendedDeepLink"))
        finish()
    }

    /**
     * Check the loading status of the features for the current account.
     * If they are no longer loading, proceed with the deep link.
     */
    private fun checkLoadStatus() {

        val authenticationComponentAPI = ComponentRegistry.componentAPIProvider.get(
            ComponentAPIKey.Authentication,
            IAuthenticationComponentAPI::class.java
        )

        // If no authentication component is registered, the status can't be checked, so this falls
        // through and proceeds at once.
        authenticationComponentAPI?.let {

            val loadStatus = it.getFeatureLoadStatusForPatient(this.getAccountId())

            // Only LOADING and PARTIALLY_LOADED keep waiting. Any other status, including a failed
            // load, proceeds.
            if (loadStatus.equals(IAuthenticationComponentAPI.FeatureLoadStatus.LOADING)
                || loadStatus.equals(IAuthenticationComponentAPI.FeatureLoadStatus.PARTIALLY_LOADED)){
                return
            }
        }

        proceedToDeepLink()
    }

    /**
     * Sets up the deep link loading layout, then listens for loading on the individual
     * patient to complete. When the timeout interval passes or the patient loading completes,
     * the deep link is executed and this activity is finished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wp_fullscreen_loading_layout)

        val loadingProgress = findViewById<ProgressBar>(R.id.Loading_Progress)
        // change the spinner wheel to be white
        loadingProgress.indeterminateTintList = ColorStateList.valueOf(this.getResources().getColor(com.brivitra.patientengagement.authentication.R.color.wp_White, null))

        // Wait for the patient accesses list to be updated / loaded before proceeding.
        BroadcastManager.registerLocalReceiver(this, patientAccessesUpdatedBroadcastReceiver, "patientAccessesUpdated")

        // An empty callback consumes back presses, so the user can't leave before the deep link is
        // triggered.
        onBackPressedDispatcher.addCallback(this) {
            // Back presses are consumed while loading.
        }

        // Set up a timeout to prevent indefinite waiting.
        timeoutTimer.schedule(object : TimerTask() {
            override fun run() {
                // Posts to the main thread so this call runs on the same thread as the receiver
                // and onDestroy. That keeps the hasProceeded check from racing.
                Handler(Looper.getMainLooper()).post {
                    proceedToDeepLink()
                }
            }
        }, getTimeoutInterval().toLong())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Finishing by any other route still sends the broadcast. A configuration change destroys
        // without isFinishing and sends nothing.
        if (isFinishing){
            proceedToDeepLink()
        } else {
            stopWaiting()
        }
    }
}
