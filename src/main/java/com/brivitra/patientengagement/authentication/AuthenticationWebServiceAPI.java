package com.brivitra.patientengagement.authentication;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.enums.TwoFactorDeliveryMethod;
import com.brivitra.patientengagement.authentication.enums.TwoFactorWorkflow;
import com.brivitra.patientengagement.authentication.models.GetRestrictedAccessTokenResponse;
import com.brivitra.patientengagement.authentication.models.RemoveRestrictedAccessTokensResponse;
import com.brivitra.patientengagement.authentication.models.TwoFactorCodeResponse;
import com.brivitra.patientengagement.authentication.models.TwoFactorInformation;
import com.brivitra.patientengagement.core.component.IAuthenticationComponentAPI.TwoFactorInformation2;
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

import java.util.List;

/**
 * The authentication component's own web service calls, made for the signed-in user: restricted
 * access tokens (request, remove), the user's two-factor information, and a two-factor code
 * (sending it by a delivery method, checking the code the user enters). Each call is built here
 * and run by its caller, in the form of the login web service calls (the user's Interconnect
 * address, the MyChart token as authorization, the locale, device and website headers).
 */
public class AuthenticationWebServiceAPI {

    private static AuthenticationWebServiceAPI _instance;

    public static AuthenticationWebServiceAPI getInstance() {
        if (_instance == null) {
            _instance = new AuthenticationWebServiceAPI();
        }
        return _instance;
    }

    private AuthenticationWebServiceAPI() {
    }

    /**
     * Asks the server for a restricted access token of the type for this device.
     */
    public WebServiceCall<GetRestrictedAccessTokenResponse> createRestrictedAccessTokenCall(UserContext userContext, String deviceName,
                                                                                           int tokenType, String applicationId) {
        WebServiceCall<GetRestrictedAccessTokenResponse> call = createCall(userContext, "authentication/createRestrictedAccessToken",
                GetRestrictedAccessTokenResponse.class);
        call.addParameter("DeviceName", deviceName);
        call.addParameter("TokenType", tokenType);
        call.addParameter("AppID", applicationId);
        return call;
    }

    /**
     * Asks the server to revoke the given restricted access tokens of the type for this device.
     */
    public WebServiceCall<RemoveRestrictedAccessTokensResponse> createRemoveRestrictedAccessTokensCall(UserContext userContext, String deviceId,
                                                                                                      List<String> tokens, int tokenType) {
        WebServiceCall<RemoveRestrictedAccessTokensResponse> call = createCall(userContext, "authentication/removeRestrictedAccessTokens",
                RemoveRestrictedAccessTokensResponse.class);
        call.addParameter("DeviceID", deviceId);
        call.addParameter("Tokens", tokens);
        call.addParameter("TokenType", tokenType);
        return call;
    }

    /**
     * Loads the user's two-factor information (delivery methods, masked destinations) for the
     * workflow.
     */
    public WebServiceCall<TwoFactorInformation2> createTwoFactorInformationCall(UserContext userContext, boolean forLogin,
                                                                               TwoFactorWorkflow workflow) {
        WebServiceCall<TwoFactorInformation2> call = createCall(userContext, "authentication/getTwoFactorInformation",
                TwoFactorInformation.class);
        call.addParameter("IsLogin", forLogin);
        call.addParameter("Workflow", workflow.ordinal());
        return call;
    }

    /**
     * Asks the server to send a two-factor code to the user by the delivery method.
     */
    public WebServiceCall<TwoFactorCodeResponse> createSendTwoFactorCodeCall(UserContext userContext, TwoFactorDeliveryMethod method,
                                                                             TwoFactorWorkflow workflow) {
        WebServiceCall<TwoFactorCodeResponse> call = createCall(userContext, "authentication/sendTwoFactorCode", TwoFactorCodeResponse.class);
        call.addParameter("DeliveryMethod", method.getValue());
        call.addParameter("Workflow", workflow.ordinal());
        return call;
    }

    /**
     * Checks the two-factor code the user entered; with trustDevice, the server may skip the second
     * factor for this device from now on.
     */
    public WebServiceCall<TwoFactorCodeResponse> createValidateTwoFactorCodeCall(UserContext userContext, String code, boolean trustDevice,
                                                                                 TwoFactorWorkflow workflow) {
        WebServiceCall<TwoFactorCodeResponse> call = createCall(userContext, "authentication/validateTwoFactorCode", TwoFactorCodeResponse.class);
        call.addParameter("Code", code);
        call.addParameter("TrustDevice", trustDevice);
        call.addParameter("Workflow", workflow.ordinal());
        return call;
    }

    private static <T> WebServiceCall<T> createCall(@Nullable UserContext userContext, String path, Class<?> responseClass) {
        WebServiceCall<T> webServiceCall = new WebRequest<T>(true);
        String urlPath = "";
        if (userContext != null && userContext.getUser() != null) {
            urlPath = userContext.getUser().getWebServiceUrl(UrlType.Interconnect);
        }
        if (StringUtils2.isNullOrWhiteSpace(urlPath)) {
            urlPath = ServiceUrlProvider.getInstance().getUrlString(UrlType.Interconnect);
        }
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.encodedPath(urlPath);
        uriBuilder.appendEncodedPath(path);
        webServiceCall.setUrl(uriBuilder.build().toString());
        webServiceCall.setUserAgent(UserAgentProvider.getInstance().getUserAgentString());
        if (userContext != null && userContext.getUser() != null) {
            webServiceCall.setAuthorization("MyChart " + userContext.getUser().getToken(TokenType.MyChart));
            webServiceCall.addHeader("X-Epic-Locale", userContext.getUser().getCommandLocaleString());
            webServiceCall.addHeader("X-Epic-DeviceID", userContext.getUser().getDeviceID());
        }
        if (userContext != null && userContext.getOrganization() != null) {
            webServiceCall.addHeader("X-Epic-WebsiteName", userContext.getOrganization().getWebsiteName());
        }
        webServiceCall.setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON));
        webServiceCall.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, responseClass, userContext));
        return webServiceCall;
    }
}
