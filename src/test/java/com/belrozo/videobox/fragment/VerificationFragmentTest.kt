/*
 * Tests the sign-up code page with the sign and main services replaced by JDK dynamic proxies
 * registered on ServiceBridge. The login proxy records each call as the method name followed by
 * its argument list. The main proxy keeps the sign-up listeners the page adds. Tests can thus read
 * what the page asked for and push answers back through the listener. Services are registered
 * before each test and unregistered after it.
 */
package com.belrozo.videobox.fragment

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.belrozo.videobox.CreateAccountActivity
import com.belrozo.videobox.login.view.ZmVerifySmsCodeView
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import us.zoom.bridge.ServiceBridge
import us.zoom.business.interfaces.SignUpNotifyListener
import us.zoom.module.api.IMainService
import us.zoom.module.api.sign.IZmSignService
import us.zoom.module.api.sign.ZmLoginApp
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/** The sign-up code page: the typed code is checked, a good one goes on to account creation. */
@RunWith(RobolectricTestRunner::class)
class VerificationFragmentTest {

    private val loginCalls = mutableListOf<String>()
    /**
     * Listeners the page has added and not yet removed; the tests expect exactly one while the
     * page is open.
     */
    private val signUpListeners = mutableListOf<SignUpNotifyListener>()

    /**
     * Makes a proxy of interface type in which every call goes to answer with the method name and
     * arguments. A call with no arguments gets an empty array, not null.
     */
    private fun <T> fake(type: Class<T>, answer: (String, Array<Any?>) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        })

    @Before
    fun services() {
        val loginApp = fake(ZmLoginApp::class.java) { name, args ->
            loginCalls.add(name + args.toList())
            // Methods whose names start with "is" answer false; all others answer null.
            if (name.startsWith("is")) false else null
        }
        // The sign service only answers getLoginApp, returning the recording login fake.
        ServiceBridge.getInstance().register(IZmSignService::class.java,
            fake(IZmSignService::class.java) { name, _ -> if (name == "getLoginApp") loginApp else null })
        // The main service only tracks listener add and remove calls and answers null to
        // everything.
        ServiceBridge.getInstance().register(IMainService::class.java,
            fake(IMainService::class.java) { name, args ->
                when (name) {
                    "addNotifySignUpListener" -> signUpListeners.add(args[0] as SignUpNotifyListener)
                    "removeNotifySignUpListener" -> signUpListeners.remove(args[0])
                }
                null
            })
    }

    @After
    fun unregister() {
        ServiceBridge.getInstance().unregister(IZmSignService::class.java)
        ServiceBridge.getInstance().unregister(IMainService::class.java)
    }

    private fun open(): Pair<ZMActivity, View> {
        val host = Robolectric.buildActivity(ZMActivity::class.java).setup().get()
        // 90 is the countdown in seconds, as the worked steps below show: after 30 seconds it
        // reads 01:00, and after 61 more it reads 00:00.
        VerificationFragment.show(host, "ann@example.com", 90, false)
        // Idling runs the fragment transaction, so the page can be found by its class-name tag.
        shadowOf(Looper.getMainLooper()).idle()
        val page = host.supportFragmentManager.findFragmentByTag(VerificationFragment::class.java.name)!!
        return host to page.requireView()
    }

    @Test
    fun typedCodeIsCheckedAndAGoodOneOpensAccountCreation() {
        val (host, page) = open()
        val codeView = page.findViewById<ZmVerifySmsCodeView>(R.id.zm_signup_verification_verifyCode)

        (codeView.getChildAt(1) as EditText).setText("Code: 123456")
        assertEquals("verifySignUpCode[ann@example.com, 123456, ]", loginCalls.last())

        // A result of 0 with names and a pattern starts CreateAccountActivity with the email and
        // first name.
        signUpListeners.single().onNotifyVerifySignUpCode("r", 0, "Ann", "Lee", ".{8,}", null)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(CreateAccountActivity::class.java.name, next.component!!.className)
        assertEquals("ann@example.com", next.getStringExtra(CreateAccountActivity.ARG_EMAIL))
        assertEquals("Ann", next.getStringExtra(CreateAccountActivity.ARG_FIRST_NAME))
    }

    @Test
    fun wrongCodeWarnsAndAnExpiredCodeOffersAResend() {
        val (_, page) = open()
        // A result of 300 shows the invalid-code warning.
        signUpListeners.single().onNotifyVerifySignUpCode("r", 300, null, null, null, null)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.zm_signup_verification_invalidwarn_layout).visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("01:00", page.findViewById<TextView>(R.id.zm_signup_verification_countdown).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("00:00", page.findViewById<TextView>(R.id.zm_signup_verification_countdown).text.toString())

        // When the countdown hits zero, the latest dialog is an AppCompat AlertDialog. Its
        // positive button calls sendSignUpEmail with the same address and true, and hides the
        // warning again.
        val expired = ShadowDialog.getLatestDialog() as AlertDialog
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("sendSignUpEmail[ann@example.com, true]", loginCalls.last())
        assertEquals(View.GONE, page.findViewById<View>(R.id.zm_signup_verification_invalidwarn_layout).visibility)
    }
}
