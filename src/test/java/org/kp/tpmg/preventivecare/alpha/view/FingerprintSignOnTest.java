/*
 * Signs a member on at the sign-in screen of a device set up for fingerprint use, then walks
 * through the fingerprint opt-in: its terms screen is accepted and a recognised touch is
 * simulated. Each screen is built by hand, and results are passed back with receiveResult, so each
 * starter sees the outcome of the screen it started. HomeScreenJobsTest.run moves the app on a
 * step at a time until the wanted screen's intent appears. The test then checks that the password
 * was kept for fingerprint sign-in.
 */
package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;

import androidkeystore.AndroidKeyStoreProvider;
import app.fingerprint.FingerprintHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.standin.SignInServer;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.fingerprint.FingerprintOptInContainerActivity;
import org.kp.tpmg.preventivecare.alpha.fingerprint.FingerprintTermsAndConditionsActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * Signing on, on a device where fingerprint sign-in can be set up, offers the opt-in; once the
 * member accepts its terms and touches the sensor, the password is kept (encrypted with a key of
 * the device's key store) for fingerprint sign-in.
 */
@RunWith(RobolectricTestRunner.class)
// A class configuration of its own gives this test its own sandbox, so its sign-on is the first
// in its process.
@Config(shadows = LoginSignOnTest.WorkKeepingJobScheduler.class, instrumentedPackages = "fingerprint")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FingerprintSignOnTest {

    @Test
    public void signOnOptInKeepsThePasswordForFingerprintSignIn() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A secure lock screen, the key store provider, fingerprint hardware and one enrolled
        // print make this a device on which fingerprint sign-in can be set up.
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        AndroidKeyStoreProvider.install();
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        SignInServer server = SignInServer.start("member1", "Secret#2024");
        // The active network is given internet capability, so the app finds the device online.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Sign-in is started directly here, without launching through the splash screen as
        // launchToSignIn does.
        Intent start = new Intent(app, LoginActivity.class);
        start.putExtra("Splash Activity", true);
        ActivityController<LoginActivity> signIn = Robolectric.buildActivity(LoginActivity.class, start).setup();
        try {
            LoginActivity login = signIn.get();
            // Lets the sign-in screen's delayed start-up work run before the fields are filled in.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            ((EditText) login.findViewById(R.id.userid_edittext)).setText("member1");
            ((EditText) login.findViewById(R.id.password_edittext)).setText("Secret#2024");
            login.findViewById(R.id.sign_on_button).performClick();
            Intent optIn = null;
            // Each run step idles the looper and sleeps, so 100 steps allow several seconds for
            // the sign-on call to answer and start the opt-in.
            for (int i = 0; i < 100 && optIn == null; i++) {
                optIn = HomeScreenJobsTest.run(login, FingerprintOptInContainerActivity.class);
            }
            assertNotNull(optIn);

            FingerprintOptInContainerActivity container =
                    Robolectric.buildActivity(FingerprintOptInContainerActivity.class, optIn).setup().get();
            // Creating the container starts the terms screen, so the container's next started
            // activity is that screen's intent.
            Intent termsIntent = shadowOf(container).getNextStartedActivity();
            FingerprintTermsAndConditionsActivity terms =
                    Robolectric.buildActivity(FingerprintTermsAndConditionsActivity.class, termsIntent).setup().get();
            terms.findViewById(R.id.t_and_c_accept_button).performClick();
            // The terms screen's accept result goes back to the container under the intent that
            // started it.
            shadowOf(container).receiveResult(termsIntent, shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
            // Simulates a recognised touch; the following idle runs the callback, after which the
            // container finishes with its result.
            fingerprints.authenticationSucceeds();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(container.isFinishing());
            // Returning the container's result to the sign-in screen lets the sign-on go on.
            shadowOf(login).receiveResult(optIn, shadowOf(container).getResultCode(), shadowOf(container).getResultIntent());

            // The sign-on goes on to the home screen.
            Intent home = null;
            for (int i = 0; i < 100 && home == null; i++) {
                home = HomeScreenJobsTest.run(login, KpLandingPage.class);
            }
            assertNotNull(home);
            assertTrue(FingerprintHelper.isDeviceEligibleForFingerprintSignIn(app));
            // The password kept for member1 decrypts back to the one typed at sign-on.
            assertEquals("Secret#2024", FingerprintHelper.getDecryptedPassword(app, "member1"));
        } finally {
            signIn.pause().stop().destroy();
            server.stop();
        }
    }
}
