/*
 * Runs AlertManager's refresh against a loopback HTTP server and against a port that refuses
 * connections. signIn makes a current user whose home URL points there, the listener records each
 * callback into heard, and idleUntilHeard idles the main looper until something arrives or about
 * eight seconds pass. AlertManager is a shared singleton, so tearDown removes the listener, clears
 * the current user and stops any server.
 */
package epic.mychart.android.library.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.authentication.TestComponents;
import com.brivitra.patientengagement.authentication.login.models.MyChartPatient;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import epic.mychart.android.library.alerts.models.AlertModel;
import epic.mychart.android.library.alerts.models.RefillAlert;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.springboard.AlertDialogFragment;

/**
 * The signed-in patient's alerts, refreshed from the organization's server (a local server here):
 * listeners hear the new list or the failure, a blocking alert holds the home screen back, and the
 * home screen's alert dialog shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertManagerTest {

    private HttpServer server;
    /**
     * Gets the alerts list on success or the patient on failure, so the entry's type shows which
     * callback ran.
     */
    private final List<Object> heard = new ArrayList<>();
    /**
     * Kept in a field so tearDown can remove this very instance.
     */
    private final AlertManager.AlertListener listener = new AlertManager.AlertListener() {
        @Override
        public void onAlertsUpdated(MyChartPatient patient, List alerts) {
            heard.add(alerts);
        }

        @Override
        public void onAlertsFailed(MyChartPatient patient) {
            heard.add(patient);
        }

        @Override
        public boolean isAlertSuppressed(Object provider) {
            return false;
        }
    };

    @After
    public void tearDown() {
        AlertManager.getInstance().removeListener(listener);
        // Clearing the user keeps the next test from starting signed in.
        AppEnvironment.setCurrentUser(null);
        if (server != null) {
            server.stop(0);
        }
    }

    /** Signs a patient in whose server (at homeUrl) offers the alerts service. */
    private MyChartPatient signIn(String homeUrl) {
        // Called only for its side effects; the returned stay is not kept.
        TestComponents.stay("ALERTS-ORG", null, null);
        // The home URL goes into the user JSON verbatim, so its port decides where the alert
        // request is sent.
        AppEnvironment user = new Gson().fromJson("{\"AccountID\":\"U1\",\"Token\":\"T\",\"Available2016Features\":8,\"HomeURL\":\"" + homeUrl + "\"}", AppEnvironment.class);
        // The account id includes the home URL's hash, so sign-ins with different URLs give
        // distinct patients.
        MyChartPatient patient = new Gson().fromJson("{\"AccountID\":\"P-" + homeUrl.hashCode() + "\"}", MyChartPatient.class);
        // The patient joins the user's patient data, which the later assertSame checks rely on to
        // get this same object back.
        user.getPatientData().add(patient);
        AppEnvironment.setCurrentUser(user);
        return patient;
    }

    private void idleUntilHeard() {
        // At most 800 passes of idling plus a 10 ms sleep, about 8 s, stopping once any callback
        // is recorded; if none arrives the loop just ends and the size check fails.
        for (int i = 0; i < 800 && heard.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it; the loop then carries on.
                Thread.currentThread().interrupt();
            }
        }
    }

    @Test
    public void theRefreshedAlertsReachTheListenerAndABlockingOneHoldsTheHomeScreen() throws Exception {
        // A blocking refill alert with prescription RX7 and a letter alert with a message; the
        // handler returns this same body at every path.
        byte[] body = "{\"Alerts\":[{\"Type\":\"Refill\",\"PrescriptionID\":\"RX7\",\"IsBlocking\":true},{\"Type\":\"Letter\",\"Message\":\"A new letter\"}]}".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, read back from getAddress when building the
        // home URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Only paths ending in /getAlerts get 200; every other path gets 404 with the same
            // body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().endsWith("/getAlerts") ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        MyChartPatient patient = signIn("http://127.0.0.1:" + server.getAddress().getPort() + "/api");
        AlertManager manager = AlertManager.getInstance();
        // Before any refresh the manager reports no blocking alert.
        assertFalse(manager.hasBlockingAlert(RuntimeEnvironment.getApplication()));

        manager.addListener(listener);
        // The listener itself is the second argument here; the failure test passes the patient
        // instead.
        manager.refreshAlerts(RuntimeEnvironment.getApplication(), listener);
        idleUntilHeard();

        // One entry shows the update was heard once, although the listener was both added and
        // passed to refreshAlerts.
        assertEquals(1, heard.size());
        List<?> alerts = (List<?>) heard.get(0);
        assertEquals(2, alerts.size());
        assertEquals("RX7", ((RefillAlert) alerts.get(0)).getPrescriptionId());
        // The letter alert carries the same patient object that signIn added, not a copy.
        assertSame(patient, ((AlertModel) alerts.get(1)).getPatient());
        assertEquals(2, manager.getAlerts().size());
        // The refill was marked blocking, so the flag turns true after the refresh.
        assertTrue(manager.hasBlockingAlert(RuntimeEnvironment.getApplication()));

        // The home screen's alert dialog shows the messages.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The AppCompat theme is set before setup so the activity is created with it.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FragmentActivity activity = controller.setup().get();
        AlertDialogFragment dialog = AlertDialogFragment.newInstance();
        // newInstance is given no alerts, yet the dialog shows the letter's message, so its alerts
        // come from the refreshed manager.
        dialog.show(activity.getSupportFragmentManager(), "alerts");
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = dialog.requireDialog().findViewById(android.R.id.message);
        assertEquals("A new letter", message.getText().toString());
    }

    @Test
    public void aServerThatCannotBeReachedIsReportedAsAFailure() throws Exception {
        int port;
        // Binding to port 0 and closing at once leaves a port that was just free and now has no
        // listener, so connections are refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = closed.getLocalPort();
        }
        MyChartPatient patient = signIn("http://127.0.0.1:" + port + "/api");
        AlertManager.getInstance().addListener(listener);

        AlertManager.getInstance().refreshAlerts(RuntimeEnvironment.getApplication(), patient);
        idleUntilHeard();

        assertEquals(1, heard.size());
        // The failure callback hands back the very patient that was signed in.
        assertSame(patient, heard.get(0));
        // After the failed refresh the manager holds no alerts.
        assertTrue(AlertManager.getInstance().getAlerts().isEmpty());
    }
}
