/*
 * Sends pregnancy subscription create, date-update and delete requests with Retrofit, and writes
 * subscription rows through the local database helper. Each of the three network entry points
 * first checks for a cached access token. When none is cached, it starts TokenService with request
 * code 239, 240 or 241 and registers this object as the listener; the matching callback later
 * sends the same request or posts null. Results reach callers through two MutableLiveData fields
 * that the request methods fill and return, so callers must observe the returned object rather
 * than expect a value on return. Which of the two fields exists depends on the constructor used.
 */
package app.pregnancy;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.appointment.state.ServiceUrls;
import app.data.facade.DataServiceFacade;
import app.database.AppointmentQueries;
import app.download.NetworkClient;
import app.common.util.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionBaseJsonRespRoot;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionRootJsonObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.requestbody.MemberRequestObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.requestbody.SubscribeRequestBodyObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.requestbody.SubscriptionPropertiesRequestObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.requestbody.UpdateSubscriptionRequestBodyObject;

/**
 * Repository to make Subscription HTTP Requests
 */
public final class PregnancySubscriptionRepository implements TokenService.TokenRefreshListener {
    /**
     * Used for token lookups, header values and request bodies in the network methods; the
     * database helper methods take their own Context argument instead.
     */
    public Context context;
    /**
     * Supplies the access token, MRN, token type, token, SSO session id and GUID that go into
     * every request's headers.
     */
    public DataServiceFacade frontController;
    /**
     * Overwritten with the database singleton each time a database method runs.
     */
    public AppointmentQueries databaseUtils;
    /**
     * Carries the subscribe result; only the five-argument constructor creates it, so
     * callSubscribeAPI and tokenRefreshError with code 239 need an instance built that way.
     */
    public MutableLiveData<SubscriptionRootJsonObject> subscriptionData;
    /**
     * Forms the variable part of the update and delete URLs; defaults to an empty string.
     */
    public String subscriptionId = "";
    /**
     * Carries the date-update and delete results; the three- and six-argument constructors create
     * it, the five-argument one does not.
     */
    public MutableLiveData<SubscriptionBaseJsonRespRoot> baseResponseData;
    /**
     * Date type and value go into the subscription properties of the subscribe and update bodies;
     * these four request fields all default to empty strings.
     */
    public String dateValue = "";
    public String dateType = "";
    public String campaignId = "";
    public String emailAddress = "";

    /**
     * Leaves context, frontController and both LiveData fields null, so on such an instance only
     * the methods that receive a Context argument can run.
     */
    public PregnancySubscriptionRepository() {
    }

    /**
     * Prepares an instance for deleteSubscription(), which needs only the subscription id; the
     * date and email fields keep their empty defaults.
     */
    public PregnancySubscriptionRepository(Context context, Activity activity, String subscriptionId) {
        this.context = context;
        this.subscriptionId = subscriptionId;
        frontController = DataServiceFacade.getInstance(context);
        baseResponseData = new MutableLiveData<>();
    }

    /**
     * Holds everything the date update needs, including the subscription id for the URL, and
     * creates baseResponseData but not subscriptionData.
     */
    public PregnancySubscriptionRepository(Context context, String campaignId, String dateType, String dateValue, String emailAddress, String subscriptionId) {
        this.context = context;
        this.campaignId = campaignId;
        this.dateType = dateType;
        this.dateValue = dateValue;
        this.emailAddress = emailAddress;
        frontController = DataServiceFacade.getInstance(context);
        this.subscriptionId = subscriptionId;
        baseResponseData = new MutableLiveData<>();
    }

    /**
     * Prepares a subscribe call: no subscription id exists yet, so subscriptionId stays empty and
     * only subscriptionData is created.
     */
    public PregnancySubscriptionRepository(Context context, String campaignId, String dateType, String dateValue, String emailAddress) {
        this.context = context;
        this.campaignId = campaignId;
        this.dateType = dateType;
        this.dateValue = dateValue;
        this.emailAddress = emailAddress;
        frontController = DataServiceFacade.getInstance(context);
        subscriptionData = new MutableLiveData<>();
    }

    /**
     * Returns subscriptionData at once; its value arrives later from the Retrofit callback, or
     * from tokenRefreshSuccess if a token had to be fetched first.
     */
    public final LiveData<SubscriptionRootJsonObject> callSubscribeAPI() {
        // Fetch cached accessToken
        if (TextUtils.isEmpty(DataServiceFacade.getInstance(context).getAccessToken(context))) {
            // Code 239 lets tokenRefreshSuccess and tokenRefreshError route back to the subscribe
            // path.
            TokenService.startGetAccessTokenService(context, 239, true, this);
        } else {
            // postSubscription returns the same subscriptionData object, so this assignment keeps
            // the instance that observers already hold.
            subscriptionData = postSubscription(campaignId, dateType, dateValue, emailAddress);
        }
        return subscriptionData;
    }

    /**
     * Removes the stored subscription row for the campaign from the local database only; unlike
     * deleteSubscription() it sends no request.
     */
    public final void deleteSubscription(Context context, String campaignId) {
        databaseUtils = AppointmentQueries.getInstance(context);
        databaseUtils.deleteSubscription(context, campaignId);
    }

    /**
     * Sends the stored dateType, dateValue and emailAddress to the URL built from subscriptionId,
     * fetching a token first under code 240 when none is cached.
     */
    public final LiveData<SubscriptionBaseJsonRespRoot> updateSubscriptionForDate() {
        if (TextUtils.isEmpty(frontController.getAccessToken(context))) {
            TokenService.startGetAccessTokenService(context, 240, true, this);
        } else {
            baseResponseData = putSubscriptionDate(dateType, dateValue, emailAddress, subscriptionId);
        }
        return baseResponseData;
    }

    /**
     * Asks the server to delete subscriptionId, taking the same token-first path under code 241;
     * the local row is handled separately by deleteSubscription(Context, String).
     */
    public final LiveData<SubscriptionBaseJsonRespRoot> deleteSubscription() {
        if (TextUtils.isEmpty(frontController.getAccessToken(context))) {
            TokenService.startGetAccessTokenService(context, 241, true, this);
        } else {
            baseResponseData = deleteSubscriptionRequest(subscriptionId);
        }
        return baseResponseData;
    }

    /**
     * Posts null so observers stop waiting: on subscriptionData for code 239, and on
     * baseResponseData for 240, 241 or any other code.
     */
    @Override
    public void tokenRefreshError(int requestCode, boolean isRetry) {
        if (requestCode == 239) {
            subscriptionData.setValue(null);
        } else {
            baseResponseData.setValue(null);
        }
    }

    /**
     * Runs the request that was held back for the token; a code other than the three listed does
     * nothing, so nothing is posted for it.
     */
    @Override
    public void tokenRefreshSuccess(int requestCode, boolean isRetry) {
        // The request code tells which call waited for the token: 239 subscribe, 240 update date, 241 delete
        switch (requestCode) {
            case 239:
                subscriptionData = postSubscription(campaignId, dateType, dateValue, emailAddress);
                break;
            case 240:
                baseResponseData = putSubscriptionDate(dateType, dateValue, emailAddress, subscriptionId);
                break;
            case 241:
                baseResponseData = deleteSubscriptionRequest(subscriptionId);
                break;
        }
    }

    /**
     * Reads the member's first and last name from the local database by MRN and nests them,
     * together with the date properties, into the subscribe body.
     */
    public final SubscribeRequestBodyObject buildSubscribeRequestBody(Context context, String campaignId, String emailAddress, String mrn, String dateType, String dateValue) {
        String firstName;
        String lastName;
        databaseUtils = AppointmentQueries.getInstance(context);
        firstName = databaseUtils.getMemberFirstName(mrn);
        lastName = databaseUtils.getMemberLastName(mrn);
        SubscriptionPropertiesRequestObject subscriptionPropertiesRequestObject = new SubscriptionPropertiesRequestObject(dateType, dateValue);
        MemberRequestObject memberRequestObject = new MemberRequestObject(firstName, lastName);
        return new SubscribeRequestBodyObject(campaignId, emailAddress, memberRequestObject, subscriptionPropertiesRequestObject);
    }

    public final MutableLiveData<SubscriptionRootJsonObject> postSubscription(String campaignId, final String dateType, String dateValue, String emailAddress) {

        // The headers are derived from the URL plus six session values read from frontController
        // at send time, so a token stored just before this call is picked up.
        Call<SubscriptionRootJsonObject> call = NetworkClient.getNetworkServiceInstance().getAPI()
                .setSubscription(ServiceUrls.getSubsciptionUrl(),
                        AppUtils.buildHeadersForSubscription(ServiceUrls.getSubsciptionUrl(),
                                frontController.getMRN(context),
                                frontController.getAccessToken(context),
                                frontController.getTokenType(context),
                                frontController.getToken(context),
                                frontController.getSsoSessionId(context),
                                frontController.getGuid(context)),
                        buildSubscribeRequestBody(context, campaignId, emailAddress, frontController.getMRN(context), dateType, dateValue));
        // enqueue runs the call asynchronously; the callbacks post results with setValue, which
        // LiveData accepts only on the main thread.
        call.enqueue(new Callback<SubscriptionRootJsonObject>() {
            @Override
            public void onFailure(Call<SubscriptionRootJsonObject> call, Throwable t) {
                // Network errors and other thrown failures reach observers as null, the same as a
                // rejected response.
                subscriptionData.setValue(null);
            }


            @Override
            public void onResponse(Call<SubscriptionRootJsonObject> call, Response<SubscriptionRootJsonObject> response) {
                // A result counts only with status 200, a non-null body and a non-null
                // getResponse(); for example, a 200 whose body has a null response object still
                // posts null, and a 201 posts null even with a full body.
                if (response.code() == 200 && response.body() != null && response.body().getResponse() != null) {
                    subscriptionData.setValue(response.body());
                } else {
                    subscriptionData.setValue(null);
                }

            }
        });
        // Same instance as the field, returned before the callback has fired.
        return subscriptionData;
    }

    public final MutableLiveData<SubscriptionBaseJsonRespRoot> putSubscriptionDate(final String dateType, String dateValue, String emailAddress, String subscriptionId) {

        // The body carries only the email and the date properties; the subscription id travels in
        // the URL.
        Call<SubscriptionBaseJsonRespRoot> call = NetworkClient.getNetworkServiceInstance().getAPI()
                .updateSubscriptionDate(ServiceUrls.getSubscriptionPutDateUrl(subscriptionId),
                        AppUtils.buildHeadersForSubscription(ServiceUrls.getSubscriptionPutDateUrl(subscriptionId),
                                frontController.getMRN(context),
                                frontController.getAccessToken(context),
                                frontController.getTokenType(context),
                                frontController.getToken(context),
                                frontController.getSsoSessionId(context),
                                frontController.getGuid(context)),
                        new UpdateSubscriptionRequestBodyObject(emailAddress, new SubscriptionPropertiesRequestObject(dateType, dateValue)));

        call.enqueue(new Callback<SubscriptionBaseJsonRespRoot>() {
            @Override
            public void onFailure(Call<SubscriptionBaseJsonRespRoot> call, Throwable t) {
                baseResponseData.setValue(null);
            }


            @Override
            public void onResponse(Call<SubscriptionBaseJsonRespRoot> call, Response<SubscriptionBaseJsonRespRoot> response) {
                // Unlike the subscribe path, any 200 with a body counts, without checking its
                // inner response object.
                if (response.code() == 200 && response.body() != null) {
                    baseResponseData.setValue(response.body());
                } else {
                    baseResponseData.setValue(null);
                }

            }
        });
        return baseResponseData;
    }

    public final MutableLiveData<SubscriptionBaseJsonRespRoot> deleteSubscriptionRequest(String subscriptionId) {
        // Builds its URL and headers with the same helper as the date update, keyed by the
        // subscription id, and passes no request body.
        Call<SubscriptionBaseJsonRespRoot> call = NetworkClient.getNetworkServiceInstance().getAPI()
                .deletePregnancySubscription(ServiceUrls.getSubscriptionPutDateUrl(subscriptionId),
                        AppUtils.buildHeadersForSubscription(ServiceUrls.getSubscriptionPutDateUrl(subscriptionId),
                                frontController.getMRN(context),
                                frontController.getAccessToken(context),
                                frontController.getTokenType(context),
                                frontController.getToken(context),
                                frontController.getSsoSessionId(context),
                                frontController.getGuid(context)));
        call.enqueue(new Callback<SubscriptionBaseJsonRespRoot>() {
            @Override
            public void onFailure(Call<SubscriptionBaseJsonRespRoot> call, Throwable t) {
                baseResponseData.setValue(null);
            }


            @Override
            public void onResponse(Call<SubscriptionBaseJsonRespRoot> call, Response<SubscriptionBaseJsonRespRoot> response) {
                // Same acceptance rule as the date update: status 200 plus a body, otherwise null.
                if (response.code() == 200 && response.body() != null) {
                    baseResponseData.setValue(response.body());
                } else {
                    baseResponseData.setValue(null);
                }
            }
        });
        return baseResponseData;
    }

    /**
     * Writes the subscribe outcome into the local row for the campaign, including the subscribed
     * and read-only flags, the week and the page URL.
     */
    public final void updateAfterSubscribe(Context context, String campaignId, String subscriptionId, String dateType, String dateValue, String emailAddress, String isSubscribed, String isReadOnly, String week, String pageUrl) {
        databaseUtils = AppointmentQueries.getInstance(context);
        databaseUtils.updateAfterSubscribe(context, campaignId, subscriptionId, dateType, dateValue, emailAddress, isSubscribed, isReadOnly, week, pageUrl);
    }

    /**
     * Stores a changed email and date for the campaign; isReadOnly comes last here but before week
     * in updateAfterSubscribe, so positional arguments must be matched with care.
     */
    public final void updateSubscriptionWithEmailAndDate(Context context, String campaignId, String subscriptionId, String dateType, String dateValue, String emailAddress, String week, String pageUrl, String isReadOnly) {
        databaseUtils = AppointmentQueries.getInstance(context);
        databaseUtils.updateSubscriptionForEmailAndDate(context, campaignId, subscriptionId, dateType, dateValue, emailAddress, week, pageUrl, isReadOnly);
    }
}
