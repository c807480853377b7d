/*
 * Opens the subscription purchase web page the way the app opens it and checks how it reacts to
 * messages from the page, to store results and to back presses. `open` starts a host activity,
 * lets the fragment's `launch` start SimpleActivity, and then builds that activity from the
 * captured intent. The fragment's private `logic` object is reached by reflection, and messages
 * are handed straight to its `interceptSinkJs`. PaidStore replaces the billing helper whenever a
 * test needs a successful purchase. Results are read from the WebView shadow (last URL, headers,
 * evaluated JavaScript), from ShadowDialog and from the SubscriptionViewModel kept in the
 * fragment's store.
 */
package com.belrozo.videobox.billing.webview

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.belrozo.videobox.SimpleActivity
import com.belrozo.videobox.billing.BillingCallback
import com.belrozo.videobox.billing.SubscriptionActivity
import com.belrozo.videobox.billing.SubscriptionViewModel
import com.belrozo.videobox.billing.google.BillingController
import com.belrozo.videobox.ptapp.PTAppProtos
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import us.zoom.hybrid.safeweb.core.ZmSafeWebView
import us.zoom.hybrid.safeweb.data.ZmJsRequest
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

@RunWith(RobolectricTestRunner::class)
class SubscriptionPurchaseWebviewFragmentTest {

    /** Opens the page as its launcher does: from a screen, through SimpleActivity. */
    private fun open(args: Bundle = Bundle()): SimpleActivity {
        // Each activity's theme is set on the unstarted instance before `setup()`, because
        // AppCompat views and dialogs need an AppCompat theme when they are created.
        val host = Robolectric.buildActivity(ZMActivity::class.java)
        host.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val caller = host.setup().get()
        // `launch` only starts an activity, so the intent it fires is picked up from the caller's
        // shadow below.
        SubscriptionPurchaseWebviewFragment.launch(caller, args, null)

        val screen = Robolectric.buildActivity(SimpleActivity::class.java, shadowOf(caller).nextStartedActivity)
        screen.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // Idling after setup runs posted work, such as the fragment transaction and the first page
        // load, before any test looks at the screen.
        return screen.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * `single()` throws unless the screen holds exactly one fragment, which must be the purchase
     * page.
     */
    private fun page(screen: SimpleActivity) =
        screen.supportFragmentManager.fragments.single() as SubscriptionPurchaseWebviewFragment

    /**
     * Reads the private field named "logic" by reflection, so renaming or retyping that field
     * breaks every test that calls this.
     */
    private fun logic(screen: SimpleActivity): SubscriptionPurchaseLogic {
        val field = SubscriptionPurchaseWebviewFragment::class.java.getDeclaredField("logic")
        field.isAccessible = true
        return field.get(page(screen)) as SubscriptionPurchaseLogic
    }

    /**
     * Depth-first search that returns the first ZmSafeWebView found in the view tree, or null if
     * there is none.
     */
    private fun webViewIn(view: View): ZmSafeWebView? = view as? ZmSafeWebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webViewIn(group.getChildAt(it)) } }

    private fun webView(screen: SimpleActivity): ZmSafeWebView = webViewIn(page(screen).requireView())!!

    /**
     * The request body is a JSON object with only `functionName` set, which is the shape the
     * page's messages are tested with.
     */
    private fun message(functionName: String) = ZmJsRequest("{\"functionName\":\"$functionName\"}")

    /**
     * The provider uses the fragment's own ViewModelStore, so it returns the instance already
     * stored there, not a new one.
     */
    private fun subscriptionViewModel(screen: SimpleActivity) =
        ViewModelProvider(page(screen))[SubscriptionViewModel::class.java]

    /** A store of the test's own that answers every purchase as bought. */
    private class PaidStore : BillingController {
        /**
         * Reports success synchronously for either plan, without asking any real store.
         */
        override fun purchase(annual: Boolean, callback: BillingCallback) = callback.onSuccess()
        override fun isSubscribed(): Boolean = true
        override fun release() {}
    }

    @Test
    fun thePageOpensWithItsTitleAndLoadsThePurchasePageWithTheClientHeaders() {
        val screen = open()

        val title = screen.findViewById<FrameLayout>(R.id.zm_unite_common_title_bar_fl).getChildAt(0) as TextView
        assertEquals(screen.getString(R.string.zm_subscription_title_378649), title.text.toString())
        val web = shadowOf(webView(screen))
        // The page is loaded by path alone, with no scheme or host.
        assertEquals("/billing/purchase", web.lastLoadedUrl)
        val headers = web.lastAdditionalHttpHeaders
        assertEquals("android", headers["deviceOs"])
        assertEquals("phone", headers["deviceType"])
        assertEquals("", headers["zak"])
        // Only equality is checked for the two language headers; their value depends on the device
        // locale.
        assertEquals(headers["globalLang"], headers["_zm_lang"])
        // Version and timezone vary between runs, so only their presence is asserted.
        assertTrue(headers.containsKey("clientVersion"))
        assertTrue(headers.containsKey("timezone"))
    }

    @Test
    fun aPurchaseAttemptEndsUnpaidAndThePageHearsThePurchaseIsOver() {
        val screen = open()

        // The result's `intercepted` flag tells whether the logic handled the message itself.
        val result = logic(screen).interceptSinkJs(message("purchaseButtonTapped"))
        // The purchase outcome is delivered through the main looper, so it must be idled before
        // dialogs, finishing or JavaScript are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(result.intercepted)
        // The store stand-in fails the purchase: no success dialog, the page stays, and the page is
        // told the purchase finished.
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(screen.isFinishing)
        val js = shadowOf(webView(screen)).lastEvaluatedJavascript
        assertTrue(js, js.contains("purchaseFinished"))
        assertFalse(subscriptionViewModel(screen).uiState.value.isSubscribed)
    }

    @Test
    fun aPurchaseTheStoreAcceptsShowsTheSuccessDialogWhoseOkClosesThePage() {
        val screen = open()
        // The billing helper is swapped after the page opens but before the tap, so the purchase
        // goes through PaidStore.
        logic(screen).setBillingHelper(PaidStore())

        logic(screen).interceptSinkJs(message("purchaseButtonTapped"))
        shadowOf(Looper.getMainLooper()).idle()

        // The cast fails if no dialog was shown, or if the dialog is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        val message = dialog.findViewById<TextView>(android.R.id.message)!!
        assertEquals(screen.getString(R.string.zm_subscription_success_dialog_message_287238), message.text.toString())
        assertEquals(Gravity.CENTER, message.gravity)
        // Clicking the positive button and idling must end with the activity finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun anUpgradeShowsTheUpgradeSuccessMessage() {
        // Setting the upgrade argument to true selects the upgrade success text instead of the
        // plain purchase text.
        val screen = open(Bundle().apply { putBoolean(SubscriptionActivity.getUpgradeArgKey(), true) })
        logic(screen).setBillingHelper(PaidStore())

        logic(screen).interceptSinkJs(message("purchaseButtonTapped"))
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(
            screen.getString(R.string.zm_inapp_subscription_upgrade_success_desc_287870),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
    }

    @Test
    fun thePagesPlanMessagesPickThePlanAndOtherMessagesAreLeftToTheDefault() {
        val screen = open()
        val logic = logic(screen)

        // Each plan message is intercepted and updates `isAnnualSelected` on the shared view
        // model; the monthly one is sent first so that the switch back to annual can be seen.
        assertTrue(logic.interceptSinkJs(message("event_monthlyPlanSelected")).intercepted)
        assertFalse(subscriptionViewModel(screen).uiState.value.isAnnualSelected)
        assertTrue(logic.interceptSinkJs(message("event_annualPlanSelected")).intercepted)
        assertTrue(subscriptionViewModel(screen).uiState.value.isAnnualSelected)
        // The "screen displayed" event is handled as well, but this test checks only that it is
        // intercepted.
        assertTrue(logic.interceptSinkJs(message("event_planMessagingScreenDisplayed")).intercepted)

        // Unknown function names, bodies that are not JSON and a null body are all passed on to
        // the default handling.
        assertFalse(logic.interceptSinkJs(message("somethingElse")).intercepted)
        assertFalse(logic.interceptSinkJs(ZmJsRequest("not json")).intercepted)
        assertFalse(logic.interceptSinkJs(ZmJsRequest(null)).intercepted)
    }

    @Test
    fun aSubscriptionUpdateReloadsThePageWhileUnpaidAndEndsThePurchaseOnceSubscribed() {
        val screen = open()
        val web = shadowOf(webView(screen))
        // Loading about:blank first makes a reload visible, because the last URL changes back to
        // the purchase path.
        webView(screen).loadUrl("about:blank")
        // Moving the selection to monthly gives the state reset something to undo, since reset
        // selects annual again.
        subscriptionViewModel(screen).selectPlan(false, "test")

        // Parsing an empty byte array yields a message with every field unset.
        logic(screen).onInAppSubscriptionUpdate(PTAppProtos.InAppBilling.parseFrom(ByteArray(0)))
        shadowOf(Looper.getMainLooper()).idle()

        // The state is cleared (annual picked again) and the page opens anew.
        assertTrue(subscriptionViewModel(screen).uiState.value.isAnnualSelected)
        assertEquals("/billing/purchase", web.lastLoadedUrl)
        assertNull(ShadowDialog.getLatestDialog())

        // Once the store says the account holds the subscription, the page is told the purchase
        // is over instead of being opened anew.
        logic(screen).setBillingHelper(PaidStore())
        webView(screen).loadUrl("about:blank")
        logic(screen).onInAppSubscriptionUpdate(PTAppProtos.InAppBilling.parseFrom(ByteArray(0)))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(subscriptionViewModel(screen).uiState.value.isSubscribed)
        // The last URL staying at about:blank shows that no reload happened for a subscribed
        // account.
        assertEquals("about:blank", web.lastLoadedUrl)
        assertTrue(web.lastEvaluatedJavascript.contains("purchaseFinished"))
    }

    @Test
    fun backStepsBackInThePagesHistoryAndClosesThePageWhenThereIsNone() {
        val screen = open()
        val web = shadowOf(webView(screen))
        // While the WebView reports history, back is used for a WebView step and the activity
        // stays open.
        web.setCanGoBack(true)

        screen.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(screen.isFinishing)

        web.setCanGoBack(false)
        screen.onBackPressed()
        // Without history, back finishes the activity.
        assertTrue(screen.isFinishing)
    }
}
