/*
 * Android ViewModel that passes the video-visit conference steps through to ConferenceRepository
 * and returns the repository's LiveData for the UI to observe. The calls cover checking status,
 * getting, refreshing and releasing an access token, offering a call with an SDP, acknowledging it
 * and disconnecting a participant. sendIceCandidate has an empty body and reaches no repository
 * call.
 */
package app.video.visit.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import conference.net.ConferenceRepository;

import org.kp.tpmg.ttg.pexipsdk.common.service.models.ACKResponse;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.CallResponse;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.ConferenceStatusResponse;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.DisconnectResponse;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.Resource;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.TokenRequest;
import org.kp.tpmg.ttg.pexipsdk.common.service.models.TokenResponse;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class VideoVisitViewModel extends AndroidViewModel {

    public ConferenceRepository repository;

    public VideoVisitViewModel(Application application) {
        super(application);
        // The repository is fetched once in the constructor, and every method below goes through
        // this field.
        repository = ConferenceRepository.getInstance();
    }

    public LiveData<Resource<ConferenceStatusResponse>> checkStatus(){
        return repository.getStatus();
    }

    /**
     * The argument order differs from this method's own: conferenceAlias goes to the repository
     * first, then screenName.
     */
    public LiveData<Resource<TokenResponse>> getAccessToken(String screenName, String conferenceAlias, TokenRequest tokenRequest){
        return repository.getAccessToken(conferenceAlias, screenName, tokenRequest);
    }

    public LiveData<Resource<TokenResponse.Result>> getUpdatedToken(){
        return repository.getUpdatedToken();
    }
    /**
     * Returns nothing, so the caller gets no result to observe for the release.
     */
    public void releaseToken(){
        repository.releaseToken();
    }

    public LiveData<Resource<CallResponse>> offerCall(String participantId, String  conversationId, SessionDescription  offerSdp) {
        return repository.offerCall(participantId, conversationId, offerSdp);
    }

    public LiveData<Resource<ACKResponse>> sendAck(String participantId){
        return repository.acknowledgement(participantId);
    }

    /**
     * Unlike the other calls, this LiveData carries the response directly and not wrapped in a
     * Resource.
     */
    public LiveData<DisconnectResponse> disconnect(String participantId){
       return repository.disconnect(participantId);
    }

    public void sendIceCandidate(IceCandidate candidate){

    }
}
