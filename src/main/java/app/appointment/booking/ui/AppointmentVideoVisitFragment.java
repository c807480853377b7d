package app.appointment.booking.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.common.util.PermissionUtils;

import org.kp.tpmg.preventivecare.R;

/**
 * A video visit's detail for a member who can join it: the appointment's detail, whose link line
 * joins the visit once the camera, microphone and phone permissions are granted (request 109).
 */
public class AppointmentVideoVisitFragment extends AppointmentDetailFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		apptLinkText.setText(R.string.join_video_visit);
		apptLinkText.setVisibility(View.VISIBLE);
		apptLinkText.setOnClickListener(v -> startVideoVisitFlow());
		return rootView;
	}

	public final void startVideoVisitFlow() {
		if (!AppUtils.isNetworkAvailable(context)) {
			AppUtils.showNetworkAlert(context);
			return;
		}
		// Registered so that the permission result comes back to onPermissionReceived.
		AppState.getInstance().currentFragment = this;
		if (!PermissionUtils.checkVersionCode()
				|| PermissionUtils.checkAndRequestPermissionsForVV(context, getActivity())) {
			AppState.getInstance().currentFragment = null;
			AppUtils.startTempVideoVisit(context, false);
		}
	}

	@Override
	public void onPermissionReceived(int requestCode, boolean isGranted) {
		if (isGranted && requestCode == 109) {
			AppState.getInstance().currentFragment = null;
			AppUtils.startTempVideoVisit(context, false);
		} else {
			super.onPermissionReceived(requestCode, isGranted);
		}
	}
}
