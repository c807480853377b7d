package epic.mychart.android.library.utilities;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.WebServiceClient;
import com.brivitra.patientengagement.core.webservice.WebRequest;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.brivitra.patientengagement.core.webservice.processor.RequestProcessor;
import com.brivitra.patientengagement.core.webservice.processor.ResponseProcessor;

import java.io.IOException;

import epic.mychart.android.library.custominterfaces.XmlParseable;
import epic.mychart.android.library.customactivities.MyChartActivity;
import epic.mychart.android.library.customobjects.CustomObject;
import epic.mychart.android.library.general.AppEnvironment;

/**
 * One call to the server's XML web services, sent on the core web request stack (WebRequest,
 * WebServiceClient's address and headers for the user). Its listener is told, on the main thread,
 * the response read into the result class (an XmlParseable from its element, or a class made from
 * the response's text such as StringResponse; the text itself where no class is set), or the error.
 * While it runs, a MyChartActivity that started it shows its progress dialog (setShowProgress).
 */
public class CustomAsyncTask {

    /** The server's web service versions; a request's XML is written in its version's namespace. */
    public enum Namespace {
        MyChart_2011_Service,
        MyChart_2013_Service,
        MyChart_2017_Service,
        MyChart_2019_Service;

        public String getUri() {
            return "urn:" + name();
        }
    }

    @Nullable
    private final Context context;
    @SuppressWarnings("rawtypes")
    private final AsyncTaskListener listener;
    private Namespace namespace = Namespace.MyChart_2011_Service;
    private boolean showProgress = true;
    private boolean reportBadConnection;
    @Nullable
    private Class<?> resultClass;
    @Nullable
    private String resultTag;
    private volatile boolean cancelled;

    @SuppressWarnings("rawtypes")
    public CustomAsyncTask(AsyncTaskListener listener) {
        this(null, listener);
    }

    @SuppressWarnings("rawtypes")
    public CustomAsyncTask(@Nullable Context context, AsyncTaskListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setNamespace(Namespace namespace) {
        this.namespace = namespace;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * With reportBadConnection, a startRequest that fails with a response from the server sends an
     * issue report (the service calls go through WebServiceClient's requests, which send none).
     */
    public void setReportBadConnection(boolean reportBadConnection) {
        this.reportBadConnection = reportBadConnection;
    }

    public void setResultClass(@Nullable Class<?> resultClass) {
        this.resultClass = resultClass;
    }

    /**
     * Cancels the task: its listener is no longer told the outcome. A request already sent still
     * completes on the server.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean wasCancelled = cancelled;
        cancelled = true;
        return !wasCancelled;
    }

    /** Reads the address [url] (a GET), giving up after [timeoutMillis]. */
    public void startRequest(String url, int timeoutMillis) {
        WebRequest<String> request = new WebRequest<>(reportBadConnection);
        request.setUrl(url);
        request.setTimeout(timeoutMillis);
        request.setRequestProcessor(new RequestProcessor());
        run(request);
    }

    /** Posts [xml] to the web service [path] for the user of [requestContext]. */
    public void sendRequest(String path, String xml, @Nullable UserContext requestContext) {
        run(xmlCall(requestContext, null, path, xml));
    }

    /**
     * Posts [xml] to the web service [name] for the current user's patient at [patientIndex], at
     * [overrideUri] in place of the user's address where given.
     */
    public void callWebService(String name, String xml, int patientIndex, @Nullable String overrideUri) {
        WebRequest<String> request = xmlCall(AppEnvironment.getCurrentUserContext(), overrideUri, name, xml);
        request.addParameter("PatientIndex", Integer.toString(patientIndex));
        run(request);
    }

    /**
     * Reads the old web service [name] with [arguments] as its path (a GET), its response's element
     * [tag] read into [resultClass].
     */
    public void callLegacyWebService(String name, String[] arguments, Class<?> resultClass, String tag, @Nullable String overrideUri) {
        StringBuilder path = new StringBuilder(name);
        for (String argument : arguments) {
            path.append('/').append(Uri.encode(argument));
        }
        this.resultClass = resultClass;
        this.resultTag = tag;
        WebRequest<String> request = call(AppEnvironment.getCurrentUserContext(), overrideUri, path.toString());
        request.setRequestProcessor(new RequestProcessor());
        run(request);
    }

    private WebRequest<String> xmlCall(@Nullable UserContext userContext, @Nullable String overrideUri, String path, final String xml) {
        WebRequest<String> request = call(userContext, overrideUri, path);
        request.setRequestProcessor(RequestProcessor.xmlPost(xml));
        return request;
    }

    private WebRequest<String> call(@Nullable UserContext userContext, @Nullable String overrideUri, String path) {
        WebRequest<String> request = WebServiceClient.createCall(userContext == null ? new UserContext() : userContext, path, String.class);
        if (!StringUtils2.isNullOrWhiteSpace(overrideUri)) {
            request.setUrl(new Uri.Builder().encodedPath(overrideUri).appendEncodedPath(path).build().toString());
        }
        return request;
    }

    @SuppressWarnings("unchecked")
    private void run(WebRequest<String> request) {
        final MyChartActivity activity = showProgress && context instanceof MyChartActivity ? (MyChartActivity) context : null;
        if (activity != null) {
            activity.showProgressDialog(null, null, false, null);
        }
        request.setResponseProcessor(ResponseProcessor::readText);
        request.setCompleteListener(text -> {
            if (activity != null) {
                activity.dismissProgressIfShowing();
            }
            if (cancelled) {
                return;
            }
            Object result = readResult(text);
            if (result == null && resultClass != null) {
                listener.onFailure(new CustomObject(new IOException("The response could not be read")));
            } else {
                listener.onSuccess(result);
            }
        });
        request.setErrorListener(error -> {
            if (activity != null) {
                activity.dismissProgressIfShowing();
            }
            if (cancelled) {
                return;
            }
            listener.onFailure(toCustomObject(error));
        });
        request.run();
    }

    @Nullable
    private Object readResult(@Nullable String text) {
        if (resultClass == null) {
            return text;
        }
        if (XmlParseable.class.isAssignableFrom(resultClass)) {
            return JsonUtil.parseObject(text, resultTag != null ? resultTag : resultClass.getSimpleName(), resultClass);
        }
        try {
            return resultClass.getConstructor(String.class).newInstance(text);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static CustomObject toCustomObject(WebServiceError error) {
        CustomObject customObject = new CustomObject(error.getStatusCode());
        customObject.setException(error.getSourceException());
        return customObject;
    }
}
