/*
 * Shows a pre-confirmation screen for rescheduling an appointment, fills it from the fragment
 * arguments, and sends the confirm request. onActivityCreated reads the arguments, initUI binds
 * the views, and loadData fills them and decides whether a phone number is required (types "T" and
 * "V"). The confirm button leads through confirmAppointment and submitReschedule to an
 * ApptConfirmTask, whose callback dispatches on the server status code. On success, referrals and
 * then appointments are downloaded on background threads; onDBEventComplete chains these steps
 * with dbEventPending and landingNavigated before navigateToLanding restarts the landing
 * activities. A shared click flag in AppState blocks repeated taps until a handler clears it, and
 * the host activity must implement ErrorCode99Callback.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import analytics.Analytics;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.ErrorMapper;
import app.data.facade.DataServiceFacade;
import app.download.ImageLoaderManager;
import app.net.task.ApptConfirmTask;
import app.net.task.AuditTrackingTask;
import app.common.util.AppUtils;
import app.common.util.AppointmentHelper;
import app.common.util.AppointmentTimeChecker;
import app.common.util.AuditTrackingJsonBuilder;
import app.common.util.DatePickerHelper;
import app.common.util.DateUtils;
import app.common.util.AlertDialogWrapper;
import app.common.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentDetailsInfo;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptRescheduleConfirmApptsJson;
import org.kp.tpmg.preventivecare.alpha.model.json.ApptRescheduleConfirmDataJson;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptBookingDTO;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptAvailableApptsRespJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptConfirmServerResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.ReferralStateHolder;
import org.kp.tpmg.preventivecare.alpha.utilities.SoftKeyboardLsnedRelativeLayout;
import org.kp.tpmg.preventivecare.alpha.view.KpLandingPage;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

/**
 * The same instance is the view click listener, the confirm-task listener and the data-event
 * listener, so `this` is what ApptConfirmTask, the doctor-image lookup and the DataServiceFacade
 * downloads report back to.
 */
public class RescheduleConfirmFragment extends Fragment implements View.OnClickListener, ApptConfirmTask.ApptConfirmListener, DataServiceFacade.DbEventListener {

	private TextView headerText, dayText, dateText, timeText, specialtyText, doctorNameText, facilityNameText,
			facilityAddressText,  reminderTypeLabel, commentText, confirmButton,phoneNumberLabel,phoneNumberHintLabel;

	private TextView reminderTypeText;

	private ImageView doctorImage;


	/**
	 * dbEventPending is true while the referral download runs, so the next onDBEventComplete
	 * starts the appointment download instead of navigating. landingNavigated keeps
	 * navigateToLanding to one call per refresh. errorCode99Pending lets errorCode99Listener act
	 * only after a status-99 alert.
	 */
	boolean dbEventPending=false, landingNavigated=false,errorCode99Pending=false;

	/**
	 * Set for types "T" and "V"; cleared the first time the phone field gains focus, which also
	 * erases any prefilled number.
	 */
	protected boolean phoneNumberRequired=false;


	private EditText phoneNumberEdit;

	// Data
	ApptRescheduleConfirmDataJson apptRescheduleData;

	private String appointmentType;
	/**
	 * reminderOptions holds the labels split from the comma-separated reminder text.
	 * defaultReminderFlags holds the matching "Y"/other flags, index for index, in the same order
	 * as apptBookingDto.getReminderOptions().
	 */
	String[] reminderOptions,defaultReminderFlags;

	String reminderText;

	private String phoneNumberText;

	/**
	 * Indexes both reminderOptions and apptBookingDto.getReminderOptions(), so both must share one
	 * order; defaults to 0.
	 */
	private int selectedReminderIndex;

	private AvailableApptBookingDTO apptBookingDto;
	private BookApptAvailableApptsRespJson bookApptAvailableApptsResp;

	private ReferralStateHolder referralStateHolder;

	private AppointmentDetailsInfo appointmentDetailsInfo;
	private DataServiceFacade sessionManager;
	/**
	 * Both start empty and are only replaced by non-empty DTO values in loadData; they feed the
	 * referral audit payload.
	 */
	private String facilityName = "";
	private String clinicName = "";

	private AlertDialogWrapper alertDialog;

	private AlertDialog progressDialog;

	private Typeface robotoRegularFont;
	private Typeface robotoMediumFont;
	private Typeface robotoLightFont;
	private Typeface robotoBoldFont;

	private RelativeLayout phoneNumberContainer;

	private View phoneNumberDivider, rootView, instructionDivider;


	SoftKeyboardLsnedRelativeLayout 		mainView;
	RelativeLayout 							footerLayout;


	Bundle arguments;

	/**
	 * Assigned in onAttach; it is used after the status-99 alert is acknowledged.
	 */
	ErrorCode99Callback errorCallback;

	/**
	 * Taken from getActivity() in onCreateView; several handlers cast it to Activity.
	 */
	Context context; 	

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException if the host does not implement ErrorCode99Callback.
		errorCallback = (ErrorCode99Callback)context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.appt_confirm_screen_redesign, container, false);
		mainView = (SoftKeyboardLsnedRelativeLayout)rootView.findViewById(R.id.main_view);
		// Must be set here because initUI and loadData, called from onActivityCreated, use context
		// for colors, services and helpers.
		context=getActivity();
		Analytics.getInstance().logScreenEvent(context, "Appointment: Reschedule - Pre confirmation");
		sessionManager = DataServiceFacade.getInstance(context);	
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		arguments = getArguments();

		// Read before loadData; buildConfirmRequest later takes the referral state holder from
		// this response.
		bookApptAvailableApptsResp = (BookApptAvailableApptsRespJson) arguments
				.getSerializable("reschedule_bookavail_appts");
		// initUI must run first because loadData writes into the views it binds.
		initUI();
		loadData();

	}		


	/**
	 * Loads four typefaces by asset file name and applies them. The views must already be bound,
	 * so this runs at the end of initUI; robotoRegularFont is reused later by the confirmed
	 * overlay.
	 */
	private void applyFonts() {

		robotoRegularFont 			= AppUtils.setFontStyle(getActivity(), "Roboto-Regular.ttf");
		robotoMediumFont 			= AppUtils.setFontStyle(getActivity(), "Roboto-Medium.ttf");
		robotoLightFont 			= AppUtils.setFontStyle(getActivity(), "Roboto-Light.ttf");
		robotoBoldFont 				= AppUtils.setFontStyle(getActivity(), "Roboto-Bold.ttf");

		headerText.setTypeface(robotoBoldFont);
		dateText.setTypeface(robotoRegularFont);
		dayText.setTypeface(robotoBoldFont);
		timeText.setTypeface(robotoBoldFont);
		specialtyText.setTypeface(robotoRegularFont);
		doctorNameText.setTypeface(robotoBoldFont);
		facilityNameText.setTypeface(robotoMediumFont);
		facilityAddressText.setTypeface(robotoLightFont);

		reminderTypeLabel.setTypeface(robotoBoldFont);
		reminderTypeText.setTypeface(robotoRegularFont);
		commentText.setTypeface(robotoRegularFont);
		confirmButton.setTypeface(robotoBoldFont);
		phoneNumberLabel.setTypeface(robotoBoldFont);

	}

	private void initUI() {
		AppUtils.disableAutofill(context, mainView.findViewById(R.id.main_view));

		// The footer is looked up in the host activity's layout, not in rootView, so the keyboard
		// listener hides a view outside this fragment.
		footerLayout = (RelativeLayout) getActivity().findViewById(R.id.footer_layout);

		// hide the footer while the soft keyboard is shown
		mainView.addSoftKeyboardLsner(new SoftKeyboardLsnedRelativeLayout.OnSoftKeyboardListener() {
			@Override
			public void onSoftKeyboardShow() {
				footerLayout.setVisibility(View.GONE);
			}

			@Override
			public void onSoftKeyboardHide() {
				footerLayout.setVisibility(View.VISIBLE);
			}
		});

		headerText 					= (TextView) rootView.findViewById(R.id.confirm_appt_header);
		dayText 					= (TextView) rootView.findViewById(R.id.txt_appt_day);
		dateText 					= (TextView) rootView.findViewById(R.id.txt_appt_date);
		timeText 					= (TextView) rootView.findViewById(R.id.txt_appt_time);
		specialtyText 				= (TextView) rootView.findViewById(R.id.txt_appt_speciality);
		doctorImage 				= (ImageView) rootView.findViewById(R.id.img_appt_doctor);
		doctorNameText 				= (TextView) rootView.findViewById(R.id.txt_doctor_name);

		facilityNameText 			= (TextView) rootView.findViewById(R.id.txt_facility_name);
		facilityAddressText 		= (TextView) rootView.findViewById(R.id.txt_fac_address_line);

		reminderTypeLabel 			= (TextView) rootView.findViewById(R.id.txt_reminder_type_label);
		reminderTypeText 			= (TextView) rootView.findViewById(R.id.txt_reminder_type);
		commentText 				= (TextView) rootView.findViewById(R.id.txt_appt_comment_section);
		confirmButton 				= (TextView) rootView.findViewById(R.id.txt_confirm_appt_button);

		phoneNumberLabel=(TextView)rootView.findViewById(R.id.txt_phone_number_label);
		phoneNumberDivider=rootView.findViewById(R.id.phone_number_divider);
		phoneNumberHintLabel=(TextView)rootView.findViewById(R.id.txt_phone_number_hint_lbl);
		phoneNumberContainer=(RelativeLayout)rootView.findViewById(R.id.phone_number_container_layout);
		phoneNumberEdit = (EditText)rootView.findViewById(R.id.txt_phone_number);
		// Only the first focus while phoneNumberRequired is true clears the field and opens the
		// keyboard. After that the flag stays false and later focus changes do nothing.
		phoneNumberEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus && phoneNumberRequired) {

					phoneNumberRequired = false;

					phoneNumberEdit.setText("");
					InputMethodManager imgr = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
					imgr.showSoftInput(phoneNumberEdit, InputMethodManager.SHOW_IMPLICIT);
				}

			}
		});

		// Enables the confirm button once at least 10 digits are present and disables it
		// otherwise. The typed text is reformatted into the "(xxx) xxx-xxxx" pattern.
		phoneNumberEdit.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {

			private int cursorOffsetFromEnd;
			private boolean isDeleting = false;
			private boolean isFormatting = false;
			@Override
			public void afterTextChanged(Editable s) {

				// Counts digits only, so "(415) 555-1234" gives "4155551234", which is 10 digits
				// and enables the button.
				String digits = s.toString().replaceAll("[^\\d]", "");
				if (digits != null && digits.length() >= 10) {
					confirmButton.setEnabled(true);
					confirmButton.setClickable(true);
					confirmButton.setAlpha(1.0f);
					confirmButton.setBackgroundColor(ContextCompat.getColor(context,R.color.confirm_btn_active));
					confirmButton.setTextColor(ContextCompat.getColor(context,R.color.white));
				}else {
					confirmButton.setEnabled(false);
					confirmButton.setClickable(false);
					confirmButton.setAlpha(1.0f);
					confirmButton.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
					confirmButton.setTextColor(ContextCompat.getColor(context,R.color.confirm_btn_txt_inactive));
				}

				// reformat as "(xxx) xxx-xxxx"; the setText below re-enters this method once
				if (!isFormatting) {
					// With six or more digits the full pattern is built, e.g. "4155551" becomes
					// "(415) 555-1". No reformatting happens while deleting, so backspace can
					// remove the punctuation.
					if (digits.length() >= 6 && !isDeleting) {
						isFormatting = true;
						String str = "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
						phoneNumberEdit.setText(str);
						// The cursor is restored at the distance from the end recorded in
						// beforeTextChanged rather than being left at the start.
						phoneNumberEdit.setSelection(phoneNumberEdit.getText().length()- cursorOffsetFromEnd);
					}else if (digits.length() >= 3 && !isDeleting) {
						isFormatting = true;
						String str = "(" + digits.substring(0, 3) + ") " + digits.substring(3);
						phoneNumberEdit.setText(str);
						phoneNumberEdit.setSelection(phoneNumberEdit.getText().length()- cursorOffsetFromEnd);
					}
				} else {
					// Reached on the re-entry caused by the setText above; it only resets the flag
					// so the next user edit is formatted again.
					isFormatting = false;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// count > after means characters were removed; for example, one backspace gives
				// count 1 and after 0, which marks a deletion.
				cursorOffsetFromEnd = s.length() - phoneNumberEdit.getSelectionStart();
				if (count > after) {
					isDeleting = true;
				} else {
					isDeleting = false;
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
		});

		instructionDivider=rootView.findViewById(R.id.instruction_divider);
		applyFonts();

	}


	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean("isDataAvailable", true);
		super.onSaveInstanceState(outState);

	}

	@Override
	public void updateMaxProgress(int maxCount) {

	}

	/**
	 * Download doctor image from server.
	 *
	 * @param resourceId
	 *            - Doctor resource id.
	 */
	private void downloadDoctorImage(String resourceId) {

		// The MRN comes from the "membermrn" argument, and the provider image URL is delivered to
		// onApptProviderRespReceived.
		AppointmentHelper.getInstance().downloadApptDocImage(context, resourceId, arguments.getString("membermrn"), this);

	}

	/**
	 * A null URL shows the default doctor drawable. Otherwise a Volley ImageRequest is queued on
	 * the shared ImageLoaderManager queue, limited to 64dp by 72dp converted to pixels, decoded as
	 * RGB_565 with FIT_XY. A load error also falls back to the default drawable.
	 */
	@Override
	public void onApptProviderRespReceived(String imageUrl) {
		if (imageUrl != null) {
			Response.Listener<Bitmap> imageListener = new Response.Listener<Bitmap>() {
				@Override
				public void onResponse(Bitmap bitmap) {
					doctorImage.setImageBitmap(bitmap);
				}
			};
			Response.ErrorListener errorListener = new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					doctorImage.setImageResource(R.drawable.doctor);
				}
			};
			ImageRequest imageRequest = new ImageRequest(imageUrl, imageListener, AppUtils.convertToDp(64, context),
					AppUtils.convertToDp(72, context), ImageView.ScaleType.FIT_XY, Bitmap.Config.RGB_565, errorListener);
			ImageLoaderManager.getInstance(context).getRequestQueue().add(imageRequest);
		} else {
			doctorImage.setImageResource(R.drawable.doctor);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Handles three cases: a comma list, a single label, or no text. For a list, the first index
	 * whose flag is "Y" supplies the label, the code and the index. For example, "Email,Text,Call"
	 * with flags "N,Y,N" selects index 1, "Text". If no flag is "Y", the code is option 0 and the
	 * label keeps the layout default.
	 */
	protected void setupReminders(String reminderText, final AvailableApptBookingDTO apptBookingDto) {

		if(null != reminderText && reminderText.contains(",")) {
			reminderOptions = reminderText.split(",");
			// The flags come from "appt_default_reminder_text" and are read only in the comma
			// case. They are indexed against the DTO's reminder option list, so their count and
			// order must match it.
			defaultReminderFlags = arguments.getString("appt_default_reminder_text").split(",");
			for(int i=0; i < defaultReminderFlags.length;i++){
				if("Y".equalsIgnoreCase(defaultReminderFlags[i])){
					apptRescheduleData.getAppt().setReminderCode(apptBookingDto.getReminderOptions().get(i).getReminderCode());

					reminderTypeText.setText(reminderOptions[i]);

					this.reminderText = reminderOptions[i];
					selectedReminderIndex = i;
					break;
				}else{
					// Runs for each non-"Y" flag before a match, so option 0 is the fallback code
					// until a later "Y" flag overrides it.
					apptRescheduleData.getAppt().setReminderCode(apptBookingDto.getReminderOptions().get(0).getReminderCode());
				}
			}
		}else if (null != reminderText && reminderText.length() > 0) {
			reminderOptions = new String[1];
			reminderOptions[0] = reminderText;
			reminderTypeText.setText(reminderText);
			apptRescheduleData.getAppt().setReminderCode(apptBookingDto.getReminderOptions().get(0).getReminderCode());

			selectedReminderIndex = 0;
		} else {
			reminderOptions = new String[1];
			// With no reminder text, the label already in the view becomes the only option, paired
			// with the DTO's first reminder code.
			reminderOptions[0] = reminderTypeText.getText().toString();
			apptRescheduleData.getAppt().setReminderCode(apptBookingDto.getReminderOptions().get(0).getReminderCode());
			selectedReminderIndex = 0;
		}
		// Only a list with more than one option is colored blue; showReminderDialog also opens
		// only in that case.
		if(reminderOptions != null && reminderOptions.length > 1){
			reminderTypeText.setTextColor(ContextCompat.getColor(context,R.color.appt_rem_type_blue));
		}
	}


	private void loadData() {

		apptRescheduleData = (ApptRescheduleConfirmDataJson) arguments
				.get("appt_confirm_data");

		apptBookingDto = (AvailableApptBookingDTO) arguments.getSerializable("reschedule_appt_data");
		// The date and time strings are combined into epoch milliseconds, which feed both the
		// calendar label and the time label.
		Long date = DateUtils.getApptDateTimeyyyymmddHHmm(apptBookingDto.getApptDate(),apptBookingDto.getApptTime());

		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(date);

		// Falls back to the DTO's own day string when the date cannot be turned into a weekday.
		String day = DateUtils.getDayOfWeek(apptBookingDto.getApptDate());
		if (day == null){
			day = apptBookingDto.getApptDay();
		}
		dayText.setText(day);

		StringBuilder calendarDate = new StringBuilder();
		// Takes the first three letters of the month name in upper case, then the day of the
		// month. For example, "March" and day 5 give "MAR 5"; the month name must have at least
		// three characters.
		calendarDate.append(DatePickerHelper.getMonthOfYear(cal.get(Calendar.MONTH))
				.substring(0, 3).toUpperCase());
		calendarDate.append(" ");

		calendarDate.append(cal.get(Calendar.DAY_OF_MONTH));

		dateText.setText(calendarDate.toString());

		timeText.setText(DateUtils.getApptTime(String.valueOf(date)));

		specialtyText.setText(apptBookingDto.getClinicName());
		doctorNameText.setText(apptBookingDto.getProviderName());
		facilityNameText.setText(apptBookingDto.getFacName());
		facilityAddressText.setText(apptBookingDto.getRoutingAddressName());

		// The instruction text and its divider are shown only for non-empty text and hidden
		// otherwise.
		if (apptBookingDto.getInstructionText()!=null && apptBookingDto.getInstructionText().length() > 0) {
			commentText.setVisibility(View.VISIBLE);
			instructionDivider.setVisibility(View.VISIBLE);
			commentText.setText(apptBookingDto.getInstructionText());
		}else{
			commentText.setVisibility(View.GONE);
			instructionDivider.setVisibility(View.GONE);
		}

		downloadDoctorImage(arguments.getString("appt_resouceID"));

		confirmButton.setOnClickListener(this);
		reminderTypeText.setOnClickListener(this);

		// Also stored in the field; setupReminders replaces the field only when a default flag
		// matches.
		reminderText = arguments.getString("appt_reminder_text");

		setupReminders(reminderText, apptBookingDto);

		if (null != apptBookingDto.getFacName() && apptBookingDto.getFacName().length() > 0) {
			facilityName = apptBookingDto.getFacName();
		}

		if (null != apptBookingDto.getClinicName() && apptBookingDto.getClinicName().length() > 0) {
			clinicName = apptBookingDto.getClinicName();
		}	

		appointmentType=arguments.getString("appointment_type");
		// "T" and "V" are compared ignoring case. "T" hides the facility name but keeps the
		// address; "V" hides both. Any other type enables the confirm button directly.
		if(null !=appointmentType && appointmentType.equalsIgnoreCase("T")){

			phoneNumberRequired=true;
			phoneNumberHintLabel.setText(getResources().getString(R.string.enter_tav_number_hint_reschedule));
			phoneNumberHintLabel.setGravity(Gravity.START);
			facilityNameText.setVisibility(View.GONE);
			phoneNumberEdit.setVisibility(View.VISIBLE);
			phoneNumberDivider.setVisibility(View.VISIBLE);
			phoneNumberContainer.setVisibility(View.VISIBLE);
			phoneNumberHintLabel.setVisibility(View.VISIBLE);

			// Only the "T" path sets the inactive colors up front; in both paths the text watcher
			// recolors the button once text is entered.
			confirmButton.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
			confirmButton.setTextColor(ContextCompat.getColor(context, R.color.confirm_btn_txt_inactive));

			String patientPhoneNumber = arguments.getString("member_appt_phone_number");
			// A valid stored number is prefilled through fillPhoneNumber; otherwise the field
			// stays empty and the button keeps the colors set so far.
			if(AppUtils.isTelephoneNumValid(patientPhoneNumber)){
				fillPhoneNumber(patientPhoneNumber);
			}else{
				confirmButton.setAlpha(1);
			}

		}else if(null !=appointmentType && appointmentType.equalsIgnoreCase("V")){
			facilityAddressText.setVisibility(View.GONE);
			phoneNumberRequired=true;
			phoneNumberHintLabel.setText(getResources().getString(R.string.enter_vav_number_hint_reschedule));
			phoneNumberHintLabel.setGravity(Gravity.START);
			
			facilityNameText.setVisibility(View.GONE);
			phoneNumberEdit.setVisibility(View.VISIBLE);
			phoneNumberDivider.setVisibility(View.VISIBLE);
			phoneNumberContainer.setVisibility(View.VISIBLE);
			phoneNumberHintLabel.setVisibility(View.VISIBLE);

			String patientPhoneNumber = arguments.getString("member_appt_phone_number");
			if(AppUtils.isTelephoneNumValid(patientPhoneNumber)){
				fillPhoneNumber(patientPhoneNumber);
			}else{
				confirmButton.setAlpha(1);
			}

		}else{
			confirmButton.setEnabled(true);
			confirmButton.setClickable(true);
		}
	}

	/**
	 * Setting the text triggers the watcher, which formats the number and enables or disables the
	 * button by digit count. The alpha here goes by the trimmed raw length: "4155551234" (10)
	 * keeps full opacity with active colors, while "555-1234" (8) gets 0.5.
	 */
	private void fillPhoneNumber(String patientPhoneNumber) {
		if(null!=patientPhoneNumber && patientPhoneNumber.trim().length()>0){
			phoneNumberEdit.setText(patientPhoneNumber);
			if (patientPhoneNumber.trim().length() >= 10) {
				confirmButton.setAlpha(1);
				confirmButton.setBackgroundColor(ContextCompat.getColor(context,R.color.confirm_btn_active));
				confirmButton.setTextColor(ContextCompat.getColor(context,R.color.white));
			}  else {
				confirmButton.setAlpha(.5f);
			}

		}else{
			confirmButton.setAlpha(.5f);
		}

	}

	@Override
	public void onApptConfirmationRespReceived(BookApptConfirmServerResponse bookApptConfirmServerResponse) {
		// finishActivity(0) finishes any activity this one started with request code 0. The click
		// flag is then cleared before the status is handled.
		getActivity().finishActivity(0);
		AppState.getInstance().setClickFlg(false);

		handleConfirmResponse(bookApptConfirmServerResponse);
	}


	/**
	 * Used for status 77: pops each back stack entry counted at the time of the click, then
	 * finishes the host activity.
	 */
	private DialogInterface.OnClickListener finishOnErrorListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();

			// clear fragment stack
			int count = getActivity().getSupportFragmentManager()
					.getBackStackEntryCount();
			for (int i = 0; i < count; ++i) {
				getActivity().getSupportFragmentManager().popBackStack();
			}
			getActivity().finish();

		}
	};

	/**
	 * Acts only when errorCode99Pending is set: it pops one back stack entry and notifies the
	 * host. Because the null-response alert also uses it, that alert only dismisses unless a
	 * status-99 alert set the flag earlier.
	 */
	private DialogInterface.OnClickListener errorCode99Listener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			if(errorCode99Pending){
				errorCode99Pending = false;
				getActivity().getSupportFragmentManager().popBackStack();
				errorCallback.onErrorCode99CallBack();
			}
		}
	};


	/**
	 * Fills the given params and headers maps and returns the confirm URL. The referral state
	 * holder and appointment details it loads are kept in fields that handleStatus0Success and
	 * buildAuditRequest read later.
	 */
	private String buildConfirmRequest(Map<String, String> params,Map<String, String> headers) {
		String selectedBannerMRN = arguments.getString("membermrn");
		referralStateHolder = sessionManager.getStateHolderListForMRN(
				context, selectedBannerMRN);
		appointmentDetailsInfo = sessionManager.getAppointmentDetailsReferralInfo(
				context, arguments.getString("appt_Id"),selectedBannerMRN);

		String verifyParams = null;

		ApptRescheduleConfirmApptsJson confirmObj = new ApptRescheduleConfirmApptsJson();
		confirmObj.setParams(apptRescheduleData);

		try {
			ObjectMapper mapper = new ObjectMapper();
			// apptRescheduleData is serialized inside an ApptRescheduleConfirmApptsJson wrapper
			// with Jackson. If that fails, the error is logged and dataInput is stored as null.
			verifyParams = mapper.writeValueAsString(confirmObj);

		} catch (JsonProcessingException e) {
			Logger.exception(e.getMessage());
		}
		params.putAll(AppUtils.getBaseParams());
		params.put("deviceId", AppUtils.getDeviceId(context));

		params.put("dataInput", verifyParams);
		
		params.put("targetMrn", arguments.getString("membermrn"));
		params.put("mrn", sessionManager.getMRN(context));

		params.put("token", sessionManager.getToken(context));
		// add state holder information
		if (referralStateHolder != null && appointmentDetailsInfo != null && sessionManager.isAppointHasReferral(
				context, arguments.getString("appt_Id"))) {

			// The state holder comes from the "reschedule_bookavail_appts" argument, so that
			// argument must be present for referral appointments.
			params.put(
					"stateHolder",
					AppUtils.createParamsForStateHolder(
							bookApptAvailableApptsResp.getApptStateHolder()));

			// add referral information
			params.put(
					"referral",
					AppUtils.createParamsForReferral(appointmentDetailsInfo,true));
			
            params.put(
					"eConsultJSessionId",
					sessionManager.getEconsultJSessionID(context, arguments.getString("membermrn")));
		}

		headers.putAll(AppUtils.buildGuidSsoSesionHeaders(sessionManager.getSsoSessionId(context), sessionManager.getGuid(context)));

		return ServiceUrls.getConfirmRescheduleApptUrl();
	}


	/**
	 * Starts a POST audit task and does not wait for its result. The map filled with token, device
	 * id and dataInput is passed in the position where ApptConfirmTask receives its params.
	 */
	private void sendReferralAudit() {
		
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> params2 = new HashMap<String, String>();
		// update the network trackers
		new AuditTrackingTask(context, buildAuditRequest(headers, params2), "POST",
				headers, AppUtils.buildGuidSsoSesionHeaders(
				sessionManager.getSsoSessionId(context), sessionManager.getGuid(context)))
				.execute();
	}

	private String buildAuditRequest(Map<String, String> headers,
			Map<String, String> params2) {
		// For example, a specialty request id of 123 gives "Referral + 123 + Reschedule".
		String description = "Referral + " +appointmentDetailsInfo.getSpcltyRqstIk()+ " + Reschedule";
		
		JSONObject referralAudit= new JSONObject();
		try {
			referralAudit.put("name", "eConsult_ref_ID_start");
			referralAudit.put("value", appointmentDetailsInfo.getSpcltyRqstIk());
		} catch (JSONException e) {
			Logger.exception(e.getMessage());
		}
		headers.putAll(AppUtils.getBaseParams());
		headers.put("token", sessionManager.getToken(context));
		headers.put("deviceId",
				AppUtils.getDeviceId(context));
		// The payload combines the referral id, facility and clinic names, an empty field, the
		// target and logged-in member ids, the action label, the description and the referral JSON
		// built above.
		headers.put(
				"dataInput",
				AuditTrackingJsonBuilder.prepareJsonDataForeConsultAuditTracking(appointmentDetailsInfo.getSpcltyRqstIk(),
						facilityName,
						clinicName, "",
						String.valueOf(sessionManager.getMemberId(context, arguments.getString("membermrn"))),
						sessionManager.getMemberId(context, sessionManager.getMRN(context)),
						"Reschedule",
						description,referralAudit));
		params2.putAll(AppUtils.buildGuidSsoSesionHeaders(sessionManager.getSsoSessionId(context), sessionManager.getGuid(context)));

		return ServiceUrls.getAuditTrackerUrl();
	}

	private void confirmAppointment() {
		// For "T" and "V" the call proceeds only with at least 10 digits; with fewer digits
		// nothing is sent. The digits are stored in the booking reason note, e.g. "(415) 555-1234"
		// becomes "*4155551234" for "T" and "*V4155551234" for "V".
		if("T".equalsIgnoreCase(appointmentType) ||  "V".equalsIgnoreCase(appointmentType)){
			phoneNumberText = phoneNumberEdit.getText().toString();
			String emptyAppt = phoneNumberText.replaceAll("[^\\d]", "");
			StringBuilder builder= new StringBuilder();
			
			if(null!=emptyAppt &&  emptyAppt.replaceAll("[^\\d]", "").length() >= 10){
			
				if("T".equalsIgnoreCase(appointmentType)){
					apptRescheduleData.getAppt().setBookingReasonNote(builder.append("*").append( emptyAppt.trim()).toString());
				}else{
					apptRescheduleData.getAppt().setBookingReasonNote(builder.append("*V").append(emptyAppt.trim()).toString());
				}
			
				submitReschedule();
			}
		}else{
			// Other appointment types send the request without a phone number.
			submitReschedule();
		}
	}


	/**
	 *  Display confirmed appointment overlay
	 */
	private void showConfirmedOverlay(){


		// The overlay cannot be cancelled and is kept in progressDialog, so dismissProgressDialog
		// closes it on error responses. On success it stays up until navigateToLanding.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
		View view = inflater.inflate(R.layout.appt_confirmed_overlay_layout, null);
		TextView apptConfirmedOverlayMsg = (TextView) view.findViewById(R.id.confirm_overlay_text);
		apptConfirmedOverlayMsg.setTypeface(robotoRegularFont);
		builder.setView(view);
		builder.setCancelable(false);
		progressDialog = builder.create();
		progressDialog.show();

	}

	/**
	 * The overlay is shown before the request is built. The second buildConfirmRequest call
	 * supplies the URL; put overwrites the keys written by the first call, so params holds a
	 * single set.
	 */
	private void submitReschedule() {
		showConfirmedOverlay();

		Map<String, String> params = new HashMap<String, String>();
		Map<String, String> headers = new HashMap<String, String>();
		buildConfirmRequest(params,headers);
		new ApptConfirmTask(context, buildConfirmRequest(params,headers),
				"POST", params, AppUtils.buildGuidSsoSesionHeaders(
						sessionManager.getSsoSessionId(context), sessionManager.getGuid(context)), this, getActivity()).execute();
	}


	/**
	 * Safe to call before any overlay was created because of the null check.
	 */
	private void dismissProgressDialog() {
		if (null != progressDialog) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Opens only for more than one option. Tapping a row updates selectedReminderIndex at once; OK
	 * commits the label and reminder code for that index, and Cancel restores the index captured
	 * when the dialog opened. The dialog cannot be cancelled, so one of its buttons closes it and
	 * clears the click flag.
	 */
	private void showReminderDialog() {
		if (reminderOptions != null && reminderOptions.length > 1) {

			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setCancelable(false);
			int selected = selectedReminderIndex;

			builder.setSingleChoiceItems(reminderOptions, selected,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							AppState.getInstance().setClickFlg(false);
							selectedReminderIndex = which;
						}
					});

			builder.setPositiveButton(context.getString(R.string.ok_text),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							AppState.getInstance().setClickFlg(false);
							dialog.dismiss();
							if (AppointmentTimeChecker
									.isFragmentManagerNull(getActivity()
											.getSupportFragmentManager(),context)) {
								return;
							}
							Logger.info("Inside Positive button"+ selectedReminderIndex);
							reminderText = reminderOptions[selectedReminderIndex];
							// The same index reads the label array and the DTO's reminder option
							// list, which is why both must keep one order.
							apptRescheduleData.getAppt().setReminderCode(apptBookingDto.getReminderOptions().get(selectedReminderIndex).getReminderCode());
							reminderTypeText.setText(reminderText);
						}
					});

			builder.setNegativeButton(context.getString(R.string.cancel_text),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							selectedReminderIndex = selected;
							AppState.getInstance().setClickFlg(false);
							dialog.dismiss();
						}
					});
			builder.show();
		}else{
			AppState.getInstance().setClickFlg(false);
		}
	}

	/**
	 *  Session expired handling
	 */
	private void handleSessionExpired() {
		// Ends the search session, resets the search state and logs out before the alert is shown.
		// The alert text comes from ErrorMapper for code 125, and its OK button signs off with the
		// context cast to Activity.
		AppUtils.callTerminateSearchWebService(context);
		AppState.getInstance().setTriggerTerminateSearch(false);
		AppUtils.resetParametersForTerminateSearch();
		AppState.getInstance().resetSearchFilterDays();
		AppUtils.handleCAAPSLogout(context, null);
		dismissProgressDialog();
		KPError kpError = new ErrorMapper().getErrorDetails(125);
		alertDialog = new AlertDialogWrapper(context,
				kpError.getTitle(), kpError.getMessage(),
				getString(R.string.ok_text), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				sessionManager.signOff((Activity) context);	
			}
		}, null, null);
		alertDialog.showDialog();

	}

	/**
	 *  Handle Error 20
	 */
	private void handleStatus20Error() {
		dismissProgressDialog();
		// When AppointmentTimeChecker.isFragmentManagerNull returns true, no alert is shown, but
		// the overlay has already been dismissed.
		if (AppointmentTimeChecker.isFragmentManagerNull(getActivity()
				.getSupportFragmentManager(), context)) {
			return;
		}
		alertDialog = new AlertDialogWrapper(context,
				"",
				context.getString(R.string.error_status_20),
				context.getString(R.string.ok_text), null, null, null);
		alertDialog.showDialog();
	}

	/**
	 *  Handle Error 77
	 */
	private void handleStatus77Error() {
		// Does the same teardown as handleSessionExpired, but the alert's OK button clears the
		// back stack and finishes the activity.
		AppUtils.callTerminateSearchWebService(context);
		AppState.getInstance().setTriggerTerminateSearch(false);
		AppUtils.resetParametersForTerminateSearch();
		AppState.getInstance().resetSearchFilterDays();
		AppUtils.handleCAAPSLogout(context, null);
		dismissProgressDialog();
		if (AppointmentTimeChecker.isFragmentManagerNull(getActivity()
				.getSupportFragmentManager(), context)) {
			return;
		}
		alertDialog = new AlertDialogWrapper(context,
				"",
				context.getString(R.string.error_status_77),
				context.getString(R.string.ok_text), finishOnErrorListener, null,
				null);
		alertDialog.showDialog();
	}

	/**
	 *  Handle status 99 error
	 */
	private void handleStatus99Error() {
		// Set before the early return below, so the flag stays set even when no alert is shown.
		errorCode99Pending=true;
		dismissProgressDialog();
		if (AppointmentTimeChecker.isFragmentManagerNull(getActivity()
				.getSupportFragmentManager(), context)) {
			return;
		}
			alertDialog = new AlertDialogWrapper(context,
					"",
					context.getString(R.string.error_status_99),
					context.getString(R.string.ok_text), errorCode99Listener, null,
					null);

			alertDialog.showDialog();
	}

	/**
	 * Handle status 0 and 4 (Success)
	 */
	private void handleStatus0Success() {

		// Resets the shared state and logs the analytics type as "Specialty" or "Primary Care" by
		// the referral condition used in buildConfirmRequest. Referrals also get an audit call.
		// The stored calendar record for this appointment is then deleted and the referral refresh
		// starts; the overlay stays visible meanwhile.
		AppUtils.resetTgtMrnAndSessionContextId();
		AppState.getInstance().setTriggerTerminateSearch(false);
		AppState.getInstance().setClickFlg(false);
		AppState.getInstance().resetSearchFilterDays();

		if(null!=referralStateHolder && null!=appointmentDetailsInfo && (sessionManager.isAppointHasReferral(context
				, arguments.getString("appt_Id"))) ){
			Analytics.getInstance().logEvent(context, "reschedule_confirm", "Type", "Specialty");
		}else{
			Analytics.getInstance().logEvent(context, "reschedule_confirm", "Type", "Primary Care");
		}

		if(null!=referralStateHolder && null!=appointmentDetailsInfo && sessionManager.isAppointHasReferral(context
				, arguments.getString("appt_Id"))){
			sendReferralAudit();	
		}

		sessionManager.deleteAddedCalApptFromDB(context,arguments.getString("membermrn"),arguments.getString("appt_Id"));

		refreshReferrals();
	}

	/**
	 * Handle Network failure like no network connectivity, wifi...etc.
	 */
	private void showNetworkError() {
		// Reached from handleConfirmResponse for any status code not listed there.
		dismissProgressDialog();
		alertDialog = new AlertDialogWrapper(
				context,
				context.getString(R.string.server_error_title),
				context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
				context.getString(R.string.ok_text), null, null, null);
		alertDialog.showDialog();
	}

	/**
	 * Downloads the appointments on a background thread.
	 */
	private void refreshAppointments() {

		// Resetting this lets the onDBEventComplete call that follows, with dbEventPending already
		// false, navigate to the landing page once.
		landingNavigated = false;
		AppState.getInstance().downloadTriggered = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				DataServiceFacade dSF = sessionManager;
				Context ctx = RescheduleConfirmFragment.this.context;
				// Registers for download events, then downloads on a new thread with this fragment
				// as listener, so completion arrives in onDBEventComplete.
				dSF.registerDownloadEvent(ctx);
				sessionManager.downloadAppointments(ctx, RescheduleConfirmFragment.this);
			}
		}).start();
	}

	/**
	 * Downloads the referrals on a background thread when the network is available.
	 */
	private void refreshReferrals() {

		AppState.getInstance().downloadTriggered = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The network check runs on the background thread. When online, dbEventPending is
				// set before the downloads start, so their completion chains to
				// refreshAppointments.
				if(AppUtils.isNetworkAvailable(getActivity())) {
					dbEventPending = true;
					DataServiceFacade dSF = sessionManager;
					Context ctx = RescheduleConfirmFragment.this.context;
					dSF.registerDownloadEvent(ctx);
					sessionManager.downloadReferrals(ctx, RescheduleConfirmFragment.this);
					// Passes 235 and true to refreshApiWithApiManager, again with this fragment as
					// listener.
					sessionManager.refreshApiWithApiManager(RescheduleConfirmFragment.this.context, RescheduleConfirmFragment.this, 235, true);
				} else {
					((Activity) RescheduleConfirmFragment.this.context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (!landingNavigated) {
								landingNavigated = true;
								navigateToLanding();
							}
						}
					});
				}
			}
		}).start();
	}


	/**
	 * A null response shows the network alert with errorCode99Listener. Otherwise the status
	 * selects the handler: 0 and 4 for success, 20, 77, 125 and 99 for their own handlers, 400 for
	 * the session-timeout alert, and any other code for the network error. The click flag is
	 * cleared afterwards in every case.
	 */
	private void handleConfirmResponse(BookApptConfirmServerResponse bookApptConfirmServerResponse) {


		if(null == bookApptConfirmServerResponse){
			dismissProgressDialog();
			alertDialog = new AlertDialogWrapper(
					context,
					context.getString(R.string.server_error_title),
					context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
					context.getString(R.string.ok_text), errorCode99Listener, null, null);
			alertDialog.showDialog();
		}else{
			switch(bookApptConfirmServerResponse.getStatusCode()){
			case 0:
			case 4:
				handleStatus0Success();
				break;
				
			case 20:
				handleStatus20Error();
				break;
				
			case 77:
				handleStatus77Error();
				break;
				
			case 125:
				handleSessionExpired();
				break;
				
			case 99:
				handleStatus99Error();
				break;
				
			case HttpURLConnection.HTTP_BAD_REQUEST:

				dismissProgressDialog();
				alertDialog = new AlertDialogWrapper(
						context,
						context.getString(R.string.application_display_name),
						context.getString(R.string.session_timedout_alert_msg),
						context.getString(R.string.ok_text), null, null, null);
				alertDialog.showDialog();
				break;
			default:
				showNetworkError();
				break;
			}
		}

		AppState.getInstance().setClickFlg(false);
	}
	
	@Override
	public void onClick(View v) {
		// The AppState click flag rejects a tap while an earlier one is still being handled; being
		// shared, it also blocks taps elsewhere until it is cleared.
		if(AppState.getInstance().isClickFlg()){
			return;
		}else{
			AppState.getInstance().setClickFlg(true);
		}
		// When the network check fails, the flag is cleared so the user can tap again.
		if (!AppUtils.checkNetworkAvailablity(context)) {
			AppState.getInstance().setClickFlg(false);
			return;
		}

		switch (v.getId()) {
		case R.id.txt_confirm_appt_button:
			// The flag is cleared before confirming; from then on, the non-cancelable overlay is
			// what blocks further taps.
			AppState.getInstance().setClickFlg(false);
			confirmAppointment();
			break;

		case R.id.txt_reminder_type:
			// The flag stays set here; the reminder dialog's buttons, or its single-option path,
			// clear it.
			showReminderDialog();
			break;

		default:
			break;

		}
	}
	
	@Override
	/**
	 * After the referrals finish downloading the appointments are refreshed;
	 * after that the landing page is opened once.
	 */
	public void onDBEventComplete(boolean result) {
		// Each step unregisters the broadcast events first; refreshAppointments registers them
		// again for the appointment download.
		if(dbEventPending) {
			dbEventPending = false;
			sessionManager.unRegisterBroadcastEvents(this.context);
			refreshAppointments();
		} else if(! landingNavigated){
			sessionManager.unRegisterBroadcastEvents(this.context);
			landingNavigated = true;
			navigateToLanding();
		}
	}
	
	/**
	    *    navigates to the landing page.
	    */
	private void navigateToLanding() {
		dismissProgressDialog();
		Intent appIntent = new Intent(getActivity(), KpLandingPage.class);
		appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

		Intent kPUserMainIntent = new Intent(getActivity(), KpUserMainActivity.class);
		kPUserMainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		kPUserMainIntent.putExtra("KPLandingPageTabPosition", 3);
		kPUserMainIntent.putExtra("KPLandingPageRowPosition", 0);
		AppState.getInstance().setApptListType(1);
		AppState.getInstance().setApptConfirmed(true);

		ServiceUrls.isUpgradeRequired = true;

		getActivity().startActivities(new Intent[] { appIntent,kPUserMainIntent });

		getActivity().finish();
	}

	/**
	 * The host implements this; it is called after a status-99 alert is acknowledged and one back
	 * stack entry has been popped.
	 */
	public interface ErrorCode99Callback{
		public void onErrorCode99CallBack();
	}
}
