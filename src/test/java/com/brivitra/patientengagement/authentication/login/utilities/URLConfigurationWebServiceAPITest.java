package com.brivitra.patientengagement.authentication.login.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brivitra.patientengagement.authentication.login.models.LoginConfigurationFile;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class URLConfigurationWebServiceAPITest {

    @Test
    public void loadsTheLoginConfigurationFileFromTheOrganizationsServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/login.xml", exchange -> {
            byte[] xml = ("<?xml version=\"1.0\"?>\n<LoginConfiguration><InfoBanner><ShortText><Text Language=\"en\">Down tonight</Text>"
                    + "</ShortText><IsWarningBanner>TRUE</IsWarningBanner></InfoBanner></LoginConfiguration>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, xml.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(xml);
            }
        });
        server.createContext("/missing.xml", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        AtomicReference<Object> loaded = new AtomicReference<>();
        AtomicReference<Object> missing = new AtomicReference<>();
        try {
            URLConfigurationWebServiceAPI.loadConfigFile(base + "/login.xml", listener(loaded));
            URLConfigurationWebServiceAPI.loadConfigFile(base + "/missing.xml", listener(missing));
            for (int i = 0; i < 200 && (loaded.get() == null || missing.get() == null); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }

        LoginConfigurationFile file = (LoginConfigurationFile) loaded.get();
        assertTrue(file.getInfoBanner().isWarningBanner());
        assertEquals("Down tonight", file.getInfoBanner().getShortText().getString("en"));
        assertEquals("failure", missing.get());
    }

    private static URLConfigurationWebServiceAPI.ILoadingListener listener(AtomicReference<Object> result) {
        return new URLConfigurationWebServiceAPI.ILoadingListener() {
            @Override
            public void onSuccess(LoginConfigurationFile configurationFile) {
                result.set(configurationFile);
            }

            @Override
            public void onFailure() {
                result.set("failure");
            }
        };
    }
}
