/*
 * Shows a form for booking an appointment for another member and submits last name, medical record
 * number and date of birth through ApptDataViewModel. The schedule button is dimmed and made
 * unclickable until all three fields pass a length check, which runs on every text change and
 * again on resume. Clicking it posts the form data when the network is up and shows a network
 * dialog otherwise. The single response either opens FacilityPickerFragment with the member's
 * details or maps the status code to an error or sign-off dialog. requestPending blocks a second
 * submit until that response arrives.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import appointment.booking.ApptDataViewModel;
import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.common.util.AppUtils;
import app.common.util.AppointmentTimeChecker;
import app.common.util.AlertDialogWrapper;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.json.BookForSomeBodyElseResponse;

/**
 * Acts as both the click listener for the emergency link and schedule button and the text watcher
 * for all three input fields.
 */
public class BookForSomeBodyElseFragment extends Fragment implements View.OnClickListener, TextWatcher{
	private View rootView;
	private ImageView appointmentDismissImageView;
	private TextView txtTitle;
	private TextView medicalEmergencyTextView;
	private Activity activity;
	private EditText lastNameEditText;
	private EditText medicalRecordNumberEditText;
	private EditText dobEditText;
	private Button scheduleButton;
	private DataServiceFacade userSession;
	private AlertDialogWrapper dialog;
	private ApptDataViewModel apptDataViewModel;
	/**
	 * Set just before the request is sent and cleared first thing in handleResponse, so taps while
	 * a request is in flight are ignored.
	 */
	private boolean requestPending;
	/**
	 * Status code that handleResponse maps to the sign-off dialog.
	 */
	private static final int SIGN_OFF_TO_CONTINUE_ERROR = 125;

	/**
	 * Shared OK handler for dialogs that only need closing and keep the user on the form.
	 */
	private final DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Scoped to this fragment, so the view model outlives configuration changes along with it.
		apptDataViewModel = new ViewModelProvider(this).get(ApptDataViewModel.class);
	}

	@Override
	public View onCreateView(LayoutInflater inflate, ViewGroup container, Bundle savedInstance) {
		rootView = inflate.inflate(R.layout.layout_book_for_somebody_else, container, false);
		activity = getActivity();
		// Kept only for the sign-off call in showSignOffDialog.
		userSession = DataServiceFacade.getInstance(activity);
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstance) {
		super.onActivityCreated(savedInstance);
		((AppCompatActivity) getActivity()).getSupportActionBar().hide();
		initUI();
	}

	/**
	 * Views owned by the host activity, such as the dismiss icon, title and appointment layout,
	 * are looked up through getActivity(); the form views come from rootView. It is called from
	 * onActivityCreated, so both hierarchies already exist.
	 */
	private void initUI() {
		appointmentDismissImageView = getActivity().findViewById(R.id.appt_dismiss_imageview);
		appointmentDismissImageView.setContentDescription(getString(R.string.appt_tap_to_go_out_of_booking_flow));
		appointmentDismissImageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				AppUtils.hideSoftKeyboard(getActivity());
				AppState.getInstance().resetSearchFilterDays();
				AppState.getInstance().setRedirectToApptList(false);
				// The terminate-search call runs only when the flag is set, and the flag is
				// cleared right after so it is not sent twice.
				if (AppState.getInstance().isTriggerTerminateSearch()) {
					AppUtils.callTerminateSearchWebService(activity);
					AppState.getInstance().setTriggerTerminateSearch(false);
					AppUtils.resetParametersForTerminateSearch();
					AppState.getInstance().resetSearchFilterDays();
				}
				getActivity().finish();
			}
		});

		View rlDate = rootView.findViewById(R.id.main_view);
		AppUtils.disableAutofill(activity, rlDate);
		txtTitle = getActivity().findViewById(R.id.txt_appt_title);
		txtTitle.setText(R.string.schedule_an_appointment_for_someone_else);
		RelativeLayout apptLayout = getActivity().findViewById(R.id.appt_layout);
		apptLayout.setVisibility(View.VISIBLE);

		medicalEmergencyTextView = rootView.findViewById(R.id.medical_emergency_tv);
		medicalEmergencyTextView.setOnClickListener(this);
		scheduleButton = rootView.findViewById(R.id.somebody_else_schedule_button);
		scheduleButton.setOnClickListener(this);
		lastNameEditText = rootView.findViewById(R.id.last_name);
		// The same watcher is registered on all three fields, so an edit to any of them re-runs
		// the enable check in afterTextChanged.
		lastNameEditText.addTextChangedListener(this);

		medicalRecordNumberEditText = rootView.findViewById(R.id.medical_record_number);
		medicalRecordNumberEditText.addTextChangedListener(this);
		dobEditText = rootView.findViewById(R.id.date_of_birth);
		dobEditText.addTextChangedListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.medical_emergency_tv:
				onMedicalEmergencyClick(v);
				break;
			case R.id.somebody_else_schedule_button:
				onScheduleClick(v);
				break;
		}
	}

	private void onScheduleClick(View v) {
		if (requestPending) {
			return;
		}
		AppUtils.hideKeyboard(activity, v);
		// The book-for-someone-else flag is set before the network check, so it is set even when
		// the request is never sent.
		AppState.getInstance().setBookForSomeoneElse(true);
		if (AppUtils.isNetworkAvailable(activity)) {
			requestPending = true;
			// The returned LiveData is observed with this fragment as lifecycle owner, and
			// handleResponse receives the result on the main thread.
			apptDataViewModel.getApptBookForSomebodyElseResp(activity, ServiceUrls.getBookForSomeBodyElseUrl(), "POST",
							lastNameEditText.getText().toString(), medicalRecordNumberEditText.getText().toString(),
							dobEditText.getText().toString(), getActivity())
							.observe(this, this::handleResponse);
		} else {
			// Unlike the server-error dialogs, this dialog's OK button also finishes the activity.
			dialog =
							new AlertDialogWrapper(activity, "Network Error", activity.getString(R.string.alert_network_error),
											activity.getString(R.string.ok_text), new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									dialog.dismiss();
									getActivity().finish();
								}
							}, null, null);
			dialog.showDialog();
		}
	}

	private void handleResponse(BookForSomeBodyElseResponse bookForSomeBodyElseResponse) {
		// Cleared before anything else, so a null or unhandled response still lets the user submit
		// again.
		requestPending = false;
		if (bookForSomeBodyElseResponse == null) {
			dialog = new AlertDialogWrapper(activity, activity.getString(R.string.server_error_title),
							activity.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
							activity.getString(R.string.ok_text), dismissListener, null, null);
			dialog.showDialog();
		} else {
			// A status code not listed below matches no case, so no dialog or navigation follows.
			int noResMembers = bookForSomeBodyElseResponse.getStatusCode();
			// 0 opens the member details; the other handled codes show a dialog
			switch (noResMembers) {
				case 0:
					openMemberDetails(bookForSomeBodyElseResponse);
					break;
				case 1:
				case 2:
				case 3:
				case 10:
					showBookForSomeoneElseError();
					break;
				case SIGN_OFF_TO_CONTINUE_ERROR:
					showSignOffDialog();
					break;
				case 20:
					showStatus20Error();
					break;
			}
		}
	}

	private void showSignOffDialog() {
		ErrorMapper errorMapper = new ErrorMapper();
		// Title and message for this dialog come from ErrorMapper's entry for code 125.
		KPError error = errorMapper.getErrorDetails(125);
		dialog = new AlertDialogWrapper(activity, error.getTitle(), error.getMessage(), getString(R.string.ok_text),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Sign-off runs only after the user presses OK.
								userSession.signOff(activity);
							}
						}, null, null);
		dialog.showDialog();
	}

	private void showBookForSomeoneElseError() {

		dialog = new AlertDialogWrapper(activity, activity.getString(R.string.error_title), activity.getString(R.string.
						error_message_book_for_somebody_else), activity.getString(R.string.ok_text), dismissListener, null, null);
		dialog.showDialog();
	}

	private void showStatus20Error() {

		FragmentManager fm = getActivity().getSupportFragmentManager();
		// The dialog is shown only when isFragmentManagerNull returns false; its OK listener is
		// null and its title is empty.
		if (!AppointmentTimeChecker.isFragmentManagerNull(fm, activity)) {
			dialog = new AlertDialogWrapper(activity, "",
							activity.getString(R.string.error_status_20),
							activity.getString(R.string.ok_text), null, null, null);
			dialog.showDialog();
		}
	}

	private void openMemberDetails(BookForSomeBodyElseResponse bookForSomeBodyElseResponse) {
		Bundle bundle = new Bundle();
		// Passes the member's MRN, first name and the response facility's id as arguments, which
		// requires getMemberInfo() and getFacility() to be non-null.
		bundle.putString("memeber_mrn", bookForSomeBodyElseResponse.getMemberInfo().getMrn());
		bundle.putString("first_name", bookForSomeBodyElseResponse.getMemberInfo().getFirstName());
		bundle.putString("preferred_facility", bookForSomeBodyElseResponse.getFacility().getId());
		FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
		Fragment fragment = new FacilityPickerFragment();
		fragment.setArguments(bundle);
		// Added to the back stack so pressing back returns to this form.
		tx.replace(R.id.fragment_container, fragment).addToBackStack(null);
		// The response can arrive after the activity has saved its state, and a plain commit()
		// would throw IllegalStateException in that case.
		tx.commitAllowingStateLoss();
	}

	@Override
	public void onResume() {
		super.onResume();
		// setStatusBarColor exists only from API 21, which is why this block is gated on LOLLIPOP.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			Window window = getActivity().getWindow();
			// Clear FLAG_TRANSLUCENT_STATUS FLAG here
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark_appt_referral));
		}
		// Re-applies the enable rule so the button matches whatever the fields hold when the
		// fragment comes back into view.
		if (lastNameEditText.getText().toString().trim().length() > 0
						&& medicalRecordNumberEditText.getText().toString().trim().length() > 0
						&& dobEditText.getText().toString().trim().length() >= 6) {
			enableSubmit();
		} else {
			disableSubmit();
		}
	}

	private void onMedicalEmergencyClick(View v) {
		AppUtils.hideKeyboard(activity, v);
		// Sets AppState.pendingFlagK before the emergency screen replaces this one.
		AppState.getInstance().pendingFlagK = true;
		FragmentTransaction tx = getActivity().getSupportFragmentManager().beginTransaction();
		tx.replace(R.id.fragment_container, new EmergencyFragment()).addToBackStack(null);
		// Uses a plain commit, unlike the allowing-state-loss commit in openMemberDetails, because
		// it runs straight from a user click.
		tx.commit();
	}

	/**
	 * Full opacity marks the button as active; setClickable(true) lets taps reach onClick again.
	 */
	private void enableSubmit() {
		scheduleButton.setClickable(true);
		scheduleButton.setAlpha(1.0f);
	}

	private void disableSubmit() {
		// A dimmed look at 0.6 alpha goes with blocking taps on the button.
		scheduleButton.setClickable(false);
		scheduleButton.setAlpha(0.6f);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		// no need to implement
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		// no need to implement
	}

	@Override
	public void afterTextChanged(Editable editable) {

		// Last name and MRN must be non-blank after trimming, and the trimmed date of birth must
		// be at least 6 characters. For example, "1/2/90" has 6 characters and enables the button,
		// while "1/2/9" has 5 and disables it.
		if (lastNameEditText.getText().toString().trim().length() > 0
						&& medicalRecordNumberEditText.getText().toString().trim().length() > 0
						&& dobEditText.getText().toString().trim().length() >= 6) {
			enableSubmit();
		} else {
			disableSubmit();
		}
	}
}
