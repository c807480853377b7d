/*
 * Runs WebRequest against a JDK HttpServer on a loopback port. One context echoes the request by
 * recording its method, query, Authorization header and body, then replies with a small JSON
 * status. A second context answers 429 with no body. Each test builds a request with the fluent
 * setters, runs it, and then polls until a listener has stored a result. The reply arrives off the
 * test thread, and listener callbacks are delivered through the main looper. The server is created
 * before each test and stopped after it.
 */
package com.brivitra.patientengagement.core.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivitra.patientengagement.core.webservice.annotation.RequestFormat;
import com.brivitra.patientengagement.core.webservice.annotation.ResponseFormat;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebRequestTest {
    private HttpServer server;
    /**
     * Written by the server's handler thread and read by the test. It stays null when no request
     * reached the echo context.
     */
    private final AtomicReference<String> received = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and url() reads the chosen port back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/echo", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // The fields are joined with single spaces. A missing query or header prints as
            // "null", which the expected strings depend on.
            received.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " "
                    + exchange.getRequestHeaders().getFirst("Authorization") + " " + body.toString("UTF-8"));
            byte[] reply = "{\"Status\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.createContext("/api/busy", exchange -> {
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(429, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Polls up to 200 times at 25 ms each, about 5 seconds. Each pass idles the main looper so
     * posted listener callbacks run. On timeout it returns quietly, and the assert that follows
     * fails.
     */
    private static void await(AtomicReference<?> result) throws InterruptedException {
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void jsonCallPostsItsParametersAndReadsTheReply() throws Exception {
        AtomicReference<Map<?, ?>> response = new AtomicReference<>();
        // The expected echo line shows this request goes out as a POST, with the parameters as a
        // JSON body and the Authorization header passed through.
        new WebRequest<Map>(true)
                .setUrl(url("/api/echo"))
                .setAuthorization("MyChart token-1")
                .addParameter("DeviceSource", "Android")
                .setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.JSON))
                .setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, Map.class))
                .setCompleteListener(response::set)
                .run();
        await(response);

        assertEquals("ok", response.get().get("Status"));
        // The query is null because the parameters went into the body.
        assertEquals("POST null MyChart token-1 {\"DeviceSource\":\"Android\"}", received.get());
    }

    @Test
    public void getCallSendsEachListItemInTheQuery() throws Exception {
        AtomicReference<Object> response = new AtomicReference<>();
        // The expected echo line shows this goes out as a GET. The list parameter is repeated once
        // per item in the query, the Authorization header is null and the body is empty.
        new WebRequest<Object>(false)
                .setUrl(url("/api/echo"))
                .addParameter("SupportedApplications", java.util.Arrays.asList("a", "b"))
                .setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.Get))
                .setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, Object.class))
                .setCompleteListener(response::set)
                .run();
        await(response);

        assertEquals("GET SupportedApplications=a&SupportedApplications=b null ", received.get());
    }

    @Test
    public void failuresAreToldByKind() throws Exception {
        AtomicReference<WebServiceError> busy = new AtomicReference<>();
        new WebRequest<Object>(false)
                .setUrl(url("/api/busy"))
                .setRequestProcessor(ProcessorFactory.getRequestProcessor(RequestFormat.Get))
                .setResponseProcessor(ProcessorFactory.getResponseProcessor(ResponseFormat.JSON, Object.class))
                .setErrorListener(busy::set)
                .run();
        await(busy);
        // A 429 reply is reported as TooManyRequestsError and keeps its status code.
        assertEquals(WebServiceExceptionType.TooManyRequestsError, busy.get().getType());
        assertEquals(429, busy.get().getStatusCode());

        AtomicReference<WebServiceError> incomplete = new AtomicReference<>();
        // With no URL or processors set, the error listener gets CallInformationError. received
        // staying null shows the server was never reached.
        new WebRequest<Object>(false).setErrorListener(incomplete::set).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WebServiceExceptionType.CallInformationError, incomplete.get().getType());
        assertNull(received.get());
    }
}
