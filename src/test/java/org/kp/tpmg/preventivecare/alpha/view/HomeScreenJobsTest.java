package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.standin.SignInServer;
import app.appointment.booking.ui.AppointmentListFragment;
import app.appointment.booking.ui.EmailInboxFragment;
import app.appointment.booking.ui.HealthReminderFragment;
import healthtips.archive.HealthTipsArchiveFragment;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import sso.session.AppConfig;

/** The jobs a member starts from the home screen, after signing on against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginSignOnTest.WorkKeepingJobScheduler.class)
// A graphics mode of its own gives this test its own sandbox, so the signed-on state it leaves in
// the app's singletons does not reach the sign-in tests.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeScreenJobsTest {

    private SignInServer server;
    private ActivityController<LoginActivity> signIn;
    private KpLandingPage home;

    @Before
    public void signOnAndOpenTheHomeScreen() throws Exception {
        server = SignInServer.start("member1", "Secret#2024");
        AppConfig.getInstance().setConfigListParams(new HashMap<>());
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("Splash Activity", true);
        signIn = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity login = signIn.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((EditText) login.findViewById(R.id.userid_edittext)).setText("member1");
        ((EditText) login.findViewById(R.id.password_edittext)).setText("Secret#2024");
        login.findViewById(R.id.sign_on_button).performClick();
        Intent homeIntent = null;
        for (int i = 0; i < 100 && homeIntent == null; i++) {
            homeIntent = run(login, KpLandingPage.class);
        }
        assertNotNull(homeIntent);
        home = Robolectric.buildActivity(KpLandingPage.class, homeIntent).setup().get();
        for (int i = 0; i < 20; i++) {
            run(home, null);
        }
    }

    /** Runs the app a step (its looper, its jobs, the screens it starts); returns a started intent for wanted. */
    private static Intent run(Activity from, Class<?> wanted) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
        for (JobWorkItem item : LoginSignOnTest.WorkKeepingJobScheduler.work) {
            LoginSignOnTest.WorkKeepingJobScheduler.work.remove(item);
            TokenService service = Robolectric.buildService(TokenService.class).create().get();
            new Thread(() -> service.onHandleWork(item.getIntent())).start();
        }
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (wanted != null && wanted.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            if (next.getComponent() != null) {
                Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup();
            }
        }
        return null;
    }

    @After
    public void stop() {
        signIn.pause().stop().destroy();
        server.stop();
    }

    /** Taps the view with the given id on the home screen and opens the screen it starts. */
    private Activity tap(int id) throws Exception {
        home.findViewById(id).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        for (int i = 0; i < 20; i++) {
            run(screen, null);
        }
        return screen;
    }

    private static boolean shows(Activity screen, Class<?> fragment) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One sign-on serves all the jobs: the app keeps its signed-on state in process-wide singletons,
     * so each job is checked in turn from the same home screen.
     */
    @Test
    public void homeScreenJobsOpenTheirScreens() throws Exception {
        assertTrue(shows(tap(R.id.appt_view_all), AppointmentListFragment.class));
        assertTrue(shows(tap(R.id.php_card), HealthReminderFragment.class));
        assertTrue(shows(tap(R.id.timely_tip_view_all), HealthTipsArchiveFragment.class));
        assertTrue(shows(tap(R.id.eyd_layout), EmailInboxFragment.class));
        assertTrue(tap(R.id.rl_personal_doctors) instanceof PersonalDoctors);
    }
}
