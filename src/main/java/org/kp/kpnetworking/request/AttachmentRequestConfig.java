package org.kp.kpnetworking.request;

import org.kp.kpnetworking.request.retry.RetryConfig;

/**
 * The request config of an upload (POST_ATTATCHMENT / PUT_ATTATCHMENT): only a subclass of this
 * may carry those request types.
 */
public abstract class AttachmentRequestConfig extends BaseRequestConfig {

    public AttachmentRequestConfig(REQUEST_TYPE pRequestType, String pUrl) {
        super(pRequestType, pUrl);
    }

    public AttachmentRequestConfig(REQUEST_TYPE pRequestType, String pUrl, RetryConfig pRetryConfig) {
        super(pRequestType, pUrl, pRetryConfig);
    }
}
