package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.standin.SignInServer;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Sign-in help's links, on the sign-in screen that the launcher hands over to. */
@RunWith(RobolectricTestRunner.class)
// A class configuration of its own gives this test its own sandbox, so its launch is the first in
// its process.
@Config(shadows = LoginSignOnTest.WorkKeepingJobScheduler.class, instrumentedPackages = "sso.session")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignInHelpJobsTest {

    @Test
    public void registerOpensItsPage() throws Exception {
        SignInServer server = SignInServer.start("member1", "Secret#2024");
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, HomeScreenJobsTest.launchToSignIn())
                    .setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            login.findViewById(R.id.ll_signin_help).performClick();
            login.findViewById(R.id.tvRegSiginHelp).performClick();
            // Register opens the app profile's page in the browser, which gets it from the server.
            Intent browser = shadowOf(login).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(server.getAddress() + "/pages/register", browser.getDataString());
            HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
            assertEquals(200, page.getResponseCode());
            assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                    .contains("<title>register</title>"));
        } finally {
            server.stop();
        }
    }
}
