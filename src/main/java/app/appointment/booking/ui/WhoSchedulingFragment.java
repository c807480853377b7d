/*
 * Lists the family members an appointment can be booked for and offers side routes to an e-visit,
 * booking for someone else and an emergency note screen. onCreate obtains the view model, and
 * onCreateView stores the host activity, its fragment manager and the launch arguments.
 * onActivityCreated then loads the typefaces, builds the views in initUI and finally wires the
 * data in loadData. That order matters because initUI applies the typefaces and loadData uses the
 * note view that initUI finds. Profiles come from the view model's live data and are filtered by
 * age and gender for some preventive booking codes before a new SchedulingMemberAdapter is set on
 * the list.
 */
package app.appointment.booking.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;
import app.common.util.AppUtils;
import appointment.booking.ApptDataViewModel;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrInfoJsonObj;

/**
 * Lists the members an appointment can be scheduled for.
 */
public class WhoSchedulingFragment extends Fragment implements View.OnClickListener {


    private Context hostContext;
    private ImageView dismissImage;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView apptScheduleList;
    private TextView somebodyElseText;
    private TextView tryEvisitText;
    private TextView evisitText;
    private LinearLayout evisitLayout;
    private TextView noteText;
    private ApptDataViewModel viewModel;
    private Typeface boldTypeface;
    private Typeface regularTypeface;
    private Typeface mediumTypeface;

    /**
     * Members currently shown by the adapter; after a filtering pass it holds only the members
     * that passed the filter.
     */
    private List<MbrInfoJsonObj> profiles;

    /**
     * Launch bundle read by the booking-flow checks and passed to every adapter; it may be null,
     * and every read checks for that.
     */
    private Bundle arguments;
    private SchedulingMemberAdapter adapter;
    private FragmentManager fragmentManager;
    private View rootView;
    private TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(ApptDataViewModel.class);


    }

    /**
     * Inflates the layout and keeps the host context, fragment manager and arguments.
     *
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState : Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.who_you_scheduling_fragment, container, false);
        hostContext = getActivity();
        // Uses the activity's fragment manager rather than this fragment's child manager, so the
        // adapter's transactions act on the activity's containers.
        fragmentManager = getActivity().getSupportFragmentManager();
        arguments = getArguments();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // Typefaces must be loaded before initUI and loadData, which apply them to the views.
        mediumTypeface = AppUtils.setFontStyle(hostContext, "Roboto-Medium.ttf");
        regularTypeface = AppUtils.setFontStyle(hostContext, "Roboto-Regular.ttf");
        boldTypeface = AppUtils.setFontStyle(hostContext, "Roboto-Bold.ttf");
        initUI();
        loadData();

        /*
         * Hide the note, e-visit and someone-else options when launched
         * from the PHP booking flow
         */
        if (arguments != null && arguments.getString("needToLaunchPHPBookingFlow") != null &&
                arguments.getString("needToLaunchPHPBookingFlow").equalsIgnoreCase("true")) {
            // Runs after initUI so that the note, e-visit and someone-else views have already been
            // found.
            hideOptionalViews();
        }
    }

    private void hideOptionalViews(){
        noteText.setVisibility(View.GONE);
        evisitLayout.setVisibility(View.GONE);
        somebodyElseText.setVisibility(View.GONE);
    }

    private void initUI() {
        // The dismiss button and title belong to the activity layout, not to this fragment's view,
        // so they are looked up through getActivity().
        dismissImage = (getActivity()).findViewById(R.id.appt_dismiss_imageview);
        titleText = getActivity().findViewById(R.id.txt_appt_title);
        titleText.setText(R.string.schedule_an_appointment_for);
        // Clears the book-for-someone-else flag each time this screen is built, so an earlier
        // choice does not carry into a new booking.
        AppState.getInstance().setBookForSomeoneElse(false);
        apptScheduleList = rootView.findViewById(R.id.appt_schedule);
        RelativeLayout dismissapptLayout = getActivity().findViewById(R.id.appt_layout);
        noteText = rootView.findViewById(R.id.note_txt);

        apptScheduleList.setHasFixedSize(true);
        // use a linear layout manager
        layoutManager = new LinearLayoutManager(hostContext);
        apptScheduleList.setLayoutManager(layoutManager);

        dismissImage.setContentDescription(getString(R.string.appt_tap_to_go_out_of_booking_flow));
        dismissImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the shared search filter days and the redirect flag before finishing, so
                // a later booking starts from defaults.
                AppState.getInstance().resetSearchFilterDays();
                AppState.getInstance().setRedirectToApptList(false);
                getActivity().finish();
            }
        });

        dismissapptLayout.setVisibility(View.VISIBLE);

        somebodyElseText = rootView.findViewById(R.id.somebody_else_bottom_txtView);
        somebodyElseText.setOnClickListener(this);
        somebodyElseText.setTypeface(boldTypeface);

        tryEvisitText = rootView.findViewById(R.id.tv_try_evisit);
        tryEvisitText.setTypeface(mediumTypeface);

        evisitText = rootView.findViewById(R.id.tv_evisit);
        evisitText.setTypeface(regularTypeface);

        evisitLayout = rootView.findViewById(R.id.evisit_layout);
        evisitLayout.setOnClickListener(this);
    }


    private void loadData() {
        noteText.setTypeface(regularTypeface);
        noteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the flag before the emergency screen is pushed, so that screen can tell it
                // was opened from the note.
                AppState.getInstance().openedFromNote = true;
                FragmentTransaction fr = getActivity().getSupportFragmentManager().beginTransaction();
                fr.replace(R.id.fragment_container, new EmergencyFragment());
                fr.addToBackStack(null);
                fr.commit();
            }
        });
        viewModel.getProfileListData(getActivity()).observe(getViewLifecycleOwner(), new Observer<List<MbrInfoJsonObj>>() {
            @Override
            public void onChanged(List<MbrInfoJsonObj> mbrInfoJsonObjs) {
                // Each emission replaces the list, and a null emission becomes an empty list so
                // that size checks and the adapter never see null.
                profiles = mbrInfoJsonObjs;
                if (profiles == null) {
                    profiles = new ArrayList<>();
                }

                // Filter family members and show only those of the correct age (and gender) for the PHP code.
                String mBphpBookingActivityCode = arguments != null ? arguments.getString("php_bookingcode") : null;
                // Filtering applies only when the flow came from the get-care entry point
                // (compared case-insensitively), the booking code is one of four known codes and
                // at least one profile exists; otherwise every profile is shown.
                if (arguments != null && !AppUtils.isEmpty(arguments.getString("comingFromGetCareAppt"))
                        && hostContext.getString(R.string.get_care)
                        .equalsIgnoreCase(arguments.getString("comingFromGetCareAppt"))) {

                    if (mBphpBookingActivityCode != null
                            && (hostContext.getString(R.string.mammo).equalsIgnoreCase(mBphpBookingActivityCode)
                            || hostContext.getString(R.string.pap).equalsIgnoreCase(mBphpBookingActivityCode)
                            || hostContext.getString(R.string.well_child).equalsIgnoreCase(mBphpBookingActivityCode)
                            || hostContext.getString(R.string.php_code_retinopathy).equalsIgnoreCase(mBphpBookingActivityCode))
                            && profiles.size() > 0) {
                        List<MbrInfoJsonObj> filteredProfiles = new ArrayList<>();
                        for (MbrInfoJsonObj profile : profiles) {
                            // Members without an age are dropped whenever filtering applies; a
                            // non-numeric age makes Integer.parseInt throw NumberFormatException.
                            if (profile.getAge() != null) {
                                // For example, with the mammogram code a non-male member aged "30"
                                // is kept and one aged "17" is dropped; with the well-child code
                                // an age of "5" is kept and "18" is dropped; with the retinopathy
                                // code any member aged 18 or more is kept.
                                if (hostContext.getString(R.string.mammo).equalsIgnoreCase(mBphpBookingActivityCode)
                                        || hostContext.getString(R.string.pap).equalsIgnoreCase(mBphpBookingActivityCode)) {
                                    // Mammogram and pap: adult members who are not male
                                    if (!hostContext.getString(R.string.male_string)
                                            .equalsIgnoreCase(profile.getGenderDesc())
                                            && Integer.parseInt(profile.getAge()) >= 18) {
                                        filteredProfiles.add(profile);
                                    }
                                } else if (hostContext.getString(R.string.well_child)
                                        .equalsIgnoreCase(mBphpBookingActivityCode)) {
                                    if (Integer.parseInt(profile.getAge()) < 18) {
                                        filteredProfiles.add(profile);
                                    }
                                } else if (hostContext.getString(R.string.php_code_retinopathy)
                                        .equalsIgnoreCase(mBphpBookingActivityCode)) {
                                    if (Integer.parseInt(profile.getAge()) >= 18) {
                                        filteredProfiles.add(profile);
                                    }
                                }
                            }
                        }
                        profiles = filteredProfiles;
                    }
                }

                // Specify an adapter
                adapter = new SchedulingMemberAdapter(hostContext, profiles, fragmentManager, arguments);
                apptScheduleList.setAdapter(adapter);
            }
        });
        // Specify an adapter
        if (profiles == null) {
            profiles = new ArrayList<>();
        }
        adapter = new SchedulingMemberAdapter(hostContext, profiles, fragmentManager, arguments);
        apptScheduleList.setAdapter(adapter);
        // Keeps the list itself from taking focus.
        apptScheduleList.setFocusable(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set statusbar color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, the translucent flag must be cleared and system bar
            // background drawing enabled before the status bar color below takes effect.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(hostContext, R.color.colorPrimaryDark_appt_referral));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the e-visit layout and the someone-else text register this fragment as their
        // listener; any other id is ignored.
        switch (v.getId()) {
            case R.id.evisit_layout:
                launchEVisit();
                break;
            case R.id.somebody_else_bottom_txtView:
                showBookForSomeoneElse();
                break;
            default:
                break;
        }
    }

    // Launches the e-visit link
    private void launchEVisit() {
        // The e-visit address comes from the app profile config map; when it is empty an error
        // dialog is shown and nothing is logged or opened.
        String eVisitURL = AppUtils.getKeyValueFromConFigMapAppProfile("kpEVisitAEMUrl");
        if (AppUtils.handleStrNull(eVisitURL).isEmpty()) {
            AppUtils.showErrorDialog(hostContext);
        } else {
            Analytics.getInstance().logEvent(hostContext, "e_visit", "Source", "Booking Flow");
            // The cast to Activity holds because hostContext is the host activity set in
            // onCreateView; the member's MRN is passed along with the page.
            AppUtils.launchAEMPageInAppWebView(hostContext,
                    ((Activity) hostContext),
                    (hostContext.getString(R.string.e_visit_title)),
                    eVisitURL,
                    DataServiceFacade.getInstance(hostContext).getMRN((hostContext)), true);
        }
    }

    private void showBookForSomeoneElse() {
        // Replaces the shared fragment container and adds the transaction to the back stack, so
        // Back returns to this member list.
        FragmentTransaction transaction = (getActivity()).getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, new BookForSomeBodyElseFragment());
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
