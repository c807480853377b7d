/*
 * Runs the delivery-or-pickup step of a refill order, where the user picks free US mail delivery
 * to an address or pickup at a pharmacy. onCreateView sets up the toolbar, binds the views, builds
 * the presenters, registers two local broadcast receivers and calls loadData. loadData either
 * forces pickup when a cart item can't be shipped or reuses the session's cached pharmacy details.
 * The choice is shared through the static deliveryByUsMail flag and the PharmacySession singleton,
 * which holds the selected and saved addresses and the pickup pharmacy. Next or Save shows a
 * transparent loading activity, requests the profile if it isn't cached, then runs VelvoBex INIT
 * followed by FETCH, and finally closes the loader and pops this fragment. Fragment changes and
 * pop-backs requested while the fragment is paused are held until onResume.
 */
package app.pharmacy.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;

import app.analytics.AnalyticsTracker;
import app.common.AppLogger;
import app.common.ClickGuard;
import app.common.PharmacyUtils;
import app.database2.FacilityDatabase;
import app.database2.PrescriptionDbHelper;
import app.pharmacy.placeorder.LocationDbDownloader;
import app.pharmacy.placeorder.LocationDbListener;
import app.pharmacy.presenter.PharmacyDetailsPresenter;
import app.pharmacy.presenter.PharmacyDetailsRequester;
import app.refill.profile.listener.ProfileListener;
import app.refill.profile.presenter.ProfileLoader;
import app.refill.profile.presenter.ProfilePresenter;
import app.resources.AnimIds;
import app.resources.ColorIds;
import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.MenuRes;
import app.resources.PharmacySession;
import app.resources.StringResources;
import app.storage.AuthPreferences;
import app.velvobex.presenter.VelvoBexInvoker;
import app.velvobex.presenter.VelvoBexPresenter;
import app.velvobex.view.VelvoBexListener;
import pharmacy.view.PickUpFragment;

import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;
import org.kp.tpmg.ttg.model.shoppingcart.ShoppingCartItemsViewModel;
import org.kp.tpmg.ttg.views.RxRefillTransparentLoadingActivity;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.Address;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.PharmacyDetailsMemberAddressesResponse;
import org.kp.tpmg.ttg.views.payment.model.ProfileAPIRootResponse;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;
import org.kp.tpmg.ttg.views.velvobex.model.TrialClaimRootResponse;

/**
 * Implements the five listener interfaces so that the presenters built in initUI and the
 * downloader in startLocationSearch can call back into this same instance, which is passed as the
 * listener in each constructor.
 */
public class DeliveryPickupFragment extends Fragment implements View.OnClickListener, PharmacyDetailsListener, ProfileListener, VelvoBexListener, LocationDbListener {
    public View rootView;
    public LinearLayout deliveryOptionsLayout, pickUpContainer, freeDeliveryContainer, pickUpAtPharmacyContainer, usMailAddressContainer;
    public ImageView usMailCheckedIcon, pickUpCheckedIcon;
    public TextView deliveryPickupHeader, pickUpAtPharmacyHeader, pickUpPharmacyAddressText, pickUpPharmacyNameText, usMailAddressText, freeDeliveryHeader, notShippableErrorText;
    public Typeface regularTypeface, mediumTypeface;
    public Button nextButton, selectAddressButton;
    public RelativeLayout selectAddressLayout, selectPharmacyLayout;
    public PharmacyDetailsMemberAddressesResponse pharmacyDetailsResponse;
    /**
     * Static, so the chosen mode outlives this instance. It starts true, is set false when a
     * usable pickup pharmacy is resolved or the pickup row is tapped, and is set true again by
     * applyDeliveryOptions. loadData reads it to decide whether the cached details can be reused.
     */
    public static boolean deliveryByUsMail = true;
    /**
     * Address that applyDeliveryOptions chose for mail delivery. The change-address click compares
     * its label against the session's member addresses to decide which one is preselected.
     */
    public Address usMailAddress;
    public PharmacySession appSession;
    public PharmacyDetailsRequester pharmacyPresenter;
    public ProfileLoader profilePresenter;
    /**
     * Pharmacy for pickup; a value already held in the session replaces it on each click and in
     * getPharmacyForPickUp.
     */
    public PharmacyLocatorObj selectedPharmacy;
    public MenuItem saveMenuItem;
    public View pickUpPharmacyDivider;
    /**
     * isPaused is true between onPause and onResume. While it is true, finishAndPopBack sets
     * popBackOnResume instead of popping and showFragment stores the fragment instead of
     * committing, because fragment transactions can't run after the state has been saved.
     */
    public boolean isPaused = false, popBackOnResume;
    public ShoppingCartItemsViewModel shoppingCartViewModel;
    public VelvoBexInvoker velvoBexPresenter;
    /**
     * Used only to look up the location database name before checking whether that database file
     * exists.
     */
    public AuthPreferences locationDbManager;
    /**
     * Fragment that showFragment couldn't commit while paused; onResume shows it and clears this
     * field.
     */
    private Fragment pendingFragment;


    /**
     * Handles REFRESH_ADDRESS_FOR_ORDER, which registerReceivers subscribes to. The work is posted
     * 200 ms later through a Handler created on the receiving thread's looper.
     */
    public BroadcastReceiver addressSelectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            new Handler().postDelayed(() -> {
                Address address = (Address) intent.getSerializableExtra("selectedAddress");
                // A shippable state makes this the mail address: it is stored in the session and
                // shown, the pickup section is collapsed, and Next and Save are enabled. Otherwise
                // both are disabled and the select-address prompt replaces the address block.
                if (PharmacyUtils.isShippable(address.getState())) {
                    getAppSession(DeliveryPickupFragment.this).setSelectedAddressForUSMail(address);
                    getUsMailAddressText(DeliveryPickupFragment.this).setText(PharmacyUtils.getFormattedAddress(address));
                    collapsePickUpAtPharmacySection();
                    getSelectAddressLayout(DeliveryPickupFragment.this).setVisibility(View.GONE);
                    invokeEnableNextButton(DeliveryPickupFragment.this);
                    invokeEnableSaveMenu(DeliveryPickupFragment.this);

                } else {
                    invokeDisableSaveMenu(DeliveryPickupFragment.this);
                    invokeDisableNextButton(DeliveryPickupFragment.this);
                    getSelectAddressLayout(DeliveryPickupFragment.this).setVisibility(View.VISIBLE);
                    getUsMailAddressContainer(DeliveryPickupFragment.this).setVisibility(View.GONE);
                }
            }, 200);
        }
    };
    /**
     * Handles REFRESH_PHARMACY_FOR_ORDER by reloading the screen and then asking the presenter for
     * the preferred pharmacy.
     */
    public BroadcastReceiver pharmacySelectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            invokeLoadData(DeliveryPickupFragment.this);
            getPharmacyPresenter(DeliveryPickupFragment.this).getPreferredPharmacy();
        }
    };

    // Accessors used by the broadcast receivers and animation listeners.
    public static PharmacySession getAppSession(DeliveryPickupFragment deliveryPickupFragment) {
        return deliveryPickupFragment.appSession;
    }

    public static TextView getUsMailAddressText(DeliveryPickupFragment deliveryPickupFragment) {
        return deliveryPickupFragment.usMailAddressText;
    }

    public static LinearLayout getPickUpContainer(DeliveryPickupFragment deliveryPickupFragment) {
        return deliveryPickupFragment.pickUpContainer;
    }

    public static LinearLayout getFreeDeliveryContainer(DeliveryPickupFragment deliveryPickupFragment) {
        return deliveryPickupFragment.freeDeliveryContainer;
    }

    public static RelativeLayout getSelectAddressLayout(DeliveryPickupFragment deliveryPickupFragment) {
        return deliveryPickupFragment.selectAddressLayout;
    }

    public static void invokeEnableNextButton(DeliveryPickupFragment deliveryPickupFragment) {
        deliveryPickupFragment.enableNextButton();
    }

    public static void invokeEnableSaveMenu(DeliveryPickupFragment deliveryPickupFragment) {
        deliveryPickupFragment.enableSaveMenu();
    }

    public static void invokeDisableSaveMenu(DeliveryPickupFragment deliveryPickupFragment) {
        deliveryPickupFragment.disableSaveMenu();
    }

    public static void invokeDisableNextButton(DeliveryPickupFragment deliveryPickupFragment) {
        deliveryPickupFragment.disableNextButton();
    }

    public static LinearLayout getUsMailAddressContainer(DeliveryPickupFragment deliveryPickupFragment) {
        return deliveryPickupFragment.usMailAddressContainer;
    }

    public static void invokeLoadData(DeliveryPickupFragment deliveryPickupFragment) {
        deliveryPickupFragment.loadData();
    }

    public static PharmacyDetailsRequester getPharmacyPresenter(DeliveryPickupFragment deliveryPickupFragment) {
        return deliveryPickupFragment.pharmacyPresenter;
    }

    /**
     * Greys the Save title by recolouring it with a span and also disables the item. The null
     * check covers calls made before onCreateOptionsMenu has set saveMenuItem; onCreateOptionsMenu
     * then works out the state again.
     */
    public final void disableSaveMenu() {
        if (saveMenuItem != null) {
            SpannableString title = new SpannableString(getResources().getString(StringResources.save));
            title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.alpha_white)), 0, title.length(), 0);
            saveMenuItem.setTitle(title);
            saveMenuItem.setEnabled(false);
        }
    }

    /**
     * The disabled look is a white background with blue text. Only clickability is turned off and
     * the click listener stays. This needs initUI to have bound nextButton first.
     */
    public final void disableNextButton() {
        nextButton.setBackground(ContextCompat.getDrawable(getActivity(), DrawableRes.delivery_pickup_white_button));
        nextButton.setTextColor(ContextCompat.getColor(getActivity(), ColorIds.kp_theme_blue));
        nextButton.setClickable(false);
    }

    /**
     * Mirror of disableSaveMenu with a white title, and it also needs saveMenuItem to be set
     * before it does anything.
     */
    public final void enableSaveMenu() {
        if (saveMenuItem != null) {
            SpannableString title = new SpannableString(getResources().getString(StringResources.save));
            title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), ColorIds.white)), 0, title.length(), 0);
            saveMenuItem.setTitle(title);
            saveMenuItem.setEnabled(true);
        }
    }

    /**
     * The enabled look is a blue background with white text, and clickability is restored.
     */
    public final void enableNextButton() {
        nextButton.setBackground(ContextCompat.getDrawable(getActivity(), DrawableRes.delivery_pickup_blue_button));
        nextButton.setTextColor(ContextCompat.getColor(getActivity(), ColorIds.white));
        nextButton.setClickable(true);
    }

    /**
     * Copies the cart's current list from the view model and returns true at the first item whose
     * isCanBeShipped is false. An empty cart returns false.
     */
    public final boolean hasNonShippableCartItems() {
        ArrayList<RxRefillShoppingCartItem> rxRefillShoppingCartItems = new ArrayList<>(appSession.getShoppingCartItemsViewModel(getActivity()).getRxRefillShoppingCartItems().getValue());
        for (RxRefillShoppingCartItem rxRefillShoppingCartItem : rxRefillShoppingCartItems) {
            if (!rxRefillShoppingCartItem.isCanBeShipped()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unregistering first means repeated calls never register the same receiver twice, which would
     * deliver each broadcast twice.
     */
    public final void registerReceivers() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pharmacySelectedReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(addressSelectedReceiver);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(pharmacySelectedReceiver, new IntentFilter("REFRESH_PHARMACY_FOR_ORDER"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(addressSelectedReceiver, new IntentFilter("REFRESH_ADDRESS_FOR_ORDER"));
    }

    /**
     * Shows the loading activity, then downloads the location database. The downloader reports
     * through onDbUpdated or onDbDownloadFail, and each of them closes the loader and opens the
     * pharmacy picker.
     */
    public final void startLocationSearch() {
        launchRxRefillLoadingActivity();
        LocationDbDownloader downloader = new LocationDbDownloader();
        downloader.makekpLocationApiCall(getContext(), this,
                PharmacySession.getInstance().getLocationsDBURL());
    }

    /**
     * Puts launchMode "pickUpFragment" in the arguments. showFragment gives this fragment type the
     * slide-up animation.
     */
    public final void showPickUpPharmacyFragment() {
        Fragment fragment = new PickUpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("launchMode", "pickUpFragment");
        fragment.setArguments(bundle);
        showFragment(fragment);
    }

    /**
     * Ends the request chain: it closes the loading activity and leaves this screen, putting the
     * pop off until onResume when the fragment is paused.
     */
    public final void finishAndPopBack() {
        finishActivityResult();
        if (!isPaused) {
            getFragmentManager().popBackStack();
        } else {
            popBackOnResume = true;
        }
    }

    /**
     * Request code 0 matches finishActivity(0) in finishActivityResult, which is how the loader is
     * closed later. Nothing happens while the fragment is detached.
     */
    public final void launchRxRefillLoadingActivity() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), RxRefillTransparentLoadingActivity.class);
            getActivity().startActivityForResult(intent, 0);
        }
    }

    /**
     * Visual switch to pickup: it hides the mail checkmark, address block and select-address
     * prompt, shows the pickup block and its check, and bolds the pickup header. deliveryByUsMail
     * is left to the callers.
     */
    public void collapseFreeDeliveryForUSMailSection() {
        usMailCheckedIcon.setVisibility(View.GONE);
        usMailAddressContainer.setVisibility(View.GONE);
        pickUpAtPharmacyContainer.setVisibility(View.VISIBLE);
        selectAddressLayout.setVisibility(View.GONE);
        pickUpCheckedIcon.setVisibility(View.VISIBLE);
        freeDeliveryHeader.setTypeface(null, Typeface.NORMAL);
        pickUpAtPharmacyHeader.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Visual switch to mail. It hides the select-pharmacy prompt but leaves selectAddressLayout
     * alone, so callers decide whether the address prompt shows.
     */
    public void collapsePickUpAtPharmacySection() {
        usMailCheckedIcon.setVisibility(View.VISIBLE);
        usMailAddressContainer.setVisibility(View.VISIBLE);
        pickUpAtPharmacyContainer.setVisibility(View.GONE);
        pickUpCheckedIcon.setVisibility(View.GONE);
        selectPharmacyLayout.setVisibility(View.GONE);
        freeDeliveryHeader.setTypeface(null, Typeface.BOLD);
        pickUpAtPharmacyHeader.setTypeface(null, Typeface.NORMAL);
    }

    /**
     * Closes whatever this fragment's activity started with request code 0, that is the loading
     * activity.
     */
    public final void finishActivityResult() {
        if (getActivity() != null) {
            getActivity().finishActivity(0);
        }
    }

    @Override
    public void getPharmacyDetailsAPISuccess(PharmacyDetailsMemberAddressesResponse response) {
        AnalyticsTracker.getInstance().logEventWithoutParams(getActivity(), "rx_pharmacy_detail_success");

    }
    @Override
    public void getPharmacyDetailsAPIFailure() {

    }

    /**
     * Receives the preferred pharmacy and always switches the view to pickup first. A pharmacy
     * already stored in the session takes precedence over the response, so an earlier pick is
     * kept.
     */
    @Override
    public void getPharmacyForPickUp(PharmacyLocatorObj response) {
        collapseFreeDeliveryForUSMailSection();
        if (appSession.getPickUpAtPharmacyObject() != null) {
            selectedPharmacy = appSession.getPickUpAtPharmacyObject();
        } else {
            selectedPharmacy = response;
        }
        // Save depends only on a pharmacy being known; the availability check below governs Next
        // and the visible block.
        if (selectedPharmacy != null && saveMenuItem != null) {
            enableSaveMenu();
        }
        // When there is no pharmacy, or one not available for refill, the select-pharmacy prompt
        // shows and Next is blocked; deliveryByUsMail is not changed in that case.
        if (selectedPharmacy == null || !PharmacyUtils.isPharmacyAvailableForRefill(selectedPharmacy)) {
            selectPharmacyLayout.setVisibility(View.VISIBLE);
            pickUpAtPharmacyContainer.setVisibility(View.GONE);
            pickUpCheckedIcon.setVisibility(View.VISIBLE);
            disableNextButton();
        } else {
            // Only a usable pharmacy switches the mode to pickup.
            deliveryByUsMail = false;
            selectPharmacyLayout.setVisibility(View.GONE);
            // A non-empty department name goes on a second line under the official name; otherwise
            // the official name is shown alone.
            if (selectedPharmacy.getDepartmentName() != null && !"".equalsIgnoreCase(selectedPharmacy.getDepartmentName())) {
                pickUpPharmacyNameText.setText(selectedPharmacy.getOfficialName().concat("\n").concat(selectedPharmacy.getDepartmentName()));

            } else {
                pickUpPharmacyNameText.setText(selectedPharmacy.getOfficialName());

            }
            pickUpPharmacyAddressText.setText(PharmacyUtils.getFormattedAddress(selectedPharmacy));
            enableNextButton();
        }
    }

    /**
     * Caches the profile in the session so that later Next or Save taps skip the profile request.
     * Both the success and the failure path go on to INIT.
     */
    @Override
    public void onProfileAPISuccess(ProfileAPIRootResponse profileResponse) {
        AnalyticsTracker.getInstance().logEventWithoutParams(getActivity(), "rx_cc_profile_success");
        appSession.setProfileAPIRootResponse(profileResponse);
        initVelvoBexAPI();
    }

    @Override
    public void onProfileAPIFailure() {
        initVelvoBexAPI();
    }

    /**
     * Sends the INIT step with the current cart contents; its result arrives in
     * onVelvoBexAPISuccess or onVelvoBexAPIFailure.
     */
    public final void initVelvoBexAPI() {
        velvoBexPresenter.invokeVelvoBexAPI("INIT", shoppingCartViewModel.getRxRefillShoppingCartItems().getValue());
    }

    /**
     * Must run before loadData and before any click. It binds every view field, gets the session
     * and the cart view model, and builds the three presenters with this fragment as their
     * listener. The mail and pickup rows, the change links, the select buttons and Next all route
     * to onClick.
     */
    public final void initUI(View rootView) {
        appSession = PharmacySession.getInstance();
        shoppingCartViewModel = appSession.getShoppingCartItemsViewModel(getActivity());
        deliveryPickupHeader = rootView.findViewById(IdRes.choose_delivery_pickup_header);
        pickUpPharmacyDivider = rootView.findViewById(IdRes.pick_up_pharmacy_divider);
        deliveryPickupHeader.setVisibility(View.VISIBLE);
        deliveryOptionsLayout = rootView.findViewById(IdRes.delivery_options_layout);
        RelativeLayout usmailLayout = rootView.findViewById(IdRes.free_delivery_by_us_mail);
        usMailCheckedIcon = rootView.findViewById(IdRes.us_mail_checked);
        usMailAddressContainer = rootView.findViewById(IdRes.us_mail_address_container_layout);
        usMailAddressText = rootView.findViewById(IdRes.us_mail_medical_center_address);
        freeDeliveryHeader = rootView.findViewById(IdRes.free_delivery_by_us_mail_header);

        TextView changeAddressTV = rootView.findViewById(IdRes.us_mail_change_address);
        usmailLayout.setOnClickListener(this);
        changeAddressTV.setOnClickListener(this);
        freeDeliveryContainer = rootView.findViewById(IdRes.free_delivery_container);
        pickUpContainer = rootView.findViewById(IdRes.pick_up_container);
        RelativeLayout pickupLayout = rootView.findViewById(IdRes.pick_up_at_pharmacy);
        pickUpCheckedIcon = rootView.findViewById(IdRes.pick_up_at_pharmacy_checked);
        pickUpAtPharmacyContainer = rootView.findViewById(IdRes.pickup_at_pharmacy_container_layout);
        pickUpPharmacyNameText = rootView.findViewById(IdRes.pickup_at_pharmacy_medical_center_name);
        pickUpPharmacyAddressText = rootView.findViewById(IdRes.pickup_at_pharmacy_medical_center_address);
        pickUpAtPharmacyHeader = rootView.findViewById(IdRes.pick_up_at_pharmacy_header);
        TextView changePharmacyTextView = rootView.findViewById(IdRes.pickup_at_pharmacy_change_address);
        Button selectPharmacyButton = rootView.findViewById(IdRes.button_select_pharmacy);
        selectPharmacyLayout = rootView.findViewById(IdRes.select_pharmacy_layout);
        selectAddressLayout = rootView.findViewById(IdRes.select_address_layout);
        selectAddressButton = rootView.findViewById(IdRes.button_select_address);
        notShippableErrorText = rootView.findViewById(IdRes.not_shippable_error_text);
        selectPharmacyButton.setOnClickListener(this);
        pickupLayout.setOnClickListener(this);
        selectAddressButton.setOnClickListener(this);
        changePharmacyTextView.setOnClickListener(this);
        nextButton = rootView.findViewById(IdRes.button_next);
        nextButton.setOnClickListener(this);
        pharmacyPresenter = new PharmacyDetailsPresenter(getActivity(), this);
        profilePresenter = new ProfilePresenter(getActivity(), this);
        velvoBexPresenter = new VelvoBexPresenter(getActivity(), this);
    }

    /**
     * Decides what the screen shows first, either from onCreateView or from the pharmacy receiver.
     */
    public final void loadData() {
        // Any non-shippable item forces pickup: the mode choice and header are hidden, the
        // session's mapped text explains why, and only the pickup pharmacy is requested.
        if (hasNonShippableCartItems()) {
            deliveryPickupHeader.setVisibility(View.GONE);
            notShippableErrorText.setVisibility(View.VISIBLE);
            notShippableErrorText.setText(PharmacySession.getInstance().getContentMappingModelObj().getDeliveryAddressDefaultPickup());
            pickUpPharmacyDivider.setVisibility(View.GONE);
            deliveryOptionsLayout.setVisibility(View.GONE);
            pharmacyPresenter.getPreferredPharmacy();
        } else {
            pickUpPharmacyDivider.setVisibility(View.VISIBLE);
            deliveryPickupHeader.setVisibility(View.VISIBLE);
            // Cached pharmacy details are reused only in mail mode. With no cache, or in pickup
            // mode, the preferred pharmacy is requested instead.
            if (appSession.getDeliveryOrPickUpPharmacyDetails() == null || !deliveryByUsMail) {
                pharmacyPresenter.getPreferredPharmacy();
            } else {
                pharmacyDetailsResponse = PharmacySession.getInstance().getDeliveryOrPickUpPharmacyDetails();
                applyDeliveryOptions(pharmacyDetailsResponse);
            }

        }
    }

    /**
     * One handler for every clickable view bound in initUI, chosen by view id. Each tap first
     * takes the session's pickup pharmacy, if there is one, so that a pharmacy chosen on another
     * screen is used.
     */
    @Override
    public void onClick(View view) {
        ClickGuard.preventMultiClick(view);
        // an fades a section in and an1 fades the other out. Both are loaded fresh on each tap, so
        // a listener attached on an earlier tap doesn't carry over.
        final Animation an = AnimationUtils.loadAnimation(getActivity(), AnimIds.new_anim_fade_in);
        final Animation an1 = AnimationUtils.loadAnimation(getActivity(), AnimIds.new_anim_fade_out);
        if (appSession.getPickUpAtPharmacyObject() != null) {
            selectedPharmacy = appSession.getPickUpAtPharmacyObject();
        }
        // Mail branch: it sets the mode, enables Save, fades pickup out and mail in, and then
        // re-runs the address logic. That logic can disable Next and Save again when no shippable
        // address exists.
        if (view.getId() == IdRes.free_delivery_by_us_mail) {
            deliveryByUsMail = true;
            enableSaveMenu();
            freeDeliveryContainer.setVisibility(View.VISIBLE);
            // The listener that hides the pickup block at the end of the animation is attached
            // only when the block was visible.
            if (pickUpContainer.getVisibility() == View.VISIBLE) {
                pickUpContainer.setAnimation(an1);
                an1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        getPickUpContainer(DeliveryPickupFragment.this).setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
            pickUpContainer.startAnimation(an1);
            freeDeliveryContainer.startAnimation(an);
            applyDeliveryOptions(pharmacyDetailsResponse);
        } else if (view.getId() == IdRes.pick_up_at_pharmacy) {
            deliveryByUsMail = false;
            if (selectedPharmacy == null) {
                disableSaveMenu();
            }
            pickUpContainer.setVisibility(View.VISIBLE);
            // As in the mail branch, the mail block is hidden at the end of the animation only
            // when it was visible before.
            if (freeDeliveryContainer.getVisibility() == View.VISIBLE) {
                an1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        getFreeDeliveryContainer(DeliveryPickupFragment.this).setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }

            freeDeliveryContainer.startAnimation(an1);
            pickUpContainer.startAnimation(an);
            pharmacyPresenter.getPreferredPharmacy();

        } else if (view.getId() == IdRes.button_next) {
            PharmacySession.getInstance().setPickUpAtPharmacyObject(selectedPharmacy);
            launchRxRefillLoadingActivity();
            if (appSession.getProfileAPIRootResponse() != null) {
                initVelvoBexAPI();
            } else {
                profilePresenter.invokeProfileAPI();
            }

        } else if (view.getId() == IdRes.us_mail_change_address) {
            for (int i = 0; i < PharmacySession.getInstance().getMemberAddresses().size(); i++) {
                if (usMailAddress != null && usMailAddress.getLabel().equalsIgnoreCase(PharmacySession.getInstance().getMemberAddresses().get(i).getLabel())) {
                    PharmacySession.getInstance().getMemberAddresses().get(i).setSelectedForOrder(true);
                } else {
                    PharmacySession.getInstance().getMemberAddresses().get(i).setSelectedForOrder(false);
                }
            }
            showFragment(new SavedAddressesFragment());

        } else if (view.getId() == IdRes.button_select_address) {
            showFragment(new SavedAddressesFragment());
        } else if (view.getId() == IdRes.button_select_pharmacy || view.getId() == IdRes.pickup_at_pharmacy_change_address) {
            appSession.setDeliveryByUSMailSelected(deliveryByUsMail);
            String dbName = locationDbManager.getLocationDbName(getContext(),"");
            boolean isDbExist = PrescriptionDbHelper.checkIfDbExist(getContext(), dbName);
            PharmacySession.setIsPharmacyFromHomeFragment(false);
            if(isDbExist) {
                showPickUpPharmacyFragment();
            } else{
                startLocationSearch();
            }
        }
    }

    /**
     * Without setHasOptionsMenu, onCreateOptionsMenu would not be called and the Save item would
     * never be created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(MenuRes.save_address_menu, menu);
        saveMenuItem = menu.findItem(IdRes.save_menu_item);
        // Save starts disabled when no pharmacy is chosen and either pickup mode is active or the
        // cart forces pickup. In mail mode it starts disabled when the selected address is missing
        // or its state isn't shippable. In every other case it starts enabled.
        if (selectedPharmacy == null && (!deliveryByUsMail || hasNonShippableCartItems())) {
            disableSaveMenu();
        } else if (deliveryByUsMail && (PharmacySession.getInstance().getSelectedAddressForUSMail() == null ||
                (PharmacySession.getInstance().getSelectedAddressForUSMail() != null && !PharmacyUtils.isShippable(PharmacySession.getInstance().getSelectedAddressForUSMail().getState())))) {
            disableSaveMenu();
        } else {
            enableSaveMenu();
        }
        // Save records the mode and copies the selected US mail address into the saved slot. Trial
        // claims are started here directly when a profile response is already cached; otherwise
        // the profile is requested first.
        saveMenuItem.setOnMenuItemClickListener(item -> {
            appSession.setDeliveryByUSMailSelected(deliveryByUsMail);
            // This flag stops onDestroyView from resetting the mode to the review-order value.
            appSession.setSaveClicked(true);
            // applyDeliveryOptions reads the saved address first on a later visit, so after a Save
            // the address copied here is shown ahead of the member's preferred address.
            PharmacySession.getInstance().setSavedAddressForUSMail(PharmacySession.getInstance().getSelectedAddressForUSMail());
            PharmacySession.getInstance().setPickUpAtPharmacyObject(selectedPharmacy);
            launchRxRefillLoadingActivity();
            if (appSession.getProfileAPIRootResponse() != null) {
                initVelvoBexAPI();
            } else {
                profilePresenter.invokeProfileAPI();
            }
            return true;
        });
    }

    /**
     * The order matters: the typefaces and location preferences are prepared first, and initUI
     * binds the views before registerReceivers, loadData and applyTypefaces use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(LayoutIds.rx_refill_delivery_pickup, container, false);
        AnalyticsTracker.getInstance().logScreenEvent(getActivity(), "Delivery or Pickup");
        regularTypeface = PharmacyUtils.setFontStyle(getActivity(), "Roboto-Regular.ttf");
        mediumTypeface = PharmacyUtils.setFontStyle(getActivity(), "Roboto-Medium.ttf");
        locationDbManager = AuthPreferences.getInstance(getContext());
        setupToolbar(rootView);
        initUI(rootView);
        registerReceivers();
        loadData();
        applyTypefaces(rootView);
        return rootView;
    }

    /**
     * A failed download still opens the picker. If no database file exists under the stored name,
     * the bundled copy is installed with copyLocalDB and an analytics event records that.
     */
    @Override
    public void onDbDownloadFail() {
        String dbName = AuthPreferences.getInstance(getActivity()).getLocationDbName(getActivity(), "");
        boolean isDbExist = PrescriptionDbHelper.checkIfDbExist(getActivity(), dbName);
        if(!isDbExist) {
            AnalyticsTracker.getInstance().logEvent(getActivity(),
                    "pharmacy_bundled_DB_used", "reason", "no DB downloaded");
            FacilityDatabase.getInstance(getActivity()).copyLocalDB();
        }
        finishActivityResult();
        showPickUpPharmacyFragment();
    }

    /**
     * A successful download closes the loader and opens the picker, just as the failure path does.
     */
    @Override
    public void onDbUpdated() {
        finishActivityResult();
        showPickUpPharmacyFragment();
    }

    /**
     * Stops both receivers and broadcasts REFRESH_CART_TRIAL_CLAIM_INFO as this fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(pharmacySelectedReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(addressSelectedReceiver);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("REFRESH_CART_TRIAL_CLAIM_INFO"));
        super.onDestroy();
    }

    /**
     * When Save wasn't tapped, the session's mail-selected flag goes back to the review-order
     * value, which undoes the mode stored by the select-pharmacy click.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!appSession.getSaveClicked()) {
            appSession.setDeliveryByUSMailSelected(appSession.getReviewOrderUSMailSelected());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    /**
     * Replays what was held back while paused: first a pending pop back, then a pending fragment.
     * pendingFragment is cleared before showFragment so that a new deferral can be stored.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        if (popBackOnResume) {
            getFragmentManager().popBackStack();
            popBackOnResume = false;
        }
        if (pendingFragment != null) {
            Fragment fragment = pendingFragment;
            pendingFragment = null;
            showFragment(fragment);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * INIT success sends FETCH with the current cart. FETCH success stores the response in the
     * session and leaves the screen. Other call types are ignored.
     */
    @Override
    public void onVelvoBexAPISuccess(String callType, TrialClaimRootResponse trialClaimResponse) {
        AnalyticsTracker.getInstance().logEventWithoutParams(getActivity(), "rx_trialclaim_success");
        if (callType.equalsIgnoreCase("INIT")) {
            AppLogger.info("Trial claims Init Success");
            velvoBexPresenter.invokeVelvoBexAPI("FETCH", shoppingCartViewModel.getRxRefillShoppingCartItems().getValue());
        } else if (callType.equalsIgnoreCase("FETCH")) {
            AppLogger.info("Trial claims Fetch Success");
            appSession.setTrailClaimResponse(trialClaimResponse);
            finishAndPopBack();
        }
    }

    /**
     * Failure takes the same path without storing anything: a failed INIT still moves on to FETCH,
     * and a failed FETCH still ends the flow.
     */
    @Override
    public void onVelvoBexAPIFailure(String callType) {
        if (callType.equalsIgnoreCase("INIT")) {
            AppLogger.info("Trial claims Init failure");
            velvoBexPresenter.invokeVelvoBexAPI("FETCH", shoppingCartViewModel.getRxRefillShoppingCartItems().getValue());
        } else if (callType.equalsIgnoreCase("FETCH")) {
            AppLogger.info("Trial claims Fetch failure");
            finishAndPopBack();
        }
    }

    /**
     * PickUpFragment slides up over this screen; other fragments slide in from the side. While
     * paused, the transaction is not committed and the fragment is shown on resume.
     */
    public final void showFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if(fragment instanceof PickUpFragment){
            transaction.setCustomAnimations(AnimIds.slide_in_up, AnimIds.fade_out, AnimIds.fade_in, AnimIds.slide_out_down);
        } else {
            transaction.setCustomAnimations(AnimIds.slide_right_in, AnimIds.slide_left_out, AnimIds.slide_left_in, AnimIds.slide_right_out);
        }

        // The class name is the tag. When paused, this transaction is never committed; only the
        // fragment is kept, and onResume builds a new transaction for it.
        transaction.replace(IdRes.fragment_container, fragment, fragment.getClass().getName());
        transaction.addToBackStack(null);
        if (!isPaused) {
            transaction.commit();
        } else {
            pendingFragment = fragment;
        }
    }


    /**
     * Casts the host to AppCompatActivity, so any other host throws here. The toolbar becomes the
     * action bar, with a title and an up button.
     */
    public final void setupToolbar(View rootView) {
        Toolbar toolbar = rootView.findViewById(IdRes.app_bar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(StringResources.delivery_or_pickup));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeActionContentDescription(getString(StringResources.back_content_description));
    }

    /**
     * Needs the typefaces from onCreateView: regular for the four text views and medium for the
     * Next button.
     */
    public final void applyTypefaces(View rootView) {
        ((TextView) rootView.findViewById(IdRes.choose_delivery_pickup_header)).setTypeface(regularTypeface);
        ((TextView) rootView.findViewById(IdRes.not_shippable_error_text)).setTypeface(regularTypeface);
        ((TextView) rootView.findViewById(IdRes.us_mail_medical_center_address)).setTypeface(regularTypeface);
        ((TextView) rootView.findViewById(IdRes.pickup_at_pharmacy_medical_center_name)).setTypeface(regularTypeface);
        ((Button) rootView.findViewById(IdRes.button_next)).setTypeface(mediumTypeface);
    }

    /**
     * Returns true only when every nested level of the response is present and the member's
     * address list isn't empty. A null response returns false.
     */
    public final boolean hasSavedAddresses(PharmacyDetailsMemberAddressesResponse pharmacyDetailsMemberAddressesResponse) {
        return pharmacyDetailsMemberAddressesResponse != null && pharmacyDetailsMemberAddressesResponse.getPharmacyDetails() != null
                && pharmacyDetailsMemberAddressesResponse.getPharmacyDetails().getMembers() != null
                && pharmacyDetailsMemberAddressesResponse.getPharmacyDetails().getMembers().getUserInfoResponse() != null
                && pharmacyDetailsMemberAddressesResponse.getPharmacyDetails().getMembers().getUserInfoResponse().getMember() != null
                && !pharmacyDetailsMemberAddressesResponse.getPharmacyDetails().getMembers().getUserInfoResponse().getMember().getAddresses().isEmpty();
    }

    /**
     * Puts the screen into mail mode and chooses the address to show. A null argument falls back
     * to the session's cached details. With no saved addresses, the mode still changes but the
     * buttons and address views are left as they were.
     */
    public final void applyDeliveryOptions(PharmacyDetailsMemberAddressesResponse pharmacyDetailsMemberAddressesResponse) {
        collapsePickUpAtPharmacySection();
        deliveryByUsMail = true;
        PharmacyDetailsMemberAddressesResponse responseObj = (pharmacyDetailsMemberAddressesResponse == null) ? appSession.getDeliveryOrPickUpPharmacyDetails() : pharmacyDetailsMemberAddressesResponse;
        if (hasSavedAddresses(responseObj)) {
            // Order of choice: the address saved by an earlier Save, otherwise the member's
            // preferred address taken from the session's cached details rather than from
            // responseObj.
            usMailAddress = (PharmacySession.getInstance().getSavedAddressForUSMail() != null) ? PharmacySession.getInstance().getSavedAddressForUSMail() : getPreferredAddress(appSession.getDeliveryOrPickUpPharmacyDetails());
            if (usMailAddress != null && PharmacyUtils.isShippable(usMailAddress.getState())) {
                enableNextButton();
                enableSaveMenu();
                selectAddressLayout.setVisibility(View.GONE);
                appSession.setSelectedAddressForUSMail(usMailAddress);
                usMailAddressContainer.setVisibility(View.VISIBLE);
                usMailAddressText.setText(PharmacyUtils.getFormattedAddress(usMailAddress));
            } else if (appSession.getSelectedAddressForUSMail() != null && PharmacyUtils.isShippable(appSession.getSelectedAddressForUSMail().getState())) {
                enableNextButton();
                enableSaveMenu();
                selectAddressLayout.setVisibility(View.GONE);
                usMailAddressContainer.setVisibility(View.VISIBLE);
                usMailAddressText.setText(PharmacyUtils.getFormattedAddress(appSession.getSelectedAddressForUSMail()));
            } else {
                disableNextButton();
                disableSaveMenu();
                selectAddressLayout.setVisibility(View.VISIBLE);
                usMailAddressContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the first address whose getPrefferedIn is true, or null when none is. The parameter
     * appSession hides the field of the same name; here it is the details response.
     */
    public final Address getPreferredAddress(PharmacyDetailsMemberAddressesResponse appSession) {
        for (Address address : appSession.getPharmacyDetails().getMembers().getUserInfoResponse().getMember().getAddresses()) {
            if (address.getPrefferedIn()) {
                return address;
            }
        }
        return null;
    }
}
