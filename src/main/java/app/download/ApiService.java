/*
 * Declares the HTTP endpoints that Retrofit turns into calls, for NetworkClient to create through
 * retrofit.create. Every method except the two token methods takes its target URL through @Url
 * plus a per-call header map, so the base URL configured in NetworkClient matters mainly for
 * /token and /revoke. Each method returns a Call that sends nothing until the caller runs
 * execute() or enqueue(). JSON bodies become the declared response types through the Gson
 * converter that NetworkClient installs.
 */
package app.download;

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
import retrofit2.http.PUT;
import retrofit2.http.Url;

import org.kp.tpmg.preventivecare.alpha.model.json.GetTokenResponseObj;
import org.kp.tpmg.preventivecare.alpha.model.json.IFYDListResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.MbrCustomFacResponseObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PatternsResponseObject;
import org.kp.tpmg.preventivecare.alpha.model.json.PexipApptJsonRespRoot;
import org.kp.tpmg.preventivecare.alpha.model.json.SurgeryDetailsRootResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.SurgeryRootResponse;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionBaseJsonRespRoot;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.SubscriptionRootJsonObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.requestbody.SubscribeRequestBodyObject;
import org.kp.tpmg.preventivecare.alpha.pregnancysubscription.model.requestbody.UpdateSubscriptionRequestBodyObject;
import org.kp.tpmg.ttg.getcare.models.json.GetCareRootJsonObject;

public interface ApiService {
    @POST
    Call<SubscriptionRootJsonObject> setSubscription(@Url String url,
                                                     @HeaderMap Map<String, String> headers,
                                                     @Body SubscribeRequestBodyObject body);
    @GET
    Call<SubscriptionRootJsonObject> getSubscription(@Url String url,
                                                     @HeaderMap Map<String, String> headers);
    @PUT
    Call<SubscriptionBaseJsonRespRoot> updateSubscriptionDate(@Url String url,
                                                     @HeaderMap Map<String, String> headers,
                                                     @Body UpdateSubscriptionRequestBodyObject requestBodyObject);

    @DELETE
    Call<SubscriptionBaseJsonRespRoot> deletePregnancySubscription(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<GetCareRootJsonObject> getCare(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The leading slash in "/token" resolves against the host root, so any path in the base URL is
     * dropped for this call. Each FieldMap entry becomes a url-encoded form field, and
     * serviceHeaders are sent along with the fixed Content-Type header.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/token")
    Call<GetTokenResponseObj> getAccessTokenService(@HeaderMap Map<String, String> serviceHeaders,
                                                    @FieldMap Map<String, String> serviceParams);

    /**
     * Returns the raw ResponseBody with no Gson conversion, and the caller has to close it after
     * reading so the connection is released.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/revoke")
    Call<ResponseBody> getRevokeTokenService(@HeaderMap Map<String, String> serviceHeaders,
                                             @FieldMap Map<String, String> serviceParams);

    /**
     * As with the other dynamic-URL GET calls below, any auth headers must come in the header map,
     * because the interceptors in NetworkClient only add an Accept header.
     */
    @GET
    Call<MbrCustomFacResponseObj> getCustomFacilitiesList(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<IFYDListResponse> getIFYDURL(@Url String url , @HeaderMap Map<String, String> headers);

    @GET
    Call<PatternsResponseObject> getPatternURL(@Url String url , @HeaderMap Map<String, String> headers);

    @GET
    Call<SurgeryRootResponse> getSurgeryList(@Url String url , @HeaderMap Map<String, String> headers);

    @GET
    Call<SurgeryDetailsRootResponse> getSurgeryDetail(@Url String url , @HeaderMap Map<String, String> headers);

    @GET
    Call<PexipApptJsonRespRoot> getPexipVideoVisitDetails(@Url String url, @HeaderMap Map<String, String> headers);
}
