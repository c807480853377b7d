package org.kp.kpnetworking.request.retry;

/**
 * One more attempt after a network failure.
 */
public class DefaultRetryConfig implements RetryConfig {

    @Override
    public int getMaxRetries() {
        return 1;
    }
}
