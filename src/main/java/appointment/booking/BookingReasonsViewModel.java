/*
 * Forwards booking-reason and reschedule-init requests to a fresh ApptBookingRepository and
 * returns that repository's LiveData to the activity. getInitSessionForRescheduleTask uses the
 * targetMrn stored through setTargetMrn. getBookingReasonResults takes its own targetMrn argument
 * and leaves the field unchanged.
 */
package appointment.booking;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import org.kp.tpmg.preventivecare.alpha.model.json.BookApptReasonRespJson;

/**
 * The ViewModel class to observe to the data changes from the repository
 * and to pass the data to its calling activity.
 *
 */

public class BookingReasonsViewModel extends AndroidViewModel {

    public ApptBookingRepository repository;
    public String targetMrn;

    public BookingReasonsViewModel(Application application) {
        super(application);
    }

    // Retrieve the Booking Reason List

    public LiveData<BookApptReasonRespJson> getBookingReasonResults(Context context, Activity activity,
                                                                     String responseCode, String scriptId,
                                                                     String isNew, String facilityId,
                                                                     String contextId, String targetMrn) {
        // Each call builds a new repository, so each returned LiveData is distinct and only that
        // instance receives this request's result.
        repository = new ApptBookingRepository(context, activity);
        return repository.getBookApptReasonResp(responseCode, scriptId, isNew, facilityId, contextId,
                targetMrn);
    }



    // Get Reschedule Init
    public LiveData<String> getInitSessionForRescheduleTask(Context context, Activity activity) {

        repository = new ApptBookingRepository(context, activity);
        // Sends whatever targetMrn holds at call time, which is null unless setTargetMrn ran
        // first.
        return repository.getInitSessionForRescheduleTask(targetMrn);

    }

    public void setTargetMrn(String targetMrn) {
        this.targetMrn = targetMrn;
    }
}
