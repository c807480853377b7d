/*
 * Drives the Now component through the shared ComponentRegistry against a local HTTP server that
 * records each request's path and body and gives one fixed JSON answer to every path. Each test
 * registers a new component with register, builds a patient context with patientInStay aimed at
 * the server that startServer opened, then calls the component's API. Answers come back from other
 * threads through the main looper, so each wait keeps idling that looper until a value, text or
 * row appears. tearDown stops the server and overwrites the registry entry so that later tests in
 * the same process don't get this component.
 */
package com.brivitra.patientengagement.mychartnow;

import static com.brivitra.patientengagement.authentication.TestComponents.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.brivitra.patientengagement.authentication.TestComponents;
import com.brivitra.patientengagement.authentication.login.models.MyChartPatient;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.mychartnow.activities.MyChartNowWelcomePopupActivity;
import com.brivitra.patientengagement.mychartnow.models.NowInfo;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The MyChart Now component, registered as MyChartManager.init registers it: a patient in a hospital stay gets the
 * stay's activities and its widget from the organization's server (a local server here).
 */
@RunWith(RobolectricTestRunner.class)
public class MyChartNowComponentAPITest {

    /**
     * Fixed getNowInfo answer with three features that share one Type. Two of them name an
     * Activity and one has only a Name. The activities test expects only CareTeam back from this
     * answer. The classic-screen test cuts the NowContextID entry out of this text to get an
     * encounter without a context.
     */
    private static final String NOW_INFO = "{\"Encounter\":{\"NowContextID\":\"1\",\"ContactSerialNumber\":\"77\","
            + "\"LocationName\":\"West Tower 4\",\"Features\":[{\"Type\":\"2\",\"Activity\":\"Medications\"},"
            + "{\"Type\":\"2\",\"Activity\":\"CareTeam\"},{\"Type\":\"2\",\"Name\":\"Retired\"}]},"
            + "\"OnboardingMessage\":\"Welcome to West Tower\"}";

    /**
     * Set by startServer and stopped in tearDown; it stays null in tests that open no server.
     */
    private HttpServer server;
    /**
     * Holds one entry per request: the path, a space, then the body. It is synchronized because
     * the server's handler thread adds entries while the test thread reads the size and the
     * entries.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        // A plain Object implements no component interface, so after this no Now component can be
        // looked up from the static registry.
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.MyChartNow, new Object());
    }

    @Test
    public void aStaysActivitiesComeFromTheServerOncePerMinute() throws Exception {
        IMyChartNowComponentAPI component = register();
        // Puts a plain Object, which implements no component interface, under the Medications key
        // for this test.
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.Medications, new Object());
        // Organization ORG1, Now context 1, signed in to the server just started.
        PatientContext patient = patientInStay("ORG1", "1", startServer());

        AtomicReference<List<String>> activities = new AtomicReference<>();
        // Both callbacks store into activities, an error as a one-element list such as "error
        // 500". That way waitFor ends on either outcome, and an error shows up in the assertEquals
        // message.
        IMyChartNowComponentAPI.ActivitiesListener listener = new IMyChartNowComponentAPI.ActivitiesListener() {
            @Override
            public void myChartNowActivitiesLoaded(List<String> loaded) {
                activities.set(loaded);
            }

            @Override
            public void myChartNowActivitiesError(int errorHttpCode) {
                activities.set(Collections.singletonList("error " + errorHttpCode));
            }
        };
        component.getMyChartNowActivities(patient, listener);
        // Returns once the listener has set a value, or after about 8 seconds (800 rounds of 10
        // ms).
        waitFor(activities);

        // The medications activity needs the medications component's leave (none is registered);
        // the feature without a known activity is dropped.
        assertEquals(Collections.singletonList("CareTeam"), activities.get());
        assertEquals(1, requests.size());
        // The assertion message is the recorded request itself, so a failure shows which path was
        // hit.
        assertTrue(requests.get(0), requests.get(0).startsWith("/api/mychartnow/getNowInfo "));

        // Clearing the value first makes the next waitFor wait for a new callback instead of
        // returning at once.
        activities.set(null);
        component.getMyChartNowActivities(patient, listener);
        waitFor(activities);
        assertEquals(Collections.singletonList("CareTeam"), activities.get());
        // The count stays at one: the second call, made right after the first, gets the same
        // activities without a new request.
        assertEquals(1, requests.size());
    }

    @Test
    public void theWidgetShowsTheStay() throws Exception {
        IMyChartNowComponentAPI component = register();
        PatientContext patient = patientInStay("ORG2", "1", startServer());

        Fragment widget = component.getMyChartNowWidgetFragment(patient);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so requireView works on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, widget).commitNow();
        TextView header = widget.requireView().findViewById(R.id.wp_now_header);
        // Polls until the header has text, idling the main looper each round so the server's
        // answer can reach the view. After 800 rounds of about 10 ms it gives up and the assertion
        // fails on the empty header.
        for (int i = 0; i < 800 && header.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // The test's user is not the patient, and the patient has no name.
        assertEquals(activity.getString(R.string.wp_now_encounter_short_description_inpatient_proxy_no_name), header.getText().toString());
    }

    @Test
    public void theClassicScreenShowsAStayWhoseEncounterHasNoContext() throws Exception {
        IMyChartNowComponentAPI component = register();
        // The same answer with NowContextID removed from the encounter; the patient's own sign-in
        // answer still carries context 1.
        PatientContext patient = patientInStay("ORG6", "1", startServer(NOW_INFO.replace("\"NowContextID\":\"1\",", "")));

        Fragment classic = component.getMyChartNowClassicFragment(patient);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, classic).commitNow();
        LinearLayout list = classic.requireView().findViewById(R.id.wp_now_list);
        // Same polling as the widget test, but it waits for the list to get rows.
        for (int i = 0; i < 800 && list.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // This answer is expected to give two rows and an empty header.
        assertEquals(2, list.getChildCount());
        assertEquals("", ((TextView) classic.requireView().findViewById(R.id.wp_now_header)).getText().toString());
    }

    @Test
    public void onlyAPatientInAMyChartNowContextHasAccess() throws Exception {
        IMyChartNowComponentAPI component = register();
        // A null patient counts as not signed in.
        assertEquals(ComponentAccessResult.NOT_AUTHENTICATED, component.hasAccessForMyChartNow(null));
        // No NowContextID in the sign-in answer, so the check answers missing security and no
        // fullscreen fragment is given.
        PatientContext noStay = patientInStay("ORG3", null, "http://127.0.0.1:9/api");
        assertEquals(ComponentAccessResult.MISSING_SECURITY, component.hasAccessForMyChartNow(noStay));
        assertNull(component.getMyChartNowFullscreenFragment(noStay));
        // Adding context 1 is enough to turn the answer into allowed.
        assertEquals(ComponentAccessResult.ACCESS_ALLOWED, component.hasAccessForMyChartNow(patientInStay("ORG4", "1", "http://127.0.0.1:9/api")));
    }

    @Test
    public void theWelcomeIsDismissedWithContinue() {
        // The welcome screen is built straight from an intent, without registering the component.
        EncounterContext stay = TestComponents.stay("ORG5", null, null);
        // Parses the same fixed answer so that the intent carries its OnboardingMessage.
        NowInfo info = new Gson().fromJson(NOW_INFO, NowInfo.class);
        Intent intent = MyChartNowWelcomePopupActivity.createIntent(RuntimeEnvironment.getApplication(), stay, info);
        ActivityController<MyChartNowWelcomePopupActivity> controller = Robolectric.buildActivity(MyChartNowWelcomePopupActivity.class, intent).setup();
        MyChartNowWelcomePopupActivity activity = controller.get();

        assertEquals("Welcome to West Tower", ((TextView) activity.findViewById(R.id.wp_now_welcome_message)).getText().toString());
        activity.findViewById(R.id.wp_now_welcome_continue).performClick();

        assertTrue(activity.isFinishing());
        // Continue has to end the activity with the dismiss exit type as its result code.
        assertEquals(MyChartNowWelcomePopupActivity.EXIT_TYPE_DISMISS, shadowOf((Activity) activity).getResultCode());
    }

    private static IMyChartNowComponentAPI register() {
        // Registers a new component and reads it back through the interface, so each test goes
        // through the registry's lookup.
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.MyChartNow, new MyChartNowComponentAPI());
        return ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
    }

    /** A patient as the sign-in answer gives it, in the MyChart Now context nowContextId, signed in to serverUrl. */
    private static PatientContext patientInStay(String orgId, String nowContextId, String serverUrl) {
        // The stay supplies the organization and the user that the context is built from, with
        // serverUrl as the server address.
        EncounterContext stay = TestComponents.stay(orgId, null, null, serverUrl);
        // The NowContextID key is left out when nowContextId is null. For example, ("ORG3", null)
        // gives {"AccountID":"ORG3-now-patient","PatientIndex":1}.
        String json = "{\"AccountID\":\"" + orgId + "-now-patient\",\"PatientIndex\":1"
                + (nowContextId == null ? "" : ",\"NowContextID\":\"" + nowContextId + "\"") + "}";
        MyChartPatient patient = new Gson().fromJson(json, MyChartPatient.class);
        return SessionManager.get().getContext(stay.getOrganization(), stay.getUser(), patient);
    }

    private String startServer() throws Exception {
        return startServer(NOW_INFO);
    }

    private String startServer(String nowInfo) throws Exception {
        // Encoded once so the byte length can go into the response header.
        byte[] answer = nowInfo.getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back below. Backlog 0 keeps the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every path is recorded and gets the same 200 answer.
            requests.add(exchange.getRequestURI().getPath() + " " + read(exchange.getRequestBody()));
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // The base URL ends in /api, so recorded paths begin with /api, for example
        // /api/mychartnow/getNowInfo.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    private static void waitFor(AtomicReference<?> value) throws InterruptedException {
        // Up to 800 rounds of idling the main looper and sleeping 10 ms, about 8 seconds. It never
        // fails by itself; the caller's assertion reports a timeout as a null or wrong value.
        for (int i = 0; i < 800 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
