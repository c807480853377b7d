/*
 * Builds the web service calls of the signed-in user but does not send them; the caller sets the
 * listeners and calls run(). Each public call method gets a JSON WebRequest from createCall and
 * then names that call's parameters. createCall picks the user's Interconnect address, or the
 * session's fallback, and adds the user's token and headers. The client holds no state besides its
 * single instance.
 */
package com.brivitra.patientengagement.core.utilities;

import android.net.Uri;

import com.brivitra.patientengagement.core.model.VideoResponse;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.ServiceUrlProvider;
import com.brivitra.patientengagement.core.webservice.UserAgentProvider;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceCall;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

import java.util.List;

/**
 * The audit web services: feature use and E1M audit entries, sent for the signed-in user.
 */
public class WebServiceClient {
    private static WebServiceClient _instance;

    public static WebServiceClient getApi() {
        // Made on first use; every later call returns the same client.
        if (_instance == null) {
            _instance = new WebServiceClient();
        }
        return _instance;
    }

    private WebServiceClient() {
    }

    public WebServiceCall<Object> logFeatureUse(UserContext userContext, int metric, List<Object> metaData) {
        WebServiceCall<Object> call = createCall(userContext, "logFeatureUse", Object.class);
        // Parameters are kept in insertion order, and adding a name again replaces its value, as
        // WebRequest's parameter map does.
        call.addParameter("Metric", metric);
        call.addParameter("MetaData", metaData);
        return call;
    }

    public WebServiceCall<Object> logE1MAudits(UserContext userContext, List<AuditUtil.E1MAuditLogEntry> entries) {
        WebServiceCall<Object> call = createCall(userContext, "logE1MAudits", Object.class);
        call.addParameter("Entries", entries);
        return call;
    }

    /**
     * The address and details of an education video, for the platform that plays it.
     */
    public WebRequest<VideoResponse> getVideoLink(UserContext userContext, String platform, String id) {
        WebRequest<VideoResponse> call = createCall(userContext, "getVideoLink", VideoResponse.class);
        call.addParameter("Platform", platform);
        call.addParameter("ID", id);
        return call;
    }

    /**
     * A JSON call to the path under the user's Interconnect address, with the user's token and
     * headers.
     */
    public static <T> WebRequest<T> createCall(UserContext userContext, String path, Class<T> responseType) {
        // False means that a call made here never sends an issue report when it fails.
        WebRequest<T> call = new WebRequest<>(false);
        // The user's own Interconnect address wins. With no user, or a blank address, the address
        // of the session organization's phonebook entry is used, and that is empty when there is
        // none.
        String urlString = userContext.getUser() != null ? userContext.getUser().getWebServiceUrl(UrlType.Interconnect) : null;
        if (StringUtils2.isNullOrWhiteSpace(urlString)) {
            urlString = ServiceUrlProvider.getInstance().getUrlString(UrlType.Interconnect);
        }
        Uri.Builder builder = new Uri.Builder();
        // The whole base URL is put in as the path, so appending adds a slash only where one is
        // needed. For example, a base ending in "/Interconnect" with the path "logFeatureUse"
        // gives "/Interconnect/logFeatureUse".
        builder.encodedPath(urlString);
        builder.appendEncodedPath(path);
        call.setUrl(builder.build().toString());
        call.setUserAgent(UserAgentProvider.getInstance().getUserAgentString());
        // Without a signed-in user, the call goes out with no Authorization, locale or device
        // headers. WebRequest skips any header whose value is null.
        if (userContext.getUser() != null) {
            call.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            call.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            call.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
        }
        if (userContext.getOrganization() != null) {
            call.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());
        }
        call.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
        // The user context is passed on, but ProcessorFactory reads the response the same way as
        // without it.
        call.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, responseType, userContext));
        return call;
    }
}
