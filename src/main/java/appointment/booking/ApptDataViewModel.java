/*
 * Relays repository LiveData to the booking activities and resets shared AppState flags. Each data
 * getter builds a new ApptDataRepository from the given context and the mrn stored by setMrn,
 * replacing the previous repository and LiveData fields. setMrn therefore has to run before
 * getMemberFacilities for the request to carry the target member. The remaining methods touch only
 * the AppState singleton, and apptDismissFunctionality also finishes the given activity.
 */
package appointment.booking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import app.appointment.state.AppState;
import app.common.util.AppUtils;

import org.kp.tpmg.preventivecare.alpha.model.json.BookForSomeBodyElseResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrFacJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;
import org.kp.tpmg.preventivecare.alpha.view.ApptOnlineBookingActivity;

/**
 * The ApptDataViewModel class to observe to the data changes from the repository
 * and to pass the data to its calling activity.
 */

public class ApptDataViewModel extends AndroidViewModel {

    public String mrn;
    public ApptDataRepository repository;
    public LiveData<List<MbrFacJsonObj.MemberFac>> memberFacilitiesData;
    public LiveData<List<MbrInfoJsonObj>> profileListData;
    public LiveData<BookForSomeBodyElseResponse> bookSomebodyElseData;

    public ApptDataViewModel(Application application) {

        super(application);
    }

    /**
     * A new repository means a new LiveData on every call. Observers of an earlier returned
     * instance receive nothing from this request.
     */
    public LiveData<List<MbrFacJsonObj.MemberFac>> getMemberFacilities(Context context) {

        repository = new ApptDataRepository(context, mrn);
        memberFacilitiesData = repository.getMemberFacilities();

        return memberFacilitiesData;

    }

    public LiveData<List<MbrInfoJsonObj>> getProfileListData(Context context){
        repository = new ApptDataRepository(context, mrn);
        profileListData = repository.getProfileListData();
        return profileListData;
    }

    public void setMrn(String mrn) {
        this.mrn = mrn;
    }


    public void apptNeedHelpSchdFunc(Context context) {

    }

    /**
     * All booking flags are reset before finishing, so the next booking session starts from
     * default AppState values.
     */
    public void apptDismissFunctionality(ApptOnlineBookingActivity apptOnlineBookingActivity) {

        AppState.getInstance().pendingFlagT = false;
        AppState.getInstance().setIsCallingReasonsFirstTime(true);
        AppState.getInstance().resetSearchFilterDays();
        AppState.getInstance().setBookForSomeoneElse(false);
        AppState.getInstance().setRedirectToApptList(false);
        apptOnlineBookingActivity.finish();
    }

    /**
     * Two member numbers are involved: this.mrn becomes the repository's target, while the mrn
     * argument is the other person's number sent in the lookup.
     */
    public LiveData<BookForSomeBodyElseResponse> getApptBookForSomebodyElseResp(Context context, String serviceUrl, String requestType, String lastName,
                                                                                String mrn, String dob, Activity activity) {
        repository = new ApptDataRepository(context, this.mrn);
        bookSomebodyElseData = repository.getApptBookForSomebodyElseResp(context, serviceUrl, requestType, lastName,
                mrn, dob, activity);
        return bookSomebodyElseData;
    }

    public LiveData<Boolean> isPCPDownloaded(Context context, Activity activity, String urlPcpInfo){
        repository = new ApptDataRepository(context, mrn);
        return repository.isPCPDataDownloaded(activity,
                context, urlPcpInfo);
    }

    /**
     * Runs only while the trigger flag is set, and clears it right after the web service call, so
     * repeated calls send nothing until the flag is set again.
     */
    public void callTerminateSearch(Context context) {

        if (AppState.getInstance().isTriggerTerminateSearch()) {

            AppUtils.callTerminateSearchWebService(context);

            AppState.getInstance().setTriggerTerminateSearch(false);

            AppUtils.resetParametersForTerminateSearch();

            AppState.getInstance().resetSearchFilterDays();

        }
    }

    /**
     * Unlike callTerminateSearch, clears the two pending flags and the search-filter days
     * unconditionally.
     */
    public void resetSearchFilterDays() {
        AppState.getInstance().pendingFlagS1 = false;
        AppState.getInstance().pendingFlagT = false;
        AppState.getInstance().resetSearchFilterDays();
    }
}
