package epic.mychart.android.library.webapp;

import android.content.Context;
import android.util.Xml;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2015;
import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2018;
import com.brivitra.patientengagement.authentication.login.models.MyChartUser;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.brivitra.patientengagement.core.webservice.annotation.TokenType;
import com.brivitra.patientengagement.core.webservice.processor.RequestProcessor;
import com.brivitra.patientengagement.core.webservice.processor.ResponseProcessor;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import epic.mychart.android.library.customobjects.CustomObject;
import epic.mychart.android.library.general.AppEnvironment;

/**
 * Signs the organization's mobile web app in for the signed-in user: asks the server for a login
 * token (its GetMyChartLoginToken service), whose answer (a GetLoginTokenResponse element) holds
 * the address that opens the web app already signed in. A user who is no patient (a proxy only)
 * needs the server's jump for such users too.
 */
public final class LoginTokenRequester {

    private static final String NAMESPACE = "urn:MyChart_2013_Service";

    /** Told, on the main thread, the server's answer (its XML text) or the error. */
    public interface LoginTokenCallback {
        void onLoginTokenReceived(String responseBody, boolean removeOrgInfo);

        void onLoginTokenError(CustomObject errorObject);
    }

    private LoginTokenRequester() {
    }

    /** Whether the organization's server offers the mobile web app. */
    public static boolean isWebAppAvailable() {
        return AppEnvironment.isServiceAvailable(EpicServicesAvailable2015.MobileOptimizedWeb);
    }

    /** Whether the web app may be opened; for a user who is no patient, the server must offer their jump too. */
    public static boolean isWebAppEnabled(boolean nonPatientUser) {
        return isWebAppAvailable() && (!nonPatientUser || AppEnvironment.isServiceAvailable(EpicServicesAvailable2018.NPP_MOBILE_OPTIMIZED_JUMP));
    }

    /** Whether a login token can be asked for now: a user is signed in and the web app is enabled for them. */
    public static boolean canRequestLoginToken(boolean nonPatientUser) {
        MyChartUser user = AppEnvironment.getCurrentUser();
        return user != null && user.isLoggedIn() && isWebAppEnabled(nonPatientUser);
    }

    public static boolean hasLoginToken(boolean nonPatientUser) {
        return canRequestLoginToken(nonPatientUser);
    }

    /** The headers the web app's pages are loaded with: the user's language and device. */
    public static Map<String, String> getRequestHeaders() {
        Map<String, String> headers = new HashMap<>();
        MyChartUser user = AppEnvironment.getCurrentUser();
        if (user != null) {
            if (!StringUtils2.isNullOrWhiteSpace(user.getCommandLocaleString())) {
                headers.put("X-Epic-Locale", user.getCommandLocaleString());
            }
            if (!StringUtils2.isNullOrWhiteSpace(user.getDeviceID())) {
                headers.put("X-Epic-DeviceID", user.getDeviceID());
            }
        }
        return headers;
    }

    /**
     * Asks for a login token that opens [url] of the web app for the current patient. A request
     * linked to another organization asks for that organization's session; the callback's
     * removeOrgInfo tells that none was linked.
     */
    public static void requestLoginToken(@Nullable Context context, String url, @Nullable List allowedHosts, boolean ssoPost,
                                         int environmentId, LoginTokenCallback callback, boolean organizationLinked,
                                         @Nullable String organizationId) throws IOException {
        UserContext userContext = AppEnvironment.getCurrentUserContext();
        if (userContext == null || AppEnvironment.getCurrentUser().getToken(TokenType.MyChart) == null) {
            throw new IOException("No signed-in user to request a login token for");
        }
        final String xml = buildRequest(url, ssoPost, environmentId, organizationLinked ? organizationId : null);
        WebRequest<String> request = WebServiceClient.createCall(userContext, "GetMyChartLoginToken", String.class);
        request.setRequestProcessor(RequestProcessor.xmlPost(xml));
        request.setResponseProcessor(ResponseProcessor::readText);
        request.setCompleteListener(text -> callback.onLoginTokenReceived(text, !organizationLinked));
        request.setErrorListener(error -> {
            CustomObject errorObject = new CustomObject(error.getStatusCode());
            errorObject.setException(error.getSourceException());
            callback.onLoginTokenError(errorObject);
        });
        request.run();
    }

    private static String buildRequest(String url, boolean ssoPost, int environmentId, @Nullable String organizationId) throws IOException {
        StringWriter writer = new StringWriter();
        XmlSerializer serializer = Xml.newSerializer();
        serializer.setOutput(writer);
        serializer.startDocument("UTF-8", null);
        serializer.setPrefix("", NAMESPACE);
        serializer.startTag(NAMESPACE, "GetMyChartLoginTokenRequest");
        addElement(serializer, "Mode", url);
        addElement(serializer, "IsSSOPost", Boolean.toString(ssoPost));
        addElement(serializer, "PatientIndex", Integer.toString(environmentId));
        if (organizationId != null) {
            addElement(serializer, "OrganizationID", organizationId);
        }
        serializer.endTag(NAMESPACE, "GetMyChartLoginTokenRequest");
        serializer.endDocument();
        return writer.toString();
    }

    private static void addElement(XmlSerializer serializer, String name, String value) throws IOException {
        serializer.startTag(NAMESPACE, name);
        if (value != null) {
            serializer.text(value);
        }
        serializer.endTag(NAMESPACE, name);
    }
}
