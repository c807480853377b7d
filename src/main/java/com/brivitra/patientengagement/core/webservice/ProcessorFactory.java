package com.brivitra.patientengagement.core.webservice;

import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;
import com.brivitra.patientengagement.core.webservice.processor.JsonRequestProcessor;
import com.brivitra.patientengagement.core.webservice.processor.JsonResponseProcessor;
import com.brivitra.patientengagement.core.webservice.processor.RequestProcessor;
import com.brivitra.patientengagement.core.webservice.processor.ResponseProcessor;

/**
 * The processors that write a request and read a response in a given format.
 */
public class ProcessorFactory {

    public static RequestProcessor getRequestProcessor(RequestFormat format) {
        if (format == RequestFormat.JSON) {
            return new JsonRequestProcessor();
        }
        return new RequestProcessor();
    }

    public static <T> ResponseProcessor<T> getResponseProcessor(ResponseFormat format, Class<?> responseClass) {
        return new JsonResponseProcessor<>(responseClass);
    }

    /**
     * The processor for a response read on behalf of a user; the body is read the same way.
     */
    public static <T> ResponseProcessor<T> getResponseProcessor(ResponseFormat format, Class<?> responseClass, UserContext userContext) {
        return getResponseProcessor(format, responseClass);
    }
}
