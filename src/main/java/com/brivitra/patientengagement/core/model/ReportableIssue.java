/*
 * Collects details of a failed web call or other problem (organization, device, app, HTTP status,
 * error type, connection kind and exception) and posts them as request parameters to a fixed
 * report endpoint. The constructors layer data: the no-argument one fills device and app data, and
 * the WebServiceError one adds connection details and the session organization. The phonebook ones
 * add organization data and the current network type. prepareAndSend builds the request with
 * buildReportRequest, adds every field and a stack trace, then runs it. A Parcel round trip
 * carries the timestamp, organization, HTTP, connection, device and app fields.
 */
package com.brivitra.patientengagement.core.model;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.PhonebookEntry;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.utilities.NetworkUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.UserAgentProvider;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.brivitra.patientengagement.core.webservice.WebServiceExceptionType;
import com.brivitra.patientengagement.core.webservice.processor.RequestProcessor;
import com.brivitra.patientengagement.core.webservice.ProcessorFactory;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;

/**
 * Defines an object to auto-report an issue
 */
public class ReportableIssue implements Parcelable, Serializable{

    /**
     * Compared case-insensitively by isConnectionTheReportableRequest.
     */
    private static final String REPORT_ENDPOINT = "https://issue-reports.example/web/Report";

    public ReportableIssue()
    {
        // Field initializers run before this body, so the assignments here replace the declared
        // empty defaults.
        appVersion = "11.3.3";

        String versionString = Build.VERSION.RELEASE;

        if( versionString != null )
        {
            // Each whitespace character becomes an underscore, so a release of "8.1 Go" is sent as
            // "8.1_Go".
            osVersion = versionString.replaceAll("\\s","_");
        }

        // App ID and the internal-build flag stay "" and false when no application component is
        // registered.
        ApplicationComponent applicationComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (applicationComponent != null) {
            appId = applicationComponent.getApplicationId();
            internalBuild = applicationComponent.isInternalBuild();
        }
    }

    public ReportableIssue(PhonebookEntry phonebookEntry, WebServiceError error, Context applicationContext){
        // Error and session data are gathered first, so the phonebook entry never overrides them.
        this(error);

        // Fill in empty fields from the phonebook entry
        url = !StringUtils2.isNullOrWhiteSpace(url) ? url : phonebookEntry.getUrl();
        orgId = !StringUtils2.isNullOrWhiteSpace(orgId) ? orgId: phonebookEntry.getOrgId();
        orgName = !StringUtils2.isNullOrWhiteSpace(orgName) ? orgName : phonebookEntry.getMyChartBrandName();

        updateConnectionType(applicationContext);
    }

    public ReportableIssue(PhonebookEntry phonebookEntry, Context applicationContext){
        this();

        // A null entry returns before the network type is read, leaving only the defaults from
        // this().
        if( phonebookEntry == null ) {
            return ;
        }

        url = phonebookEntry.getUrl();
        orgId = phonebookEntry.getOrgId();
        orgName = phonebookEntry.getMyChartBrandName();

        updateConnectionType(applicationContext);
    }
    
    /**
     * error must not be null, since its connection, exception, type and description are read
     * directly.
     */
    public ReportableIssue(WebServiceError error){
        this();

        // A null connection is skipped inside populateFromConnection, and a null error type leaves
        // WebUnknownError in place.
        this.populateFromConnection(error.getConnection());
        exception = error.getSourceException();
        setErrorType(error.getType());
        customDescription = error.getCustomDescription();

        // The session's organization, when present, supplies the organization ID and name; without
        // one they stay empty.
        OrganizationContext sessionContext = SessionManager.get().getContext();
        if( sessionContext != null && sessionContext.getOrganization() != null ) {
            IPEOrganization organization = sessionContext.getOrganization();
            orgId = organization.getIdentifier();
            orgName = organization.getMyChartBrandName();
        }
    }

    /**
     * Takes the call details directly, with brandId going into orgId; app and device data still
     * come from this().
     */
    public ReportableIssue(String url, String method, int statusCode, String statusMsg,
                           String brandId, Throwable exceptionThrown, String connectionType){
        this();
        this.url = url;
        this.method = method;
        this.statusCode = statusCode;
        this.httpStatusMessage = statusMsg;
        this.orgId = brandId;
        this.exception = exceptionThrown;
        this.connectionType = connectionType;
        // Marks these hand-built reports as CallInformationError instead of the WebUnknownError
        // default.
        this.errorType = WebServiceExceptionType.CallInformationError;
    }

    public static boolean isConnectionTheReportableRequest( HttpURLConnection connection ) {
        if( connection == null ) {
            return false;
        }

        // Matches the full URL string ignoring case, so a URL with a query string or a trailing
        // slash does not count.
        return connection.getURL().toString().equalsIgnoreCase(REPORT_ENDPOINT);
    }

    /**
     * Set when the object is created, so a report built early and sent later carries its creation
     * time.
     */
    public Date timestamp = new Date();

    public String orgId = "";

    public String orgName = "";

    public String deviceModel = Build.MODEL;

    public String osVersion = "";

    public String appVersion = "";

    public String appId = "";

    public boolean internalBuild = false;

    public String url = "";

    public int statusCode = -1;

    public String httpStatusMessage = "";

    /**
     * Stays at this value unless a constructor or setErrorType supplies a non-null type.
     */
    public WebServiceExceptionType errorType = WebServiceExceptionType.WebUnknownError;

    public String customDescription = "";

    public String method = "";

    public String connectionType = "";

    public Throwable exception = null;

    public final WebRequest<ReportableIssue> buildReportRequest() {
        // The response is parsed as JSON into a plain Object, and the returned request has no
        // parameters yet.
        WebRequest<ReportableIssue> mCurrentRequest = new WebRequest<>(true);
        mCurrentRequest.setUrl(REPORT_ENDPOINT);
        mCurrentRequest.setUserAgent(UserAgentProvider.getInstance().getUserAgentString());
        mCurrentRequest.setRequestProcessor(new RequestProcessor());
        mCurrentRequest.setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, Object.class));
        return mCurrentRequest;
    }

    public final ArrayList<String> getStackTraceLines(Throwable t) {
        ArrayList<String> retVal = new ArrayList<>();

        // One string per frame, innermost call first, in the order getStackTrace returns them.
        for( StackTraceElement e : t.getStackTrace() ) {
            retVal.add(e.toString());
        }

        return retVal;
    }

    public String getAppID() {
        return appId;
    }

    public String getAppVersion() { return appVersion; }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getOSVersion() {
        return osVersion;
    }

    public String getOrgID() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getStatusCode() { return statusCode; }

    public String getUrl() {return url;}

    public final void populateFromConnection(HttpURLConnection conn) {
        if( conn == null ) {
            return;
        }

        // getResponseCode can throw IOException; the URL assigned before it is kept, and the
        // exception is stored for the report.
        try {
            url = String.valueOf(conn.getURL());
            statusCode = conn.getResponseCode();
            httpStatusMessage = conn.getResponseMessage();
        }
        catch (Exception e) {
            exception = e;
        }
    }

    /**
     * Any code from NetworkUtils other than 1–3 is reported as the literal string "NULL".
     */
    public final void updateConnectionType(Context context){
        // A null context leaves connectionType as it was, which is "" by default.
        if( context == null ) {
            return;
        }

        int connType = NetworkUtils.getNetworkInfo(context);

        // 1 = mobile, 2 = wifi, 3 = VPN
        switch (connType){
            case 1:
                connectionType = "MOBILE";
                break;
            case 2:
                connectionType = "WIFI";
                break;
            case 3:
                connectionType = "VPN";
                break;
            default:
                connectionType = "NULL";
                break;
        }
    }

    public final void setErrorType(WebServiceExceptionType type) {
        if( type == null ) {
            return;
        }

        errorType = type;
    }

    public void prepareAndSend() {
        // Reports with no organization ID are dropped without sending.
        if( StringUtils2.isNullOrWhiteSpace(getOrgID()) ) {
            return;
        }

        WebRequest<ReportableIssue> reportRequest = buildReportRequest();

        // Each field goes out under a fixed parameter name, and DevicePlatform is always
        // "Android".
        reportRequest.addParameter("TimeStamp", timestamp);
        reportRequest.addParameter("IsInternalBuild", internalBuild);
        reportRequest.addParameter("OrgID", orgId);
        reportRequest.addParameter("OSVersion", osVersion);
        reportRequest.addParameter("DeviceModel", deviceModel);
        reportRequest.addParameter("DevicePlatform", "Android");
        reportRequest.addParameter("AppVersion", appVersion);
        reportRequest.addParameter("AppID", appId);
        reportRequest.addParameter("HttpStatusCode", statusCode);
        reportRequest.addParameter("HttpStatus", httpStatusMessage);
        reportRequest.addParameter("URL", url);
        reportRequest.addParameter("ErrorType", errorType);
        reportRequest.addParameter("CustomDescription", customDescription);
        reportRequest.addParameter("Method", method);
        reportRequest.addParameter("ConnectionType", connectionType);

        // A stored exception supplies its own frames and message, with a blank message sent as
        // null. Otherwise a new Exception records the frames that led to this call.
        if( exception != null ) {
            reportRequest.addParameter("StackTrace", getStackTraceLines(exception));
            reportRequest.addParameter("Message", !StringUtils2.isNullOrWhiteSpace(exception.getMessage()) ? exception.getMessage() : null);
        }
        else {
            // Add the current stack trace
            reportRequest.addParameter("StackTrace", getStackTraceLines(new Exception()));
        }

        reportRequest.run();
    }

    public static final Creator<ReportableIssue> CREATOR = new Creator<ReportableIssue>() {
        @Override
        public ReportableIssue createFromParcel(Parcel in) {
            return new ReportableIssue(in);
        }

        @Override
        public ReportableIssue[] newArray(int size) {
            return new ReportableIssue[size];
        }
    };

    /**
     * This constructor does not call this(), so the field initializers supply errorType, method,
     * customDescription, internalBuild and exception. The values below are then read in
     * writeToParcel's order.
     */
    public ReportableIssue(Parcel in){
        timestamp = new Date(in.readLong());
        orgId = in.readString();
        orgName = in.readString();
        url = in.readString();
        statusCode = in.readInt();
        httpStatusMessage = in.readString();
        connectionType = in.readString();
        deviceModel = in.readString();
        osVersion = in.readString();
        appVersion = in.readString();
        appId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The timestamp must be non-null here; its epoch milliseconds are turned back into a Date
        // on read.
        parcel.writeLong(timestamp.getTime());
        parcel.writeString(orgId);
        parcel.writeString(orgName);
        parcel.writeString(url);
        parcel.writeInt(statusCode);
        parcel.writeString(httpStatusMessage);
        parcel.writeString(connectionType);
        parcel.writeString(deviceModel);
        parcel.writeString(osVersion);
        parcel.writeString(appVersion);
        parcel.writeString(appId);
    }
}
