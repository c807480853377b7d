/*
 * Checks which pharmacy responses count as blocking: each JSON text is parsed into PharmacyDetails
 * with Gson and handed to the service's check. Code 009 blocks, while code 011, an empty warnings
 * object and an empty response do not.
 */
package org.kp.tpmg.ttg.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.ttg.model.PharmacyDetails;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxRefillConnectionServiceTest {

    private static boolean blocking(String json) {
        // A new service is made for each case, so no state carries over between them.
        return new RxRefillConnectionService().hasBlockingWarning(new Gson().fromJson(json, PharmacyDetails.class));
    }

    @Test
    public void onlyWarningCodes008To010Block() {
        assertTrue(blocking("{\"executionContext\":{\"warnings\":{\"detail\":{\"code\":\"009\"}}}}"));
        assertFalse(blocking("{\"executionContext\":{\"warnings\":{\"detail\":{\"code\":\"011\"}}}}"));
        // A warnings object without detail, and a response without executionContext, both read as
        // not blocking instead of failing.
        assertFalse(blocking("{\"executionContext\":{\"warnings\":{}}}"));
        assertFalse(blocking("{}"));
    }
}
