package app.velvobex.view;

import java.util.HashMap;

/**
 * This CostInformationListener
 *
 * This interface provides callback methods to update the cost fetched
 * from trial claim response
 *
 */

public interface CostInformationListener {

    /**
     * Callback to update the cost information on UI
     */
    void updatePrescriptionsCostInformation(HashMap<String, String> rxCostItem);
}
