package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.standin.SignInServer;
import app.appointment.booking.ui.AppointmentListFragment;
import app.appointment.booking.ui.AppointmentVideoVisitFragment;
import app.appointment.booking.ui.ApptReferralFragment;
import app.appointment.booking.ui.EmailInboxFragment;
import app.appointment.booking.ui.FacilitiesFragment;
import app.data.facade.DataServiceFacade;
import app.appointment.booking.ui.PhpDetailFragment;
import app.appointment.booking.ui.WhoSchedulingFragment;
import app.drug.webview.PrescriptionListFragment;
import app.getcare.detail.GetCareFragment;
import app.member.adapter.MemberProfileFragment;
import app.member.adapter.SettingsFragment;
import app.testresult.ui.TestResultFragment;
import healthtips.archive.HealthTipsArchiveFragment;
import pregnancy.subscription.ui.PregnancySubscriptionFragment;
import org.kp.tpmg.preventivecare.R;
import org.kp.tpmg.preventivecare.alpha.apimanagerservice.TokenService;
import org.kp.tpmg.preventivecare.alpha.settings.view.ActivityForProfileDetail;
import org.kp.tpmg.preventivecare.alpha.view.aem.AEMWebPageActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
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
    ActivityController<LoginActivity> signIn;
    ActivityController<KpLandingPage> homeScreen;
    KpLandingPage home;

    @Before
    public void signOnAndOpenTheHomeScreen() throws Exception {
        signOn(SignInServer.start("member1", "Secret#2024"));
        openTheHomeScreen();
    }

    /** Starts the app at its launcher and signs the server's member on at the sign-in screen. */
    void signOn(SignInServer server) throws Exception {
        this.server = server;
        signIn = Robolectric.buildActivity(LoginActivity.class, launchToSignIn()).setup();
        LoginActivity login = signIn.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((EditText) login.findViewById(R.id.userid_edittext)).setText("member1");
        ((EditText) login.findViewById(R.id.password_edittext)).setText("Secret#2024");
        login.findViewById(R.id.sign_on_button).performClick();
    }

    /** Opens the home screen that the sign-on starts, whose landing download runs to its end. */
    void openTheHomeScreen() throws Exception {
        Intent homeIntent = null;
        for (int i = 0; i < 100 && homeIntent == null; i++) {
            homeIntent = run(signIn.get(), KpLandingPage.class);
        }
        assertNotNull(homeIntent);
        homeScreen = Robolectric.buildActivity(KpLandingPage.class, homeIntent).setup();
        home = homeScreen.get();
        // The landing download (DownloadActivity) runs to its end.
        for (int i = 0; i < 20 || (i < 300 && startedForResult.keySet().stream().anyMatch(DownloadActivity.class::isInstance)); i++) {
            run(home, null);
        }
    }

    /**
     * Goes online and starts the app at its launcher, the splash screen, which loads the app
     * profile from the stand-in server; returns the intent of the sign-in screen it hands over to.
     */
    static Intent launchToSignIn() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);

        // The app starts at its launcher, the splash screen, which loads the app profile and
        // hands over to sign-in.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The splash hands over when its logo's fade-out has run, which advances as the screen is drawn.
        View root = splash.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Intent intent = null;
        for (int i = 0; i < 100 && (intent == null || AppConfig.getInstance().getConfigListParams() == null); i++) {
            root.draw(new Canvas(frame));
            intent = intent != null ? intent : run(splash, LoginActivity.class);
        }
        assertNotNull(intent);
        return intent;
    }

    /** Screens started (for a result) and who started them. */
    private static final Map<Activity, Activity> startedForResult = new HashMap<>();

    /**
     * Runs the app a step (its looper, its jobs and services, the screens it starts, handing a
     * screen's OK result back to its starter); returns a started intent for wanted.
     */
    static Intent run(Activity from, Class<?> wanted) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Thread.sleep(50);
        for (JobWorkItem item : LoginSignOnTest.WorkKeepingJobScheduler.work) {
            LoginSignOnTest.WorkKeepingJobScheduler.work.remove(item);
            ComponentName component = item.getIntent().getComponent();
            Class<? extends JobIntentService> type = component == null ? TokenService.class
                    : Class.forName(component.getClassName()).asSubclass(JobIntentService.class);
            JobIntentService service = Robolectric.buildService(type).create().get();
            Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
            work.setAccessible(true);
            new Thread(() -> {
                try {
                    work.invoke(service, item.getIntent());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }).start();
        }
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (started.getComponent() != null && !JobIntentService.class.isAssignableFrom(
                    Class.forName(started.getComponent().getClassName()))) {
                Robolectric.buildService(Class.forName(started.getComponent().getClassName())
                        .asSubclass(Service.class), started).create().startCommand(0, 1);
            }
        }
        for (Map.Entry<Activity, Activity> e : new HashMap<>(startedForResult).entrySet()) {
            if (e.getKey().isFinishing()) {
                startedForResult.remove(e.getKey());
                if (shadowOf(e.getKey()).getResultCode() == Activity.RESULT_OK) {
                    // Under the request code it was started with (a fragment's start has a code of
                    // its activity's result registry, which hands the result to the fragment).
                    shadowOf(e.getValue()).receiveResult(e.getKey().getIntent(), Activity.RESULT_OK,
                            shadowOf(e.getKey()).getResultIntent());
                }
            }
        }
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (wanted != null && wanted.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            if (next.getComponent() != null) {
                Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                startedForResult.put(screen, from);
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
    Activity tap(int id) throws Exception {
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

    /** Picks the given entry of the home screen's drawer and opens the screen it starts. */
    Activity pick(KpLandingPage.NavItem item) throws Exception {
        homeScreen.pause().resume();
        ListView drawer = home.findViewById(R.id.lstdrawer);
        drawer.performItemClick(null, item.position, item.position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        for (int i = 0; i < 20; i++) {
            run(screen, null);
        }
        return screen;
    }

    /** The app's web page that the screen shows, at the address that the app profile gives. */
    private static void showsPage(Activity screen, String configKey) {
        assertTrue(screen instanceof AEMWebPageActivity);
        assertEquals(AppConfig.getInstance().getConfigListParams().get(configKey),
                screen.getIntent().getStringExtra("aem_url"));
        assertEquals("127.0.0.1", screen.getIntent().getStringExtra("cookieDomain"));
    }

    /** Whether a text on the screen (e.g. a list row's) holds the given text. */
    static boolean showsText(Activity screen, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return showsText(screen.getWindow().getDecorView(), text);
    }

    /** Whether the screen shows the text once its background loads (run a step at a time) have ended. */
    static boolean showsSoon(Activity screen, String text) throws Exception {
        // Background loads are given 30 s of real time: the machine may be busy with other builds.
        long end = System.currentTimeMillis() + 30_000;
        while (!showsText(screen, text) && System.currentTimeMillis() < end) {
            run(screen, null);
        }
        return showsText(screen, text);
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static boolean shows(Activity screen, Class<?> fragment) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return true;
            }
        }
        return false;
    }

    /**
     * One sign-on serves all the jobs: the app keeps its signed-on state in process-wide singletons,
     * so each job is checked in turn from the same home screen, and signing out comes last.
     */
    @Test
    public void homeScreenJobsOpenTheirScreens() throws Exception {
        // The landing download has ended OK (all its calls answered) and stored the member's data:
        // back on the home screen, the member with the pregnancy subscription sees the maternity
        // card, and the open referral its card.
        assertTrue(home.downloadCompleted);
        homeScreen.pause().resume();
        assertEquals(View.VISIBLE, home.maternityLayout.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.referral_layout).getVisibility());
        // The referral card shows the open referral.
        home.findViewById(R.id.referral_layout).performClick();
        Activity main = Robolectric.buildActivity(KpUserMainActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        FragmentActivity referrals = Robolectric.buildActivity(ActivityWithoutActionBarTabs.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ApptReferralFragment referral = (ApptReferralFragment) referrals.getSupportFragmentManager().getFragments().get(0);
        assertEquals("Dermatology", referral.referralItems.get(referral.referralItems.size() - 1).getReferralSpecialityAreaName());
        // Its Schedule: the referral's open slots at its facility, one picked and confirmed;
        // the app goes back to the home screen, and the appointment list lists the visit (below).
        assertTrue(showsSoon(referrals, "Dr. Rivera has referred you."));
        referrals.findViewById(R.id.appt_referral_item_schedule).performClick();
        Activity schedule = Robolectric.buildActivity(ActivityWithoutActionBarTabs.class,
                shadowOf(referrals).getNextStartedActivity()).setup().get();
        assertTrue(showsSoon(schedule, "Dr. Patel"));
        assertTrue(showsText(schedule, "Main Street Medical Offices"));
        // Its call permission request (code 106) ending without an answer leaves it open on the slots.
        schedule.onRequestPermissionsResult(106, new String[0], new int[0]);
        assertFalse(schedule.isFinishing());
        assertTrue(showsText(schedule, "Dr. Patel"));
        ListDetailJobsTest.tappable(schedule.getWindow().getDecorView(), "Dr. Patel").performClick();
        assertTrue(showsSoon(schedule, schedule.getString(R.string.btn_confirm_appt)));
        schedule.findViewById(R.id.txt_confirm_appt_button).performClick();
        Intent landing = null;
        for (int i = 0; i < 300 && landing == null; i++) {
            landing = run(schedule, KpLandingPage.class);
        }
        assertNotNull(landing);

        // Each list shows the member's row that the stand-in holds.
        Activity appointments = tap(R.id.appt_view_all);
        assertTrue(shows(appointments, AppointmentListFragment.class));
        assertTrue(showsSoon(appointments, "Ana Rivera, MD"));
        assertTrue(showsText(appointments, "Dr. Patel"));
        // Booking starts from the list: who the visit is for.
        appointments.findViewById(R.id.schedule_appointment_btn).performClick();
        Intent booking = shadowOf(appointments).getNextStartedActivity();
        assertTrue(shows(Robolectric.buildActivity(ApptOnlineBookingActivity.class, booking).setup().get(),
                WhoSchedulingFragment.class));
        // The video visit's row opens its detail, whose link joins the visit (camera, microphone
        // and phone permissions granted) on the visit's web page.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        View videoRow = appointments.findViewById(R.id.appt_type_video_visit);
        while (!videoRow.isClickable()) {
            videoRow = (View) videoRow.getParent();
        }
        videoRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : ((FragmentActivity) appointments).getSupportFragmentManager().getFragments()) {
            if (f instanceof AppointmentVideoVisitFragment) {
                ((AppointmentVideoVisitFragment) f).apptLinkText.performClick();
            }
        }
        Intent join = shadowOf(appointments).getNextStartedActivity();
        assertEquals(VVTemporaryWebView.class.getName(), join.getComponent().getClassName());
        // The reminders card opens on the member's reminder, its detail, which gets the reminder's
        // status text and its description each under its own key.
        Activity reminderCard = tap(R.id.php_card);
        assertTrue(shows(reminderCard, PhpDetailFragment.class));
        assertEquals("Due soon", reminderCard.getIntent().getStringExtra("php_item_status_long"));
        assertEquals("A yearly flu shot protects you and your baby.",
                reminderCard.getIntent().getStringExtra("php_item_conten_url"));
        // The drawer's Health reminders lists it with its due date (in 20 days); its row opens the
        // detail, which fills in once its description page has loaded (as a device's WebView reports).
        String due = "DUE - " + new java.text.SimpleDateFormat("MMM d, yyyy").format(
                new java.util.Date(System.currentTimeMillis() + Duration.ofDays(20).toMillis()));
        Activity reminders = pick(KpLandingPage.NavItem.HEALTH_REMINDERS);
        assertTrue(showsSoon(reminders, due));
        ListDetailJobsTest.tappable(reminders.getWindow().getDecorView(), "Flu shot").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = reminders.findViewById(R.id.php_detail_long_description_webview);
        shadowOf(page).getWebViewClient().onPageFinished(page, null);
        for (int i = 0; i < 50 && reminders.findViewById(R.id.php_detail_scrollview).getVisibility() != View.VISIBLE; i++) {
            run(reminders, null);
        }
        assertEquals("Flu shot", ((TextView) reminders.findViewById(R.id.php_detail_carepathname_textview)).getText().toString());
        assertEquals(due, ((TextView) reminders.findViewById(R.id.php_detail_status_short_textview)).getText().toString());
        Activity tips = tap(R.id.timely_tip_view_all);
        assertTrue(shows(tips, HealthTipsArchiveFragment.class));
        assertTrue(showsText(tips, "Walking in pregnancy"));
        // Offline, the tip's card (which opens the tip over the archive) shows the archive's list of
        // the tips on the device, not an empty archive; then the device is online again.
        assertEquals(View.VISIBLE, home.timelyTipCard.getVisibility());
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setDefaultNetworkActive(false);
        Fragment archive = ((FragmentActivity) tap(R.id.timely_tip_card)).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertTrue(archive instanceof HealthTipsArchiveFragment);
        assertTrue(showsText(archive.requireView(), "Walking in pregnancy"));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        shadowOf(connectivity).setDefaultNetworkActive(true);
        Activity inbox = tap(R.id.eyd_layout);
        assertTrue(shows(inbox, EmailInboxFragment.class));
        // The inbox's download screen fetches the messages and hands its result back to the inbox.
        assertTrue(showsSoon(inbox, "Your test results"));
        // Its row shows the member as the addressee and the day it came (yesterday).
        assertTrue(showsText(inbox, "To: member1 Member"));
        assertTrue(showsText(inbox, new java.text.SimpleDateFormat("MMM d").format(
                new java.util.Date(System.currentTimeMillis() - Duration.ofDays(1).toMillis()))));
        assertEquals(1, ((EmailInboxFragment) ((FragmentActivity) inbox).getSupportFragmentManager()
                .findFragmentByTag("EmailFragment")).messageList.getAdapter().getItemCount());
        Activity doctors = tap(R.id.rl_personal_doctors);
        assertTrue(doctors instanceof PersonalDoctors);
        assertTrue(showsText(doctors, "Ana Rivera, MD"));

        // The drawer's entries.
        showsPage(pick(KpLandingPage.NavItem.QUESTIONNAIRE), "kpQuestionnaireUrl");
        showsPage(pick(KpLandingPage.NavItem.PASTVISITS), "kpPastVisitSummaryUrl");
        showsPage(pick(KpLandingPage.NavItem.EVISIT), "kpEVisitAEMUrl");
        assertTrue(shows(pick(KpLandingPage.NavItem.TEST_RESULTS), TestResultFragment.class));
        assertTrue(shows(pick(KpLandingPage.NavItem.REFILL_PRESCRIPTIONS), PrescriptionListFragment.class));
        assertTrue(shows(pick(KpLandingPage.NavItem.GET_CARE), GetCareFragment.class));
        // Get care's data comes through the API manager, whose token the app got from the server.
        assertFalse(TextUtils.isEmpty(DataServiceFacade.getInstance(home).getAccessToken(home)));
        // Locations, once the member lets the app know where they are.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertTrue(shows(pick(KpLandingPage.NavItem.LOCATIONS), FacilitiesFragment.class));
        Activity settings = pick(KpLandingPage.NavItem.SETTINGS);
        assertTrue(shows(settings, SettingsFragment.class));
        // Settings: the member's profile and the pregnancy newsletter's subscription.
        RecyclerView profiles = settings.findViewById(R.id.profiles_recycler_view);
        profiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_profile_row).performClick();
        Intent profile = shadowOf(settings).getNextStartedActivity();
        assertEquals(ActivityForProfileDetail.class.getName(), profile.getComponent().getClassName());
        assertTrue(shows(Robolectric.buildActivity(ActivityForProfileDetail.class, profile).setup().get(),
                MemberProfileFragment.class));
        settings.findViewById(R.id.subscription_card_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(settings, PregnancySubscriptionFragment.class));

        // Search (the home screen's menu): Find with the member's words opens the profile's search
        // page for them; with the field empty it opens nothing.
        shadowOf(home).clearNextStartedActivities(); // screens that the home screen started before
        shadowOf(home).clickMenuItem(R.id.menu_search);
        Activity search = Robolectric.buildActivity(KpUserMainActivity.class, shadowOf(home).getNextStartedActivity())
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(search).clearNextStartedActivities();
        search.findViewById(R.id.btn_find).performClick();
        assertNull(shadowOf(search).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.search_view)).setText("flu shot");
        search.findViewById(R.id.btn_find).performClick();
        assertEquals(AppConfig.getInstance().getConfigListParams().get("kpSearchUrl") + "flu+shot",
                shadowOf(search).getNextStartedActivity().getDataString());

        // The drawer's call entry offers the appointment and advice line and calls it (on a phone
        // with a SIM, the call permission granted).
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        shadowOf(telephony).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        homeScreen.pause().resume();
        ((ListView) home.findViewById(R.id.lstdrawer)).performItemClick(null,
                KpLandingPage.NavItem.CONTACT.position, KpLandingPage.NavItem.CONTACT.position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        AlertDialog call = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(home.getString(R.string.appt_advice_title),
                ((TextView) call.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens that the home screen started before (its refreshes) are not the call
        }
        call.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:" + home.getString(R.string.appt_advice_number), dial.getDataString());

        // Sign out (the drawer's link) returns to the sign-in screen.
        home.findViewById(R.id.txt_sign_out).performClick();
        // The home screen that is open takes the sign-out intent (its flag clears the screens above it).
        Intent back = shadowOf(home).getNextStartedActivity();
        homeScreen.newIntent(back);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void aReminderLinkToTheCampaignPageIsPostedInItsDetail() throws Exception {
        homeScreen.pause().resume();
        Activity detail = tap(R.id.php_card);
        WebView page = detail.findViewById(R.id.php_detail_long_description_webview);
        shadowOf(detail).clearNextStartedActivities();
        // A link of the reminder's description to the campaign framework's production page is
        // posted into the description's view, which gives way to the spinner; no browser opens.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://health-provider.example/ContentCampaignFramework/flu?campaign=flu&mrn=0"));
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals(View.GONE, page.getVisibility());
    }

    @Test
    public void aCampaignPagePostedInAReminderDetailShowsOnceLoaded() throws Exception {
        homeScreen.pause().resume();
        Activity detail = tap(R.id.php_card);
        WebView page = detail.findViewById(R.id.php_detail_long_description_webview);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://health-provider.example/ContentCampaignFrameworkDev/flu?campaign=flu&mrn=0");
        // The posted page has loaded (as a device's WebView reports): it shows in place of the spinner.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://health-provider.example/ContentCampaignFrameworkDev/flu");
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.php_detail_progressbar).getVisibility());
    }
}
