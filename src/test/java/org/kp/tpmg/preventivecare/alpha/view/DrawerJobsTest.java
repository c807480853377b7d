package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import app.appointment.booking.ui.FacilitiesFragment;
import app.appointment.booking.ui.FacilityDetailFragment;
import app.getcare.detail.GetCareFragment;
import app.testresult.ui.TestResultDetailsFragment;
import app.testresult.ui.TestResultFragment;
import app.testresults.network.TestResultNetworkDataSource;
import org.kp.tpmg.preventivecare.alpha.caremanagement.COVIDActionFragment;
import org.kp.tpmg.preventivecare.alpha.model.FacList;
import org.kp.tpmg.ttg.testresults.model.TestResultSummaryObject;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.TestResultDetails;
import sso.session.AppConfig;

/** The drawer's screens whose rows open a detail (test results, locations, get care's COVID-19 care and refill link) and settings' caregiver access, after signing on as HomeScreenJobsTest does. */
@RunWith(RobolectricTestRunner.class)
// A class configuration of its own gives this test its own sandbox, so its sign-on is the first in
// its process (as ListDetailJobsTest's does).
@Config(shadows = {LoginSignOnTest.WorkKeepingJobScheduler.class, DrawerJobsTest.AndroidRetrofitPlatform.class},
        instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawerJobsTest {

    /**
     * Retrofit picks its platform by the VM's name: on Android (Dalvik) it hands a call's answer
     * to the main thread, on the test JVM to OkHttp's thread, where the screens' callbacks cannot
     * touch their views. Here it picks Android's, as on a device.
     */
    @Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
    public static class AndroidRetrofitPlatform {
        @Implementation
        protected static void __staticInitializer__() throws ClassNotFoundException {
            String vm = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            try {
                Shadow.directInitialize(Class.forName("retrofit2.Platform"));
            } finally {
                System.setProperty("java.vm.name", vm);
            }
        }
    }

    private final HomeScreenJobsTest signedOn = new HomeScreenJobsTest();

    @Before
    public void signOn() throws Exception {
        signedOn.signOnAndOpenTheHomeScreen();
    }

    @After
    public void stop() {
        signedOn.stop();
    }

    static <T extends Fragment> T shown(Activity screen, Class<T> type) throws Exception {
        for (int i = 0; i < 40; i++) {
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) {
                    return type.cast(f);
                }
            }
            HomeScreenJobsTest.run(screen, null);
        }
        return null;
    }

    /** A finger's tap on the list's row at the given position. */
    private static void tap(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aMemberNearOneFacilitySeesItAloneUnderNearby() throws Exception {
        // The member is in Sacramento: Riverside Medical Center is a couple of miles away, the
        // other facilities (in the Bay Area) further than the 25 miles that nearby covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(38.5816);
        here.setLongitude(-121.4944);
        LocationManager locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        Activity facilities = signedOn.pick(KpLandingPage.NavItem.LOCATIONS);
        FacilitiesFragment shownList = shown(facilities, FacilitiesFragment.class);
        BookingJobsTest.until(facilities, () -> shownList.recyclerView.getAdapter() != null);

        // The list, laid out whole: under Nearby, the one nearby facility's row only.
        RecyclerView list = shownList.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString());
        }
        assertEquals(List.of("Riverside Medical Center"),
                rows.subList(rows.indexOf("Nearby") + 1, rows.indexOf("All facilities")));
    }

    @Test
    public void drawerRowsOpenTheirDetail() throws Exception {
        // Test results: the member may see them (entitlement 212); the list shows the member's
        // result from the summary call, and its row opens the result's detail (the detail call).
        Activity results = signedOn.pick(KpLandingPage.NavItem.TEST_RESULTS);
        TestResultFragment list = shown(results, TestResultFragment.class);
        assertNotNull(list);
        assertTrue(HomeScreenJobsTest.showsSoon(results, "Pregnancy ultrasound"));
        // Row 0 is the year's header, row 1 the result.
        tap(list.resultRecycler, 1);
        TestResultDetailsFragment detail = shown(results, TestResultDetailsFragment.class);
        assertNotNull(detail);
        assertEquals("Pregnancy ultrasound", ((TextView) detail.getView().findViewById(R.id.testResultName)).getText().toString());
        assertTrue(HomeScreenJobsTest.showsSoon(results, "Normal growth"));

        // Locations: the member's favourite facility (the favourite facilities download, 207)
        // opens its detail.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity facilities = signedOn.pick(KpLandingPage.NavItem.LOCATIONS);
        assertTrue(HomeScreenJobsTest.showsSoon(facilities, "Main Street Medical Offices"));
        ListDetailJobsTest.tappable(facilities.getWindow().getDecorView(), "Main Street Medical Offices").performClick();
        FacilityDetailFragment facility = shown(facilities, FacilityDetailFragment.class);
        assertNotNull(facility);
        assertEquals("Main Street Medical Offices", facility.facNameText.getText().toString());
        // Another facility's star makes it a favourite too (saveFavorites); the next opening's
        // favourites download, which replaces the stored favourites, reads both back.
        Activity all = signedOn.pick(KpLandingPage.NavItem.LOCATIONS);
        assertTrue(HomeScreenJobsTest.showsSoon(all, "Riverside Medical Center"));
        ListDetailJobsTest.tappable(all.getWindow().getDecorView(), "Riverside Medical Center").performClick();
        shown(all, FacilityDetailFragment.class).requireView().findViewById(R.id.img_unfavourite).performClick();
        for (int i = 0; i < 20; i++) {
            HomeScreenJobsTest.run(all, null);
        }
        FacilitiesFragment favourites = shown(signedOn.pick(KpLandingPage.NavItem.LOCATIONS), FacilitiesFragment.class);
        assertEquals(List.of("110", "120"), favourites.favourites.stream().map(FacList::getFacID).sorted().toList());

        // Care management: get care's adult concern "Cough or fever" offers COVID-19 care, an
        // address that the URL patterns send to the care-management screen, whose call gets the
        // member's care path and its resource.
        Activity getCare = signedOn.pick(KpLandingPage.NavItem.GET_CARE);
        RecyclerView options = shown(getCare, GetCareFragment.class).requireView().findViewById(R.id.recyclerViewGetCare);
        for (int i = 0; i < 40 && options.findViewHolderForAdapterPosition(2) == null; i++) {
            HomeScreenJobsTest.run(getCare, null);
        }
        options.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.get_care_row_adult).performClick();
        assertTrue(HomeScreenJobsTest.showsSoon(getCare, "Cough or fever"));
        ListDetailJobsTest.tappable(getCare.getWindow().getDecorView(), "Cough or fever").performClick();
        assertTrue(HomeScreenJobsTest.showsSoon(getCare, "COVID-19 care"));
        ListDetailJobsTest.tappable(getCare.getWindow().getDecorView(), "COVID-19 care").performClick();
        assertNotNull(shown(getCare, COVIDActionFragment.class));
        assertTrue(HomeScreenJobsTest.showsSoon(getCare, "Caring for COVID-19 at home"));

        // Refill by a link: get care's "Refill a prescription", an address that the URL patterns send
        // to the refill, whose links take the web page (the app profile's kpAEMRefillPrescriptionUrl).
        Activity prescriptions = signedOn.pick(KpLandingPage.NavItem.GET_CARE);
        RecyclerView adult = shown(prescriptions, GetCareFragment.class).requireView().findViewById(R.id.recyclerViewGetCare);
        for (int i = 0; i < 40 && adult.findViewHolderForAdapterPosition(2) == null; i++) {
            HomeScreenJobsTest.run(prescriptions, null);
        }
        adult.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.get_care_row_adult).performClick();
        assertTrue(HomeScreenJobsTest.showsSoon(prescriptions, "Prescriptions"));
        ListDetailJobsTest.tappable(prescriptions.getWindow().getDecorView(), "Prescriptions").performClick();
        assertTrue(HomeScreenJobsTest.showsSoon(prescriptions, "Refill a prescription"));
        ListDetailJobsTest.tappable(prescriptions.getWindow().getDecorView(), "Refill a prescription").performClick();
        Intent refill = null;
        for (int i = 0; i < 40 && refill == null; i++) {
            refill = HomeScreenJobsTest.run(prescriptions, GenericWebActivity.class);
        }
        Activity page = Robolectric.buildActivity(GenericWebActivity.class, refill).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppConfig.getInstance().getConfigListParams().get("kpAEMRefillPrescriptionUrl"),
                shadowOf((WebView) page.findViewById(R.id.lib_webview)).getLastLoadedUrl());
        // One of the page's images fails to load: the page itself stays shown, not the error.
        WebView refillPage = page.findViewById(R.id.lib_webview);
        WebResourceRequest image = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse("https://www.example.com/images/refill-banner.png"); }
            @Override public boolean isForMainFrame() { return false; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        WebResourceError refused = new WebResourceError() {
            @Override public int getErrorCode() { return WebViewClient.ERROR_CONNECT; }
            @Override public CharSequence getDescription() { return "net::ERR_CONNECTION_REFUSED"; }
        };
        WebViewClient client = shadowOf(refillPage).getWebViewClient();
        client.onReceivedError(refillPage, image, refused);
        client.onPageFinished(refillPage, shadowOf(refillPage).getLastLoadedUrl());
        assertEquals(View.VISIBLE, refillPage.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.lib_error).getVisibility());

        // Settings' caregiver access opens the app profile's page in the browser.
        Activity settings = signedOn.pick(KpLandingPage.NavItem.SETTINGS);
        settings.findViewById(R.id.act_for_family_member).performClick();
        Intent browser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(AppConfig.getInstance().getConfigListParams().get("kpActForProxyUrl"), browser.getDataString());
    }

    @Test
    @Config(instrumentedPackages = "app.testresult.ui")
    public void aTestResultsCommentIsShownToItsLastWord() throws Exception {
        // The member has opened the result before: its detail, with the doctor's comment, is
        // stored as the detail call stores it, and the row opens it from there.
        Activity results = signedOn.pick(KpLandingPage.NavItem.TEST_RESULTS);
        TestResultFragment list = shown(results, TestResultFragment.class);
        assertTrue(HomeScreenJobsTest.showsSoon(results, "Pregnancy ultrasound"));
        TestResultSummaryObject row = list.summaryList.get(1);
        TestResultDetails stored = new Gson().fromJson("{\"Name\":\"Pregnancy ultrasound\",\"OrderedBy\":\"Ana Rivera, MD\","
                + "\"Status\":\"Final\",\"ResultDateTime\":\"" + row.getResultDateTime() + "\",\"IsECG\":false,\"HasScans\":false,"
                + "\"ShowFlag\":true,\"Components\":[],\"Impression\":\"Normal growth for 24 weeks.\","
                + "\"Comments\":[{\"Text\":\"Your baby is growing well. Call us today\"}]}", TestResultDetails.class);
        new TestResultNetworkDataSource(results, null).saveTestResultDetails(row.getiD(), stored);
        tap(list.resultRecycler, 1);
        TestResultDetailsFragment detail = shown(results, TestResultDetailsFragment.class);
        assertNotNull(detail);
        assertTrue(shadowOf(detail.commentsWebView).getLastLoadDataWithBaseURL().data.contains("Call us today"));
    }
}
