/*
 * Registers HappeningSoonComponentAPI in the shared ComponentRegistry and fetches it back through
 * the HappeningSoonComponent interface. It shows the timeline widget fragment in a Robolectric
 * activity, against a local HttpServer that records the request path and body and answers with two
 * events. A second test checks the access result for a null stay, a server without the feature,
 * and a patient whose security denies it. tearDown stops any server and overwrites the registry
 * entry, since the registry outlives a single test.
 */
package com.brivitra.patientengagement.happeningsoon;

import static com.brivitra.patientengagement.authentication.TestComponents.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.authentication.TestComponents;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.HappeningSoonComponent;
import com.brivitra.patientengagement.core.session.SupportedFeature;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;



import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The Happening Soon component as the library registers it: a stay's timeline widget lists the
 * events that the organization's server (a local server here) gives, where the patient may see them
 * and the server offers Happening Soon.
 */
@RunWith(RobolectricTestRunner.class)
public class HappeningSoonComponentAPITest {

    /**
     * Only the first test creates a server, hence the null check in tearDown.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        // Registering a plain Object replaces the real component, so later tests do not find it.
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.HappeningSoon, new Object());
    }

    @Test
    public void theTimelineWidgetListsTheStaysEvents() throws Exception {
        // The first event is an appointment with minute precision and an end time. The second is a
        // medication administration with day precision and no end. The second drives the title and
        // all-day checks below.
        byte[] answer = ("{\"Events\":[{\"EventId\":\"1\",\"DisplayName\":\"Chest X-ray\",\"Type\":\"APPOINTMENT\",\"Precision\":\"MINUTE\","
                + "\"StartISOTime\":\"2026-12-16T14:30:00-05:00\",\"EndISOTime\":\"2026-12-16T15:00:00-05:00\"},"
                + "{\"EventId\":\"2\",\"DisplayName\":\"Heparin\",\"Type\":\"MEDICATION_ADMINISTRATION\",\"Precision\":\"DAY\","
                + "\"StartISOTime\":\"2026-12-17T09:00:00-05:00\"}]}").getBytes(StandardCharsets.UTF_8);
        AtomicReference<String> request = new AtomicReference<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context catches every path, so the test can assert which path the widget
        // called.
        server.createContext("/", exchange -> {
            request.set(exchange.getRequestURI().getPath() + " " + read(exchange.getRequestBody()));
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.HappeningSoon, new HappeningSoonComponentAPI());
        // The component is looked up by key and interface rather than used directly, so the
        // registry lookup is part of what is tested.
        HappeningSoonComponent component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HappeningSoon, HappeningSoonComponent.class);

        Fragment widget = component.getHappeningSoonTimelineWidgetteFragment(TestComponents.stay("ORG1", SupportedFeature.HAPPENING_SOON, null,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/api"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, widget).commitNow();
        LinearLayout list = widget.requireView().findViewById(R.id.wp_happening_soon_list);
        // Polls up to 800 times at 10 ms each, about 8 seconds. It idles the main looper so the
        // reply is delivered, and stops once the list has a row.
        for (int i = 0; i < 800 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The recorded request is the failure message. The body must contain the stay's
        // identifier, which includes ORG1-stay.
        assertTrue(request.get(), request.get().startsWith("/api/happeningsoon/getInpatientEvents ") && request.get().contains("ORG1-stay"));
        assertEquals(2, list.getChildCount());
        assertEquals("Chest X-ray", title(list, 0));
        // A medication event is titled with the generic medications string, not with its
        // DisplayName of Heparin.
        assertEquals(activity.getString(R.string.wp_happening_soon_medications), title(list, 1));
        String dayOnly = ((TextView) list.getChildAt(1).findViewById(R.id.wp_happening_soon_event_time)).getText().toString();
        // The day-precision event's time line ends with the all-day label.
        assertTrue(dayOnly, dayOnly.endsWith(activity.getString(R.string.wp_happening_soon_all_day)));
    }

    @Test
    public void theWidgetIsOnlyForAPatientWhoMaySeeItOnAServerThatOffersIt() {
        HappeningSoonComponentAPI component = new HappeningSoonComponentAPI();
        // A null stay gives UNKNOWN_ERROR. A stay without the supported feature gives
        // MISSING_SERVER_UPDATE. A stay with the feature but the DENYBEDSIDESCHEDULE value gives
        // MISSING_SECURITY.
        assertEquals(ComponentAccessResult.UNKNOWN_ERROR, component.hasAccessForHappeningSoon(null));
        assertEquals(ComponentAccessResult.MISSING_SERVER_UPDATE, component.hasAccessForHappeningSoon(TestComponents.stay("ORG2", null, null)));
        assertEquals(ComponentAccessResult.MISSING_SECURITY, component.hasAccessForHappeningSoon(
                TestComponents.stay("ORG3", SupportedFeature.HAPPENING_SOON, "DENYBEDSIDESCHEDULE")));
        // Without access, no widget fragment is made.
        assertNull(component.getHappeningSoonTimelineWidgetteFragment(TestComponents.stay("ORG2", null, null)));
    }

    /**
     * Reads the title text of the row at the given index in the event list.
     */
    private static String title(LinearLayout list, int index) {
        return ((TextView) list.getChildAt(index).findViewById(R.id.wp_happening_soon_event_title)).getText().toString();
    }
}
