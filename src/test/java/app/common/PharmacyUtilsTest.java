/*
 * Feeds Gson-parsed place-order and pharmacy responses through PharmacyUtils and checks the typed
 * values it derives. executionContext can arrive as a list or as an object, so
 * setPlaceOrderObjectTypes runs after parsing, and the tests read the partial-order flag and the
 * typed lists from its result.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.ttg.model.PharmacyDetails;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.PlaceOrderResponseData;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.PlaceOrderValue;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PharmacyUtilsTest {

    /**
     * The caller's executionContext text is spliced in raw, so it must itself be valid JSON, an
     * array or an object.
     */
    private static PlaceOrderValue placeOrder(String executionContext) {
        PlaceOrderResponseData data = new Gson().fromJson(
                "{\"PlaceOrder\":{\"executionContext\":" + executionContext + "}}", PlaceOrderResponseData.class);
        PharmacyUtils.setPlaceOrderObjectTypes(data);
        return data.getPlaceOrder();
    }

    @Test
    public void listContextKeepsCompleteEntriesAndIsNoPartialOrder() {
        // The second entry lacks description and type, so it is dropped and one entry, code 100,
        // remains.
        PlaceOrderValue order = placeOrder("[{\"severity\":\"INFO\",\"code\":\"100\",\"description\":\"ok\",\"type\":\"T\"},"
                + "{\"severity\":\"INFO\",\"code\":\"101\"}]");

        assertFalse(order.isPartialOrder());
        assertEquals(1, order.getExecContextList().size());
        assertEquals("100", order.getExecContextList().get(0).code);
    }

    @Test
    public void objectContextMarksAPartialOrderAndKeepsItsWarnings() throws Exception {
        // An object context marks the order partial, and its warnings stay reachable as a JSON
        // tree.
        PlaceOrderValue order = placeOrder("{\"warnings\":{\"detail\":{\"description\":\"Rx 123 failed\"}}}");

        assertTrue(order.isPartialOrder());
        assertEquals("Rx 123 failed", order.getExecutionContextJson()
                .getJSONObject("warnings").getJSONObject("detail").getString("description"));
    }

    @Test
    public void aRefillMessageNamesTheDrugOfThePrescriptionsRx() {
        PharmacyDetails details = new Gson().fromJson(
                "{\"out\":{\"Rx\":{\"detail\":{\"rxName\":\"Lisinopril 10 mg\"}}}}", PharmacyDetails.class);

        // The {rxName} placeholder in the template is replaced by the rxName under out.Rx.detail,
        // here "Lisinopril 10 mg".
        assertEquals("Lisinopril 10 mg could not be refilled.", PharmacyUtils.getResponseCodeForEachPrescriptionByRx(
                "{rxName} could not be refilled.", details, RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aPlacedOrdersLineItemKeepsItsRxNumber() {
        PlaceOrderResponseData data = new Gson().fromJson("{\"PlaceOrder\":{\"out\":{\"RefillOrderResponse\":{\"masterOrder\":"
                + "{\"refillSubOrderLineItems\":[{\"rxNumber\":1234567,\"pharmacyId\":\"0142\",\"subOrderNumber\":\"S-1\","
                + "\"mailable\":true,\"responseCode\":\"000\"}]}}}}}", PlaceOrderResponseData.class);
        PharmacyUtils.setPlaceOrderObjectTypes(data);

        // The bare number 1234567 in the JSON comes back as a Long after the conversion.
        assertEquals(Long.valueOf(1234567L), data.getPlaceOrder().getOut().getRefillOrderResponse().getMasterOrder()
                .getRefillSubOrderLineItemsList().get(0).getRxNumber());
    }
}
