/*
 * Shows the launch-outside-app alert as soon as the activity is created, and finishes on every
 * outcome. Confirming opens the URL from the launching intent in a browser, while cancelling or
 * dismissing only closes the activity. Callers should build the intent through the companion
 * factory, so that the URL is stored under the key that the getter reads.
 */
package epic.mychart.android.library.springboard

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.brivitra.patientengagement.core.general.CoreActivity
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.utilities.BrowserUtil
import epic.mychart.android.library.R

/**
 * An activity that prompts the user before opening a URL outside of the app.
 */
public class ExternalJumpPromptActivity : CoreActivity() {

    /**
     * This is null when the launching intent has no URL extra, and then openInBrowser opens
     * nothing.
     */
    private val urlExtra: String?
        get() {
            if (intent.hasExtra(urlKey)) {
                return intent.getStringExtra(urlKey)
            }

            return null
        }

    public companion object {
        private const val urlKey = "URL_KEY"

        public fun createIntent(context: Context, url: String): Intent {
            val intent = Intent(context, ExternalJumpPromptActivity::class.java)
            intent.putExtra(urlKey, url)
            return intent
        }
    }

    private fun closeOnCancel(di: DialogInterface) {
        finish()
    }

    private fun finishOnDismiss(di: DialogInterface) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wp_activity_external_jump)
        MyChartWebViewFragment.promptUserWithLaunchOutsideAlert(
            this,
            { _, _ -> openInBrowser(); finish() },
            { di, _ -> closeOnCancel(di) },
            { finishOnDismiss(it) }
        )
    }

    private fun openInBrowser() {
        val urlExtra = urlExtra
        // A blank or missing URL, or a null intent from BrowserUtil, opens nothing, but the
        // confirm handler still finishes the activity.
        if (!urlExtra.isNullOrBlank()) {
            val intent = BrowserUtil.getBrowserIntent(urlExtra)
            if (intent != null) {
                // This assigns the flags rather than adding to them, so any flags that BrowserUtil
                // set are replaced by NEW_TASK alone.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }
}
