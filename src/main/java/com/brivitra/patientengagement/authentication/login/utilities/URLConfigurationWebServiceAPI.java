/*
 * Builds and runs asynchronous web requests that fetch login configuration, either as a
 * configuration file or as a JSON login-information response from an endpoint derived from the
 * given URL. Each static load method gets a request from the shared instance, attaches completion
 * and error callbacks that turn a null parsed response into a failure, then runs the request.
 * Results reach callers only through the listeners they pass in.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import com.brivitra.patientengagement.authentication.login.models.GetLoginInformationResponse;
import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.UserAgentProvider;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.brivitra.patientengagement.core.webservice.WebServiceErrorListener;
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType;
import com.brivitra.patientengagement.core.webservice.processor.ConfigurationFileRequestProcessor;
import com.brivitra.patientengagement.core.webservice.processor.RequestProcessor;

import java.util.List;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;

/**
 * Web service API for retrieving a configuration file.
 */
public class URLConfigurationWebServiceAPI {

    /**
     * Shared instance, created on the first call to getApi and reused by both load methods after
     * that.
     */
    private static URLConfigurationWebServiceAPI _instance;

    private static URLConfigurationWebServiceAPI getApi() {
        if (_instance == null) {
            _instance = new URLConfigurationWebServiceAPI();
        }
        return _instance;
    }

    /**
     * Asynchronous method loads configuration file and returns parsed LoginConfigurationFile.
     *
     * @param configFileUrl  URL of config file.
     * @param listener listener notified with the result
     */
    public static void loadConfigFile(String configFileUrl, final ILoadingListener listener) {
        // The request comes back unstarted, so callbacks can be attached before it runs.
        WebRequest<LoginConfigurationFile> request = URLConfigurationWebServiceAPI.getApi().getConfigFile(configFileUrl);
        request.setCompleteListener(new WebServiceCompleteListener<LoginConfigurationFile>() {
            @Override
            public void onWebServiceComplete(LoginConfigurationFile response) {
                // A null parsed response and a web service error both end in onFailure, so the
                // caller cannot tell a parsing failure from a request failure.
                if (response == null) {
                    listener.onFailure();
                } else {
                    listener.onSuccess(response);
                }
            }
        });
        request.setErrorListener(new WebServiceErrorListener() {
            @Override
            public void onWebServiceError(WebServiceError error) {
                listener.onFailure();
            }
        });
        // Listeners are attached before run, so the request already holds them when it completes.
        request.run();
    }

    public static void loadConfigFileFromIC(
            String configFileUrl,
            String websiteName,
            final WebServiceCompleteListener<GetLoginInformationResponse> listener,
            final WebServiceErrorListener errorListener) {
        WebRequest<GetLoginInformationResponse> request = URLConfigurationWebServiceAPI.getApi().getConfigFileFromIC(configFileUrl);
        request.setCompleteListener(new WebServiceCompleteListener<GetLoginInformationResponse>() {
            @Override
            public void onWebServiceComplete(GetLoginInformationResponse response) {
                // A null response is reported as a ResponseParsingError. Inside this anonymous
                // listener, this refers to the listener, so the error message is the anonymous
                // class name.
                if (response == null) {
                    errorListener.onWebServiceError(new WebServiceError(
                            WebServiceExceptionType.ResponseParsingError,
                            this.getClass().getName()));
                } else {
                    listener.onWebServiceComplete(response);
                }
            }
        });

        request.setErrorListener(new WebServiceErrorListener() {
            @Override
            public void onWebServiceError(WebServiceError error) {
                errorListener.onWebServiceError(error);
            }
        });

        // The website name header is sent only when the name is not blank.
        if(!StringUtils2.isNullOrWhiteSpace(websiteName)) {
            request.addHeader("X-Epic-WebsiteName", websiteName);
        }

        // Both components are looked up in the registry. The supported application keys and the
        // locale header are added only when both lookups return non-null; otherwise the request is
        // sent without them.
        IMyChartRefComponentAPI mychartRef = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if(mychartRef != null && applicationComponent != null) {
            List<String> supportedApplicationKeys = mychartRef.getApplicationKeys();
            request.addParameter("SupportedApplications", supportedApplicationKeys);
            request.addHeader("X-Epic-Locale", applicationComponent.getCommandLocale().getCommandCode());
        }

        request.run();
    }

    public WebRequest<LoginConfigurationFile> getConfigFile(String configFileUrl) {
        WebRequest<LoginConfigurationFile> request = new WebRequest<LoginConfigurationFile>(true);
        request.setUrl(configFileUrl);
        request.setUserAgent(UserAgentProvider.getInstance().getUserAgentString());
        // The configuration-file request processor and ConfigurationFileProcessor handle the
        // exchange and produce the LoginConfigurationFile passed to the complete listener.
        request.setRequestProcessor(new ConfigurationFileRequestProcessor());
        request.setResponseProcessor(new ConfigurationFileProcessor());
        return request;
    }

    public WebRequest<GetLoginInformationResponse> getConfigFileFromIC(String configFileUrl) {
        WebRequest<GetLoginInformationResponse> request = new WebRequest<>(true);
        // The suffix is appended with no separator added, so a base ending in "/api/" becomes
        // "/api/_2021/getLoginInformation".
        request.setUrl(configFileUrl + "_2021/getLoginInformation");
        request.setUserAgent(UserAgentProvider.getInstance().getUserAgentString());
        request.setRequestProcessor(new RequestProcessor());
        // The factory returns a JSON processor that maps the response body onto
        // GetLoginInformationResponse.
        request.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, GetLoginInformationResponse.class));
        return request;
    }

    /**
     * Callback pair for loadConfigFile. onFailure takes no argument because both error paths above
     * call it without passing any error detail.
     */
    public interface ILoadingListener {
        void onSuccess(LoginConfigurationFile configurationFile);

        void onFailure();
    }
}
