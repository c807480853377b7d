package org.kp.kpnetworking.response;

import java.util.List;
import java.util.Map;

/**
 * The answer to a request made through a RequestHandler.
 */
public interface Response extends PrismVariation {

    /** True for a 2xx status. */
    boolean wasSuccessful();

    /** Response headers by name; a name may carry several values. */
    Map<String, List<String>> getHeaders();
}
