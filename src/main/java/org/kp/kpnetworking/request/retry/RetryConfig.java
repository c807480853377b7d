package org.kp.kpnetworking.request.retry;

import java.io.Serializable;

/**
 * How often a request that failed on the network is sent again.
 */
public interface RetryConfig extends Serializable {

    int getMaxRetries();
}
