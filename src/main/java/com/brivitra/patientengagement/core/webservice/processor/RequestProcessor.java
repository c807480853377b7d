package com.brivitra.patientengagement.core.webservice.processor;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Writes a request as a GET: the parameters go in the query string (a list as one entry per item)
 * and there is no body.
 */
public class RequestProcessor {

    public String getMethod() {
        return "GET";
    }

    public String getAccept() {
        return "application/json";
    }

    /**
     * The address the request goes to, with the parameters appended to the query.
     */
    public String getUrl(String url, Map<String, Object> parameters) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
            if (parameter.getValue() instanceof Iterable) {
                for (Object value : (Iterable<?>) parameter.getValue()) {
                    builder.appendQueryParameter(parameter.getKey(), String.valueOf(value));
                }
            } else {
                builder.appendQueryParameter(parameter.getKey(), String.valueOf(parameter.getValue()));
            }
        }
        return builder.build().toString();
    }

    @Nullable
    public String getContentType() {
        return null;
    }

    @Nullable
    public byte[] getBody(Map<String, Object> parameters) {
        return null;
    }

    /**
     * Writes a request as a POST whose body is the given XML text; the parameters go in the query
     * string.
     */
    public static RequestProcessor xmlPost(final String xml) {
        return new RequestProcessor() {
            @Override
            public String getMethod() {
                return "POST";
            }

            @Override
            public String getAccept() {
                return "text/xml";
            }

            @Override
            public String getContentType() {
                return "text/xml; charset=utf-8";
            }

            @Override
            public byte[] getBody(Map<String, Object> parameters) {
                return xml.getBytes(StandardCharsets.UTF_8);
            }
        };
    }
}
