/*
 * Retrofit interface: each method's HTTP verb comes from its annotation, @Url replaces the base
 * URL with the full address passed in, and @HeaderMap adds every map entry as a header. Calling a
 * method only builds a Call; nothing is sent until it is executed or enqueued.
 */
package org.kp.tpmg.preventivecare.alpha.service;

import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.request.TicketRequestObj;
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.TicketResponseObj;
import retrofit2.http.Body;
import org.kp.tpmg.preventivecare.alpha.model.json.SystemStatusResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.appprofile.AppProfileConfigResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.CareManagementCardRootResponse;
import java.util.Map;

import okhttp3.ResponseBody;
import org.kp.tpmg.preventivecare.alpha.caremanagement.watingroom.model.WaitingQueueResponseObj;
import org.kp.tpmg.preventivecare.alpha.model.json.BaseRootGsonObject;
import org.kp.tpmg.preventivecare.alpha.model.json.SurgeryRootResponse;
import org.kp.tpmg.preventivecare.alpha.model.json.bffmessages.DeleteMessage;
import org.kp.tpmg.preventivecare.alpha.service.useridentifierserice.model.CRATokenResponse;
import org.kp.tpmg.preventivecare.alpha.solicitappreview.model.InAppRatingMemberEligibilityResponse;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app's Retrofit service calls. Each call takes its full URL (from the app profile and config)
 * and its headers; only the two in-app rating calls are paths under the rating service's base URL.
 */
public interface InAppRatingApi {

    @GET
    Call<SurgeryRootResponse> getSurgeryList(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<BaseRootGsonObject> getEventLogging(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * No headers parameter, so the image request carries only what the client adds itself.
     */
    @GET
    Call<ResponseBody> downloadProviderImageFromURL(@Url String url);

    @GET
    Call<CareManagementCardRootResponse> getCarePathManagement(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * The one call with a body: TicketRequestObj is turned into JSON by the client's Gson
     * converter.
     */
    @POST
    Call<TicketResponseObj> getTicket(@Url String url, @HeaderMap Map<String, String> headers, @Body TicketRequestObj body);

    @GET
    Call<WaitingQueueResponseObj> getWaitingPosition(@Url String url, @HeaderMap Map<String, String> headers);

    @Streaming
    @GET
    Call<ResponseBody> downloadKPLocationZipFile(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<CRATokenResponse> getCRAToken(@Url String url, @HeaderMap Map<String, String> headers);

    @DELETE
    Call<DeleteMessage> deleteMessages(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<SystemStatusResponse> getSystemStatus(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Call<AppProfileConfigResponse> getAppProfile(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<ResponseBody> getWebPage(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * Relative path, resolved against the base URL given to the Retrofit builder that created this
     * instance.
     */
    @GET("memberEligibility")
    Call<InAppRatingMemberEligibilityResponse> getInAppRatingMemberEligibility(@HeaderMap Map<String, String> headers);

    /**
     * A POST with no body that returns the same response type as the eligibility check.
     */
    @POST("record")
    Call<InAppRatingMemberEligibilityResponse> performRecordInAppRating(@HeaderMap Map<String, String> headers);
}
