package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import androidkeystore.AndroidKeyStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.fingerprint.FingerprintOptInContainerActivity;
import org.kp.tpmg.preventivecare.alpha.fingerprint.FingerprintTermsAndConditionsActivity;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.appointment.booking.ui.AppSupportFragment;
import app.appointment.booking.ui.PrivacyStatementFragment;
import app.appointment.booking.ui.TermsFragment;
import app.appointment.state.ServiceUrls;
import sso.session.AppConfig;

/** The settings screen's jobs, after signing on as HomeScreenJobsTest does. */
@RunWith(RobolectricTestRunner.class)
// A class configuration of its own gives this test its own sandbox, so its sign-on is the first
// in its process (as BookingJobsTest's does).
@Config(shadows = LoginSignOnTest.WorkKeepingJobScheduler.class, instrumentedPackages = "app.member")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    private final HomeScreenJobsTest signedOn = new HomeScreenJobsTest();
    private ShadowFingerprintManager fingerprints;

    @Before
    public void signOn() throws Exception {
        signedOn.signOnAndOpenTheHomeScreen();
        // A device with a screen lock, an enrolled fingerprint and its key store, where fingerprint
        // sign-in can be set up.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);
        AndroidKeyStoreProvider.install();
        fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
    }

    @After
    public void stop() {
        signedOn.stop();
    }

    /** Taps a settings row; returns the address of the web page that the page it opens loads. */
    private static String opens(FragmentActivity settings, int row, Class<? extends Fragment> page) {
        settings.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = settings.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(page.isInstance(shown));
        String url = shadowOf((WebView) shown.requireView().findViewById(R.id.web_view)).getLastLoadedUrl();
        settings.getSupportFragmentManager().popBackStackImmediate();
        shadowOf(Looper.getMainLooper()).idle();
        return url;
    }

    @Test
    public void settingsJobsDoTheirWork() throws Exception {
        // The drawer's Questionnaire: the app's web page screen loads the page that the app profile names.
        FragmentActivity page = (FragmentActivity) signedOn.pick(KpLandingPage.NavItem.QUESTIONNAIRE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Fragment web = page.getSupportFragmentManager().findFragmentByTag("webview");
        assertEquals(AppConfig.getInstance().getConfigListParams().get("kpQuestionnaireUrl"),
                shadowOf((WebView) web.requireView().findViewById(R.id.lib_webview)).getLastLoadedUrl());

        FragmentActivity settings = (FragmentActivity) signedOn.pick(KpLandingPage.NavItem.SETTINGS);
        // App support, terms and the privacy statement load their pages from the web service.
        assertEquals(ServiceUrls.getKPSupportUrl(), opens(settings, R.id.app_support_txtVw, AppSupportFragment.class));
        assertEquals(ServiceUrls.getTermsAndConditionUrl(), opens(settings, R.id.terms_n_conds_txtVw, TermsFragment.class));
        assertEquals(ServiceUrls.getPrivacyStatementDataUrl(),
                opens(settings, R.id.privacy_stmt_txtVw, PrivacyStatementFragment.class));

        // Fingerprint sign-in: the switch starts the opt-in, whose terms the member accepts; a
        // recognised fingerprint touch confirms it, and settings keeps the member's choice.
        ((CompoundButton) settings.findViewById(R.id.fingure_print_switch)).setChecked(true);
        Intent optIn = shadowOf(settings).getNextStartedActivity();
        assertEquals(FingerprintOptInContainerActivity.class.getName(), optIn.getComponent().getClassName());
        FingerprintOptInContainerActivity container =
                Robolectric.buildActivity(FingerprintOptInContainerActivity.class, optIn).setup().get();
        Intent termsIntent = shadowOf(container).getNextStartedActivity();
        FingerprintTermsAndConditionsActivity terms =
                Robolectric.buildActivity(FingerprintTermsAndConditionsActivity.class, termsIntent).setup().get();
        terms.findViewById(R.id.t_and_c_accept_button).performClick();
        shadowOf(container).receiveResult(termsIntent, shadowOf(terms).getResultCode(), shadowOf(terms).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(container.verificationDialog);
        fingerprints.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(container.isFinishing());
        shadowOf(settings).receiveResult(optIn, shadowOf(container).getResultCode(), shadowOf(container).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceStore.getInstance(settings, "authcodePref").getBoolean("FINGERPRINT_OPTED_IN", false));

        // Deactivating the device, confirmed, signs the member out to the sign-in screen.
        settings.findViewById(R.id.reset_cardview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            next = HomeScreenJobsTest.run(settings, LoginActivity.class);
        }
        assertNotNull(next);
    }
}
