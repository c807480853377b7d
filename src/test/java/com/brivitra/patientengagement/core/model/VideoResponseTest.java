/*
 * Checks the education video request end to end against a local HttpServer.
 * VideoResponse.getWebService builds the call from a UserContext whose fake user supplies the
 * server base address and token. run sends it, and the complete listener receives the parsed
 * answer. The handler records the Authorization header and request body so one assertion checks
 * both, then the fields read from the reply are checked.
 */
package com.brivitra.patientengagement.core.model;

import static com.brivitra.patientengagement.core.session.SessionFakes.fake;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.SessionUser;
import com.brivitra.patientengagement.core.session.UserContext;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class VideoResponseTest {
    private HttpServer server;

    @After
    public void stopServer() {
        // Frees the port after each test; server is assigned inside the test.
        server.stop(0);
    }

    @Test
    public void anEducationVideoIsAskedForByIdAndReadFromTheAnswer() throws Exception {
        AtomicReference<String> asked = new AtomicReference<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Interconnect/getVideoLink", exchange -> {
            // Header and body are joined with one space, matching the expected string below.
            asked.set(exchange.getRequestHeaders().getFirst("Authorization") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = ("{\"URL\":\"https://videos.example.org/knee.mp4\",\"Name\":\"knee\","
                    + "\"DisplayName\":\"Before your knee surgery\",\"Description\":\"What to expect\",\"Collapsed\":true}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        // The base ends in /Interconnect/ so the service path getVideoLink lands on the context
        // registered above.
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/Interconnect/";
        IPEOrganization org = fake(IPEOrganization.class, "getIdentifier", "org-video");
        SessionUser user = fake(SessionUser.class, "getIdentifier", "u-video", "getWebServiceUrl", base, "getToken", "tok-1");
        // This context ties the fake organization and user together as the request's source of
        // address and token.
        UserContext context = SessionManager.get().getContext(org, user);

        AtomicReference<VideoResponse> video = new AtomicReference<>();
        // The listener stores the parsed response, and run starts the request.
        VideoResponse.getWebService(context, "edu-7").setCompleteListener(video::set).run();
        // Polls up to 200 times at 25 ms, about five seconds, idling the main looper so the
        // listener can run.
        for (int i = 0; i < 200 && video.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The token follows a fixed scheme word, and the body names the platform and the requested
        // id, edu-7.
        assertEquals("MyChart tok-1 {\"Platform\":\"Android\",\"ID\":\"edu-7\"}", asked.get());
        assertEquals("https://videos.example.org/knee.mp4", video.get().getVideoURL());
        assertEquals("Before your knee surgery", video.get().getDisplayName());
        // The reply's Collapsed value of true surfaces through isVideoCollapsed.
        assertTrue(video.get().isVideoCollapsed());
    }
}
