/*
 * Shows the member's facilities for booking. When the view is created it may first refresh
 * personal-doctor data through the view model. It then takes the member facility list from the
 * shared AppState cache, or fetches it through the view model when that cache is empty. With the
 * list in hand, setupFacilities picks a preferred facility, either by linkage priority from the
 * doctor details or from a "preferred_facility" argument, shows it on its own row and gives the
 * list to FacilityPickerAdapter. Network loss, session timeout or an empty result each open a
 * dialog whose button loads anyway, signs off or finishes the activity.
 */
package app.appointment.booking.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import appointment.booking.ApptDataViewModel;
import app.appointment.state.AppState;
import app.appointment.state.ServiceUrls;
import app.common.util.AlertDialogWrapper;
import app.common.util.AppUtils;
import app.common.util.AppointmentTimeChecker;
import app.common.util.Logger;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import app.data.facade.DataServiceFacade;
import app.data.facade.ErrorMapper;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.KPError;
import org.kp.tpmg.preventivecare.alpha.model.ScheduleApptDocDetail;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrFacJsonObj.MemberFac;

/**
 * Lets the member pick a facility for booking. The preferred facility is shown on its own row and
 * the member's other facilities in a list. Tapping the preferred row opens ApptReasonFragment for
 * that facility.
 */
public class FacilityPickerFragment extends Fragment implements View.OnClickListener {

    /**
     * Filled in setupFacilities with the doctor details for mrn; used only to choose a preferred
     * facility.
     */
    public List<ScheduleApptDocDetail> apptDocDetails;
    public DataServiceFacade facilityManager;

    public TextView preferredFacilityLabel, preferredFacilityName;
    public TextView otherFacilityText;
    public RecyclerView otherFacilityRecycler;
    public LinearLayout preferredFacilityLayout, otherFacilityLayout;
    /**
     * mrn comes from the arguments in onCreateView; the preferred name and id stay null until
     * setupFacilities assigns them, and openSchedule forwards preferredFacId.
     */
    public String mrn, preferredFacName, preferredFacId;
    public RelativeLayout footerLayout;
    public Context context;
    public Typeface regularTypeface, mediumTypeface;
    /**
     * Assigned only in loadData, from the AppState cache; setupFacilities, showPreferredFacility
     * and findDetailByLinkage all read it, so it must be set before they run.
     */
    public List<MemberFac> memberFacilities;
    public FacilityPickerAdapter facilityAdapter;
    /**
     * The same Bundle that getArguments() returns, not a copy, so the key openSchedule writes into
     * it is visible to every holder of this bundle, including the adapter.
     */
    public Bundle arguments;
    public FragmentManager fragmentManager;
    public ImageView dismissImage;
    public TextView titleText;
    public ApptDataViewModel viewModel;
    public AlertDialogWrapper dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this fragment as owner scopes the view model to the fragment, so it outlives
        // view recreation but is not shared with other fragments.
        viewModel = new ViewModelProvider(this).get(ApptDataViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Set on every view creation, so coming back to this screen re-arms the shared flag.
        AppState.getInstance().setIsCallingReasonsFirstTime(true);
        View view = inflater.inflate(R.layout.online_booking_fac_picker, container, false);
        // The activity's support manager, not the child manager, so openSchedule and the adapter
        // replace fragments in the activity's container.
        fragmentManager = getActivity().getSupportFragmentManager();
        context = getActivity();
        arguments = getArguments();
        // The fragment must be created with arguments; the key "memeber_mrn" has to match, as
        // spelled, the one the caller writes, or mrn stays null.
        mrn = arguments.getString("memeber_mrn");
        facilityManager = DataServiceFacade.getInstance(context);
        // Views must be bound before any load path runs, since setupFacilities writes straight
        // into them.
        bindViews(view);
        // When needDownload reports true, the flag is raised so checkPcpDownload proceeds;
        // loadData then runs only from the download observer or the offline dialog, never directly
        // from this branch.
        if (AppUtils.needDownload(225, context)) {
            AppState.getInstance().setmDownloadPersonalDoctor(true);
            checkPcpDownload();
        } else {
            loadData();
        }
        dismissImage.setContentDescription(getString(R.string.appt_tap_to_go_out_of_booking_flow));
        dismissImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppState.getInstance().resetSearchFilterDays();
                AppState.getInstance().setRedirectToApptList(false);
                // The terminate-search call is made only when one is pending, and the flag is
                // cleared right after so a later dismissal does not repeat it.
                if (AppState.getInstance().isTriggerTerminateSearch()) {
                    AppUtils.callTerminateSearchWebService(context);
                    AppState.getInstance().setTriggerTerminateSearch(false);
                    AppUtils.resetParametersForTerminateSearch();
                    AppState.getInstance().resetSearchFilterDays();
                }
                // Leaving the booking flow closes the whole host activity rather than popping this
                // fragment.
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window.setStatusBarColor exists from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(context,
                    R.color.colorPrimaryDark_appt_referral));
        }
    }

    public final void bindViews(final View view) {
        // The footer, dismiss image and title live in the host activity's layout, not in this
        // fragment's view, so the activity must contain these ids.
        footerLayout = getActivity().findViewById(R.id.main_footer_layout);
        footerLayout.setVisibility(View.GONE);
        preferredFacilityLayout = view.findViewById(R.id.preferred_facility);
        preferredFacilityLabel = view.findViewById(R.id.txt_preferred_facility);
        preferredFacilityName = view.findViewById(R.id.txt_preferred_facility_name);
        preferredFacilityName.setOnClickListener(this);
        otherFacilityText = view.findViewById(R.id.txt_other_facility);
        otherFacilityLayout = view.findViewById(R.id.other_facility);
        otherFacilityRecycler = view.findViewById(R.id.recycler_view_other_facility);
        // Vertical scrolling is turned off, so the recycler never scrolls by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        otherFacilityRecycler.setLayoutManager(layoutManager);

        dismissImage = getActivity().findViewById(R.id.appt_dismiss_imageview);
        titleText = getActivity().findViewById(R.id.txt_appt_title);
        if (AppState.getInstance().getBookForSomeoneElse()) {
            titleText.setText(R.string.schedule_an_appointment_for_someone_else);
        } else {
            titleText.setText(R.string.schedule_appt_title);
        }

        mediumTypeface = AppUtils.setFontStyle(context, "Roboto-Medium.ttf");
        regularTypeface = AppUtils.setFontStyle(context, "Roboto-Regular.ttf");

        preferredFacilityLabel.setTypeface(mediumTypeface);
        preferredFacilityName.setTypeface(regularTypeface);
        otherFacilityText.setTypeface(mediumTypeface);
    }

    public final void setupFacilities() {
        // Finishes any activity this one started with request code 0 before the list is built.
        getActivity().finishActivity(0);
        apptDocDetails = facilityManager.getBookApptDoctorDetailsbyMemberForScheduling(context, mrn);
        if (apptDocDetails != null && !apptDocDetails.isEmpty()) {
            // find preferred facility
            ScheduleApptDocDetail preferredDetail = findPreferredDetail(apptDocDetails);
            if (preferredDetail != null) {
                // A null name or id becomes an empty string, which the check below treats as no
                // preferred facility.
                preferredFacName = preferredDetail.getFacName() != null ? preferredDetail.getFacName() : "";
                preferredFacId = preferredDetail.getFacId() != null ? preferredDetail.getFacId() : "";
            }
        }
        // An explicit "preferred_facility" argument overrides the linkage choice: if the details
        // point to facility A and the argument names B, B's id and looked-up name are used.
        if (arguments.getString("preferred_facility") != null &&
                arguments.getString("preferred_facility").length() > 0) {
            preferredFacName = facilityManager.getFacName(context, arguments.getString("preferred_facility"));
            preferredFacId = arguments.getString("preferred_facility");
        }
        // Show preferred facility if any
        if (preferredFacName != null && !"".equalsIgnoreCase(preferredFacName)) {
            // A non-empty preferred name makes the other-facility section visible, though
            // showPreferredFacility may hide it again.
            otherFacilityLayout.setVisibility(View.VISIBLE);
            showPreferredFacility(preferredFacId);
        } else {
            otherFacilityLayout.setVisibility(View.GONE);
        }
        // The adapter is built only for a non-empty list and gets the fragment manager and shared
        // arguments so its rows can navigate.
        if (memberFacilities != null && !memberFacilities.isEmpty()) {
            facilityAdapter = new FacilityPickerAdapter(getActivity(), memberFacilities, fragmentManager, arguments);
            otherFacilityRecycler.setAdapter(facilityAdapter);
        }
    }

    /**
     * The preferred row stays visible only when facilityManager has a non-empty name for the id
     * and that id equals, ignoring case, the code of a member facility; the text shown is the
     * member facility's name, not the looked-up one. If either test fails, both the preferred and
     * the other-facility sections are hidden.
     */
    public final void showPreferredFacility(String preferredFacId) {
        preferredFacilityLayout.setVisibility(View.VISIBLE);
        String facName = facilityManager.getFacName(context, preferredFacId);
        if (facName != null && facName.length() != 0) {
            boolean isPresent = false;
            for (int index = 0; index < memberFacilities.size(); index++) {
                // The first matching code wins and the loop stops.
                if (memberFacilities.get(index).getFacCode().equalsIgnoreCase(preferredFacId)) {
                    preferredFacilityName.setText(memberFacilities.get(index).getFacName());
                    isPresent = true;
                    break;
                }
            }
            if (!isPresent) {
                preferredFacilityLayout.setVisibility(View.GONE);
                otherFacilityLayout.setVisibility(View.GONE);
            }
        } else {
            preferredFacilityLayout.setVisibility(View.GONE);
            otherFacilityLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Tries the linkage strings in the order listed and returns the first detail found by
     * findDetailByLinkage, or null when none qualifies.
     */
    public final ScheduleApptDocDetail findPreferredDetail(List<ScheduleApptDocDetail> apptDocDetails) {
        ScheduleApptDocDetail foundDetail;

        foundDetail = findDetailByLinkage(new String[]{
                FacilityPickerFragment.this.getResources().getString(R.string.medmd),
                FacilityPickerFragment.this.getResources().getString(R.string.mednp),
                FacilityPickerFragment.this.getResources().getString(R.string.med),
                FacilityPickerFragment.this.getResources().getString(R.string.gynmd),
                FacilityPickerFragment.this.getResources().getString(R.string.gynnp),
                FacilityPickerFragment.this.getResources().getString(R.string.gyn),
                FacilityPickerFragment.this.getResources().getString(R.string.ped_md),
                FacilityPickerFragment.this.getResources().getString(R.string.ped_np),
                FacilityPickerFragment.this.getResources().getString(R.string.ped)
        }, apptDocDetails);
        if (foundDetail != null) {
            return foundDetail;
        }

        return null;
    }

    /**
     * The outer loop runs over linkage values, so priority goes by value, not by list position: if
     * detail 0 matches the third value and detail 5 matches the first, detail 5 is returned. A
     * detail qualifies only if its facility id is in memberFacilities.
     */
    public final ScheduleApptDocDetail findDetailByLinkage(String[] linkageValues, List<ScheduleApptDocDetail> apptDocDetails) {
        for (String linkageValue : linkageValues) {
            for (int x = 0; x < apptDocDetails.size(); x++) {
                // Apart from the generic gyn and med values, each value first gets an exact,
                // case-insensitive comparison; those two go straight to the substring test below.
                if (!linkageValue.equalsIgnoreCase(this.getResources().getString(R.string.gyn)) && !linkageValue.equalsIgnoreCase(this.getResources().getString(R.string.med))) {
                    if (apptDocDetails.get(x).getLinkage().equalsIgnoreCase(linkageValue)) {
                        // A matching detail whose facility is not one of the member's facilities
                        // is passed over and the scan goes on.
                        if (AppUtils.isFacilityIdPresentInFacList(memberFacilities, apptDocDetails.get(x).getFacId())) {
                            return apptDocDetails.get(x);
                        }
                    }
                }
                // Substring match ignoring case: a linkage of "Foo Bar" matches the value "bar".
                // Any exact match above would also pass this test.
                if (apptDocDetails.get(x).getLinkage().toLowerCase().contains(linkageValue.toLowerCase())) {
                    if (AppUtils.isFacilityIdPresentInFacList(memberFacilities, apptDocDetails.get(x).getFacId())) {
                        return apptDocDetails.get(x);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the preferred facility name view has this fragment as its click listener, as set in
        // bindViews.
        if (v.getId() == R.id.txt_preferred_facility_name) {
            openSchedule();
        }
    }

    public final void openSchedule() {
        Fragment fragment = new ApptReasonFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment's own arguments bundle is reused, so ApptReasonFragment also gets the member
        // id and any preferred facility passed in.
        arguments.putString("FACILITY_ID", preferredFacId);
        // The id comes from setupFacilities; the row is clickable only while visible, which needs
        // a preferred facility to have been found.
        fragment.setArguments(arguments);
        transaction.replace(R.id.fragment_container, fragment, "schedule");
        // Added to the back stack so Back returns to the picker.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Downloads the personal doctor data if needed, then loads the facilities.
     */
    public final void checkPcpDownload() {
        // Cleared on every call, whether or not a download follows.
        AppState.getInstance().fromIfydDetail = false;
        if (AppState.getInstance().ismDownloadPersonalDoctor()) {
            if (AppUtils.isNetworkAvailable(getActivity())) {
                // The observer calls loadData on any emitted value, true or false, so facilities
                // load even when the download reports failure.
                viewModel.isPCPDownloaded(getActivity(), getActivity(),
                        ServiceUrls.getMemberAndProxyPCPUrl()).observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isDownloaded) {
                        loadData();
                    }
                });
            } else {
                // With no network the download is skipped; OK still calls loadData, which then
                // uses the cache or shows its own network dialog.
                dialog = new AlertDialogWrapper(context,
                        context.getString(R.string.data_unavailable_title),
                        context.getString(R.string.alert_network_error),
                        context.getString(R.string.ok_text),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loadData();
                            }
                        }, null, null);
                dialog.showDialog();
            }
        }
        // Cleared right after the request or dialog is started, not when the download ends, so a
        // later call skips the download unless the flag is raised again.
        AppState.getInstance().setmDownloadPersonalDoctor(false);
    }

    public final void loadData() {
        // A non-empty shared cache skips the network fetch entirely.
        if (AppState.getInstance().getMemberFacilitiesList().isEmpty()) {
            // The view model needs mrn before getMemberFacilities is called.
            viewModel.setMrn(mrn);
            if (AppUtils.isNetworkAvailable(getActivity())) {
                viewModel.getMemberFacilities(getActivity())
                        .observe(getViewLifecycleOwner(), new Observer<List<MemberFac>>() {
                            @Override
                            public void onChanged(final List<MemberFac> memberFacilities) {
                                // The callback acts only when isFragmentManagerNull reports false
                                // for the activity's manager, and the check is repeated before
                                // each dialog or setup.
                                if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity()
                                        .getSupportFragmentManager(), context)) {
                                    PreferenceStore preferenceStore = PreferenceStore
                                            .getInstance(context, "authcodePref");
                                    // Session timeout is checked first: the flag is reset, the
                                    // dialog uses the error details for code 125, and OK signs the
                                    // member off.
                                    if (preferenceStore.getBoolean("isSessionTimeOut", false)) {
                                        preferenceStore.putBoolean("isSessionTimeOut", false, false);
                                        KPError kpError = new ErrorMapper().getErrorDetails(125);
                                        if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity()
                                                .getSupportFragmentManager(), context)) {
                                            AlertDialogWrapper alertDialog = new AlertDialogWrapper(context,
                                                    kpError.getTitle(),
                                                    kpError.getMessage(),
                                                    getString(R.string.ok_text),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            facilityManager.signOff(getActivity());
                                                        }
                                                    }, null, null);
                                            alertDialog.showDialog();
                                        }
                                    } else if (preferenceStore.getBoolean("isErrorResponse",
                                            false) || memberFacilities == null ||
                                            memberFacilities.isEmpty()) {
                                        // An error-response flag, a null list or an empty list all
                                        // lead here; the flag is reset, and the dialog uses the
                                        // details for code 20 and finishes the activity.
                                        preferenceStore.putBoolean("isErrorResponse", false, false);
                                        KPError kpError = new ErrorMapper().getErrorDetails(20);
                                        if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity()
                                                .getSupportFragmentManager(), context)) {
                                            AlertDialogWrapper alertDialog = new AlertDialogWrapper(context,
                                                    kpError.getTitle(),
                                                    kpError.getMessage(),
                                                    getString(R.string.ok_text),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            getActivity().finish();
                                                        }
                                                    }, null, null);
                                            alertDialog.showDialog();
                                        }
                                    } else {
                                        // The result goes into the shared cache first and the
                                        // field reads it back, so this fragment and later loads
                                        // use the same list.
                                        AppState.getInstance().setMemberFacilitiesList(memberFacilities);
                                        FacilityPickerFragment.this.memberFacilities =
                                                AppState.getInstance().getMemberFacilitiesList();
                                        if (!AppointmentTimeChecker.isFragmentManagerNull(getActivity()
                                                .getSupportFragmentManager(), context)) {
                                            setupFacilities();
                                        }
                                    }
                                }
                            }
                        });
            } else {
                // With no cache and no network, OK clears the click flag and closes the activity.
                getActivity().finishActivity(0);
                new AlertDialogWrapper(context,
                        context.getString(R.string.data_unavailable_title),
                        context.getString(R.string.alert_network_error),
                        context.getString(R.string.ok_text),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AppState.getInstance().setClickFlg(false);
                                dialog.dismiss();
                                getActivity().finish();
                            }
                        }, null, null)
                        .showDialog();

            }
        } else {
            Logger.info("Fetching facs from cache");
            // Cache hit: setup runs synchronously with no observer involved.
            memberFacilities = AppState.getInstance().getMemberFacilitiesList();
            setupFacilities();
        }
    }
}
