/*
 * Checks the web app's login-token request against a local HTTP server. The current user's home
 * URL points at that server, the request runs off the main thread, and the reply body reaches a
 * callback, which the test parses as the web screen would. A second test covers the gates: with no
 * user the request throws, and whether a token is offered depends on the user's feature bits and
 * patient status. The server and the current user are cleared after each test.
 */
package epic.mychart.android.library.webapp;

import static com.brivitra.patientengagement.authentication.TestComponents.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivitra.patientengagement.authentication.TestComponents;
import com.brivitra.patientengagement.core.model.OrganizationData;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import java.io.IOException;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import epic.mychart.android.library.customobjects.CustomObject;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.utilities.JsonUtil;

/**
 * The web app's sign-in: a login token asked of the organization's server (a local server here),
 * whose answer the web screen reads as it does, and the rules on who may ask.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTokenRequesterTest {

    /**
     * Only the first test starts a server, so tearDown stops it only when one was set.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        AppEnvironment.setCurrentUser(null);
        if (server != null) {
            server.stop(0);
        }
    }

    private static AppEnvironment user(String json) {
        TestComponents.stay("WEBAPP-ORG", null, null);
        return new Gson().fromJson(json, AppEnvironment.class);
    }

    @Test
    public void theTokenAnswerOpensTheWebAppForTheLinkedOrganization() throws Exception {
        // The fixed reply carries a login URL, one allowed host, an SSO post with one parameter
        // whose value contains a space, and external organization info. It sends no printing
        // element.
        byte[] answer = ("<GetMyChartLoginTokenResponse xmlns=\"urn:MyChart_2013_Service\"><LoginURL>https://portal.test/jump?t=1</LoginURL>"
                + "<AllowedHosts><string>portal.test</string></AllowedHosts><IsSSOPost>true</IsSSOPost>"
                + "<SSOParams><SSOParam><Name>a</Name><Value>x y</Value></SSOParam></SSOParams>"
                + "<OrganizationInfo><OrganizationID>ORG9</OrganizationID><OrganizationName>Other</OrganizationName><IsExternal>true</IsExternal></OrganizationInfo>"
                + "</GetMyChartLoginTokenResponse>").getBytes(StandardCharsets.UTF_8);
        AtomicReference<String> request = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back below to build the home URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records the path and the request body so the assertion can check the endpoint and
            // the fields sent.
            request.set(exchange.getRequestURI().getPath() + " " + read(exchange.getRequestBody()));
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // HomeURL ends in /api, so the endpoint name is appended after /api, as the path check
        // expects.
        AppEnvironment.setCurrentUser(user("{\"AccountID\":\"W1\",\"Token\":\"T\",\"IsPatient\":true,\"Available2015Features\":1,"
                + "\"HomeURL\":\"http://127.0.0.1:" + server.getAddress().getPort() + "/api\"}"));
        assertTrue(LoginTokenRequester.canRequestLoginToken(false));

        AtomicReference<Object> outcome = new AtomicReference<>();
        // The feature name "letters" and the organization ID ORG9 must both appear in the request
        // body. The callback keeps whichever result arrives, success or error.
        LoginTokenRequester.requestLoginToken(null, "letters", Collections.emptyList(), true, 0, new LoginTokenRequester.LoginTokenCallback() {
            @Override
            public void onLoginTokenReceived(String responseBody, boolean removeOrgInfo) {
                outcome.set(responseBody);
            }

            @Override
            public void onLoginTokenError(CustomObject errorObject) {
                outcome.set(errorObject);
            }
        }, true, "ORG9");
        // Polls up to 800 times at 10 ms each, about 8 seconds in all. Each pass idles the main
        // looper so a callback posted there can run.
        for (int i = 0; i < 800 && outcome.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(request.get(), request.get().startsWith("/api/GetMyChartLoginToken ") && request.get().contains(">letters<") && request.get().contains(">ORG9<"));
        // The body is parsed under its root element name. The space in the SSO value is
        // percent-encoded, giving a=x%20y.
        GetLoginTokenResponse response = (GetLoginTokenResponse) JsonUtil.parseObject((String) outcome.get(), "GetMyChartLoginTokenResponse", GetLoginTokenResponse.class);
        assertNotNull(response);
        assertEquals("https://portal.test/jump?t=1", response.getLoginUrl());
        assertEquals(Collections.singletonList("portal.test"), response.getAllowedHosts());
        assertTrue(response.isSsoPost());
        assertEquals("a=x%20y", response.getUriEncodedSsoPostData());
        OrganizationData organization = response.getOrganizationInfo();
        assertEquals("ORG9", organization.getOrganizationID());
        assertTrue(organization.isExternal());
        // The reply has no printing element, so printing reads as not allowed.
        assertFalse(response.isPrintingAllowed());
    }

    @Test
    public void onlyASignedInUserWhomTheServerLetsInMayAskForAToken() {
        try {
            // With no current user the call throws before any callback is needed, so a null
            // callback is passed.
            LoginTokenRequester.requestLoginToken(null, "letters", null, false, 0, null, false, null);
            fail("a token was asked for with no one signed in");
        } catch (IOException expected) {
            // The web screen reports it as a token error.
        }
        assertFalse(LoginTokenRequester.canRequestLoginToken(false));

        // This user has no IsPatient field.
        AppEnvironment.setCurrentUser(user("{\"AccountID\":\"W2\",\"Token\":\"T\",\"Available2015Features\":1}"));
        assertTrue(LoginTokenRequester.isWebAppEnabled(false));
        // A user who is no patient needs the server's jump for such users too.
        assertFalse(LoginTokenRequester.hasLoginToken(true));
        // Setting bit 18 (262144 = 1 << 18) in the 2018 feature mask lets the non-patient user
        // have a token.
        AppEnvironment.setCurrentUser(user("{\"AccountID\":\"W3\",\"Token\":\"T\",\"Available2015Features\":1,\"Available2018Features\":262144}"));
        assertTrue(LoginTokenRequester.hasLoginToken(true));
    }
}
