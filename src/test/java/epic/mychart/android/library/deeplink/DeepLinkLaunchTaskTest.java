/*
 * Checks the deep-link component end to end. Before sign-in, a link is parked on the registered
 * component together with its organization ID. After sign-in, an app link is built from a feature
 * and its parameters and handed to the landing activity, which starts an outside viewer and then
 * finishes. The URL executor rejects links the user lacks rights for, unknown features and
 * malformed URLs. The component is registered before each test and replaced afterward, so registry
 * lookups reach this instance only while a test runs.
 */
package epic.mychart.android.library.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.brivitra.patientengagement.authentication.login.utilities.PreloginDeeplinkManager;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkContext;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;

import epic.mychart.android.library.api.enums.WPAPIDeepLinkExecuteResult;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.general.DeepLink;
import epic.mychart.android.library.general.DeepLinkManager;
import epic.mychart.android.library.springboard.DeepLinkHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.robolectric.Shadows.shadowOf;

/**
 * The deep-link manager as the library registers it: a link waits for sign-in with its
 * organization; once signed in, it opens its feature where the user may open it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkLaunchTaskTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One instance per test, and the registry is given this same reference in setUp. The
     * assertions therefore read the very object the registry hands out.
     */
    private final DeepLinkComponentAPI api = new DeepLinkLaunchTask();

    @Before
    public void setUp() {
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.DeepLinkManager, api);
    }

    @After
    public void tearDown() {
        // The parked link and the organization cache are cleared, the user is signed out, and a
        // plain object replaces the component under its key. No later test then sees this instance
        // or its state.
        api.clearDeepLinkPendedForLogin();
        api.clearOrgIdCachePreLogin();
        AppEnvironment.setCurrentUser(null);
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.DeepLinkManager, new Object());
    }

    @Test
    public void aPreloginPagesLinkWaitsForSignInWithItsOrganization() {
        // The organization ID goes into a cache kept apart from the link. Reading it with the
        // get-and-clear call empties that cache, as the null check after it shows.
        PreloginDeeplinkManager.handlePreloginMyChartDeepLink(app, "ORG7", Uri.parse("epichttp://labs"));

        DeepLink pending = (DeepLink) api.getDeepLinkPendedForLogin();
        assertEquals("epichttp://labs", pending.getUrl());
        assertTrue(pending.isPending());
        assertEquals(DeepLinkContext.PreloginInternalDeeplink, pending.getContext());
        assertEquals(DeepLinkFeatureIdentifier.TEST_RESULTS, pending.identifier());
        assertEquals("ORG7", api.getAndClearOrgIdCachePreLogin());
        assertNull(api.getOrgIdCachePreLogin());
    }

    @Test
    public void signedInALinkOpensItsFeatureOnlyWhereTheUserMayOpenIt() {
        AppEnvironment.setCurrentUser(new AppEnvironment());
        // Each parameter value is percent-encoded into the query: the spaces in "1 Main St" become
        // %20, giving address=1%20Main%20St.
        com.brivitra.patientengagement.core.deeplink.DeepLink directions = api.constructEpicHttpDeepLink(
                DeepLinkFeatureIdentifier.DRIVING_DIRECTIONS, Collections.singletonMap("address", "1 Main St"));
        assertEquals("epichttp://directions?address=1%20Main%20St", directions.getUrl());

        // Sign-in lands on DeepLinkHomeActivity with the waiting link: the map opens, the screen closes.
        Intent landing = new Intent(app, DeepLinkHomeActivity.class).putExtra(DeepLinkHomeActivity.EXTRA_DEEP_LINK, directions);
        // setup() runs the activity through create, start and resume, so it has already acted on
        // the link by the time it is checked.
        ActivityController<DeepLinkHomeActivity> home = Robolectric.buildActivity(DeepLinkHomeActivity.class, landing).setup();
        assertTrue(home.get().isFinishing());
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("geo:0,0?q=1%20Main%20St", opened.getDataString());
        // Opening the link leaves nothing parked for sign-in.
        assertNull(api.getDeepLinkPendedForLogin());

        // Test results need a security point that no one holds here; nothing opens.
        assertEquals(WPAPIDeepLinkExecuteResult.ExecuteFailedNoSecurity, DeepLinkManager.executeUrl(app, "epichttp://clinical/testresults"));
        assertEquals(WPAPIDeepLinkExecuteResult.ExecuteFailedUnsupported, DeepLinkManager.executeUrl(app, "epichttp://nosuchfeature"));
        assertEquals(WPAPIDeepLinkExecuteResult.ExecuteFailedBadUrl, DeepLinkManager.executeUrl(app, "labs"));
        // None of the failed executions starts an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
