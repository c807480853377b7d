/*
 * Builds WebServiceCall objects, without sending them, for three login endpoints: federated OIDC
 * logout, full patient accesses and patient accesses. Each method takes the base URL from the user
 * in the context, or falls back to the global ServiceUrlProvider. It adds a version suffix and the
 * endpoint path, then sets the user agent, the token authorization and the locale, device and
 * website headers when the context supplies them. Finally it attaches the request and response
 * processors that turn the JSON reply into the response model. getApi hands out one lazily created
 * instance.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import android.net.Uri;

import com.brivitra.patientengagement.authentication.login.models.GetOIDCFederatedLogoutResponse;
import com.brivitra.patientengagement.authentication.login.models.GetPatientAccessesResponse;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.ServiceUrlProvider;
import com.brivitra.patientengagement.core.webservice.UserAgentProvider;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceCall;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

public class GeneratedLoginWebServiceAPI {
   /**
    * Holds the single implementation; it stays null until getApi is first called.
    */
   private static ILoginWebServiceAPI _instance;

    /**
     * The first call creates the instance, and later calls return that same object.
     */
    public static ILoginWebServiceAPI getApi() {
        if (_instance == null) {
            _instance = new LoginWebServiceAPIImpl();
        }
        return _instance;
    }

    public static class LoginWebServiceAPIImpl implements ILoginWebServiceAPI {

        /**
         * The constructor is private, so only getApi creates an instance.
         */
        private LoginWebServiceAPIImpl() {
        }

        @Override
        public WebServiceCall<GetOIDCFederatedLogoutResponse> getFederatedOIDCLogout(UserContext userContext) {
            WebServiceCall<GetOIDCFederatedLogoutResponse> webServiceCall = new WebRequest<GetOIDCFederatedLogoutResponse>(true);
            Uri.Builder uriBuilder = new Uri.Builder();
            String urlPath = "";

            // The user's Interconnect URL is preferred. The global provider is used when the
            // context or its user is missing, or when the user's URL is blank.
            if (userContext != null && StringUtils2.isNullOrWhiteSpace(urlPath) && userContext.getUser() != null) {
                urlPath = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            if (StringUtils2.isNullOrWhiteSpace(urlPath)) {
                urlPath = ServiceUrlProvider.getInstance().getUrlString(UrlType.Interconnect);
            }
            // The suffix is added straight onto the base string, and appendEncodedPath puts a "/"
            // before the segment when needed. For example, "X/api" becomes
            // "X/api_2024/authentication/getFederatedOIDCLogout".
            String scopeVersionUri = urlPath + "_2024";
            uriBuilder.encodedPath(scopeVersionUri);
            uriBuilder.appendEncodedPath("authentication/getFederatedOIDCLogout");
            webServiceCall.setUrl(uriBuilder.build().toString());
            webServiceCall.setUserAgent(UserAgentProvider.getInstance().getUserAgentString());
            if (userContext != null && userContext.getUser() != null) {
                // The authorization is sent only when a user is present. Its value is a fixed
                // scheme word, a space and the user's token.
                webServiceCall.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            }
            // Each header group is added only when its source exists: locale and device ID come
            // from the user, and website name comes from the organization.
            if (userContext != null) {
                if (userContext.getUser() != null) {
                    webServiceCall.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
                    webServiceCall.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
                }
                if (userContext.getOrganization() != null) {
                    webServiceCall.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());
                }
            }
            // This call uses the JSON request format, while both patient-access calls use the Get
            // format.
            webServiceCall.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            webServiceCall.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, GetOIDCFederatedLogoutResponse.class, userContext));
            return webServiceCall;
        }

        @Override
        public WebServiceCall<GetPatientAccessesResponse> getFullyFeaturedPatientAccesses(UserContext userContext) {
            WebServiceCall<GetPatientAccessesResponse> webServiceCall = new WebRequest<GetPatientAccessesResponse>(true);
            Uri.Builder uriBuilder = new Uri.Builder();
            String urlPath = "";

            if (userContext != null && StringUtils2.isNullOrWhiteSpace(urlPath) && userContext.getUser() != null) {
                urlPath = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            if (StringUtils2.isNullOrWhiteSpace(urlPath)) {
                urlPath = ServiceUrlProvider.getInstance().getUrlString(UrlType.Interconnect);
            }
            // Uses the "_2023" suffix, giving "X/api_2023/getFullPatientAccesses" for a base of
            // "X/api".
            String scopeVersionUri = urlPath + "_2023";
            uriBuilder.encodedPath(scopeVersionUri);
            uriBuilder.appendEncodedPath("getFullPatientAccesses");
            webServiceCall.setUrl(uriBuilder.build().toString());
            webServiceCall.setUserAgent(UserAgentProvider.getInstance().getUserAgentString());
            if (userContext != null && userContext.getUser() != null) {
                webServiceCall.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            }
            if (userContext != null) {
                if (userContext.getUser() != null) {
                    webServiceCall.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
                    webServiceCall.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
                }
                if (userContext.getOrganization() != null) {
                    webServiceCall.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());
                }
            }
            webServiceCall.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.Get));
            webServiceCall.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, GetPatientAccessesResponse.class, userContext));
            return webServiceCall;
        }

        @Override
        public WebServiceCall<GetPatientAccessesResponse> getPatientAccesses(UserContext userContext, boolean useBlobResourceTicket, boolean getRemoteSubjects) {
            // This call passes false to WebRequest, while the other two pass true.
            WebServiceCall<GetPatientAccessesResponse> webServiceCall = new WebRequest<GetPatientAccessesResponse>(false);
            Uri.Builder uriBuilder = new Uri.Builder();
            String urlPath = "";

            if (userContext != null && StringUtils2.isNullOrWhiteSpace(urlPath) && userContext.getUser() != null) {
                urlPath = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
            }
            if (StringUtils2.isNullOrWhiteSpace(urlPath)) {
                urlPath = ServiceUrlProvider.getInstance().getUrlString(UrlType.Interconnect);
            }
            // No version suffix is added, so the path is the resolved base plus "patientAccesses".
            String scopeVersionUri = "" + urlPath;
            uriBuilder.encodedPath(scopeVersionUri);
            uriBuilder.appendEncodedPath("patientAccesses");
            webServiceCall.setUrl(uriBuilder.build().toString());
            webServiceCall.setUserAgent(UserAgentProvider.getInstance().getUserAgentString());
            if (userContext != null && userContext.getUser() != null) {
                webServiceCall.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            }
            if (userContext != null) {
                if (userContext.getUser() != null) {
                    webServiceCall.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
                    webServiceCall.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
                }
                if (userContext.getOrganization() != null) {
                    webServiceCall.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());
                }
            }
            webServiceCall.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.Get));
            webServiceCall.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, GetPatientAccessesResponse.class, userContext));
            // Both flags are always added as request parameters, whether they are true or false.
            webServiceCall.addParameter("useBlobResourceTicket", useBlobResourceTicket);
            webServiceCall.addParameter("getRemoteSubjects", getRemoteSubjects);
            return webServiceCall;
        }
    }
}
