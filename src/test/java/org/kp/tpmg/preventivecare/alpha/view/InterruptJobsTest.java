package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.standin.SignInServer;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.interrupts.InterruptsActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.appointment.booking.ui.TermsFragment;

/**
 * The interrupts that a sign-on hands to the member, signing on as HomeScreenJobsTest does. Each test
 * has a sandbox of its own (its instrumented package), so that its sign-on is the first in its process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoginSignOnTest.WorkKeepingJobScheduler.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InterruptJobsTest {

    private final HomeScreenJobsTest signedOn = new HomeScreenJobsTest();

    @After
    public void stop() {
        signedOn.stop();
    }

    /** Whether the home screen's terms card shows, once its slide-in (drawn frame by frame) has run. */
    private boolean showsTermsCard() {
        View root = signedOn.home.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.draw(new Canvas(frame));
        }
        return signedOn.home.findViewById(R.id.terms_and_conditions_card).getVisibility() == View.VISIBLE;
    }

    @Test
    @Config(instrumentedPackages = "app.network.http")
    public void termsInterrupt() throws Exception {
        // A member who has not accepted the current terms: the sign-on accepts them, and the home
        // screen says that they have changed; View opens them.
        SignInServer server = SignInServer.start("member1", "Secret#2024");
        server.interrupts.setAcceptedTerms(null);
        signedOn.signOn(server);
        signedOn.openTheHomeScreen();
        signedOn.homeScreen.pause().resume();
        assertTrue(showsTermsCard());
        assertTrue(HomeScreenJobsTest.shows(signedOn.tap(R.id.btn_view), TermsFragment.class));

        // The next sign-on has no interrupt, and the home screen no terms card.
        signedOn.signOn(server);
        signedOn.openTheHomeScreen();
        signedOn.homeScreen.pause().resume();
        assertFalse(showsTermsCard());
    }

    @Test
    @Config(instrumentedPackages = "org.kp.tpmg.preventivecare.alpha.interrupts")
    public void secretQuestionsInterrupt() throws Exception {
        // The member confirms the email address on the interrupt's screen, and the sign-on goes on.
        SignInServer server = SignInServer.start("member1", "Secret#2024");
        server.interrupts.setPending("SECRET QUESTIONS");
        signedOn.signOn(server);
        Intent interrupt = null;
        for (int i = 0; i < 100 && interrupt == null; i++) {
            interrupt = HomeScreenJobsTest.run(signedOn.signIn.get(), InterruptsActivity.class);
        }
        assertNotNull(interrupt);
        signedOn.signIn.pause().stop();
        InterruptsActivity screen = Robolectric.buildActivity(InterruptsActivity.class, interrupt).setup().get();
        ((EditText) screen.findViewById(R.id.email_address)).setText("member1@example.org");
        screen.findViewById(R.id.confirm_btn).performClick();
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            HomeScreenJobsTest.run(screen, null);
        }
        assertTrue(screen.isFinishing());
        signedOn.signIn.restart().resume();
        signedOn.openTheHomeScreen();
        assertTrue(signedOn.home.downloadCompleted);
    }
}
