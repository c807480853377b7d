/*
 * Drives the Share Everywhere fragment against a local HTTP server. A test taps the request
 * button, types a reason into the dialog and waits for the token fragment that the server's answer
 * brings. The server answers getVideoLink with a 404 and every other path with a fixed token JSON.
 * waitFor polls a condition while idling the main looper because answers arrive from other
 * threads. One test holds the answer back until the host activity is paused, and another checks
 * access answers with no server. tearDown stops the server and overwrites the registry entry.
 */
package com.brivitra.patientengagement.shareeverywhere;

import static com.brivitra.patientengagement.authentication.TestComponents.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.authentication.TestComponents;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.ShareEverywhereComponent;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.brivitra.patientengagement.core.ui.LoadingIndicator;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;



import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Share Everywhere as the library registers it: the patient asks for a share token, says whom it
 * is for, and the screen shows the address that the organization's server (a local server here)
 * gives, until the patient puts it away.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareEverywhereComponentAPITest {

    /**
     * Opened by each server test and stopped in tearDown.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        // A plain Object replaces the component so later tests can't look it up.
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.ShareEverywhere, new Object());
    }

    @Test
    public void aRequestedTokenShowsItsAddressUntilPutAway() throws Exception {
        // The URL here is the text the token screen must show.
        byte[] token = "{\"ShareTokenURL\":\"https://share.test/ABC-123\",\"ExpirationISOTime\":\"2099-01-01T10:00:00-05:00\"}"
                .getBytes(StandardCharsets.UTF_8);
        AtomicReference<String> request = new AtomicReference<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = read(exchange.getRequestBody());
            // getVideoLink gets a 404 with no body, which a length of -1 means. Every other path
            // is recorded, the last one kept, and gets the token.
            if (path.endsWith("/getVideoLink")) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                request.set(path + " " + body);
                exchange.sendResponseHeaders(200, token.length);
                exchange.getResponseBody().write(token);
            }
            exchange.close();
        });
        server.start();
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.ShareEverywhere, new ShareEverywhereComponentAPI());
        ShareEverywhereComponent component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.ShareEverywhere, ShareEverywhereComponent.class);
        // ORG1 with the SHARE_EVERYWHERE feature, aimed at the local server's /api base.
        PatientContext patient = TestComponents.stay("ORG1", SupportedFeature.SHARE_EVERYWHERE, null,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/api");
        assertEquals(ComponentAccessResult.ACCESS_ALLOWED, component.hasAccessForShareEverywhere(patient));

        Fragment screen = component.getShareEverywhereFragment(patient);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        ViewGroup button = screen.requireView().findViewById(R.id.wp_share_everywhere_request_token_button);
        // The tap goes to the first child of the button layout.
        button.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The request button is disabled while the request is under way.
        assertTrue(!button.isEnabled());

        // The reason prompt is the most recently shown dialog.
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) question.findViewById(R.id.wp_share_everywhere_reason)).setText("my dentist");
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to about 8 seconds for the token fragment to fill its container.
        waitFor(() -> screen.getChildFragmentManager().findFragmentById(R.id.wp_share_everywhere_token_fragment_container) != null);

        // The request path must be requestShareToken and the body must carry the typed reason.
        assertTrue(request.get(), request.get().startsWith("/api/shareeverywhere/requestShareToken ") && request.get().contains("my dentist"));
        Fragment tokenScreen = screen.getChildFragmentManager().findFragmentById(R.id.wp_share_everywhere_token_fragment_container);
        assertNotNull(tokenScreen);
        assertEquals("https://share.test/ABC-123", ((TextView) tokenScreen.requireView().findViewById(R.id.wp_share_token_url)).getText().toString());
        assertEquals("my dentist", ((TextView) tokenScreen.requireView().findViewById(R.id.wp_share_token_reason)).getText().toString());

        tokenScreen.requireView().findViewById(R.id.wp_share_token_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Done puts the token away and turns the request button back on.
        assertTrue(button.isEnabled());
    }

    @Test
    public void aTokenThatArrivesWhilePausedPutsTheLoadingIndicatorAway() throws Exception {
        byte[] token = "{\"ShareTokenURL\":\"https://share.test/ABC-123\",\"ExpirationISOTime\":\"2099-01-01T10:00:00-05:00\"}"
                .getBytes(StandardCharsets.UTF_8);
        // Holds the server's reply until the test has paused the activity.
        CountDownLatch paused = new CountDownLatch(1);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            read(exchange.getRequestBody());
            if (exchange.getRequestURI().getPath().endsWith("/getVideoLink")) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                try {
                    // Waits at most 5 seconds, so the handler thread can't block forever if the
                    // latch is never released.
                    paused.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and still sends the answer.
                    Thread.currentThread().interrupt();
                }
                exchange.sendResponseHeaders(200, token.length);
                exchange.getResponseBody().write(token);
            }
            exchange.close();
        });
        server.start();
        PatientContext patient = TestComponents.stay("ORG1", SupportedFeature.SHARE_EVERYWHERE, null,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/api");
        // Built directly, bypassing the registry.
        Fragment screen = new ShareEverywhereComponentAPI().getShareEverywhereFragment(patient);
        // The controller is kept so the activity can be paused later.
        ActivityController<FragmentActivity> activity = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        ViewGroup button = screen.requireView().findViewById(R.id.wp_share_everywhere_request_token_button);
        button.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) question.findViewById(R.id.wp_share_everywhere_reason)).setText("my dentist");
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While the reply is held back, a LoadingIndicator is among the child fragments.
        assertTrue(screen.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoadingIndicator));

        // Pausing before releasing the latch makes the token arrive while the activity is paused.
        activity.pause();
        paused.countDown();
        // The button coming back on shows the answer was handled; the idle after it runs any work
        // still queued.
        waitFor(button::isEnabled);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(button.isEnabled());
        assertFalse(screen.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoadingIndicator));
    }

    @Test
    public void aProxyDeniedSharingAndAServerWithoutItGetNoAccess() {
        ShareEverywhereComponentAPI component = new ShareEverywhereComponentAPI();
        assertEquals(ComponentAccessResult.NOT_AUTHENTICATED, component.hasAccessForShareEverywhere(null));
        // Having the feature isn't enough when the third argument is DENYSHAREEVERYWHERE; the
        // answer is missing security.
        assertEquals(ComponentAccessResult.MISSING_SECURITY, component.hasAccessForShareEverywhere(
                TestComponents.stay("ORG2", SupportedFeature.SHARE_EVERYWHERE, "DENYSHAREEVERYWHERE")));
        // Without the feature the answer is missing server update.
        assertEquals(ComponentAccessResult.MISSING_SERVER_UPDATE, component.hasAccessForShareEverywhere(
                TestComponents.stay("ORG3", null, null)));
        // A null patient gets no fragment.
        assertNull(component.getShareEverywhereFragment(null));
    }

    /**
     * Returns once the condition holds, or after 800 rounds of idling and 10 ms sleeps, about 8
     * seconds. It never fails by itself.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
