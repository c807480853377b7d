/*
 * Shows one chosen appointment slot for final confirmation and sends the booking request to the
 * server. The layout, footer and title depend on which of three host activities holds the
 * fragment. onActivityCreated runs initUI and then loadData, which fills the views and reminder
 * options from the fragment arguments. A confirm click goes through onClick to a host-specific
 * confirm method; that method builds the request with buildConfirmParams and runs ApptConfirmTask.
 * The task reports to onApptConfirmationRespReceived, which on success refreshes local data
 * through DataServiceFacade, and onDBEventComplete then navigates away. The AppState click flag is
 * shared across the app and blocks repeated taps until each path clears it.
 */
package app.appointment.booking.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import analytics.Analytics;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.common.util.AppUtils;
import app.common.util.AppointmentHelper;
import app.common.util.AppointmentTimeChecker;
import app.common.util.AlertDialogWrapper;
import app.common.util.AuditTrackingJsonBuilder;
import app.common.util.DatePickerHelper;
import app.common.util.DateUtils;
import app.common.util.Logger;
import app.common.util.PermissionUtils;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.download.ImageLoaderManager;
import app.net.task.ApptConfirmTask;
import app.net.task.AuditTrackingTask;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.KPBaseActivity;
import org.kp.tpmg.preventivecare.alpha.model.ApptSpecialityReferralData;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptBookingDTO;
import org.kp.tpmg.preventivecare.alpha.model.json.AvailableApptRmndDTO;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptConfirmDataJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptConfirmReferralApptsJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptConfirmReferralDataJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptConfirmServerResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptGetConfirmReferralApptsParamsJson;
import org.kp.tpmg.preventivecare.alpha.utilities.SoftKeyboardLsnedRelativeLayout;
import org.kp.tpmg.preventivecare.alpha.view.ActivityWithoutActionBarTabs;
import org.kp.tpmg.preventivecare.alpha.view.AppointmentScheduleActivity;
import org.kp.tpmg.preventivecare.alpha.view.ApptOnlineBookingActivity;
import org.kp.tpmg.preventivecare.alpha.view.KpLandingPage;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

/**
 * Listens for its own view clicks, for the confirm task result, for database download events and
 * for permission results. Because of this, callbacks from the network and data layers land
 * directly on this instance.
 */
public class ApptConfirmFragment extends Fragment implements View.OnClickListener,
        ApptConfirmTask.ApptConfirmListener, DataServiceFacade.DbEventListener, KPBaseActivity.CompletionListener {

    /**
     * Shared data facade used for the session token, MRN, SSO headers and downloads. onAttach sets
     * it from the host activity, and submitAndExit fetches it again before sending.
     */
    public DataServiceFacade sessionManager;
    /**
     * Set to the host activity in onCreateView. Every later resource lookup, dialog and task uses
     * it, so nothing here works before onCreateView has run.
     */
    public Context context;
    /**
     * Slot being confirmed, read from the "appt_booking_dto" argument in loadData. If it is null,
     * loadData fills no views and attaches no click listener to the confirm button.
     */
    public AvailableApptBookingDTO apptBooking;
    /**
     * Confirm data passed in by hosts other than ActivityWithoutActionBarTabs.
     * applyReminderOptions and the reminder picker write the chosen reminder code into it, and
     * buildConfirmParams reads that code back for those hosts.
     */
    public BookApptConfirmDataJson confirmData;
    public TextView apptDay, apptDate, apptTime, specialityText, doctorName, facilityName,
            facAddress, reminderLabel, reminderType, instructionText, confirmButton, headerText,
            needHelpText, apptTitle, titleText, phoneNumberHint;
    public ImageView doctorImage, footerCallIcon, dismissImage;
    public EditText phoneNumberInput;
    public RelativeLayout footerLayout, referralToolbar, phoneNumberContainer;
    public View instructionDivider, phoneNumberDivider;
    /**
     * phoneNumber is read from the input only when a confirm path runs. rebookPhoneNumber,
     * stateHolder, referral and referralProblemDesc are filled only for the
     * ActivityWithoutActionBarTabs host and are sent back in the referral request.
     */
    public String reminderText, mrn, contextId, serviceGroupId, rebookPhoneNumber, stateHolder,
            referral, referralProblemDesc, phoneNumber;
    public AlertDialogWrapper messageDialog;
    public AlertDialog progressDialog;
    public Typeface regularFont;
    public SoftKeyboardLsnedRelativeLayout keyboardLayout;
    public Activity activity;

    /**
     * Reminder labels split from the comma-separated argument text. reminderIndex points into both
     * this array and apptBooking.getReminderOptions(), so the two lists must share the same order
     * and length.
     */
    public String reminderOptions[];
    /**
     * downloadPending is true from the start of the referral download until its first completion
     * event. dataEventHandled makes the final navigation happen once. footerLocked keeps the
     * footer hidden when the keyboard closes. code99Seen marks that the last error dialog came
     * from status 99.
     */
    public boolean downloadPending = false, dataEventHandled = false, footerLocked = false,
            code99Seen = false;
    public int reminderIndex;
    public Bundle arguments;
    public View rootView;
    /**
     * The host activity cast to ErrorCode99Listener in onAttach. It stays null for
     * ActivityWithoutActionBarTabs, so code99Listener checks it before calling.
     */
    public ErrorCode99Listener errorCallback;
    /**
     * Keyboard-detection listener, added on the first touch of the phone field and removed in
     * onDestroyView. The null check in the touch handler relies on it being reset to null.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Host activities other than ActivityWithoutActionBarTabs must implement this. code99Listener
     * calls it after popping the back stack once the user dismisses a status 99 error.
     */
    public interface ErrorCode99Listener {
        void onErrorCode99CallBack();
    }

    /**
     * Static accessors that the anonymous listeners below use to read this fragment's fields
     * through ApptConfirmFragment.this.
     */
    public static Context getAppContext(ApptConfirmFragment ins$) {
        return ins$.context;
    }

    public static Activity getHostActivity(ApptConfirmFragment ins$) {
        return ins$.activity;
    }

    public static boolean isFooterLocked(ApptConfirmFragment ins$) {
        return ins$.footerLocked;
    }

    public static RelativeLayout getFooterLayout(ApptConfirmFragment ins$) {
        return ins$.footerLayout;
    }

    public static EditText getPhoneInput(ApptConfirmFragment ins$) {
        return ins$.phoneNumberInput;
    }

    public static TextView getReminderTypeView(ApptConfirmFragment ins$) {
        return ins$.reminderType;
    }

    public static AvailableApptBookingDTO getApptBooking(ApptConfirmFragment ins$) {
        return ins$.apptBooking;
    }

    public static BookApptConfirmDataJson getConfirmData(ApptConfirmFragment ins$) {
        return ins$.confirmData;
    }

    public static SoftKeyboardLsnedRelativeLayout getKeyboardLayout(ApptConfirmFragment ins$) {
        return ins$.keyboardLayout;
    }

    public static DataServiceFacade getSessionManager(ApptConfirmFragment ins$) {
        return ins$.sessionManager;
    }

    public static ImageView getDoctorImage(ApptConfirmFragment ins$) {
        return ins$.doctorImage;
    }

    public static TextView getConfirmButton(ApptConfirmFragment ins$) {
        return ins$.confirmButton;
    }

    public static String getReminderText(ApptConfirmFragment ins$) {
        return ins$.reminderText;
    }

    public static String[] getReminderOptions2(ApptConfirmFragment ins$) {
        return ins$.reminderOptions;
    }

    public static int getReminderIndex(ApptConfirmFragment ins$) {
        return ins$.reminderIndex;
    }

    public static String getRebookPhone(ApptConfirmFragment ins$) {
        return ins$.rebookPhoneNumber;
    }

    public static boolean isCode99Seen(ApptConfirmFragment ins$) {
        return ins$.code99Seen;
    }

    public static ErrorCode99Listener getErrorCallback(ApptConfirmFragment ins$) {
        return ins$.errorCallback;
    }

    /**
     * Static setters used by the anonymous listeners. Each one returns the value it has just
     * assigned.
     */
    public static boolean setCode99Seen(ApptConfirmFragment ins$, boolean aCode99Seen$value) {
        return ins$.code99Seen = aCode99Seen$value;
    }

    public static boolean setDownloadPending(ApptConfirmFragment ins$, boolean aDownloadPending$value) {
        return ins$.downloadPending = aDownloadPending$value;
    }

    public static String setReminderText(ApptConfirmFragment ins$, String aReminderText$value) {
        return ins$.reminderText = aReminderText$value;
    }

    public static int setReminderIndex(ApptConfirmFragment ins$, int aReminderIndex$value) {
        return ins$.reminderIndex = aReminderIndex$value;
    }

    /**
     * activity and sessionManager are captured here, before any view exists. The cast throws
     * ClassCastException when a host other than ActivityWithoutActionBarTabs does not implement
     * ErrorCode99Listener.
     */
    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        activity = getActivity();
        sessionManager = DataServiceFacade.getInstance(getActivity());

        if (!(activity instanceof ActivityWithoutActionBarTabs)) {
            errorCallback = (ErrorCode99Listener) ctx;
        }
    }

    /**
     * Inflates the confirm layout and sets the AppState confirmScreenCreated flag. It then chooses
     * the footer and toolbar for the host type; with any other host, footerLayout stays null, and
     * the keyboard listener checks for that.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.appt_online_booking_confirm_layout, container, false);
        AppState.getInstance().confirmScreenCreated = true;
        context = getActivity();

        referralToolbar = rootView.findViewById(R.id.toolBarForReferal);
        titleText = rootView.findViewById(R.id.appt_title_textview);
        dismissImage = rootView.findViewById(R.id.appt_dismiss_imageview);

        // The schedule host supplies its own footer, so the footer is looked up in the activity
        // rather than in this layout, and the referral toolbar is hidden.
        if (activity instanceof AppointmentScheduleActivity) {
            footerLayout = getActivity().findViewById(R.id.footer_layout);
            referralToolbar.setVisibility(View.GONE);
            Analytics.getInstance().logScreenEvent(context, "PHP: Schedule - Pre confirmation");
        } else if (activity instanceof ApptOnlineBookingActivity) {
            referralToolbar.setVisibility(View.GONE);
            apptTitle = getActivity().findViewById(R.id.txt_appt_title);
            footerLayout = getActivity().findViewById(R.id.main_footer_layout);
            apptTitle.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);

            if (AppState.getInstance().getBookForSomeoneElse()) {
                apptTitle.setText(R.string.schedule_an_appointment_for_someone_else);
            } else {
                apptTitle.setText(R.string.schedule_appt_title);
            }
        } else if (activity instanceof ActivityWithoutActionBarTabs) {
            footerLayout = rootView.findViewById(R.id.footer_layout);
            footerLayout.setVisibility(View.VISIBLE);
            referralToolbar.setVisibility(View.VISIBLE);
            titleText.setText(context.getResources().getString(R.string.btn_confirm_appt));

            dismissImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing ends the server-side search, clears the search parameters and
                    // filter days, and finishes the activity without booking.
                    AppUtils.callTerminateSearchWebService(getAppContext(ApptConfirmFragment.this));
                    AppState.getInstance().setTriggerTerminateSearch(false);
                    AppUtils.resetParametersForTerminateSearch();
                    AppState.getInstance().resetSearchFilterDays();
                    getActivity().finish();
                }
            });
        }

        return rootView;
    }

    /**
     * initUI must run before loadData, because loadData writes into the views that initUI binds
     * and reads the arguments captured just before.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        arguments = getArguments();
        initUI();
        loadData();
    }

    /**
     * Binds every view, attaches the phone formatter and the keyboard detector, and then applies
     * fonts. Autofill is turned off for the main view first.
     */
    public final void initUI() {
        AppUtils.disableAutofill(context, rootView.findViewById(R.id.main_view));
        apptDay = rootView.findViewById(R.id.txt_appt_day);
        apptDate = rootView.findViewById(R.id.txt_appt_date);
        apptTime = rootView.findViewById(R.id.txt_appt_time);
        specialityText = rootView.findViewById(R.id.txt_appt_speciality);
        doctorImage = rootView.findViewById(R.id.img_appt_doctor);
        doctorName = rootView.findViewById(R.id.txt_doctor_name);
        facilityName = rootView.findViewById(R.id.txt_facility_name);
        facAddress = rootView.findViewById(R.id.txt_fac_address_line);
        reminderLabel = rootView.findViewById(R.id.txt_reminder_type_label);
        reminderType = rootView.findViewById(R.id.txt_reminder_type);
        instructionText = rootView.findViewById(R.id.txt_appt_comment_section);
        confirmButton = rootView.findViewById(R.id.txt_confirm_appt_button);
        headerText = rootView.findViewById(R.id.confirm_appt_header);
        instructionDivider = rootView.findViewById(R.id.instruction_divider);
        footerCallIcon = rootView.findViewById(R.id.footer_call_icn);
        needHelpText = rootView.findViewById(R.id.txt_need_help_sch);
        phoneNumberDivider = rootView.findViewById(R.id.phone_number_divider);
        phoneNumberHint = rootView.findViewById(R.id.txt_phone_number_hint_lbl);
        phoneNumberContainer = rootView.findViewById(R.id.phone_number_container_layout);
        phoneNumberInput = rootView.findViewById(R.id.txt_phone_number);
        // Formats the typed digits as (xxx) xxx-xxxx and enables confirm once ten digits are present
        phoneNumberInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {
            // isDeleting remembers whether the last edit removed characters. isFormatting marks
            // that the next afterTextChanged call is the one caused by this watcher's own setText.
            // cursorOffsetFromEnd keeps the caret distance from the end of the text.
            public boolean isDeleting = false;
            public boolean isFormatting = false;
            public int cursorOffsetFromEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Measured from the end so the caret can be put back after punctuation is inserted
                // before it. Example: "1234" with the caret at the end gives an offset of 0.
                cursorOffsetFromEnd = s.length() - getPhoneInput(ApptConfirmFragment.this).getSelectionStart();
                // Treated as a deletion when more characters were removed than added. For example,
                // one backspace gives count 1 and after 0.
                isDeleting = count > after;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only digits count. "(123) 456-7890" cleans to "1234567890", which has ten digits
                // and so turns the confirm button active; nine digits turn it back to the inactive
                // colours.
                String editable = s.toString();
                String cleaned = editable.replaceAll("[^\\d]", "");
                if (cleaned != null && cleaned.length() >= 10) {
                    getConfirmButton(ApptConfirmFragment.this).setEnabled(true);
                    getConfirmButton(ApptConfirmFragment.this).setClickable(true);
                    getConfirmButton(ApptConfirmFragment.this).setAlpha(1.0F);
                    getConfirmButton(ApptConfirmFragment.this)
                            .setBackgroundColor(ContextCompat.getColor(getAppContext(ApptConfirmFragment.this),
                                    R.color.confirm_btn_active));
                    getConfirmButton(ApptConfirmFragment.this).setTextColor(
                            ContextCompat.getColor(getAppContext(ApptConfirmFragment.this), R.color.white));
                } else {
                    getConfirmButton(ApptConfirmFragment.this).setEnabled(false);
                    getConfirmButton(ApptConfirmFragment.this).setClickable(false);
                    getConfirmButton(ApptConfirmFragment.this).setAlpha(1.0F);
                    getConfirmButton(ApptConfirmFragment.this)
                            .setBackgroundColor(ContextCompat.getColor(getAppContext(ApptConfirmFragment.this),
                                    R.color.white));
                    getConfirmButton(ApptConfirmFragment.this).setTextColor(
                            ContextCompat.getColor(getAppContext(ApptConfirmFragment.this),
                                    R.color.confirm_btn_txt_inactive));
                }

                // setText below calls afterTextChanged again before it returns. The flag makes
                // that nested call only refresh the button state and skip formatting, which would
                // otherwise repeat without end.
                if (isFormatting) {
                    isFormatting = false;
                } else {
                    // Formatting runs only while typing, so backspace can move through the
                    // parentheses and hyphen. Six or more digits, for example "1234567", become
                    // "(123) 456-7".
                    if (cleaned.length() >= 6 && !isDeleting) {
                        isFormatting = true;
                        String formatted = "(" + cleaned.substring(0, 3) + ") "
                                + cleaned.substring(3, 6) + "-"
                                + cleaned.substring(6);
                        getPhoneInput(ApptConfirmFragment.this).setText(formatted);
                        getPhoneInput(ApptConfirmFragment.this)
                                .setSelection(getPhoneInput(ApptConfirmFragment.this).getText().length()
                                        - cursorOffsetFromEnd);
                    } else if (cleaned.length() >= 3 && !isDeleting) {
                        isFormatting = true;
                        String formatted = "(" + cleaned.substring(0, 3) + ") "
                                + cleaned.substring(3);
                        getPhoneInput(ApptConfirmFragment.this).setText(formatted);
                        getPhoneInput(ApptConfirmFragment.this)
                                .setSelection(getPhoneInput(ApptConfirmFragment.this).getText().length()
                                        - cursorOffsetFromEnd);
                    }
                }
            }
        });

        keyboardLayout = (SoftKeyboardLsnedRelativeLayout) rootView.findViewById(R.id.main_view);
        // Returning false lets the EditText still take focus and place the caret. The layout
        // listener is installed only on the first touch.
        phoneNumberInput.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyboardLayoutListener != null) {
                    return false;
                }
                getKeyboardLayout(ApptConfirmFragment.this).getViewTreeObserver()
                        .addOnGlobalLayoutListener(keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();

                                getKeyboardLayout(ApptConfirmFragment.this).getWindowVisibleDisplayFrame(r);

                                // The keyboard counts as open when the hidden part of the window
                                // is more than 15% of the root height. Example: with a root of
                                // 2000 and a visible bottom of 1200, the difference is 800, which
                                // is above 300, so the footer is hidden.
                                int heightDiff = getKeyboardLayout(ApptConfirmFragment.this).getRootView().getHeight()
                                        - r.bottom;
                                int rootViewHeight = getKeyboardLayout(ApptConfirmFragment.this).getRootView().getHeight();

                                if (heightDiff > (rootViewHeight * 0.15)) {
                                    if (getFooterLayout(ApptConfirmFragment.this) != null) {
                                        getFooterLayout(ApptConfirmFragment.this).setVisibility(View.GONE);
                                    }
                                } else {
                                    // When the keyboard closes, the footer comes back only if
                                    // nothing has locked it. A null footer is skipped for hosts
                                    // that never set one.
                                    if (!isFooterLocked(ApptConfirmFragment.this)) {
                                        if (getFooterLayout(ApptConfirmFragment.this) != null) {
                                            getFooterLayout(ApptConfirmFragment.this).setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        });
                return false;
            }
        });

        applyFonts();
    }

    /**
     * Argument keys are read exactly as the caller stores them, including their spelling.
     * Everything below depends on apptBooking, so a missing DTO leaves the screen empty and the
     * confirm button without a listener.
     */
    public final void loadData() {

        apptBooking = (AvailableApptBookingDTO) arguments.getSerializable("appt_booking_dto");
        mrn = arguments.getString("memeber_mrn");
        contextId = arguments.getString("context_id");

        if (apptBooking != null) {
            specialityText.setText(AppUtils.handleStrNull(apptBooking.getClinicName()));
            doctorName.setText(AppUtils.handleStrNull(apptBooking.getProviderName()));
            facilityName.setText(AppUtils.handleStrNull(apptBooking.getFacName()));
            facAddress.setText(AppUtils.handleStrNull(apptBooking.getRoutingAddressName()));
            loadDoctorImage(apptBooking.getResourceId());
            confirmButton.setOnClickListener(this);

            // An empty or null instruction text hides both the text and its divider.
            if (apptBooking.getInstructionText() != null && apptBooking.getInstructionText().length() > 0) {
                instructionText.setVisibility(View.VISIBLE);
                instructionText.setText(apptBooking.getInstructionText());
            } else {
                instructionText.setVisibility(View.GONE);
                instructionDivider.setVisibility(View.GONE);
            }
            reminderType.setOnClickListener(this);

            // Type "T" needs a phone number. The field and hint are shown, the facility name is
            // hidden, and the button is given inactive colours; the text watcher turns it active
            // once ten digits are typed.
            if (!AppUtils.isEmpty(apptBooking.getApptType()) && apptBooking.getApptType().trim().equalsIgnoreCase("T")) {
                phoneNumberHint.setText(getResources().getString(R.string.enter_tav_number_hint_reschedule));
                facilityName.setVisibility(View.GONE);
                phoneNumberDivider.setVisibility(View.VISIBLE);
                phoneNumberHint.setVisibility(View.VISIBLE);
                phoneNumberContainer.setVisibility(View.VISIBLE);
                confirmButton.setAlpha(1.0F);
                confirmButton.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                confirmButton.setTextColor(ContextCompat.getColor(context, R.color.confirm_btn_txt_inactive));
            } else if (!AppUtils.isEmpty(apptBooking.getApptType())
                    && apptBooking.getApptType().trim().equalsIgnoreCase("V")) {
                if (activity instanceof ActivityWithoutActionBarTabs) {
                    facAddress.setVisibility(View.VISIBLE);
                } else {
                    facAddress.setVisibility(View.GONE);
                }
                phoneNumberHint.setText(getResources().getString(R.string.enter_vav_number_hint_reschedule));
                phoneNumberHint.setGravity(Gravity.START);
                facilityName.setVisibility(View.GONE);
                phoneNumberDivider.setVisibility(View.VISIBLE);
                phoneNumberHint.setVisibility(View.VISIBLE);
                phoneNumberContainer.setVisibility(View.VISIBLE);
                confirmButton.setAlpha(1.0F);
                confirmButton.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                confirmButton.setTextColor(ContextCompat.getColor(context, R.color.confirm_btn_txt_inactive));
            } else {
                // Other appointment types need no phone number, so the button is enabled at once.
                confirmButton.setAlpha(1.0F);
                confirmButton.setEnabled(true);
                confirmButton.setClickable(true);
            }
            serviceGroupId = arguments.getString("appt_item_serviceGroupId");

            // The referral host receives its rebook phone, state holder, referral JSON and problem
            // description as strings. It builds day, date and time from the appointment date plus
            // the begin time, all upper-cased in US locale.
            if (activity instanceof ActivityWithoutActionBarTabs) {
                rebookPhoneNumber = arguments.getString("rebook_phone_number");
                stateHolder = arguments.getString("state_holder");
                referral = arguments.getString("referral_obj");
                referralProblemDesc = arguments.getString("referral_problem_short_desc");
                String day = DateUtils.getApptDayReschedule(
                        DateUtils.getApptDateTimeyyyymmddHHmm(apptBooking.getApptDate(), apptBooking.getApptBeginTime()));
                day = AppUtils.handleStrNull(day);
                reminderText = arguments.getString("appt_reminder_text");
                applyReminderOptions(AppUtils.handleStrNull(reminderText));

                if (!day.isEmpty()) {
                    apptDay.setText(AppUtils.handleStrNull(day.toUpperCase(Locale.US)));
                } else {
                    apptDay.setText("");
                }

                // The date and time views are left as laid out when the matching field is null or
                // empty. They are set to "" when formatting returns nothing.
                if (apptBooking.getApptDate() != null && !apptBooking.getApptDate().isEmpty()) {
                    String date = AppUtils.handleStrNull(DateUtils.getDate_mon_day(
                            DateUtils.getApptDateTimeyyyymmddHHmm(apptBooking.getApptDate(), apptBooking.getApptBeginTime())));

                    if (!date.isEmpty()) {
                        apptDate.setText(date.toUpperCase(Locale.US));
                    } else {
                        apptDate.setText("");
                    }
                }

                if (apptBooking.getApptBeginTime() != null && !apptBooking.getApptBeginTime().isEmpty()) {
                    String time = AppUtils.handleStrNull(DateUtils.getApptTimeReschedule(
                            DateUtils.getApptDateTimeyyyymmddHHmm(apptBooking.getApptDate(), apptBooking.getApptBeginTime())));

                    if (!time.isEmpty()) {
                        apptTime.setText(time.toUpperCase());
                    } else {
                        apptTime.setText("");
                    }
                }

                // The footer is shown either way. With a rebook number, both help controls offer
                // to call that number; without one, they show a dialog telling the user to contact
                // the doctor's office.
                if (rebookPhoneNumber != null && rebookPhoneNumber.length() > 0) {
                    footerLayout.setVisibility(View.VISIBLE);
                    needHelpText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.showCallDialogForScheduling(R.string.need_help_scheduling,
                                    AppUtils.formatPhoneNumber(getRebookPhone(ApptConfirmFragment.this)),
                                    getAppContext(ApptConfirmFragment.this), "Need help scheduling?");
                        }
                    });
                    footerCallIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.showCallDialogForScheduling(R.string.need_help_scheduling,
                                    AppUtils.formatPhoneNumber(getRebookPhone(ApptConfirmFragment.this)),
                                    getAppContext(ApptConfirmFragment.this), "Need help scheduling?");
                        }
                    });
                } else {
                    footerLayout.setVisibility(View.VISIBLE);
                    needHelpText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.showDialogForWithoutPhoneNumberWithTitle(
                                    getAppContext(ApptConfirmFragment.this),
                                    getAppContext(ApptConfirmFragment.this).getString(R.string.contact_doc_office_for_scheduling),
                                    getAppContext(ApptConfirmFragment.this).getString(R.string.need_help_scheduling));
                        }
                    });
                    footerCallIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppUtils.showDialogForWithoutPhoneNumberWithTitle(
                                    getAppContext(ApptConfirmFragment.this),
                                    getAppContext(ApptConfirmFragment.this).getString(R.string.contact_doc_office_for_scheduling),
                                    getAppContext(ApptConfirmFragment.this).getString(R.string.need_help_scheduling));
                        }
                    });
                }
            } else {
                // Other hosts must pass "appt_confirm_data", because applyReminderOptions writes
                // into it below. The date here comes from getApptTime, not from the begin time
                // used by the referral host.
                confirmData = (BookApptConfirmDataJson) arguments.getSerializable("appt_confirm_data");
                Long date = DateUtils.getApptDateTimeyyyymmddHHmm(apptBooking.getApptDate(), apptBooking.getApptTime());
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date);

                // The computed weekday is used when available; otherwise the day name already
                // present in the DTO is used.
                String day = DateUtils.getDayOfWeek(apptBooking.getApptDate());

                if (day == null) {
                    day = apptBooking.getApptDay();
                }

                apptDay.setText(day);

                // The month name is cut to three letters and upper-cased. For example, a name of
                // "September" and day 5 shows "SEP 5".
                apptDate.setText(
                        DatePickerHelper.getMonthOfYear(calendar.get(Calendar.MONTH)).substring(0, 3).toUpperCase()
                                + " " + calendar.get(Calendar.DAY_OF_MONTH));
                apptTime.setText(DateUtils.getApptTime(String.valueOf(date)));

                // In this branch, footer taps go to onClick, which always offers the fixed advice
                // number.
                footerCallIcon.setOnClickListener(this);
                needHelpText.setOnClickListener(this);
                reminderText = arguments.getString("appt_reminder_text");
                applyReminderOptions(reminderText);

                if (apptBooking.getInstructionText() != null && apptBooking.getInstructionText().length() > 0) {
                    instructionText.setVisibility(View.VISIBLE);
                    instructionDivider.setVisibility(View.VISIBLE);
                    instructionText.setText(apptBooking.getInstructionText());
                } else {
                    instructionText.setVisibility(View.GONE);
                    instructionDivider.setVisibility(View.GONE);
                }

                // Phone-based types "T" and "V" hide the facility name here as well. The phone
                // field itself is set up in the type checks above.
                if (!AppUtils.isEmpty(apptBooking.getApptType()) && (apptBooking.getApptType().trim().equalsIgnoreCase("T")
                        || apptBooking.getApptType().trim().equalsIgnoreCase("V"))) {
                    facilityName.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Loads four Roboto weights through AppUtils. regularFont is kept in a field because
     * showProgressOverlay uses it later for its text.
     */
    public final void applyFonts() {
        regularFont = AppUtils.setFontStyle(getActivity(), "Roboto-Regular.ttf");
        Typeface mediumFont = AppUtils.setFontStyle(getActivity(), "Roboto-Medium.ttf");
        Typeface lightFont = AppUtils.setFontStyle(getActivity(), "Roboto-Light.ttf");
        Typeface boldFont = AppUtils.setFontStyle(getActivity(), "Roboto-Bold.ttf");

        headerText.setTypeface(boldFont);
        apptDate.setTypeface(regularFont);
        apptDay.setTypeface(boldFont);
        apptTime.setTypeface(boldFont);
        specialityText.setTypeface(regularFont);
        doctorName.setTypeface(boldFont);
        facilityName.setTypeface(mediumFont);
        facAddress.setTypeface(lightFont);
        reminderLabel.setTypeface(boldFont);
        reminderType.setTypeface(regularFont);
        instructionText.setTypeface(regularFont);
        confirmButton.setTypeface(boldFont);
    }

    /**
     * The helper is given the member MRN and this fragment, and the resulting URL is handled in
     * onApptProviderRespReceived.
     */
    public final void loadDoctorImage(String docImageId) {
        AppointmentHelper.getInstance().downloadApptDocImage(context, docImageId, mrn, this);
    }

    /**
     * Builds the request as nested objects (top-level wrapper, params, appt) and turns them into
     * one JSON string with Gson under "dataInput". Session values and routing fields go alongside
     * it as plain form fields.
     */
    public final HashMap<String, String> buildConfirmParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        BookApptConfirmReferralApptsJson confirmReferralAppts = new BookApptConfirmReferralApptsJson();
        BookApptGetConfirmReferralApptsParamsJson params1 = new BookApptGetConfirmReferralApptsParamsJson();
        BookApptConfirmReferralDataJson appt = new BookApptConfirmReferralDataJson();

        if (apptBooking != null) {
            // Phone types put the digits in the booking note. Example: "(123) 456-7890" gives
            // "*1234567890" for "T" and "*V1234567890" for "V". Otherwise the note is the referral
            // problem description or the "booking_reaason_code" argument, depending on the host.
            if (phoneNumber != null && phoneNumber.length() >= 10 && !"".equalsIgnoreCase(phoneNumber)) {
                String digits = phoneNumber.replaceAll("[^\\d]", "");
                StringBuilder vavTavBuilder = new StringBuilder();
                if (!AppUtils.isEmpty(apptBooking.getApptType()) && apptBooking.getApptType().trim().equalsIgnoreCase("T")) {
                    appt.setBookingReasonNote(vavTavBuilder.append("*").append(digits).toString());
                } else if (!AppUtils.isEmpty(apptBooking.getApptType())
                        && apptBooking.getApptType().trim().equalsIgnoreCase("V")) {
                    appt.setBookingReasonNote(vavTavBuilder.append("*").append("V").append(digits).toString());
                } else {
                    if (activity instanceof ActivityWithoutActionBarTabs) {
                        appt.setBookingReasonNote(referralProblemDesc);
                    } else {
                        appt.setBookingReasonNote(arguments.getString("booking_reaason_code"));
                    }
                }
            } else {
                if (activity instanceof ActivityWithoutActionBarTabs) {
                    appt.setBookingReasonNote(referralProblemDesc);
                } else {
                    appt.setBookingReasonNote(arguments.getString("booking_reaason_code"));
                }
            }
            // Each slot field is copied only when it is present, so absent ones keep the object's
            // defaults.
            if (apptBooking.getClinicId() != null) {
                appt.setClinicId(apptBooking.getClinicId());
            }

            if (apptBooking.getFacId() != null) {
                appt.setFacId(apptBooking.getFacId());
            }

            if (apptBooking.getResourceId() != null) {
                appt.setResourceId(apptBooking.getResourceId());
            }

            if (apptBooking.getChartRequestCode() != null) {
                appt.setChartRequestCode(apptBooking.getChartRequestCode());
            }

            if (apptBooking.getActivityCode() != null) {
                appt.setActivityCode(apptBooking.getActivityCode());
            }

            if (apptBooking.getMedicalRecordRequestCode() != null) {
                appt.setMedicalRecordRequestCode(apptBooking.getMedicalRecordRequestCode());
            }
            if (apptBooking.getApptDate() != null) {
                appt.setApptDate(apptBooking.getApptDate());
            }

            if (apptBooking.getApptBeginTime() != null) {
                appt.setApptBeginTime(apptBooking.getApptBeginTime());
            }

            if (apptBooking.getConfirmationSwitch() != null) {
                appt.setConfirmationSwitch(apptBooking.getConfirmationSwitch());
            }

            if (apptBooking.getXrayRequestCode() != null) {
                appt.setXrayRequestCode(apptBooking.getXrayRequestCode());
            }

            if (apptBooking.getRoutingAddressCode() != null) {
                appt.setRoutingAddressCode(apptBooking.getRoutingAddressCode());
            }

            // The referral host also sends availability, resource mnemonic and the reminder code
            // at reminderIndex. The reminder list must therefore have an entry at that index.
            if (activity instanceof ActivityWithoutActionBarTabs) {
                if (apptBooking.getAvailablityCode() != null) {
                    appt.setAvailablityCode(apptBooking.getAvailablityCode());
                }

                if (apptBooking.getResourceMnemonic() != null) {
                    appt.setResourceMnemonic(apptBooking.getResourceMnemonic());
                }

                if (apptBooking.getReminderOptions() != null && apptBooking.getReminderOptions().get(reminderIndex)
                        .getReminderCode() != null) {
                    appt.setReminderCode(apptBooking.getReminderOptions().get(reminderIndex).getReminderCode());
                }
            }
        }
        // Other hosts send their booking code, using "ANY" when "reason_code" is empty, plus
        // guideline and language fields. They take the reminder code from confirmData, so
        // confirmData must be set.
        if (!(activity instanceof ActivityWithoutActionBarTabs)) {

            if (!AppUtils.isEmpty(arguments.getString("reason_code"))) {
                params1.setBookingCode(arguments.getString("reason_code"));
            } else {
                params1.setBookingCode("ANY");
            }
            params1.setBookingGuideLineId(arguments.getString("guide_line_id"));
            params1.setPreferredLanguage1SpokenCode(arguments.getString("preferred_lang1"));
            params1.setInterpreterRequiredCode(arguments.getString("interpreter_requiredCode"));
            appt.setReminderCode(confirmData.getReminderCode());
        }
        params1.setAppt(appt);
        params1.setContextId(contextId);
        params1.setIsNew("Y");
        params1.setServiceGroupId(AppUtils.handleStrNull(serviceGroupId));

        confirmReferralAppts.setParams(params1);

        String dataInputJson = new Gson().toJson(confirmReferralAppts);

        // Base params go in first, so the keys put afterwards replace any base entry with the same
        // name.
        params.putAll(AppUtils.getBaseParams());
        params.put("deviceId", AppUtils.getDeviceId(context));
        params.put("dataInput", dataInputJson);
        params.put("targetMrn", mrn);
        params.put("mrn", sessionManager.getMRN(context));
        params.put("token", sessionManager.getToken(context));

        // The referral host must echo back the state holder, the referral JSON and its consult
        // session id.
        if (activity instanceof ActivityWithoutActionBarTabs) {
            params.put("stateHolder", stateHolder);
            params.put("referral", referral);
            params.put("eConsultJSessionId", arguments.getString("eConsultJSessionID"));
        }

        return params;
    }

    /**
     * Starts two activities together: the landing page, which clears the task, then the user main
     * activity on top at tab 3, row 0. The AppState flags set here tell those screens that an
     * appointment was just confirmed.
     */
    public final void navigateToLanding() {
        dismissProgress();
        AppUtils.hideKeyboard(context, rootView);
        Intent kpLandingPage = new Intent(getActivity(), KpLandingPage.class);
        kpLandingPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        Intent kpUserMainActivity = new Intent(context, KpUserMainActivity.class);
        kpUserMainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        kpUserMainActivity.putExtra("KPLandingPageTabPosition", 3);
        kpUserMainActivity.putExtra("KPLandingPageRowPosition", 0);
        AppState.getInstance().setApptListType(1);
        AppState.getInstance().setApptConfirmed(true);
        ServiceUrls.isUpgradeRequired = true;
        if (activity instanceof AppointmentScheduleActivity) {
            AppState.getInstance().setPHPAppotBookingComnfirmed(true);
        }
        getActivity().startActivities(new Intent[] { kpLandingPage, kpUserMainActivity });
        getActivity().finish();
    }

    /**
     * The referral path returns only to the landing page and clears the from-landing flag, without
     * opening the appointment list.
     */
    public final void navigateToLandingFromReferral() {
        dismissProgress();
        Intent kpLandingPage = new Intent(getActivity(), KpLandingPage.class);
        kpLandingPage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AppState.getInstance().setApptConfirmed(true);
        AppState.getInstance().setFromLandingPage(false);
        getActivity().startActivity(kpLandingPage);
        getActivity().finish();
    }

    /**
     * When the target MRN is in the session's member list, referrals and appointments are
     * refreshed before leaving; onDBEventComplete then navigates. Otherwise navigation happens at
     * once.
     */
    public final void routeAfterConfirm() {

        if (sessionManager.isMRNPresentInList(context, mrn)) {
            refreshReferrals();
        } else {

            navigateToLanding();
        }
    }

    public final void refreshReferrals() {
        // Registration and downloads run off the main thread. With no network nothing is started
        // and navigation happens at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isNetworkAvailable(getActivity())) {
                    // The pending flag is set before the downloads are registered, so the first
                    // completion event is seen as the end of the referral download.
                    setDownloadPending(ApptConfirmFragment.this, true);
                    getSessionManager(ApptConfirmFragment.this).registerDownloadEvent(getAppContext(ApptConfirmFragment.this));
                    getSessionManager(ApptConfirmFragment.this).downloadReferrals(getAppContext(ApptConfirmFragment.this), ApptConfirmFragment.this);
                    getSessionManager(ApptConfirmFragment.this).refreshApiWithApiManager(getAppContext(ApptConfirmFragment.this),
                            ApptConfirmFragment.this, 235, true);
                } else {
                    // Navigation touches views and starts activities, so it is posted back to the
                    // UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            navigateToLanding();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Resets the handled flag so the completion event of this appointment download triggers
     * navigation exactly once.
     */
    public final void refreshAppointments() {
        dataEventHandled = false;

        new Thread(new Runnable() {
            @Override
            public void run() {
                getSessionManager(ApptConfirmFragment.this).registerDownloadEvent(getAppContext(ApptConfirmFragment.this));
                getSessionManager(ApptConfirmFragment.this).downloadAppointments(getAppContext(ApptConfirmFragment.this), ApptConfirmFragment.this);
            }
        }).start();

    }

    /**
     * Loads the doctor photo through the shared Volley queue at 64 by 72 dp, scaled to fit the
     * view. A null URL or a failed request shows the default doctor drawable.
     */
    @Override
    public void onApptProviderRespReceived(String url) {
        if (url != null) {
            Response.Listener<Bitmap> responseListener = new Response.Listener<Bitmap>() {

                @Override
                public void onResponse(Bitmap response) {
                    getDoctorImage(ApptConfirmFragment.this).setImageBitmap(response);
                }
            };

            Response.ErrorListener errorListener = new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    getDoctorImage(ApptConfirmFragment.this).setImageResource(R.drawable.doctor);
                }
            };

            ImageRequest stringRequest = new ImageRequest(url, responseListener,
                    AppUtils.convertToDp(64, context),
                    AppUtils.convertToDp(72, context), ImageView.ScaleType.FIT_XY, Bitmap.Config.RGB_565, errorListener);
            ImageLoaderManager.getInstance(context).getRequestQueue().add(stringRequest);

        } else {
            doctorImage.setImageResource(R.drawable.doctor);
        }

    }

    /**
     * Shows the blocking overlay before checking the network. With no network, the dialog's OK
     * goes to exitAppListener, which finishes the host activity.
     */
    public final void submitConfirmation() {
        showProgressOverlay();

        if (AppUtils.isNetworkAvailable(context)) {
            ApptConfirmTask apptConfirmTask = new ApptConfirmTask(context, ServiceUrls.getConfirmAppointmentUrlUpdated(),
                    "POST", buildConfirmParams(), buildSsoHeaders(), this, getActivity());
            apptConfirmTask.execute(new String[0]);
        } else {
            messageDialog = new AlertDialogWrapper(context, "Network Error",
                    context.getString(R.string.alert_network_error), context.getString(R.string.ok_text),
                    exitAppListener, null, null);
            messageDialog.showDialog();
        }
    }

    /**
     * Copies the GUID and SSO session headers into a HashMap, the type this method returns.
     */
    public final HashMap<String, String> buildSsoHeaders() {

        Map<String, String> ssoHeadermap = AppUtils.buildGuidSsoSesionHeaders(
                sessionManager.getSsoSessionId(context), sessionManager.getGuid(context));
        return new HashMap<String, String>(ssoHeadermap);

    }

    /**
     * Same request as submitConfirmation, but it fetches the facade again first, and its offline
     * dialog finishes the activity directly.
     */
    public final void submitAndExit() {
        showProgressOverlay();
        sessionManager = DataServiceFacade.getInstance(context);
        if (AppUtils.isNetworkAvailable(context)) {
            ApptConfirmTask apptConfirmTask = new ApptConfirmTask(context, ServiceUrls.getConfirmAppointmentUrlUpdated(),
                    "POST", buildConfirmParams(), buildSsoHeaders(), this, getActivity());
            apptConfirmTask.execute(new String[0]);
        } else {
            messageDialog = new AlertDialogWrapper(context, "Network Error",
                    context.getString(R.string.alert_network_error), context.getString(R.string.ok_text),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getActivity().finish();
                        }
                    }, null, null);
            messageDialog.showDialog();

        }

    }

    /**
     * For "T" and "V" a submission happens only with at least ten digits in the phone field;
     * otherwise the tap does nothing. Other types submit straight away.
     */
    public final void confirmOnlineBooking() {

        Analytics.getInstance().logEvent(context, "confirm", "Type", "Primary Care");

        if (!AppUtils.isEmpty(apptBooking.getApptType()) && (apptBooking.getApptType().trim().equalsIgnoreCase("T")
                || apptBooking.getApptType().trim().equalsIgnoreCase("V"))) {

            phoneNumber = phoneNumberInput.getText().toString();
            if (phoneNumber != null) {
                String cleaned = phoneNumber.replaceAll("[^\\d]", "");
                if (cleaned.length() >= 10) {
                    submitAndExit();
                }
            }
        } else {
            submitAndExit();

        }
    }

    /**
     * Used by the referral host and after a permission grant. Phone types need ten digits before
     * submitConfirmation runs.
     */
    public final void confirmWithPhoneCheck() {
        if (!AppUtils.isEmpty(apptBooking.getApptType()) && "V".equalsIgnoreCase(apptBooking.getApptType())
                || "T".equalsIgnoreCase(apptBooking.getApptType())) {
            phoneNumber = phoneNumberInput.getText().toString();
            if (phoneNumber != null) {
                String cleaned = phoneNumber.replaceAll("[^\\d]", "");
                if (cleaned.length() >= 10) {
                    submitConfirmation();
                }
            }
        } else {
            submitConfirmation();
        }
    }

    /**
     * The AppState click flag blocks all clicks while set. Each branch clears it, apart from a
     * successful schedule-host confirm, where onApptConfirmationRespReceived clears it when the
     * response arrives.
     */
    @Override
    public void onClick(View v) {
        if (!AppState.getInstance().isClickFlg()) {
            AppState.getInstance().setClickFlg(true);
            if (!AppUtils.checkNetworkAvailablity(context)) {
                AppState.getInstance().setClickFlg(false);
                return;
            }
            switch (v.getId()) {

                case R.id.txt_confirm_appt_button:
                    // For this host the click guard stays set until the confirm response arrives,
                    // unless a required phone number is still short.
                    if (activity instanceof AppointmentScheduleActivity) {
                        // Both eAlert branches make the same call, passing the flag so
                        // logConfirmType can pick the label.
                        if (arguments.getBoolean("eAlert")) {
                            logConfirmType(AppUtils.handleStrNull(arguments.getString("php_carepath_code")),
                                    AppUtils.handleStrNull(arguments.getString("uiHint")), context,
                                    arguments.getBoolean("eAlert"));

                        } else {
                            logConfirmType(AppUtils.handleStrNull(arguments.getString("php_carepath_code")),
                                    AppUtils.handleStrNull(arguments.getString("uiHint")), context,
                                    arguments.getBoolean("eAlert"));
                        }

                        phoneNumber = phoneNumberInput.getText().toString();
                        if (!AppUtils.isEmpty(apptBooking.getApptType())
                                && (apptBooking.getApptType().trim().equalsIgnoreCase("T")
                                || apptBooking.getApptType().trim().equalsIgnoreCase("V"))
                                && phoneNumber.replaceAll("[^\\d]", "").length() < 10) {
                            AppState.getInstance().setClickFlg(false);
                        } else {
                            submitAndExit();
                        }

                    } else if (activity instanceof ApptOnlineBookingActivity) {
                        AppState.getInstance().setClickFlg(false);
                        confirmOnlineBooking();
                    } else if (activity instanceof ActivityWithoutActionBarTabs) {
                        AppState.getInstance().setClickFlg(false);
                        confirmWithPhoneCheck();
                    }
                    break;
                case R.id.footer_call_icn:
                case R.id.txt_need_help_sch:
                    // Both help controls share one case and always offer the fixed advice number.
                    AppUtils.showCallDialogForScheduling(R.string.appt_advice_title,
                            getString(R.string.appt_advice_number), getActivity(), "Need help scheduling?");
                    AppState.getInstance().setClickFlg(false);
                    break;
                // The picker opens only when there is more than one reminder. The current index is
                // saved first so Cancel can restore it after taps in the list.
                case R.id.txt_reminder_type:
                    if (reminderOptions != null && reminderOptions.length > 1) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setCancelable(false);
                        final int selected = reminderIndex;
                        builder.setSingleChoiceItems(reminderOptions, reminderIndex,
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppState.getInstance().setClickFlg(false);
                                        setReminderIndex(ApptConfirmFragment.this, which);
                                    }
                                });
                        builder.setPositiveButton(context.getString(R.string.ok_text),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        AppState.getInstance().setClickFlg(false);
                                        dialog.dismiss();
                                        // Views are updated only while the fragment manager is
                                        // still available. OK copies the chosen label to the view,
                                        // and for non-referral hosts writes that option's code
                                        // into confirmData.
                                        if (!AppointmentTimeChecker.isFragmentManagerNull(
                                                getActivity().getSupportFragmentManager(), getAppContext(ApptConfirmFragment.this))) {
                                            Logger.info("Inside Positive button" + getReminderIndex(ApptConfirmFragment.this));
                                            setReminderText(ApptConfirmFragment.this,
                                                    getReminderOptions2(ApptConfirmFragment.this)[getReminderIndex(ApptConfirmFragment.this)]);
                                            getReminderTypeView(ApptConfirmFragment.this).setText(getReminderText(ApptConfirmFragment.this));
                                            if (getHostActivity(ApptConfirmFragment.this) instanceof ActivityWithoutActionBarTabs) {
                                                getApptBooking(ApptConfirmFragment.this).getReminderOptions()
                                                        .get(getReminderIndex(ApptConfirmFragment.this))
                                                        .setReminderCode(getApptBooking(ApptConfirmFragment.this).getReminderOptions()
                                                                .get(getReminderIndex(ApptConfirmFragment.this)).getReminderCode());
                                            } else {
                                                getConfirmData(ApptConfirmFragment.this)
                                                        .setReminderCode(getApptBooking(ApptConfirmFragment.this).getReminderOptions()
                                                                .get(getReminderIndex(ApptConfirmFragment.this)).getReminderCode());

                                            }
                                        }
                                    }

                                });
                        builder.setNegativeButton(context.getString(R.string.cancel_text),
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        setReminderIndex(ApptConfirmFragment.this, selected);
                                        AppState.getInstance().setClickFlg(false);
                                        dialog.dismiss();
                                    }
                                });

                        builder.show();
                    } else {
                        AppState.getInstance().setClickFlg(false);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Clears the click guard first, so every outcome lets the user tap again. Status 0 and 4 lead
     * to navigation, each listed error status shows its own dialog, and any other status shows the
     * generic server error.
     */
    @Override
    public void onApptConfirmationRespReceived(BookApptConfirmServerResponse confirmResp) {
        getActivity().finishActivity(0);
        AppState.getInstance().setClickFlg(false);
        if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
            if (confirmResp == null) {
                dismissProgress();
                messageDialog = new AlertDialogWrapper(context,
                        context.getString(R.string.server_error_title),
                        context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
                        context.getString(R.string.ok_text), code99Listener, null, null);

                messageDialog.showDialog();
            } else {
                switch (confirmResp.getStatusCode()) {
                    case 0:
                    case 4:
                        // On success the overlay stays up; navigateToLanding and
                        // navigateToLandingFromReferral close it before leaving. Search state and
                        // the someone-else flag are reset so the next booking starts clean.
                        AppUtils.resetTgtMrnAndSessionContextId();
                        AppState.getInstance().setTriggerTerminateSearch(false);
                        routeAfterConfirm();
                        AppState.getInstance().resetSearchFilterDays();
                        AppState.getInstance().setBookForSomeoneElse(false);
                        AppState.getInstance().setRedirectToApptList(false);
                        if (activity instanceof ActivityWithoutActionBarTabs) {
                            sendAuditEvent();
                            Analytics.getInstance().logEvent(context, "confirm", "Type", "Specialty");
                        }
                        break;
                    // Shows the session timeout message. code99Seen is still false here, so the
                    // shared listener only dismisses the dialog and clears the guard.
                    case 400:
                        dismissProgress();
                        messageDialog = new AlertDialogWrapper(context,
                                context.getString(R.string.application_display_name),
                                context.getString(R.string.session_timedout_alert_msg),
                                context.getString(R.string.ok_text), code99Listener, null, null);
                        messageDialog.showDialog();
                        break;
                    case 20:
                        dismissProgress();
                        if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                            messageDialog = new AlertDialogWrapper(context, "",
                                    context.getString(R.string.error_status_20), context.getString(R.string.ok_text),
                                    code99Listener, null, null);
                            messageDialog.showDialog();
                        }
                        break;
                    // Setting code99Seen makes code99Listener pop back one screen and notify the
                    // host when the dialog is dismissed.
                    case 99:
                        setCode99Seen(ApptConfirmFragment.this, true);
                        dismissProgress();
                        if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                            messageDialog = new AlertDialogWrapper(context, "",
                                    context.getString(R.string.error_status_99), context.getString(R.string.ok_text),
                                    code99Listener, null, null);
                            messageDialog.showDialog();
                        }
                        break;
                    // Ends the search and runs the logout handler. The dialog's OK then empties
                    // the whole back stack through popBackStackListener.
                    case 77:
                        AppUtils.callTerminateSearchWebService(context);
                        AppState.getInstance().setTriggerTerminateSearch(false);
                        AppUtils.resetParametersForTerminateSearch();
                        AppState.getInstance().resetSearchFilterDays();
                        AppUtils.handleCAAPSLogout(context, null);
                        dismissProgress();
                        if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                            messageDialog = new AlertDialogWrapper(context, "",
                                    context.getString(R.string.error_status_77), context.getString(R.string.ok_text),
                                    popBackStackListener, null, null);
                            messageDialog.showDialog();
                        }
                        break;
                    // The title and message come from ErrorMapper for code 125. OK signs the user
                    // off, which needs context to be an Activity, as set in onCreateView.
                    case 125:
                        AppUtils.callTerminateSearchWebService(context);
                        AppState.getInstance().setTriggerTerminateSearch(false);
                        AppUtils.resetParametersForTerminateSearch();
                        AppState.getInstance().resetSearchFilterDays();
                        AppUtils.handleCAAPSLogout(context, null);
                        dismissProgress();
                        ErrorMapper errorMapper = new ErrorMapper();
                        KPError kpError = errorMapper.getErrorDetails(125);
                        messageDialog = new AlertDialogWrapper(context, kpError.getTitle(),
                                kpError.getMessage(), getString(R.string.ok_text), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        AppState.getInstance().setClickFlg(false);
                                        getSessionManager(ApptConfirmFragment.this).signOff((Activity) getAppContext(ApptConfirmFragment.this));
                                    }
                                }, null, null);

                        messageDialog.showDialog();
                        break;
                    default:
                        dismissProgress();
                        messageDialog = new AlertDialogWrapper(context,
                                context.getString(R.string.server_error_title),
                                context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
                                context.getString(R.string.ok_text), code99Listener, null, null);
                        messageDialog.showDialog();
                        break;
                }
            }
        }
    }
    
    /**
     * Sends the audit tracking event for a confirmed referral booking.
     *
     * */
    @SuppressWarnings("unchecked")
    public final void sendAuditEvent() {
        Map<String, String> params = new HashMap();
        Map<String, String> headerParams = new HashMap<String, String>();
        String url = buildAuditRequest(params, headerParams);

        AuditTrackingTask auditTrackingTask = new AuditTrackingTask(context, url,
                "POST", params, AppUtils.buildGuidSsoSesionHeaders(sessionManager.getSsoSessionId(context), sessionManager.getGuid(context)));
        auditTrackingTask.execute(new String[0]);

    }

    /**
     * Building input parameters for Audit tracking service
     *
     *
     * @return url
     */
    public final String buildAuditRequest(Map<String, String> params, Map<String, String> headerParams) {
        String url = "";
        JSONObject specifyJson = new JSONObject();
        ApptSpecialityReferralData apptSpecialityReferralData = (ApptSpecialityReferralData) arguments
                .getSerializable("referralObject");

        params.putAll(AppUtils.getBaseParams());
        params.put("token", sessionManager.getToken(context));
        params.put("deviceId", AppUtils.getDeviceId(context));
        String referralId = arguments.getString("referralrequestid");

        // The "first" value is "false" only when "appts_isNext" is exactly "Y"; a missing or any
        // other value gives "true".
        String as_first_appt = "true";
        if("Y".equals(arguments.getString("appts_isNext"))) {
            as_first_appt = "false";
        }

        try {
            specifyJson.put("referralId", referralId);
            specifyJson.put("facNm", facilityName.getText().toString());
            specifyJson.put("apptDt", DateUtils.getReferralInitDate(apptBooking.getApptDate()));
            specifyJson.put("first", as_first_appt);

        } catch (JSONException exception) {
            Logger.exception(exception.getMessage());
        }

        // The JSON is embedded in a marker string, giving for example: Referral +
        // {"referralId":...,"first":"true"} + :Confirm.
        String booked = "Referral + " + specifyJson.toString() + " + :Confirm";

        // The "referralObject" argument must be present, because its facility and specialty names
        // go into the audit payload.
        params.put("dataInput", AuditTrackingJsonBuilder.prepareJsonDataForeConsultAuditTracking(referralId,
                apptSpecialityReferralData.getProviderFacilityFullName(),
                apptSpecialityReferralData.getProviderSpecialtyAreaName(),
                apptSpecialityReferralData.getReferralSpecialityAreaName(), arguments.getString("member_id"),
                arguments.getString("primary_member_id"), "Booking_Confirmation", booked, null));

        Map<String, String> headermap = AppUtils.buildGuidSsoSesionHeaders(
                sessionManager.getSsoSessionId(context), sessionManager.getGuid(context));
        headerParams.putAll(headermap);
        url = ServiceUrls.getAuditTrackerUrl();
        return url;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores a marker that the data for this screen was available when state was saved.
        outState.putBoolean("isDataAvailable", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Removes the keyboard listener from the view tree being destroyed. The field is set to
        // null so a new view can install the listener again on its first touch.
        if (keyboardLayoutListener != null) {
            keyboardLayout.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity reference once the fragment is destroyed. The host-type instanceof
        // checks then fail, because instanceof is false for null.
        activity = null;
    }

    /**
     * Two-step completion: the first event after refreshReferrals unregisters and starts the
     * appointment download; the next one unregisters and navigates once. The success flag is not
     * checked, so a failed download still continues the flow.
     */
    @Override
    public void onDBEventComplete(boolean success) {
        if (downloadPending) {
            downloadPending = false;
            sessionManager.unRegisterBroadcastEvents(context);
            refreshAppointments();
        } else {
            if (!dataEventHandled) {
                sessionManager.unRegisterBroadcastEvents(context);
                dataEventHandled = true;
                // A referral started from the landing page goes back to it directly, and the flag
                // is cleared so the next booking takes the normal route.
                if (AppState.getInstance().isReferralFromLanding()) {
                    AppState.getInstance().setReferralFromLanding(false);
                    navigateToLandingFromReferral();
                } else {
                    navigateToLanding();
                }
            }
        }
    }

    /**
     * Clears the AppState current fragment so no further permission results come here. A grant
     * confirms through the phone check; a denial shows why, and OK clears the click guard.
     */
    public void onPermissionReceived(int permissionCode, boolean isGranted) {
        AppState.getInstance().currentFragment = null;
        if (isGranted) {
            confirmWithPhoneCheck();
        } else {
            String message = PermissionUtils.permissionDeniedMessage(permissionCode, context);
            messageDialog = new AlertDialogWrapper(context, context.getResources().getString(R.string.permission_denied),
                    message, context.getString(R.string.ok_text), dismissListener, null, null);

            messageDialog.showDialog();
        }
    }

    /**
     * Required by an implemented interface; this screen shows no progress value.
     */
    @Override
    public void updateMaxProgress(int value) {

    }

    /**
     * Same as a denial, but adds the hint to enable the permission in settings, because the system
     * will not ask again.
     */
    public void onPermissionCheckWithNeverAskAgain(int permissionCode, boolean neverAskAgain) {
        String message = PermissionUtils.permissionDeniedMessage(permissionCode, context);
        AppState.getInstance().currentFragment = null;
        message += " " + context.getResources().getString(R.string.permission_denied_settings);
        messageDialog = new AlertDialogWrapper(context, context.getResources().getString(R.string.permission_denied),
                message, (context.getString(R.string.ok_text)), (dismissListener), null, null);
        messageDialog.showDialog();
    }

    /**
     * Builds a new non-cancelable overlay dialog on each call and keeps only the latest one in
     * progressDialog. dismissProgress closes only that latest one.
     */
    public final void showProgressOverlay() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View mainLayout = inflater.inflate(R.layout.appt_confirmed_overlay_layout, null);
        TextView textView = mainLayout.findViewById(R.id.confirm_overlay_text);
        textView.setTypeface(regularFont);
        builder.setView(mainLayout);
        builder.setCancelable(false);
        progressDialog = builder.create();
        progressDialog.show();
    }

    public final void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shared by the permission dialogs. It clears the click guard so the user can try again.
     */
    public final DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppState.getInstance().setClickFlg(false);
            dialog.dismiss();
        }
    };

    public final DialogInterface.OnClickListener exitAppListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Finishes the host only while its fragment manager is still usable.
            if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), getAppContext(ApptConfirmFragment.this))) {
                getActivity().finish();

            }
        }
    };

    public final DialogInterface.OnClickListener popBackStackListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The loop runs once for each back stack entry counted at the time of the tap. Each
            // popBackStack call queues one pop, so the stack is emptied.
            int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
            for (int i = count; i > 0; i--) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    };

    public final DialogInterface.OnClickListener code99Listener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            AppState.getInstance().setClickFlg(false);
            // For non-99 errors this only dismisses the dialog and clears the guard. After a
            // status 99, the flag is reset, one screen is popped and the host is told.
            if (isCode99Seen(ApptConfirmFragment.this)) {
                setCode99Seen(ApptConfirmFragment.this, false);
                getActivity().getSupportFragmentManager().popBackStack();
                if (getErrorCallback(ApptConfirmFragment.this) != null) {
                    getErrorCallback(ApptConfirmFragment.this).onErrorCode99CallBack();
                }
            }
        }
    };

    /**
     * remText lists reminder labels separated by commas, and "appt_default_reminder_text" gives a
     * matching list of Y or N. The first "Y" picks the default option, its code and its index.
     */
    public final void applyReminderOptions(String remText) {
        if (remText != null && remText.contains(",")) {
            reminderOptions = remText.split(",");
            String defaultOptions[] = arguments.getString("appt_default_reminder_text").split(",");
            // Example: "Text,Email" with defaults "N,Y". At i=0 the code of option 0 is stored; at
            // i=1 the code of option 1 is stored, "Email" is shown and reminderIndex becomes 1.
            // Without any "Y", option 0's code stays and the label is not set.
            for (int i = 0; i < defaultOptions.length; i++) {
                if ("Y".equalsIgnoreCase(defaultOptions[i])) {

                    if (activity instanceof ActivityWithoutActionBarTabs) {
                        apptBooking.getReminderOptions().get(i).setReminderCode(
                                apptBooking.getReminderOptions().get(i).getReminderCode());
                    } else {
                        confirmData.setReminderCode(apptBooking.getReminderOptions().get(i).getReminderCode());
                    }

                    reminderType.setText(reminderOptions[i]);
                    reminderType.setContentDescription(getString(R.string.appt_tap_to_select_reminder_type));
                    reminderText = reminderOptions[i];
                    reminderIndex = i;
                    break;
                } else {

                    if (activity instanceof ActivityWithoutActionBarTabs) {
                        apptBooking.getReminderOptions().get(0).setReminderCode(
                                apptBooking.getReminderOptions().get(0).getReminderCode());
                    } else {
                        confirmData.setReminderCode(apptBooking.getReminderOptions().get(0).getReminderCode());
                    }

                }
            }
        } else if (remText != null && remText.length() > 0) {
            reminderOptions = new String[1];
            reminderOptions[0] = remText;
            reminderType.setText(remText);

            if (activity instanceof ActivityWithoutActionBarTabs) {
                apptBooking.getReminderOptions().get(0)
                        .setReminderCode(apptBooking.getReminderOptions().get(0).getReminderCode());
            } else {
                confirmData.setReminderCode(apptBooking.getReminderOptions().get(0).getReminderCode());
            }

            reminderIndex = 0;
        } else {
            // With no text, the label already in the view becomes the only option, and index 0
            // supplies the code.
            reminderOptions = new String[1];
            reminderOptions[0] = reminderType.getText().toString();

            if (activity instanceof ActivityWithoutActionBarTabs) {
                apptBooking.getReminderOptions().get(0)
                        .setReminderCode(apptBooking.getReminderOptions().get(0).getReminderCode());
            } else {
                confirmData.setReminderCode(apptBooking.getReminderOptions().get(0).getReminderCode());
            }

            reminderIndex = 0;
        }

        // Blue text shows the reminder can be tapped; onClick opens the picker only in this case.
        if (reminderOptions != null && reminderOptions.length > 1) {
            reminderType.setTextColor(ContextCompat.getColor(context, R.color.appt_rem_type_blue));
        }
    }

    /**
     * Maps the care path code, and for one code the UI hint, to an analytics label. The code must
     * be non-null; both callers pass it through AppUtils.handleStrNull. A matching code with
     * neither known hint logs nothing.
     */
    public final void logConfirmType(String carePathCode, String carePathTitle, Context context, boolean eAlertType) {
        if (carePathCode.equalsIgnoreCase(context.getResources().getString(R.string.php_code_ccs))) {
            if (eAlertType) {
                Analytics.getInstance().logEvent(context, "confirm", "Type", "eAlert Pap");
                Logger.info("confirmTypeeAlert Pap");

            } else {
                Analytics.getInstance().logEvent(context, "confirm", "Type", "Pap");
                Logger.info("confirmTypePap");
            }
        } else if (carePathCode.equalsIgnoreCase(context.getResources().getString(R.string.php_code_bcs))) {
            if (eAlertType) {
                if (carePathTitle != null) {
                    if (carePathTitle.equalsIgnoreCase(context.getString(R.string.uhint_due_book))) {
                        Analytics.getInstance().logEvent(context, "confirm", "Type", "eAlert Mammo");
                        Logger.info("confirmTypeeAlert Mammo");
                    } else if (carePathTitle.equalsIgnoreCase(context.getString(R.string.uhint_due_consider))) {
                        Analytics.getInstance().logEvent(context, "confirm", "Type", "eAlert Mammo 40-49");
                        Logger.info("confirmTypeeAlert Mammo 40-49");
                    }
                }
            } else {
                if (carePathTitle != null) {
                    if (carePathTitle.equalsIgnoreCase(context.getString(R.string.uhint_due_book))) {
                        Analytics.getInstance().logEvent(context, "confirm", "Type", "Mammo");
                        Logger.info("confirmTypeMammo");
                    } else if (carePathTitle.equalsIgnoreCase(context.getString(R.string.uhint_due_consider))) {
                        Analytics.getInstance().logEvent(context, "confirm", "Type", "Mammo 40-49");
                        Logger.info("confirmTypeMammo 40-49");
                    }
                }
            }
        } else if (carePathCode.equalsIgnoreCase(context.getResources().getString(R.string.php_code_wellchild))) {
            Analytics.getInstance().logEvent(context, "confirm", "Type", "Wel");
            Logger.info("confirmTypeWel");
        } else if (AppUtils.handleStrNull(arguments.getString("php_care_path_title"))
                .equals(context.getResources().getString(R.string.diabetic_eye_screening))) {
            Analytics.getInstance().logEvent(context, "confirm", "Type", "Diabetic Eye Screening");
        } else {
            // Unmatched codes are logged as they are. The eAlert prefix has no space, so a code
            // "ABC" gives "eAlertABC".
            if (eAlertType) {
                Analytics.getInstance().logEvent(context, "confirm", "Type", "eAlert" + carePathCode);
                Logger.info("confirmTypeeAlert " + carePathCode);
            } else {
                Analytics.getInstance().logEvent(context, "confirm", "Type", carePathCode);
                Logger.info("confirmType" + carePathCode);
            }
        }
    }

}
