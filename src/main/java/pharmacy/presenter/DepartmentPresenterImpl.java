/*
 * Forwards department search and existence requests from the view to an interactor it creates, and
 * passes both kinds of callback result straight back to the view. The interactor answers
 * synchronously, so each request's view update happens before the request call returns.
 */
package pharmacy.presenter;

import android.content.Context;

import java.util.List;

import pharmacy.interactor.DepartmentContract;
import pharmacy.interactor.DepartmentInteractor;
import pharmacy.view.DepartmentView;

import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

public class DepartmentPresenterImpl implements DepartmentPresenter, DepartmentContract.DepartmentCallback {
    public DepartmentView departmentView;
    public DepartmentContract departmentInteractor;
    public Context context;


    public DepartmentPresenterImpl(Context context, DepartmentView departmentView) {
        this.context = context;
        this.departmentView = departmentView;
        // Registering this as the callback routes both result kinds back to this presenter.
        this.departmentInteractor = new DepartmentInteractor(context, this);
    }

    public void checkDepartmentExist() {
        departmentInteractor.checkIfDepartmentExist();
    }

    public void getPharmacyLocatorList(String searchString) {
        // A failed search reaches the view through isDepartmentCountEmpty with true, not through
        // updatePharmacyLocatorList.
        departmentInteractor.getPharmacyLocatorList(searchString);
    }

    @Override
    public void updatePharmacyLocatorList(List<PharmacyLocatorObj> pharmacyLocatorList) {
        departmentView.getPharmacyLocatorList(pharmacyLocatorList);
    }

    @Override
    public void isDepartmentCountEmpty(boolean isDepartmentEmpty) {
        departmentView.isDepartmentCountEmpty(isDepartmentEmpty);
    }


}
