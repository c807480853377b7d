/*
 * Connects a prescription list listener to RxNumberSearchPresenter, which the constructor creates
 * with this object as its callback. getFindPrescriptionByRxList asks that repository for the list.
 * The results come back through updateFindPrescriptionByRxList, which forwards them unchanged to
 * the listener.
 */
package app.pharmacy.placeorder;

import android.content.Context;

import java.util.List;

import app.drug.webview.PrescriptionListListener;

import app.prescriptions.PrescriptionByRxContract;
import app.prescriptions.RxNumberSearchPresenter;

import org.kp.tpmg.ttg.model.PrescriptionsByRxNumberData;

public class PrescriptionByRxPresenter  implements PrescriptionByRxView, PrescriptionByRxContract.View2 {
    public PrescriptionByRxContract repository;
    public Context context;
    public PrescriptionListListener view;

    public PrescriptionByRxPresenter(Context context, PrescriptionListListener view) {
        this.context = context;
        this.view = view;
        repository = new RxNumberSearchPresenter(context, this);
    }

    public void getFindPrescriptionByRxList(){
        repository.getFindPrescriptionByRxList();

    }
    @Override
    public void updateFindPrescriptionByRxList(List<PrescriptionsByRxNumberData> findPrescriptionByRxList) {
        view.getFindPrescriptionByRxList(findPrescriptionByRxList);
    }
}
