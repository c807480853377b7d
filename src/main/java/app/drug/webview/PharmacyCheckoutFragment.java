/*
 * Gathers the data a prescription refill review screen needs and moves the user between checkout
 * screens. makeReviewOrderApiCall either requests or skips the pharmacy details, contact and
 * profile inputs, and each arrived or cached input raises responseCount; checkResponseCount loads
 * the review screen when that count is exactly 4. Responses, the chosen card and addresses are
 * written to the PharmacySession singleton, and later steps read them back from it. A loading
 * screen is shown by starting a transparent activity with request code 0 and hidden by finishing
 * that request code. Screen changes go through replaceFragment and replaceFragmentOnce, which hold
 * a fragment for onResume when this fragment is not resumed.
 */
package app.drug.webview;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.resources.AnimIds;
import app.resources.IdRes;
import app.pharmacy.rx.refill.MenuRes;
import app.resources.PharmacySession;
import app.resources.StringResources;
import app.analytics.AnalyticsTracker;
import app.common.AlertDialogHelper;
import app.common.AppLogger;
import app.common.LocationService;
import app.common.PermissionUtils;
import app.common.PharmacyUtils;
import app.database2.FacilityDatabase;
import app.database2.PrescriptionDbHelper;
import app.pharmacy.placeorder.LocationDbDownloader;
import app.pharmacy.placeorder.LocationDbListener;
import app.storage.AuthPreferences;
import app.storage.PrescriptionRepository;
import app.pharmacy.contact.PharmacyContactPresenter;
import app.pharmacy.presenter.PharmacyDetailsPresenter;
import app.pharmacy.presenter.PharmacyDetailsRequester;
import app.pharmacy.view.PharmacyDetailsListener;
import pharmacy.view.PharmacyDetailFragment;
import app.refill.profile.listener.ProfileListener;
import app.refill.profile.presenter.ProfilePresenter;
import app.velvobex.presenter.VelvoBexPresenter;
import app.velvobex.view.CostInformationListener;
import app.velvobex.view.VelvoBexListener;

import org.kp.tpmg.ttg.model.pharmacyContact.ContactResponse;
import org.kp.tpmg.ttg.model.shoppingcart.ShoppingCartItemsViewModel;
import org.kp.tpmg.ttg.views.RxRefillTransparentLoadingActivity;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.Address;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.PharmacyDetailsMemberAddressesResponse;
import org.kp.tpmg.ttg.views.payment.model.Card;
import org.kp.tpmg.ttg.views.payment.model.ProfileAPIRootResponse;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;
import org.kp.tpmg.ttg.views.velvobex.model.TrialClaimRootResponse;

/**
 * One instance listens to the pharmacy details, trial claim, profile, cost and location database
 * callbacks. What a callback does therefore depends on flags such as trialFetchMode, set by the
 * call that started the request.
 */
public class PharmacyCheckoutFragment extends Fragment implements PharmacyDetailsListener,VelvoBexListener,
        ProfileListener  ,CostInformationListener, LocationDbListener {

    /**
     * A new presenter is built for every INIT, FETCH or cost request. The listener type it is cast
     * to decides which callbacks come back to this fragment.
     */
    public VelvoBexPresenter cartCostApi;
    public ShoppingCartItemsViewModel cartViewModel;
    public PharmacySession appData;

    public ProfilePresenter profileApi;
    public PharmacyDetailsPresenter preferredPharmacyApi;
    public PharmacyContactPresenter contactApi;

    /**
     * Static, so every instance of this class shares it; onDestroy clears it.
     */
    public static AlertDialogHelper activeDialog;
    public OnApiUpdatedListener reviewOrderCallback;
    /**
     * Counts the review-screen inputs that have arrived or were already cached.
     * makeReviewOrderApiCall and showGenericErrorDialog reset it to zero. checkResponseCount acts
     * only when the count equals 4, so a fifth increment does not trigger another load.
     */
    public int responseCount = 0;
    public MenuItem closeMenuItem;
    /**
     * Set by the error dialog so that the next cost or review load skips its navigation. Each load
     * path that checks the flag clears it afterwards.
     */
    public boolean skipBackStackUpdate = false;
    /**
     * True while the generic error dialog is open, so a second failing API does not open another
     * dialog. The dialog's OK button clears it.
     */
    public boolean errorShown=false;
    public PharmacyLocatorObj pickUpPharmacy;
    public Typeface regularFont, mediumFont;
    public PharmacyDetailsRequester pharmacyDetailsApi;
    public FragmentActivity activityContext;
    /**
     * When true, a trial claim FETCH result counts toward responseCount instead of loading the
     * review screen directly.
     */
    public boolean trialFetchMode;

    public String pharmacyId;
    /**
     * Kept between calls, so when no new fix is available the previous location is still passed to
     * the detail screen.
     */
    public Location lastLocation;
    public boolean locationAvailable;
    /**
     * Blocks further replaceFragmentOnce commits until onResume clears it.
     */
    public boolean transactionPending;
    /**
     * Static listener used by the Stay button of the cancel-checkout dialog.
     */
    public static final DialogInterface.OnClickListener dismissClickListener = (dialog, which) -> dialog.dismiss();
    /**
     * Holds only the latest deferred fragment, because a later deferred call overwrites it.
     * onResume checks replacePending before addPending.
     */
    public Fragment pendingFragment;
    public boolean replacePending;
    public boolean addPending;
    /**
     * Transactions are committed only while this is true, because committing after the state is
     * saved throws IllegalStateException.
     */
    public boolean resumed;

    /**
     * Handles the Leave button of the cancel-checkout dialog.
     */
    public final DialogInterface.OnClickListener leaveCheckoutListener = (dialog, which) -> {
        returnToHome();
    };

    /**
     * Pops only the top back-stack entry. It does nothing when the stack is empty or the fragment
     * is detached.
     */
    public void exitFragment() {
        if (getActivity() != null && getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Finishes the activity started with request code 0, which is the loading activity that
     * showLoadingScreen launches.
     */
    public final void dismissLoadingScreen() {

        if (getActivity() != null)
            getActivity().finishActivity(0);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that fragment transactions requested while paused are held for onResume.
        resumed=false;
    }
    @Override
    public void onDbUpdated() {
        // Runs after fetchLocations has downloaded the location database, and opens the detail for
        // the pharmacyId stored by navigateToPharmacyDetails.
        dismissLoadingScreen();
            launchPharmacyDetail(pharmacyId);

    }

    public final void fetchLocations() {
        // The loading screen stays up until one of the two download callbacks dismisses it.
        showLoadingScreen();
        LocationDbDownloader downloader = new LocationDbDownloader();
        downloader.makekpLocationApiCall(getActivity(), this, PharmacySession.getInstance().getLocationsDBURL());
    }

    @Override
    public void onDbDownloadFail() {

        String dbname = AuthPreferences.getInstance(getActivity()).getLocationDbName(getActivity(), "");
        // If the download fails and no database file exists under the stored name, the bundled
        // copy is installed so the detail screen can still read pharmacy data.
        if (!PrescriptionDbHelper.checkIfDbExist(getActivity(), dbname)) {
            AnalyticsTracker.getInstance().logEvent(getActivity(), "pharmacy_bundled_DB_used", "reason", "no DB downloaded");
            FacilityDatabase.getInstance(getActivity()).copyLocalDB();
        }

        dismissLoadingScreen();
        launchPharmacyDetail(pharmacyId);

    }
    @Override
    public void onResume() {
        super.onResume();
        transactionPending=false;
        resumed=true;
        // The navigation drawer stays locked while any checkout screen is on the back stack and is
        // unlocked at the root.
        if(getActivity().getSupportFragmentManager().getBackStackEntryCount()>0){
            PharmacyUtils.disableDrawerLayoutAccess();
        }
        else{
            PharmacyUtils.enableDrawerLayoutAccess();
        }
        // A transaction postponed while paused is committed now
        if(replacePending && pendingFragment!=null){
            replacePending=false;
            replaceFragmentOnce(pendingFragment);
        }
        else if(addPending && pendingFragment!=null){
            addPending=false;
            replaceFragment(pendingFragment);
        }
    }
    public final void  selectCardAndFetchCost(){
            // Chooses the payment card, then requests cost information; the result comes back in
            // updatePrescriptionsCostInformation.
            ProfileAPIRootResponse responseObj = PharmacySession.getInstance().getProfileAPIRootResponse();
            if (responseObj != null && responseObj.getProfile() != null) {
                String defaultToken = responseObj.getProfile().getDefaultToken();
                List<Card> cards = responseObj.getProfile().getCard();
                Card selectedCard = null;
                if (cards != null && !cards.isEmpty()) {
                    // Every card's selection flag is cleared before one card is chosen.
                    for (Card card : cards) {
                        card.setSelectedCard(false);
                    }
                    for (Card card : cards) {
                        // With no token saved in the session, the profile's default token is
                        // matched ignoring case; otherwise the saved token is matched exactly.
                        // Example: no saved token, default token "abc", and cards with tokens "x"
                        // and "ABC" selects the second card.
                        if (PharmacySession.getInstance().getSelectedCardToken() == null) {
                            if (defaultToken != null && defaultToken.equalsIgnoreCase(card.getPaymentToken())) {
                                selectedCard = card;
                                selectCard(selectedCard);
                                break;
                            }

                        } else if (card.getPaymentToken().equals(PharmacySession.getInstance().getSelectedCardToken())) {
                            selectedCard = card;
                            selectCard(selectedCard);
                            break;
                        }
                    }
                    // Falls back to the first card only when no payment card is set. If that card
                    // is expired, selectCard records its token but the payment card stays unset.
                    if (PharmacySession.getInstance().getCardForPayment() == null) {
                        selectCard(cards.get(0));
                    }
                }
            }
            cartCostApi = new VelvoBexPresenter((Context) getActivity(), (CostInformationListener) this);
            cartCostApi.getPrescriptionsCostInformation();
    }

    /**
     * Runs when all four inputs are in, or straight after a trial claim result outside fetch mode.
     * For US Mail delivery the card and cost are resolved first. Otherwise the cost request is
     * sent and the review screen opens at once.
     */
    public void loadReviewOrderScreen() {


            dismissLoadingScreen();
            appData = PharmacySession.getInstance();

        if(appData.isDeliveryByUSMailSelected()){
            selectCardAndFetchCost();
        }
        else {
            AppLogger.info("DEBUG -- loadReviewOrderScreen ");
            cartCostApi = new VelvoBexPresenter((Context) getActivity(), (CostInformationListener) this);
            cartCostApi.getPrescriptionsCostInformation();

            dismissLoadingScreen();
            PharmacySession.getInstance().setUserNameOnChangeClick(null);
            if (!skipBackStackUpdate) {
                // When returning to an existing review screen, the flag is cleared and that screen
                // is refreshed through reviewOrderCallback instead of a new screen being pushed.
                // The callback must first have been set with setReviewOrderCallBack.
                if (PharmacySession.getInstance().isFromReviewOrder()) {
                    PharmacySession.getInstance().setFromReviewOrder(false);
                    reviewOrderCallback.onApiUpdated();
                } else {
                    replaceFragmentOnce(new ReviewOrderFragment());
                }
            }
            skipBackStackUpdate = false;
        }
    }

    public final void returnToHome() {
        FragmentManager fm = getFragmentManager();

        // popBackStack is asynchronous, so the count in the loop condition does not drop as pops
        // are queued; the loop queues one pop per entry.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
        // Pushes the prescription list only if the manager reports an empty back stack at this
        // point.
        if (fm.getBackStackEntryCount() == 0) {
            replaceFragment(new PrescriptionListFragment());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured at creation; getPharmacyDetailsAPISuccess uses it for analytics instead of
        // getActivity.
        activityContext = getActivity();
        regularFont = PharmacyUtils.setFontStyle(getActivity(), "Roboto-Regular.ttf");
        mediumFont = PharmacyUtils.setFontStyle(getActivity(), "Roboto-Medium.ttf");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activeDialog = null;
    }

    public final void observeApiResults() {
        // Observed with this fragment as lifecycle owner, so updates arrive only while it is
        // started. Success stores the contact in the session. Success and error each count as one
        // arrived input, so a contact failure does not hold back the review screen.
        contactApi.contactLiveData.observe(this, new Observer<ContactResponse>() {
            @Override
            public void onChanged(ContactResponse contactObj) {

                PharmacySession.getInstance().setContactDetail(contactObj);
                responseCount++;
                AppLogger.info("DEBUG -- on Phone API ");
                checkResponseCount();
            }
        });
        contactApi.errorLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String error) {

                responseCount++;
                checkResponseCount();

            }
        });
    }
    // The review screen is loaded once all four API responses have arrived
    public final void checkResponseCount() {
        AppLogger.info("DEBUG -- apiResponseReceivedCount " + responseCount);
        if (responseCount == 4) {

            AppLogger.info("DEBUG --  apiResponseReceivedCount == 4");
            dismissLoadingScreen();
            loadReviewOrderScreen();
        }

    }

    public final void showGenericErrorDialog() {

        // Resets the count so the round starts over. skipBackStackUpdate is set so that a late
        // load does not navigate.
        responseCount = 0;
        dismissLoadingScreen();
        skipBackStackUpdate = true;
        errorShown=true;

        AlertDialogHelper alertDialog = new AlertDialogHelper(getActivity(), null, getActivity().getResources()
                .getString(StringResources.rx_refill_generic_error_msg), getActivity().getResources()
                .getString(StringResources.rx_refill_dialog_ok_button), (dialog, which) -> {
            errorShown=false;
            dialog.dismiss();
        }, null, null);
        if (!alertDialog.isDialogShowing()) {
            alertDialog.showDialog();
        }
    }

    public final void showLoadingScreen() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), RxRefillTransparentLoadingActivity.class);
            // Request code 0 pairs with dismissLoadingScreen.
            getActivity().startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onVelvoBexAPISuccess(String type, TrialClaimRootResponse response) {
        AnalyticsTracker.getInstance().logEventWithoutParams(getActivity(), "rx_trialclaim_success");
        // INIT success opens the refill cart. FETCH success stores the trial claim response, then
        // either counts as an input in fetch mode or loads the review screen directly.
        if (type.equalsIgnoreCase("INIT")) {
            AppLogger.info("Trial claims Init Success");
            dismissLoadingScreen();
            replaceFragment(new RefillCartFragment());
        } else if (type.equalsIgnoreCase("FETCH")) {
            AppLogger.info("DEBUG -- Trial claims Fetch Success");
            appData = PharmacySession.getInstance();
            appData.setTrailClaimResponse(response);
            if (trialFetchMode) {
                responseCount++;
                checkResponseCount();

            } else {
                loadReviewOrderScreen();
            }
        }
    }

    public void navigateToPharmacyDetails(String pharmacyId) {
        // The id is stored for the callbacks that finish this flow. Without a location database,
        // one is downloaded first and the detail opens from onDbUpdated or onDbDownloadFail. With
        // a database, the detail opens only if the fine-location check with request code 110
        // passes; a later grant opens it from onRequestPermissionsResult.
        this.pharmacyId = pharmacyId;
        String dbname = AuthPreferences.getInstance(getActivity()).getLocationDbName(getActivity(), "");
        boolean isDbReady = PrescriptionDbHelper.checkIfDbExist(getActivity(), dbname);
        if (isDbReady) {
            if (PermissionUtils.checkRuntimePermission(110, Manifest.permission.ACCESS_FINE_LOCATION, getActivity())) {
                launchPharmacyDetail(pharmacyId);
            }

        } else {
            fetchLocations();
        }
    }

    public void launchPharmacyDetail(String pharmacyId) {
        this.pharmacyId=pharmacyId;
        // Set to true just before it is written into the bundle, so isLocationServiceAvailable is
        // always true here. Latitude and longitude are added only when a location is known.
        locationAvailable = true;
        Fragment fragment = new PharmacyDetailFragment();
        PrescriptionRepository localDataRepository = PrescriptionRepository.getInstance(getActivity());
        PharmacyLocatorObj pharmacyModel = localDataRepository.getPharmacyLocatorObject(pharmacyId);
        Bundle pharmacyBundle = new Bundle();
        pharmacyBundle.putParcelable("pharmacyObj", pharmacyModel);
        pharmacyBundle.putBoolean("isLocationServiceAvailable", locationAvailable);
        LocationService locationService = new LocationService(getActivity());
        if (locationService.canGetLocation()) {
            lastLocation = locationService.getmLocation();
        }
        if (lastLocation != null) {
            pharmacyBundle.putDouble("UserLatitude", lastLocation.getLatitude());
            pharmacyBundle.putDouble("UserLongitude", lastLocation.getLongitude());
        }
        fragment.setArguments(pharmacyBundle);
        replaceFragment(fragment);
    }

    @Override
    public void getPharmacyDetailsAPISuccess(PharmacyDetailsMemberAddressesResponse response) {

        // appData must already have been set, by makeReviewOrderApiCall, before this callback
        // runs.
        AnalyticsTracker.getInstance().logEventWithoutParams(activityContext, "rx_pharmacy_detail_success");

        PharmacySession.getInstance().setDeliveryOrPickUpPharmacyDetails(response);

        // appData is the session singleton, so its details are the response just stored. For US
        // Mail delivery the saved shipping address is refreshed.
        if(appData.getDeliveryOrPickUpPharmacyDetails()!=null && appData.isDeliveryByUSMailSelected()){
            appData.setDeliveryByUSMailSelected(true);
            setSavedShippingAddress(response);
        }

        AppLogger.info("DEBUG -- getPharmacyDetailsAPISuccess");
        responseCount++;
        checkResponseCount();

    }

    public final void setSavedShippingAddress(PharmacyDetailsMemberAddressesResponse response) {
        // A null response falls back to the details stored in the session. The check looks at the
        // response's member addresses, but the loop walks the session's member addresses and keeps
        // the first one that is selected for the order and has a shippable state. If none
        // qualifies, the saved address is left unchanged.
        if(response ==null){
            response = appData.getDeliveryOrPickUpPharmacyDetails();
        }
        if(hasMemberAddresses(response)){
            for (Address add : PharmacySession.getInstance().getMemberAddresses()) {

                if (add.isSelectedForOrder() && PharmacyUtils.isShippable(add.getState())) {
                    appData.setSavedAddressForUSMail(add);
                    break;
                }
            }

        }
    }

    public final boolean hasMemberAddresses(PharmacyDetailsMemberAddressesResponse response){
        // True only when each level down to the member is non-null and the member has at least one
        // address.
        return response!=null && response.getPharmacyDetails()!=null &&
                response.getPharmacyDetails().getMembers()!=null
                && response.getPharmacyDetails().getMembers().getUserInfoResponse()!=null &&
                response.getPharmacyDetails().getMembers().getUserInfoResponse().getMember()!=null
                && !response.getPharmacyDetails().getMembers().getUserInfoResponse().getMember()
                .getAddresses().isEmpty();

    }
    @Override
    public void getPharmacyDetailsAPIFailure() {

        // Detail and profile failures show the error dialog but do not raise responseCount, so the
        // review screen waits for a new round.
        dismissLoadingScreen();
        if(!errorShown){
            showGenericErrorDialog();
        }
    }

    public void setReviewOrderCallBack(OnApiUpdatedListener reviewOrderCallback) {
        this.reviewOrderCallback = reviewOrderCallback;
    }

    public void initVelvoBexAPI() {
        // The INIT result leads to the refill cart whether the call succeeds or fails.
        showLoadingScreen();
        cartViewModel = PharmacySession.getInstance().getShoppingCartItemsViewModel(getActivity());
        cartCostApi = new VelvoBexPresenter((Context) getActivity(), (VelvoBexListener) this);
        cartCostApi.invokeVelvoBexAPI("INIT", cartViewModel.getRxRefillShoppingCartItems().getValue());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        cartViewModel = PharmacySession.getInstance().getShoppingCartItemsViewModel(getActivity());
        List<?> beanList = cartViewModel.getRxRefillShoppingCartItems().getValue();
        // The close item appears only when the cart has items.
        if (!beanList.isEmpty()) {
            inflater.inflate(MenuRes.close_icon_menu, menu);
            closeMenuItem = menu.findItem(IdRes.close);
        }

    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is cancelled, takes the denied branch. A
        // grant for code 106 places the pending call; a grant for code 110 opens the pharmacy
        // detail for the stored pharmacyId.
        if( grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ){

            if(requestCode==106) {
                invokeACall(getActivity());
            }
            if(requestCode==110){
                locationAvailable=true;
                launchPharmacyDetail(pharmacyId);
            }

        } else {
          if( permissions.length > 0) {
                // A rationale is shown when the user denied without choosing never ask again;
                // otherwise the never-ask-again dialog appears.
                if (ActivityCompat.shouldShowRequestPermissionRationale
                        (getActivity(), permissions[0])) {
                    if (requestCode == 106 || requestCode==110) {
                        onPermissionDenied(requestCode);
                    }
                } else {
                    if (requestCode == 106 || requestCode==110) {
                        onPermissionDeniedNeverAskAgain(requestCode);
                    }
                }
            }
            // Any denial marks location as unavailable, including a denial for code 106.
            locationAvailable=false;
        }
    }
    public void onPermissionDeniedNeverAskAgain(int requestCode) {
        // Builds the dialog title for this request code, then shows the never-ask-again dialog.
        String permissionTitle = PermissionUtils.permissionDeniedMessage(requestCode, getActivity());
        PermissionUtils.permissionDeniedDialogForNeverAskAgain(getActivity(),permissionTitle);
    }

    public void onPermissionDenied(int requestCode){
        String permissionTitle = PermissionUtils.permissionDeniedMessage(requestCode, getActivity());
    }

    public void invokeACall(Context context) {
        Intent intentCall = null;

        // The stored number is used once: hyphens are stripped and the session value is cleared.
        // For example, "800-555-0100" becomes "tel:8005550100".
        if (PharmacySession.getInstance().getRunTimePhoneNumber() != null) {
            String pharmacyPhone = PharmacySession.getInstance().getRunTimePhoneNumber().replace("-", "");
            intentCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + pharmacyPhone));
            PharmacySession.getInstance().setRunTimePhoneNumber(null);
        }

        // The call starts only if CALL_PHONE is already granted.
        int permissionResult = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE);
        if ((permissionResult == PackageManager.PERMISSION_GRANTED)) {
            try {
                context.startActivity(intentCall);
            } catch (IllegalStateException ise){

                    // An exception from this retry is not caught by the handler below, which
                    // covers only the first attempt.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        context.startActivity(intentCall);
                    }
                } catch (Exception exp) {
                    AppLogger.exception("Can't load the view");
            }
        }
    }
    @Override
    public void onVelvoBexAPIFailure(String type) {
        if (type.equalsIgnoreCase("INIT")) {
            AppLogger.info("Trial claims Init failure");
            dismissLoadingScreen();
            replaceFragment(new RefillCartFragment());
        } else if (type.equalsIgnoreCase("FETCH")) {
            AppLogger.info("Trial claims Fetch failure");
            // A FETCH failure is handled like a success, so a failed trial claim does not hold
            // back the review screen.
            if (trialFetchMode) {
                responseCount++;
                checkResponseCount();

            } else {
                loadReviewOrderScreen();
            }
        }
    }

    @Override
    public void getPharmacyForPickUp(PharmacyLocatorObj pickUpPharmacy) {
        // A pickup pharmacy already held in the session takes precedence over the one passed in.
        if (appData.getPickUpAtPharmacyObject() != null) {
            this.pickUpPharmacy = appData.getPickUpAtPharmacyObject();

        } else {
            this.pickUpPharmacy = pickUpPharmacy;
        }
    }

    /**
     * cartViewModel must already be set, by initVelvoBexAPI, makeReviewOrderApiCall or
     * onCreateOptionsMenu. The loading screen is shown only outside fetch mode.
     */
    public void trialClaimFetchMode(boolean fetchMode) {
        trialFetchMode = fetchMode;
        if (!fetchMode)
            showLoadingScreen();

        // Built as a VelvoBexListener, so the result returns to onVelvoBexAPISuccess or
        // onVelvoBexAPIFailure with type FETCH.
        cartCostApi = new VelvoBexPresenter((Context) getActivity(), (VelvoBexListener) this);
        cartCostApi.invokeVelvoBexAPI("FETCH", cartViewModel.getRxRefillShoppingCartItems().getValue());

    }

    @Override
    public void onProfileAPIFailure() {

        dismissLoadingScreen();
        if(!errorShown){
            showGenericErrorDialog();
        }
    }

    @Override
    public void onProfileAPISuccess(ProfileAPIRootResponse responseObj) {

        AnalyticsTracker.getInstance().logEventWithoutParams(getActivity(), "rx_cc_profile_success");
        // appData must already have been set before this callback runs.
        appData.setProfileAPIRootResponse(responseObj);
        responseCount++;
        AppLogger.info("DEBUG -- onProfileAPISuccess");
        checkResponseCount();
    }

    @Override
    public void updatePrescriptionsCostInformation(HashMap<String, String> costInfo) {
        // Results come from the cost presenter created by selectCardAndFetchCost or
        // loadReviewOrderScreen. If pricing the cart items fails, the error is logged and
        // navigation still goes ahead.
        try {
            dismissLoadingScreen();
            PharmacyUtils.prepareCartItemModelWithPrice(costInfo, cartViewModel.getRxRefillShoppingCartItems().getValue(), getActivity());

        } catch (Exception exp) {
            AppLogger.exception("RxRefill Cart Screen -- failed to update UI");
        }
        for (Map.Entry<String, String> entry : costInfo.entrySet()) {
            String cost = entry.getValue();
            // When detached, the localized N/A text can't be read, so the literal "*N/A" is
            // compared instead. The loop stops at the first empty, N/A or non-numeric cost.
            if (!(TextUtils.isEmpty(cost)) && !cost.equalsIgnoreCase((isAdded() && getActivity() != null) ? getActivity().getString(StringResources.cost_na) : "*N/A")) {
                try {
                    Double.valueOf(cost);
                } catch (NumberFormatException e) {
                    break;
                }

            } else {
                break;
            }
        }

        dismissLoadingScreen();
        PharmacySession.getInstance().setUserNameOnChangeClick(null);
        if (!skipBackStackUpdate) {

            // replaceFragmentOnce ignores this call if a review screen was already committed since
            // the last resume.
            replaceFragmentOnce(new ReviewOrderFragment());

        }
        skipBackStackUpdate = false;

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, but only close does anything: it shows a Stay or
        // Leave dialog, and Leave calls returnToHome.
        switch (item.getItemId()) {
            case IdRes.close:
                activeDialog = new AlertDialogHelper(getActivity(), getActivity().getString(StringResources.cancel_checkout), getActivity().getString(StringResources.cancel_checkout_message),
                        getActivity().getString(StringResources.stay_text), dismissClickListener, getActivity().getString(StringResources.leave_text), leaveCheckoutListener);
                activeDialog.showDialog();

                break;

        }
        return true;
    }



    // Commits at most once per resume; while paused the fragment is kept for onResume
    public final void replaceFragmentOnce(Fragment fragment) {

        // Does nothing when the fragment is detached or the activity is finishing. While resumed,
        // a second call before the next onResume is dropped.
        if ((getActivity() != null) && (!getActivity().isFinishing())) {
            if(resumed){
                if( !transactionPending){
                    transactionPending=true;
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(
                            AnimIds.slide_right_in, AnimIds.slide_left_out,
                            AnimIds.slide_left_in, AnimIds.slide_right_out);
                    transaction.replace(IdRes.fragment_container, fragment, fragment.getClass().getName());
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
            else{
                replacePending=true;
                pendingFragment=fragment;
            }
        }
    }

    public void replaceFragment(Fragment fragment) {

        // Unlike replaceFragmentOnce, this commits on every call while resumed and clears
        // pendingFragment after the commit. While paused it holds the fragment through addPending.
        if ((getActivity() != null) && (!getActivity().isFinishing())) {
           if(resumed){
               FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
               transaction.setCustomAnimations(
                       AnimIds.slide_right_in, AnimIds.slide_left_out,
                       AnimIds.slide_left_in, AnimIds.slide_right_out);
               transaction.replace(IdRes.fragment_container, fragment, fragment.getClass().getName());
               transaction.addToBackStack(null);
               transaction.commit();
               pendingFragment=null;
           }
           else {
               addPending=true;
               pendingFragment=fragment;
           }
        }
    }

    public final void selectCard(Card card) {
        // The token is always recorded, but an expired card is neither marked as default nor set
        // for payment.
        if(!PharmacyUtils.isCardExpired(card.getExpDate())){
            card.setDefaultCard(true);
            PharmacySession.getInstance().setCardForPayment(card);
        }
        PharmacySession.getInstance().setSelectedCardToken(card.getPaymentToken());
    }

    public void makeReviewOrderApiCall() {

        // Starts a fresh round. Each pharmacy details, contact or profile value already in the
        // session counts at once, and each missing one is requested and counted when its callback
        // arrives. A trial claim FETCH result in fetch mode also raises the count.
        responseCount = 0;
        showLoadingScreen();
        errorShown=false;

        cartViewModel = PharmacySession.getInstance().getShoppingCartItemsViewModel(getActivity());
        appData = PharmacySession.getInstance();

        preferredPharmacyApi = new PharmacyDetailsPresenter(getActivity(), this);
        // The preferred pharmacy request does not change responseCount in this method.
        preferredPharmacyApi.getPreferredPharmacy();

        contactApi = new PharmacyContactPresenter();
        pharmacyDetailsApi = new PharmacyDetailsPresenter(getActivity(), this);
        observeApiResults();
        if (appData.getDeliveryOrPickUpPharmacyDetails() != null) {

            responseCount++;
        } else {

            pharmacyDetailsApi.makePharmacyDetailsAPICall();
        }
        if (appData.getContactDetail() != null) {
            responseCount++;

        } else {
            contactApi.makeContactAPICall();
        }

        profileApi = new ProfilePresenter(getActivity(), this);
        if (appData.getProfileAPIRootResponse() != null) {
            responseCount++;

        } else
            profileApi.invokeProfileAPI();

        pickUpPharmacy = appData.getPickUpAtPharmacyObject();
        PharmacySession.getInstance().setPickUpAtPharmacyObject(pickUpPharmacy);
        if(appData.getDeliveryOrPickUpPharmacyDetails()!=null && appData.isDeliveryByUSMailSelected()){
            appData.setDeliveryByUSMailSelected(true);
            setSavedShippingAddress(PharmacySession.getInstance().getDeliveryOrPickUpPharmacyDetails());
        }
        AppLogger.info("DEBUG -- apiResponseReceivedCount " + responseCount);
        // Lets the review screen load right away if the count already reached 4 during this call.
        checkResponseCount();
    }



}
