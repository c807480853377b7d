package app.prescriptions;

import java.util.List;

import org.kp.tpmg.ttg.model.PrescriptionsByRxNumberData;

/**
 * @exclude
 * PrescriptionByRxContract
 * Class which Contains the interface for the presenter
 */

public interface PrescriptionByRxContract {
    interface View2 {

        /**
         * The shown presenter passes an empty list rather than null when nothing is stored.
         */
        void updateFindPrescriptionByRxList(List<PrescriptionsByRxNumberData> list);

    }

    void getFindPrescriptionByRxList();


}
