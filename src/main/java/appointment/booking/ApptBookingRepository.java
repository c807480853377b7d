/*
 * Builds the request parameters and session headers for two POST calls in the appointment booking
 * flow, starts a network task for each, and hands the results back through LiveData.
 * getInitSessionForRescheduleTask and getBookApptReasonResp each start a task with this object as
 * its listener, then return a MutableLiveData at once. The task later calls onInitResponseRecieved
 * or onApptBookingReasonsResponseReceived, which sets the value on that same MutableLiveData. Both
 * requests carry the same base values from AppUtils and the DataServiceFacade session (deviceId,
 * mrn, token, targetMrn) plus a JSON dataInput, and the same GUID/SSO session headers.
 */
package appointment.booking;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

import app.appointment.state.ServiceUrls;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.data.facade.DataServiceFacade;
import app.net.task.ApptReasonTask;
import app.net.task.InitRequestTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptReasonRespJson;
import org.kp.tpmg.preventivecare.alpha.model.json.InitBookApptJson;
import org.kp.tpmg.preventivecare.alpha.model.json.InitBookApptParamsJson;

/**
 * The ApptBookingRepository for the activities involved in
 * booking of an appointment.
 *
 */

public class ApptBookingRepository implements InitRequestTask.InitResponseListener,
        ApptReasonTask.ApptReasonListener {

    /**
     * Source of the logged-in MRN, token, SSO session id and GUID; it is obtained once in the
     * constructor and read again on every request build.
     */
    public DataServiceFacade userSession;
    public MutableLiveData<String> initSessionResult;
    public Activity activity;
    public MutableLiveData<BookApptReasonRespJson> bookingReasonsResult;

    /**
     * Defaults to an empty string, so the init payload carries "" as its facility unless a caller
     * assigns this field before buildInitParams runs.
     */
    public String facilityCode ="";
    public Context context = null;

    public ApptBookingRepository(Context context, Activity activity) {
        this.context= context;
        this.activity=activity;
        userSession = DataServiceFacade.getInstance(context);
        initSessionResult = new MutableLiveData<>() ;
        bookingReasonsResult = new MutableLiveData<>();
    }

    /**
     * Serializes an InitBookApptJson with Jackson into the dataInput parameter. The booking code
     * is fixed to "ANY" and the flag to "N", and the facility comes from facilityCode. If
     * serialization fails, the error is only logged and dataInput stays null, so the map still
     * gets a "dataInput" key with a null value.
     */
    public final Map<String, String> buildInitParams(String targetMrn) {
        Map<String, String> params = new HashMap<>();

        InitBookApptJson initBookApptJson = new InitBookApptJson();
        InitBookApptParamsJson initBookApptParamsJson = new InitBookApptParamsJson("ANY",
                facilityCode,"N");

        initBookApptJson.setParams(initBookApptParamsJson);

        String dataInput = null;
        try {
            ObjectMapper mapper = new ObjectMapper();
            dataInput = mapper.writeValueAsString(initBookApptJson);
        } catch (JsonProcessingException e) {
            Logger.exception(e.getMessage());
        }

        // Base parameters go in first, so the keys put below replace any same-named entries that
        // getBaseParams returns.
        params.putAll(AppUtils.getBaseParams());
        params.put("deviceId", AppUtils.getDeviceId(context));
        params.put("dataInput", dataInput);
        params.put("targetMrn", targetMrn);
        params.put("mrn", userSession.getMRN(context));
        params.put("token", userSession.getToken(context));

        return params;
    }

    /**
     * Wraps the arguments in an outer object under "params", with bookingCode fixed to "ANY", for
     * example
     * {"params":{"scriptResponseCode":"R1","scriptId":"S1","contextId":"C1","bookingCode":"ANY","facId":"F1","isNew":"Y"}}.
     * If a put throws, the error is only logged and the wrapper is returned as built so far,
     * possibly empty.
     */
    public final JSONObject buildBookingJson(String scriptResponseCode, String scriptId,
                                        String contextId, String facilityId, String isNew) {

        JSONObject jsonParam = new JSONObject();
        JSONObject inputData = new JSONObject();
        try {
            jsonParam.put("scriptResponseCode", scriptResponseCode);
            jsonParam.put("scriptId", scriptId);
            jsonParam.put("contextId", contextId);
            jsonParam.put("bookingCode", "ANY");
            jsonParam.put("facId", facilityId);
            jsonParam.put("isNew", isNew);

            inputData.put("params", jsonParam);

        } catch (JSONException e) {
            Logger.exception( e.getMessage());
        }
        return inputData;
    }

    /**
     * dataInput must be non-null because toString is called on it; it is sent as one string
     * parameter beside the session values.
     */
    public final Map<String, String> buildRequestParams(JSONObject dataInput, String targetMrn) {
        Map<String, String> params = new HashMap<>();

        params.putAll(AppUtils.getBaseParams());
        params.put("deviceId", AppUtils.getDeviceId(context));
        params.put("dataInput", dataInput.toString());
        params.put("targetMrn", targetMrn);
        params.put("mrn", userSession.getMRN(context));
        params.put("token", userSession.getToken(context));

        return params;
    }

    public final Map<String, String> buildSessionHeaders() {

        Map<String, String> headers = new HashMap<>();
        headers.putAll(AppUtils.buildGuidSsoSesionHeaders(userSession.getSsoSessionId(context),
                userSession.getGuid(context)));

        return headers;
    }

    /**
     * Each call starts a new InitRequestTask but returns the same initSessionResult instance. The
     * value appears only when the task calls back, so callers must observe the returned LiveData
     * rather than read it at once.
     */
    public LiveData<String> getInitSessionForRescheduleTask(String targetMrn){

        new InitRequestTask(ServiceUrls.getInitBookApptSessionUrl(), "POST", buildInitParams(targetMrn),
                buildSessionHeaders(), activity, this).execute();

        return initSessionResult;
    }

    /**
     * Passes the init response string on to the observers of
     * {@link #getInitSessionForRescheduleTask(String)}.
     */
    @Override
    public void onInitResponseRecieved(String initResponse) {
        // LiveData.setValue must run on the main thread, so this callback has to be delivered
        // there by InitRequestTask.
        initSessionResult.setValue(initResponse);
    }

    @Override
    public void onApptBookingReasonsResponseReceived(BookApptReasonRespJson bookingReasonList) {
        bookingReasonsResult.setValue(bookingReasonList);
    }

    /**
     * Chains buildBookingJson into buildRequestParams to form the request body, then starts
     * ApptReasonTask. The result reaches bookingReasonsResult through
     * onApptBookingReasonsResponseReceived.
     */
    public LiveData<BookApptReasonRespJson> getBookApptReasonResp(String scriptRespCode, String scriptId,
                                                                  String isNew, String facId,
                                                                  String contextId, String targetMrn) {
        new ApptReasonTask(context, ServiceUrls.getApptBookReasonListUrl(),
                "POST",
                buildRequestParams(buildBookingJson(scriptRespCode, scriptId, contextId, facId, isNew),
                targetMrn),
                buildSessionHeaders(), this, false).execute();
        return bookingReasonsResult;
    }
}
