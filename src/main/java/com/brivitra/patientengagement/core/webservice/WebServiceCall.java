package com.brivitra.patientengagement.core.webservice;

import com.brivitra.patientengagement.core.webservice.processor.RequestProcessor;
import com.brivitra.patientengagement.core.webservice.processor.ResponseProcessor;

/**
 * A web service request being put together: its address, headers, parameters and the processors
 * that write the request and read the response. run() sends it; the result goes to the complete
 * listener, a failure to the error listener.
 */
public interface WebServiceCall<T> {
    WebServiceCall<T> setUrl(String url);

    WebServiceCall<T> setUserAgent(String userAgent);

    WebServiceCall<T> setAuthorization(String authorization);

    WebServiceCall<T> addHeader(String name, String value);

    WebServiceCall<T> addParameter(String name, Object value);

    WebServiceCall<T> setRequestProcessor(RequestProcessor requestProcessor);

    WebServiceCall<T> setResponseProcessor(ResponseProcessor<T> responseProcessor);

    WebServiceCall<T> setCompleteListener(WebServiceCompleteListener<T> completeListener);

    WebServiceCall<T> setErrorListener(WebServiceErrorListener errorListener);

    /**
     * How long the call waits for the server to connect and to answer, in milliseconds.
     */
    WebServiceCall<T> setTimeout(int timeoutMillis);

    /**
     * A threaded call tells its listeners on the thread that made the request instead of the main
     * thread (for callers that wait for the answer off the main thread).
     */
    WebServiceCall<T> setIsThreaded(boolean isThreaded);

    void run();
}
