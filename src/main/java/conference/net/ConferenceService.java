/*
 * Declares the Retrofit endpoints for a conference session: token request, refresh and release,
 * the call offer, call acknowledgement, participant disconnect and status. ConferenceRepository
 * enqueues the Call that each method returns. Token and pin travel as headers, while room and
 * uuids travel as path segments. Each endpoint adds fixed READ_TIMEOUT and WRITE_TIMEOUT header
 * values and takes a CONNECT_TIMEOUT header value from the caller.
 */
package conference.net;

import org.kp.tpmg.ttg.pexipsdk.common.service.models.ACKResponse;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.CallRequest;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.CallResponse;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.ConferenceStatusResponse;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.TokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit interface for the Pexip client API.
 */
public interface ConferenceService {


    /**
     * A path that starts with "/" replaces the path part of the base URL. releaseToken and
     * disconnect use relative paths, which are appended to the base URL's path.
     */
    @Headers({"READ_TIMEOUT:15000", "WRITE_TIMEOUT:15000"})
    @POST("/api/client/v2/conferences/{room}/request_token")
    Call<TokenResponse> requestToken(@Path("room") String room, @Query("display_name") String displayName, @Header("pin") String pin, @Header("CONNECT_TIMEOUT") String timeout);

    @Headers({"READ_TIMEOUT:15000", "WRITE_TIMEOUT:15000"})
    @POST("{meeting}/release_token")
    Call<Object> releaseToken(@Path("meeting") String meeting, @Header("token") String token, @Header("CONNECT_TIMEOUT") String timeout);


    @Headers({"READ_TIMEOUT:30000", "WRITE_TIMEOUT:30000"})
    @POST("/api/client/v2/conferences/{room}/refresh_token")
    Call<TokenResponse> refreshToken(@Path("room") String room, @Header("token") String token, @Header("pin") String pin, @Header("CONNECT_TIMEOUT") String timeout);

    @Headers({"READ_TIMEOUT:40000", "WRITE_TIMEOUT:40000"})
    @POST("/api/client/v2/conferences/{room}/participants/{participant_uuid}/calls")
    Call<CallResponse> calls(@Path("room") String room, @Path("participant_uuid") String participant_id, @Body CallRequest request, @Header("token") String token, @Header("pin") String pin, @Header("CONNECT_TIMEOUT") String timeout);

    /**
     * The call_uuid segment is bound to the parameter named participant_uuid. The repository
     * passes the remote call uuid there.
     */
    @Headers({"READ_TIMEOUT:15000", "WRITE_TIMEOUT:15000"})
    @POST("/api/client/v2/conferences/{room}/participants/{participant_uuid}/calls/{call_uuid}/ack")
    Call<ACKResponse> ack(@Path("room") String room, @Path("participant_uuid") String participant_id, @Path("call_uuid") String participant_uuid, @Header("token") String token, @Header("CONNECT_TIMEOUT") String timeout);

    /**
     * Retrofit matches parameters by annotation, not position. Here token and pin come first, and
     * the conference name and participant uuid fill the path.
     */
    @Headers({"READ_TIMEOUT:15000", "WRITE_TIMEOUT:15000"})
    @POST("{meeting}/participants/{uuidString}/disconnect")
    Call<Object> disconnect(@Header("token") String token, @Header("pin") String pin, @Path("meeting") String meeting, @Path("uuidString") String uuidString, @Header("CONNECT_TIMEOUT") String timeout);


    // Get the status of the conference
    @GET("/api/client/v2/conferences/{room}/conference_status")
    @Headers({"READ_TIMEOUT:15000", "WRITE_TIMEOUT:15000"})
    Call<ConferenceStatusResponse> status(@Path("room") String room, @Header("token") String token, @Header("CONNECT_TIMEOUT") String timeout);

}
