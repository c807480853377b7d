package com.brivitra.patientengagement.core.webservice;

import androidx.annotation.Nullable;

import java.net.HttpURLConnection;

/**
 * A failed web service call: the kind of failure, the HTTP status where there was a response, the
 * connection and the exception behind it, and a description for reports.
 */
public class WebServiceError {
    private final WebServiceExceptionType _type;
    private final int _statusCode;
    @Nullable
    private final HttpURLConnection _connection;
    @Nullable
    private final Throwable _sourceException;
    @Nullable
    private final String _customDescription;

    public WebServiceError(WebServiceExceptionType type, @Nullable String customDescription) {
        this(type, -1, null, null, customDescription);
    }

    public WebServiceError(WebServiceExceptionType type, int statusCode, @Nullable HttpURLConnection connection,
                           @Nullable Throwable sourceException, @Nullable String customDescription) {
        _type = type;
        _statusCode = statusCode;
        _connection = connection;
        _sourceException = sourceException;
        _customDescription = customDescription;
    }

    public WebServiceExceptionType getType() {
        return _type;
    }

    /**
     * The HTTP status code, or -1 when no response came.
     */
    public int getStatusCode() {
        return _statusCode;
    }

    @Nullable
    public HttpURLConnection getConnection() {
        return _connection;
    }

    @Nullable
    public Throwable getSourceException() {
        return _sourceException;
    }

    @Nullable
    public String getCustomDescription() {
        return _customDescription;
    }

    /**
     * What went wrong, for the user or a log: the description given, else the message of the
     * exception behind it; null when neither is known.
     */
    @Nullable
    public String getMessage() {
        if (_customDescription != null) {
            return _customDescription;
        }
        return _sourceException == null ? null : _sourceException.getMessage();
    }
}
