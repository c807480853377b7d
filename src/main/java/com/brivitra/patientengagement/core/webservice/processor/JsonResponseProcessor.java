package com.brivitra.patientengagement.core.webservice.processor;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * Reads a JSON response body into the model class; null when the body is empty or not that JSON.
 */
public class JsonResponseProcessor<T> implements ResponseProcessor<T> {
    private final Class<?> _responseClass;

    public JsonResponseProcessor(Class<?> responseClass) {
        _responseClass = responseClass;
    }

    @Override
    public T getResponse(InputStream inputStream, Map<String, List<String>> headers) {
        try (Reader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8)) {
            @SuppressWarnings("unchecked")
            T response = (T) new Gson().fromJson(reader, _responseClass);
            return response;
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
