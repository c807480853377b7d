/*
 * Builds a home-page menu web call but does not run it: it picks a base URL, adds headers and
 * parameters, and returns the call to the caller. The base URL comes from the signed-in user when
 * one is stored there; otherwise it comes from the shared service URL provider. A versioned suffix
 * and a fixed path are added to it. The user's token, the locale, device and website headers, JSON
 * processing and three request parameters are then attached. The caller adds listeners and runs
 * the call; getApi gives out one lazily created instance.
 */
package com.brivitra.patientengagement.homepage.menu.webservice;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.UserAgentProvider;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceCall;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.ServiceUrlProvider;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

import java.util.List;

public class GeneratedMenuWebServiceAPI {
    public static class DefaultMenuWebServiceAPI implements IMenuWebServiceAPI {
        private DefaultMenuWebServiceAPI() {

        }

        @Override
        public WebServiceCall<GetMenusResponse> getMenus(UserContext userContext, int totalShortcutButtons, List SupportedApplications, boolean IsDynamicPatientAccessListActive) {
            WebServiceCall<GetMenusResponse> call = new WebRequest<>(true);

            Uri.Builder builder = new Uri.Builder();
            String urlString = null;
            String prefixString = null;
            if (userContext != null) {
                if (!StringUtils2.isNullOrWhiteSpace(prefixString)) {

                } else if (userContext.getUser() != null) {
                    // The user's stored URL for this URL type is tried first; a null userContext
                    // or user leaves urlString null for the fallback below.
                    UrlType urlType = UrlType.Interconnect;
                    urlString = userContext.getUser().getWebServiceUrl(urlType);
                }
            }
            // The fallback also covers a user whose stored URL is empty or only whitespace.
            if (StringUtils2.isNullOrWhiteSpace(urlString)) {
                UrlType urlType = UrlType.Interconnect;
                urlString = ServiceUrlProvider.getInstance().getUrlString(urlType);
            }
            // The suffix is joined straight onto the base, so a base ending in "svc" becomes
            // "svc_2019", and the next line adds "homepage/getmenus" after it as a further
            // segment.
            builder.encodedPath(urlString + "_2019");

            String PathString = "homepage/getmenus";
            builder.appendEncodedPath(PathString);

            call.setUrl(builder.build().toString());

            call.setUserAgent(UserAgentProvider.getInstance().getUserAgentString());

            // The request is built without an authorization header when there is no user.
            if (userContext != null && userContext.getUser() != null) {
                TokenType tokenType = TokenType.MyChart;
                String tokenStr = "MyChart " + userContext.getUser().getToken(tokenType);

                call.setAuthorization(tokenStr);
            }

            // Headers are added only for the parts of the context that exist, so a missing
            // organization drops just the website-name header.
            if (userContext != null) {
                if (userContext.getUser() != null) {
                    String xEpicLocaleSting = userContext.getUser().getCommandLocaleString();
                    call.addHeader("X-Epic-Locale", xEpicLocaleSting);
                    String headerName = "X-Epic-DeviceID";
                    String id = userContext.getUser().getDeviceID();
                    call.addHeader(headerName, id);
                }
                if (userContext.getOrganization() != null) {
                    String headerName = "X-Epic-WebsiteName";
                    String websiteName = userContext.getOrganization().getWebsiteName();
                    call.addHeader(headerName, websiteName);
                }
            }
            call.setRequestProcessor(ProcessorFactory.getRequestProcessor(com.brivitra.patientengagement.core.webservice.annotation.RequestFormat.JSON));

            // The response processor is given userContext as well as the target type
            // GetMenusResponse.
            call.setResponseProcessor(ProcessorFactory.getResponseProcessor(com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat.JSON, GetMenusResponse.class, userContext));
            // Parameter keys are sent exactly as written here, including their capitalised names.
            call.addParameter("TotalShortcutButtons", totalShortcutButtons);
            call.addParameter("SupportedApplications", SupportedApplications);
            call.addParameter("IsDynamicPatientAccessListActive", IsDynamicPatientAccessListActive);
            return call;
        }

    }

    private static IMenuWebServiceAPI _instance;

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static IMenuWebServiceAPI getApi() {
        if (_instance == null) {
            _instance = new DefaultMenuWebServiceAPI();
        }
        return _instance;
    }
}
