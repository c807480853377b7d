/*
 * Requests the open appointment slots for a reschedule and hands the raw response string back
 * through a LiveData. getBookingSlotsIfNotDownloaded creates a new MutableLiveData for each
 * request and then branches on network access. With a network it opens a transparent overlay
 * activity with request code 0 and runs a POST RescheduleSlotsTask, using buildParams and
 * getHeaders and passing this loader as the listener. The task's completion callback writes the
 * response into the current slotsResult and closes the overlay. Without a network it shows an
 * alert instead, and the returned LiveData never gets a value.
 */
package app.booking.reschedule;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.HashMap;
import java.util.Map;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.net.task.InitSessionTask;
import app.net.task.RescheduleSlotsTask;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.Logger;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptGetAvailableApptsJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptGetAvailableApptsParamsJson;
import org.kp.tpmg.preventivecare.alpha.view.AppointmentScheduleActivity;
import org.kp.tpmg.preventivecare.alpha.view.TransparentFrameActivity;

public class BookingSlotsLoader implements RescheduleSlotsTask.RescheduleSlotsListener,
		InitSessionTask.InitSessionListener {
	/**
	 * Shared between the request and its callback; a second request made before the first callback
	 * replaces it, so only the latest returned LiveData receives a response.
	 */
	private MutableLiveData<String> slotsResult;
	private Context context;
	private Activity activity;

	public BookingSlotsLoader(Context context, Activity activity) {
		this.context = context;
		this.activity = activity;
	}

	public LiveData<String> getBookingSlotsIfNotDownloaded(String url,
			String mrn, String curRescheduledApptId, String clinicId,
			String datefrom, String dateto, String locnid, String wells,
			String wellscnt, String preventax, String openSlot1,
			String openSlot2) {

		slotsResult = new MutableLiveData<String>();
		if (AppUtils.isNetworkAvailable(context)) {

			Intent intent = new Intent(context,
					TransparentFrameActivity.class);
			// Request code 0 matches the finishActivity(0) call in the completion callback, which
			// removes this overlay.
			activity.startActivityForResult(intent, 0);
			RescheduleSlotsTask slotsTask = new RescheduleSlotsTask(url,
					"POST", buildParams(mrn, curRescheduledApptId,
							clinicId, datefrom, dateto, locnid, wells, wellscnt,
							preventax, openSlot1, openSlot2), getHeaders(),
					activity, this);
			slotsTask.execute();

		} else {
			// On the offline path the OK button dismisses the alert and finishes the hosting
			// activity.
			AlertDialogWrapper dlg = new AlertDialogWrapper(context,
					context.getString(R.string.network_error),
					context.getString(R.string.alert_network_error),
					context.getString(R.string.ok_text),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							activity.finish();
						}
					}, null, null);

			dlg.showDialog();
		}

		return slotsResult;
	}

	/**
	 * Session-init responses are ignored; only the slots callback produces a result.
	 */
	@Override
	public void onInitResponseReceived(String response) {
	}

	@Override
	public void onAvailableSlotsForRescheduleCompleted(String response) {
		// Clears the AppState click flag only when the host is an AppointmentScheduleActivity;
		// other hosts leave it unchanged.
		if (activity instanceof AppointmentScheduleActivity){
			AppState.getInstance().setClickFlg(false);
		}
		
		// LiveData.setValue must run on the main thread, so this callback has to be delivered
		// there.
		slotsResult.setValue(response);

		activity.finishActivity(0);
	}

	/**
	 * Reads the SSO session id and GUID from the data facade and lets AppUtils turn them into
	 * request header entries.
	 */
	private Map<String, String> getHeaders() {
		Map<String, String> headerMap = new HashMap<String, String>();
		String ssoId = DataServiceFacade.getInstance(context)
				.getSsoSessionId(context);
		String guId = DataServiceFacade.getInstance(context).getGuid(context);
		headerMap.putAll(AppUtils.buildGuidSsoSesionHeaders(ssoId, guId));
		return headerMap;
	}

	private Map<String, String> buildParams(String mrn,
			String curRescheduledApptId, String clinicId, String datefrom,
			String dateto, String locnid, String wells, String wellscnt,
			String preventax, String openSlot1, String openSlot2) {
		Map<String, String> params = new HashMap<String, String>();

		BookApptGetAvailableApptsJson availApptsJson = new BookApptGetAvailableApptsJson();
		// The caller's reschedule values are wrapped together with two literal flags, "Y" and "N",
		// in the positions the params constructor expects.
		BookApptGetAvailableApptsParamsJson params1 = new BookApptGetAvailableApptsParamsJson(
				curRescheduledApptId, clinicId, "Y", datefrom, dateto, "N",
				locnid, wells, wellscnt, preventax, openSlot1, openSlot2);

		availApptsJson.setParams(params1);

		ObjectMapper mapper = new ObjectMapper();
		String jsonString = null;
		// If serialization fails, only the message is logged, jsonString stays null, and the
		// request is still sent without a dataInput entry.
		try {
			jsonString = mapper.writeValueAsString(availApptsJson);

		} catch (JsonProcessingException e) {
			Logger.exception(e.getMessage());

		}

		// The base params go in first, so any later put that uses the same key overwrites the base
		// value.
		params.putAll(AppUtils.getBaseParams());
		params.put("deviceId", AppUtils.getDeviceId(context));
		if (null != jsonString) {
			params.put("dataInput", jsonString);
			Logger.info("Params: JSON:  " + jsonString);

		}

		// targetMrn carries the caller's mrn, while mrn carries the signed-in member's MRN from
		// the facade; the two can differ.
		params.put("targetMrn", mrn);
		params.put("mrn",
				DataServiceFacade.getInstance(context).getMRN(context));
		params.put("token",
				DataServiceFacade.getInstance(context).getToken(context));
		return params;
	}
}
