/*
 * Runs the sign-in library's own screens under Robolectric against a SignInServer that the
 * companion object starts once for the class. initialize points an EnvironmentConfig at that
 * server and sets up the shared SessionController. A SessionController call then asks for
 * FragmentHostActivity, which hostActivity builds from the intent that call started. signIn types
 * the credentials, clicks sign-in and idles the main looper until the Handler holds a session or
 * an error.
 */
package org.kp.mdk.kpconsumerauth

import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.standin.SignInServer
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Sign-in through the library's own sign-in screen against the stand-in sign-in server. */
@RunWith(RobolectricTestRunner::class)
class NativeSignInTest {

    /**
     * canceled records nothing, so a cancel leaves both fields null, and so does a sign-in that
     * outlasts signIn's polling.
     */
    private class Handler : OAuthSessionHandler {
        var session: OAuthSession? = null
        var error: AuthError? = null
        override fun success(session: OAuthSession) { this.session = session }
        override fun failure(authError: AuthError) { error = authError }
        override fun canceled() {}
    }

    /**
     * Every service URL shares the server's address and differs only by path; each test that opens
     * a library screen calls this first.
     */
    private fun initialize() {
        val base = server!!.address
        val env = EnvironmentConfig(URL("$base/mycare/v3.0"), URL("$base/consumer-auth/en"), URL("$base/consumer-auth/es"),
            URL("$base/oauth"), URL("$base/access-status"), "LOCAL", "")
        SessionController.initialize(RuntimeEnvironment.getApplication(), env, ClientInfo("PreventiveCare", "1.0", "api-key"),
            OAuthClientInfo("preventivecare", "kpapp://signin", listOf("openid")), null)
    }

    /** The library's host activity, started as SessionController asked. */
    private fun hostActivity(): ActivityController<FragmentHostActivity> {
        // Runs any work posted by the preceding SessionController call, so the activity start it
        // asks for is recorded before it is read on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // setup takes the activity through create, start and resume, so its sign-in views exist
        // when this returns.
        val controller = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun signIn(userId: String, password: String): Handler {
        initialize()
        val handler = Handler()
        SessionController.authenticate(handler)
        val controller = hostActivity()
        val activity = controller.get()

        activity.findViewById<EditText>(R.id.kpca_native_sign_in_userid_edittext).setText(userId)
        activity.findViewById<EditText>(R.id.kpca_native_sign_in_password_edittext).setText(password)
        activity.findViewById<android.view.View>(R.id.kpca_native_sign_in_button).performClick()
        // Up to 200 rounds of 25 ms, about 5 seconds in all. Each round idles the main looper so
        // that a result posted to it reaches the Handler, and the loop stops once either field is
        // set.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (handler.session != null || handler.error != null) break
            Thread.sleep(25)
        }
        // Teardown runs whether or not an outcome came, so a time-out shows up as both Handler
        // fields null.
        controller.pause().stop().destroy()
        return handler
    }

    @Test
    fun theMemberSignsInWithUserIdAndPassword() {
        val handler = signIn("member1", "Secret#2024")
        assertNull(handler.error)
        assertNotNull(handler.session?.idToken)
        // SessionController keeps the same session it handed to the Handler, so both give the same
        // access token.
        assertEquals(handler.session?.accessToken, SessionController.session?.accessToken)
    }

    @Test
    fun aWrongPasswordGetsTheLibrarysError() {
        val handler = signIn("member1", "wrong")
        assertNull(handler.session)
        assertEquals("AUTHENTICATION_ERROR", handler.error?.code)
        assertEquals("The user ID or password you entered is incorrect.", handler.error?.description)
    }

    @Test
    fun signingOutEndsTheSession() {
        // Signs in first so that signOut has a session to end.
        signIn("member1", "Secret#2024")
        var signedOut = false
        SessionController.signOut(object : SignOutHandler {
            override fun onSessionSignOutCompletion() { signedOut = true }
            override fun onSignOutCompletion() {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(signedOut)
        assertNull(SessionController.session)
    }

    @Test
    fun signInHelpOpensFromTheSignInScreen() {
        initialize()
        SessionController.authenticate(Handler())
        val controller = hostActivity()
        controller.get().findViewById<android.view.View>(R.id.kpca_sign_in_help_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(controller.get().findViewById<android.view.View>(R.id.faq_forgot_user_id_textview))
        controller.pause().stop().destroy()
    }

    @Test
    fun thePrivacyStatementOpens() {
        initialize()
        SessionController.showPrivacyPolicyWebView(RuntimeEnvironment.getApplication())
        val controller = hostActivity()
        val webView = controller.get().findViewById<WebView>(R.id.privacy_content_web_view)
        // The page was loaded as base64 data, so it is decoded before the text check.
        val html = String(Base64.decode(shadowOf(webView).lastLoadData.data, Base64.DEFAULT))
        assertTrue(html.contains("Privacy statement"))
        controller.pause().stop().destroy()
    }

    companion object {
        private var server: SignInServer? = null

        /**
         * One server serves all tests in the class; it is started with the credentials the success
         * test uses and stopped after the last test.
         */
        @BeforeClass @JvmStatic fun startServer() { server = SignInServer.start("member1", "Secret#2024", 0) }

        @AfterClass @JvmStatic fun stopServer() { server?.stop() }
    }
}
