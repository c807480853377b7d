/*
 * Singleton facade over PharmacyCache for drug images, failed-image retries, entitlements and
 * pharmacy locator data; nearly every method passes its arguments straight through and returns the
 * result unchanged. clearRxRefillData is the exception: it empties the image, failed-image and
 * entitlement tables, deletes the content and config API files, and resets many fields on the
 * PharmacySession singleton. The PharmacyCache is fetched once, with the Context of the first
 * getInstance call.
 */
package app.storage;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import app.resources.PharmacySession;
import app.common.FileUtils;
import app.database2.PharmacyCache;

import org.kp.tpmg.ttg.network.images.model.FdbImage;
import org.kp.tpmg.ttg.network.model.RxFailedImageObj;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyContactObj;
import org.kp.tpmg.ttg.views.pharmacylocator.model.PharmacyLocatorObj;
import org.kp.tpmg.ttg.views.prescriptionlist.model.Entitlements;

public class PrescriptionRepository {

    public static PrescriptionRepository instance;
    public PharmacyCache facilityDao;

    /**
     * Later getInstance calls reuse this PharmacyCache and ignore their context.
     */
    public PrescriptionRepository(Context context) {
        this.facilityDao =  PharmacyCache.getInstance(context);
    }

    public static PrescriptionRepository getInstance(Context context) {
        if (instance == null) {
            instance = new PrescriptionRepository(context);
        }
        return instance;
    }

    public int checkDepartmentExist() {
        return facilityDao.checkIfDepartmentExist();
    }
    public boolean isFDBImageAvailable(String ndcCode) {
        return facilityDao.isFDBImageAvailable(ndcCode);
    }
    public void saveFDBImage(FdbImage fdbImage, String ndcCode) {
        facilityDao.saveFDBImage(fdbImage, ndcCode);
    }
    public String getFdbImageByNDCCode(String ndcCode) {
        return facilityDao.getFdbImageByNDCCode(ndcCode);
    }

    public void deleteEntryFromRetryTable(String NDCCODE) {
        facilityDao.deleteEntryFromRetryTable(NDCCODE);
    }
    public void saveFailedImage(RxFailedImageObj rxFailedImageObj) {
        facilityDao.saveFailedImage(rxFailedImageObj);
    }
    public List<RxFailedImageObj> getFailedImageEntryList() {
        return facilityDao.getFailedImageEntryList();
    }

    public void clearDownloadFailedImagesTable() {
        facilityDao.clearDownloadFailedImagesTable();
    }

    public void clearRXFDBImageTable() {
        facilityDao.clearRXFDBImageTable();
    }

    public void clearContentAndConfigAPIFileData(Context appContext){
        FileUtils.clearContentAPIFileData(appContext);
    }

    /**
     * Runs in three stages: the stored tables are cleared through PharmacyCache, then the files,
     * then the session. The tokens, cart, pharmacy choices, payment card, addresses, contact and
     * order data are set to null.
     */
    public void clearRxRefillData(Context appContext){
        PharmacySession appSession = PharmacySession.getInstance();

        clearRXFDBImageTable();
        clearDownloadFailedImagesTable();
        clearContentAndConfigAPIFileData(appContext);
        facilityDao.clearEntitlementsTable();
        appSession.clearAllPrescriptionByRx();
        appSession.clearRuntimePrescriptionData();
        appSession.setRefreshToken(null);
        appSession.setAccessToken(null);
        appSession.setTokenType(null);
        appSession.setShoppingCartItemsViewModel(null);
        appSession.setDeliveryOrPickUpPharmacyDetails(null);
        appSession.setPickUpAtPharmacyObject(null);
        appSession.setProfileAPIRootResponse(null);
        appSession.setAppInOrderConfirmationScreen(false);
        appSession.setPickUpAtPharmacyObject(null);
        appSession.setCardForPayment(null);
        appSession.setSelectedCardToken(null);
        appSession.setMemberAddresses(null);
        // Set to a new empty map rather than null, so later reads find no entries instead of a
        // null map.
        appSession.setIsAPICalledForCurrentSession(new HashMap<>());
        // Reset to true rather than cleared, so mail delivery is the default choice after a reset.
        appSession.setDeliveryByUSMailSelected(true);
        appSession.setIsAPICalledForCurrentSession(new HashMap<>());
        appSession.setUserEmail(null);
        appSession.setNewContact(null);
        appSession.setCardForPayment(null);
        appSession.setContactDetail(null);
        appSession.setPlaceOrderData(null);
    }

    /**
     * The entitlement methods below are all keyed by userGUID, which is passed through unchanged.
     */
    public void persistEntitlementData(Entitlements entitlements, String userGUID) {
        facilityDao.persistEntitlementData(entitlements, userGUID);
    }
    public Entitlements getEntitlementsForUser(String userGUID) {
        return facilityDao.getEntitlementsForUser(userGUID);

    }
    public boolean isEntitledForPrescriptions(String userGUID) {
        return facilityDao.isEntitledForPrescriptions(userGUID);
    }

    public boolean isEntitledForRefill(String userGUID) {
        return facilityDao.isEntitledForRefill(userGUID);
    }
    public boolean isEntitlementsDownLoadedForMember(String userGUID) {
        return facilityDao.isEntitlementsDownLoadedForMember(userGUID);
    }
    public List<PharmacyLocatorObj> getPharmacyLocatorList(String zip, String distance) {
        return facilityDao.getPharmacyLocatorList(zip, distance);
    }

    public PharmacyLocatorObj getPharmacyLocatorObject(String selectedFacilityId) {
        return facilityDao.getPharmacyLocatorObject(selectedFacilityId);
    }

    public PharmacyLocatorObj getPreferredPharmacy(String userGUID) {
        return facilityDao.getPreferredPharmacy(userGUID);
    }

    public void updateIsPreferredFacility(Context context, String userGUID, int isPreferredFacility) {
        facilityDao.updateIsPreferredFacility(context, userGUID, isPreferredFacility);
    }

    public List<PharmacyContactObj> getPharmacyContactInformation(String userGUID) {
        return facilityDao.getPharmacyContactInformation(userGUID);
    }
}
