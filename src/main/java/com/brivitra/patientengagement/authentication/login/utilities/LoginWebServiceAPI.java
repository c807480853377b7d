/*
 * Builds authentication web requests for the login flow. performLogin chooses an endpoint path and
 * a request model from the login request's auth type, gathers the device id, app id and display
 * size, and passes them to the private login method. login sets up a JSON WebRequest with a user
 * agent, a locale header and a website-name header. Its completion listener follows one redirect
 * to the home org's URL when the response asks for it, reusing the same request model and
 * listeners. The request is returned without being run, while a redirect request is run at once
 * from inside the listener.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import android.content.res.Resources;

import com.brivitra.patientengagement.authentication.login.models.AuthenticateDeviceRequest;
import com.brivitra.patientengagement.authentication.login.models.AuthenticatePasswordRequest;
import com.brivitra.patientengagement.authentication.login.models.AuthenticateRequest;
import com.brivitra.patientengagement.authentication.login.models.AuthenticateResponse;
import com.brivitra.patientengagement.authentication.login.models.AuthenticateTokenRequest;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.UserAgentProvider;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;
import com.brivitra.patientengagement.core.webservice.WebServiceErrorListener;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;

/**
 * Service class containing methods performing actions related to login.
 */
public class LoginWebServiceAPI {

    /**
     * Single shared instance, created on the first getApi call and returned by every later one.
     */
    private static LoginWebServiceAPI _instance;

    public static LoginWebServiceAPI getApi() {
        if (_instance == null) {
            _instance = new LoginWebServiceAPI();
        }
        return _instance;
    }

    /**
     * @param url                   Webservice url to login at.
     * @param loginRequest          The login parameters.
     * @param websiteName           The websiteName of the org being logged into.
     * @param completeListener      Listener for webservice completion.
     * @param errorListener         Listener for code errors.
     * @param isRedirectedToHomeOrg True if this webservice call is a redirect to home org attempt.
     *                              False if it is the first attempt.
     * @return The web request.
     */
    private WebRequest<AuthenticateResponse> login(String url, AuthenticateRequest loginRequest, String websiteName,
                                                   final WebServiceCompleteListener<AuthenticateResponse> completeListener,
                                                   WebServiceErrorListener errorListener, final boolean isRedirectedToHomeOrg) {
        WebRequest<AuthenticateResponse> request = new WebRequest<>(false);
        request.setUrl(url);

        // The request model writes its own fields into the web request, so the same model can be
        // replayed unchanged against the home org URL on a redirect.
        loginRequest.addParameters(request);

        request.setUserAgent(UserAgentProvider.getInstance().getUserAgentString());
        request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
        request.setResponseProcessor(ProcessorFactory.getResponseProcessor(
                ResponseFormat.JSON, AuthenticateResponse.class));
        // The application component is looked up only to supply the command locale for the locale
        // header.
        ApplicationComponent appComp = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.Application, ApplicationComponent.class);

        request.addHeader("X-Epic-Locale", appComp.getCommandLocale().getCommandCode());
        request.addHeader("X-Epic-WebsiteName", websiteName);

        // The caller's listener is wrapped so that a redirect response is handled here rather than
        // reaching the caller.
        request.setCompleteListener(new WebServiceCompleteListener<AuthenticateResponse>() {
            @Override
            public void onWebServiceComplete(AuthenticateResponse response) {
                // The flag limits redirects to one hop. The first call passes false, so a
                // RedirectToHome response triggers a new request with true. If that second
                // response also says RedirectToHome, it goes to the caller's listener unchanged.
                if (response.getLoginStatus() == LoginStatus.RedirectToHome && !isRedirectedToHomeOrg) {
                    // The redirect reuses the same website name and both listeners, so the caller
                    // receives only the final response. Errors from the redirected call also go to
                    // the same error listener.
                    login(response.getUserData().getHomeUrl(), loginRequest, websiteName, completeListener, errorListener, true).run();
                } else {
                    completeListener.onWebServiceComplete(response);
                }
            }
        }).setErrorListener(errorListener);

        return request;
    }

    /**
     * @param loginRequest     The login parameters.
     * @param completeListener Listener for webservice completion.
     * @param errorListener    Listener for code errors.
     * @return The web request.
     */
    public WebRequest<AuthenticateResponse> performLogin(
            IAuthenticationComponentAPI.LoginRequest loginRequest, WebServiceCompleteListener<AuthenticateResponse> completeListener,
            WebServiceErrorListener errorListener) {
        AuthenticateRequest authRequest = null;
        String serviceUrl = null;
        String baseUrl = loginRequest.getPhonebookEntry().getUrl();
        // The full display size in pixels is read from the system resources and sent with every
        // auth type.
        int screenWidthPx = Resources.getSystem().getDisplayMetrics().widthPixels;
        int screenHeightPx = Resources.getSystem().getDisplayMetrics().heightPixels;
        ApplicationComponent appComp = ComponentRegistry.getComponentAPIProvider().get(
                ComponentAPIKey.Application, ApplicationComponent.class);
        String appId = appComp.getApplicationId();
        String deviceUId = appComp.getDeviceUId();
        switch (loginRequest.getAuthType()) {
            case PASSWORD:
                // Only the password path starts with a slash; the others are appended straight
                // onto the base URL. A base of "B" gives "B/authenticate" here but
                // "B_2015/auth/device/authenticate" for a device token.
                serviceUrl = baseUrl + "/authenticate";
                authRequest = new AuthenticatePasswordRequest(loginRequest.getUsername(), loginRequest.getAuthValue(), deviceUId, appId, loginRequest.getPhonebookEntry().getWebsiteName(),
                        screenWidthPx, screenHeightPx, loginRequest.isAuthValueEncrypted());
                break;
            case DEVICE_TOKEN:
                serviceUrl = baseUrl + "_2015/auth/device/authenticate";
                authRequest = new AuthenticateDeviceRequest(loginRequest.getUsername(), loginRequest.getAuthValue(), deviceUId, appId, loginRequest.getPhonebookEntry().getWebsiteName(),
                        screenWidthPx, screenHeightPx, loginRequest.isAuthValueEncrypted());
                break;
            case TOKEN:
                // A blank or missing username selects the 2021 token endpoint, and any other
                // username selects the 2016 endpoint. Both build the same token request model.
                if (StringUtils2.isNullOrWhiteSpace(loginRequest.getUsername())) {
                    serviceUrl = baseUrl + "_2021/token/authenticate";
                } else {
                    serviceUrl = baseUrl + "_2016/token/authenticate";
                }

                authRequest = new AuthenticateTokenRequest(loginRequest.getUsername(), loginRequest.getAuthValue(), deviceUId, appId, loginRequest.getPhonebookEntry().getWebsiteName(),
                        screenWidthPx, screenHeightPx, loginRequest.isAuthValueEncrypted());
                break;
            case OAUTH_TOKEN:
                // OAuth tokens use the same request model as plain tokens and differ only in the
                // endpoint path.
                serviceUrl = baseUrl + "_2021/oauthtoken/authenticate";

                authRequest = new AuthenticateTokenRequest(loginRequest.getUsername(), loginRequest.getAuthValue(), deviceUId, appId, loginRequest.getPhonebookEntry().getWebsiteName(),
                        screenWidthPx, screenHeightPx, loginRequest.isAuthValueEncrypted());
                break;
        }
        // The website name is taken from the same phonebook entry that supplies the base URL.
        // Passing false marks this as the first attempt, so one home-org redirect is still
        // allowed.
        return login(serviceUrl, authRequest, loginRequest.getPhonebookEntry().getWebsiteName(), completeListener, errorListener, false);
    }


}
