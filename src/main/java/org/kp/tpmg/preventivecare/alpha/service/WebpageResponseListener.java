package org.kp.tpmg.preventivecare.alpha.service;

/**
 * Hears the outcome of a web page download: the page's text, or the error.
 */
public interface WebpageResponseListener {

    void onSuccess(String value);

    void onError(String value);
}
