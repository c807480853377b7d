package us.zoom.zphone.zpbx.ui.billing.view

import android.os.Looper
import com.belrozo.videobox.SimpleActivity
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.zphone.server.CmmSIPCallManager
import us.zoom.zphone.zpbx.ui.billing.BillingManager

/**
 * What the billing pages' tests share: a billed call [callId] (started before each test, ended
 * after) and the page that a show() starts for it, opened in its SimpleActivity.
 */
class BilledCallRule(private val callId: String) : ExternalResource() {
    override fun before() {
        CmmSIPCallManager.getInstance().onNewCallGenerated(callId, 0)
        BillingManager.BillingLogger.startBillingFromNow(callId)
    }

    override fun after() {
        CmmSIPCallManager.getInstance().OnCallTerminate(callId, 0)
    }

    /** Opens the page that [show] starts from an app activity for the call. */
    fun open(show: (ZMActivity, String) -> Unit): SimpleActivity {
        val host = Robolectric.buildActivity(ZMActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = host.setup().get()
        show(activity, callId)
        val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(activity).nextStartedActivity)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return screen.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }
}
