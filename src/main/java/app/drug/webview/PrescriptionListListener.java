package app.drug.webview;

import java.util.List;

import org.kp.tpmg.ttg.model.PrescriptionsByRxNumberData;

/**
 * Receives the stored list of prescriptions found by Rx number.
 */
public interface PrescriptionListListener {
	void getFindPrescriptionByRxList(List<PrescriptionsByRxNumberData> listData);
}
