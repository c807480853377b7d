package org.kp.kpnetworking.response;

/**
 * A service answer as the error builders read it: the body text and the HTTP status.
 */
public interface PrismVariation {

    String getResponse();

    int getHTTPStatusCode();
}
