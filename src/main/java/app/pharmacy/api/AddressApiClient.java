/*
 * Sends a member address add, edit or delete request to the address URL held in PharmacySession
 * and reports the outcome through AddressCallback. The operation "Delete", compared without case,
 * uses the delete call with headers only; any other value uses the add-or-edit call with headers
 * and a JSON body, both built by RefillRequests. The session's address data is cleared before each
 * request and set to the body on a 200 reply. Success is reported only for a 200 body whose person
 * response reports success; error text comes from notifyErrorDetails or a 503 error body, and
 * other paths report failure with a null message.
 */
package app.pharmacy.api;

import android.content.Context;

import app.common.AppLogger;
import app.common.PharmacyUtils;
import app.session.SslClientManager;
import app.network.api.PharmacyApi;
import app.refill.fdb.RefillRequests;
import app.resources.PharmacySession;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;

import org.kp.tpmg.ttg.model.AddressResponseObj;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.Address;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.AddressErrorObject;

public class AddressApiClient implements AddressApi {

    /**
     * Every outcome, an empty URL included, goes through this one callback; network replies arrive
     * on Retrofit's callback executor, the main thread on Android.
     */
    public AddressCallback callback;

    public AddressApiClient(Context context, AddressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void invokeAddressAPI(final Address address, final String operation){
        String url = PharmacySession.getInstance().getAddressURL();
        // Cached address data is cleared first, so no stale response stays in the session.
        PharmacySession.getInstance().setAddressData(null);
        // With no URL no request is made and failure is reported at once on the caller's thread,
        // after the session data has already been cleared.
        if(!PharmacyUtils.isEmptyString(url)) {
            // A client is prepared for the URL's host on each call, and the full URL is passed to
            // the endpoint method.
            PharmacyApi pharmacyApi = SslClientManager.getInstance().prepareClient(PharmacyUtils.getHost(url)).create(PharmacyApi.class);
            Call<AddressResponseObj> call;
            if ("Delete".equalsIgnoreCase(operation)) {
                call = pharmacyApi.deleteAddress(url, RefillRequests.prepareAddressAPIHeaders(address, operation));
            } else {
                call = pharmacyApi.addOrEditAddress(url, RefillRequests.prepareAddressAPIHeaders(address, operation), RefillRequests.prepareAddressRequestJSONObject(address, operation));
            }
            call.enqueue(new Callback<AddressResponseObj>() {
                @Override
                public void onFailure(Call<AddressResponseObj> call, Throwable t) {
                    // Transport errors such as no connection or a timeout reach the callback with
                    // no message.
                    callback.onAddressAPIFailure(null);
                }

                @SuppressWarnings("ConstantConditions")
                @Override
                public void onResponse(Call<AddressResponseObj> call, Response<AddressResponseObj> response) {
                    if (response != null) {
                        try {
                            // Only 200 and 503 are examined; any other code, 201 included, reports
                            // a failure with a null message.
                            switch (response.code()) {
                                case 200:
                                    // The body is stored in the session before it is checked, so
                                    // even a 200 reply that reports no success replaces the
                                    // cleared data.
                                    PharmacySession.getInstance().setAddressData(response.body());
                                    AddressResponseObj addressResponse = response.body();
                                    if (addressResponse != null && addressResponse.getPersonResponse() != null) {
                                        if (addressResponse.getPersonResponse().getSuccess()) {
                                            callback.onAddressAPISuccess(operation, address);
                                        } else {
                                            // A 200 reply with success false still reaches the
                                            // callback as a failure, carrying the server's error
                                            // description if one is nested in it.
                                            notifyErrorDetails(addressResponse);
                                        }
                                    } else {
                                        callback.onAddressAPIFailure(null);
                                    }
                                    break;
                                case 503:
                                    if (response.errorBody() != null) {
                                        // The error body stream is read once here; a read or parse
                                        // error jumps to the catch, which reports a generic
                                        // failure for a 503.
                                        AddressErrorObject errorResponse = new Gson().fromJson(response.errorBody().string(), AddressErrorObject.class);
                                        if (errorResponse != null) {
                                            // Needs errors, its description, its detail and the
                                            // detail description all present, though only the
                                            // detail description is sent. An error body with no
                                            // executionContext, which Gson leaves null, throws
                                            // here and ends in the catch.
                                            if ((errorResponse.getExecutionContext().getErrors() != null)
                                                    && (errorResponse.getExecutionContext().getErrors().getDescription() != null) &&
                                                    (errorResponse.getExecutionContext().getErrors().getDetail() != null)
                                                    && (errorResponse.getExecutionContext().getErrors().getDetail().getDescription() != null)) {
                                                callback.onAddressAPIFailure(errorResponse.getExecutionContext().getErrors().getDetail().getDescription());
                                            } else {
                                                callback.onAddressAPIFailure(null);
                                            }
                                        } else {
                                            callback.onAddressAPIFailure(null);
                                        }
                                    } else {
                                        callback.onAddressAPIFailure(null);
                                    }
                                    break;
                                default:
                                    callback.onAddressAPIFailure(null);
                                    break;
                            }
                        } catch (Exception e) {
                            AppLogger.exception(e.getMessage());
                            // The fallback repeats the 200 evaluation on this response's body. If
                            // it has no 200 body, the result is a generic failure.
                            if (response.code() == 200 && response.body() != null) {
                                AddressResponseObj addressResponse = response.body();
                                if (addressResponse != null && addressResponse.getPersonResponse() != null) {
                                    if (addressResponse.getPersonResponse().getSuccess()) {
                                        callback.onAddressAPISuccess(operation, address);
                                    } else {
                                        notifyErrorDetails(addressResponse);
                                    }
                                } else {
                                    callback.onAddressAPIFailure(null);
                                }
                            } else {
                                callback.onAddressAPIFailure(null);
                            }
                        }
                    } else {
                        callback.onAddressAPIFailure(null);
                    }
                }
            });
        }else {
            callback.onAddressAPIFailure(null);
        }
    }

    /**
     * Expects a non-null person response, which the 200 path checks before calling. It walks
     * executionContext, errors, detail and description; any null link gives a null message, and
     * any exception is reported as a null-message failure before it is logged.
     */
    public final void notifyErrorDetails(AddressResponseObj addressResponse) {
        try {
            if (addressResponse.getPersonResponse().getExecutionContext() != null) {
                if ((addressResponse.getPersonResponse().getExecutionContext().getErrors() != null) && (addressResponse.getPersonResponse().getExecutionContext().getErrors().getDetail() != null) && (addressResponse.getPersonResponse().getExecutionContext().getErrors().getDetail().getDescription() != null)) {
                    String errorResponse = addressResponse.getPersonResponse().getExecutionContext().getErrors().getDetail().getDescription();
                    callback.onAddressAPIFailure(errorResponse);
                } else {
                    callback.onAddressAPIFailure(null);
                }
            } else {
                callback.onAddressAPIFailure(null);
            }
        } catch (Exception e) {
            callback.onAddressAPIFailure(null);
            AppLogger.exception(e.getMessage());
        }
    }
}
