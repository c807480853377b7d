/*
 * Checks the organization page that OrgViewPagerAdapter builds for the sign-in pager. Setup
 * registers a proxy application component, clears LoginFragment's static pending login event,
 * hosts an empty pager fragment, and adds the adapter's first page to the activity's content. With
 * a username and password, a click posts START_LOGIN and disables the button. A LOGIN_ERROR with a
 * network result follows later, because the entry has no server address. Without a password, no
 * event is posted, a banner shows, and the password field takes focus.
 */
package com.brivitra.patientengagement.authentication.login.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.TestComponents;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.authentication.login.utilities.LoginHelper;
import com.brivitra.patientengagement.authentication.login.utilities.LoginResultCode;
import com.brivitra.patientengagement.authentication.login.utilities.OrgViewPagerAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * The organization's page of the portal's sign-in pager: signing in with a username and password,
 * and a sign-in that can't be attempted.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgFragmentTest {

    private View page;

    @Before
    public void setUp() {
        TestComponents.registerApplication(RuntimeEnvironment.getApplication());
        // The pending event is static, so it is cleared to keep an earlier test's event from
        // satisfying these checks.
        LoginFragment.setPendingLoginEvent(null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment pagerHost = new Fragment();
        // The host fragment has no view. It is added only so the adapter is built against an
        // attached fragment.
        activity.getSupportFragmentManager().beginTransaction().add(pagerHost, "pager").commitNow();

        // The sign-in pager makes the page of its first organization.
        OrgViewPagerAdapter adapter = new OrgViewPagerAdapter(pagerHost, true);
        // One organization, ORG1 named Test Clinic. The boolean flag is true both here and in the
        // adapter's constructor.
        adapter.setOrgs(Collections.singletonList(new OrganizationLogin(TestComponents.phonebookEntry("ORG1", "Test Clinic"), true)));
        // Position 0 is the only organization. The page is added directly under the tag f0 rather
        // than through a ViewPager.
        Fragment orgPage = adapter.createFragment(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, orgPage, "f0").commitNow();
        // requireView works here only because the commitNow above has already created the page's
        // view.
        page = orgPage.requireView();
    }

    @After
    public void tearDown() {
        // No application component again for the other tests.
        TestComponents.unregisterApplication();
    }

    @Test
    public void signInStartsTheLoginAndHearsWhyItFailed() throws InterruptedException {
        // The name label shows what the phonebook entry proxy returns from getOrganizationName.
        assertEquals("Test Clinic", ((TextView) page.findViewById(R.id.wp_org_page_name)).getText().toString());
        ((EditText) page.findViewById(R.id.wp_org_page_username)).setText("mychartuser");
        ((EditText) page.findViewById(R.id.wp_org_page_password)).setText("secret");

        page.findViewById(R.id.wp_org_page_login).performClick();

        Intent started = LoginFragment.getPendingLoginEvent();
        // The event is read right after the click, while the sign-in has only just started.
        assertEquals(LoginHelper.LoginEventCode.START_LOGIN, LoginHelper.getEventCode(started));
        assertEquals("ORG1", LoginHelper.getOrgId(started));
        // The button stays disabled while the sign-in is in progress.
        assertFalse(page.findViewById(R.id.wp_org_page_login).isEnabled());

        // The organization has no server address here, so the sign-in ends with a network error.
        for (int i = 0; i < 500 && LoginHelper.getEventCode(LoginFragment.getPendingLoginEvent()) == LoginHelper.LoginEventCode.START_LOGIN; i++) {
            // Waits while the event is still START_LOGIN, up to 500 rounds of 10 ms. Idling the
            // main looper each round lets the sign-in's result land.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent ended = LoginFragment.getPendingLoginEvent();
        assertEquals(LoginHelper.LoginEventCode.LOGIN_ERROR, LoginHelper.getEventCode(ended));
        assertEquals(LoginResultCode.NETWORK_NOT_AVAILABLE, LoginHelper.getResultCode(ended));
        // After the error, the shared already-logging-in flag is cleared, so a new attempt is
        // allowed.
        assertFalse(LoginHelper.getAlreadyLoggingIn());
    }

    @Test
    public void signInWithoutPasswordIsNotAttempted() {
        ((EditText) page.findViewById(R.id.wp_org_page_username)).setText("mychartuser");

        page.findViewById(R.id.wp_org_page_login).performClick();

        // An empty password stops the sign-in before any event is posted.
        assertNull(LoginFragment.getPendingLoginEvent());
        TextView banner = page.findViewById(R.id.wp_org_page_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Focus on the password field shows that the page moved the user to the missing input.
        assertTrue(page.findViewById(R.id.wp_org_page_password).hasFocus());
    }
}
