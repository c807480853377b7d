/*
 * Declares the Retrofit HTTP endpoints for entitlements, pharmacy details, addresses, tokens,
 * configuration and profile data. Each method returns a Call that the caller must execute or
 * enqueue. Most take the full path as a @Url argument plus a per-request header map, so the base
 * URL matters only for the entitlement and token calls.
 */
package app.network.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import org.kp.tpmg.ttg.model.AddressResponseObj;
import org.kp.tpmg.ttg.network.model.RxGetTokenResponseObj;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.PharmacyDetailsMemberAddressesResponse;
import org.kp.tpmg.ttg.views.payment.model.ProfileAPIRootResponse;
import org.kp.tpmg.ttg.views.prescriptionlist.model.EntitlementResponse;
import org.kp.tpmg.ttg.views.velvobex.model.TrialClaimRootResponse;

/**
 * Retrofit API definitions.
 */
public interface PharmacyApi {

    /**
     * The "." path resolves to the base URL itself. Each list element becomes a repeated ent query
     * parameter, and the map adds further query parameters.
     */
    @GET(".")
    Call<EntitlementResponse> getEntitlements(@HeaderMap Map<String, String> headersMap, @Query("ent") List<String> retrofitEntitlements, @QueryMap Map<String, String> retrofitParams);

    @GET
    Call<PharmacyDetailsMemberAddressesResponse> getPharmacyDetails(@Url String contextRoot, @HeaderMap Map<String, String> headersMap);

    /**
     * The JsonObject is written as the request body by the configured converter, and the fixed
     * header labels it as JSON.
     */
    @Headers("Content-Type: application/json")
    @POST
    Call<AddressResponseObj> addOrEditAddress(@Url String contextRoot, @HeaderMap Map<String, String> requestHeaderMap, @Body JsonObject addressObj);

    /**
     * Sends no body, so whatever the server needs has to be carried in the URL or the headers.
     */
    @DELETE
    @Headers("Content-Type: application/json")
    Call<AddressResponseObj> deleteAddress(@Url String contextRoot, @HeaderMap Map<String, String> requestHeaderMap);

    /**
     * The leading slash makes /token resolve against the host root of the base URL, dropping any
     * base path. The field map is sent as form-encoded body fields.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/token")
    Call<RxGetTokenResponseObj> getAccessTokenService(@HeaderMap Map<String, String> requestHeaderMap, @FieldMap Map<String, String> requestParams);

    /**
     * Returns the raw ResponseBody rather than a parsed model, so the caller reads it and must
     * close it.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/revoke")
    Call<ResponseBody> getRevokeTokenService(@HeaderMap Map<String, String> requestHeaderMap, @FieldMap Map<String, String> requestParams);

    /**
     * Returns an untyped JsonElement so the caller parses the configuration itself, and region is
     * added as a query parameter.
     */
    @GET
    Call<JsonElement> getPharmacyConfiguration(@Url String contextRoot, @HeaderMap Map<String, String> requestHeaderMap, @Query("region") String region);

    @GET
    Call<JsonElement> getPharmacyCenter(@Url String contextRoot, @HeaderMap Map<String, String> requestHeaderMap, @Query("region") String region);

    @GET
    Call<ProfileAPIRootResponse> getProfile(@Url String contextRoot, @HeaderMap Map<String, String> requestHeaderMap);

    @GET
    Call<TrialClaimRootResponse> getVelvoBex(@Url String contextRoot, @HeaderMap Map<String, String> requestHeaderMap);
}
