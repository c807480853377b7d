package app.drug.webview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.resources.AnimIds;
import app.resources.ColorIds;
import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.PharmacyConstants;
import app.resources.PharmacySession;
import app.resources.StringResources;
import app.analytics.AnalyticsTracker;
import app.binding.refill.PaymentCardBinding;
import app.common.AlertDialogHelper;
import app.common.AppLogger;
import app.common.ClickGuard;
import app.common.ManagePaymentFragment;
import app.common.PharmacyUtils;
import app.pharmacy.placeorder.PlaceOrderManager;
import app.refill.viewmodel.RefillCartViewModel;
import app.pharmacy.view.DeliveryPickupFragment;
import app.refill.profile.presenter.ProfilePresenter;
import app.refill.profile.listener.SavedCardsFragment;
import app.velvobex.presenter.VelvoBexPresenter;
import app.velvobex.view.CostInformationListener;

import org.kp.tpmg.ttg.model.ContentMappingModelObj;
import org.kp.tpmg.ttg.model.pharmacyContact.NewContactNo;
import org.kp.tpmg.ttg.model.pharmacyContact.PhoneNumber;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.PlaceOrderResponseData;
import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;
import org.kp.tpmg.ttg.model.shoppingcart.ShoppingCartItemsViewModel;
import org.kp.tpmg.ttg.views.RxRefillTransparentLoadingActivity;
import org.kp.tpmg.ttg.views.payment.model.Card;
import org.kp.tpmg.ttg.views.payment.model.ProfileAPIRootResponse;
import org.kp.tpmg.ttg.views.payment.model.SharedViewModel;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

public class ReviewOrderFragment extends PharmacyCheckoutFragment implements CostInformationListener, OnApiUpdatedListener {
    /**
     * Screen-scoped view model created in onCreateView; its memberItemCounts, nameChanged,
     * changedIndex and shippable LiveData drive the adapter, back navigation, click handling and
     * delivery checks.
     */
    public RefillCartViewModel viewModel;
    /**
     * Cart held in PharmacySession for the activity; removals write it back to the session.
     */
    public ShoppingCartItemsViewModel cartViewModel;
    /**
     * True between onPause and onResume; while it is true, pushFragment and replaceFragment2 build
     * a transaction but do not commit it.
     */
    public boolean isPaused;
    public Context context;
    public Dialog submitDialog;
    /**
     * Set by calculateEstimatedTotalCost when any item's price equals the not-available string or
     * fails to parse; together with reviewOrderConfirmed it decides whether Submit re-fetches
     * costs first.
     */
    public boolean costUnavailable;
    public CostInformationListener reviewCallback;
    /**
     * Mirrors the Submit button state; written by disableSubmitButton and enableSubmitButton and
     * directly in loadContactInfo, and checked by onChangeClicked before an order is placed.
     */
    public boolean submitDisabled;
    /**
     * Latest list emitted by memberItemCounts; each emission is passed to a new RxReviewAdapter.
     */
    public ArrayList<String> memberNames;
    /**
     * Issues the place-order request; setObserver observes its placeOrderResult and errorMessage
     * LiveData.
     */
    public PlaceOrderManager placeOrderController = new PlaceOrderManager();
    /**
     * Set when Submit is pressed while the total is unavailable. The next
     * calculateEstimatedTotalCost clears it and either places the order or reports a cost change
     * instead of only redrawing.
     */
    public boolean reviewOrderConfirmed;
    /**
     * True once an order has succeeded but the confirmation screen has not yet been committed;
     * onResume retries the navigation while it stays true.
     */
    public boolean pendingNavigation;
    public PaymentCardBinding binding;
    public AlertDialogHelper removeItemDialog;
    /**
     * Single-navigation latch: a committed transaction clears it and only onPause sets it again,
     * so after one push the fragment does not navigate again until it has been paused.
     */
    public boolean canNavigate = true;
    /**
     * True from an accepted Submit until a place-order result, an error or a detected cost change;
     * it blocks repeat submissions and makes the observers ignore responses outside that window.
     */
    public boolean orderInProgress = false;
    public List<PhoneNumber> phoneNumbers;
    /**
     * Sorted snapshot of the cart used for totals and the adapter; it is refreshed from
     * cartViewModel after removals and cost changes.
     */
    public List<RxRefillShoppingCartItem> cartItems;
    /**
     * Set when the chosen delivery or pickup cannot be used (no address, a state that cannot be
     * shipped to, a closed pharmacy); updateSubmitState starts from it.
     */
    public boolean addressMissing = false;
    public ProfilePresenter profileApiHelper;
    /**
     * Payment card from the session; null keeps Submit from placing an order and sends the payment
     * link to ManagePaymentFragment instead of SavedCardsFragment.
     */
    public Card card;
    public SharedViewModel sharedViewModel;

    /**
     * Order matters: context is already set by onAttach for the dialog and toolbar, the binding
     * and view models exist before the loaders write to them, and updateSubmitState runs last so
     * it sees the labels and flags the loaders produced.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.rx_refill_review_order_new, container, false);
        viewModel = ViewModelProviders.of(this).get(RefillCartViewModel.class);
        binding.setViewModel(viewModel);
        cartViewModel = PharmacySession.getInstance().getShoppingCartItemsViewModel(getActivity());
        // The presenter built next receives this fragment as its cost listener; the presenter
        // instance itself is not stored.
        reviewCallback = this;
        new VelvoBexPresenter(getActivity(), reviewCallback);
        profileApiHelper = new ProfilePresenter(getActivity(), this);
        setHasOptionsMenu(true);
        createSubmitDialog();
        setupToolbar(binding.getRoot());
        loadData();
        loadContactInfo();
        setDeliveryPickUp();
        refreshCart();
        setObserver();
        PharmacyUtils.hideSoftKeyboard(getActivity());
        updateSubmitState();
        return binding.getRoot();
    }

    /**
     * Re-reads the content text, talking-bottle state and card from the session when notified.
     */
    @Override
    public void onApiUpdated() {
        loadData();
    }

    /**
     * Re-arms canNavigate so that a navigation skipped while paused can run from onResume, and
     * marks the fragment paused so no transaction is committed in this state.
     */
    @Override
    public void onPause() {
        super.onPause();
        canNavigate = true;
        isPaused = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Submit is disabled by addressMissing, by US mail with no card bound or with the footer
     * layout visible, or by either contact label showing the information-required text; otherwise
     * it is enabled. Example: mail delivery, card bound, footer hidden, phone and email shown
     * gives enabled. Because it can re-enable, a disable set elsewhere for a reason not listed
     * here is overwritten by enableSubmitButton.
     */
    public final void updateSubmitState() {
        boolean submitBlocked = addressMissing;
        if (PharmacySession.getInstance().isDeliveryByUSMailSelected()
                && (binding.getCardDetail() == null || binding.footerLayout.getVisibility() == View.VISIBLE)) {
            submitBlocked = true;
        }

        if (submitBlocked
                || binding.drugInfoLink.getText().toString().equalsIgnoreCase(getString(StringResources.information_required))
                || binding.refillsRemainingLabel.getText().toString().equalsIgnoreCase(getString(StringResources.information_required))) {
            submitDisabled = true;
            disableSubmitButton();
        } else {
            enableSubmitButton();
        }
    }

    /**
     * Takes the text between the first "<tel>" and "</tel>"; the +5 skips the five characters of
     * "<tel>". Example: "Call <tel>555</tel>" gives start 10, end 13 and phone "555". A missing
     * closing tag makes substring throw, and that exception is only logged.
     */
    public final void showCartPretext() {
        try {
            String cartPretext = PharmacySession.getInstance().getContentMappingModelObj().getCartPretext();
            if (PharmacyUtils.isContainTelString(cartPretext)) {
                int start = cartPretext.indexOf("<tel>") + 5;
                int end = cartPretext.indexOf("</tel>");
                String phoneNo = cartPretext.substring(start, end);
                PharmacyUtils.setSpannableString(context, phoneNo, binding.shippingText);
            }
        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }
    }

    /**
     * Restyles the button white with theme-blue text and makes it unclickable; it also sets
     * submitDisabled, which onChangeClicked checks.
     */
    public final void disableSubmitButton() {
        submitDisabled = true;
        binding.submitButton.setBackground(ContextCompat.getDrawable(context, DrawableRes.rounded_corner_white_button));
        binding.submitButton.setTextColor(ContextCompat.getColor(context, ColorIds.kp_theme_blue));
        binding.submitButton.setClickable(false);
    }

    /**
     * Restores the filled style and clickability and clears submitDisabled.
     */
    public final void enableSubmitButton() {
        submitDisabled = false;
        binding.submitButton.setBackground(ContextCompat.getDrawable(context, DrawableRes.rounded_corner_button));
        binding.submitButton.setTextColor(ContextCompat.getColor(context, ColorIds.white));
        binding.submitButton.setClickable(true);
    }

    /**
     * Returns the current value of the cart LiveData, which is null when no value has been set;
     * refreshCart sorts this list in place.
     */
    public final List<RxRefillShoppingCartItem> getCartItemList() {
        return cartViewModel.getRxRefillShoppingCartItems().getValue();
    }

    /**
     * Builds the dialog shown while an order is being placed; it cannot be dismissed by touching
     * outside it, so it stays until the result or error observer, or onResume's pending
     * navigation, dismisses it.
     */
    public final void createSubmitDialog() {
        submitDialog = new Dialog(context);
        submitDialog.setTitle(null);
        submitDialog.setContentView(LayoutIds.submit_order_dialog_box);
        submitDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * Records mail delivery in both session flags and fills in the delivery section. Submit is
     * made unclickable in both branches of the total check, which only decides whether the footer
     * shows, so a later enableSubmitButton is what restores it.
     */
    public final void setUsMailDelivery() {
        PharmacySession.getInstance().setDeliveryByUSMailSelected(true);
        PharmacySession.getInstance().setReviewOrderUSMailSelected(true);

        // The footer shows for any total text other than exactly "$0", including the
        // cost-unavailable text.
        if (!binding.totalText.getText().toString().equalsIgnoreCase("$0")) {
            binding.footerText.setVisibility(View.VISIBLE);
            binding.submitButton.setClickable(false);
        } else {
            binding.footerText.setVisibility(View.GONE);
            binding.submitButton.setClickable(false);
        }

        binding.fdbCodeText.setText(context.getResources().getString(StringResources.send_free_by_u_s_mail_label));
        binding.refillLayout.setVisibility(View.GONE);

        // Without a saved mailing address, the missing-address message replaces the instructions
        // and addressMissing keeps Submit off through updateSubmitState.
        if (PharmacySession.getInstance().getSavedAddressForUSMail() != null) {
            addressMissing = false;
            binding.addressText.setText(PharmacyUtils.getFormattedAddress(PharmacySession.getInstance().getSavedAddressForUSMail()));
        } else {

            binding.consumerInstructionsText.setText(PharmacySession.getInstance().getContentMappingModelObj().getDeliveryAddressMissing());
            addressMissing = true;
            disableSubmitButton();
        }
    }

    /**
     * Does nothing until the cart LiveData has a value. Otherwise it sorts the items by user type,
     * asks the view model to check shippability (answered through the shippable observer),
     * recomputes the total and requests member counts (answered through memberItemCounts, which
     * rebuilds the adapter).
     */
    public final void refreshCart() {
        if (cartViewModel != null && cartViewModel.getRxRefillShoppingCartItems().getValue() != null) {
            cartItems = getCartItemList();
            Collections.sort(cartItems, RxRefillShoppingCartItem.userTypeComparator);
            viewModel.checkIsShipable(cartItems);
            calculateEstimatedTotalCost(cartItems);
            updateMemberItemCount(cartItems);
        }
    }

    /**
     * Reads from one of three sources: the profile phone list when no new contact exists, the
     * newly entered contact when one exists, or neither. Each number found goes to its own row by
     * label, and a missing phone or email puts the information-required text in red, which
     * updateSubmitState later detects by its text.
     */
    public final void loadContactInfo() {
        if (PharmacySession.getInstance().getNewContact() == null && PharmacySession.getInstance().getContactDetail() != null &&
                PharmacySession.getInstance().getContactDetail().getListPhoneNumbersResponse() != null) {
            phoneNumbers = PharmacySession.getInstance().getContactDetail().getListPhoneNumbersResponse().getPhoneNumbers();
            boolean contactPresent = false;
            // With an empty list the required message is set here and again below, since
            // contactPresent stays false.
            if (phoneNumbers.size() == 0) {
                binding.removeFromCartContainer.setVisibility(View.VISIBLE);
                binding.drugInfoLink.setText(getResources().getString(StringResources.information_required));
                binding.drugInfoLink.setTextColor(PharmacyUtils.getColorWrapper(context, ColorIds.red_error_msg));
                disableSubmitButton();
            } else {
                // Cleared here, but the checks below can set it again.
                submitDisabled = false;
                // Only daytime, evening and mobile or mobile-channel labels with a non-empty
                // number count, and a later entry with the same label overwrites an earlier one.
                // Example: a list whose only entry has some other label leaves contactPresent
                // false.
                for (PhoneNumber phoneNumber : phoneNumbers) {
                    if (phoneNumber.getPhoneNumber() != null) {
                        if (PharmacyConstants.daytimeLabel.equalsIgnoreCase(phoneNumber.getLabel()) && !TextUtils.isEmpty(phoneNumber.getPhoneNumber().getContactNo())) {
                            binding.removeFromCartContainer.setVisibility(View.VISIBLE);
                            binding.drugInfoLink.setText(phoneNumber.getPhoneNumber().getContactNo());
                            contactPresent = true;
                        } else if (PharmacyConstants.eveningLabel.equalsIgnoreCase(phoneNumber.getLabel()) && !TextUtils.isEmpty(phoneNumber.getPhoneNumber().getContactNo())) {
                            binding.imageContainer.setVisibility(View.VISIBLE);
                            binding.shippingLabelText.setText(phoneNumber.getPhoneNumber().getContactNo());
                            contactPresent = true;
                        } else if ((PharmacyConstants.mobileLabel.equalsIgnoreCase(phoneNumber.getLabel()) ||
                                PharmacyConstants.mobileChannel.equalsIgnoreCase(phoneNumber.getLabel())) && !TextUtils.isEmpty(phoneNumber.getPhoneNumber().getContactNo())) {
                            binding.detailsContainer.setVisibility(View.VISIBLE);
                            binding.mobileNumberText.setText(phoneNumber.getPhoneNumber().getContactNo());
                            contactPresent = true;
                        }
                    }
                }
            }

            // One usable number of any of the three kinds is enough; otherwise the daytime row
            // carries the red required text.
            if (!contactPresent) {
                binding.removeFromCartContainer.setVisibility(View.VISIBLE);
                binding.drugInfoLink.setText(getResources().getString(StringResources.information_required));
                binding.drugInfoLink.setTextColor(PharmacyUtils.getColorWrapper(context, ColorIds.red_error_msg));
                disableSubmitButton();
            }
            try {
                binding.emailContainer.setVisibility(View.VISIBLE);
                // The email comes from the first phone entry only; a null or empty phone list
                // falls back to the session's user email through showEmailStatus.
                if (phoneNumbers != null && phoneNumbers.size() > 0 && phoneNumbers.get(0).getEmail() != null && !PharmacyUtils.isEmptyString(phoneNumbers.get(0).getEmail())) {
                    binding.refillsRemainingLabel.setText(phoneNumbers.get(0).getEmail());
                    binding.refillsRemainingLabel.setTextColor(PharmacyUtils.getColorWrapper(context, ColorIds.light_black));
                } else if (phoneNumbers != null && phoneNumbers.size() != 0) {
                    binding.refillsRemainingLabel.setText(getResources().getString(StringResources.information_required));
                    binding.refillsRemainingLabel.setTextColor(PharmacyUtils.getColorWrapper(context, ColorIds.red_error_msg));
                    disableSubmitButton();
                } else {
                    showEmailStatus();
                }
            } catch (Exception e) {
                AppLogger.error("error while setting email" + e.getMessage());
                disableSubmitButton();
            }
        } else if (PharmacySession.getInstance().getNewContact() != null) {
            submitDisabled = false;
            List<NewContactNo> contactNumbers = (PharmacySession.getInstance().getNewContact().get(0)).getContactNo();
            if (contactNumbers != null && contactNumbers.size() > 0) {
                for (NewContactNo no : contactNumbers) {
                    if (no.getLabel().equalsIgnoreCase(PharmacyConstants.daytimeLabel)) {
                        binding.removeFromCartContainer.setVisibility(View.VISIBLE);
                        binding.drugInfoLink.setText(no.getContactNO());
                    } else if (no.getLabel().equalsIgnoreCase(PharmacyConstants.eveningLabel)) {
                        binding.imageContainer.setVisibility(View.VISIBLE);
                        binding.shippingLabelText.setText(no.getContactNO());
                    } else if (no.getLabel().equalsIgnoreCase(PharmacyConstants.mobileLabel)) {
                        binding.detailsContainer.setVisibility(View.VISIBLE);
                        binding.mobileNumberText.setText(no.getContactNO());
                    }
                }
            } else {
                binding.removeFromCartContainer.setVisibility(View.VISIBLE);
                binding.drugInfoLink.setText(getResources().getString(StringResources.information_required));
                binding.drugInfoLink.setTextColor(PharmacyUtils.getColorWrapper(context, ColorIds.red_error_msg));
                disableSubmitButton();
            }
            try {
                binding.emailContainer.setVisibility(View.VISIBLE);
                // A non-empty email on the first entry is shown; an empty one shows the red
                // required text and disables Submit, and an exception here also disables Submit.
                if (!PharmacyUtils.isEmptyString((PharmacySession.getInstance().getNewContact().get(0)).getEmailId())) {
                    binding.refillsRemainingLabel.setText(((PharmacySession.getInstance().getNewContact().get(0)).getEmailId()));
                    binding.refillsRemainingLabel.setTextColor(PharmacyUtils.getColorWrapper(context, ColorIds.light_black));
                } else if (PharmacySession.getInstance().getNewContact() == null) {
                    showEmailStatus();
                } else {
                    binding.refillsRemainingLabel.setText(getResources().getString(StringResources.information_required));
                    binding.refillsRemainingLabel.setTextColor(PharmacyUtils.getColorWrapper(context, ColorIds.red_error_msg));
                    disableSubmitButton();
                }
            } catch (Exception e) {
                AppLogger.error("error while setting email" + e.getMessage());
                disableSubmitButton();
            }
        } else {
            binding.removeFromCartContainer.setVisibility(View.VISIBLE);
            binding.drugInfoLink.setText(getResources().getString(StringResources.information_required));
            binding.drugInfoLink.setTextColor(PharmacyUtils.getColorWrapper(context, ColorIds.red_error_msg));
            binding.emailContainer.setVisibility(View.VISIBLE);
            showEmailStatus();
            disableSubmitButton();
        }

    }

    /**
     * Shows the session's user email. When it is empty, the red required text disables Submit now,
     * and again in updateSubmitState through the text match.
     */
    public final void showEmailStatus() {
        if (!PharmacyUtils.isEmptyString(PharmacySession.getInstance().getUserEmail())) {
            binding.refillsRemainingLabel.setTextColor(PharmacyUtils.getColorWrapper(context, ColorIds.light_black));
            binding.refillsRemainingLabel.setText(PharmacySession.getInstance().getUserEmail());
        } else {
            binding.refillsRemainingLabel.setText(getResources().getString(StringResources.information_required));
            binding.refillsRemainingLabel.setTextColor(PharmacyUtils.getColorWrapper(context, ColorIds.red_error_msg));
            disableSubmitButton();
        }
    }

    /**
     * Binds the session's payment card after formatting its expiry when one exists. A null card,
     * or a NullPointerException while reading it, leaves the binding empty and disables Submit;
     * with mail delivery an empty card binding also blocks Submit in updateSubmitState.
     */
    public final void loadCardDetails() {
        try {
            card = PharmacySession.getInstance().getCardForPayment();
            if (card != null && card.getExpDate() != null) {
                card.setFormatedCardExpDate(PharmacyUtils.getFormattedExpiryDate(card));
            }
            binding.setCardDetail(card);

            if (card == null) {
                disableSubmitButton();
            }
        } catch (NullPointerException e) {
            binding.setCardDetail(null);
            disableSubmitButton();
            AppLogger.info(e.getMessage());
        }
    }

    /**
     * Picks the disclaimer and the analytics event from the displayed total: the cost-unavailable
     * text selects the not-available disclaimer and the fail event, any other text the normal
     * disclaimer and the success event. It must run after totalText is set, which is why
     * calculateEstimatedTotalCost calls it last.
     */
    public final void loadEstimateDisclaimer() {
        String estimateDisclaimer = binding.totalText.getText().toString().equalsIgnoreCase(getString(StringResources.cost_unavailable)) ?
                PharmacySession.getInstance().getContentMappingModelObj().getEstimateTotalNotAvailableDisclaimer() :
                PharmacySession.getInstance().getContentMappingModelObj().getEstimateDisclaimer();

        if(binding.totalText.getText().toString().equalsIgnoreCase(getString(StringResources.cost_unavailable))) {
            AnalyticsTracker.getInstance().logEventWithoutParams(context, "trialclaim_FETCH_total_fail");
        }
        else
            AnalyticsTracker.getInstance().logEventWithoutParams(context, "trialclaim_FETCH_total_success");

        binding.emptyStateText.setText(Html.fromHtml(estimateDisclaimer));
        // A "$0" total hides the footer and makes Submit unclickable without changing
        // submitDisabled.
        if (binding.totalText.getText().toString().equalsIgnoreCase("$0")) {
            binding.footerText.setVisibility(View.GONE);
            binding.submitButton.setClickable(false);
        }

    }

    public final void showSubmitDialog() {
        submitDialog.show();
    }


    /**
     * Sums the item prices; empty prices add nothing, and the first price that equals the
     * not-available string or does not parse as a double stops the loop and marks the total
     * unavailable. Example: "12.50", "" and "7.5" give 20.0, shown as the dollar symbol plus the
     * formatted cost, while "12.50" followed by "abc" shows the cost-unavailable text.
     */
    public void calculateEstimatedTotalCost(List<RxRefillShoppingCartItem> items) {

        costUnavailable = false;
        double updatedCost = 0;
        for (RxRefillShoppingCartItem cartItem : items) {
            //if cost is not available for one item, cost unavailable message should be displayed
            if (cartItem.getPrice() != null && cartItem.getPrice().equalsIgnoreCase(getString(StringResources.cost_na))) {
                costUnavailable = true;
                break;
            }
            try {
                if (!TextUtils.isEmpty(cartItem.getPrice()))
                    updatedCost = updatedCost + Double.valueOf(cartItem.getPrice());
            } catch (Exception e) {
                costUnavailable = true;
                break;
            }
        }

        binding.totalText.setText((costUnavailable) ? getString(StringResources.cost_unavailable) : getString(StringResources.dollar_symbol).concat(PharmacyUtils.getFormattedCost(updatedCost)));

        // Normally the shown total becomes the session's estimate. On the confirmation pass the
        // estimate recorded earlier is kept so it can be compared with the re-fetched total.
        if(!reviewOrderConfirmed)
            PharmacySession.getInstance().setEstimatedCost(binding.totalText.getText().toString());
        if(reviewOrderConfirmed) {
            reviewOrderConfirmed = false;
            // Example: the session holds the cost-unavailable text from before the re-fetch and
            // the total now reads a dollar amount; the strings differ, so no order is placed, the
            // cost-changed dialog shows and orderInProgress is released for a new Submit. Equal
            // text, even the unavailable text, places the order with the displayed total.
            if (!PharmacySession.getInstance().getEstimatedCost().equalsIgnoreCase(binding.totalText.getText().toString())) {
                orderInProgress = false;
                onCostChanged();
                cartItems = getCartItemList();
                updateMemberItemCount(cartItems);
            } else {
                showSubmitDialog();
                placeOrderController.makePlaceOrderApiCall(getContext(), binding.totalText.getText().toString());
            }
        }

        loadEstimateDisclaimer();
    }

    /**
     * Checked in order: a saved address in a state that cannot be shipped to, no saved address, a
     * cart that cannot be shipped, and otherwise all clear. Only the clear case re-enables Submit;
     * it then reloads contact info and reruns updateSubmitState so a missing phone, email or card
     * can disable it again.
     */
    public void deliveryErrorMsg(Boolean isShipable) {
        if (PharmacySession.getInstance().getSavedAddressForUSMail() != null && !PharmacyUtils.isShippable(PharmacySession.getInstance().getSavedAddressForUSMail().getState())) {
            binding.consumerInstructionsText.setText(PharmacySession.getInstance().getContentMappingModelObj().getDeliveryAddressStatePickUpMissing());
            addressMissing = true;
            disableSubmitButton();
        } else if (PharmacySession.getInstance().getSavedAddressForUSMail() == null) {
            binding.consumerInstructionsText.setText(PharmacySession.getInstance().getContentMappingModelObj().getDeliveryAddressMissing());
            addressMissing = true;
            disableSubmitButton();
        } else if (!isShipable) {
            binding.consumerInstructionsText.setText(PharmacySession.getInstance().getContentMappingModelObj().getDeliveryAddressDefaultPickup());
            addressMissing = true;
            disableSubmitButton();
        } else {
            binding.setIsShipable(true);
            addressMissing = false;
            enableSubmitButton();
            loadContactInfo();
            updateSubmitState();
        }
    }



    /**
     * Refreshes text and card state from the session: the cart pretext with its phone link, the
     * talking-bottle checkbox and text, the payment-missing message and the card. Only the pretext
     * step is guarded, so an exception there is logged and the rest still runs.
     */
    public final void loadData() {
        try {

            if (PharmacySession.getInstance().getContentMappingModelObj().getCartPretext() != null) {
                binding.shippingText.setText(Html.fromHtml(PharmacySession.getInstance().getContentMappingModelObj().getCartPretext()));
                showCartPretext();
            }

        } catch (Exception e) {
            AppLogger.error(e.getMessage());
        }
        // On the first call from onCreateView, setObserver has not yet attached the checkbox
        // listener, so setting the checkbox here starts no animation.
        if (PharmacySession.getInstance().isTalkingButtonActivated()) {
            binding.autoRefillCheckBox.setChecked(true);
            binding.talkingBottleText.setVisibility(View.VISIBLE);
        } else {
            binding.autoRefillCheckBox.setChecked(false);
            binding.talkingBottleText.setVisibility(View.GONE);
        }

        binding.paymentText.setText(PharmacySession.getInstance().getContentMappingModelObj().getPaymentMissingMsg());

        ContentMappingModelObj contentMappingModelObj = PharmacySession.getInstance().getContentMappingModelObj();
        String talkingBottleDetail = "";
        talkingBottleDetail = contentMappingModelObj.getTalkingBottleDetail();
        binding.talkingBottleText.setText(Html.fromHtml(talkingBottleDetail));
        loadCardDetails();
        binding.setTalkingBottle(PharmacySession.getInstance().isTalkingButtonActivated());
        binding.setRobotoRegular(regularFont);
    }



    /**
     * Tells the user the order was not submitted because the cost changed. OK only closes the
     * dialog; the new total is already displayed for a fresh Submit.
     */
    public void onCostChanged() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(StringResources.order_not_submited);
        builder.setMessage(StringResources.cost_changed);
        builder.setCancelable(true);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Mail delivery is used when the session selects it or when no pickup pharmacy is stored;
     * otherwise the pickup pharmacy is shown, and a pharmacy that is not available for refill sets
     * addressMissing and disables Submit. It also copies the mail flag into
     * DeliveryPickupFragment's static field.
     */
    public void setDeliveryPickUp() {
        PharmacySession.getInstance().setSaveClicked(false);
        DeliveryPickupFragment.deliveryByUsMail = PharmacySession.getInstance().isDeliveryByUSMailSelected();

        if (PharmacySession.getInstance().isDeliveryByUSMailSelected()) {
            setUsMailDelivery();
        } else {

            if (PharmacySession.getInstance().getPickUpAtPharmacyObject() != null) {
                PharmacySession.getInstance().setDeliveryByUSMailSelected(false);
                PharmacySession.getInstance().setReviewOrderUSMailSelected(false);
                binding.footerText.setVisibility(View.GONE);
                //Show PickUp Details
                binding.fdbCodeText.setText(context.getResources().getString(StringResources.pick_up_at_pharmacy_label));
                binding.refillLayout.setVisibility(View.VISIBLE);
                if (PharmacyUtils.isPharmacyAvailableForRefill(PharmacySession.getInstance().getPickUpAtPharmacyObject())) {
                    PharmacyLocatorObj pickUpAtPharmacyObject = PharmacySession.getInstance().getPickUpAtPharmacyObject();
                    try {
                        // concat throws when either name part is null; the exception is only
                        // logged and the row keeps its previous text.
                        String formattedPickUpPharmacyText = pickUpAtPharmacyObject.getOfficialName().concat("\n").concat(pickUpAtPharmacyObject.getDepartmentName());
                        binding.refillLayout.setText(formattedPickUpPharmacyText);
                    } catch (Exception e) {
                        AppLogger.info(e.getMessage());
                    }
                    binding.addressText.setText(PharmacyUtils.getFormattedAddress(pickUpAtPharmacyObject));
                    addressMissing = false;
                } else {
                    binding.consumerInstructionsText.setText(getResources().getString(StringResources.pharmacy_closed_error_msg));
                    disableSubmitButton();
                    addressMissing = true;
                }
            } else {
                setUsMailDelivery();
            }
        }
    }


    /**
     * Each observer here is tied to the view lifecycle, so it is removed with the view and added
     * again on the next onCreateView.
     */
    public void setObserver() {
        // Each member-count update builds a new adapter over the current cartItems, so cartItems
        // must be updated before member counts are requested.
        viewModel.memberItemCounts.observe(getViewLifecycleOwner(), (Observer<ArrayList<String>>) memberNames -> {
            this.memberNames = memberNames;
            RxReviewAdapter rxReviewAdapter = new RxReviewAdapter(cartItems, memberNames, viewModel, this);
            binding.setAdapter(rxReviewAdapter);

        });
        // A name change pops as many times as there are entries: count minus one in the loop plus
        // one after it. popBackStack is asynchronous, so the count does not drop during the loop.
        // Example: 3 entries give 2 + 1 = 3 pops.
        viewModel.nameChanged.observe(getViewLifecycleOwner(), (Observer<String>) s -> {
            FragmentManager fragmentManager = getFragmentManager();
            for (int i = 1; i < fragmentManager.getBackStackEntryCount(); ++i) {
                fragmentManager.popBackStack();
            }
            getFragmentManager().popBackStack();
        });


        // Clicks from the adapter arrive as small integer codes handled by onChangeClicked.
        viewModel.changedIndex.observe(getViewLifecycleOwner(), (Observer<Integer>) integer -> onChangeClicked(integer));

        // Toggling stores the choice in the session and animates the explanatory text open or
        // closed.
        binding.autoRefillCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) ->
        {
            PharmacySession.getInstance().setTalkingButtonActivated(isChecked);
            if (isChecked) {
                expandView(binding.talkingBottleText);
            } else {
                collapseView(binding.talkingBottleText);
            }

        });

        placeOrderController.placeOrderResult.observe(getViewLifecycleOwner(), new Observer<PlaceOrderResponseData>() {
            @Override
            public void onChanged(PlaceOrderResponseData placeOrderData) {
                // Responses that arrive while no order is in progress are ignored.
                if (!orderInProgress)
                    return;
                // pendingNavigation is set before the attempt, so if navigation cannot happen now
                // onResume finishes it; this observer detaches itself only once it has navigated.
                orderInProgress = false;
                pendingNavigation = true;
                AnalyticsTracker.getInstance().logEventWithoutParams(context, "rx_placeorder_success");
                if (canNavigate) {
                    submitDialog.dismiss();
                    placeOrderController.placeOrderResult.removeObserver(this);
                    replaceFragment2(new RxOrderConfirmationFragment());
                    // replaceFragment2 clears canNavigate only when it commits, so
                    // pendingNavigation stays true exactly when the commit was skipped because the
                    // fragment is paused.
                    pendingNavigation = canNavigate;
                }
            }
        });

        // Errors are shown only for an order this fragment started: the submit dialog is
        // dismissed, orderInProgress is cleared so Submit can be retried, and a generic error
        // dialog is shown.
        placeOrderController.errorMessage.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String errorStatus) {
                if (orderInProgress) {
                    submitDialog.dismiss();
                    orderInProgress = false;
                    AlertDialogHelper alertDialogHelper = new AlertDialogHelper(context, "", getString(StringResources.rx_refill_generic_error_msg), getString(StringResources.rx_refill_dialog_ok_button),
                            (dialog, which) -> {
                                dialog.dismiss();
                            }, null, null);
                    if (!alertDialogHelper.isDialogShowing())
                        alertDialogHelper.showDialog();
                }
            }
        });

        // For mail delivery this runs deliveryErrorMsg. The payment section is visible only for
        // mail delivery with a shippable cart and a total text other than "$0"; example: pickup
        // always hides it.
        viewModel.shippable.observe(getViewLifecycleOwner(), isShipable -> {
            if (PharmacySession.getInstance().isDeliveryByUSMailSelected()) {
                deliveryErrorMsg(isShipable);
            } else {
                binding.setIsShipable(true);
            }

            binding.setIsPaymentVisible(binding.totalText.getText().toString().equalsIgnoreCase("$0") ? false : true);

            if (!isShipable && PharmacySession.getInstance().isDeliveryByUSMailSelected()) {
                disableSubmitButton();
                binding.setIsPaymentVisible(false);
            }

            if (!PharmacySession.getInstance().isDeliveryByUSMailSelected()) {
                binding.setIsPaymentVisible(false);
            }
        });

        // Shared with the activity so other screens can ask this one to reload the profile; a true
        // value shows the loading activity and starts the request, and onProfileAPISuccess or
        // onProfileAPIFailure set the flag back to false.
        sharedViewModel = ViewModelProviders.of(getActivity()).get(SharedViewModel.class);
        sharedViewModel.isProfileAPIRequired().observe(getViewLifecycleOwner(), invokeProfileAPI -> {
            if (invokeProfileAPI) {
                PharmacyUtils.syncObSSOCookie();
                startLoadingActivity();
                profileApiHelper.invokeProfileAPI();
            }
        });

    }

    /**
     * The host must be an AppCompatActivity, since the cast below throws otherwise.
     */
    public final void setupToolbar(View view) {
        Toolbar toolbar = view.findViewById(IdRes.app_bar);
        ((AppCompatActivity) context).setSupportActionBar(toolbar);
        ((AppCompatActivity) context).getSupportActionBar().setTitle(StringResources.review_order);
        ((AppCompatActivity) context).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Shrinks the view from its measured height to zero and then hides it; the duration is two
     * milliseconds per dp of height. Example: 300 px at density 2.0 is 150 dp, so 300 ms.
     */
    public final void collapseView(final View view) {
        final int initialHeight = view.getMeasuredHeight();

        Animation anim = new Animation() {
            @Override
            public boolean willChangeBounds() {
                return true;
            }

            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is hidden instead of resized; expandView resets the
                // height before showing it again.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // Example: initialHeight 300 and interpolatedTime 0.25 give 300 - 75 = 225.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

        };

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Scrolls by the checkbox's bottom coordinate within its parent, which is a
                // distance, not a target position.
                binding.scrollContainer.smoothScrollBy(0, binding.autoRefillCheckBox.getBottom());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        int dipHeight = (int) (initialHeight / view.getContext().getResources().getDisplayMetrics().density);
        anim.setDuration(dipHeight * 2);
        view.startAnimation(anim);
    }

    /**
     * Measures the view at its parent's exact width with unbounded height to find its full height,
     * so the parent must already be laid out. It starts at 1 px and visible, grows in proportion,
     * and on the last frame switches to WRAP_CONTENT so later text changes still fit; the duration
     * follows the same two milliseconds per dp as collapseView.
     */
    public final void expandView(final View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation anim = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.scrollContainer.smoothScrollBy(0, binding.submitButton.getBottom());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        int dipHeight = (int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density);
        anim.setDuration(dipHeight * 2);
        view.startAnimation(anim);
    }

    /**
     * Codes: 1 opens delivery or pickup, 2 payment (saved cards when a card exists, otherwise
     * payment setup), 3 contact update, 4 submit. Submit is ignored while an order is in progress,
     * while Submit is disabled, or when there is no card.
     */
    public void onChangeClicked(int viewId) {
        if(1 == viewId) {
            ClickGuard.preventMultiClick(binding.prescriptionNameText);
            pushFragment(new DeliveryPickupFragment());
        }
        else if(2 == viewId) {
            ClickGuard.preventMultiClick(binding.recyclerView);
            if(card!= null) {
                pushFragment(new SavedCardsFragment());
            }
            else {
                pushFragment(new ManagePaymentFragment());
            }
        }
        else if(3 == viewId) {
            ClickGuard.preventMultiClick(binding.billingText);
            pushFragment(new UpdateContactFragment());
        } else if (4 == viewId && !orderInProgress && !submitDisabled && card!= null) {
            // Claimed before any request so a second tap is ignored; the result and error
            // observers, or a detected cost change, release it.
            orderInProgress = true;
            ClickGuard.preventMultiClick(binding.submitButton);
            AnalyticsTracker.getInstance().logEventWithoutParams(getActivity(), "refill_submit");
            if (PharmacySession.getInstance().isTalkingButtonActivated()) {
                AnalyticsTracker.getInstance().logEventWithoutParams(context, "refill_talking_bottles");
            }
            if (PharmacySession.getInstance().isDeliveryByUSMailSelected()) {
                AnalyticsTracker.getInstance().logEventWithoutParams(context, "refill_mail_order");
            } else {
                AnalyticsTracker.getInstance().logEventWithoutParams(context, "refill_pharmacy");
            }

            // Call Velvobex fetch controller and trigger place order API call
            if (!reviewOrderConfirmed && costUnavailable) {
                // With an unavailable total, the first Submit only records the confirmation flag
                // and starts a fresh cost fetch; the next calculateEstimatedTotalCost, such as the
                // one from updatePrescriptionsCostInformation, compares totals and places the
                // order. Otherwise the order is placed at once with the displayed total.
                reviewOrderConfirmed = true;
                PharmacySession.getInstance().setFromReviewOrder(true);
                setReviewOrderCallBack(this);
                trialClaimFetchMode(false);

            } else {
                showSubmitDialog();
                placeOrderController.makePlaceOrderApiCall(getContext(), binding.totalText.getText().toString());
            }
        }
    }

    /**
     * Asks before removing the item with this id. On OK the item is removed from the shared cart
     * and the session is updated; an emptied cart clears the back stack, while a cart with items
     * left refreshes member counts, shippability and the total.
     */
    public final void confirmRemoveItem(final String id) {
        removeItemDialog = new AlertDialogHelper(context, context.getString(StringResources.remove_item), context.getString(StringResources.remove_item_message)
                , context.getString(StringResources.ok_text), (dialog, which) -> {
            dialog.dismiss();
            cartViewModel.removeCartItem(id);
            PharmacySession.getInstance().setShoppingCartItemsViewModel(cartViewModel);
            if(cartViewModel.getRxRefillShoppingCartItems().getValue().isEmpty()) {
               clearBackStack();
            }
            cartItems = getCartItemList();
            viewModel.getMemberItemCount(cartItems);
            viewModel.checkIsShipable(cartItems);
            if (!cartItems.isEmpty()) {
                updateMemberItemCount(cartItems);
                calculateEstimatedTotalCost(cartItems);
            } else {
                // With an empty cart this pop is queued after the pops from clearBackStack.
                getFragmentManager().popBackStack();
            }
        }, context.getString(StringResources.cancelAlert), (dialog, which) -> {
            dialog.dismiss();
        });
        removeItemDialog.showDialog();
    }

    /**
     * Pops once per entry counted at the start. popBackStack is asynchronous, so the count read
     * after the loop is still the old one, and the prescription list is shown only when the stack
     * was already empty.
     */
    private void clearBackStack() {
        FragmentManager fragmentManager = getFragmentManager();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); ++i) {
            fragmentManager.popBackStack();
        }

        if (fragmentManager.getBackStackEntryCount() == 0) {
            replaceFragment2(new PrescriptionListFragment());
        }
    }

    /**
     * Entry point for the adapter's remove action; every removal goes through the confirmation
     * dialog.
     */
    public void onRemoveClicked(String id){
        confirmRemoveItem(id);
    }

    /**
     * The result arrives through memberItemCounts, whose observer rebuilds the adapter.
     */
    public final void updateMemberItemCount(List<RxRefillShoppingCartItem> cartList) {
        viewModel.getMemberItemCount(cartList);
    }

    /**
     * Replaces the container with slide-up animations and adds a back stack entry. When
     * canNavigate is false the call is dropped; when paused the transaction is built but neither
     * committed nor kept, and canNavigate stays true.
     */
    private void pushFragment(Fragment fragment) {
        if (canNavigate) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(AnimIds.slide_in_up, AnimIds.fade_out, AnimIds.fade_in, AnimIds.slide_out_down);
            transaction.replace(IdRes.fragment_container, fragment);
            transaction.addToBackStack(null);
            if (!isPaused) {
                canNavigate = false;
                transaction.commit();
            }

        }
    }


    /**
     * Same gating as pushFragment, with horizontal slide animations; used for the confirmation and
     * prescription list screens.
     */
    private void replaceFragment2(Fragment fragment) {
        if (canNavigate) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(AnimIds.slide_right_in, AnimIds.slide_left_out, AnimIds.slide_left_in, AnimIds.slide_right_out);
            transaction.replace(IdRes.fragment_container, fragment);
            transaction.addToBackStack(null);
            if (!isPaused) {
                canNavigate = false;
                transaction.commit();
            }
        }
    }

    /**
     * Finishes a navigation deferred while paused: it dismisses the submit dialog, commits the
     * confirmation screen and clears pendingNavigation once the commit happens. updateSubmitState
     * then syncs the button with data that other screens may have changed.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        if (pendingNavigation) {
            submitDialog.dismiss();
            replaceFragment2(new RxOrderConfirmationFragment());
            pendingNavigation = canNavigate;
        }
        updateSubmitState();
    }

    /**
     * Cost callback: it writes the returned prices into the cart items, recomputes the total from
     * cartItems and clears the session's name-change user. A failure while applying prices is
     * logged, and the total is still recomputed from whatever prices the items hold.
     */
    @Override
    public void updatePrescriptionsCostInformation(HashMap<String, String> costInformationMap) {

        try {
            PharmacyUtils.prepareCartItemModelWithPrice(costInformationMap, cartViewModel.getRxRefillShoppingCartItems().getValue(), getActivity());
        } catch (Exception e) {
            AppLogger.exception("RxRefill Cart Screen -- failed to update UI");
        }
        Set<Map.Entry<String, String>> setHm = costInformationMap.entrySet();
        for (Map.Entry<String, String> me : setHm) {
            String costInfoResponse = me.getValue();
            if (TextUtils.isEmpty(costInfoResponse) || costInfoResponse.equalsIgnoreCase((isAdded() && getActivity() != null) ? getActivity().getString(StringResources.cost_na) : "*N/A"))
                break;
            try {
                double dPrice = Double.valueOf(costInfoResponse);
            } catch (NumberFormatException e) {
                break;
            }
        }
        // Also runs on the confirmation pass, where the total is compared with the stored estimate
        // before an order is placed.
        calculateEstimatedTotalCost(cartItems);
        PharmacySession.getInstance().setUserNameOnChangeClick(null);
    }

    /**
     * Closes the loading activity that startLoadingActivity started with request code 0.
     */
    private void finishHostActivity() {
        if (getActivity() != null)
            getActivity().finishActivity(0);
    }

    /**
     * Started for result with code 0 so finishHostActivity can close it; nothing happens when the
     * fragment is detached.
     */
    private void startLoadingActivity() {
        if (getActivity() != null)
            getActivity().startActivityForResult(new Intent(getActivity(), RxRefillTransparentLoadingActivity.class), 0);
    }

    /**
     * Closes the loading screen and resets the shared flag first, so both happen even for a null
     * response. A response becomes the session profile and its first card the payment card, and
     * the screen reloads in onCreateView's order; a missing profile or an empty card list throws
     * into the log and leaves the screen as it was.
     */
    @Override
    public void onProfileAPISuccess(ProfileAPIRootResponse rootResponse) {
        finishHostActivity();
        sharedViewModel.invokeProfileAPI(false);

        if (rootResponse != null) {
            AnalyticsTracker.getInstance().logEventWithoutParams(getActivity(), "rx_cc_profile_success");
            PharmacySession.getInstance().setProfileAPIRootResponse(rootResponse);
            try {
                Card card = PharmacySession.getInstance().getProfileAPIRootResponse().getProfile().getCard().get(0);
                PharmacySession.getInstance().setCardForPayment(card);

                //Update the UI to reflect the lastest card updates for profile api re-fetch
                loadData();
                loadContactInfo();
                setDeliveryPickUp();
                refreshCart();
                updateSubmitState();
            } catch (Exception e) {
                AppLogger.exception(e.getMessage());
            }
        }
    }

    /**
     * Only closes the loading screen and resets the flag; the screen keeps its current card.
     */
    @Override
    public void onProfileAPIFailure() {
        finishHostActivity();
        sharedViewModel.invokeProfileAPI(false);
    }
}
