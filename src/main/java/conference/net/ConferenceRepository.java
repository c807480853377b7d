/*
 * Wraps the conference REST calls in LiveData and keeps the session token alive. getAccessToken
 * requests a token, stores its result in the static tokenResult and starts a refresh loop on a
 * Handler that fires every 40 seconds. offerCall, acknowledgement, getStatus and disconnect read
 * the token, pin, conference name and participant uuid from that shared result, so a successful
 * token request must come first. Each network call is enqueued asynchronously, and its outcome is
 * posted to a new LiveData, mostly as a Resource holding either a body or an error text.
 * releaseToken stops the loop, sets state to NONE and asks the server to drop the token.
 */
package conference.net;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import app.generated.res.MainApplication;
import app.generated.res.StringIds;
import app.common.util2.AppConfig;
import app.common.util2.AuditLog;
import app.common.util2.DebugLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import org.kp.tpmg.ttg.pexipsdk.common.service.models.ACKResponse;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.CallRequest;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.CallResponse;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.ConferenceStatusResponse;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.DisconnectResponse;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.Resource;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.TokenRequest;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.TokenResponse;
import org.webrtc.SessionDescription;

import com.google.gson.stream.MalformedJsonException;

public class ConferenceRepository {

    /**
     * getInstance creates this instance lazily on first use. The constructor is public, so other
     * instances can exist, and they all share the static tokenResult.
     */
    private static ConferenceRepository instance;
    /**
     * Holds the result of the last successful token request and is null until then. offerCall,
     * acknowledgement, getStatus, disconnect and refreshTokenNow read it without a null check, so
     * they require a token first.
     */
    private static TokenResponse.Result tokenResult;
    private ConferenceService service;

    /**
     * getAccessToken sets this to GOT_TOKEN on success and to ERROR on failure, and releaseToken
     * sets it to NONE. refreshTokenNow contacts the server only while it is neither NONE nor
     * ERROR.
     */
    private ConnectionState state;

    /**
     * Holds the LiveData returned by the latest getAccessToken. The token callbacks read this
     * field when they run, and they post nothing once releaseToken has set it to null.
     * refreshTokenNow writes a new token into its current value.
     */
    private MutableLiveData<Resource<TokenResponse>> tokenData = null;

    /**
     * scheduleRefreshTimer replaces this handler and its task each time it runs. releaseToken
     * cancels the pending task, and a failed refresh response cancels it too.
     */
    private Handler handler;
    private Runnable refreshTask;

    public ConferenceRepository() {
        // The service is built from RetrofitProvider.getClient, so RetrofitProvider.baseUrl must
        // be set before the first instance is constructed.
        this.service = RetrofitProvider.getClient().create(ConferenceService.class);
    }

    public static ConferenceRepository getInstance() {
        if (instance == null) {
            instance = new ConferenceRepository();
        }
        return instance;
    }

    /**
     * Builds the request entirely from tokenResult: token, guest pin, conference name and
     * participant uuid. The default interval is sent as the connect-timeout header. A 2xx response
     * posts a DisconnectResponse with status success. Any other outcome posts status failure with
     * the localized disconnect-failed text.
     */
    public LiveData<DisconnectResponse> disconnect(String uuid) {
        final MutableLiveData<DisconnectResponse> data = new MutableLiveData<>();

        TokenResponse.Result result = tokenResult;
        String xrTimeOut = AppConfig.getInstance().getRefDefaultInterval();
        service.disconnect(result.getToken(), result.getGuest_pin(), result.getConference_name(), result.getParticipant_uuid(), xrTimeOut).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                DisconnectResponse disconnectResponse = new DisconnectResponse();
                if (response.isSuccessful()) {
                    disconnectResponse.setStatus("success");
                    AuditLog.logMessage("called SUCCESS disconnect() : "+response.message());
                    DebugLog.info("called SUCCESS disconnect() : "+response.message());
                } else {
                    DebugLog.info( "Pexip Response Error disconnect : " + response.errorBody() +" Code : "+response.code());
                    disconnectResponse.setStatus("failure");
                    disconnectResponse.setResult( getStringById(StringIds.ConferenceErrorDisconnectFailed));
                    AuditLog.logMessage("called NOT SUCCESS disconnect() : "+response.message());
                    DebugLog.info("called NOT SUCCESS disconnect() : "+response.message());
                }
                data.setValue(disconnectResponse);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                DisconnectResponse disconnectResponse = new DisconnectResponse();
                disconnectResponse.setStatus("failure");
                disconnectResponse.setResult( getStringById(StringIds.ConferenceErrorDisconnectFailed));
                DebugLog.info("Error Response disconnect : " + t.getCause()+ " Message  : " + t.getMessage());
                data.setValue(disconnectResponse);
                AuditLog.logMessage("called FAILURE disconnect() : "+t.getMessage());
                DebugLog.info("called FAILURE disconnect() : "+t.getMessage());
            }
        });
        return data;
    }

    // Get TokenRequest initially!
    public LiveData<Resource<TokenResponse>> getAccessToken(String meetingUrl, String pin, TokenRequest request) {
        // Each call installs a new LiveData in the field. The callbacks below post to whatever
        // tokenData holds when they run, not to the instance created here.
        tokenData = new MutableLiveData<>();
        // The token request takes its own timeout value from AppConfig, while the other calls use
        // the default or retry interval.
        String xrTimeOut = AppConfig.getInstance().getReqTokenTimeOut();
        service.requestToken(meetingUrl, request.getDisplay_name(), pin, xrTimeOut).enqueue(new Callback<TokenResponse>() {

            @Override
            public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                // A response that arrives after releaseToken has nulled tokenData is dropped.
                if (tokenData == null) return;
                if (!response.isSuccessful()) {
                    DebugLog.info( "Error Response getAccessToken : " + response.errorBody() + " Code : "+response.code());
                    // The reason phrase is lowercased before the comparison, so "Invalid PIN"
                    // produces the invalid-PIN text. Every other non-2xx response produces the
                    // empty-data text. Both branches set state to ERROR, which stops
                    // refreshTokenNow from calling the server.
                    if(response.errorBody()!= null && response.message().toLowerCase().equals("invalid pin")) {
                        DebugLog.error("Call to get token is in error! : "+ response.errorBody().toString());
                        AuditLog.logMessage("Call to get token is in error! : "+ response.errorBody().toString());
                        DebugLog.info( "Error Response getAccessToken : " + response.errorBody() + " Code : "+response.code());
                        state = ConnectionState.ERROR;
                        tokenData.setValue(Resource.error( getStringById(StringIds.ConferenceErrorInvalidPIN) , null));
                    }else {
                        DebugLog.error("Call to get token is in error! : ");
                        AuditLog.logMessage("Call to get token is in error! : ");
                        state = ConnectionState.ERROR;
                        tokenData.setValue(Resource.error( getStringById(StringIds.ConferenceErrorEmptyDataInResponse) , null));
                        DebugLog.info( "Error Response getAccessToken : " + response.errorBody() + " Code : "+response.code());
                    }

                } else {
                    DebugLog.info("Token received ");
                    // A 2xx response without a body leaves the LiveData without a value, and no
                    // refresh timer is scheduled.
                    if(response.body()!= null) {
                        // Stores the result for every later call. GOT_TOKEN lets refreshTokenNow
                        // proceed, and the first refresh is scheduled 40 s from now.
                        tokenResult = response.body().getResult();
                        state = ConnectionState.GOT_TOKEN;
                        tokenData.setValue(Resource.success(response.body()));
                        AuditLog.logMessage("Token Recieved : "+String.valueOf(response.body()));
                        DebugLog.info("Token Failure Refresh: " + response.code());
                        scheduleRefreshTimer();
                    }
                }
            }

            @Override
            public void onFailure(Call<TokenResponse> call, Throwable t) {
                if (tokenData == null) return;
                // errorMessageFor maps the exception type to a localized message, for example a
                // socket timeout to the host-not-reachable text.
                tokenData.setValue(Resource.error( errorMessageFor(t) , null));
                AuditLog.logMessage("Call to get token is in error! : "+ t.getMessage());
                DebugLog.info("Call to get token is in error! : "+ t.getMessage());
                DebugLog.info( "Error Response getAccessToken : " + t.getCause() +" Code : "+t.getMessage());
                DebugLog.error( errorMessageFor(t));
                state = ConnectionState.ERROR;

            }
        });
        return tokenData;
    }

    /**
     * Sends the local SDP description text to the calls endpoint for the given room and the
     * lowercased participant uuid. Authentication uses the token and pin from tokenResult.
     */
    public LiveData<Resource<CallResponse>> offerCall(String room, String participantUuid, SessionDescription sdp) {
        final MutableLiveData<Resource<CallResponse>> data = new MutableLiveData<>();

        CallRequest callRequest = new CallRequest(sdp.description);
        String xrTimeOut = AppConfig.getInstance().getRefDefaultInterval();
        service.calls(room, participantUuid.toLowerCase(), callRequest, tokenResult.getToken(), tokenResult.getGuest_pin(), xrTimeOut).enqueue(new Callback<CallResponse>() {
            @Override
            public void onResponse(Call<CallResponse> call, Response<CallResponse> response) {
                // A 2xx response without a body is treated as an error too. Since Retrofit gives a
                // successful response no error body, it posts "200 Invalid response". A non-2xx
                // response with an error body posts that body's text.
                if (!response.isSuccessful() || response.body() == null) {
                    if (response.errorBody() != null) {
                        data.setValue(Resource.error(errorBodyText(response) , null) );
                        AuditLog.logMessage("Invalid response"+ response.errorBody());
                        DebugLog.info("Invalid response"+ response.errorBody());
                        DebugLog.info( "Error Response calls : " + response.errorBody() + " Code : "+response.code());
                    } else {
                        data.setValue(Resource.error( response.code()+" Invalid response" , null));
                        AuditLog.logMessage("Invalid response" );
                        DebugLog.info("Invalid response" );
                        DebugLog.info( "Error Response calls: " + response.errorBody() + " Code : "+response.code());
                    }
                } else {
                    data.setValue(Resource.success(response.body()));
                    AuditLog.logMessage("Calls request success" );
                    DebugLog.info("Calls request success" );
                }
            }

            @Override
            public void onFailure(Call<CallResponse> call, Throwable t) {
                AuditLog.logMessage("Calls onFailure" + t.getMessage());
                DebugLog.info("Error Response calls : " + t.getCause() +" Message  : "+t.getMessage());
                data.setValue(Resource.error( errorMessageFor(t) , null));

            }
        });
        return data;
    }

    /**
     * Acknowledges the call identified by remoteUuid for the conference and participant stored in
     * tokenResult. Unlike offerCall, a 2xx response with a null body is posted as success with
     * null data.
     */
    public LiveData<Resource<ACKResponse>> acknowledgement(String remoteUuid) {
        final MutableLiveData<Resource<ACKResponse>> data = new MutableLiveData<>();
        String xrTimeOut = AppConfig.getInstance().getRefDefaultInterval();
        service.ack(tokenResult.getConference_name(), tokenResult.getParticipant_uuid(), remoteUuid, tokenResult.getToken(), xrTimeOut).enqueue(new Callback<ACKResponse>() {

            @Override
            public void onResponse(Call<ACKResponse> call, Response<ACKResponse> response) {
                if (!response.isSuccessful()) {
                    DebugLog.info("Error Response ack : " + response.errorBody()+" Code : "+response.code());
                    if(response.errorBody()!= null) {
                        AuditLog.logMessage("ack call failure "+ response.errorBody());
                        DebugLog.info("ack call failure "+ response.errorBody());
                        data.setValue(Resource.error( errorBodyText(response) , null));
                    }else {
                        data.setValue(Resource.error( response.code()+" Invalid response" , null));
                        AuditLog.logMessage("ack call Invalid response " );
                        DebugLog.info("ack call Invalid response " );
                    }

                } else {
                    AuditLog.logMessage("ack call success"  );
                    DebugLog.info("ack call success"  );
                    data.setValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<ACKResponse> call, Throwable t) {
                data.setValue(Resource.error( errorMessageFor(t) , null));
                AuditLog.logMessage("ack call onFailure"  );
                DebugLog.info("ack call onFailure"  );
                DebugLog.info("Error Response ack : " + t.getCause() +" Message  : "+t.getMessage());

            }
        });
        return data;
    }

    /**
     * A 2xx response is passed through as success even when its body is null. Only transport
     * failures get a mapped message.
     */
    public LiveData<Resource<ConferenceStatusResponse>> getStatus() {

        MutableLiveData<Resource<ConferenceStatusResponse>> data = new MutableLiveData<>();
        String xrTimeOut = AppConfig.getInstance().getRefDefaultInterval();
        service.status(tokenResult.getConference_name(), tokenResult.getToken(),xrTimeOut).enqueue(new Callback<ConferenceStatusResponse>() {
            @Override
            public void onResponse(Call<ConferenceStatusResponse> call, Response<ConferenceStatusResponse> response) {
                if (!response.isSuccessful()) {
                    DebugLog.info("Error Response getStatus : " + response.errorBody()+" Code : "+response.code());
                    data.setValue(Resource.error("Failure", null));
                } else {
                    data.setValue(Resource.success(response.body()));
                }
            }

            @Override
            public void onFailure(Call<ConferenceStatusResponse> call, Throwable t) {
                DebugLog.info("Error Response getStatus : " + t.getCause()+" Message  : "+t.getMessage());
                data.setValue(Resource.error( errorMessageFor(t) , null));
            }
        });
        return data;

    }

    public LiveData<Resource<String>> releaseToken() {
        final MutableLiveData<Resource<String>> data = new MutableLiveData<>();
        // Local state is cleared before any network call, so late token callbacks and further
        // refreshes stop even if the release request fails.
        tokenData = null;
        state = ConnectionState.NONE;
        if(handler != null){
            handler.removeCallbacks(refreshTask);
        }

        // Without a stored, non-empty token the server is not contacted, and an error is posted at
        // once. tokenResult itself is left as it is.
        if(tokenResult != null && !tokenResult.getToken().isEmpty()) {
            service.releaseToken(tokenResult.getConference_name(), tokenResult.getToken(), AppConfig.getInstance().getRefDefaultInterval()).enqueue(new Callback<Object>() {
                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    // Uses the same rule as offerCall: a 2xx response without a body becomes an
                    // error, for example "200 Invalid response". On success the body is posted as
                    // its toString text.
                    if (!response.isSuccessful() || response.body() == null) {
                        DebugLog.info( "Error Response releaseToken : " + response.errorBody()+" Code : "+response.code());
                        if(response.errorBody()!= null) {
                            data.setValue(Resource.error( errorBodyText(response) , null));
                        }else {
                            data.setValue(Resource.error( response.code()+" Invalid response" , null));
                        }

                    } else {
                        data.setValue(Resource.success(response.body().toString()));
                    }
                }
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    data.setValue(Resource.error( errorMessageFor(t) , null));
                    DebugLog.info("Error Response releaseToken: " + t.getCause() +" Code : "+t.getMessage());
                }
            });

        }else {
            data.setValue(Resource.error( "Some thing went wrong" , null));
        }
        return data;
    }


    /**
     * Works synchronously: the value is set before the LiveData is returned. It reports success
     * even when tokenResult is still null.
     */
    public LiveData<Resource<TokenResponse.Result>> getUpdatedToken() {
        final MutableLiveData<Resource<TokenResponse.Result>> data = new MutableLiveData<>();
        data.setValue(Resource.success(tokenResult));
        return data;
    }

    //Private methods

    private void scheduleRefreshTimer() {
        // Schedule a refreshTask
        if (handler != null) {
            // Cancels the pending task of the previous handler before replacing it, so two refresh
            // loops never run at once.
            handler.removeCallbacks(refreshTask);
        }
        // new Handler() binds to the calling thread's Looper. Here the caller is the Retrofit
        // response callback, which on Android runs on the main thread.
        handler = new Handler();
        refreshTask = new Runnable() {
            @Override
            public void run() {
                refreshTokenNow();
            }
        };
        // The first refresh runs 40 × 1000 = 40 000 ms after the token arrives. The task does not
        // repost itself; the callbacks in refreshTokenNow continue the loop.
        handler.postDelayed(refreshTask, 40*1000L);
    }

    private void refreshTokenNow() {
        // Don't flood the server if we're not connected to anything
        if (state != ConnectionState.NONE && state != ConnectionState.ERROR) {
            String xrTimeOut = AppConfig.getInstance().getRefRetryInterval();
            // Refreshes with the conference name, token and pin from tokenResult, sending the
            // retry interval as the timeout header. The state check above runs on every tick, so a
            // release or a token error ends the loop at its next firing.
            service.refreshToken(tokenResult.getConference_name(), tokenResult.getToken(), tokenResult.getGuest_pin(),xrTimeOut).enqueue(new Callback<TokenResponse>() {
                @Override
                public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {
                    if (!response.isSuccessful() || response.body() == null) {
                        DebugLog.info("Token Failure Refresh: " + response.code());
                        // Both branches cancel the loop and request a brand-new token, so any
                        // failed refresh response leads to a full token request. If that request
                        // succeeds, the loop restarts.
                        if(response.errorBody()!= null && response.message().toLowerCase().equals("invalid token")) {
                            AuditLog.logMessage("Call to get token is in error! : "+ response.errorBody().toString());
                            DebugLog.info( "Error Response getAccessToken : " + response.errorBody() + " Code : "+response.code());
                            if(handler != null) {
                                handler.removeCallbacks(refreshTask);
                            }
                            // Rebuilds the token request from the stored conference name, guest
                            // pin and display name. getAccessToken replaces tokenData with a new
                            // LiveData, and nothing observes it from here.
                            getAccessToken(tokenResult.getConference_name(), tokenResult.getGuest_pin(), new TokenRequest(tokenResult.getDisplay_name()));
                        }
                        else{
                            AuditLog.logMessage("Call to refresh token failed : " + response.errorBody());
                            DebugLog.info( "Error Response refreshToken : " + response.errorBody()+" Code : "+response.code());
                            if(handler != null){
                                handler.removeCallbacks(refreshTask);
                            }
                            getAccessToken(tokenResult.getConference_name(), tokenResult.getGuest_pin(), new TokenRequest(tokenResult.getDisplay_name()));

                        }

                    } else {
                        AuditLog.logMessage("Token refreshed" );
                        DebugLog.info("Refresh Token received with code: " + response.code());
                        String newToken = response.body().getResult().getToken();

                        // Update token value in original request for refresh!
                        String tok = response.body().getResult().getToken();
                        // The token is written into the Result inside tokenData's current value,
                        // but only when that whole chain is non-null and the new token is
                        // non-empty.
                        if (!newToken.isEmpty() && tokenData != null && tokenData.getValue() != null && tokenData.getValue().data != null) {
                            tokenData.getValue().data.getResult().setToken(newToken);
                        }

                        if(handler != null && refreshTask != null){
                            // Posts the same task again 40 s later. The null checks cover the case
                            // where no schedule has happened yet.
                            handler.postDelayed(refreshTask, 40*1000L);
                        }
                    }
                }

                @Override
                public void onFailure(Call<TokenResponse> call, Throwable t) {
                    DebugLog.error("Refresh Token received with failed" + t);
                    AuditLog.logMessage("Call for token refresh failed" + t );
                    DebugLog.info( "Error Response refresh_token: " + t.getCause()+" Code : "+t.getMessage());
                    if(handler != null && refreshTask != null){
                        // A network or parse failure retries after 2 × 1000 = 2 000 ms instead of
                        // 40 000, and keeps doing so while failures continue and state still
                        // allows refreshing.
                        handler.postDelayed(refreshTask, 2*1000L);
                    }

                }
            });
        }
    }

    /**
     * The order of the checks matters. SocketTimeoutException and Gson's MalformedJsonException
     * both extend IOException, so they must be tested before the IOException branch, or they would
     * get the no-network text. When there is no app context, a fixed English text is returned.
     */
    private String errorMessageFor(Throwable t) {

        if(MainApplication.getAppContext() == null) return "Conference Error Something went wrong!";

        if (t instanceof SocketTimeoutException) {
            return MainApplication.getAppContext().getString( StringIds.ConferenceErrorHostNotReachable);
        } else if (t instanceof MalformedJsonException) {
            return MainApplication.getAppContext().getString( StringIds.ConferenceErrorDataToJSONConversion);
        } else if (t instanceof IOException) {
            return MainApplication.getAppContext().getString( StringIds.ConferenceErrorNoNetwork);
        } else if (t instanceof HttpException) {
            // Returns the reason phrase of the HTTP response carried by the exception.
            // requireNonNull throws if that response is null.
            return Objects.requireNonNull(((HttpException) t).response()).message();
        } else {
            return MainApplication.getAppContext().getString( StringIds.unknownError);
        }
    }

    private String getStringById(int id){
        // Returns the same fixed English fallback as errorMessageFor when no application context
        // exists yet.
        if(MainApplication.getAppContext() == null) return "Conference Error Something went wrong!";
        return MainApplication.getAppContext().getString(id);
    }

    /**
     * Reads the error body as a string, which consumes it. If the read throws an IOException, the
     * result is the code plus the text, for example "500 Invalid response". Callers check
     * errorBody for null before calling this.
     */
    private String errorBodyText(Response<?> response) {
        try {
            return response.errorBody().string();
        } catch (IOException e) {
            return response.code()+" Invalid response";
        }
    }

    /**
     * Only NONE, ERROR and GOT_TOKEN are assigned in this class. refreshTokenNow checks only for NONE
     * and ERROR.
     */
    public enum ConnectionState {
        NONE,
        ERROR,
        INITIATING,
        GOT_TOKEN,
        OFFERED,
        GOT_REMOTE_SDP,
        ACKED
    }

}
