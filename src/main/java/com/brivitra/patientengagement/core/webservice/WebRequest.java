/*
 * Holds the URL, headers, parameters, processors, listeners and timeout of one HTTP call, filled
 * in by the chained setters, and sends the call when run() is called. run() checks the URL and
 * both processors, then hands execute() to a shared thread pool. execute() lets the request
 * processor turn the parameters into the URL, method and body, reads the status, and has the
 * response processor parse a 2xx body. Every outcome is posted to the main thread, so listeners
 * may change views. The background thread reads whatever fields were set before run().
 */
package com.brivitra.patientengagement.core.webservice;

import android.os.Handler;
import android.os.Looper;

import com.brivitra.patientengagement.core.model.ReportableIssue;
import com.brivitra.patientengagement.core.webservice.processor.RequestProcessor;
import com.brivitra.patientengagement.core.webservice.processor.ResponseProcessor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A web service call over HTTP. run() sends it on a background thread; its listeners are told the
 * parsed response or the failure on the main thread. A request made with reportIssues set sends an
 * issue report when it fails with a response from the server.
 */
public class WebRequest<T> implements WebServiceCall<T> {
    /**
     * Shared by every request. A cached pool starts a new thread when none is idle, so calls run
     * in parallel.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final int HTTP_TOO_MANY_REQUESTS = 429;

    /**
     * Fixed at construction. When it is false, failures never send an issue report.
     */
    private final boolean _reportIssues;
    /**
     * Insertion-ordered. Adding a name again replaces its value, so a second setUserAgent or
     * setAuthorization call overrides the first.
     */
    private final Map<String, String> _headers = new LinkedHashMap<>();
    private final Map<String, Object> _parameters = new LinkedHashMap<>();
    private String _url;
    private RequestProcessor _requestProcessor;
    private ResponseProcessor<T> _responseProcessor;
    private WebServiceCompleteListener<T> _completeListener;
    private WebServiceErrorListener _errorListener;
    /**
     * The default of 0 leaves HttpURLConnection's own timeouts in place.
     */
    private int _timeoutMillis;

    public WebRequest(boolean reportIssues) {
        _reportIssues = reportIssues;
    }

    @Override
    public WebRequest<T> setUrl(String url) {
        _url = url;
        return this;
    }

    @Override
    public WebRequest<T> setUserAgent(String userAgent) {
        return addHeader("User-Agent", userAgent);
    }

    @Override
    public WebRequest<T> setAuthorization(String authorization) {
        return addHeader("Authorization", authorization);
    }

    @Override
    public WebRequest<T> addHeader(String name, String value) {
        _headers.put(name, value);
        return this;
    }

    @Override
    public WebRequest<T> addParameter(String name, Object value) {
        _parameters.put(name, value);
        return this;
    }

    @Override
    public WebRequest<T> setRequestProcessor(RequestProcessor requestProcessor) {
        _requestProcessor = requestProcessor;
        return this;
    }

    @Override
    public WebRequest<T> setResponseProcessor(ResponseProcessor<T> responseProcessor) {
        _responseProcessor = responseProcessor;
        return this;
    }

    @Override
    public WebRequest<T> setCompleteListener(WebServiceCompleteListener<T> completeListener) {
        _completeListener = completeListener;
        return this;
    }

    @Override
    public WebRequest<T> setErrorListener(WebServiceErrorListener errorListener) {
        _errorListener = errorListener;
        return this;
    }

    @Override
    public WebRequest<T> setTimeout(int timeoutMillis) {
        _timeoutMillis = timeoutMillis;
        return this;
    }

    /**
     * Every request already runs on the background executor, and its listeners are told on the
     * main thread, as its threaded callers (the portal web view's token call, MyChart Now's fetch)
     * change views there.
     */
    @Override
    public WebRequest<T> setIsThreaded(boolean isThreaded) {
        return this;
    }

    @Override
    public void run() {
        if (_url == null || _requestProcessor == null || _responseProcessor == null) {
            // A call missing its URL or a processor fails without touching the network, and the
            // error still reaches the listener on the main thread.
            deliverError(new WebServiceError(WebServiceExceptionType.CallInformationError, _url));
            return;
        }
        EXECUTOR.execute(this::execute);
    }

    private void execute() {
        HttpURLConnection connection = null;
        try {
            // getUrl receives the parameters, so the final URL can depend on them as well as on
            // _url.
            connection = (HttpURLConnection) new URL(_requestProcessor.getUrl(_url, _parameters)).openConnection();
            if (_timeoutMillis > 0) {
                connection.setConnectTimeout(_timeoutMillis);
                connection.setReadTimeout(_timeoutMillis);
            }
            connection.setRequestMethod(_requestProcessor.getMethod());
            // Accept is set before the custom headers, so a custom Accept header replaces it.
            // Custom headers with null values are left out.
            connection.setRequestProperty("Accept", _requestProcessor.getAccept());
            for (Map.Entry<String, String> header : _headers.entrySet()) {
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            byte[] body = _requestProcessor.getBody(_parameters);
            // A null body sends nothing. Otherwise the body is written and its stream closed
            // before the status is read.
            if (body != null) {
                connection.setRequestProperty("Content-Type", _requestProcessor.getContentType());
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
        } catch (IOException e) {
            // Any I/O failure before the status is known, including a malformed URL or an
            // unreachable host, is reported as NoNetworkConnectionError with status -1.
            deliverError(new WebServiceError(WebServiceExceptionType.NoNetworkConnectionError, -1, connection, e, null));
            return;
        }
        int statusCode;
        try {
            statusCode = connection.getResponseCode();
        } catch (IOException e) {
            deliverError(new WebServiceError(WebServiceExceptionType.NoNetworkConnectionError, -1, connection, e, null));
            return;
        }
        // Any status outside 200..299 fails. A 429 gets its own type and everything else gets
        // WebUnknownError, and the issue report goes out before the listener is told.
        if (statusCode < 200 || statusCode >= 300) {
            WebServiceExceptionType type = statusCode == HTTP_TOO_MANY_REQUESTS
                    ? WebServiceExceptionType.TooManyRequestsError : WebServiceExceptionType.WebUnknownError;
            reportIssue(connection, type);
            deliverError(new WebServiceError(type, statusCode, connection, null, null));
            return;
        }
        T response;
        try (InputStream in = connection.getInputStream()) {
            response = _responseProcessor.getResponse(in, connection.getHeaderFields());
        } catch (IOException | RuntimeException e) {
            reportIssue(connection, WebServiceExceptionType.ResponseParsingError);
            deliverError(new WebServiceError(WebServiceExceptionType.ResponseParsingError, statusCode, connection, e, null));
            return;
        }
        // The listener field is read when the posted task runs on the main thread.
        deliver(() -> {
            if (_completeListener != null) {
                _completeListener.onWebServiceComplete(response);
            }
        });
    }

    private void reportIssue(HttpURLConnection connection, WebServiceExceptionType type) {
        // Skipped when reporting is off, or when the failing connection is the issue report's own
        // request, so a failing report does not report itself.
        if (!_reportIssues || ReportableIssue.isConnectionTheReportableRequest(connection)) {
            return;
        }
        ReportableIssue issue = new ReportableIssue();
        issue.populateFromConnection(connection);
        issue.setErrorType(type);
        issue.prepareAndSend();
    }

    private void deliverError(WebServiceError error) {
        deliver(() -> {
            if (_errorListener != null) {
                _errorListener.onWebServiceError(error);
            }
        });
    }

    private void deliver(Runnable tell) {
        // A handler on the main looper can be posted to from any thread, including pool threads
        // that have no looper of their own.
        new Handler(Looper.getMainLooper()).post(tell);
    }
}
