/*
 * Builds web service calls that fetch a login token or a MyChart URL for the current user, a
 * patient or an encounter, and wraps each one in a suspend function. Each builder copies the
 * caller's parameters and appends the view version and language; the token builder also adds a
 * SAML token when one exists and an access type. The endpoint is chosen by encounter context
 * first, then patient context, then the user alone. The async variants build and run the call on
 * the IO dispatcher with a 3000 timeout, then suspend until a private listener resumes them with
 * the response, or with null on error.
 */
package com.brivitra.patientengagement.core.mychartweb

import com.brivitra.patientengagement.core.component.ComponentAPIKey
import com.brivitra.patientengagement.core.component.ComponentRegistry
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI
import com.brivitra.patientengagement.core.model.PEOrganizationInfo
import com.brivitra.patientengagement.core.webservice.WebServiceCall
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener
import com.brivitra.patientengagement.core.webservice.WebServiceError
import com.brivitra.patientengagement.core.webservice.WebServiceErrorListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WebSessionWebServiceAPI {

    /**
     * Appended as the GenericMOViewVersion parameter to every request built here.
     */
    private const val GenericMOViewVersion = "11.3.3"


    /**
     * Fetched once, when the object is first initialized, and shared by both builders.
     */
    private val webServiceApi: NavigationTopBarModel = WebServiceApiProvider.getApi()


    /*****    GET LOGIN TOKEN API *****/

    /**
     * Creates a WebServiceCall to get a login token for the current user, a specific patient or a specific encounter.
     */
    @JvmStatic
    fun getLoginToken(args: MyChartWebArgs, peOrganization: PEOrganizationInfo?, useH2GMYChartFullSiteAccessToken: Boolean, usePinchToZoomTokenType: Boolean): WebServiceCall<GetLoginTokenResponse>? {
        // Without a user no call is built, and the matching async variant then returns null
        // without running anything.
        args.userContext.user ?: return null

        // toMutableList makes a new list, so the additions below never change args.parameters
        // itself.
        val params = args.parameters?.toMutableList() ?: mutableListOf()
        params.add(Parameter("GenericMOViewVersion", GenericMOViewVersion))

        // Pass the SAML token along when the authentication component provides one.
        ComponentRegistry.get(ComponentAPIKey.Authentication, IAuthenticationComponentAPI::class.java)?.getSamlToken()?.run {
            params.add(Parameter("samltoken", this))
        }

        // A user with no locale string still sends a lang parameter, with an empty value.
        val lang = args.userContext.user?.commandLocaleString ?: ""
        params.add(Parameter("lang", lang))

        // The full-site flag is checked first, so if both flags are true, FullSite is used. For
        // example, (false, true) gives Standard and (false, false) gives MobileJump.
        val accessType = when {
            useH2GMYChartFullSiteAccessToken -> {
                LoginTokenAccessType.FullSite
            }
            usePinchToZoomTokenType -> {
                LoginTokenAccessType.Standard
            }
            else -> {
                LoginTokenAccessType.MobileJump
            }
        }

        // Missing organization data becomes an empty string or false, so every endpoint receives
        // non-null values.
        val serviceName = args.userContext.organization?.websiteName ?: ""
        val isProxy = peOrganization?.isExternal ?: false
        val orgId = peOrganization?.organizationID ?: ""
        val isPayviderPayer = peOrganization?.isPayviderPayer ?: false

        // An encounter context wins even when a patient context is also set. Only token calls are
        // marked threaded here; URL calls are returned without setIsThreaded.
        return when {
            args.encounterContext != null -> {
                webServiceApi.getLoginTokenForEncounter(args.encounterContext!!, args.mode, params, accessType.rawValue, serviceName, isProxy, orgId, isPayviderPayer)
            }
            args.patientContext != null -> {
                webServiceApi.getLoginTokenForPatient(args.patientContext!!, args.mode, params, accessType.rawValue, serviceName, isProxy, orgId, isPayviderPayer)
            }
            else -> {
                webServiceApi.getLoginTokenForNPP(args.userContext, args.mode, params, accessType.rawValue, serviceName, isProxy, orgId, isPayviderPayer)
            }
        }.apply { setIsThreaded(true) }
    }

    /**
     * With the defaults there is no organization, so isProxy is false, orgId is empty and the
     * access type is MobileJump.
     */
    suspend fun getLoginTokenAsync(loginTokenArgs: MyChartWebArgs, peOrganization: PEOrganizationInfo? = null, useH2GMYChartFullSiteAccessToken: Boolean = false, usePinchToZoomTokenType: Boolean = false): GetLoginTokenResponse? {
        return withContext(Dispatchers.IO) {
            getLoginToken(loginTokenArgs, peOrganization, useH2GMYChartFullSiteAccessToken, usePinchToZoomTokenType)?.let {
                // The timeout is set only on this path, so calls built directly through
                // getLoginToken keep their own timeout.
                it.setTimeout(3000)
                // Suspends until a listener fires. Errors resume with null, so callers see the
                // same null for a failed request as for a missing user.
                return@withContext suspendCoroutine { callback ->
                    it.setCompleteListener(LoginTokenCompleteListener(callback)).setErrorListener(LoginTokenErrorListener(callback)).run()
                }
            }
        }
    }

    /*****    GET MYCHART URL API *****/

    /**
     * Creates a WebServiceCall to get a mychart url for the current user, a specific patient or a specific encounter.
     */
    @JvmStatic
    fun requestMyChartUrl(args: MyChartWebArgs): WebServiceCall<GetMyChartUrlResponse>? {
        args.userContext.user ?: return null

        val params = args.parameters?.toMutableList() ?: mutableListOf()
        params.add(Parameter("GenericMOViewVersion", GenericMOViewVersion))

        val lang = args.userContext.user?.commandLocaleString ?: ""
        params.add(Parameter("lang", lang))

        val serviceName = args.userContext.organization?.websiteName ?: ""
        // URL requests always use MobileJump access; they have no flags to pick another type.
        val accessType = LoginTokenAccessType.MobileJump

        return when {
            args.encounterContext != null -> {
                webServiceApi.requestMyChartUrlForEncounter(args.encounterContext!!, args.mode, serviceName, accessType.rawValue, params)
            }
            args.patientContext != null -> {
                webServiceApi.requestMyChartUrlForPatient(args.patientContext!!, args.mode, serviceName, accessType.rawValue, params)
            }
            else -> {
                webServiceApi.requestMyChartUrlForUser(args.userContext, args.mode, serviceName, accessType.rawValue, params)
            }
        }
    }

    suspend fun requestMyChartUrlAsync(mychartArgs: MyChartWebArgs): GetMyChartUrlResponse? {
        return withContext(Dispatchers.IO) {
            requestMyChartUrl(mychartArgs)?.let {
                // Same 3000 timeout and suspend pattern as getLoginTokenAsync, with errors also
                // turned into null.
                it.setTimeout(3000)
                return@withContext suspendCoroutine { callback ->
                    it.setCompleteListener(MyChartUrlCompleteListener(callback)).setErrorListener(MyChartUrlErrorListener(callback)).run()
                }
            }
        }
    }


    /*****    SHARED *****/

    enum class LoginTokenAccessType(val rawValue: String) {
        /**
         * The service receives rawValue, not the enum constant's name.
         */
        Standard("7"),
        FullSite("4"),
        MobileJump("2")
    }

    private class MyChartUrlCompleteListener(private val callback: Continuation<GetMyChartUrlResponse?>): WebServiceCompleteListener<GetMyChartUrlResponse> {
        override fun onWebServiceComplete(response: GetMyChartUrlResponse) {
            // Resumes the suspended requestMyChartUrlAsync with the parsed response.
            callback.resume(response)
        }
    }

    private class MyChartUrlErrorListener(private val callback: Continuation<GetMyChartUrlResponse?>): WebServiceErrorListener {
        override fun onWebServiceError(error: WebServiceError) {
            // The WebServiceError is dropped, and the caller gets null.
            callback.resume(null)
        }
    }

    private class LoginTokenCompleteListener(private val callback: Continuation<GetLoginTokenResponse?>): WebServiceCompleteListener<GetLoginTokenResponse> {
        override fun onWebServiceComplete(response: GetLoginTokenResponse) {
            // Resumes the suspended getLoginTokenAsync with the parsed response.
            callback.resume(response)
        }
    }

    private class LoginTokenErrorListener(private val callback: Continuation<GetLoginTokenResponse?>): WebServiceErrorListener {
        override fun onWebServiceError(error: WebServiceError) {
            // The error details are dropped, and the caller gets null.
            callback.resume(null)
        }
    }
}
