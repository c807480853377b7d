package com.brivitra.patientengagement.core.webservice.processor;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Writes a request as a POST whose body is a JSON object of the named parameters.
 */
public class JsonRequestProcessor extends RequestProcessor {

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl(String url, Map<String, Object> parameters) {
        return url;
    }

    @Override
    public String getContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody(Map<String, Object> parameters) {
        return new Gson().toJson(parameters).getBytes(StandardCharsets.UTF_8);
    }
}
