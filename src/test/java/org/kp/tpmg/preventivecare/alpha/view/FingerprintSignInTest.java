package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import androidkeystore.AndroidKeyStoreProvider;
import app.common.util.AppUtils;
import app.fingerprint.FingerprintHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.standin.SignInServer;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import sso.session.AppConfig;

/**
 * Fingerprint sign-in: for a member who opted in at an earlier sign-on, the sign-in screen asks
 * for the fingerprint at once, and a recognised touch signs on with the kept password.
 */
@RunWith(RobolectricTestRunner.class)
// A class configuration of its own gives this test its own sandbox, so its sign-on is the first
// in its process.
@Config(shadows = LoginSignOnTest.WorkKeepingJobScheduler.class, instrumentedPackages = "app.fingerprint")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FingerprintSignInTest {

    @Test
    public void aTouchSignsOnWithTheKeptPassword() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        AndroidKeyStoreProvider.install();
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        // What the app's earlier run (of this version) kept: its first-launch steps done (the
        // preferences' migration, the version check that clears them after an update); from the
        // sign-on with "remember me" and the opt-in, the member's name, the password and the choice.
        PreferenceStore prefs = PreferenceStore.getInstance(app, "authcodePref");
        prefs.putBoolean("updatetosha", true, false);
        prefs.putString("appVersion", String.valueOf(AppUtils.getAppVersionCode(app)), false);
        prefs.putBoolean("rememberUserId", true, false);
        prefs.putString("userName", "member1", false);
        FingerprintHelper.encryptAndStorePassword(app, "Secret#2024");
        FingerprintHelper.setFingerprintSignInForUser(app, true);
        SignInServer server = SignInServer.start("member1", "Secret#2024");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        // The app starts at its splash screen, which loads the app profile and hands over to sign-in.
        Activity splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        View root = splash.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Intent intent = null;
        for (int i = 0; i < 100 && (intent == null || AppConfig.getInstance().getConfigListParams() == null); i++) {
            root.draw(new Canvas(frame));
            intent = intent != null ? intent : HomeScreenJobsTest.run(splash, LoginActivity.class);
        }
        assertNotNull(intent);
        ActivityController<LoginActivity> signIn = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        try {
            LoginActivity login = signIn.get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            // The sign-in screen asks for the fingerprint at once; the member touches the sensor.
            fingerprints.authenticationSucceeds();
            Intent home = null;
            for (int i = 0; i < 100 && home == null; i++) {
                home = HomeScreenJobsTest.run(login, KpLandingPage.class);
            }
            assertNotNull(home);
        } finally {
            signIn.pause().stop().destroy();
            server.stop();
        }
    }
}
