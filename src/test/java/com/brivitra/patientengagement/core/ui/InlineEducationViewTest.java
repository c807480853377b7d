/*
 * Drives InlineEducationView against a local HttpServer that answers every path with the JSON a
 * test puts in answer, recording each request's path and body in request. click builds the server,
 * a patient context pointing at it, and a view bound to a procedure item. It then clicks and idles
 * the main looper until the view stops loading. The tests check the started activity or the toast.
 */
package com.brivitra.patientengagement.core.ui;

import static com.brivitra.patientengagement.authentication.TestComponents.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.authentication.TestComponents;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.happeningsoon.inpatient.models.InpatientEventDetailsAppointmentProcedure;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;



import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import epic.mychart.android.library.R;

/**
 * An item's education button: the item's article link is asked of the organization's server (a
 * local server here) and opened; an answer without a web address tells the user the server failed.
 */
@RunWith(RobolectricTestRunner.class)
public class InlineEducationViewTest {

    /**
     * Null until click runs, which tearDown allows for.
     */
    private HttpServer server;
    /**
     * The reply body, which each test sets before calling click.
     */
    private final AtomicReference<String> answer = new AtomicReference<>();
    /**
     * The last request seen, as its path, a space and its body.
     */
    private final AtomicReference<String> request = new AtomicReference<>();

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void theButtonOpensTheItemsArticle() throws Exception {
        answer.set("{\"URL\":\"https://edu.test/article/7\",\"AllowedHosts\":[\"edu.test\"]}");
        FragmentActivity activity = click();

        // The path is the /api base plus the service path, and the body carries EAP and the
        // procedure id P17 from the item built in click.
        assertTrue(request.get(), request.get().startsWith("/api/inlineeducation/getInlineEducationLink ")
                && request.get().contains("EAP") && request.get().contains("P17"));
        // The article's URL is opened as the intent's data.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("https://edu.test/article/7", opened.getDataString());
    }

    @Test
    public void anAnswerWithoutAWebAddressShowsTheServerError() throws Exception {
        answer.set("{\"URL\":\"not an address\"}");
        FragmentActivity activity = click();

        // No activity starts, and the generic server error is shown as a toast.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.wp_generic_servererror), ShadowToast.getTextOfLatestToast());
    }

    private FragmentActivity click() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Registered at / so any request path reaches the handler.
        server.createContext("/", exchange -> {
            request.set(exchange.getRequestURI().getPath() + " " + read(exchange.getRequestBody()));
            byte[] body = answer.get().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            // close ends the exchange after the body is written.
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The last argument gives the patient context the local server's /api address, so requests
        // land on the handler above.
        PatientContext patient = TestComponents.stay("ORG1", null, null, "http://127.0.0.1:" + server.getAddress().getPort() + "/api");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        InlineEducationView view = new InlineEducationView(activity);
        activity.setContentView(view);
        // The procedure is built from JSON with id P17, the id the first test expects in the
        // request body.
        InpatientEventDetailsAppointmentProcedure procedure = new Gson().fromJson("{\"ProcedureID\":\"P17\",\"Name\":\"MRI\"}",
                InpatientEventDetailsAppointmentProcedure.class);
        // setInlineEducationSource returns true once the view accepts the item as its source.
        assertTrue(view.setInlineEducationSource(procedure, null, patient, null, activity));

        view.onInlineEducationViewClick();
        // Polls up to 800 times at 10 ms, about eight seconds, while the view's loading flag stays
        // set.
        for (int i = 0; i < 800 && view.loading; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs any work posted as loading ended, such as starting the activity or
        // showing the toast.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
