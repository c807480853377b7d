package org.kp.kpnetworking.request;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.kp.kpnetworking.request.retry.DefaultRetryConfig;
import org.kp.kpnetworking.request.retry.RetryConfig;

/**
 * Settings for one HTTP request: type, URL, headers, query params, body, cache flags and three
 * timeouts. The header and param maps start empty and are never null.
 */
public class BaseRequestConfig implements Serializable {


    /**
     * Set once in the constructor and never replaced. The two-argument constructor always uses a
     * DefaultRetryConfig.
     */
    private final RetryConfig mRetryConfig;

    /**
     * Possible types of REQUEST
     */
    public enum REQUEST_TYPE {
        GET,
        POST,
        PUT,
        DELETE,
        DEFAULT,
        POST_ATTATCHMENT,
        PUT_ATTATCHMENT,
    }

    /**
     * Request type
     */
    protected REQUEST_TYPE mRequestType;

    /**
     * The request's URL
     */
    protected String mUrl;

    /**
     * The request's headers
     */
    protected Map<String, String> mHeaders = new HashMap<>();

    /**
     * The request's query parameters
     */
    protected Map<String, String> mParams = new HashMap<>();

    /**
     * Flag to determine whether caching is turned on
     */
    protected boolean mShouldCacheRequest = false;

    /**
     * By default all requests can be retrieved via cache
     */
    protected boolean mCanBeRetrievedViaCache = true;

    /**
     * All cached items by default get expired after 60 minutes
     */
    protected long mCacheExpirationInterval = 3600;
    /**
     * OkHttpClient cache max-age configured in seconds.
     */
    public static final String OK_HTTP_CACHE_MAX_AGE_KEY = "Cache-Control: max-age";

    private String callTag;

    /**
     * Creates the base request config.
     * Caution: any attachment POST or PUT types will throw an IllegalArgumentException if a request
     * config object is {@link BaseRequestConfig}. If you wish to upload an attachment you must
     * extend {@link AttachmentRequestConfig}
     *
     * @param pRequestType the desired type of the request
     * @param pUrl         the url
     */
    public BaseRequestConfig(REQUEST_TYPE pRequestType, String pUrl) {
        mRequestType = pRequestType;
        mUrl = pUrl;

        mRetryConfig = new DefaultRetryConfig();

        // The check runs after the fields are set. Inside a constructor, instanceof sees the
        // runtime subclass, so an AttachmentRequestConfig subclass passes and a plain
        // BaseRequestConfig with an attachment type throws.
        if ((pRequestType == REQUEST_TYPE.POST_ATTATCHMENT || pRequestType == REQUEST_TYPE.PUT_ATTATCHMENT) &&
                !(this instanceof AttachmentRequestConfig)) {
            throw new IllegalArgumentException("If you wish to upload an attachment you must extend " +
                    "AttachmentRequestConfig, not BaseRequestConfig");
        }
    }

    /**
     * Creates the base request config.
     * Caution: any attachment POST or PUT types will throw an IllegalArgumentException if a request
     * config object is {@link BaseRequestConfig}. If you wish to upload an attachment you must
     * extend {@link AttachmentRequestConfig}
     *
     * @param pRequestType the desired type of the request
     * @param pUrl         the url
     * @param pRetryConfig the desired retry config
     */
    public BaseRequestConfig(REQUEST_TYPE pRequestType, String pUrl,
                             RetryConfig pRetryConfig) {
        mRequestType = pRequestType;
        mUrl = pUrl;
        // Stored as given, with no null check here, so getRetryConfig() returns exactly this
        // value.
        mRetryConfig = pRetryConfig;

        // Same attachment rule as the two-argument constructor: attachment types are only accepted
        // from AttachmentRequestConfig subclasses.
        if ((pRequestType == REQUEST_TYPE.POST_ATTATCHMENT || pRequestType == REQUEST_TYPE.PUT_ATTATCHMENT) &&
                !(this instanceof AttachmentRequestConfig)) {
            throw new IllegalArgumentException("If you wish to upload an attachment you must extend " +
                    "AttachmentRequestConfig, not BaseRequestConfig");
        }
    }

    /**
     * Method to add a request header
     *
     * @param pKey   The name of the header
     * @param pValue The value of the header
     */
    public void addHeader(String pKey, String pValue) {
        // A key that is already present has its value replaced, so each header name holds one
        // value at most.
        mHeaders.put(pKey, pValue);
    }

    /**
     * Method to add a request query parameter
     *
     * @param pKey   The name of the query param
     * @param pValue The value of the query param
     */
    public void addParam(String pKey, String pValue) {
        // A key that is already present has its value replaced, so repeating a query param name
        // keeps only the last value.
        mParams.put(pKey, pValue);
    }

    /**
     * Method to determine if this could be retrieved via cache within the cache expiry time
     *
     * @return booelan
     */
    public boolean canBeRetrievedViaCache() {
        return mCanBeRetrievedViaCache;
    }

    /**
     * Method to delete a request header
     *
     * @param pKey the key of the header
     */
    public void deleteHeader(String pKey) {
        // Removing a name that is not present does nothing.
        mHeaders.remove(pKey);
    }

    /**
     * Return the body of the request
     *
     * @return body of the request.
     */
    public String getBody() {
        // Null until setBody is called.
        return this.mBody;
    }

    /**
     * Method to get the amount of time the cached values will be in cache
     *
     * @return cached value expiration time
     */
    public long getCacheExpirationInterval() {
        return mCacheExpirationInterval;
    }

    /**
     * Null until setCallTag is called.
     */
    public String getCallTag() {
        return callTag;
    }

    /**
     * Gets the connect timeout for the call
     *
     * @return the timeout in milliseconds
     */
    public int getConnectTimeout() {
        return mConnectTimeout;
    }

    /**
     * Method to get all headers
     *
     * @return headers as a Map
     */
    public Map<String, String> getHeaders() {
        // Returns the live map, so changes made by the caller change this request's headers,
        // including the cache header.
        return mHeaders;
    }

    /**
     * Method to get all query params
     *
     * @return query params as a map
     */
    public Map<String, String> getParams() {
        // Returns the live map, so changes made by the caller change this request's query params.
        return mParams;
    }

    /**
     * Gets the read timeout for the call
     *
     * @return the timeout in milliseconds
     */
    public int getReadTimeout() {
        return mReadTimeout;
    }

    /**
     * Method to get the type of the Request like a GET or POST or PUT or DELETE
     *
     * @return Request Type
     */
    public REQUEST_TYPE getRequestType() {
        return mRequestType;
    }

    public RetryConfig getRetryConfig() {
        return mRetryConfig;
    }

    /**
     * Method to get the URL
     *
     * @return wepage url
     */
    public String getUrl() {
        return mUrl;
    }

    /**
     * Gets the write timeout for the call
     *
     * @return the timeout in milliseconds
     */
    public int getWriteTimeout() {
        return mWriteTimeout;
    }

    /**
     * Identifies whether all timeouts are on the default timeout
     *
     * @return boolean of whether all timeouts are the default system value
     */
    public boolean hasDefaultTimeout() {
        // True only when all three timeouts equal DEFAULT_TIMEOUT (10000 ms). Changing one to
        // 30000 makes it false, and setting it back to 10000 makes it true again.
        return mConnectTimeout == DEFAULT_TIMEOUT
                && mWriteTimeout == DEFAULT_TIMEOUT
                && mReadTimeout == DEFAULT_TIMEOUT;
    }

    /**
     * Method to determine if caching is turned on
     *
     * @return boolean
     */
    public boolean isCaching() {
        return mShouldCacheRequest;
    }

    /**
     * Sets the body of the request
     *
     * @param pBody body of the request.
     */
    public void setBody(String pBody) {
        this.mBody = pBody;
    }

    /**
     * Method to set the time the cached values remain in cache. Note this will also update cache headers to use this value.
     *
     * @param pCacheExpirationInterval Cache expiry time
     */
    public void setCacheExpirationInterval(long pCacheExpirationInterval) {
        // The interval is in seconds and feeds the max-age header. With caching on, 600 rewrites
        // the header value to "600". With caching off, only the field changes, and
        // setCaching(true) picks the value up later.
        mCacheExpirationInterval = pCacheExpirationInterval;
        if (isCaching()) {
            updateHeader(OK_HTTP_CACHE_MAX_AGE_KEY, String.valueOf(mCacheExpirationInterval));
        }
    }

    /**
     * Method to turn off or on caching capability for the request
     *
     * @param pShouldCacheRequest the caching capability
     */
    public void setCaching(boolean pShouldCacheRequest) {
        this.mShouldCacheRequest = pShouldCacheRequest;
        if (pShouldCacheRequest) {
            // The header value is the current interval as a decimal string; the default 3600 gives
            // "3600". Turning caching off removes the header, and later interval changes do not
            // add it back while caching stays off.
            addHeader(OK_HTTP_CACHE_MAX_AGE_KEY, String.valueOf(mCacheExpirationInterval));
        } else {
            deleteHeader(OK_HTTP_CACHE_MAX_AGE_KEY);
        }
    }

    public void setCallTag(String callTag) {
        this.callTag = callTag;
    }

    /**
     * Method to turn on the capability into the cached values for the request
     *
     * @param pCanBeRetrievedViaCache the caching capability
     */
    public void setCanBeRetrievedViaCache(boolean pCanBeRetrievedViaCache) {
        this.mCanBeRetrievedViaCache = pCanBeRetrievedViaCache;
    }

    /**
     * Sets the connect timeout for the call
     *
     * @param pTimeout the timeout in milliseconds
     */
    public void setConnectTimeout(int pTimeout) {
        // Value is in milliseconds with no range check here. For example, 30 * 1000 gives 30
        // seconds, and any value other than 10000 makes hasDefaultTimeout() false.
        this.mConnectTimeout = pTimeout;
    }

    /**
     * Sets the read timeout for the call
     *
     * @param pTimeout the timeout in milliseconds
     */
    public void setReadTimeout(int pTimeout) {
        this.mReadTimeout = pTimeout;
    }

    /**
     * Method to set the new url
     *
     * @param pUrl This will replace the current url
     */
    public void setUrl(String pUrl) {
        mUrl = pUrl;
    }

    /**
     * Sets the write timeout for the call
     *
     * @param pTimeout the timeout in milliseconds
     */
    public void setWriteTimeout(int pTimeout) {
        this.mWriteTimeout = pTimeout;
    }

    /**
     * Method to update an existing header
     *
     * @param pKey   the key of the header
     * @param pValue the value of the header
     */
    public void updateHeader(String pKey, String pValue) {
        // Leaves exactly one entry for pKey with pValue, whether or not the key existed before.
        mHeaders.remove(pKey);
        mHeaders.put(pKey, pValue);
    }

    /**
     * Data for a POST/PUT request
     */
    private String mBody;

    /**
     * The default timeout to be used.
     */
    public static final int DEFAULT_TIMEOUT = 10 * 1000;
    /**
     * Timeout for a write operation.
     */
    protected int mWriteTimeout = DEFAULT_TIMEOUT;
    /**
     * Timeout for a read operation.
     */
    protected int mReadTimeout = DEFAULT_TIMEOUT;

    /**
     * Timeout for a connection.
     */
    protected int mConnectTimeout = DEFAULT_TIMEOUT;
}
