/*
 * Runs the welcome wizard in a web view and turns what the page reports into a logout and, where
 * possible, a queued token login. createIntent builds the web fragment for the "welcomewizard"
 * workflow with this manager attached, and records the forced-logout flag. onWebViewStateChanged
 * handles three kinds of page state: a link-created signal, a one-time phonebook query answered by
 * JavaScript, and a JSON payload whose values are stored in the instance fields before the
 * fragment logs out and closes. onDetach then passes those stored fields to
 * handlePhonebookRequest, which either opens the jump URL in an external app or loads phonebook
 * entries into TokenLoginCallback. Page loads that reach the home page or a bare bye.asp also log
 * out and close.
 */
package epic.mychart.android.library.welcomewizard

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brivitra.patientengagement.core.component.ApplicationComponent
import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragmentManager
import com.brivitra.patientengagement.core.session.PhonebookEntry
import com.brivitra.patientengagement.core.session.RemoteOrgJumper
import com.brivitra.patientengagement.core.session.SessionManager
import com.brivitra.patientengagement.core.session.SupportedFeature
import com.brivitra.patientengagement.core.utilities.GsonUtil
import com.brivitra.patientengagement.core.utilities.Guards
import com.brivitra.patientengagement.core.utilities.StringUtils2
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import epic.mychart.android.library.components.ComponentActivity
import epic.mychart.android.library.customobjects.MyChartManager
import epic.mychart.android.library.general.AppEnvironment
import epic.mychart.android.library.prelogin.WebServer
import epic.mychart.android.library.utilities.CommunityUtil
import java.util.Locale

/**
 * Web view fragment manager for the welcome wizard. Receives the wizard's result from the web view
 * and logs out so that a token login can follow.
 */
internal class WelcomeWizardWebViewFragmentManager : MyChartWebViewFragmentManager() {
    companion object {
        /**
         * Held in the companion, so one value is shared by every instance: createIntent sets it,
         * the link-created state clears it, and onDetach reads it to choose between the
         * forced-logout path and a feature-access request.
         */
        private var forcedLogout = false

        private fun sendPhonebookResponse(webFragment: MyChartWebViewFragment) {
            // The script calls the page's handler only when the whole object chain exists, so a
            // page without it gets no script error; the result goes to a handler that ignores it.
            webFragment.runJavascript("if(window.EpicPx && window.EpicPx.MobileIntegration && window.EpicPx.MobileIntegration.onIsCustomerPhonebookResponse) { window.EpicPx.MobileIntegration.onIsCustomerPhonebookResponse(true) }") { response ->
                onPhonebookResponse(response)
            }
        }

        private fun onPhonebookResponse(response: String?) {
            // No-op
        }

        private fun sendBrandedAppResponse(webFragment: MyChartWebViewFragment) {
            // Same pattern as the phonebook response, but it tells the page that the app is
            // branded.
            webFragment.runJavascript("if (window.EpicPx && window.EpicPx.MobileIntegration && window.EpicPx.MobileIntegration.onIsBrandedAppResponse) { window.EpicPx.MobileIntegration.onIsBrandedAppResponse(true) }") { response ->
                onBrandedAppResponse(response)
            }
        }

        private fun onBrandedAppResponse(response: String?) {
            // No-op
        }

        @JvmStatic
        fun createIntent(context: Context, isForcedLogout: Boolean, oauthParams: List<String?>): Intent {
            // Requires an active session with an organization and at least one user; the first
            // user is taken, and any missing piece throws through the non-null assertions.
            val userContext = SessionManager.get().getContext(SessionManager.get().context!!.organization!!, SessionManager.get().context!!.users!![0])
            val patientContext = SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.environmentId, AppEnvironment.userToken)
            val webArgs = MyChartWebArgs(userContext!!, patientContext, "welcomewizard", oauthParams, PEOrganizationInfo())
            val fragment = MyChartWebViewFragment.newInstance(webArgs, WelcomeWizardWebViewFragmentManager(), "", MyChartWebViewFragment.ButtonStyle.CLOSE, true)

            // Set before the intent is returned; because the flag is shared, a later call
            // overwrites it for any manager that is still live.
            forcedLogout = isForcedLogout

            if (isForcedLogout) {
                BroadcastManager.sendLocalBroadcast(context, "com.brivitra.patientengagement.homepage.broadcast.HomePageComponentAPI#ACTION_SHOULD_FORCE_MYCC_MO_LOAD_FAILURE")
            }

            return ComponentActivity.createIntent(context, fragment)
        }
    }

    /**
     * Empty until a JSON wizard state arrives; onDetach passes these values on as they are, so a
     * wizard that closes without sending state hands empty strings to handlePhonebookRequest.
     */
    private var authCode = ""
    private var centralOrgId = ""
    private var jumpUrl = ""
    /**
     * Makes sure the phonebook or branded response is sent at most once per manager instance.
     */
    private var phonebookRequested = false

    private fun handlePhonebookRequest(
            webFragment: MyChartWebViewFragment,
            context: Context?,
            authCode: String?,
            centralOrgId: String?,
            cernerLink: String?
    ) {
        val provider = ComponentRegistry
        val refApi: IMyChartRefComponentAPI? = provider.componentAPIProvider
                .get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI::class.java)
        val appComponent: ApplicationComponent? = provider.componentAPIProvider
                .get(ComponentAPIKey.Application, ApplicationComponent::class.java)

        val hasMyChartRef = refApi != null
        val hasAppComponent = appComponent != null
        val hasContext = context != null
        // True when a central org id is present, or when the app is branded and a link is present.
        // For example, an empty org id with a branded app and a non-empty link still gives true.
        val isVariables = (!StringUtils2.isNullOrEmpty(centralOrgId))
                || (appComponent != null && appComponent.isBrandedApp && !StringUtils2.isNullOrEmpty(cernerLink))
        // True when there is no current server or when the server does not report the central
        // feature, because the comparison is against true.
        val isRegularBrandedApp = WebServer.currentServer?.isFeatureAvailable(SupportedFeature.MYCHART_CENTRAL) != true

        // Work proceeds only when Guards.guard returns null for these five conditions.
        if (Guards.guard(hasMyChartRef, hasAppComponent, hasContext, isVariables, isRegularBrandedApp) == null) {
            // A branded app opens the link externally and defers logout until resume. Otherwise
            // the phonebook entries are loaded, and the callback completes the org matching and
            // the token login.
            if ((appComponent?.isBrandedApp) == true) {
                webFragment.launchInExternalApp(Uri.parse(cernerLink), true)
                MyChartManager.logoutOnResume()
            } else refApi?.loadAllPhonebookEntries(context, TokenLoginCallback(authCode, context, centralOrgId))
        }
    }

    private fun isHomePageUri(uri: Uri): Boolean {
        val uriPath = uri.lastPathSegment
        var workflowStep = MyChartWebWorkflowStep.NONE
        // Non-hierarchical URIs keep the NONE step, so only the path segment decides for them.
        if (uri.isHierarchical) {
            workflowStep = MyChartWebWorkflowStep.fromUrl(uri)
        }
        // A URI ending in "Home" returns true unless its parsed step is complete-and-close; a null
        // or blank last segment returns false.
        return if (StringUtils2.isNullOrWhiteSpace(uriPath)) {
            false
        } else uriPath.equals("home", ignoreCase = true)
                && workflowStep !== MyChartWebWorkflowStep.COMPLETE_AND_CLOSE
    }

    override fun onDetach(webFragment: MyChartWebViewFragment) {

        // Handle the phonebook request with the state received from the web view

        handlePhonebookRequest(webFragment, webFragment.context, authCode, centralOrgId, jumpUrl)
        // The stored wizard values are handed off before the base detach and the logout-path
        // choice run.
        super.onDetach(webFragment)

        // On a forced logout, defer to the MyChartWebViewFragmentManager implementation.
        // Otherwise, request the full feature access information here.

        if (forcedLogout) {
            super.onForcedLogout(webFragment)
        } else {
            val provider = ComponentRegistry
            val authApi: IAuthenticationComponentAPI? = provider.componentAPIProvider.get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java)
            val componentApi: ApplicationComponent? = provider.componentAPIProvider.get(ComponentAPIKey.Application, ApplicationComponent::class.java)
            // The feature-access request passes the application component's context and a null
            // listener; if either component is missing, the safe calls turn it into a no-op.
            authApi?.getFullFeatureAccessInformation(componentApi?.appContext, null)
        }
    }

    override fun onWebViewStateChanged(fragment: MyChartWebViewFragment, state: String?) {
        super.onWebViewStateChanged(fragment, state)

        // The comparison ignores case, and the early return keeps this signal from reaching the
        // JSON parse below.
        if (state?.lowercase(Locale.ROOT) == "myccH2GLinkCreated".lowercase(Locale.ROOT)) {
            forcedLogout = false
            BroadcastManager.sendLocalBroadcast(fragment.requireContext(), "com.brivitra.patientengagement.homepage.broadcast.HomePageComponentAPI#ACTION_MYCC_H2G_LINK_CREATED")
            return
        }
        val wrapperState = state?.lowercase(Locale.ROOT)
        when {

            // While that feature is available, every state other than link-created is ignored.
            WebServer.currentServer?.isFeatureAvailable(SupportedFeature.MYCHART_CENTRAL) == true -> {
                // Nothing to handle when MyChart Central is available
            }

            wrapperState == "isCustomerPhonebookRequest".lowercase(Locale.ROOT)
                && !phonebookRequested -> {
                phonebookRequested = true

                if (MyChartManager.isBrandedApp()) {
                    // The flag is set even if the fragment has no activity, and in that case no
                    // response is ever sent.
                    fragment.activity?.runOnUiThread { sendBrandedAppResponse(fragment) }
                } else {
                    fragment.activity?.runOnUiThread { sendPhonebookResponse(fragment) }
                }
            }

            else -> try {
                // Gson returns null for null or empty input, and that ends the handler; keys
                // missing from the JSON keep their empty defaults. Example:
                // {"authCode":"a","centralOrgId":"x","jumpURL":"u"} stores all three values.
                val wizardState = GsonUtil.getGson()
                    .fromJson(state, WelcomeWizardState::class.java) ?: return

                authCode = wizardState.authCode
                centralOrgId = wizardState.centralOrgId
                jumpUrl = wizardState.jumpUrl

                // Closing leads to onDetach, which consumes the fields set just above.
                fragment.logoutAndClose()
            } catch (jsonSyntaxException: JsonSyntaxException) {
                // Do nothing.
            }
        }
    }

    override fun shouldAllowNavigation(uri: Uri?): Boolean {
        // A null URI becomes the text "null" through Kotlin's nullable toString before it is
        // checked.
        return CommunityUtil.isSuccessfulCommunityUrl(uri.toString())
    }

    override fun shouldOverrideAllowedPageLoad(
            fragment: MyChartWebViewFragment,
            uri: Uri?,
            isSearchVisible: Boolean
    ): Boolean {

        // The logout rules apply only when search is hidden and a URI is present; everything else
        // falls through to the base class.
        if (!isSearchVisible && uri != null) {

            // Log out when the home page is reached, unless the workflow
            // step is complete-and-close.

            if (isHomePageUri(uri)) {
                fragment.logoutAndClose()
                return true
            }

            // On "bye.asp", log out of the native application unless one of
            // the following parameters is set in the query string:
            //
            // 1. "postloginmode"
            // 2. "postlogoutmode"

            if (uri.lastPathSegment.equals("bye.asp", ignoreCase = true)) {
                // Example: ".../bye.asp?postlogoutmode=1" goes on to the base class, while a plain
                // ".../bye.asp" logs out and closes.
                val postLogoutMode = uri.getQueryParameter("postlogoutmode")
                val postLoginMode = uri.getQueryParameter("postloginmode")
                if (postLogoutMode.isNullOrEmpty() && postLoginMode.isNullOrEmpty()) {
                    fragment.logoutAndClose()
                    return true
                }
            }
        }
        return super.shouldOverrideAllowedPageLoad(fragment, uri, isSearchVisible)
    }

    /**
     * This manager always suppresses onboarding.
     */
    override fun shouldSuppressOnboarding(): Boolean = true

    /**
     * Gson target for the wizard's JSON state; note that the JSON key is "jumpURL" with capitals.
     */
    internal class WelcomeWizardState {

        @SerializedName("authCode")
        var authCode = ""

        @SerializedName("centralOrgId")
        var centralOrgId = ""

        @SerializedName("jumpURL")
        var jumpUrl = ""
    }

    /**
     * Carries the wizard's auth code, context and central org id until the phonebook load
     * completes.
     */
    internal class TokenLoginCallback(
        private val authCode: String?,
        private val context: Context?,
        private val centralOrgId: String?
    ) : WebServiceCompleteListener<List<PhonebookEntry>?> {

        override fun onWebServiceComplete(response: List<PhonebookEntry>?) {
            handleOrganizations(response)
        }

        fun handleOrganizations(organizations: List<PhonebookEntry>?) {
            val appComponent: ApplicationComponent? = ComponentRegistry.componentAPIProvider.get(
                ComponentAPIKey.Application,
                ApplicationComponent::class.java)
            // The first entry whose dxoId equals the central org id is chosen; a null list or no
            // match stops the work at the guard.
            val org = organizations?.find { (it.dxoId == centralOrgId) }
            if (Guards.guard(org != null, appComponent != null) == null) {
                // With a blank auth code but a known org id, the app logs out toward that org
                // only. With both present, for example auth code "abc" and org id "42", it logs
                // out without an org and queues a token-login URI carrying oauthtoken=abc and
                // orgid=42.
                if (StringUtils2.isNullOrWhiteSpace(authCode) || StringUtils2.isNullOrWhiteSpace(org?.orgId)) {
                    if (!StringUtils2.isNullOrWhiteSpace(org?.orgId)) {
                        appComponent?.logout(context, org?.orgId, false, false)
                    }
                } else {
                    appComponent?.logout(context, null, false, false)
                    RemoteOrgJumper.setJumpUri("epichttp://tokenlogin?oauthtoken=$authCode&orgid=${org?.orgId}")
                }
            }
        }
    }

}
