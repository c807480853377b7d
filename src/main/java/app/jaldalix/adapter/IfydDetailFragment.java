/*
 * Shows the detail screen for one IFYD item taken from the fragment arguments: the member, the
 * date, the provider, an appointment card when the item has a referral, and two lists of asset
 * links. onCreateView reads the item and gets the view model, then initUI binds the views and
 * loadData fills them, ending with loadLinks observing the downloaded asset links. That observer
 * splits the links into pviLinks and otherLinks and also resolves apptId, which openApptDetails
 * reads later when the view-details button is tapped. Link taps come back through
 * onIfydAssetLinkClick, and the close menu item acts as back.
 */
package app.jaldalix.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.NetworkImageView;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;
import app.AppControl;
import app.appointment.state.AppState;
import app.common.util.AppUtils;
import app.common.util.DateUtils;
import app.common.util.Logger;
import app.data.facade.DataServiceFacade;
import app.download.ImageLoaderManager;
import app.jaldalix.IfydViewModel;

import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.model.AppointmentListData;
import org.kp.tpmg.preventivecare.alpha.model.IFYDWrapperObject;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;

/**
 * Serves as the click listener for both link adapters it creates and for the view-details button.
 */
public class IfydDetailFragment extends Fragment implements IfydLinksAdapter.OnLinkClickListener, View.OnClickListener {

    private View rootView;
    private Context context;
    private RelativeLayout memberLayout;
    private TextView memberName, dateText;
    private ImageView memberImage;
    private TextView emptyImageText;
    private RelativeLayout providerLayout;
    private NetworkImageView providerImage;
    private TextView providerName, providerSpeciality, reviewTitle, additionalInfoTitle, dayText, timeText, viewApptDetailsButton;
    private LinearLayout reviewBeforeApptLayout, additionalInfoLayout;
    private CardView apptCard;
    private RecyclerView linksRecycler, additionalLinksRecycler;
    private Bundle arguments;
    private IFYDWrapperObject ifydData;
    /**
     * Both lists are created empty in onCreateView and filled only by the observer in loadLinks.
     */
    private List<IFYDWrapperObject> pviLinks, otherLinks;
    private IfydViewModel viewModel;
    private IfydLinksAdapter linksAdapter;
    private DataServiceFacade dataManager;
    private AppointmentListData apptData;
    /**
     * Stays null until the loadLinks observer runs. After that it holds the id of the single
     * matching appointment that has assets, or an empty string.
     */
    private String apptId;
    private Typeface regularFont, boldFont;
    /**
     * Set in showProviderInfo and read by the image error listener when it loads a redirected
     * photo.
     */
    private ImageLoader imageLoader;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ifyd_detail, container, false);
        context = getActivity();
        dataManager = DataServiceFacade.getInstance(context);
        arguments = getArguments();
        pviLinks = new ArrayList<>();
        otherLinks = new ArrayList<>();
        // The fragment must be created with arguments that hold an IFYDWrapperObject under
        // IFYD_DATA. Every later step reads ifydData, so it must be set before initUI and loadData
        // run.
        ifydData = (IFYDWrapperObject) arguments.getSerializable("IFYD_DATA");
        viewModel = new ViewModelProvider(this).get(IfydViewModel.class);
        Analytics.getInstance().logScreenEvent(context, "IFYD Detail");
        // Fonts are loaded before initUI, which applies them to the text views.
        regularFont = AppUtils.setFontStyle(getActivity(), "Roboto-Regular.ttf");
        boldFont = AppUtils.setFontStyle(getActivity(), "Roboto-Bold.ttf");
        // initUI must run before loadData, because loadData writes into the views that initUI
        // looks up.
        initUI();
        loadData();
        // Enables onCreateOptionsMenu, which adds the close item.
        setHasOptionsMenu(true);
        return rootView;
    }

    /**
     * The host must be an AppCompatActivity with a support action bar. The bar is given the title
     * Details with no custom view and no up arrow, then every view field is bound from rootView
     * and given the regular or bold font.
     */
    private void initUI() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowCustomEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Details");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        memberLayout = rootView.findViewById(R.id.member_layout);
        memberName = rootView.findViewById(R.id.ifyd_member_name);
        memberImage = rootView.findViewById(R.id.ifyd_member_img);
        emptyImageText = rootView.findViewById(R.id.ifyd_empty_img_txt);
        dateText = rootView.findViewById(R.id.ifyd_date);
        providerLayout = rootView.findViewById(R.id.provider_layout);
        providerImage = rootView.findViewById(R.id.ifyd_provider_network_img);
        providerName = rootView.findViewById(R.id.provider_name);
        providerSpeciality = rootView.findViewById(R.id.provider_speciality);
        reviewTitle = rootView.findViewById(R.id.review_before_appt_title);
        reviewBeforeApptLayout = rootView.findViewById(R.id.review_before_appt_layout);
        linksRecycler = rootView.findViewById(R.id.ifyd_links_recycler_view);
        additionalInfoLayout = rootView.findViewById(R.id.additional_information_layout);
        additionalInfoTitle = rootView.findViewById(R.id.additional_information_title);
        additionalLinksRecycler = rootView.findViewById(R.id.ifyd_additional_links_recycler_view);
        dayText = rootView.findViewById(R.id.ifyd_day);
        timeText = rootView.findViewById(R.id.ifyd_time);
        viewApptDetailsButton = rootView.findViewById(R.id.view_appt_details);
        apptCard = rootView.findViewById(R.id.appt_card);
        memberName.setTypeface(regularFont);
        dateText.setTypeface(regularFont);
        providerName.setTypeface(regularFont);
        providerSpeciality.setTypeface(regularFont);
        reviewTitle.setTypeface(boldFont);
        additionalInfoTitle.setTypeface(boldFont);
        dayText.setTypeface(regularFont);
        timeText.setTypeface(regularFont);
        viewApptDetailsButton.setTypeface(regularFont);
        viewApptDetailsButton.setTypeface(regularFont);
    }

    /**
     * Sets section visibility in order: the member block, the date, the provider block, then the
     * header and appointment card that depend on the referral, and finally the start of the link
     * load.
     */
    private void loadData() {
        // The member block shows only when more than one member is listed. For example, a count of
        // 2 shows it, while 1 or 0 hides it.
        if (DataServiceFacade.getInstance(context).getMemberListCount(context) > 1) {
            showMemberInfo();
        } else {
            memberLayout.setVisibility(View.GONE);
        }

        if (AppUtils.isEmpty(ifydData.getDate())) {
            dateText.setVisibility(View.GONE);
        } else {
            dateText.setVisibility(View.VISIBLE);
            dateText.setText(DateUtils.getDateMMMdyyyyWithTime(AppUtils.handleStrNull(ifydData.getDate())));
        }

        showProviderInfo();

        // getHasReferral is a string, and Boolean.parseBoolean is true only for "true" in any
        // case. Null or any other text counts as no referral, which gives the plain header and no
        // appointment card.
        if (!Boolean.parseBoolean(ifydData.getHasReferral())) {
            reviewTitle.setText(R.string.ifyd_header);
            apptCard.setVisibility(View.GONE);
        } else {
            reviewTitle.setText(R.string.ifyd_review_before_appt_title);
            apptCard.setVisibility(View.VISIBLE);
            showApptDateTime();
        }

        loadLinks();
    }

    /**
     * Looks up the first name and photo by the item's MRN. With no stored photo, the image is
     * hidden and the initials built from the first and last names show in its place. Otherwise the
     * bitmap returned by getRoundedRectBitmap is shown.
     */
    private void showMemberInfo() {
        memberName.setText(dataManager.getMemberFirstName(context, AppUtils.handleStrNull(ifydData.getMemberMrn())));
        Bitmap userImage = dataManager.getUserPhoto(context, AppUtils.handleStrNull(ifydData.getMemberMrn()));
        if (userImage == null) {
            emptyImageText.setVisibility(View.VISIBLE);
            memberImage.setVisibility(View.GONE);
            emptyImageText.setText(AppUtils.getInitialsToDisplay(dataManager.getMemberFirstName(context, AppUtils.handleStrNull(ifydData.getMemberMrn())),
                    dataManager.getMemberLastName(context, AppUtils.handleStrNull(ifydData.getMemberMrn()))));
        } else {
            emptyImageText.setVisibility(View.GONE);
            memberImage.setVisibility(View.VISIBLE);
            memberImage.setImageBitmap(AppUtils.getRoundedRectBitmap(userImage));
        }
    }

    /**
     * With no provider, the whole provider block is hidden. Otherwise it fills in the name and
     * speciality and requests the photo through the queue held by ImageLoaderManager.
     */
    private void showProviderInfo() {
        if (!ifydData.getHasProvider()) {
            providerLayout.setVisibility(View.GONE);
        } else {
            // The name is built as display name, a comma, then the title. For example "Dr A" and
            // "MD" give "Dr A, MD". The comma is added only when the display name and the title
            // are both not empty.
            String providerNameInfo = "";
            providerNameInfo += ifydData.getDisplayName();
            if (!(AppUtils.isEmpty(ifydData.getDisplayName())) && !(AppUtils.isEmpty(ifydData.getProviderTitle()))) {
                providerNameInfo += ", ";
            }
            providerNameInfo += ifydData.getProviderTitle();
            providerName.setText(providerNameInfo);
            providerSpeciality.setText(AppUtils.handleStrNull(ifydData.getDisplaySpeciality()));

            imageLoader = ImageLoaderManager.getInstance(context).getImageLoader();
            // The error image applies to the NetworkImageView path used after a redirect. The
            // direct ImageRequest sets its own bitmap on success.
            providerImage.setErrorImageResId(R.drawable.nav_doctors);
            // A max width and height of 0 tell Volley not to scale the decoded bitmap down.
            ImageRequest imgRequest = new ImageRequest(ifydData.getProviderPhoto(), new Response.Listener<Bitmap>() {
                @Override
                public void onResponse(Bitmap response) {
                    providerImage.setImageBitmap(response);
                }
            }, 0, 0, ImageView.ScaleType.CENTER_CROP, null, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // Only a 302 response is acted on. Other statuses, and errors with no
                        // network response, leave the image as it was.
                        if (error.networkResponse != null) {

                            // On a redirect, load the photo from the new location
                            if (HttpURLConnection.HTTP_MOVED_TEMP == error.networkResponse.statusCode) {
                                final String location = error.networkResponse.headers.get("Location");
                                // Handing the new URL to the NetworkImageView lets the shared
                                // ImageLoader fetch it and show the error image if that fails.
                                providerImage.setImageUrl(location, imageLoader);

                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reading the error response is only logged.
                        Logger.info("Exception in IFYD provider image download : " + e.getMessage());
                    }
                }
            });

            // Nothing is fetched until the request is added to the queue.
            ImageLoaderManager.getInstance(context).getRequestQueue().add(imgRequest);
        }
    }

    /**
     * Fills in the day and time from the item date, and clears both when it is empty. The button
     * gets its listener only here, so it responds only for items that have a referral.
     */
    private void showApptDateTime() {
        if (!AppUtils.isEmpty(ifydData.getDate())) {
            dayText.setText(DateUtils.getDateEEEEMMMdd(ifydData.getDate()));
            timeText.setText(DateUtils.getTimeHHSS(ifydData.getDate()));
        } else {
            dayText.setText("");
            timeText.setText("");
        }

        viewApptDetailsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the view-details button is registered with this listener.
        if (view.getId() == R.id.view_appt_details) {
            openApptDetails();
        }
    }

    /**
     * Leaves this screen for the appointment flow. Unless it was reached from an appointment
     * detail, it starts the main activity with tab position 3 and row position 0 and sets the list
     * type and from-IFYD flags in AppState. In every case it then clears the
     * from-appointment-detail flag and finishes the host activity.
     */
    private void openApptDetails() {
        // When this screen was reached from an appointment detail, no activity is started, and
        // only the flag reset and finish below run.
        if (!AppState.getInstance().isFromApptDetail()) {
            Intent kpUserMainActivity = new Intent(context, KpUserMainActivity.class);
            AppControl.apptListActivityStartedOnce = false;
            kpUserMainActivity.putExtra("KPLandingPageTabPosition", 3);
            kpUserMainActivity.putExtra("KPLandingPageRowPosition", 0);
            AppState.getInstance().setApptListType(1);
            AppState.getInstance().setFromIFYDDetail(true);
            // When needDownload returns true, only pendingFlagC is set and no appointment bundle
            // is added. Otherwise a non-empty apptId adds the matching appointment's extras.
            if (AppUtils.needDownload(201, context)) {
                AppState.getInstance().pendingFlagC = true;

            } else {
                // apptId is empty or null when the observer found no single matching appointment
                // with assets, or has not run yet.
                if (!AppUtils.isEmpty(apptId)) {
                    apptData = dataManager.getApptDataFromApptId(context, apptId);
                    kpUserMainActivity.putExtras(buildApptBundle(apptData));
                    AppState.getInstance().setFromIFYDDetail(true);
                }
            }

            // Date, time and MRN are added after any appointment bundle. Their keys differ from
            // the bundle's keys, so both sets reach the activity.
            Bundle extras = new Bundle();
            String apptDate = DateUtils.getApptDateyyyymmdd(ifydData.getDate());
            String apptTime = DateUtils.getApptTimeHHmm(ifydData.getDate());
            extras.putString("DATE", apptDate);
            extras.putString("TIME", apptTime);
            extras.putString("mrn", ifydData.getMemberMrn());
            kpUserMainActivity.putExtras(extras);
            startActivity(kpUserMainActivity);
        }
        // Runs whether or not an activity was started. onDestroy clears the same flag again.
        AppState.getInstance().setFromApptDetail(false);
        this.getActivity().finish();
    }

    /**
     * Loads the asset links and shows them in the review-before-appointment and additional information lists, if present.
     */
    private void loadLinks() {
        viewModel.getDownloadedIFYDAssetData(context, getActivity(), ifydData.getResourceId()).observe(getViewLifecycleOwner(), new Observer<List<IFYDWrapperObject>>() {
            @Override
            public void onChanged(List<IFYDWrapperObject> ifydLinkItems) {
                // Null emissions are skipped. An item goes to pviLinks only when it is marked as
                // part of the patient PVI and the shown item has a referral. For example, a PVI
                // item with hasReferral "false" goes to otherLinks.
                if (ifydLinkItems != null) {
                    for (int i = 0; i < ifydLinkItems.size(); i++) {
                        if (Boolean.parseBoolean(ifydLinkItems.get(i).getIsPartOfPatientPVI()) && Boolean.parseBoolean(ifydData.getHasReferral())) {
                            pviLinks.add(ifydLinkItems.get(i));
                        } else {
                            otherLinks.add(ifydLinkItems.get(i));
                        }
                    }

                    // Matches an appointment by the item's date, time and MRN. apptId is kept only
                    // when exactly one appointment matches and it has at least one asset. Two
                    // appointments at the same time, one appointment with no assets, or any null
                    // key all give an empty apptId.
                    String apptDateFromDatabase = DateUtils.getApptDateyyyymmdd(ifydData.getDate());
                    String apptTimeFromDatabase = DateUtils.getApptTimeHHmm(ifydData.getDate());
                    if (apptDateFromDatabase != null && apptTimeFromDatabase != null && ifydData.getMemberMrn() != null) {
                        int count = dataManager.getCountOfAppointmentsHavingSameDateAndTime(context, apptDateFromDatabase, apptTimeFromDatabase, ifydData.getMemberMrn());
                        if (count == 1) {
                            apptId = dataManager.getApptIdFromAppointmentTable(context, apptDateFromDatabase, apptTimeFromDatabase, ifydData.getMemberMrn());
                            int assetCount = dataManager.getCountOFAssestOnApptId(context, apptId);
                            if (assetCount == 0) {
                                apptId = "";
                            }
                        } else {
                            apptId = "";
                        }
                    } else {
                        apptId = "";
                    }

                    // PVI links fill the additional information list and the rest fill the review
                    // list. An empty list hides its section. linksAdapter ends up pointing at
                    // whichever adapter was created last.
                    if (pviLinks.size() > 0) {
                        additionalInfoLayout.setVisibility(View.VISIBLE);
                        linksAdapter = new IfydLinksAdapter(context, pviLinks, IfydDetailFragment.this);
                        additionalLinksRecycler.setLayoutManager(new LinearLayoutManager(context));
                        additionalLinksRecycler.setNestedScrollingEnabled(false);
                        additionalLinksRecycler.setHasFixedSize(true);
                        additionalLinksRecycler.setAdapter(linksAdapter);
                    } else {
                        additionalInfoLayout.setVisibility(View.GONE);
                    }

                    if (otherLinks.size() > 0) {
                        reviewBeforeApptLayout.setVisibility(View.VISIBLE);
                        linksAdapter = new IfydLinksAdapter(context, otherLinks, IfydDetailFragment.this);
                        linksRecycler.setLayoutManager(new LinearLayoutManager(context));
                        linksRecycler.setNestedScrollingEnabled(false);
                        linksRecycler.setHasFixedSize(true);
                        linksRecycler.setAdapter(linksAdapter);
                    } else {
                        reviewBeforeApptLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onIfydAssetLinkClick(String url) {
        // Without a network, an alert is shown instead of opening the link.
        if (AppUtils.isNetworkAvailable(context)) {
            /*send analytics event*/
            Analytics.getInstance().logEvent(context, "ifyd", "Action", "Launch IFYD Weblink");
            // Opens the URL through an ACTION_VIEW intent. If the host activity throws
            // IllegalStateException, the stored context is tried instead, and any other exception
            // is logged.
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse(url));
            try {
                getActivity().startActivity(intent);
            } catch (IllegalStateException ise) {
                if (context != null) {
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                Logger.exception("Can't load the view");
            }
        } else
            AppUtils.showNetworkAlert(context);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the same AppState flag as openApptDetails, including when the screen is left by
        // back or close.
        AppState.getInstance().setFromApptDetail(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the close item and sets its white icon in code.
        inflater.inflate(R.menu.close, menu);
        MenuItem menuItem = menu.findItem(R.id.close);
        menuItem.setIcon(R.drawable.close_white);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.close) {
            // Close acts as back. The item is still passed to the superclass, which does not
            // handle it.
            getActivity().onBackPressed();
        }

        return super.onOptionsItemSelected(item);

    }

    /**
     * receivedObject must not be null. Copies the appointment fields into the extras that go to
     * the main activity, with appt_detail_fragment set to the string "true".
     */
    private Bundle buildApptBundle(AppointmentListData receivedObject) {
        Bundle bundle = new Bundle();
        bundle.putString("appt_Id", receivedObject.getAppointmentId());
        bundle.putString("membermrn", receivedObject.getMemberMRN());
        bundle.putString("membername", receivedObject.getMemberName());
        bundle.putString("lastName", receivedObject.getMemberLastName());
        bundle.putString("appointmenttime", receivedObject.getAppointmentDate());
        bundle.putString("apptTime", receivedObject.getAppointmentTime());
        bundle.putString("appointmentdate", receivedObject.getAppointmentDate());
        bundle.putString("appt_detail_fragment", "true");
        bundle.putString("apptType", receivedObject.getAppttype());

        return bundle;

    }
}
