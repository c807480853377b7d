package app.data.facade;

import android.content.Context;

import org.kp.tpmg.preventivecare.alpha.model.GenericHttpResponseDataObject;
import org.kp.tpmg.preventivecare.alpha.model.json.SignOnJsonObj;

import java.util.HashMap;
import java.util.Map;

import app.appointment.state.ServiceUrls;
import app.common.util.AppUtils;
import app.common.util.Logger;
import app.common.util.NetworkClient;
import app.common.util.ServiceResponseParser;
import sso.session.callback.CertificateStore;
import sso.session.callback.SignOffCallback;
import sso.session.model.BaseResponse;

/**
 * The app's own session on its web services, begun after the single sign-on: initSession trades
 * the sign-on's guid and session id for the member's session (mrn, token, members), keepSessionAlive
 * renews it and performSignOff ends the sign-on session. A session is active while a token is
 * stored; logout removes it.
 */
public class SessionManager2 {

    static String sessionUrl(String service) {
        return ServiceUrls.baseUrl() + "/" + service;
    }

    /**
     * Status 0 stores the session; any other status is handed back with its message. No answer
     * from the server gives status 20.
     */
    public BaseResponse initSession(String guid, String ssoSessionId, String userId,
                                    SessionManager delegate, Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("guid", guid);
        params.put("ssoSession", ssoSessionId);
        params.put("userId", userId);
        Map<String, String> headers = new HashMap<>(AppUtils.getBaseParams());
        GenericHttpResponseDataObject response = null;
        try {
            response = NetworkClient.getInstance().executeHttpUrlRequest(context,
                    sessionUrl("initSession"), "POST", params, headers);
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
        if (response == null || !response.getStatus() || response.getData() == null) {
            return new BaseResponse(20, null, null);
        }
        SignOnJsonObj session = ServiceResponseParser.parseInitSessionResponse(context, response.getData());
        if (session.getStatusCode() == 0) {
            delegate.getServiceDelegateInstance(context).storeSessionId(context, ssoSessionId);
            delegate.getServiceDelegateInstance(context).storeGuid(context, guid);
            delegate.storeSessionResponse(context, session, userId);
            delegate.checkForNewUser(context, userId);
        }
        return new BaseResponse(session.getStatusCode(), session.getMessage(), null);
    }

    public boolean isSessionActive(Context context) {
        String token = SessionManager.getInstance().getToken(context);
        return token != null && !token.isEmpty();
    }

    /**
     * 0 when the server renewed the session; the server's status, or 20 without an answer, else.
     */
    public int keepSessionAlive(SessionManager delegate, Context context, String facilityId) {
        Map<String, String> params = new HashMap<>();
        params.put("token", delegate.getToken(context));
        params.put("mrn", delegate.getMrn(context));
        if (facilityId != null) {
            params.put("facilityId", facilityId);
        }
        Map<String, String> headers = new HashMap<>(AppUtils.getBaseParams());
        try {
            GenericHttpResponseDataObject response = NetworkClient.getInstance().executeHttpUrlRequest(context,
                    sessionUrl("keepSessionAlive"), "POST", params, headers);
            if (response != null && response.getStatus() && response.getData() != null) {
                return ServiceResponseParser.parseInitSessionResponse(context, response.getData()).getStatusCode();
            }
        } catch (Exception e) {
            Logger.exception(e.getMessage());
        }
        return 20;
    }

    public void performSignOff(SessionManager delegate, Context context) {
        CertificateStore.getInstance().performSignoff(delegate.getSsoSessionId(context), new SignOffCallback() {
            @Override
            public void onSignOffError(BaseResponse errorObj) {
                Logger.error("Sign off failed: " + (errorObj == null ? "" : errorObj.getStatusMsg()));
            }
        });
    }
}
