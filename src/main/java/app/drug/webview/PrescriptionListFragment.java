/*
 * Shows the selected member's prescription list with a member spinner, an add-to-cart flow, a cart
 * badge in the toolbar and an error view that changes with the failure met. Loading runs as a
 * chain: loadPharmacyContent, then loadPharmacyCenterConfiguration, then loadEntitlements or
 * loadEntitlementsForUser, then loadPrescriptions. Each step either reads a saved file or stored
 * entitlements, or calls apiClient, and the matching success or failure callback on this fragment
 * resumes the chain. Keys in PharmacySession's isAPICalledForCurrentSession map (Content, Config,
 * Entitlements_ plus a user id, Pharmacy) record which calls already ran this session, so later
 * passes reuse saved data. Cart state comes from a shared view model watched by cartObserver, and
 * two local broadcasts either re-mark cart flags or redraw a single row.
 */
package app.drug.webview;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.LayerDrawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sso.session.AppConfig;
import app.resources.AnimIds;
import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.drug.MenuRes;
import app.resources.PharmacySession;
import app.resources.RxRefillPromoListener;
import app.resources.StringResources;
import app.analytics.AnalyticsTracker;
import app.common.AlertDialogHelper;
import app.common.AppLogger;
import app.common.FileUtils;
import app.common.LocationService;
import app.common.PermissionUtils;
import app.common.PharmacyUtils;
import app.database2.FacilityDatabase;
import app.database2.PrescriptionDbHelper;
import app.pharmacy.placeorder.LocationDbDownloader;
import app.pharmacy.placeorder.LocationDbListener;
import app.pharmacy.placeorder.RxRefillPresenter;
import app.refill.fdb.PrescriptionImageTask;
import app.storage.AuthPreferences;
import app.storage.PrescriptionRepository;
import pharmacy.view.PharmacyDetailFragment;

import org.kp.tpmg.ttg.model.PrescriptionData;
import org.kp.tpmg.ttg.model.Prescriptions;
import org.kp.tpmg.ttg.model.RxRefillUserData;
import org.kp.tpmg.ttg.model.content.PharmacyConfigurationsRootResponse;
import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;
import org.kp.tpmg.ttg.model.shoppingcart.ShoppingCartItemsViewModel;
import org.kp.tpmg.ttg.service.RxRefillConnectionService;
import org.kp.tpmg.ttg.views.RxRefillTransparentLoadingActivity;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;
import org.kp.tpmg.ttg.views.prescriptionlist.model.AuthDecisions;
import org.kp.tpmg.ttg.views.prescriptionlist.model.EntitlementResponse;
import org.kp.tpmg.ttg.views.prescriptionlist.model.Entitlements;

/**
 * One instance serves as the listener for prescription row actions, spinner selection,
 * prescription downloads, toolbar menu clicks and location database downloads, so all of those
 * sources call back into the same fields.
 */
public class PrescriptionListFragment extends PharmacyCheckoutFragment implements RxRefillView, AdapterView.OnItemSelectedListener,
        PrescriptionListAdapter.PrescriptionActionListener, RxRefillConnectionService.PrescriptionsDownloadListener,
        Toolbar.OnMenuItemClickListener, LocationDbListener {
    /**
     * Argument keys written by onItemClick into the bundle of the detail screen it opens.
     */
    public static final String PRESCRIPTION_DATA = "prescriptionData";
    public static final String USER_NAME_FROM_RX_REFILL_FOR_CART = "username";
    public static final String USERPOSITION_RX_REFILL_FOR_CART = "userPosition";
    /**
     * Closing tag that showPharmacyPhone searches for; the opening tag is matched there as a
     * literal.
     */
    public static final String STR_TEL_END_TAG = "</tel>";
    public PrescriptionListAdapter prescriptionAdapter;
    public Menu optionsMenu;
    public Toolbar toolbar;
    public Context hostContext;
    /**
     * Set in onDestroy; onPrepareOptionsMenu checks it before drawing the badge.
     */
    public boolean isDestroyed;
    public RecyclerView prescriptionRecycler;
    public View errorView;
    public RxRefillPromoListener tokenListener;
    public RelativeLayout alertLayout;
    /**
     * Last member position whose list loaded or was kept; onItemSelected moves the spinner back
     * here when it is offline and cannot fetch.
     */
    public int previousSpinnerPosition = 0;
    public Button findRxButton;
    public TextView myKpMedsTitle;
    public TextView myKpMedsInfo;
    public TextView myKpMedsView;
    public RelativeLayout mdoLoginLayout;
    /**
     * Null when the companion package for the current environment is not installed; the promo tap
     * hands this value to tokenListener as it is.
     */
    public PackageInfo myKpMedsPackage;
    /**
     * Pharmacy id from the last pickup-link tap. The database and permission callbacks use it to
     * finish navigation, and while it is null, downloads started by loadPharmacyContent open no
     * screen.
     */
    public String selectedPharmacyId;
    /**
     * Set by onPrescriptionsDownloadComplete; getPrescriptionDrugsList then starts the image task,
     * delays the final redraw and the closing of the loading cover by 2000 ms, and clears it
     * again.
     */
    public boolean pendingDataRefresh;
    public ShoppingCartItemsViewModel cartViewModel;
    public List<RxRefillUserData> rxUsers;
    public String userIdToLoad;
    public TextView importantInfoText;
    public LinearLayout importantMessageLayout;
    /**
     * Request code passed to checkRuntimePermission; onRequestPermissionsResult grants navigation
     * with location only for results carrying this code.
     */
    private static final int CHECK_LOCATION_PERMISSION = 110;
    public boolean locationPermissionGranted;
    public Location userLocation;
    public LocationService locationTracker;
    /**
     * Argument keys for the pharmacy detail screen built in navigateToPharmacyDetails.
     */
    public static final String PHARMACY_OBJ_FROM_RX_REFILL = "pharmacyObj";
    public static final String ISLOCATIONSERVICEAVAILABLE_FROM_RX_REFILL = "isLocationServiceAvailable";
    public static final String USER_LATITUDE = "UserLatitude";
    public static final String USER_LONGITUDE = "UserLongitude";
    /**
     * Ends the added-to-cart alert after a delay; replaced on each repeated add and cancelled in
     * onDestroy.
     */
    public java.util.Timer cartAnimationTimer;
    /**
     * Retry restarts the whole chain from loadPharmacyContent; steps whose session key is already
     * set are served from saved data rather than called again.
     */
    public View.OnClickListener tryAgainClickListener = view -> {
        showTransparentLoading();
        loadPharmacyContent();
    };
    public TextView errorMessage;
    public TextView tryAgainText;
    public View dividerLine;
    /**
     * Index into the session user list of the member shown; onItemClick reduces it to 0 or 1
     * before passing it on.
     */
    public int memberPosition = 0;
    public RelativeLayout spinnerLayout;
    /**
     * Last list given to getPrescriptionDrugsList; markCartItemsAdded and indexOfNdc read and
     * change its entries in place.
     */
    public List<PrescriptionData> prescriptions;
    /* Failure codes for the error view */
    private static final int PHARMACYCONTENTFAILURE = 1;
    private static final int PHARMACYCONFIGFAILURE = 2;
    private static final int ENTITLEMENTSFAILURE = 3;
    private static final int PRESCRIPTIONSFAILURE = 5;
    /**
     * These values only need to be distinct, since showErrorState switches on them; their order
     * carries no meaning.
     */
    private static final int RXREFILLUNAVAILABLE = 4;

    private static final int GENERICFAILURE = 6;

    /* Entitlement states derived from the auth decisions */
    private static final int MEDICATION_DENIED = 0;
    private static final int PROXY_MEDICATION_DENIED = 1;
    private static final int MEDICATION_AND_REFILL_DENIED = 2;
    private static final int REFILL_DENIED = 3;

    public RxRefillUserData selectedUser;
    /**
     * -1 means no denial was found. applyEntitlements sets it, and every caller loads
     * prescriptions only for -1 or REFILL_DENIED, showing the unavailable message for the rest.
     */
    public int entitlementState = -1;
    /**
     * Presenter built with this fragment passed in; loadEntitlements replaces it with a new
     * instance each time it runs with network.
     */
    public RxRefillPresenter apiClient;
    public View.OnClickListener findRxClickListener = view -> onFindPrescriptionByRxClicked();
    public Spinner memberSpinner;

    /**
     * Repository that stores entitlements per user id and answers the entitled-for checks used
     * before loading or opening find-by-Rx.
     */
    public PrescriptionRepository entitlementManager;

    /**
     * Built by parsePharmacyConfiguration: a leading "State" entry followed by the keys of the
     * first allowed-states map.
     */
    public List<String> allowedStateNames;
    public List<Map<String, String>> allowedStates;

    /**
     * Closes the loading activity that showTransparentLoading started, matched through the shared
     * request code 0 that finishActivity takes.
     */
    private void dismissTransparentLoading() {
        if (getActivity() != null) {
            getActivity().finishActivity(0);
        }
    }

    /**
     * Skips the download only when the database file exists and the Pharmacy key is set;
     * onDbUpdated sets that key, so an existing database is still refreshed once per session.
     */
    private void downloadPharmacyLocations() {
        if (isLocationDbPresent()) {
            if (PharmacySession.getInstance().isAPICalledForCurrentSession().containsKey("Pharmacy")) {
                return;
            }
        }

        LocationDbDownloader downloader = new LocationDbDownloader();
        downloader.makekpLocationApiCall(hostContext, this, PharmacySession.getInstance().getLocationsDBURL());
    }

    /**
     * Opens a transparent activity over this screen as a loading cover, using request code 0 so
     * dismissTransparentLoading can close it; with no activity attached nothing is shown.
     */
    private void showTransparentLoading() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), RxRefillTransparentLoadingActivity.class);
            getActivity().startActivityForResult(intent, 0);
        }
    }

    /**
     * Handles REFRESH_PRESCRIPTIONS: re-reads cart state into the row flags, then redraws the
     * whole list while the recycler is briefly hidden.
     */
    public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshPrescriptionFlags();
            prescriptionRecycler.setVisibility(View.GONE);

            if (prescriptionAdapter != null) {
                prescriptionAdapter.notifyDataSetChanged();
            }
            prescriptionRecycler.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Handles REFRESH_PRESCRIPTION_IMAGE by redrawing only the row whose NDC code matches the
     * NDCCode extra; an empty extra or an index of -1 changes nothing.
     */
    public BroadcastReceiver imageRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Extract data included in the Intent
            String ndcCode = intent.getStringExtra("NDCCode");
            if (!TextUtils.isEmpty(ndcCode)) {
                int ndcIndex = indexOfNdc(ndcCode);

                if (ndcIndex != -1) {
                    if (prescriptionAdapter != null) {
                        prescriptionAdapter.notifyItemChanged(ndcIndex);
                    }
                }
            }
        }
    };

    /**
     * Runs on each cart change: updates the badge at once, then asks the activity to rebuild its
     * menu, which leads back through onPrepareOptionsMenu.
     */
    public final Observer<List<RxRefillShoppingCartItem>> cartObserver = items -> {
        updateCartBadge(items);
        getActivity().invalidateOptionsMenu();
    };

    /**
     * Static helpers give the anonymous listeners and timer tasks an explicit fragment reference
     * for reaching the private replaceWithFragment and the fields below.
     */
    public static void openFragment(PrescriptionListFragment prescriptionListFragment, Fragment fragment) {
        prescriptionListFragment.replaceWithFragment(fragment);
    }

    public static RecyclerView getRecyclerView(PrescriptionListFragment prescriptionListFragment) {
        return prescriptionListFragment.prescriptionRecycler;
    }

    public static PrescriptionListAdapter getPrescriptionAdapter(PrescriptionListFragment prescriptionListFragment) {
        return prescriptionListFragment.prescriptionAdapter;
    }

    /**
     * The timer task reads this before ending the animation and does the work only while it is
     * non-null and an activity is attached.
     */
    public static java.util.Timer getCartAnimationTimer(PrescriptionListFragment prescriptionListFragment) {
        return prescriptionListFragment.cartAnimationTimer;
    }

    public static RelativeLayout getAlertLayout(PrescriptionListFragment prescriptionListFragment) {
        return prescriptionListFragment.alertLayout;
    }

    /**
     * Updates the promo labels depending on whether the companion app is installed.
     */
    public final void updateMyKpMedsButton() {
        // Looks the package up again on every call, so the labels match whether the package is
        // installed at the moment of the call; a null result selects the download wording.
        myKpMedsPackage = null;
        myKpMedsPackage = getMyKpMedsPackageInfo(hostContext);
        if (myKpMedsPackage != null) {
            myKpMedsTitle.setText(getString(StringResources.view_my_kpmeds));
            myKpMedsView.setText(getString(StringResources.my_kpmeds_launch));
        } else {
            myKpMedsTitle.setText(getString(StringResources.download_my_kpmeds));
            myKpMedsView.setText(getString(StringResources.my_kpmeds_view));
        }
    }

    /**
     * Entitlement step for selectedUser. Without network it shows the generic error. With stored
     * entitlements and the session key both present it applies them locally; otherwise apiClient
     * downloads them and onEntitlementSuccess or onEntitlementFailure continues. The recycler
     * stays hidden until a list arrives or an error is shown.
     */
    public final void loadEntitlements() {
        errorView.setVisibility(View.GONE);
        if (PharmacyUtils.isNetworkAvailable(hostContext)) {
            apiClient = new RxRefillPresenter(hostContext, this);
            prescriptionRecycler.setVisibility(View.GONE);
            // The session key is set by onEntitlementSuccess only after persisting fresh data, so
            // requiring it as well ensures the stored copy was downloaded during this session.
            if (entitlementManager.isEntitlementsDownLoadedForMember(selectedUser.getUserId()) &&
                    PharmacySession.getInstance().isAPICalledForCurrentSession().containsKey(
                            "Entitlements_" + selectedUser.getUserId())) {
                applyEntitlements(entitlementManager.getEntitlementsForUser(selectedUser.getUserId()));
                if (entitlementState == -1 || entitlementState == REFILL_DENIED) {
                    loadPrescriptions();
                } else {
                    showErrorState(RXREFILLUNAVAILABLE);
                }
            } else {
                apiClient.downLoadEntitlementData(selectedUser);
            }
        } else {
            showErrorState(GENERICFAILURE);
        }
    }

    /**
     * Starts the prescription download through RxRefillConnectionService with this fragment as
     * listener, and onPrescriptionsDownloadComplete picks up the result. Proxy users pass getRelId
     * and their user id; other users use the call without ids. A user the repository does not
     * entitle to prescriptions gets the unavailable message, and no network gives the generic
     * error.
     */
    public final void loadPrescriptions() {
        if (PharmacyUtils.isNetworkAvailable(hostContext)) {
            if (entitlementManager.isEntitledForPrescriptions(selectedUser.getUserId())) {
                if (selectedUser != null && "proxy".equalsIgnoreCase(selectedUser.getUserType())){
                    RxRefillConnectionService.initGetPrescriptionListService(hostContext,selectedUser.getRelId(),selectedUser.getUserId(),this);
                }else{
                    RxRefillConnectionService.initGetPrescriptionListService(hostContext,this);
                }
            } else {
                prescriptionRecycler.setVisibility(View.GONE);
                showErrorState(RXREFILLUNAVAILABLE);
            }
        } else {
            showErrorState(GENERICFAILURE);
        }
    }

    /**
     * Returns the position in the session user list whose id equals userIdToLoad, stopping at the
     * first match, or 0 when the session holds no id to load or no user matches.
     */
    public final int findSelectedUserIndex() {
        int userIndex = 0;
        if (PharmacySession.getInstance().getUserIdToLoadRxRefill() != null) {
            for (int position = 0; position < PharmacySession.getInstance().getRxRefillUsersList().size(); position++) {
                RxRefillUserData user = PharmacySession.getInstance().getRxRefillUsersList().get(position);
                if (userIdToLoad.equals(user.getUserId())) {
                    userIndex = position;
                    break;
                }
            }
        }
        return userIndex;
    }

    /**
     * The first add while nothing is animating starts the alert. A further add during the
     * animation marks the alert shown and schedules its end 1000 ms later, cancelling any earlier
     * timer so quick adds keep pushing the end back. Example: adds at 0, 300 and 600 ms start the
     * alert at 0 and end it near 1600 ms.
     */
    public final void showAddedToCartAnimation() {
        if (!PharmacyUtils.addedToCartAnimating) {
            PharmacyUtils.addedToCartAnimating = true;
            PharmacyUtils.startAddedToCartAlertAnimation(getActivity(), alertLayout);
        } else {
            PharmacyUtils.addedToCartAlertShown = true;
            if (cartAnimationTimer == null) {
                cartAnimationTimer = new java.util.Timer();
                // TimerTask runs on the timer's own background thread, so the view work is posted
                // to the UI thread.
                cartAnimationTimer.schedule(new java.util.TimerTask() {
                    @Override
                    public void run() {
                        if (getActivity() != null && getCartAnimationTimer(PrescriptionListFragment.this) != null) {
                            getActivity().runOnUiThread(() -> PharmacyUtils.endAddedToCartAnimation(getActivity(), getAlertLayout(PrescriptionListFragment.this)));
                        }
                    }
                }, 1000);
            } else {
                // A cancelled java.util.Timer cannot schedule again, so a new Timer is created
                // after each cancel.
                cartAnimationTimer.cancel();
                cartAnimationTimer = new java.util.Timer();
                cartAnimationTimer.schedule(new java.util.TimerTask() {
                    @Override
                    public void run() {
                        if (getActivity() != null && getCartAnimationTimer(PrescriptionListFragment.this) != null) {
                            getActivity().runOnUiThread(() -> PharmacyUtils.endAddedToCartAnimation(getActivity(), getAlertLayout(PrescriptionListFragment.this)));
                        }
                    }
                }, 1000);
            }
        }
    }

    /**
     * Both receivers are registered here from onCreateView and unregistered in onDestroy through
     * the same LocalBroadcastManager instance.
     */
    public final void registerReceivers() {
        // Register to receive messages.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver,
                new IntentFilter("REFRESH_PRESCRIPTIONS"));

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(imageRefreshReceiver,
                new IntentFilter("REFRESH_PRESCRIPTION_IMAGE"));
    }

    /**
     * Observe cart data changes
     */
    public final void observeCart() {
        // Observes with the fragment as lifecycle owner, so LiveData drops the observer when the
        // fragment is destroyed. cartViewModel must be set before onCreateOptionsMenu,
        // isItemInCart or addPrescriptionToCart reads it.
        cartViewModel = PharmacySession.getInstance().getShoppingCartItemsViewModel(getActivity());
        cartViewModel.getRxRefillShoppingCartItems().observe(this, cartObserver);
    }

    /**
     * Binds the session users to the spinner, giving the adapter the index from
     * findSelectedUserIndex. When a change click left a user name and there are several users, it
     * selects the user whose name matches ignoring case; the loop does not stop, so with two
     * matching names the later one sets the selection and memberPosition.
     */
    public final void setupMemberSpinner() {
        rxUsers = PharmacySession.getInstance().getRxRefillUsersList();
        UserSpinnerAdapter adapter = new UserSpinnerAdapter(hostContext,
                LayoutIds.rx_user_spinner_item, findSelectedUserIndex(), rxUsers);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        memberSpinner.setAdapter(adapter);
        if (PharmacySession.getInstance().getUserNameOnChangeClick() != null && rxUsers.size() > 1) {
            for (int position = 0; position < rxUsers.size(); position++) {
                if (rxUsers.get(position).getUserName().equalsIgnoreCase(PharmacySession.getInstance().getUserNameOnChangeClick())) {
                    memberSpinner.setSelection(position);
                    memberPosition = position;
                }
            }
        }
    }

    /**
     * Configuration step: uses the saved configuration file only when it exists and the Config key
     * is set this session, then parses it and moves on to entitlements; otherwise the
     * configuration API is called and its callbacks continue.
     */
    public final void loadPharmacyCenterConfiguration() {
        String response = FileUtils.getContentDataFromLocalFile(hostContext,
                "PharmacyCenterConfiguration.json");
        if (response != null && PharmacySession.getInstance().isAPICalledForCurrentSession()
                .containsKey("Config")) {
            parsePharmacyConfiguration();
            loadEntitlements();
        } else {
            apiClient.invokePharmacyCenterConfigurationAPI();
        }
    }

    /**
     * First step of the chain, using the same rule with content.json and the Content key. The
     * locations download is started on every call, whatever happens to the content.
     */
    public final void loadPharmacyContent() {
        errorView.setVisibility(View.GONE);
        String response = FileUtils.getContentDataFromLocalFile(hostContext,
                "content.json");
        if (response != null && PharmacySession.getInstance().isAPICalledForCurrentSession()
                .containsKey("Content")) {
            PharmacyUtils.setContentMappingModelObj(hostContext);
            loadPharmacyCenterConfiguration();
        } else {
            apiClient.invokePharmacyCenterAPI();
        }
        downloadPharmacyLocations();
    }

    /**
     * Reports whether the location database whose name is kept in preferences exists on the
     * device.
     */
    public final boolean isLocationDbPresent() {
        String dbName = AuthPreferences.getInstance(hostContext).getLocationDbName(hostContext,"");
        return PrescriptionDbHelper.checkIfDbExist(hostContext, dbName);
    }


    /**
     * Brings each row's added-to-cart flag in line with the cart. It first clears the flag on
     * every type-1 entry, then sets it on each type-1 entry whose rx number matches a cart item
     * ignoring case. Both passes stop at the first type-2 entry. Example: entries [1:A, 1:B, 2,
     * 1:C] with cart {b} leave A false and B true, while C is left unchanged.
     */
    public final void markCartItemsAdded() {
        if (prescriptions == null) {
            return;
        }

        for (PrescriptionData data : prescriptions) {
            if (data.getListItemType() == 1) {
                data.setAddedToCart(false);
            }
            if (data.getListItemType() == 2) {
                break;
            }
        }

        // Binds the view model here when this runs before observeCart has.
        if (cartViewModel == null) {
            observeCart();
        }

        // Work grows as cart size times list size; the cart is read from the LiveData's current
        // value.
        for (RxRefillShoppingCartItem item : cartViewModel.getRxRefillShoppingCartItems().getValue()) {
            for (PrescriptionData data : prescriptions) {
                if (data.getListItemType() == 1) {
                    if (data.getRxNumber().equalsIgnoreCase(item.getRxNumber())) {
                        data.setAddedToCart(true);
                    }
                }
                if (data.getListItemType() == 2) {
                    break;
                }
            }
        }
    }

    /**
     * Reads the saved configuration file and does nothing when it is empty or missing. Example: a
     * first allowed-states map with keys A and B gives [State, A, B], keys in the map's iteration
     * order; maps after the first are not read. An empty allowed-states list leaves
     * allowedStateNames as it was, and that value is still stored in the session along with the
     * cart count limit.
     */
    public final void parsePharmacyConfiguration() {
        String response = FileUtils.getContentDataFromLocalFile(getActivity(),
                "PharmacyCenterConfiguration.json");
        if (!PharmacyUtils.isEmptyString(response)) {
            Gson gson = new Gson();
            PharmacyConfigurationsRootResponse pharmacyConfigResponse = gson.fromJson(response, PharmacyConfigurationsRootResponse.class);
            allowedStates = pharmacyConfigResponse.getPharmacyConfigurations().getAllowedStates();
            if (!allowedStates.isEmpty()) {
                allowedStateNames = new ArrayList<>();
                allowedStateNames.add("State");
                for (Map.Entry<String, String> entry : allowedStates.get(0).entrySet()) {
                    allowedStateNames.add(entry.getKey());
                }
            }
            PharmacySession.getInstance().setAllowedstates(allowedStateNames);
            PharmacySession.getInstance().setCartRegCountLimit(pharmacyConfigResponse.getPharmacyConfigurations().getCartRegCountLimit());
        }
    }

    /**
     * Picks the error text for entitlementState. MEDICATION_DENIED joins a subtitle and a content
     * message with a space; the other two denied states use one string each. Any other value,
     * REFILL_DENIED or -1 included, falls to the refill subtitle. The text is rendered as HTML,
     * and showPharmacyPhone then handles any tel tag in it.
     */
    public final void showProxyNotEntitledMessage() {
        String message;
        switch (entitlementState) {
            case MEDICATION_DENIED:
                message = PharmacySession.getInstance().getContentMappingModelObj().getProxyPrescriptionNotEntitledMedicationSubtitle()
                        + " " + PharmacySession.getInstance().getContentMappingModelObj().getProxyPrescriptionNotEntitledMedicationContentMessage();
                break;

            case MEDICATION_AND_REFILL_DENIED:
                message = PharmacySession.getInstance().getContentMappingModelObj()
                        .getProxyPrescriptionNotEntitledRefillMedicationSubtitle();
                break;

            case PROXY_MEDICATION_DENIED:
                message = PharmacySession.getInstance().getContentMappingModelObj().getProxyPrescriptionNotEntitledTextTitle();
                break;

            default:
                message = PharmacySession.getInstance().getContentMappingModelObj().getProxyPrescriptionNotEntitledRefillSubTitle();
                break;
        }
        errorMessage.setText(Html.fromHtml(message));
        showPharmacyPhone(message);
    }

    /**
     * Must run after initUI, which finds both layouts. Exceptions thrown from the promo listener
     * are logged and swallowed.
     */
    public final void setupClickListeners() {
        mdoLoginLayout.setOnClickListener(view -> {
            if (view.getId() == IdRes.rl_kp_mymed_login) {
                try {
                    if (tokenListener != null) {
                        tokenListener.onRxRefillPromoClicked(myKpMedsPackage);
                    }
                } catch (Exception e) {

                    AppLogger.exception(e.getMessage());
                }
            }
        });

        // Pushes the important-information screen onto the back stack through the static helper,
        // so back returns here.
        importantMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Navigating to ImportantInfoFragment
                Fragment importantInfoFragment = new ImportantInfoFragment();
                openFragment(PrescriptionListFragment.this, importantInfoFragment);
            }
        });
    }

    @Override
    public void addPrescriptionToCart(RxRefillShoppingCartItem item) {
        // Ignores an item whose rx number is already in the cart. Otherwise it stamps the item
        // with the selected member's details and spinner position, adds it, then plays the alert;
        // member name and first name both come from getUserName.
        if (!isItemInCart(item)) {
            item.setMemberName(selectedUser.getUserName());
            item.setMemberPosition(memberPosition);
            item.setMemberFirstName(selectedUser.getUserName());
            item.setMemberLastName(selectedUser.getUserLastName());
            item.setUserType(selectedUser.getUserType());
            item.setMrn(selectedUser.getMrn());
            cartViewModel.addCartItem(item);
            showAddedToCartAnimation();
        }
    }

    /**
     * Switches the screen from the error layout to the list layout; the important-message banner
     * is shown only when the content mapping holds a non-empty temporary message.
     */
    public final void showPrescriptionsUi() {
        spinnerLayout.setVisibility(View.VISIBLE);
        dividerLine.setVisibility(View.VISIBLE);
        prescriptionRecycler.setVisibility(View.VISIBLE);
        if (!PharmacyUtils.isEmptyString(PharmacySession.getInstance().getContentMappingModelObj().getTemporaryMsg())) {
            importantMessageLayout.setVisibility(View.VISIBLE);
        } else {
            importantMessageLayout.setVisibility(View.GONE);
        }
        errorView.setVisibility(View.GONE);
    }

    public final void showNotEntitledDialog() {
        // Closes the loading cover first so the dialog appears over this screen; the dialog is
        // shown only when it is not already showing.
        dismissTransparentLoading();
        AlertDialogHelper alertDialog = new AlertDialogHelper(hostContext,
                PharmacySession.getInstance().getContentMappingModelObj().getProxyPrescriptionNotEntitledRefillTitle(),
                PharmacySession.getInstance().getContentMappingModelObj().getProxyPrescriptionNotEntitledRefillSubTitle(),
                getString(StringResources.rx_refill_dialog_ok_button), (dialog, which) -> dialog.dismiss(), null, null);
        if (!alertDialog.isDialogShowing()) {
            alertDialog.showDialog();
        }
    }

    @Override
    public void getPrescriptionDrugsList(List<PrescriptionData> drugsList) {
        // Receives a member's prescription list. Null shows the prescriptions failure with retry
        // and find-by-Rx. Otherwise it stores the list, syncs cart flags, builds a new adapter and
        // closes the loading cover, right away or after the 2000 ms delay when pendingDataRefresh
        // is set.
        showPrescriptionsUi();

        if (drugsList != null) {
            prescriptions = drugsList;

            if (pendingDataRefresh) {
                // The image task is given the same list object the adapter shows, and only after a
                // fresh download.
                new PrescriptionImageTask(getActivity(), prescriptions).execute();
            }

            prescriptionRecycler.setVisibility(View.VISIBLE);
            markCartItemsAdded();

            prescriptionAdapter = new PrescriptionListAdapter(hostContext, prescriptions, this);
            prescriptionRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
            prescriptionRecycler.addItemDecoration(new DividerItemDecoration(hostContext, DividerItemDecoration.HORIZONTAL));
            prescriptionRecycler.setAdapter(prescriptionAdapter);
            RecyclerView.ItemAnimator itemAnimator = prescriptionRecycler.getItemAnimator();
            // Turns off change animations so notifyItemChanged from the image receiver redraws a
            // row in place without a cross-fade.
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }

            // Tells the recycler that adapter changes do not alter its own size, so item updates
            // need no re-layout of its parent.
            prescriptionRecycler.setHasFixedSize(true);

            if (pendingDataRefresh) {
                pendingDataRefresh = false;
                // Waits 2000 ms before a full redraw and closing the cover; the adapter is checked
                // again because the list may have been replaced by then.
                new Handler().postDelayed(() -> {
                    AppLogger.info("Debug. --  dismissing loading");
                    if (prescriptionAdapter != null) {
                        prescriptionAdapter.notifyDataSetChanged();
                    }
                    dismissTransparentLoading();
                }, 2000);
            } else {
                dismissTransparentLoading();
            }

        } else {
            showErrorState(PRESCRIPTIONSFAILURE);
        }
    }

    /**
     * Initialize all Ui elements*/

    public final void initUI(View view) {
        // Finds the views and decides the first load. With several users the spinner gets this
        // fragment as listener and a selection, and its selection callback starts the load. With
        // one user it loads directly, through the presenter if the session holds that user's
        // prescriptions, else through the chain under the loading cover. With no user list the
        // spinner row is hidden and nothing is loaded here.
        prescriptionRecycler = view.findViewById(IdRes.refill_recycler_view);
        importantMessageLayout = view.findViewById(IdRes.lr_imp_msg);
        importantInfoText = view.findViewById(IdRes.tv_imp_info);
        importantInfoText.setTypeface(PharmacyUtils.setFontStyle(hostContext, "Roboto-Medium.ttf"));

        spinnerLayout = view.findViewById(IdRes.spinner_layout);
        memberSpinner = view.findViewById(IdRes.member_spinner);
        ImageView spinnerChevron = view.findViewById(IdRes.spinner_chevron);

        errorView = view.findViewById(IdRes.rx_refill_error);
        tryAgainText = errorView.findViewById(IdRes.try_again);
        tryAgainText.setOnClickListener(tryAgainClickListener);
        errorMessage = errorView.findViewById(IdRes.error_message);
        dividerLine = view.findViewById(IdRes.divider_line);

        findRxLayout = errorView.findViewById(IdRes.find_rx_layout_root);
        findRxButton = errorView.findViewById(IdRes.btn_find_pres_by_rx);
        findRxButton.setOnClickListener(findRxClickListener);

        // The find-by-Rx block stays hidden until showErrorState shows it for the prescriptions
        // and unavailable cases.
        findRxLayout.setVisibility(View.GONE);

        alertLayout = view.findViewById(IdRes.alert_layout);

        mdoLoginLayout = view.findViewById(IdRes.rl_kp_mymed_login);

        // The promo row and its labels are set up only for sessions where
        // isComingFromMDOApplication is true; elsewhere the myKpMeds text fields stay null.
        if (PharmacySession.getInstance().isComingFromMDOApplication()) {
            mdoLoginLayout.setVisibility(View.VISIBLE);

            myKpMedsTitle = view.findViewById(IdRes.txt_kp_mymed_title);
            myKpMedsTitle.setTypeface(PharmacyUtils.setFontStyle(hostContext, "Roboto-Bold.ttf"));

            myKpMedsInfo = view.findViewById(IdRes.txt_kp_mymed_info);
            myKpMedsInfo.setTypeface(regularFont);

            myKpMedsView = view.findViewById(IdRes.txt_kp_mymed_view);
            myKpMedsView.setTypeface(mediumFont);

            updateMyKpMedsButton();

        } else {
            mdoLoginLayout.setVisibility(View.GONE);
        }

        if (PharmacySession.getInstance().getRxRefillUsersList() != null) {
            // Replaces the user chosen in onCreate with the one at findSelectedUserIndex before
            // the spinner is built.
            selectedUser = PharmacySession.getInstance().getRxRefillUsersList().get(findSelectedUserIndex());
            setupMemberSpinner();
            spinnerLayout.setVisibility(View.VISIBLE);

            if (PharmacySession.getInstance().getRxRefillUsersList().size() > 1) {
                spinnerChevron.setVisibility(View.VISIBLE);
                memberSpinner.setEnabled(true);
                // Offsets the dropdown by 50 converted through convertToDp, so the list opens
                // below the spinner row.
                memberSpinner.setDropDownVerticalOffset(PharmacyUtils.convertToDp(50, hostContext));
                memberSpinner.setOnItemSelectedListener(this);
                if (PharmacySession.getInstance().getUserNameOnChangeClick() != null && rxUsers.size() > 1) {
                    for (int position = 0; position < rxUsers.size(); position++) {
                        if (rxUsers.get(position).getUserName().equalsIgnoreCase(PharmacySession.getInstance().getUserNameOnChangeClick())) {
                            memberSpinner.setSelection(position);
                            memberPosition = position;
                        }
                    }
                } else
                    memberSpinner.setSelection(memberPosition);

            } else {
                spinnerChevron.setVisibility(View.GONE);
                // Saved prescriptions for this user skip the network chain entirely.
                if (PharmacySession.getInstance().getPrescriptionByUserId(selectedUser.getUserId()) != null) {
                    apiClient.getRxRefillPrescriptionListItems(selectedUser.getUserId());
                    prescriptionRecycler.setVisibility(View.VISIBLE);
                } else {
                    showTransparentLoading();
                    // Without the Content key the chain starts from the beginning; with it,
                    // content and configuration are assumed done and entitlements come next.
                    if (!PharmacySession.getInstance().isAPICalledForCurrentSession().containsKey("Content")) {
                        loadPharmacyContent();
                    } else {
                        loadEntitlementsForUser(selectedUser);
                    }
                }

                // A single member cannot be switched, so the spinner stays disabled with no
                // chevron.
                memberSpinner.setEnabled(false);
            }
        } else {
            spinnerLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void navigateToPharmacyDetails(String pharmacyId) {
        // Opens pharmacy details for the id with the locator object from the repository, the
        // permission result and, when a location is known, the user's latitude and longitude.
        // userLocation keeps its last value when the tracker cannot get a new one, so an earlier
        // fix may be sent.
        PharmacyLocatorObj pharmacyLocatorObj = PrescriptionRepository.getInstance(hostContext).getPharmacyLocatorObject(pharmacyId);

        Fragment pharmacyDetailFragment = new PharmacyDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(PHARMACY_OBJ_FROM_RX_REFILL, pharmacyLocatorObj);
        args.putBoolean(ISLOCATIONSERVICEAVAILABLE_FROM_RX_REFILL, locationPermissionGranted);
        locationTracker = new LocationService(hostContext);
        if (locationTracker.canGetLocation()) {
            userLocation = locationTracker.getmLocation();
        }
        if (userLocation != null) {
            args.putDouble(USER_LATITUDE, userLocation.getLatitude());
            args.putDouble(USER_LONGITUDE, userLocation.getLongitude());
        }
        pharmacyDetailFragment.setArguments(args);
        replaceWithFragment(pharmacyDetailFragment);
    }

    @Override
    public void onAttach(Context context) {
        // Takes hostContext from the activity and, for sessions from the MDO application, casts it
        // to the promo listener; a host that does not implement it is logged and tokenListener
        // stays null, which the promo click checks.
        super.onAttach(context);
        hostContext = getActivity();
        if (hostContext != null && PharmacySession.getInstance().isComingFromMDOApplication()) {

            try {
                tokenListener = (RxRefillPromoListener) hostContext;
            } catch (Exception e) {
                AppLogger.exception(context.toString()
                        + " must implement tokenListener", e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Creates the repository and presenter, then resolves selectedUser and memberPosition from
        // the user id the session asked to load, clearing that request so it is consumed once.
        super.onCreate(savedInstanceState);
        hostContext = getActivity();
        entitlementManager = PrescriptionRepository.getInstance(hostContext);
        apiClient = new RxRefillPresenter(hostContext, this);

        if (PharmacySession.getInstance().getUserIdToLoadRxRefill() != null) {
            userIdToLoad = PharmacySession.getInstance().getUserIdToLoadRxRefill();
        }

        if (PharmacySession.getInstance().getRxRefillUsersList() != null
                && PharmacySession.getInstance().getRxRefillUsersList().size() > 0) {
            memberPosition = findSelectedUserIndex();
            selectedUser = PharmacySession.getInstance().getRxRefillUsersList().get(memberPosition);
            PharmacySession.getInstance().setUserIdToLoadRxRefill(null);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Rebuilds the cart menu and keeps the Menu for later badge updates; reads cartViewModel,
        // which observeCart sets during onCreateView.
        menu.clear();
        inflater.inflate(MenuRes.cart_menu, menu);
        PharmacyUtils.setCartIcon(menu, cartViewModel.getRxRefillShoppingCartItems().getValue().size());
        optionsMenu = menu;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here: the toolbar is set up before initUI, initUI finds the layouts that
        // setupClickListeners needs, and observeCart binds the cart before the options menu reads
        // it.
        View view = inflater.inflate(LayoutIds.rx_refill_prescriptions_list,
                container, false);

        AnalyticsTracker.getInstance().logScreenEvent(hostContext, "Prescription List");

        setupToolbar(view);

        initUI(view);

        observeCart();

        registerReceivers();

        setHasOptionsMenu(true);

        setupClickListeners();
        return view;
    }

    @Override
    public void onDbDownloadFail() {
        // Falls back to the bundled database when none is on the device, logging the reason, then
        // completes any pickup navigation still waiting.
        String dbName = AuthPreferences.getInstance(getActivity()).getLocationDbName(getActivity(),"");
        if (!PrescriptionDbHelper.checkIfDbExist(getActivity(), dbName)) {
            AnalyticsTracker.getInstance().logEvent(getActivity(), "pharmacy_bundled_DB_used", "reason", "no DB downloaded");
            FacilityDatabase.getInstance(getActivity()).copyLocalDB();
        }
        if (selectedPharmacyId != null) {
            navigateToPharmacyDetails(selectedPharmacyId);
        }
    }

    @Override
    public void onDbUpdated() {
        // Marks the locations download done for this session so downloadPharmacyLocations skips
        // further ones, then completes any pickup navigation still waiting.
        PharmacySession.getInstance().isAPICalledForCurrentSession().put("Pharmacy", true);
        if (selectedPharmacyId != null) {
            navigateToPharmacyDetails(selectedPharmacyId);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the alert timer, hides the shared toolbar, clears the change-click user name so
        // the next instance starts without it, and unregisters both receivers.
        isDestroyed = true;
        if (cartAnimationTimer != null) {
            cartAnimationTimer.cancel();
        }
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }

        PharmacySession.getInstance().setUserNameOnChangeClick(null);

        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(imageRefreshReceiver);
        super.onDestroy();
    }

    @Override
    public void onEntitlementFailure() {
        // On download failure it falls back to stored entitlements when they exist and allow
        // refill; otherwise it shows the entitlements error with spinner and retry.
        if (entitlementManager.isEntitlementsDownLoadedForMember(selectedUser.getUserId()) &&
                entitlementManager.isEntitledForRefill(selectedUser.getUserId())) {
            loadPrescriptions();
        } else {
            showErrorState(ENTITLEMENTSFAILURE);
        }
    }

    @Override
    public void onEntitlementSuccess(EntitlementResponse response) {
        // Persists before applying so the saved path in loadEntitlements finds them; the session
        // key is set last, after the load decision. A response without entitlements shows the
        // entitlements error and sets no key.
        Entitlements entitlements = response.getEntitlements();
        if (entitlements != null) {
            AnalyticsTracker.getInstance().logEventWithoutParams(hostContext, "rx_entitlement_success");

            entitlementManager.persistEntitlementData(entitlements, selectedUser.getUserId());
            applyEntitlements(entitlements);
            if (entitlementState == -1 || entitlementState == REFILL_DENIED) {
                loadPrescriptions();
            } else {
                showErrorState(RXREFILLUNAVAILABLE);
            }
            PharmacySession.getInstance().isAPICalledForCurrentSession().put("Entitlements_" + selectedUser.getUserId(), true);
        } else {
            showErrorState(ENTITLEMENTSFAILURE);
        }
    }

    @Override
    public void onFindPrescriptionByRxClicked() {
        // Opens the find-by-Rx screen only when the repository entitles the selected user to
        // refill; otherwise the not-entitled dialog is shown.
        if (entitlementManager.isEntitledForRefill(selectedUser.getUserId())) {
            FindByRxFragment findByRxFragment = new FindByRxFragment();
            replaceWithFragment(findByRxFragment);
        } else {
            showNotEntitledDialog();
        }
    }

    @Override
    public void onItemClick(PrescriptionData p, int itemPosition) {
        // Opens the detail screen for a tapped row after stamping it with the member's MRN. The
        // member position is reduced to 0 for the first member and 1 for any other; memberPosition
        // 3 sends 1.
        if (p != null) {
            Fragment rxRefillDetailFragment = new RxRefillDetailFragment();
            p.setmMrn(selectedUser.getMrn());
            Bundle args = new Bundle();
            args.putSerializable(PRESCRIPTION_DATA, p);
            args.putString(USER_NAME_FROM_RX_REFILL_FOR_CART, selectedUser.getUserName());
            args.putInt(USERPOSITION_RX_REFILL_FOR_CART, memberPosition == 0 ? 0 : 1);
            rxRefillDetailFragment.setArguments(args);
            replaceWithFragment(rxRefillDetailFragment);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A user name left by a change click keeps memberPosition from setupMemberSpinner and
        // forces the spinner back to it instead of the tapped position. Saved prescriptions, or
        // none saved for anyone, load through the presenter. Otherwise, with network, the chain
        // starts under the loading cover; without it the spinner returns to
        // previousSpinnerPosition with the generic error. Proxy and other users follow the same
        // steps.
        if (PharmacySession.getInstance().getUserNameOnChangeClick() == null) {
            memberPosition = position;
        }
        memberSpinner.setSelection(memberPosition);
        selectedUser = PharmacySession.getInstance().getRxRefillUsersList().get(memberPosition);
        if (selectedUser != null && "proxy".equalsIgnoreCase(selectedUser.getUserType())) {
            Prescriptions prescriptions = PharmacySession.getInstance().getPrescriptionByUserId(selectedUser.getUserId());
            // Loads through the presenter when the session holds this user's prescriptions or
            // holds no prescriptions at all; only a user missing from a filled session needs a
            // fetch.
            if (PharmacySession.getInstance().getPrescriptions() == null || prescriptions != null) {
                if (PharmacySession.getInstance().getUserNameOnChangeClick() == null) {
                    memberPosition = position;
                    previousSpinnerPosition = position;
                } else {
                    // The change-click name is used once: the kept position becomes the fallback
                    // and the name is cleared so later taps move freely.
                    previousSpinnerPosition = memberPosition;
                    PharmacySession.getInstance().setUserNameOnChangeClick(null);
                }
                apiClient.getRxRefillPrescriptionListItems(selectedUser.getUserId());
            } else {
                if (PharmacyUtils.isNetworkAvailable(getActivity())) {
                    prescriptionRecycler.setVisibility(View.GONE);
                    showTransparentLoading();
                    if (!PharmacySession.getInstance().isAPICalledForCurrentSession().containsKey("Content")) {
                        loadPharmacyContent();
                    } else {
                        loadEntitlementsForUser(selectedUser);
                    }
                } else {
                    // Offline, the spinner returns to the last member that loaded instead of
                    // showing a member with no data.
                    memberSpinner.setSelection(previousSpinnerPosition);
                    showErrorState(GENERICFAILURE);
                }
            }
        } else {
            Prescriptions prescriptions = PharmacySession.getInstance().getPrescriptionByUserId(selectedUser.getUserId());
            if (PharmacySession.getInstance().getPrescriptions() == null || prescriptions != null) {
                if (PharmacySession.getInstance().getUserNameOnChangeClick() == null) {
                    memberPosition = position;
                    previousSpinnerPosition = position;
                } else {
                    previousSpinnerPosition = memberPosition;
                    PharmacySession.getInstance().setUserNameOnChangeClick(null);
                }
                apiClient.getRxRefillPrescriptionListItems(selectedUser.getUserId());
            } else {
                if (PharmacyUtils.isNetworkAvailable(getActivity())) {
                    prescriptionRecycler.setVisibility(View.GONE);
                    showTransparentLoading();
                    if (!PharmacySession.getInstance().isAPICalledForCurrentSession().containsKey("Content")) {
                        loadPharmacyContent();
                    } else {
                        loadEntitlementsForUser(selectedUser);
                    }
                } else {
                    memberSpinner.setSelection(previousSpinnerPosition);
                    showErrorState(GENERICFAILURE);
                }
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Empty cart opens the cart screen and the badged cart calls initVelvoBexAPI; every item,
        // matched or not, is reported as handled.
        int id = item.getItemId();

        if (id == IdRes.empty_cart) {
            replaceWithFragment(new RefillCartFragment());
        } else if( id == IdRes.cart_with_badge){
            initVelvoBexAPI();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Same routing as onMenuItemClick, for items delivered through the options menu rather
        // than the toolbar listener.
        int id = item.getItemId();

        if (id == IdRes.empty_cart) {
            replaceWithFragment(new RefillCartFragment());
        } else if( id == IdRes.cart_with_badge){
            initVelvoBexAPI();
        }

        return true;
    }

    @Override
    public void onPharmacyCenterAPIFailure() {
        // Falls back to any content.json saved earlier, even without the session key, and
        // continues the chain; with no saved file it shows the content error with retry. The work
        // is posted to the UI thread because it changes views.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                String response = FileUtils.getContentDataFromLocalFile(hostContext, "content.json");
                if (response != null) {
                    PharmacyUtils.setContentMappingModelObj(hostContext);
                    loadPharmacyCenterConfiguration();
                } else {
                    showErrorState(PHARMACYCONTENTFAILURE);
                }
            });
        }
    }

    @Override
    public void onPharmacyCenterAPISuccess(String response) {
        // Saves the response privately as content.json and reloads the mapping from it before
        // moving on. The Content key is set after the next step starts, and is set even when the
        // response is null.
        if (response != null) {
            AnalyticsTracker.getInstance().logEventWithoutParams(hostContext, "rx_pharmacy_content_success");
            FileUtils.openFileToWriteContent(hostContext, FileUtils.StorageLocation.Internal, response,
                    Context.MODE_PRIVATE, "content.json");
            PharmacyUtils.setContentMappingModelObj(hostContext);
        }
        loadPharmacyCenterConfiguration();
        PharmacySession.getInstance().isAPICalledForCurrentSession().put("Content", true);
    }

    @Override
    public void onPharmacyCenterConfigurationAPIFailure() {
        // Falls back to a saved configuration file when one exists, parsing it and continuing to
        // entitlements; with none it shows the configuration error with retry.
        AppLogger.info("PharmacyCenterConfigurationAPIFailure");
        String response = FileUtils.getContentDataFromLocalFile(hostContext, "PharmacyCenterConfiguration.json");
        if (response != null) {
            parsePharmacyConfiguration();
            loadEntitlements();
        } else {
            showErrorState(PHARMACYCONFIGFAILURE);
        }
    }

    @Override
    public void onPharmacyCenterConfigurationAPISuccess(String response) {
        // Writes the response, reads it back for the log, parses it and sets the Config key before
        // loading entitlements; a null response leads to none of these steps.
        if (response != null) {
            logAnalyticsEvent("rx_pharmacy_config_success");
            FileUtils.openFileToWriteContent(hostContext, FileUtils.StorageLocation.Internal, response,
                    Context.MODE_PRIVATE, "PharmacyCenterConfiguration.json");
            String getDataFromFile = FileUtils.getContentDataFromLocalFile(hostContext, "PharmacyCenterConfiguration.json");
            AppLogger.info("Getting File response : " + getDataFromFile);
            parsePharmacyConfiguration();
            PharmacySession.getInstance().isAPICalledForCurrentSession().put("Config", true);
            loadEntitlements();
        }
    }

    @Override
    public void onPickupLinkClicked(String pharmacyId) {
        // Remembers the pharmacy id first, since the permission and database callbacks finish
        // navigation later. With the database present, navigation happens here only when
        // checkRuntimePermission returns true; otherwise onRequestPermissionsResult continues.
        // Without it, the download starts under the loading cover and onDbUpdated or
        // onDbDownloadFail continues.
        selectedPharmacyId = pharmacyId;
        //get location of user and show distance value
        if (isLocationDbPresent()) {
            //request location permission if necessary
            if (PermissionUtils.checkRuntimePermission(CHECK_LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION, hostContext)) {
                locationPermissionGranted = true;
                navigateToPharmacyDetails(pharmacyId);
            }
        } else {
            showTransparentLoading();
            downloadPharmacyLocations();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Sets the cart icon for the current count, then draws the badge number only while a menu
        // is held and the fragment is not destroyed.
        PharmacyUtils.setCartIcon(optionsMenu, cartViewModel.getRxRefillShoppingCartItems().getValue().size());
        if (optionsMenu != null && !isDestroyed) {
            updateCartBadge(cartViewModel.getRxRefillShoppingCartItems().getValue());
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onPrescriptionsDownloadComplete() {
        // Posted to the UI thread. When the session now holds the user's prescriptions it sets
        // pendingDataRefresh, asks the presenter for the list items and records memberPosition as
        // the last good position; otherwise it shows the prescriptions error unless the activity
        // is finishing.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                if (PharmacySession.getInstance().getPrescriptionByUserId(selectedUser.getUserId()) != null) {
                    pendingDataRefresh = true;
                    apiClient.getRxRefillPrescriptionListItems(selectedUser.getUserId());
                    previousSpinnerPosition = memberPosition;
                } else {
                    if (!getActivity().isFinishing()) {
                        showErrorState(PRESCRIPTIONSFAILURE);
                    }

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Granted for the location code: navigate with location allowed. Otherwise, including an
        // empty result, it calls onPermissionDenied or onPermissionDeniedNeverAskAgain depending
        // on shouldShowRequestPermissionRationale, then navigates anyway with the flag false, so
        // the detail screen opens either way.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == CHECK_LOCATION_PERMISSION) {
                locationPermissionGranted = true;
                navigateToPharmacyDetails(selectedPharmacyId);
            }
        } else {
            if (permissions.length > 0) {

                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity)
                        hostContext, permissions[0])) {

                    if (requestCode == CHECK_LOCATION_PERMISSION) {
                        onPermissionDenied(requestCode);
                    }
                } else {

                    if (requestCode == CHECK_LOCATION_PERMISSION) {
                        onPermissionDeniedNeverAskAgain(requestCode);
                    }
                }
            }
            locationPermissionGranted = false;
            navigateToPharmacyDetails(selectedPharmacyId);

        }
    }

    @Override
    public void onStop() {
        // Resets the shared animation flags so the next add after returning starts a fresh alert
        // rather than only rescheduling its end.
        super.onStop();

        PharmacyUtils.addedToCartAnimating = false;
        PharmacyUtils.addedToCartAlertShown = false;
    }

    @Override
    public void removePrescriptionFromCart(String rxNumber) {
        // Cart items are removed by rx number, the same key isItemInCart and markCartItemsAdded
        // match on.
        cartViewModel.removeCartItem(rxNumber);
    }

    private void refreshPrescriptionFlags() {
        // Row flags are recomputed from the cart as a whole rather than changed one row at a time.
        markCartItemsAdded();
    }

    /**
     * Method to update the cart badge value
     *
     * @param cartItems List of cart items
     */
    public final void updateCartBadge(List<RxRefillShoppingCartItem> cartItems) {
        // Sets the icon for the count, then, with a non-empty cart and a held menu, writes the
        // count onto the badged cart icon, which must be a LayerDrawable. A NullPointerException
        // from a missing menu item or icon is swallowed.
        PharmacyUtils.setCartIcon(optionsMenu, cartItems.size());
        try {
            if (optionsMenu != null && cartItems.size() > 0) {
                LayerDrawable icon = (LayerDrawable) optionsMenu.findItem(IdRes.cart_with_badge).getIcon();
                PharmacyUtils.setBadgeCount(getActivity(), icon, String.valueOf(cartItems.size()));
            }
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Walks prescriptions with a counter that starts at -1 and rises once per entry, stopping at
     * the first entry whose NDC code equals ndcCode ignoring case; entries with empty codes are
     * skipped but still counted. Example: codes [empty, X, Y] searched for Y give 2. A null or
     * empty list gives -1.
     */
    public final int indexOfNdc(String ndcCode) {
        int index = -1;

        if (prescriptions != null) {
            for (PrescriptionData prescriptionData : prescriptions) {
                index++;

                if (TextUtils.isEmpty(prescriptionData.getNdcCode())) {
                    continue;
                }

                if (ndcCode.equalsIgnoreCase(prescriptionData.getNdcCode())) {
                    break;
                }
            }
        }

        return index;
    }

    public final void showErrorState(int failureCode) {
        // Closes the loading cover, hides every part and resets the message text, then shows only
        // what the failure code needs. The important-message banner follows the temporary message
        // in every case, and an unknown code leaves the error view hidden.
        dismissTransparentLoading();

        spinnerLayout.setVisibility(View.GONE);
        prescriptionRecycler.setVisibility(View.GONE);
        dividerLine.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        tryAgainText.setVisibility(View.GONE);
        findRxLayout.setVisibility(View.GONE);
        errorMessage.setText(getResources().getString(StringResources.rx_refill_error_message));
        if (!PharmacyUtils.isEmptyString(PharmacySession.getInstance().getContentMappingModelObj().getTemporaryMsg())) {
            importantMessageLayout.setVisibility(View.VISIBLE);
        } else {
            importantMessageLayout.setVisibility(View.GONE);
        }
        // Content and configuration failures show the error with retry and no spinner; entitlement
        // failures add spinner and divider; prescription failures add find-by-Rx as well; the
        // unavailable case drops retry and shows the entitlement message; the generic case shows
        // the network text with retry.
        switch (failureCode) {
            case PHARMACYCONTENTFAILURE:
                errorView.setVisibility(View.VISIBLE);
                tryAgainText.setVisibility(View.VISIBLE);
                logAnalyticsEvent("rx_pharmacy_content_fail");
                break;
            case PHARMACYCONFIGFAILURE:
                errorView.setVisibility(View.VISIBLE);
                tryAgainText.setVisibility(View.VISIBLE);
                logAnalyticsEvent("rx_pharmacy_config_fail");
                break;
            case ENTITLEMENTSFAILURE:
                spinnerLayout.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.VISIBLE);
                tryAgainText.setVisibility(View.VISIBLE);
                dividerLine.setVisibility(View.VISIBLE);
                break;
            case PRESCRIPTIONSFAILURE:
                spinnerLayout.setVisibility(View.VISIBLE);
                dividerLine.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.VISIBLE);
                tryAgainText.setVisibility(View.VISIBLE);
                findRxLayout.setVisibility(View.VISIBLE);
                break;
            case RXREFILLUNAVAILABLE:
                spinnerLayout.setVisibility(View.VISIBLE);
                dividerLine.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.VISIBLE);
                showProxyNotEntitledMessage();
                findRxLayout.setVisibility(View.VISIBLE);
                break;
            case GENERICFAILURE:
                errorMessage.setText(getResources().getString(StringResources.alert_network_error));
                errorView.setVisibility(View.VISIBLE);
                tryAgainText.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public final void applyEntitlements(Entitlements entitlements) {
        // Starts from -1 and scans every decision. A D decision on id 213 sets the medication flag
        // and one on id 214 sets the refill flag. Both flags give MEDICATION_AND_REFILL_DENIED;
        // medication alone gives PROXY_MEDICATION_DENIED for a proxy user and MEDICATION_DENIED
        // otherwise; refill alone gives REFILL_DENIED. Example: [213:D, 214:A] for a proxy user
        // gives 1.
        entitlementState = -1;
        if (entitlements != null && entitlements.getAuthDecisions() != null) {
            AppLogger.info("Debug -- Entitlements -- Start");
            boolean medicationNotEntitled = false;
            boolean refillNotEntitled = false;
            for (AuthDecisions decisions : entitlements.getAuthDecisions()) {
                AppLogger.info("Debug -- Entitlements -- " + decisions.getId() + "--" + decisions.getDecision());
                //Single Entitlement response providing Medication and Refill Data
                if (decisions.getId().equalsIgnoreCase("213") && decisions.getDecision().equalsIgnoreCase("D")) {
                    medicationNotEntitled = true;
                }
                if (decisions.getId().equalsIgnoreCase("214") && decisions.getDecision().equalsIgnoreCase("D")) {
                    refillNotEntitled = true;
                }
            }
            if (medicationNotEntitled && refillNotEntitled) {
                entitlementState = MEDICATION_AND_REFILL_DENIED;
            } else if (medicationNotEntitled) {
                if (selectedUser != null && "proxy".equalsIgnoreCase(selectedUser.getUserType())) {
                    entitlementState = PROXY_MEDICATION_DENIED;
                } else {
                    entitlementState = MEDICATION_DENIED;
                }
            } else if (refillNotEntitled) {
                entitlementState = REFILL_DENIED;
            }
        }
    }

    /**
     * Setup the toolbar.
     *
     * @param view view reference
     */
    public final void setupToolbar(View view) {
        // Installs the layout's toolbar as the activity's action bar, stores it in the session and
        // sets title, hamburger icon and home button; the host must be an AppCompatActivity or the
        // cast fails.
        toolbar = view.findViewById(IdRes.app_bar);
        toolbar.setVisibility(View.VISIBLE);
        PharmacySession.getInstance().setmRxToolBar(toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(StringResources.pharmacy_text));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(DrawableRes.drawable_hamburger_vector_white_rx);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setOnMenuItemClickListener(this);
        setHasOptionsMenu(true);
    }

    private void replaceWithFragment(Fragment fragment) {
        // Slides the new screen in from the right and reverses on back; adding to the back stack
        // under this class's name lets back return to this list.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(AnimIds.slide_right_in, AnimIds.slide_left_out,
                AnimIds.slide_left_in, AnimIds.slide_right_out);
        transaction.replace(IdRes.fragment_container, fragment, (fragment.getTag()));
        transaction.addToBackStack(PrescriptionListFragment.class.getName());
        transaction.commit();
    }

    public final boolean isItemInCart(RxRefillShoppingCartItem item) {
        // Matches on rx number ignoring case, the same rule markCartItemsAdded uses for row flags.
        for (RxRefillShoppingCartItem rxRefillShoppingCartItem : cartViewModel.getRxRefillShoppingCartItems().getValue()) {
            if (rxRefillShoppingCartItem.getRxNumber().equalsIgnoreCase(item.getRxNumber())) {
                return true;
            }
        }

        return false;
    }

    public final void loadEntitlementsForUser(RxRefillUserData user) {
        // Same saved-or-download rule as loadEntitlements, but for the given user and without its
        // network check, presenter renewal or recycler hiding.
        errorView.setVisibility(View.GONE);
        if (entitlementManager.isEntitlementsDownLoadedForMember(user.getUserId()) &&
                PharmacySession.getInstance().isAPICalledForCurrentSession().containsKey("Entitlements_" + user.getUserId())) {
            applyEntitlements(entitlementManager.getEntitlementsForUser(user.getUserId()));
            if (entitlementState == -1 || entitlementState == REFILL_DENIED) {
                loadPrescriptions();
            } else {
                showErrorState(RXREFILLUNAVAILABLE);
            }
        } else {
            apiClient.downLoadEntitlementData(user);
        }
    }

    public final void showPharmacyPhone(String message) {
        // Extracts the text between the tags: the start is the index of the opening tag plus its 5
        // characters. Example: "A<tel>123</tel>" gives start 6, end 9 and "123". Any exception,
        // such as a missing closing tag, is logged and the message is left as set.
        try {
            if (PharmacyUtils.isContainTelString(message)) {
                int startIndex = message.indexOf("<tel>") + 5;
                int endIndex = message.indexOf(STR_TEL_END_TAG);
                String phoneNumber = message.substring(startIndex, endIndex);
                PharmacyUtils.setSpannableString(hostContext, phoneNumber, errorMessage);
            }
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }
    }

    /**
     * Looks up the companion medication app installed for the current environment.
     *
     * @param context context reference
     * @return Package information values, or null when not installed.
     */
    public final PackageInfo getMyKpMedsPackageInfo(Context context) {
        // Maps the configured environment to one package name for each of the four known values;
        // an unknown or null environment leaves the name null. Lookup failures of either caught
        // type are logged and null is returned.
        PackageInfo info = null;
        String packageName = null;
        String environment = AppConfig.getInstance().getEnvironment();
        if (environment != null) {
            if ("pp".equalsIgnoreCase(environment)) {
                packageName = "org.kp.tpmg.android.mykpmeds.beta";
            } else if ("pr".equalsIgnoreCase(environment)) {
                packageName = "org.kp.tpmg.android.mykpmeds";
            } else if ("qa".equalsIgnoreCase(environment)) {
                packageName = "org.kp.tpmg.ttg.mykpmeds.alpha";
            } else if ("dev".equalsIgnoreCase(environment)) {
                packageName = "org.kp.tpmg.ttg.mykpmeds.dev";
            }
        }

        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            AppLogger.exception(e.getMessage());
        }
        return info;
    }

    /**
     * Nothing changes when the selection clears; the last member's list stays shown.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Find-by-Rx block inside the error view; showErrorState shows it only for the prescriptions
     * and unavailable cases.
     */
    public View findRxLayout;

    /**
     * Logs a named event with no parameters against hostContext.
     */
    public final void logAnalyticsEvent(String analytic) {
        AnalyticsTracker.getInstance().logEventWithoutParams(hostContext, analytic);
    }
}
