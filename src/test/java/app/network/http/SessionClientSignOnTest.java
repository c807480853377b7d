/*
 * Runs the whole sign-on against a local HTTP sign-in server that is started for each test with
 * one known user name and password. startServer points the systemstatus and signon entries of the
 * AppConfig singleton at that server before every test, so CertificateStore.performSignon reaches
 * it, and stopServer shuts the server down afterwards. The callback stores whichever outcome
 * arrives in the user or error field, and each test then checks one of them. The last test skips
 * the network and hands SessionResponseHandler a prepared reply body directly.
 */
package app.network.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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
import org.robolectric.RobolectricTestRunner;

import sso.session.AppConfig;
import sso.session.callback.Analytics;
import sso.session.callback.CertificateStore;
import sso.session.callback.SignOnCallback;
import sso.session.model.BaseResponse;
import sso.session.model.HttpResponse;
import sso.session.model.SignOnRequest;
import sso.session.model.User;

/**
 * The sign-on as the sign-in screen starts it (CertificateStore -> SessionClient ->
 * HttpRequestClient -> SessionResponseHandler), against the stand-in server on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionClientSignOnTest {

    /**
     * JUnit makes a new instance for each test method, so user and error start out null in every
     * test.
     */
    private SignInServer server;
    private User user;
    private BaseResponse error;

    private final SignOnCallback callback = new SignOnCallback() {
        @Override
        public void onSignOnSuccess(User userDetail) {
            user = userDetail;
        }

        @Override
        public void onSignOnError(BaseResponse errorObj) {
            error = errorObj;
        }
    };

    /**
     * The analytics events are ignored; these tests check only the callback outcome.
     */
    private final Analytics analytics = new Analytics() {
        @Override
        public void sendTTGGoogleAnalyticsEvent(String category, String action, String label) {
        }

        @Override
        public void sendTTGGoogleAnalyticsEventWithBundle(String string, Bundle eventBundl) {
        }
    };

    @Before
    public void startServer() throws Exception {
        // The configured URLs are built from getAddress(), so the client calls whatever address
        // the server actually bound to.
        server = SignInServer.start("member1", "Secret#2024", 0);
        Map<String, String> config = new HashMap<>();
        config.put("systemstatus", server.getAddress() + "/mobile/systemstatus");
        config.put("signon", server.getAddress() + "/mobile/signon");
        // A fresh map is installed before each test, so a test that edits an entry does not affect
        // the others.
        AppConfig.getInstance().setConfigListParams(config);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void signOn(String password) {
        SignOnRequest request = new SignOnRequest();
        request.setUsername("member1");
        request.setAppId("app");
        request.setAppVersion("1");
        // The header follows the HTTP Basic scheme: "Basic " followed by the Base64 of
        // "user:password" in UTF-8. Passing a different password makes the server reject it.
        request.setAuthorization("Basic " + Base64.getEncoder()
                .encodeToString(("member1:" + password).getBytes(StandardCharsets.UTF_8)));
        // The assertions read the fields straight after this call, so the tests rely on the
        // callback having run by the time it returns.
        CertificateStore.getInstance().performSignon(request, callback, null, analytics);
    }

    @Test
    public void signsOnWithTheRightPassword() {
        signOn("Secret#2024");
        assertNull(error);
        assertNotNull(user.getSsoSession());
        assertEquals("member1@example.org", user.getEmail());
    }

    @Test
    public void wrongPasswordIsAuthenticationFailure() {
        signOn("wrong");
        assertNull(user);
        assertEquals(5, error.getStatusCode());
    }

    @Test
    public void unreachableStatusServiceIsSystemError() {
        // Nothing answers on port 1 at the loopback address, so the status check fails before
        // sign-on can succeed.
        AppConfig.getInstance().getConfigListParams().put("systemstatus", "http://127.0.0.1:1/mobile/systemstatus");
        signOn("Secret#2024");
        assertNull(user);
        assertEquals(20, error.getStatusCode());
    }

    @Test
    public void aMemberWithSeveralRolesSignsOnWithTheFirst() {
        HttpResponse reply = new HttpResponse();
        reply.setData("{\"user\":{\"ssoSession\":\"s1\",\"guid\":\"g1\",\"ebizAccountRoles\":[\"MBR\",\"PEM\"]}}");
        // The reply lists two roles, and the handler reduces them to the first one as a single
        // string.
        SessionResponseHandler.getInstance().handleSignonResponseForHttpUrlConnection(null, reply, callback, "app", null, analytics);
        assertEquals("MBR", user.getEbizAccountRoles());
    }
}
