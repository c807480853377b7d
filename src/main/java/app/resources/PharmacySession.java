/*
 * Holds one shared store of pharmacy state that screens read and write through getInstance:
 * service URLs, tokens and credentials, user details, prescriptions, member addresses, payment
 * card, order data and UI references. Most members are getters and setters over public fields, so
 * callers can also read or write the fields directly. A few methods hold logic.
 * addPlaceOrderMissingParameter builds a plus-separated list, setDeliveryOrPickUpPharmacyDetails
 * marks the preferred member address for the order, and resetSelection clears those marks. The
 * shopping cart view model is created from the first activity passed in and then reused, while a
 * few static fields belong to the class and not to the instance.
 */
package app.resources;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.kp.tpmg.ttg.model.AddressResponseObj;
import org.kp.tpmg.ttg.model.ContentMappingModelObj;
import org.kp.tpmg.ttg.model.PharmacyDetails;
import org.kp.tpmg.ttg.model.Prescriptions;
import org.kp.tpmg.ttg.model.RxRefillUserData;
import org.kp.tpmg.ttg.model.pharmacyContact.ContactResponse;
import org.kp.tpmg.ttg.model.pharmacyContact.NewContactList;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderData;
import org.kp.tpmg.ttg.model.placeOrderModel.PlaceOrderResponseModel.PlaceOrderResponseData;
import org.kp.tpmg.ttg.model.shoppingcart.ShoppingCartItemsViewModel;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.Address;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.PharmacyDetailsMemberAddressesResponse;
import org.kp.tpmg.ttg.views.payment.model.Card;
import org.kp.tpmg.ttg.views.payment.model.ProfileAPIRootResponse;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;
import org.kp.tpmg.ttg.views.velvobex.model.TrialClaimRootResponse;

/**
 * PharmacySession - Singleton class to hold data across the pharmacy appscreen
 */

public class PharmacySession {

  /**
   * Null until the first getInstance call; setting it back to null makes the next call build a
   * fresh, empty session.
   */
  public static PharmacySession instance = null;
  public String userId;
  public String userNameOnChangeClick;
  public String ssoSessionId;
  public String prescriptionUrl;
  public String memberInfoUrl;
  public String addressUrl;
  public String placeOrderUrl;
  public String locationsDbUrl;
  public String profileUrl;
  public String phoneUrl;
  public String drugInfoUrl;
  public String findByRxUrl;
  public String pharmacyContentUrl;
  public String fdbImageUrl;
  public String mappedRegionValue;
  /**
   * Keyed by user id; adding a second entry for the same id replaces the first.
   */
  public Map<String, Prescriptions> prescriptions = new HashMap<String, Prescriptions>();
  /**
   * Keyed by prescription id and filled through addPrescriptionByRx.
   */
  public Map<String, PharmacyDetails> prescriptionsByRx = new HashMap<String, PharmacyDetails>();
  public AddressResponseObj addressData;
  public List<String> allowedstates;
  public List<RxRefillUserData> rxRefillUsersList;

  /**
   * Starts true, so the prescription list accepts clicks until a caller turns this off.
   */
  public boolean allowedPrescriptionListClick = true;
  public List<Address> memberAddresses;
  public Integer cartRegCountLimit;
  public String userIdToLoadRxRefill;
  /**
   * Keys are chosen by callers; the getter hands out this same map, so changes made through it are
   * seen by every reader.
   */
  public HashMap<String, Boolean> apiCalledForCurrentSession = new HashMap<>();
  public String selectedCardToken;
  /**
   * No setter exists here, so this is assigned only through the public field.
   */
  public String serviceArea;
  public Card cardForPayment;
  public PharmacyDetailsMemberAddressesResponse deliveryOrPickUpPharmacyDetails;
  /**
   * Starts as an empty object, so the getter returns non-null until a caller sets null.
   */
  public ContentMappingModelObj contentMappingModelObj = new ContentMappingModelObj();
  public PlaceOrderData placeOrderData;
  public String clientId;
  /**
   * Like clientId, this has a getter but no setter and is assigned through the field.
   */
  public String clientSecret;
  public String entitlementsUrl;
  public String pharmacyConfigurationUrl;
  public String apiManagerTokenUrl;
  public String APP_ID;
  public String refreshToken;
  public String velvoBexUrl;
  public String accessToken;
  public ProfileAPIRootResponse profileApiRootResponse;
  public TrialClaimRootResponse trailClaimResponse;

  public ContactResponse contactDetail;
  public List<NewContactList> newContact;
  public String runTimePhoneNumber;

  public String environment;
  public String appVersion;
  public String region;
  public String deviceId;
  public Fragment requestPermissionFragment;
  public String tokenType;

  /**
   * Collects parameter names joined by "+"; addPlaceOrderMissingParameter appends to it and
   * resetMissingParameterForPlaceOrderRequest replaces it.
   */
  public StringBuilder placeOrderMissingParameters = new StringBuilder();

  public boolean fromReviewOrder;
  /**
   * Starts false and changes only through setComingFromMDOApplication or the field.
   */
  public boolean comingFromMdoApplication = false;

  public String appName;
  public String estimatedCost;
  public String managePaymentWebURL;
  //Flag to identify whether save button is clicked on address screen
  public boolean saveClicked = false;
  public String userEmail;
  public String userAge;
  public String userGender;
  public boolean logging;
  public String keepAliveCookieDomain;
  public SSLSocketFactory sslSocketFactory;

  /**
   * Both US mail flags start true, so mail delivery is the default until a screen changes it.
   */
  public boolean deliveryByUsMailSelected = true;
  public Address savedAddressForUsMail;
  public Address selectedAddressForUsMail;
  public Toolbar mRxToolBar;
  /**
   * Static, so the count belongs to the class and outlives any replacement of instance.
   */
  public static int fdbRetryCount;
  public PharmacyLocatorObj pickUpAtPharmacyObject;

  public boolean reviewOrderUsMailSelected = true;
  /**
   * Static as well, read and written through the static accessors near the end of the class.
   */
  public static boolean isPharmacyFromHomeFragment;

  public static PlaceOrderResponseData placeOrderResponse;
  public String apiKey;

  public boolean talkingButtonActivated;
  public DrawerLayout drawerLayout;
  /**
   * Starts at 0 until setLastSelectedPosition is called.
   */
  public int lastSelectedPosition;

  /**
   * Get the Singleton instance of PharmacySession across the application.
   *
   * @return the shared session, created on first use
   */
  public static PharmacySession getInstance() {
    // Created on the first call; every later call returns the same object.
    if (instance == null) {
      instance = new PharmacySession();
    }
    return instance;
  }

  public String getUserNameOnChangeClick() {
    return userNameOnChangeClick;
  }

  public void setUserNameOnChangeClick(String userNameOnChangeClick) {
    this.userNameOnChangeClick = userNameOnChangeClick;
  }

  public String getTokenType() {
    return tokenType;
  }

  public void setTokenType(String tokenType) {
    this.tokenType = tokenType;
  }

  public DrawerLayout getDrawerLayout() {
    return drawerLayout;
  }

  public void setKeepAliveCookiePath(String keepAliveCookiePath) {
  }

  public void setKeepAliveCookieName(String keepAliveCookieName) {
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getSSOSessionId() {
    return ssoSessionId;
  }

  public void setSSOSessionId(String sessionId) {
    this.ssoSessionId = sessionId;
  }

  public Fragment getRequestPermissionFragment() {
    return requestPermissionFragment;
  }

  public void setRequestPermissionFragment(Fragment requestPermissionFragment) {
    this.requestPermissionFragment = requestPermissionFragment;
  }

  public String getPrescriptionURL() {
    return prescriptionUrl;
  }

  public void setPrescriptionURL(String url) {
    prescriptionUrl = url;
  }

  public String getMemberInfoURL() {
    return memberInfoUrl;
  }

  public void setMemberInfoURL(String url) {
    memberInfoUrl = url;
  }

  public String getAddressURL() {
    return addressUrl;
  }

  public void setAddressURL(String url) {
    addressUrl = url;
  }

  public String getLocationsDBURL() {
    return locationsDbUrl;
  }

  public void setLocationsDBURL(String url) {
    locationsDbUrl = url;
  }

  public String getProfileURL() {
    return profileUrl;
  }

  public void setProfileURL(String url) {
    profileUrl = url;
  }

  public String getPhoneURL() {
    return phoneUrl;
  }

  public void setPhoneURL(String url) {
    phoneUrl = url;
  }

  public String getDrugInfoUrl() {
    return drugInfoUrl;
  }

  public void setDrugInfoUrl(String url) {
    this.drugInfoUrl = url;
  }

  public String getFindByRxURL() {
    return findByRxUrl;
  }

  public void setFindByRxURL(String url) {
    findByRxUrl = url;
  }

  public String getPharmacyContentURL() {
    return pharmacyContentUrl;
  }

  public void setPharmacyContentURL(String pharmacyContentUrl) {
    this.pharmacyContentUrl = pharmacyContentUrl;
  }

  public String getFdbImageURL() {
    return fdbImageUrl;
  }

  public void setFdbImageURL(String fdbImageUrl) {
    this.fdbImageUrl = fdbImageUrl;
  }

  public String getMappedRegionValue() {
    return mappedRegionValue;
  }

  public void setMappedRegionValue(String mappedRegionValue) {
    this.mappedRegionValue = mappedRegionValue;
  }

  /**
   * Stores the prescription under userId; an earlier value for that id is overwritten.
   */
  public void addPrescription(String userId, Prescriptions prescription) {
    prescriptions.put(userId, prescription);
  }

  public Prescriptions getPrescriptionByUserId(String userId) {
    return prescriptions.get(userId);
  }

  /**
   * Returns the backing map itself, so edits by the caller change the session.
   */
  public Map<String, Prescriptions> getPrescriptions() {
    return prescriptions;
  }

  public void addPrescriptionByRx(String prescriptionId, PharmacyDetails prescriptionsDetails) {
    prescriptionsByRx.put(prescriptionId, prescriptionsDetails);
  }

  public PharmacyDetails getPrescriptionByRx(String prescriptionId) {
    return prescriptionsByRx.get(prescriptionId);
  }

  public Map<String, PharmacyDetails> getAllPrescriptionsByRx() {
    return prescriptionsByRx;
  }

  /**
   * Swaps in a new map instead of clearing the old one, so a map obtained earlier from
   * getAllPrescriptionsByRx keeps its entries but is no longer the session's map.
   */
  public void clearAllPrescriptionByRx() {
    prescriptionsByRx = new HashMap<String, PharmacyDetails>();
  }

  /**
   * Same swap for the per-user map; earlier references from getPrescriptions keep their old
   * entries.
   */
  public void clearRuntimePrescriptionData() {
    prescriptions = new HashMap<String, Prescriptions>();
  }

  public AddressResponseObj getAddressData() {
    return addressData;
  }

  public void setAddressData(AddressResponseObj addressData) {
    this.addressData = addressData;
  }

  public List<String> getAllowedstates() {
    return allowedstates;
  }

  public void setAllowedstates(List<String> allowedstates) {
    this.allowedstates = allowedstates;
  }

  public StringBuilder getPlaceOrderMissingParameters() {
    return placeOrderMissingParameters;
  }

  /**
   * Puts "+" only before the second and later names, e.g. adding "zip" then "city" gives
   * "zip+city", and a first "zip" alone gives "zip".
   */
  public void addPlaceOrderMissingParameter(String additionalMissingParameter) {
    if (placeOrderMissingParameters.length() > 0) {
      placeOrderMissingParameters.append("+").append(additionalMissingParameter);
    } else {
      placeOrderMissingParameters.append(additionalMissingParameter);
    }
  }

  /**
   * Replaces the builder rather than emptying it, so a builder returned earlier by
   * getPlaceOrderMissingParameters keeps its old text.
   */
  public void resetMissingParameterForPlaceOrderRequest() {
    placeOrderMissingParameters = null;
    placeOrderMissingParameters = new StringBuilder();
  }

  public String getPlaceOrderUrl() {
    return placeOrderUrl;
  }

  public void setPlaceOrderUrl(String placeOrderUrl) {
    this.placeOrderUrl = placeOrderUrl;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public String getAppVersion() {
    return this.appVersion;
  }

  public String getEnvironment() {
    return environment;
  }

  public void setEnvironment(String environment) {
    this.environment = environment;
  }

  public String getRegion() {
    return region;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  public String getUserIdToLoadRxRefill() {
    return userIdToLoadRxRefill;
  }

  public void setUserIdToLoadRxRefill(String userIdToLoadRxRefill) {
    this.userIdToLoadRxRefill = userIdToLoadRxRefill;
  }

  public List<RxRefillUserData> getRxRefillUsersList() {
    return rxRefillUsersList;
  }

  public void setRxRefillUsersList(List<RxRefillUserData> rxRefillUsersList) {
    this.rxRefillUsersList = rxRefillUsersList;
  }

  public boolean isAllowedPrescriptionListClick() {
    return allowedPrescriptionListClick;
  }

  public void setAllowedPrescriptionListClick(boolean allowedPrescriptionListClick) {
    this.allowedPrescriptionListClick = allowedPrescriptionListClick;
  }

  public List<Address> getMemberAddresses() {
    return memberAddresses;
  }

  public void setMemberAddresses(List<Address> memberAddresses) {
    this.memberAddresses = memberAddresses;
  }

  // Clears the order selection on every member address.
  public void resetSelection() {
    // Requires member addresses to be set; a null list makes the loop throw NullPointerException.
    List<Address> addresses = new ArrayList<>();
    for (Address address : getMemberAddresses()) {
      // The flag is cleared on the same Address objects, so any other holder of them sees the
      // change; only the list wrapper is new.
      address.setSelectedForOrder(false);
      addresses.add(address);
    }
    setMemberAddresses(addresses);
  }

  public Integer getCartRegCountLimit() {
    return cartRegCountLimit;
  }

  /**
   * The int is boxed on store; the getter returns null until this has been called.
   */
  public void setCartRegCountLimit(int cartRegCountLimit) {
    this.cartRegCountLimit = cartRegCountLimit;
  }

  public HashMap<String, Boolean> isAPICalledForCurrentSession() {
    return apiCalledForCurrentSession;
  }

  /**
   * Replaces the whole map, so maps handed out earlier by isAPICalledForCurrentSession stop being
   * the session's map.
   */
  public void setIsAPICalledForCurrentSession(
      HashMap<String, Boolean> isAPICalledForCurrentSession) {
    this.apiCalledForCurrentSession = isAPICalledForCurrentSession;
  }

  public String getSelectedCardToken() {
    return selectedCardToken;
  }

  public void setSelectedCardToken(String selectedCardToken) {
    this.selectedCardToken = selectedCardToken;
  }

  public String getServiceArea() {
    return serviceArea;
  }

  public PharmacyDetailsMemberAddressesResponse getDeliveryOrPickUpPharmacyDetails() {
    return deliveryOrPickUpPharmacyDetails;
  }

  public void setDeliveryOrPickUpPharmacyDetails(
      PharmacyDetailsMemberAddressesResponse deliveryOrPickUpPharmacyDetails) {
    // The response is stored even when it is null or incomplete.
    this.deliveryOrPickUpPharmacyDetails = deliveryOrPickUpPharmacyDetails;
    // Preferred-address selection runs only when the response, its pharmacy details and its
    // members are all present.
    if (deliveryOrPickUpPharmacyDetails != null && deliveryOrPickUpPharmacyDetails
        .getPharmacyDetails() != null && deliveryOrPickUpPharmacyDetails.getPharmacyDetails()
        .getMembers() != null) {
      selectPreferredAddresses(deliveryOrPickUpPharmacyDetails.getPharmacyDetails()
          .getMembers().getUserInfoResponse().getMember().getAddresses());
    }
  }

  /**
   * Marks only the first address whose preferred flag is true, then stores the same list as the
   * member addresses. For the list A (not preferred), B (preferred), C (preferred), only B is
   * selected. When none is preferred, nothing is marked. Flags already set on other addresses are
   * left as they are, so call resetSelection first for a clean state.
   */
  public final void selectPreferredAddresses(List<Address> memberAddresses) {
    for (Address address : memberAddresses) {

      if (address.getPrefferedIn()) {
        address.setSelectedForOrder(true);
        // Stopping here keeps a single address selected even when several are preferred.
        break;
      }

    }
    setMemberAddresses(memberAddresses);
  }

  public ContentMappingModelObj getContentMappingModelObj() {
    return contentMappingModelObj;
  }

  public void setContentMappingModelObj(ContentMappingModelObj contentMappingModelObj) {
    this.contentMappingModelObj = contentMappingModelObj;
  }

  public Card getCardForPayment() {
    return cardForPayment;
  }

  public void setCardForPayment(Card card) {
    this.cardForPayment = card;
  }

  public String getClientID() {
    return clientId;
  }

  public String getClientSecret() {
    return clientSecret;
  }

  public String getEntitlementsURL() {
    return entitlementsUrl;
  }

  public void setEntitlementsURL(String url) {
    entitlementsUrl = url;
  }

  public String getPharmacyConfigurationURL() {
    return pharmacyConfigurationUrl;
  }

  public void setPharmacyConfigurationURL(String url) {
    pharmacyConfigurationUrl = url;
  }

  public String getAPIManagerTokenURL() {
    return apiManagerTokenUrl;
  }

  public void setAPIManagerTokenURL(String url) {
    apiManagerTokenUrl = url;
  }

  public void setAppInOrderConfirmationScreen(boolean appInOrderConfirmationScreen) {
  }

  public String getAPP_ID() {
    return APP_ID;
  }

  public void setAPP_ID(String APP_ID) {
    this.APP_ID = APP_ID;
  }

  public String getRefreshToken() {
    return refreshToken;
  }

  public void setRefreshToken(String refreshToken) {
    this.refreshToken = refreshToken;
  }

  public String getVelvoBexURL() {
    return velvoBexUrl;
  }

  public void setVelvoBexURL(String url) {
    velvoBexUrl = url;
  }

  public String getAccessToken() {
    return accessToken;
  }

  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  public ProfileAPIRootResponse getProfileAPIRootResponse() {
    return profileApiRootResponse;
  }

  public void setProfileAPIRootResponse(ProfileAPIRootResponse profileApiRootResponse) {
    this.profileApiRootResponse = profileApiRootResponse;
  }

  public TrialClaimRootResponse getTrailClaimResponse() {
    return trailClaimResponse;
  }

  public void setTrailClaimResponse(TrialClaimRootResponse trailClaimResponse) {
    this.trailClaimResponse = trailClaimResponse;
  }

  public boolean getSaveClicked() {
    return saveClicked;
  }

  public void setSaveClicked(boolean saveClicked) {
    this.saveClicked = saveClicked;
  }

  public void setFromReviewOrder(boolean fromReviewOrder) {
    this.fromReviewOrder = fromReviewOrder;
  }

  public void setManagePaymentWebURL(String managePaymentWebURL) {
    this.managePaymentWebURL = managePaymentWebURL;
  }

  public String getManagePaymentWebURL() {
    return managePaymentWebURL;
  }

  public PlaceOrderData getPlaceOrderData() {
    return placeOrderData;
  }

  public void setPlaceOrderData(PlaceOrderData placeOrderData) {
    this.placeOrderData = placeOrderData;
  }

  public String getEstimatedCost() {
    return estimatedCost;
  }

  public boolean isFromReviewOrder() {
    return fromReviewOrder;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  /**
   * The activity matters only on the first call, which takes the model scoped to that activity
   * from ViewModelProviders; later calls return the stored model and ignore their argument until
   * the setter replaces it.
   */
  public ShoppingCartItemsViewModel getShoppingCartItemsViewModel(final FragmentActivity activity) {
    if (shoppingCartItemsViewModel == null) {
      shoppingCartItemsViewModel =
          ViewModelProviders.of(activity).get(ShoppingCartItemsViewModel.class);
    }
    return shoppingCartItemsViewModel;
  }

  public void setShoppingCartItemsViewModel(ShoppingCartItemsViewModel shoppingCartItemsViewModel) {
    this.shoppingCartItemsViewModel = shoppingCartItemsViewModel;
  }

  /**
   * Declared after its accessors; null until the first get or set.
   */
  public ShoppingCartItemsViewModel shoppingCartItemsViewModel;

  public void setEstimatedCost(String estimatedCost) {
    this.estimatedCost = estimatedCost;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public String getAppName() {
    return this.appName;
  }

  public ContactResponse getContactDetail() {
    return contactDetail;
  }

  public void setContactDetail(ContactResponse contactDetail) {
    this.contactDetail = contactDetail;
  }

  public List<NewContactList> getNewContact() {
    return newContact;
  }

  public void setNewContact(List<NewContactList> newContact) {
    this.newContact = newContact;
  }

  public String getRunTimePhoneNumber() {
    return runTimePhoneNumber;
  }

  public void setRunTimePhoneNumber(String runTimePhoneNumber) {
    this.runTimePhoneNumber = runTimePhoneNumber;
  }

  public String getUserEmail() {
    return userEmail;
  }

  public void setUserEmail(String email) {
    this.userEmail = email;
  }

  public String getUserAge() {
    return userAge;
  }

  public void setUserAge(String age) {
    this.userAge = age;
  }

  public String getUserGender() {
    return userGender;
  }

  public void setUserGender(String gender) {
    this.userGender = gender;
  }

  public boolean isLogging() {
    return logging;
  }

  /**
   * PharmacyConstants.loggingEnabled copies this flag once, when that class loads, so later
   * changes here do not reach it.
   */
  public void setLogging(boolean flag) {
    this.logging = flag;
  }

  public boolean isDeliveryByUSMailSelected() {
    return deliveryByUsMailSelected;
  }

  public void setDeliveryByUSMailSelected(boolean deliveryByUsMailSelected) {
    this.deliveryByUsMailSelected = deliveryByUsMailSelected;
  }

  public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
    this.sslSocketFactory = sslSocketFactory;
  }

  public SSLSocketFactory getSslSocketFactory() {
    return this.sslSocketFactory;
  }

  /**
   * Sets the flag that starts false, which isComingFromMDOApplication then returns.
   */
  public void setComingFromMDOApplication(boolean comingFromMDOApplication) {
    this.comingFromMdoApplication = comingFromMDOApplication;
  }

  public boolean isComingFromMDOApplication() {
    return this.comingFromMdoApplication;
  }

  public String getApiKey() {
    return apiKey;
  }

  public void setApiKey(String apiKey) {
    this.apiKey = apiKey;
  }

  public Address getSavedAddressForUSMail() {
    return savedAddressForUsMail;
  }

  public void setSavedAddressForUSMail(Address savedAddressForUsMail) {
    this.savedAddressForUsMail = savedAddressForUsMail;
  }

  public boolean getReviewOrderUSMailSelected() {
    return reviewOrderUsMailSelected;
  }

  public void setReviewOrderUSMailSelected(boolean reviewOrderUsMailSelected) {
    this.reviewOrderUsMailSelected = reviewOrderUsMailSelected;
  }

  public Address getSelectedAddressForUSMail() {
    return selectedAddressForUsMail;
  }

  public void setSelectedAddressForUSMail(Address savedAddress) {
    this.selectedAddressForUsMail = savedAddress;
  }

  public Toolbar getmRxToolBar() {
    return mRxToolBar;
  }

  public void setmRxToolBar(Toolbar mRxToolBar) {
    this.mRxToolBar = mRxToolBar;
  }

  /**
   * The retry count is static, so these accessors need no instance.
   */
  public static int getFDBRetryCount() {
    return fdbRetryCount;
  }

  public static void setFDBRetryCount(int FDBRetryCount) {
    fdbRetryCount = FDBRetryCount;
  }

  public PharmacyLocatorObj getPickUpAtPharmacyObject() {
    return pickUpAtPharmacyObject;
  }

  public void setPickUpAtPharmacyObject(PharmacyLocatorObj pickUpAtPharmacyObject) {
    this.pickUpAtPharmacyObject = pickUpAtPharmacyObject;
  }

  public static boolean isIsPharmacyFromHomeFragment() {
    return isPharmacyFromHomeFragment;
  }

  /**
   * Static, so the value is shared across the class and survives replacement of instance.
   */
  public static void setIsPharmacyFromHomeFragment(boolean isPharmacyFromHomeFragment) {
    PharmacySession.isPharmacyFromHomeFragment = isPharmacyFromHomeFragment;
  }

  public static PlaceOrderResponseData getPlaceOrderResponse() {
    return placeOrderResponse;
  }

  /**
   * Static like the home-fragment flag; the stored response does not belong to any one session
   * object.
   */
  public static void setPlaceOrderResponse(PlaceOrderResponseData placeOrderResponse) {
    PharmacySession.placeOrderResponse = placeOrderResponse;
  }

  public String getKeepAliveCookieDomain() {
    return keepAliveCookieDomain;
  }


  public void setKeepAliveCookieDomain(String keepAliveCookieDomain) {
    this.keepAliveCookieDomain = keepAliveCookieDomain;
  }

  public boolean isTalkingButtonActivated() {
    return talkingButtonActivated;
  }

  public void setTalkingButtonActivated(boolean talkingButtonActivated) {
    this.talkingButtonActivated = talkingButtonActivated;
  }

  /**
   * Defaults to 0 until a position has been set.
   */
  public int getLastSelectedPosition() {
    return this.lastSelectedPosition;
  }

  public void setLastSelectedPosition(int lastSelectedPosition) {
    this.lastSelectedPosition = lastSelectedPosition;
  }
}
