/*
 * Builds the web service call that audits home page menu actions. getApi hands out one shared
 * implementation, created on first use. Its auditMenuActions resolves a base URL, appends a fixed
 * suffix and the endpoint name, then adds the user agent, the authorization token, locale, device
 * and website headers, JSON processors and the two parameters. The request comes back unsent.
 */
package com.brivitra.patientengagement.homepage.audit;

import android.net.Uri;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;
import com.brivitra.patientengagement.core.webservice.WebServiceCall;
import com.brivitra.patientengagement.core.webservice.ServiceUrlProvider;
import com.brivitra.patientengagement.core.webservice.UserAgentProvider;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.WebRequest;

public class GeneratedHomePageMenuAuditWebServiceAPI {
    private static IHomePageMenuAuditWebServiceAPI _instance;

    /**
     * The first call creates the implementation, and later calls return that same instance.
     */
    public static IHomePageMenuAuditWebServiceAPI getApi() {
        if (_instance==null) {
            _instance = new HomePageMenuAuditWebServiceAPIImpl();
        }
        return _instance;
    }

    public static class HomePageMenuAuditWebServiceAPIImpl implements IHomePageMenuAuditWebServiceAPI {
        /**
         * Private, so callers obtain the implementation through getApi instead of constructing it.
         */
        private HomePageMenuAuditWebServiceAPIImpl(){

        }
        @Override public WebServiceCall<HomePageMenuAuditResponse> auditMenuActions(UserContext mContext,String pDeviceSource,HomePageMenuAuditEvent[] pMenuActions){
            WebRequest<HomePageMenuAuditResponse> request = new WebRequest<>(false);

            Uri.Builder builder = new Uri.Builder();
            String urlName = null;
            // Uses the Interconnect URL from the user's session when a context with a user exists.
            if (mContext != null && StringUtils2.isNullOrWhiteSpace(urlName)) {
                if (mContext.getUser() != null) {
                    urlName = mContext.getUser().getWebServiceUrl(UrlType.Interconnect);
                }
            }
            // Falls back to the ServiceUrlProvider Interconnect URL when there is no user or their URL is
            // blank.
            String baseUrl = StringUtils2.isNullOrWhiteSpace(urlName)
                    ? ServiceUrlProvider.getInstance().getUrlString(UrlType.Interconnect)
                    : urlName;

            // For example, a base of "svc" becomes "svc_2021", and the next two steps make the
            // path "svc_2021/AuditMenuActions".
            baseUrl += ("_" + 2021);
            builder.encodedPath(baseUrl);
            builder.appendEncodedPath("AuditMenuActions");
            request.setUrl(builder.build().toString());
            request.setUserAgent(UserAgentProvider.getInstance().getUserAgentString());

            // Without a context and user, the request is built with no authorization value.
            if (mContext != null && mContext.getUser() != null) {
                request.setAuthorization("MyChart " + mContext.getUser().getToken(TokenType.MyChart));
            }

        	// Each header is added only when its source object is present, so a partial context
        	// still yields a request.
        	if (mContext != null) {
            	if (mContext.getUser() != null) {
            		request.addHeader("X-Epic-Locale", mContext.getUser().getCommandLocaleString());
                	request.addHeader("X-Epic-DeviceID", mContext.getUser().getDeviceID());
            	}

            	if (mContext.getOrganization() != null) {
            		request.addHeader("X-Epic-WebsiteName", mContext.getOrganization().getWebsiteName());
            	}
        	}

            request.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
            // Responses are parsed as JSON into HomePageMenuAuditResponse, using the same context.
            request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, HomePageMenuAuditResponse.class,mContext));
            
            // These values go through the JSON request processor set above.
            request.addParameter("DeviceSource", pDeviceSource);
            request.addParameter("MenuActions", pMenuActions);

            // Nothing is sent here; the caller executes the returned call.
            return request;
        }
    }
}
