package app.data.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.standin.SignInServer;
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sso.session.AppConfig;
import sso.session.callback.Analytics;
import sso.session.callback.CertificateStore;
import sso.session.callback.SignOnCallback;
import sso.session.model.BaseResponse;
import sso.session.model.SignOnRequest;
import sso.session.model.User;

/**
 * The app's own session after the sign-on (DataServiceFacade.initSession -> SessionManager2), on
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionManager2Test {

    private SignInServer server;
    private Context context;
    private User user;

    @Before
    public void signOn() throws Exception {
        server = SignInServer.start("member1", "Secret#2024", 0);
        context = RuntimeEnvironment.getApplication();
        Map<String, String> config = new HashMap<>();
        config.put("systemstatus", server.getAddress() + "/mobile/systemstatus");
        config.put("signon", server.getAddress() + "/mobile/signon");
        AppConfig.getInstance().setConfigListParams(config);
        Map<String, String> runtime = new HashMap<>();
        runtime.put("wsBaseURL", server.getAddress() + "/mobile");
        ConfigRuntime.setCommonConfigUrlListParams(runtime);

        SignOnRequest request = new SignOnRequest();
        request.setUsername("member1");
        request.setAppId("app");
        request.setAppVersion("1");
        request.setAuthorization("Basic " + Base64.getEncoder()
                .encodeToString("member1:Secret#2024".getBytes(StandardCharsets.UTF_8)));
        CertificateStore.getInstance().performSignon(request, new SignOnCallback() {
            @Override
            public void onSignOnSuccess(User userDetail) {
                user = userDetail;
            }

            @Override
            public void onSignOnError(BaseResponse errorObj) {
            }
        }, null, new Analytics() {
            @Override
            public void sendTTGGoogleAnalyticsEvent(String category, String action, String label) {
            }

            @Override
            public void sendTTGGoogleAnalyticsEventWithBundle(String string, Bundle eventBundl) {
            }
        });
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void signedOnSessionStartsTheAppSession() {
        BaseResponse response = DataServiceFacade.getInstance(context)
                .initSession(context, user.getGuid(), user.getSsoSession(), "member1");
        assertEquals(0, response.getStatusCode());
        assertTrue(new SessionManager2().isSessionActive(context));
    }

    @Test
    public void unknownSessionIsRefused() {
        BaseResponse response = DataServiceFacade.getInstance(context)
                .initSession(context, user.getGuid(), "not-a-session", "member1");
        assertEquals(20, response.getStatusCode());
        assertFalse(new SessionManager2().isSessionActive(context));
    }
}
