package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.standin.SignInServer;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import sso.session.AppConfig;

/** Signing on on the sign-in screen, against the sign-in stand-in server on this machine. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginSignOnTest.WorkKeepingJobScheduler.class)
public class LoginSignOnTest {

    /** The job scheduler keeps the work the app enqueues, so that the test runs it as the system would. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class WorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final List<JobWorkItem> work = new CopyOnWriteArrayList<>();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.add(item);
            return super.enqueue(job, item);
        }
    }

    private SignInServer server;
    private ActivityController<LoginActivity> signIn;
    private Intent home;
    /** The last dialog before Sign on was tapped (the Play services notice under Robolectric). */
    private Dialog before;

    @Before
    public void startServerAndGoOnline() throws Exception {
        server = SignInServer.start("member1", "Secret#2024");
        // A fresh start: no app profile read yet (other tests leave theirs in this process).
        AppConfig.getInstance().setConfigListParams(new HashMap<>());
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void closeAndStopServer() {
        // The sign-in screen unregisters from the app's broadcasts when it closes.
        signIn.pause().stop().destroy();
        server.stop();
    }

    /**
     * Types member1 and the password and taps Sign on, then runs the app (its background work, its
     * jobs, the screens it puts in front) until done holds or 10 s have passed.
     */
    private void signOn(String password, BooleanSupplier done) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("Splash Activity", true);
        signIn = Robolectric.buildActivity(LoginActivity.class, intent).setup();
        LoginActivity activity = signIn.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((EditText) activity.findViewById(R.id.userid_edittext)).setText("member1");
        ((EditText) activity.findViewById(R.id.password_edittext)).setText(password);
        before = ShadowDialog.getLatestDialog();
        activity.findViewById(R.id.sign_on_button).performClick();
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
            for (JobWorkItem item : WorkKeepingJobScheduler.work) {
                WorkKeepingJobScheduler.work.remove(item);
                TokenService service = Robolectric.buildService(TokenService.class).create().get();
                new Thread(() -> service.onHandleWork(item.getIntent())).start();
            }
            Intent next;
            while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
                if (KpLandingPage.class.getName().equals(next.getComponent().getClassName())) {
                    home = next;
                } else {
                    Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup();
                }
            }
        }
    }

    @Test
    public void signingOnOpensTheHomeScreen() throws Exception {
        signOn("Secret#2024", () -> home != null);
        assertTrue(home != null);
    }

    @Test
    public void wrongPasswordShowsTheSignInError() throws Exception {
        signOn("wrong", () -> ShadowDialog.getLatestDialog() != before);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_error_status_5),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(home == null);
    }
}
