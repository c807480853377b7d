/*
 * Requests the pharmacy contact numbers and prepares them for display. makeContactAPICall sends
 * the request with this presenter passed to ApiClient as the ResponseHandler. handleResponse
 * relabels each number, gives it a priority, formats its digits through nullToEmpty, sorts the
 * list and puts the user's email on the first entry, then posts the body to contactLiveData.
 * handleError posts the failure message to errorLiveData instead.
 */
package app.pharmacy.contact;

import androidx.lifecycle.MutableLiveData;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.common.AppLogger;
import app.common.PharmacyUtils;
import app.network.ApiClient;
import app.network.ResponseHandler;
import app.refill.common.Marker;
import app.refill.fdb.RefillRequests;
import app.resources.PharmacyConstants;
import app.resources.PharmacySession;

import retrofit2.Response;

import org.kp.tpmg.ttg.model.pharmacyContact.ContactResponse;
import org.kp.tpmg.ttg.model.pharmacyContact.PhoneNumber;

/**
 * This PharmacyContactPresenter
 *
 * This presenter calls the pharmacy contact API and posts
 * the formatted and sorted contact numbers
 *
 */
public class PharmacyContactPresenter implements Marker, ResponseHandler {

    public MutableLiveData<ContactResponse> contactLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    public void makeContactAPICall() {
        String phoneURL = PharmacySession.getInstance().getPhoneURL();
        // With no URL in the session the call is skipped and neither LiveData is posted.
        if (phoneURL == null) return;
        // The host is derived from the same URL that names the endpoint.
        ApiClient.getInstance(this).ApiCall(ApiClient.initApiCall(PharmacyUtils.getHost(phoneURL)).getPharmacyContactDetails(phoneURL, RefillRequests.preparePharmacyDetailsHeaders()), PharmacyConstants.defaultQuantity);
    }

    @Override
    public <T> void handleResponse(Response<T> response, Integer requestCode) {

        ContactResponse contactResponse = (ContactResponse) response.body();
        if (contactResponse != null) {
            List<PhoneNumber> phoneNumberList = contactResponse.getListPhoneNumbersResponse().getPhoneNumbers();
            //Set pharmacy labels and priorities
            for (PhoneNumber phoneNumber : phoneNumberList) {
                //set the default value which would set unmatched contacts at the end of the list always
                phoneNumber.setPriority("4");

                // The three checks run in order, and each one tests the label already replaced by
                // the checks before it, so a later match overrides an earlier label and priority;
                // a number that matches none keeps its label and priority 4.
                if (phoneNumber.getLabel().contains(PharmacyConstants.dayPeriod)) {
                    phoneNumber.setLabel(PharmacyConstants.daytimeLabel);
                    phoneNumber.setPriority("1");
                }


                if (phoneNumber.getLabel().contains(PharmacyConstants.eveningPeriod)) {
                    phoneNumber.setLabel(PharmacyConstants.eveningLabel);
                    phoneNumber.setPriority("2");
                }

                if (phoneNumber.getLabel().contains(PharmacyConstants.mobileChannel)) {
                    phoneNumber.setLabel(PharmacyConstants.mobileLabel);
                    phoneNumber.setPriority("3");
                }



                // Builds "(area) exchange-subscriber", so 510, 555 and 0100 give "(510) 555-0100";
                // a missing part becomes empty, as in "(510) 555-".
                StringBuilder stringBuilder = new StringBuilder();
                try {

					stringBuilder.append("(");
                    stringBuilder.append(nullToEmpty(phoneNumber.getPhoneNumber().getArea()));
					stringBuilder.append(") ");
                    stringBuilder.append(nullToEmpty(phoneNumber.getPhoneNumber().getExchange()));
					stringBuilder.append("-");
                    stringBuilder.append(nullToEmpty(phoneNumber.getPhoneNumber().getSubscriber()));
                    // The text equals "() -" only when all three parts are empty, and then an
                    // empty contact number is stored instead.
                    if(!stringBuilder.toString().equalsIgnoreCase("() -")) {
                        phoneNumber.getPhoneNumber().setContactNo(stringBuilder.toString());
                    }
                    else
                    {
                        phoneNumber.getPhoneNumber().setContactNo("");
                    }
                }
                catch (Exception e)
                {
                    // A failure such as a null phone number object is logged, and the loop
                    // continues with this entry's label and priority already set.
                    AppLogger.exception("exception while parsing "+e.getMessage());
                }

            }

            if (!phoneNumberList.isEmpty()) {
                // Priorities are compared as text, and the single digits 1 to 4 sort the same way
                // as numbers; Collections.sort is stable, so equal priorities keep the order they
                // were received in.
                Collections.sort(phoneNumberList,new Comparator<PhoneNumber>(){
                    public int compare(final PhoneNumber object1, final PhoneNumber object2) {
                        return object1.getPriority().compareToIgnoreCase(object2.getPriority());
                    }
                });
                phoneNumberList.get(0).setEmail(PharmacySession.getInstance().getUserEmail());
            }
        }
        // This runs even when the body is null, so observers can receive null.
        contactLiveData.postValue((ContactResponse) response.body());
    }

    public final String nullToEmpty(String area) {
        // Blank text and the literal word null, in any case, both become empty, so neither one
        // shows up inside the formatted number.
        return ((PharmacyUtils.isEmptyString(area) || (area).equalsIgnoreCase("null"))) ? "" : area;
    }

    @Override
    public void handleError(Throwable t, Integer requestCode) {
        errorLiveData.postValue(t.getMessage());
    }
}
