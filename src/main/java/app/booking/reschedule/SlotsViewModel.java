/*
 * Fetches open slots by posting a search to the given url through AvailableSlotsTask and
 * publishing the raw response string through LiveData. getBookingSlotsIfNotDownloaded creates a
 * new LiveData and builds headers from the SSO session id and GUID. It then builds the form
 * parameters, starts the task and returns the LiveData at once. The task later calls
 * onAvailableSlotsForRescheduleCompleted, which sets the value on the LiveData the latest call
 * made.
 */
package app.booking.reschedule;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

import app.common.util.AppUtils;
import app.common.util.Logger;
import app.data.facade.DataServiceFacade;
import app.net.task.AvailableSlotsTask;

import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptsRescheduleJson;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptsRescheduleParamsJson;

/**
 * The open appointment slots of the slots screen's search. Each request is sent to the server, so
 * asking again for the same search (the screen's refresh after a slot was taken, its reset) gets
 * the slots open now.
 */
public class SlotsViewModel extends ViewModel implements AvailableSlotsTask.AvailableSlotsListener {

    private MutableLiveData<String> slotsResult;

    /**
     * Each call makes a new LiveData and points slotsResult at it; observe the one returned by the
     * latest call, since every completion is delivered there.
     */
    public LiveData<String> getBookingSlotsIfNotDownloaded(Context context, Activity activity, String url,
            String mrn, String reasonCode, String contextId, String facId, String serviceGroupId,
            String searchDate, String dayFilter, String timeOfDayFilter, String rescheduleFlag,
            String guideLineId, String bookingReasonNote) {
        slotsResult = new MutableLiveData<>();
        DataServiceFacade session = DataServiceFacade.getInstance(context);
        // Copied into a new HashMap so the task gets a map of its own.
        Map<String, String> headers = new HashMap<>(AppUtils.buildGuidSsoSesionHeaders(
                session.getSsoSessionId(context), session.getGuid(context)));
        // execute() starts the task; its result arrives through this view model's callback, not as
        // a return value.
        new AvailableSlotsTask(url, "POST",
                buildParams(context, mrn, reasonCode, contextId, facId, serviceGroupId, searchDate,
                        dayFilter, timeOfDayFilter, rescheduleFlag, guideLineId, bookingReasonNote),
                headers, activity, this).execute();
        return slotsResult;
    }

    @Override
    public void onAvailableSlotsForRescheduleCompleted(String response) {
        // LiveData.setValue must be called on the main thread, so this callback has to arrive
        // there.
        slotsResult.setValue(response);
    }

    private Map<String, String> buildParams(Context context, String mrn, String reasonCode,
            String contextId, String facId, String serviceGroupId, String searchDate, String dayFilter,
            String timeOfDayFilter, String rescheduleFlag, String guideLineId, String bookingReasonNote) {
        // Positional constructor: every caller value passes through AppUtils.handleStrNull, and
        // the "" and "N" literals are the same for every search, so the argument order must match
        // the constructor exactly.
        AvailableApptsRescheduleParamsJson parameters = new AvailableApptsRescheduleParamsJson(
                AppUtils.handleStrNull(guideLineId), AppUtils.handleStrNull(dayFilter),
                AppUtils.handleStrNull(searchDate), AppUtils.handleStrNull(reasonCode), "",
                AppUtils.handleStrNull(rescheduleFlag), AppUtils.handleStrNull(contextId), "", "N", "",
                AppUtils.handleStrNull(serviceGroupId), "", "", AppUtils.handleStrNull(timeOfDayFilter),
                "N", AppUtils.handleStrNull(facId), AppUtils.handleStrNull(bookingReasonNote));
        // The params sit inside AvailableApptsRescheduleJson, and Jackson serializes that wrapper.
        AvailableApptsRescheduleJson core = new AvailableApptsRescheduleJson();
        core.setParams(parameters);
        String json = null;
        // If serialization fails, the message is logged and dataInput is put as null.
        try {
            json = new ObjectMapper().writeValueAsString(core);
        } catch (JsonProcessingException e) {
            Logger.exception(e.getMessage());
        }
        DataServiceFacade session = DataServiceFacade.getInstance(context);
        // Starts from a copy of the base parameters and then adds this request's fields; a key
        // that is already there is overwritten.
        Map<String, String> params = new HashMap<>(AppUtils.getBaseParams());
        params.put("deviceId", AppUtils.getDeviceId(context));
        params.put("dataInput", json);
        // targetMrn is the caller's mrn argument, while mrn comes from the session, so the two can
        // differ.
        params.put("targetMrn", mrn);
        params.put("mrn", session.getMRN(context));
        params.put("token", session.getToken(context));
        return params;
    }
}
