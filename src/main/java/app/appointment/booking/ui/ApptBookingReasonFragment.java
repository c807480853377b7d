/*
 * Lets a member choose a facility and a booking reason, then opens the appointment slots screen.
 * Arguments fill the booking fields. Then either a doctor-data download runs on a worker thread
 * and reports back through onDBEventComplete, or loadData runs at once. loadData picks a default
 * facility from the doctor records and takes the facility list from AppState or fetches it with
 * Retrofit, and both routes end in updateFacilityText, which resolves the facility and calls
 * fetchBookingReasons. The ApptReasonTask answer arrives in onApptBookingReasonsResponseReceived:
 * one reason opens AppointmentSlotsFragment directly, several fill a RecyclerView, and the shared
 * AppState click flag keeps picker and reasons requests from overlapping.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.Analytics;

import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;
import app.database.AppointmentQueries;
import app.download.NetworkClient;
import app.net.task.ApptReasonTask;
import app.net.task.ResponseCallback;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentTimeChecker;
import app.common.util.Logger;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.BookApptFacDetails;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.ScheduleApptDocDetail;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptGetReasonJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptGetReasonParamsJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptReasonRespJson;
import org.kp.tpmg.preventivecare.alpha.model.json.BookApptReasons;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrCustomFacResponseObj;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrFacJsonObj.MemberFac;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as click listener for the three facility-picker views, as listener for the reasons task,
 * and as the data facade listener that learns when the doctor download ends.
 */
public class ApptBookingReasonFragment extends Fragment implements
        View.OnClickListener, ResponseCallback, ApptReasonTask.ApptReasonListener, DataServiceFacade.DbEventListener {

    /**
     * Read from the arguments and sent in the reasons request; openReasonSchedule replaces it with
     * the response's value before passing it on.
     */
    public String serviceGroupId;
    /**
     * Used only in the reasons request; the id handed to the slots screen comes from the response
     * instead.
     */
    public String contextId;
    /**
     * Selects the default-facility search order in selectDefaultFacility and is sent with both the
     * reasons and the custom facility requests; if it equals the diabetic code, readArguments
     * forces the diabetic booking type.
     */
    public String bookingCode;
    /**
     * Only php_booking and diabetic_eye_screening_booking enable the facility picker and
     * loadCachedFacilities; it also chooses the no-facility message.
     */
    public String bookingType;
    /**
     * Code of the current facility; null means none chosen and leaves the picker shown without a
     * reasons request. It is set from the arguments, the default doctor, the slots screen's choice
     * or the picker.
     */
    public String facilityId;
    /**
     * Set from the reasons response in openReasonSchedule; logoutAndShowError also sends it to the
     * logout web service.
     */
    public String contextIdFromResponse;
    /**
     * Copy of facilityId taken when the reasons request is built, so the slots screen gets the
     * facility the shown reasons belong to.
     */
    public String facilityIdForBooking;
    /**
     * Read from the php_item_preferred_lang1 argument and written back under the same key in
     * openReasonSchedule.
     */
    public String memberMrn;
    public String interpreterReqCode;
    /**
     * Display name of the current facility; it can also hold the choose_a_facility prompt text,
     * which later code compares against to detect that nothing is selected.
     */
    public CharSequence facilityName="";
    public TextView facilityNameText;
    public ImageView downArrow;
    public RelativeLayout facilityPicker;
    public ProgressBar progressBar;
    public TextView facilityLabel;
    public LinearLayout reasonsRoot;
    /**
     * Filled only by the facility callback on status 0 with a list already checked non-null, and
     * returned by fetchCustomFacilities; starting empty means that method never returns null.
     */
    public List<MemberFac> memberFacilityList = new ArrayList<>();
    /**
     * Names shown in the picker, built from memberFacilities in the same order, so a picker row
     * index also indexes memberFacilities.
     */
    public List<String> facilityNames;
    /**
     * The member's doctors from the local store, searched by linkage to pick the default facility.
     */
    public List<ScheduleApptDocDetail> doctorDetails;
    public DataServiceFacade session;
    /**
     * Member being booked for; used to read doctor and facility records and sent as targetMrn in
     * the reasons request.
     */
    public String targetMrn;
    /**
     * Index of facilityName in facilityNames, or -1 when the name is not in the list, such as the
     * prompt text.
     */
    public int selectedFacIndex;
    public RecyclerView reasonsRecyclerView;
    /**
     * Last successful reasons response; updateFacilityText reuses it instead of refetching when
     * the slots screen has left no new facility.
     */
    public BookApptReasonRespJson reasonResponse;
    /**
     * Set when the slots screen is opened, so that on return a single reason is shown as a list
     * rather than reopening the slots screen by itself.
     */
    public boolean returningFromSchedule;
    public LinearLayoutManager layoutManager;
    /**
     * Facility list behind the picker, taken from AppState or from the custom facilities response.
     */
    public List<MemberFac> memberFacilities;
    public TextView noFacilityText;
    /**
     * The fragment's own argument bundle; openReasonSchedule adds to it and hands it to the slots
     * fragment.
     */
    public android.os.Bundle arguments;
    public FragmentTransaction transaction;
    /**
     * Captured in onAttach; showReasons checks that it is not finishing before touching the UI.
     */
    public android.app.Activity activity;
    public Context context;
    /**
     * Facility record built in setFacilityById or read in loadData; loadCachedFacilities searches
     * the facility list for its id.
     */
    public BookApptFacDetails facDetails;
    public Typeface boldFont;
    public Typeface regularFont;
    public AlertDialogWrapper alertDialog;
    /**
     * Bound to the thread that creates it, normally the main thread, so onDBEventComplete can post
     * UI work to it wherever the callback runs.
     */
    public Handler handler;
    public View rootView;
    public FragmentManager fragmentManager;
    /**
     * Pending facility request, cancelled in onDestroy; the failure callback checks isCanceled so
     * a cancel shows no dialog.
     */
    public Call<MbrCustomFacResponseObj> facilityCall;

    /**
     * Shared OK handler for error dialogs: it dismisses and finishes the host activity, but only
     * when the fragment manager check passes.
     */
    public DialogInterface.OnClickListener okClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if(!AppointmentTimeChecker.isFragmentManagerNull(getActivity()
                    .getSupportFragmentManager(), context)){
                dialog.dismiss();
                getActivity().finish();
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the activity from attach time, before any view exists.
        saveActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.appt_booking_reason_layout, container, false);
        // readArguments and initUI need this context, and they run later, in onActivityCreated.
        context = getActivity();
        Analytics.getInstance().logScreenEvent(context, "PHP: Schedule - Search criteria");
        session = DataServiceFacade.getInstance(context);
        fragmentManager = getActivity().getSupportFragmentManager();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: readArguments needs context from onCreateView, initUI needs facilityId
        // from the arguments, and both data paths below use the views that initUI looks up.
        arguments = getArguments();
        readArguments();
        initUI();

        // If AppUtils reports a download is due, downloadPcpIfNeeded may refresh doctor data
        // before loadData runs; otherwise loadData runs now.
        if (AppUtils.needDownload(225, context)) {
            downloadPcpIfNeeded();
        } else
            loadData();

    }
    public final void saveActivity() {
        activity = getActivity();
    }

    /**
     * Starts the member and proxy doctor download on a worker thread when the download flag is set
     * and the network is up; the facade reports the end through onDBEventComplete. Without network
     * an alert appears, and loadData runs only once OK is tapped. The download flag is cleared at
     * the end whichever branch ran, so later calls skip the download unless onDBEventComplete sets
     * it again.
     */
    public final void downloadPcpIfNeeded() {

        // Made on the calling thread before the worker starts, so onDBEventComplete has somewhere
        // to post back.
        handler =new Handler();
        AppState.getInstance().fromIfydDetail=false;
        // fromIfydDetail is cleared just above, so only the download flag decides this branch.
        if (!AppState.getInstance().fromIfydDetail
                && AppState.getInstance().ismDownloadPersonalDoctor()) {

            if (AppUtils.isNetworkAvailable(getActivity())) {

                // The spinner stays on until onDBEventComplete or a later request hides it.
                progressBar.setVisibility(View.VISIBLE);

                Thread downloadThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Registers for the download event before the download begins;
                        // onDBEventComplete unregisters on success.
                        session.registerDownloadEvent(context);
                        session.downloadMemberAndProxyPCP(context,ApptBookingReasonFragment.this);
                    }
                });

                downloadThread.start();
            } else {
                alertDialog = new AlertDialogWrapper(context, context.getString(R.string.data_unavailable_title), context.getString(R.string.alert_network_error), context.getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadData();
                    }
                }, null, null);
                alertDialog.showDialog();
            }
        } else {
            loadData();
        }
        AppState.getInstance().setmDownloadPersonalDoctor(false);
    }

    /**
     * Copies the booking fields out of the argument bundle; context must already be set because
     * the diabetic check reads a string resource.
     */
    public final void readArguments() {
        facilityId = arguments.getString("php_item_facID");
        targetMrn = arguments.getString("php_member_mrn");
        serviceGroupId = arguments.getString("php_item_serviceGroupId");
        contextId = arguments.getString("php_item_contextId");
        targetMrn = arguments.getString("php_member_mrn");

        bookingCode = arguments.getString("php_bookingcode");

        // A diabetic booking code overrides any booking type passed in, by writing into the bundle
        // just before the type is read back.
        if(bookingCode!=null)
            if(bookingCode.equalsIgnoreCase(context.getResources().getString(R.string.diabetic_booking_code))){
               arguments.putString("php_booking_type","diabetic_eye_screening_booking");
            }

        bookingType = arguments.getString("php_booking_type");

        memberMrn =  arguments.getString("php_item_preferred_lang1");
        interpreterReqCode =  arguments.getString("php_item_interpreter_req_code");
    }

    /**
     * Runs from setFacilityById when the local store has no name for the facility. For the two
     * picker booking types it takes the facility list from AppState, or starts a fetch if that
     * list is empty, then finds facDetails' id in it to set facilityName and facilityId, and
     * rebuilds facilityNames.
     */
    public final void loadCachedFacilities() {
        if (bookingType!=null && (bookingType.equalsIgnoreCase("php_booking") || bookingType.equalsIgnoreCase("diabetic_eye_screening_booking"))) {
            if (AppState.getInstance().getMemberCustomFacilitiesList().isEmpty()) {
                memberFacilities = fetchCustomFacilities(bookingCode);
                AppState.getInstance().setMemberCustomFacilitiesList(memberFacilities);
            } else
                memberFacilities = AppState.getInstance().getMemberCustomFacilitiesList();

            facilityNames = new ArrayList<String>();
            for (MemberFac facilityObj : memberFacilities) {

                // facDetails was built by setFacilityById just before this runs, so its id is the
                // facility being looked up.
                if (facDetails != null && facilityObj.getFacCode().equals(facDetails.getFacId())) {
                    facilityName = facilityObj.getFacName();
                    facilityId = facilityObj.getFacCode();
                }

                facilityNames.add(facilityObj.getFacName());
            }
        }
    }

    /**
     * Looks up views, sets fonts and wires clicks; the facility picker starts hidden and is shown
     * once a facility list is available.
     */
    public final void initUI() {

        boldFont = AppUtils.setFontStyle(context, "Roboto-Medium.ttf");
        regularFont = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");
        facilityNameText = (TextView) rootView.findViewById(R.id.txt_facility_name);
        downArrow = (ImageView) rootView.findViewById(R.id.img_fac_down_arrow);
        facilityPicker = (RelativeLayout) rootView.findViewById(R.id.rl_facility_picker);
        progressBar = (ProgressBar) rootView.findViewById(R.id.loading_progressBar);
        reasonsRoot = (LinearLayout) rootView.findViewById(R.id.reasons_root);
        facilityLabel = (TextView) rootView.findViewById(R.id.txt_select_fac_label);
        facilityNameText.setTypeface(boldFont);
        facilityLabel.setTypeface(boldFont);
        facilityPicker.setVisibility(View.GONE);
        // All three picker views go to onClick, which opens the same facility dialog.
        facilityNameText.setOnClickListener(this);
        downArrow.setOnClickListener(this);
        facilityPicker.setOnClickListener(this);

        // With no facility in the arguments, the label and spinner stay hidden until a facility is
        // chosen.
        if (facilityId == null) {
            facilityLabel.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

        reasonsRecyclerView = (RecyclerView) rootView.findViewById(R.id.reasons_recycler_view);

        noFacilityText =(TextView) rootView.findViewById(R.id.no_facility_selected_tv);
        noFacilityText.setTypeface(regularFont);
    }

    /**
     * Reads the member's facility and doctor records, picks a default facility, then fetches the
     * custom facility list or reuses the cached one. A fetch reaches updateFacilityText later
     * through parseFacilityResponse; the cached path shows the picker and calls updateFacilityText
     * at once.
     */
    public final void loadData() {
        handler =new Handler();
        facDetails = session.getBookApptFacDetailsbyMember(context, targetMrn);
        doctorDetails = session.getBookApptDoctorDetailsbyMemberForScheduling(context, targetMrn);
        selectDefaultFacility(); // get facilityName and facilityId from here.

        // An empty AppState list means none has been loaded yet; the picker stays hidden until the
        // fetch answers.
        if (AppState.getInstance().getMemberCustomFacilitiesList().isEmpty())
            fetchCustomFacilities(bookingCode);
        else {
            memberFacilities = AppState.getInstance().getMemberCustomFacilitiesList();
            facilityPicker.setVisibility(View.VISIBLE);
            facilityNameText.setText(facilityName);
            updateFacilityText();
        }
    }

    /**
     * Decides the current facility and whether reasons must be fetched. A facility chosen on the
     * slots screen wins. The name list is rebuilt, and when facilityId is set its name is looked
     * up, falling back to the prompt text. A stored reasonResponse is reused only when the slots
     * screen left no choice; otherwise that choice is consumed and fetchBookingReasons runs. If
     * the label ends up showing the prompt text, the reasons are hidden and a message for the
     * booking type appears.
     */
    public final void updateFacilityText() {
        // A non-empty name stored by the slots screen means the member switched facility there, so
        // it replaces the local selection.
        if(!"".equalsIgnoreCase(AppState.getInstance().getSelectedFacFromApptSlotsScreen())){
            facilityName = AppState.getInstance().getSelectedFacFromApptSlotsScreen();
            facilityId = AppState.getInstance().getSelectedFacIdStrFromApptSlotsScreen();
        }
        // After returning from the slots screen only the name list is rebuilt, and the label keeps
        // facilityName.
        if (returningFromSchedule) {
            facilityNames = new ArrayList<String>();
            for (MemberFac facilityObj : memberFacilities) {
                facilityNames.add(facilityObj.getFacName());
            }
            facilityNameText.setText(facilityName);
        }
        else {

            facilityNames = new ArrayList<String>();

            for (MemberFac facilityObj : memberFacilities) {
                facilityNames.add(facilityObj.getFacName());
            }

            if (facilityId != null) {

                // setFacilityById may reset facilityName and facilityId from the local store or
                // the cached list before the loop below sets the label.
                setFacilityById(facilityId);
                boolean facFound=false;
                // Case-insensitive code match. If facilityId is "x" and no entry has that code,
                // facFound stays false, the label shows the prompt text, and the no-facility block
                // at the end hides the reasons.
                for (int facNum = 0; facNum < memberFacilities.size(); facNum++) {
                    if (memberFacilities.get(facNum).getFacCode().equalsIgnoreCase(facilityId)) {
                        facilityNameText.setText(memberFacilities.get(facNum).getFacName());
                        facFound=true;
                        break;
                    }
                }
                if(!facFound)
                    facilityNameText.setText(getResources().getString(R.string.choose_a_facility));
            }

        }
        // A null facilityId means nothing is chosen: show the picker and send no reasons request.
        if (facilityId == null){
            facilityPicker.setVisibility(View.VISIBLE);
            facilityNameText.setText(facilityName);
        }
        else {
            facilityLabel.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);

            // Reuse the earlier reasons only when the slots screen left no pending facility. After
            // a return, a single reason is shown as a one-row list, so the slots screen is not
            // reopened by itself.
            if (reasonResponse != null && "".equals(AppState.getInstance().getSelectedFacFromApptSlotsScreen())) {
                if (returningFromSchedule && reasonResponse.getReasons() != null && reasonResponse.getReasons().size() == 1) {
                    facilityLabel.setVisibility(View.VISIBLE);
                    reasonsRecyclerView.setVisibility(View.VISIBLE);
                    showReasonList(reasonResponse);
                } else
                    showReasons(reasonResponse);
            } else {
                // Clearing the slots screen's choice consumes it, so a later call can reuse
                // reasonResponse again.
                AppState.getInstance().setSelectedFacFromApptSlotsScreen("");
                fetchBookingReasons();
            }
        }

         // The prompt text in the label marks that no valid facility is chosen. This runs after
         // the branches above, so it also hides any list they showed.
         if(facilityNameText.getText().toString().equalsIgnoreCase(context.getString(R.string.choose_a_facility))){
             reasonsRecyclerView.setVisibility(View.GONE);
             noFacilityText.setVisibility(View.VISIBLE);
             facilityLabel.setVisibility(View.GONE);

             // Other booking types leave the message text unchanged.
             if("php_booking".equalsIgnoreCase(bookingType)){
                 noFacilityText.setText(context.getString(R.string.no_fac_selected_php_flow));
             } else if("diabetic_eye_screening_booking".equalsIgnoreCase(bookingType)){
                 noFacilityText.setText(context.getString(R.string.no_fac_selected_diabetic_flow));
             }
         }
    }

    /**
     * Shows only the spinner, builds the JSON body for the current facility, adds session and
     * device parameters, and runs ApptReasonTask, whose answer arrives in
     * onApptBookingReasonsResponseReceived. Without network it shows an alert whose OK closes the
     * activity.
     */
    public final void fetchBookingReasons() {
        noFacilityText.setVisibility(View.GONE);
        facilityLabel.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        reasonsRecyclerView.setVisibility(View.GONE);

        // Kept for openReasonSchedule, so the slots screen gets the facility these reasons were
        // requested for.
        facilityIdForBooking = facilityId;
        BookApptGetReasonJson reasonsRequestJson = new BookApptGetReasonJson();
        BookApptGetReasonParamsJson paramsJson = new BookApptGetReasonParamsJson(bookingCode,
                contextId, "Y", facilityIdForBooking, serviceGroupId);
        reasonsRequestJson.setParams(paramsJson);

        String requestParams = null;
        // If serialising fails, the error is logged and dataInput is sent as null.
        try {
            ObjectMapper objMapper = new ObjectMapper();
            requestParams = objMapper.writeValueAsString(reasonsRequestJson);
        } catch (JsonProcessingException jsonProcessingException) {
            Logger.exception(jsonProcessingException.getMessage());
        }

        Map<String, String> params = new HashMap<String, String>();
        // Base parameters go in first, so the specific keys put below overwrite any entry with the
        // same name.
        params.putAll(AppUtils.getBaseParams());
        params.put("deviceId", AppUtils.getDeviceId(context));
        params.put("dataInput", requestParams);
        params.put("targetMrn", targetMrn);
        params.put("mrn", session.getMRN(context));
        params.put("token", session.getToken(context));

        if (AppUtils.isNetworkAvailable(context)) {
            // The flag stays set while the request is in flight, so the picker cannot start
            // another; onApptBookingReasonsResponseReceived clears it.
            AppState.getInstance().setClickFlg(true);
            new ApptReasonTask(getActivity(), ServiceUrls.getApptBookReasonListUrl(),
                    "POST", params,
                    AppUtils.buildGuidSsoSesionHeaders(session.getSsoSessionId(context),session.getGuid(context)),
                    this, true).execute();
        } else {
            new AlertDialogWrapper(context, context.getString(R.string.data_unavailable_title), context.getString(R.string.alert_network_error), context.getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppState.getInstance().setClickFlg(false);
                    dialog.dismiss();
                    getActivity().finish();
                }


            }, null, null).showDialog();
        }
    }

    /**
     * Picks the default facility from the member's doctors, with a search order that depends on
     * bookingCode. Pap and mammo codes try the gyn strings first, then med, then ped; well_child
     * tries ped first; the diabetic code tries med first; any other code takes the first doctor.
     * If no doctor matches, facilityName becomes the prompt text and facilityId keeps its earlier
     * value.
     */
    public final void selectDefaultFacility() {
        // Resources and context are needed below; a detached fragment leaves the current facility
        // as it is.
        if (!isAdded() || context == null)
            return;

        // No doctors: show the prompt text, and facilityId keeps its value from the arguments.
        if (doctorDetails == null || doctorDetails.isEmpty()) {

            facilityName = getResources().getString(R.string.choose_a_facility);

            return;
        }

        if (bookingCode != null && (bookingCode.trim().equalsIgnoreCase(getResources().getString(R.string.pap))
                || bookingCode.trim().equalsIgnoreCase(getResources().getString(R.string.mammo)))) {

            //Gyn &Med with MD/NP
            String[] array = {getResources().getString(R.string.gynmd), getResources().getString(R.string.gynnp),
                    getResources().getString(R.string.gyn),
                    getResources().getString(R.string.medmd), getResources().getString(R.string.mednp),
                    getResources().getString(R.string.med),
                    getResources().getString(R.string.ped_md), getResources().getString(R.string.ped_np), getResources().getString(R.string.ped)};

            // Search follows array order, so a doctor matching an earlier entry wins even when it
            // is listed after other doctors in doctorDetails.
            ScheduleApptDocDetail doctorApptDetail = findDoctorByLinkage(array, doctorDetails);
            if (doctorApptDetail != null) {
                facilityName = doctorApptDetail.getFacName() != null ? doctorApptDetail.getFacName()
                        : getResources().getString(R.string.choose_a_facility);
                // A doctor without a facility id gives an empty string, not null, so
                // updateFacilityText treats the facility as set rather than missing.
                facilityId = doctorApptDetail.getFacId() != null ? doctorApptDetail.getFacId() : "";
            } else
                facilityName = getResources().getString(R.string.choose_a_facility);
        }
        else if (bookingCode != null && bookingCode.trim().equalsIgnoreCase(getResources().getString(R.string.well_child))) {

            //Ped with MD/NP
            String[] array = {getResources().getString(R.string.ped_md), getResources().getString(R.string.ped_np),
                    getResources().getString(R.string.ped),
                    getResources().getString(R.string.gynmd), getResources().getString(R.string.gynnp),
                    getResources().getString(R.string.gyn),
                    getResources().getString(R.string.medmd), getResources().getString(R.string.mednp),
                    getResources().getString(R.string.med)};

            // The hint variant applies the loose contains match to the ped string here, so any
            // linkage containing it matches at that position, while the gyn and med entries need
            // exact matches.
            ScheduleApptDocDetail doctorApptDetail = findDoctorByLinkageHint(array, doctorDetails, context.getString(R.string.ped));

            if (doctorApptDetail != null) {
                facilityName = doctorApptDetail.getFacName() != null ? doctorApptDetail.getFacName()
                        : getResources().getString(R.string.choose_a_facility);
                facilityId = doctorApptDetail.getFacId() != null ? doctorApptDetail.getFacId() : "";
            } else
                facilityName = getResources().getString(R.string.choose_a_facility);
        }
        else if (bookingCode != null && bookingCode.trim().equalsIgnoreCase(getResources().getString(R.string.diabetic_booking_code))) {

            //Med with MD/NP
            String[] array = {getResources().getString(R.string.medmd), getResources().getString(R.string.mednp), getResources().getString(R.string.med),
                    getResources().getString(R.string.gynmd), getResources().getString(R.string.gynnp),
                    getResources().getString(R.string.gyn),
                    getResources().getString(R.string.ped_md), getResources().getString(R.string.ped_np),
                    getResources().getString(R.string.ped)};

            ScheduleApptDocDetail doctorApptDetail = findDoctorByLinkageHint(array, doctorDetails, context.getString(R.string.med));
            if (doctorApptDetail != null) {
                facilityName = doctorApptDetail.getFacName() != null ? doctorApptDetail.getFacName()
                        : getResources().getString(R.string.choose_a_facility);
                facilityId = doctorApptDetail.getFacId() != null ? doctorApptDetail.getFacId() : "";
            } else
                facilityName = getResources().getString(R.string.choose_a_facility);

        }
        else {
            //Default doctor - take the first one.
            facilityName = doctorDetails.get(0).getFacName() != null ? doctorDetails.get(0).getFacName()
                    :getResources().getString(R.string.choose_a_facility);
            // Same empty-string fallback as in the branches above.
            facilityId = doctorDetails.get(0).getFacId() != null ? doctorDetails.get(0).getFacId() : "";

        }

    }

    @Override
    public void onClick(View view) {
        // Each handled id opens the facility picker; other views are ignored.
        switch (view.getId()) {
            case R.id.img_fac_down_arrow:
            case R.id.rl_facility_picker:
            case R.id.txt_facility_name:
                showFacilityPicker();
                break;
        }
    }

    /**
     * Handles status 125 from the reasons call: runs the logout helper, shows the ErrorMapper
     * entry for 125, and signs off when OK is tapped.
     */
    public final void showSessionExpired() {
        AppUtils.handleCAAPSLogout(context, null);
        ErrorMapper errorMap = new ErrorMapper();
        KPError error = errorMap.getErrorDetails(125);
        alertDialog = new AlertDialogWrapper(context,
                error.getTitle(),
                error.getMessage(),
                getString(R.string.ok_text), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                session.signOff(((android.app.Activity) context));
            }
        }, null, null);
        alertDialog.showDialog();
    }

    /**
     * Handles status 77: calls the logout web service with the member MRN and
     * contextIdFromResponse, resets the stored target member and session context, then shows the
     * status 77 message, whose OK finishes the activity through okClickListener.
     */
    public final void logoutAndShowError() {
        //here we are trying to make CAAPS logout sevice while its 77 logout
        AppUtils.callCAAPSLogoutWebservice(context, session.getMRN(context), contextIdFromResponse, null);
        AppUtils.resetTgtMrnAndSessionContextId();
        // The dialog is shown only while the activity exists and its fragment manager check
        // passes.
        if (null != getActivity() && !AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
            alertDialog = new AlertDialogWrapper(context, "",
                    context.getString(R.string.error_status_77), context
                    .getString(R.string.ok_text),
                    okClickListener,
                    null, null);
            alertDialog.showDialog();
        }
    }

    /**
     * Used for status 125 from the custom facility call; OK signs the user off.
     */
    public final void showCustomFacilityError() {
        ErrorMapper errorMap = new ErrorMapper();
        KPError error = errorMap.getErrorDetails(125);
        if (null != getActivity() && !AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
            new AlertDialogWrapper(context,
                    error.getTitle(),
                    error.getMessage(),
                    getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    session.signOff(getActivity());
                }
            }, null, null).showDialog();
        }
    }

    /**
     * Shows the ErrorMapper entry for 20 through showErrorDialog, whose OK closes the activity.
     */
    public final void showStatusError() {
        ErrorMapper errorMap = new ErrorMapper();
        KPError error = errorMap.getErrorDetails(20);
        showErrorDialog(error);
    }

    /**
     * Opens a list dialog of facilityNames for the two picker booking types. The AppState click
     * flag lets only one picker or reasons request run at a time. It is set on opening and cleared
     * by back, cancel or re-tapping the selected row; tapping a new row leaves it set until the
     * reasons response clears it.
     */
    public final void showFacilityPicker() {

        // When the label shows the prompt text the flag is cleared first, so the picker always
        // opens in that state even if an earlier action left it set.
        if (facilityNameText.getText().toString().equalsIgnoreCase(getResources().getString(R.string.choose_a_facility)))
            AppState.getInstance().setClickFlg(false);

        if (!AppState.getInstance().isClickFlg()) {
            AppState.getInstance().setClickFlg(true);
            if(bookingType!=null && (bookingType.equalsIgnoreCase("php_booking")
                    ||bookingType.equalsIgnoreCase("diabetic_eye_screening_booking"))) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                View titleView = getActivity().getLayoutInflater().inflate(R.layout.fac_picker_title_layout, null);
                builder.setCustomTitle(titleView);

                // indexOf gives -1 when the name is not in the list, such as the prompt text, so
                // any tapped row then counts as a change.
                selectedFacIndex = facilityNames.indexOf(facilityName);

                builder.setItems(facilityNames.toArray(new CharSequence[facilityNames.size()]), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position
                        // of the selected item
                        dialog.dismiss();
                        // Re-tapping the selected row only clears the flag; no new request is
                        // made.
                        if (selectedFacIndex != which) { //Changed selection
                            selectedFacIndex = which;

                            if (getActivity() != null && !AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {

                                // The row index also indexes memberFacilities, since facilityNames
                                // was built from it in the same order; row 2 maps to the third
                                // facility's code.
                                if (selectedFacIndex != -1) {
                                    facilityName = facilityNames.get(selectedFacIndex);
                                    facilityId = memberFacilities.get(selectedFacIndex).getFacCode();
                                }
                                facilityNameText.setText(facilityName);

                                fetchBookingReasons();
                            }
                        } else {
                            AppState.getInstance().setClickFlg(false);
                        }
                    }
                });
                Dialog dialog=builder.create();
                dialog.setOnKeyListener(new Dialog.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back clears the flag but returns false, so the dialog still handles the
                        // key and closes.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            AppState.getInstance().setClickFlg(false);
                        }
                        return false;
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
                // Touching outside or pressing back cancels; without clearing the flag here the
                // picker could not open again.
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        AppState.getInstance().setClickFlg(false);
                    }
                });
                dialog.show();
            }
        }
    }


    /**
     * Tries every doctor against one array entry before moving to the next, and returns the first
     * hit, or null when nothing matches. Entries equal to the gyn or med strings match any linkage
     * containing them, ignoring case; other entries need an exact case-insensitive match. Example:
     * for pap, with doctor A whose linkage equals the gynnp string and doctor B whose linkage
     * equals the gynmd string, B wins because gynmd comes first in the array.
     */
    public final ScheduleApptDocDetail findDoctorByLinkage(String[] array, List<ScheduleApptDocDetail> documents) {
        for(String toFind: array) {
            for (int i = 0; i < documents.size(); i++) {
                // plain Med or Gyn also matches the linkages with MD or NP
                if (toFind.equalsIgnoreCase(getResources().getString(R.string.gyn)) || toFind.equalsIgnoreCase(getResources().getString(R.string.med))) {
                        if(documents.get(i).getLinkage().toLowerCase().contains(toFind.toLowerCase())){
                            return documents.get(i);
                        }
                } else if (documents.get(i).getLinkage().equalsIgnoreCase(toFind)) {
                    return documents.get(i);
                }
            }
        }
            return  null;
    }

    /**
     * Same search as findDoctorByLinkage, but the loose contains match applies only to entries
     * equal to the linkage parameter. Called with the med string, the med entry matches any
     * linkage containing it, while gyn needs an exact match.
     */
    public final ScheduleApptDocDetail findDoctorByLinkageHint(String[] array, List<ScheduleApptDocDetail> documents,String linkage) {
        for(String toFind: array) {
            for (int i = 0; i < documents.size(); i++) {
                // the given linkage also matches the linkages with MD or NP
                if (toFind.equalsIgnoreCase(linkage)) {
                    if(documents.get(i).getLinkage().toLowerCase().contains(toFind.toLowerCase())){
                        return documents.get(i);

                    }
                } else if (documents.get(i).getLinkage().equalsIgnoreCase(toFind)) {
                    return documents.get(i);
                }
            }
        }
        return  null;
    }

    /**
     * Called by the facade when the doctor download ends; both outcomes post to handler so UI work
     * runs on its thread. Success unregisters the broadcast, sets fromIfydDetail and reloads.
     * Failure sets the download flag again so a later downloadPcpIfNeeded retries, then still
     * loads local data.
     */
    @Override
    public void onDBEventComplete(boolean status) {
        //update interface
        if (status) {
            session.unRegisterBroadcastEvents(context);
            handler.post(new Runnable() {
                public void run() {
                    AppState.getInstance().fromIfydDetail = true;
                    loadData();
                    progressBar.setVisibility(View.GONE);

                }
            });

        } else {
            handler.post(new Runnable() {
                public void run() {
                    // The spinner is hidden here only if a facility list is cached; otherwise the
                    // facility fetch that loadData starts hides it when it answers.
                    if(!AppState.getInstance().getMemberCustomFacilitiesList().isEmpty()){
                        progressBar.setVisibility(View.GONE);
                    }
                    AppState.getInstance().fromIfydDetail=false;
                    AppState.getInstance().setmDownloadPersonalDoctor(true);
                    loadData();
                }
            });
        }
    }

    @Override
    public void updateMaxProgress(int maxProgress) {

    }


    @Override
    public void onDestroy() {
        // Cancelling the facility request keeps its callback from touching views of a destroyed
        // fragment; the failure callback then sees isCanceled and shows nothing.
        super.onDestroy();
        if (facilityCall != null)
            facilityCall.cancel();
    }

    /**
     * Result of ApptReasonTask. The click flag is cleared first so the picker works again whatever
     * the outcome. If the host is still usable, the spinner is hidden and the status code decides
     * the path: 0 and 4 store and show the reasons, 77 logs out, 125 shows session expiry, 400
     * shows the timeout message, and any other code shows the status 20 message. A null response
     * shows a server error.
     */
    @Override
    public void onApptBookingReasonsResponseReceived(BookApptReasonRespJson reasonsResponse) {
        AppState.getInstance().setClickFlg(false);
        if (null != getActivity() && !AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (reasonsResponse == null) {
                alertDialog = new AlertDialogWrapper(context, context.getString(R.string.server_error_title), context.getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off), context
                        .getString(R.string.ok_text),
                        okClickListener, null, null);
                alertDialog.showDialog();
            } else {
                switch (reasonsResponse.getStatusCode()) {
                    case 0:
                    case 4: {
                        // Stored so updateFacilityText can reuse it after a return from the slots
                        // screen without a new request.
                        reasonResponse = reasonsResponse;
                        showReasons(reasonResponse);
                        break;
                    }
                    case 77:
                        logoutAndShowError();
                        break;
                    case 125:
                        showSessionExpired();
                        break;
                    case 400:
                        alertDialog = new AlertDialogWrapper(context,context.getString(R.string.application_display_name),
                                context.getString(R.string.session_timedout_alert_msg), context
                                .getString(R.string.ok_text),
                                okClickListener,
                                null, null);
                        alertDialog.showDialog();
                        break;
                    case 10:
                    case 20:
                        if (null != getActivity() && !AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
                            alertDialog = new AlertDialogWrapper(context,"",
                                    context.getString(R.string.error_status_20), context
                                    .getString(R.string.ok_text),
                                    okClickListener,
                                    null, null);
                            alertDialog.showDialog();
                        }
                        break;
                    default:
                        alertDialog = new AlertDialogWrapper(context,"",
                                context.getString(R.string.error_status_20), context
                                .getString(R.string.ok_text),
                                okClickListener,
                                null, null);
                        alertDialog.showDialog();
                }

            }
        }
    }

    /**
     * Branches on reason count: none shows an error and hides the list, exactly one skips the list
     * and opens the slots screen for it, and more than one shows the list. A null response or null
     * reason list does nothing.
     */
    public final void showReasons(BookApptReasonRespJson reasonResponse) {
        if (activity != null&&!activity.isFinishing()) {
            if (reasonResponse != null && reasonResponse.getReasons() != null && reasonResponse.getReasons().isEmpty()) {
                alertDialog = new AlertDialogWrapper(context, context.getResources().getString(R.string.error_title), context.getResources().getString(R.string.no_reason_error_message), getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                        reasonsRecyclerView.setVisibility(View.GONE);
                        facilityLabel.setVisibility(View.GONE);
                    }
                },null,null);
                alertDialog.showDialog();
            } else if (reasonResponse != null && reasonResponse.getReasons() != null && reasonResponse.getReasons().size() == 1) {
                this.openReasonSchedule(reasonResponse.getReasons().get(0));
            } else if (reasonResponse != null && reasonResponse.getReasons() != null && reasonResponse.getReasons().size() > 1) {
                facilityLabel.setVisibility(View.VISIBLE);
                reasonsRecyclerView.setVisibility(View.VISIBLE);
                this.showReasonList(reasonResponse);
            }
        }
    }

    /**
     * Builds facDetails for the id, with the name taken from the local store. When the store has
     * no name, loadCachedFacilities looks the id up in the facility list instead, and sets
     * facilityName and facilityId only if it finds a match.
     */
    public final void setFacilityById(String facID) {
        facDetails = new BookApptFacDetails();
        facDetails.setFacId(facID);
        facDetails.setFacName(session.getFacName(context, facID));

        if (facDetails.getFacName()==null || facDetails.getFacName().length() == 0 ) {
            loadCachedFacilities();
        }
        else{
            facilityName = facDetails.getFacName();
            facilityId = facDetails.getFacId();
        }
    }

    /**
     * Passes the chosen reason and facility to AppointmentSlotsFragment by adding to this
     * fragment's argument bundle, then replaces the container with a back-stack entry so Back
     * returns here. It reads the field reasonResponse, so it must run only after a successful
     * reasons response; without network it returns without navigating.
     */
    public final void openReasonSchedule(BookApptReasons reason) {
        if (!AppUtils.checkNetworkAvailablity(context)) return;

        serviceGroupId = reasonResponse.getServiceGroupId();
        contextIdFromResponse = reasonResponse.getContextId();
        // The facility id copied when the request was made, not the current facilityId.
        arguments.putString("php_item_facID", facilityIdForBooking);
        arguments.putString("php_item_serviceGroupId", serviceGroupId);
        arguments.putString("php_item_contextId", contextIdFromResponse);
        arguments.putString("php_item_bookingcode", bookingCode);
        arguments.putString("php_item_bookingGuideLineId",reason.getBookingGuideLineId() != null ? reason.getBookingGuideLineId() : "");
        // The label text, which holds the facility name once a facility has been resolved.
        arguments.putString("appt_facName", facilityNameText.getText().toString());
        arguments.putString("php_item_bookingReasonNote",reason.getBookingReasonNote() != null ? reason.getBookingReasonNote() : "");
        arguments.putString("php_item_preferred_lang1",memberMrn);
        arguments.putString("php_item_interpreter_req_code",interpreterReqCode);
        // Set before leaving, so updateFacilityText can tell on return that the slots screen was
        // shown.
        returningFromSchedule = true;
        Fragment fragment = new AppointmentSlotsFragment();
        transaction = fragmentManager.beginTransaction();
        fragment.setArguments(arguments);
        transaction.replace(R.id.fragment_container, fragment, "php_schedule");
        // Popping this entry recreates this fragment's view, and onActivityCreated runs again with
        // returningFromSchedule still true.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Binds the reasons to a new ReasonsAdapter with a fresh linear layout manager, replacing any
     * earlier adapter; a tapped row opens the slots screen for that reason.
     */
    public final void showReasonList(BookApptReasonRespJson reasonResponse) {
        progressBar.setVisibility(View.GONE);
        reasonsRoot.setVisibility(View.VISIBLE);
        reasonsRecyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        reasonsRecyclerView.setLayoutManager(layoutManager);
        ReasonsAdapter reasonsAdapter = new ReasonsAdapter(context, reasonResponse.getReasons());
        reasonsRecyclerView.setAdapter(reasonsAdapter);

        reasonsAdapter.setOnItemClickListener(new ReasonsAdapter.ReasonClickListener() {
            @Override
            public void onItemClick(BookApptReasons reason) {
                openReasonSchedule(reason);
            }
        });
    }

    /**
     * Shows the mapped error only while the host is usable; OK closes the activity.
     */
    public final void showErrorDialog(KPError error) {
        if ( getActivity() != null && !AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
            new AlertDialogWrapper(context,
                    error.getTitle(),
                    error.getMessage(),
                    getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    getActivity().finish();
                }
            }, null, null).showDialog();
        }
    }

    /**
     * Queues a Retrofit request for the member's custom facility list, with headers built from
     * session data, the booking code and the stored member list. The call is asynchronous, so the
     * return value is memberFacilityList as it stands when the request is queued; the loaded list
     * reaches the UI through parseFacilityResponse on status 0. Status 125 leads to sign-off,
     * other codes or an unusable body to the status 20 error, and a failure not caused by cancel
     * to an alert that closes the activity.
     */
    public final List<MemberFac> fetchCustomFacilities(final String bookingCode) {
        if (AppUtils.isNetworkAvailable(context)) {
            facilityCall = NetworkClient.getNetworkServiceInstance().getAPI()
                    .getCustomFacilitiesList(ServiceUrls.getCustomFacilitiesUrl(),
                    AppUtils.buildHeadersForCustomFacilities(session.getSsoSessionId(context), session.getToken(context),
                            bookingCode,
                            ServiceUrls.getCustomFacilitiesUrl(), session.getGuid(context),
                            session.getMRN(context),
                            AppointmentQueries.getInstance(context).getMemberList(),
                            session.getTokenType(context),
                            session.getAccessToken(context)));

            facilityCall.enqueue(new Callback<MbrCustomFacResponseObj>() {
                @Override
                public void onResponse(Call<MbrCustomFacResponseObj> call, Response<MbrCustomFacResponseObj> response) {
                    // Hidden before any branch, so no outcome leaves the spinner showing.
                    progressBar.setVisibility(View.GONE);
                    // Only an HTTP 200 with a non-null facility list reaches the status switch;
                    // anything else counts as a status error.
                    if (response != null && response.code() == 200
                            && response.body() != null
                            && response.body().getMbrCustomFacJsonObj() != null
                            && response.body().getMbrCustomFacJsonObj().getMemberFacilitiesList() != null) {
                        String statusCode = response.body().getMbrCustomFacJsonObj().getStatusCode();
                        // statusCode is a string, and parseInt throws NumberFormatException on a
                        // null or non-numeric value.
                        switch (Integer.parseInt(statusCode)) {
                            case 0:
                            {
                                memberFacilityList = parseFacilityResponse(response);
                                break;
                            }
                            case 125: {
                                showCustomFacilityError();
                                break;
                            }
                            default: {
                                showStatusError();
                                break;
                            }
                        }
                    } else {
                        showStatusError();
                    }
                }

                @Override
                public void onFailure(Call<MbrCustomFacResponseObj> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    // A cancel from onDestroy also ends here; skipping the dialog avoids using an
                    // activity that is gone.
                    if (!call.isCanceled()) {
                        new AlertDialogWrapper(context, context.getString(R.string.data_unavailable_title), context.getString(R.string.alert_network_error), context.getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppState.getInstance().setClickFlg(false);
                                dialog.dismiss();
                                getActivity().finish();
                            }
                        }, null, null).showDialog();
                    }
                }
            });
        } else {
            new AlertDialogWrapper(context, context.getString(R.string.data_unavailable_title), context.getString(R.string.alert_network_error), context.getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppState.getInstance().setClickFlg(false);
                    dialog.dismiss();
                    getActivity().finish();
                }
            }, null, null).showDialog();
        }
        return memberFacilityList;
    }

    /**
     * Saves the list in AppState for reuse by loadData and loadCachedFacilities, sets
     * memberFacilities, and, if the host is usable, shows the picker and runs updateFacilityText,
     * which may start the reasons request.
     */
    public final List<MemberFac> parseFacilityResponse(Response<MbrCustomFacResponseObj> response) {
        AppState.getInstance().setMemberCustomFacilitiesList(response.body().getMbrCustomFacJsonObj().getMemberFacilitiesList());
        memberFacilities = response.body().getMbrCustomFacJsonObj().getMemberFacilitiesList();
        if (getActivity() != null && !AppointmentTimeChecker.isFragmentManagerNull(getActivity().getSupportFragmentManager(), context)) {
            facilityPicker.setVisibility(View.VISIBLE);
            updateFacilityText();
        }
        return memberFacilities;
    }
}
