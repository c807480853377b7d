/*
 * Builds a pharmacy refill order from session state and the shopping cart, stores it in
 * PharmacySession, then sends a place-order request and reports the outcome through two LiveData
 * fields. makePlaceOrderApiCall is the entry point. It caches the context, the sorted cart items
 * and the master flag in fields, and buildPlaceOrderData then reads those fields, so it must run
 * after them. The request goes through ApiClient with this object as its ResponseHandler. Success
 * posts the response body to placeOrderResult, while HTTP failures, exceptions and local setup
 * failures post text to errorMessage.
 */
package app.pharmacy.placeorder;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.common.AppLogger;
import app.common.PharmacyUtils;
import app.network.ApiClient;
import app.network.ResponseHandler;
import app.refill.fdb.RefillRequests;
import app.resources.PharmacyConstants;
import app.resources.PharmacySession;
import app.resources.StringResources;
import androidx.fragment.app.FragmentActivity;
import retrofit2.Response;

import org.kp.tpmg.ttg.model.pharmacyContact.ContactResponse;
import org.kp.tpmg.ttg.model.pharmacyContact.NewContactList;
import org.kp.tpmg.ttg.model.pharmacyContact.PhoneNumber;
import org.kp.tpmg.ttg.model.pharmacyContact.PhoneNumbers;
import org.kp.tpmg.ttg.model.placeOrderModel.AddressData;
import org.kp.tpmg.ttg.model.placeOrderModel.CreditCardDetail;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderData;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderHeaderData;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.CreditCardHolderName;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.PlaceOrderResponseData;
import org.kp.tpmg.ttg.model.placeOrderModel.RxNumber;
import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;
import org.kp.tpmg.ttg.model.shoppingcart.ShoppingCartItemsViewModel;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.Address;
import org.kp.tpmg.ttg.views.payment.model.Card;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;

public class PlaceOrderManager implements ResponseHandler, PlaceOrderCallback {

    public JsonObject header;
    /**
     * Set by makePlaceOrderApiCall. buildPlaceOrderData reads string resources from it and
     * handleResponse passes it to analytics, so both need it set first.
     */
    public Context context;

    /**
     * Updated with postValue, so it can be set from the network callback thread and observers
     * receive it on the main thread.
     */
    public MutableLiveData<PlaceOrderResponseData> placeOrderResult = new MutableLiveData<>();
    /**
     * Receives the exception message, the HTTP status code as text, or a fixed message when the
     * header or URL is unavailable.
     */
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * Filled from contact entries by priority (1 home, 2 business, 3 cell). Nothing resets these
     * phone fields between builds, so a later build on the same instance keeps an earlier number
     * when its own list lacks that priority.
     */
    public PhoneNumbers businessPhone;
    public PhoneNumbers homePhone;
    public PhoneNumbers cellPhone;

    public boolean isMaster;
    /**
     * Same list object as the cart's value, sorted in place. Its first item supplies the member
     * name and MRN of the master order.
     */
    public List<RxRefillShoppingCartItem> rxItems;
    public ShoppingCartItemsViewModel cartViewModel;


    @Override
    public void handleError(Throwable e, Integer requestId) {
        // The requestId is ignored. Exceptions without a message post null.
        errorMessage.postValue(e.getMessage());
    }

    @Override
    public <T> void handleResponse(Response<T> t, Integer requestId) {
        // The body is cast before the success check. For unsuccessful Retrofit responses, body()
        // is null, so null is passed on.
        PlaceOrderResponseData response = (PlaceOrderResponseData) t.body();
        PharmacyUtils.setPlaceOrderObjectTypes(response);

        if (t.isSuccessful()) {
            placeOrderResult.postValue(response);
        } else {
            // The correlation header may be absent, in which case null is logged as its value.
            AnalyticsTracker.getInstance().logFailureEvent(context, "rx_placeorder_fail", String.valueOf(t.code()), t.headers().get("X-CorrelationID"));
            errorMessage.postValue(String.valueOf(t.code()));
        }
    }

    public void makePlaceOrderApiCall(Context context, String prescCost) {

        this.context = context;
        // The context must be a FragmentActivity, or this cast throws.
        cartViewModel = PharmacySession.getInstance().getShoppingCartItemsViewModel((FragmentActivity) context);
        rxItems = cartViewModel.getRxRefillShoppingCartItems().getValue();

        // The cart value must be non-null here, since sorting dereferences it. The comparator
        // decides which item comes first, and therefore whose name and MRN fill the master order.
        Collections.sort(rxItems, PharmacyUtils.cartItemComparator);
        // Computed before buildPlaceOrderData because that method copies isMaster into the order.
        isMaster = hasNoProxyItems();
        buildPlaceOrderData(prescCost);

        header = new JsonObject();
        // Cleared before the header is built; the missing-parameter list is logged afterwards.
        PharmacySession.getInstance().resetMissingParameterForPlaceOrderRequest();
        header = PlaceOrderHeaderData.createPlaceOrderPrimaryHeader(context, prescCost);
        // A header that failed to build is null; no request is sent for it.
        if (header == null) {
            errorMessage.postValue("Place order header could not be built");
            return;
        }

        AppLogger.info(header.toString());
        final String completeURL = PharmacySession.getInstance().getPlaceOrderUrl();

        // With no URL this posts errorMessage and returns without a request, although the order
        // data is already in the session.
        if (PharmacyUtils.isEmptyString(completeURL)) {
            errorMessage.postValue("Place order URL is not configured");
            return;
        }

        AppLogger.info("Place order Request " + header.toString());
        AppLogger.info("Missing Parameter Request " + PharmacySession.getInstance().getPlaceOrderMissingParameters().toString());
        // Passing this registers the manager as the handler, so the response returns to
        // handleResponse or handleError. The host is taken from the same URL.
        ApiClient.getInstance(this)
                .ApiCall(ApiClient.initApiCall(PharmacyUtils.getHost(completeURL)).placeOrder(completeURL, header, RefillRequests.preparePharmacyDetailsHeaders()), PharmacyConstants.defaultQuantity);
    }

    // True when no cart item belongs to a proxy user
    public final boolean hasNoProxyItems() {
        boolean isMaster = true;
        for (int i = 0; i < rxItems.size(); i++) {
            // The comparison ignores case. A null user type counts as not proxy, and an empty cart
            // yields true.
            if ("proxy".equalsIgnoreCase(rxItems.get(i).getUserType())) {
                isMaster = false;
                break;
            }
        }
        return isMaster;
    }

    /**
     * Works only on fields set by makePlaceOrderApiCall. The finished order is stored in
     * PharmacySession rather than returned.
     */
    public final void buildPlaceOrderData(String prescCost) {

        PlaceOrderData placeOrderObject = new PlaceOrderData();

        // The same mail flag also sets creditCardAdded and chooses how each pharmacy id is filled.
        if (PharmacySession.getInstance().isDeliveryByUSMailSelected()) {
            placeOrderObject.setDeliveryMethod("MAIL");
        } else {
            placeOrderObject.setDeliveryMethod("PICKUP");
        }

        // place order obj - special instructions
        placeOrderObject.setTalkingBottlel(context.getResources().getString(StringResources.specialInstructions));

        // place order obj - region
        placeOrderObject.setRegion(PharmacySession.getInstance().getRegion());


        // place order obj - source application
        placeOrderObject.setSourceApplication("RWD_PHC");


        //place order obj - Email address
        try {
            // Email precedence: the first contact entry's email when no new contact exists, then
            // the first new contact's non-empty email, then the session user email. For example, a
            // null new contact plus a null first email fails in the else-if, and the catch falls
            // back to the user email.
            if (PharmacySession.getInstance().getNewContact() == null && ((PhoneNumber) PharmacySession.getInstance().getContactDetail().getListPhoneNumbersResponse().getPhoneNumbers().get(0)).email != null) {
                placeOrderObject.setEmailAddress(((PhoneNumber) PharmacySession.getInstance().getContactDetail().getListPhoneNumbersResponse().getPhoneNumbers().get(0)).email);
            } else if (!PharmacyUtils.isEmptyString(((NewContactList) PharmacySession.getInstance().getNewContact().get(0)).getEmailId())) {
                placeOrderObject.setEmailAddress(((NewContactList) PharmacySession.getInstance().getNewContact().get(0)).getEmailId());
            } else {
                placeOrderObject.setEmailAddress(PharmacySession.getInstance().getUserEmail());
            }
        } catch (Exception e) {
            placeOrderObject.setEmailAddress(PharmacySession.getInstance().getUserEmail());
            AppLogger.exception(e.getMessage());
        }

        // suborder
        placeOrderObject.setSubOrders(null);

        // place order obj - master order
        placeOrderObject.setMaster(isMaster);
        placeOrderObject.setRegionalHost("I");

        // place order obj - credit card added
        placeOrderObject.setCreditCardAdded(PharmacySession.getInstance().isDeliveryByUSMailSelected());

        // place order obj - rx numbers
        List<RxNumber> listRxNumber = new ArrayList<>();
        if (null != cartViewModel.getRxRefillShoppingCartItems().getValue()) {
            // One RxNumber is built per cart item, in sorted order.
            for (int i = 0; i < rxItems.size(); i++) {

                RxRefillShoppingCartItem rxItem = rxItems.get(i);

                RxNumber rxNumber = new RxNumber();
                rxNumber.setNhinId(rxItem.getnHinId());
                rxNumber.setRxName(rxItem.getDrugName());
                rxNumber.setSource("EPIC");
                rxNumber.setCostSource("0");


                rxNumber.setDispenseLocationCode(rxItem.getDispenseLocationCode());

                if (PharmacySession.getInstance().isDeliveryByUSMailSelected()) {
                    try {
                        // Takes the last two characters of the nHinId, parses them as an int and
                        // writes them back as text, so "…07" becomes "7". A non-numeric, too-short
                        // or null id is logged and leaves the pharmacy id unset.
                        rxNumber.setPharmacyId(Integer.valueOf(Integer.parseInt(rxItem.getnHinId().substring(rxItem.getnHinId().length() - 2, rxItem.getnHinId().length()))).toString());
                    } catch (Exception e) {
                        AppLogger.info(e.getMessage());
                    }
                } else if (!PharmacySession.getInstance().isDeliveryByUSMailSelected()) {
                    // For pickup, the selected pharmacy's id replaces both the pharmacy id and the
                    // item's dispense location code set above. With no pharmacy selected, the
                    // item's code stays and the pharmacy id stays unset.
                    PharmacyLocatorObj pickUpAtPharmacy = PharmacySession.getInstance().getPickUpAtPharmacyObject();
                    if (pickUpAtPharmacy != null) {
                        rxNumber.setPharmacyId(pickUpAtPharmacy.getPharmacyId());
                        rxNumber.setDispenseLocationCode(pickUpAtPharmacy.getPharmacyId());
                    }
                }


                rxNumber.setMailable(rxItem.isMailable());
                rxNumber.setFirstFill(rxItem.isFirstFill());
                rxNumber.setConsumerResponseCode(rxItem.getConsumerResponseCode());
                rxNumber.setRxNumber(rxItem.getRxNumber());
                rxNumber.setResponseCode(rxItem.getRxDetailResponseCode());
                rxNumber.setMemberFirstName(rxItem.getMemberFirstName());
                rxNumber.setMemberLastName(rxItem.getMemberLastName());
                rxNumber.setMrn(rxItem.getMrnForTrialClaim());
                rxNumber.setUserType(rxItem.getUserType());
                listRxNumber.add(rxNumber);
            }
        }

        // place order obj - credit card and address
        if (placeOrderObject.isCreditCardAdded()) {
            // Only an exact "$0" (case ignored) skips the card. "$0.00" does not match, so card
            // details are still copied.
            if (!prescCost.equalsIgnoreCase("$" + 0)) {
                Card ccDetail = PharmacySession.getInstance().getCardForPayment();
                // Edits the holder-name object nested in the new order in place. The nested card
                // objects must already be non-null.
                CreditCardHolderName ccHolderName = placeOrderObject.getCreditCard().getCreditCard().getCardHolderName();
                ccHolderName.setFirstName(ccDetail.getFirstName());
                ccHolderName.setLastName(ccDetail.getLastName());
                ccHolderName.setMiddleName(ccDetail.getMiddleInitial());
                ccHolderName.setNameSuffix(ccDetail.getNickName());
                placeOrderObject.getCreditCard().getCreditCard().setCardHolderName(ccHolderName);

                CreditCardDetail creditCardDetail = placeOrderObject.getCreditCard().getCreditCard();
                // Without a slash, the first two characters move to the end after a slash: "2512"
                // becomes "12/25". A value shorter than two characters throws here, uncaught.
                if (ccDetail.getExpDate().contains("/")) {
                    creditCardDetail.setExpirationDate(ccDetail.getExpDate());
                } else {
                    String temp = ccDetail.getExpDate();
                    creditCardDetail.setExpirationDate(temp.substring(2, temp.length()) + "/" + temp.substring(0, 2));
                }

                // Keeps the last four characters of the card number. A shorter number throws.
                creditCardDetail.setLastFourDigits(ccDetail.getCcNumber().substring(ccDetail.getCcNumber().length() - 4, ccDetail.getCcNumber().length()));
                creditCardDetail.setIsDefaultCard(ccDetail.isDefaultCard());
                creditCardDetail.setPaymentToken(ccDetail.getPaymentToken());
                creditCardDetail.setSequence("");
                // A null card type throws here. MASTERCARD and "American Express" are mapped, and
                // any other type is passed through as given.
                if (ccDetail.getCardType().equalsIgnoreCase("MASTERCARD")) {
                    creditCardDetail.setType("MASTER");
                } else if ("American Express".equalsIgnoreCase(ccDetail.getCardType())) {
                    creditCardDetail.setType("AMEX");
                } else {
                    creditCardDetail.setType(ccDetail.getCardType());
                }
            }


            // place order obj - Address Details
            Address addressDetail = PharmacySession.getInstance().getSavedAddressForUSMail();
            AddressData masterOrderAddress = placeOrderObject.getMasterOrder().getAddress();
            masterOrderAddress.setState(addressDetail.getState());
            masterOrderAddress.setLabel(addressDetail.getLabel());
            masterOrderAddress.setAddressType(addressDetail.getAddressType());
            masterOrderAddress.setCareOfLastName(addressDetail.getCareOfLastName());
            masterOrderAddress.setPrefferedIn(addressDetail.getPrefferedIn());
            masterOrderAddress.setStreetAddress1(addressDetail.getStreetAddress1());
            masterOrderAddress.setAddressId(addressDetail.getLabel());
            masterOrderAddress.setCareOfFirstName(addressDetail.getCareOfFirstName());
            masterOrderAddress.setCity(addressDetail.getCity());
            masterOrderAddress.setZipCode(addressDetail.getZipCode().toString());
            masterOrderAddress.setSourceSystem(addressDetail.getSourceSystem());
            masterOrderAddress.setCareOfMiddleName("");

            placeOrderObject.getMasterOrder().setAddress(masterOrderAddress);

        }

        // Set for both delivery methods, including an empty list.
        placeOrderObject.getMasterOrder().setRxNumbers(listRxNumber);

        // place order obj - Contact details

        ContactResponse contactDetail = PharmacySession.getInstance().getContactDetail();

        int total = contactDetail.getListPhoneNumbersResponse().getPhoneNumbers().size();
        for (int i = 0; i < total; i++) {
            // A non-numeric priority throws, uncaught. Priorities other than 1–3 are ignored, and
            // a later entry with the same priority overwrites an earlier one.
            int priority = Integer.parseInt(((PhoneNumber) contactDetail.getListPhoneNumbersResponse().getPhoneNumbers().get(i)).getPriority());
            if (priority == 1) {
                homePhone = ((PhoneNumber) contactDetail.getListPhoneNumbersResponse().getPhoneNumbers().get(i)).getPhoneNumber();
            }
            if (priority == 2) {
                businessPhone = ((PhoneNumber) contactDetail.getListPhoneNumbersResponse().getPhoneNumbers().get(i)).getPhoneNumber();
            }
            if (priority == 3) {
                cellPhone = ((PhoneNumber) contactDetail.getListPhoneNumbersResponse().getPhoneNumbers().get(i)).getPhoneNumber();
            }
        }

        // An empty cart throws here.
        placeOrderObject.getMasterOrder().getMemberName().setFirstName(rxItems.get(0).getMemberFirstName());
        placeOrderObject.getMasterOrder().getMemberName().setMiddleName("");
        placeOrderObject.getMasterOrder().getMemberName().setLastName(rxItems.get(0).getMemberLastName());

        if (homePhone != null) {
            // Home and business copy all three parts even when empty. Cell copies area and
            // exchange only when non-empty and otherwise leaves the order's existing values.
            placeOrderObject.getMasterOrder().getHomePhone().setNumber(homePhone.getSubscriber());
            placeOrderObject.getMasterOrder().getHomePhone().setAreaCode(homePhone.getArea());
            placeOrderObject.getMasterOrder().getHomePhone().setExtension(homePhone.getExchange());
        }

        if (businessPhone != null) {
            placeOrderObject.getMasterOrder().getBusinessPhone().setNumber(businessPhone.getSubscriber());
            placeOrderObject.getMasterOrder().getBusinessPhone().setAreaCode(businessPhone.getArea());
            placeOrderObject.getMasterOrder().getBusinessPhone().setExtension(businessPhone.getExchange());
        }

        if (cellPhone != null) {
            placeOrderObject.getMasterOrder().getCellPhone().setNumber(cellPhone.getSubscriber());
            if (!PharmacyUtils.isEmptyString(cellPhone.getArea())) {
                placeOrderObject.getMasterOrder().getCellPhone().setAreaCode(cellPhone.getArea());
            }
            if (!PharmacyUtils.isEmptyString(cellPhone.getExchange())) {
                placeOrderObject.getMasterOrder().getCellPhone().setExtension(cellPhone.getExchange());
            }
        }


        placeOrderObject.getMasterOrder().setMrn(rxItems.get(0).getMrnForTrialClaim());
        // Storing the order in the session is this method's only output.
        PharmacySession.getInstance().setPlaceOrderData(placeOrderObject);
    }
}
