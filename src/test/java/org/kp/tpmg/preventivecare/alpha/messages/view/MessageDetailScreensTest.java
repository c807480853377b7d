/*
 * Drives the sent-message and inbox-message screens under Robolectric against a local sign-in
 * server that is started fresh for each test. Setup starts the server and runs the app-profile
 * download so the config runtime holds the service base URLs. It then stores a session id, a guid
 * and a download flag, and gives the active network the internet capability. Each test stores rows
 * or builds arguments, attaches a screen to a Host with open, and pumps the main looper with
 * runUntil until the background server call has landed. Teardown stops the server and empties the
 * config maps and the database handler, so the next test starts from nothing.
 */
package org.kp.tpmg.preventivecare.alpha.messages.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.standin.SignInServer;
import org.kp.tpmg.preventivecare.alpha.AppConfig2;
import org.kp.tpmg.preventivecare.alpha.R;
import org.kp.tpmg.preventivecare.alpha.controller.FrontController;
import org.kp.tpmg.preventivecare.alpha.service.NetworkServiceProvider;
import org.kp.tpmg.preventivecare.alpha.splash.repo.AppProfileRepository;
import org.kp.tpmg.preventivecare.alpha.splash.viewmodelfactory.AppProfileViewModel;
import org.kp.tpmg.preventivecare.alpha.utilities.HeaderUtils;
import org.kp.tpmg.preventivecare.alpha.utilities.PreferenceStore;
import org.kp.tpmg.preventivecare.alpha.view.KpUserMainActivity;
import org.kp.tpmg.preventivecare.alpha.view.MessageDetailsFragment;
import org.kp.tpmg.ttg.configandruntimelib.ConfigRuntime;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.appointment.booking.ui.MessageDetailFragment;
import app.database.AppointmentQueries;
import app.mail.sent.AttachmentFragment;
import app.database.DatabaseHandler;

/** The BFF message screens: a sent message and an inbox message, shown and deleted against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailScreensTest {

    /** A screen that holds the message screens (nothing in the app opens them; KpUserMainActivity is their delete listener). */
    public static class Host extends AppCompatActivity implements SentMessageDetailsFragment.DeleteListener {
        /**
         * Set by deleteCallback; the delete tests poll this flag to learn that the screen finished
         * its delete and called back to its host.
         */
        boolean deleted;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate because AppCompat needs one of its own themes
            // when it builds the window decor, and it throws without one.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_DarkActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // The container takes the id the screens use as their fragment container, so open can
            // add a screen there and a screen's own move to the attachment screen lands in the
            // same place.
            container.setId(R.id.fragment_container);
            setContentView(container);
        }

        @Override
        public void deleteCallback() {
            deleted = true;
        }
    }

    /**
     * Started fresh in each setup and stopped in teardown; its member's record number goes into
     * message ids and rows so the server treats them as that member's.
     */
    private SignInServer server;
    private String mrn;

    @Before
    public void startServerAndGoOnline() throws Exception {
        // Starts the server for one member's sign-in; the record number it reports is kept in mrn
        // for rows, arguments and message ids.
        server = SignInServer.start("member1", "Secret#2024");
        mrn = server.mrn();
        // Both config maps are emptied first so the wait below ends only once this test's profile
        // download has filled in wsBaseURL, not on a value left by an earlier test.
        ConfigRuntime.setCommonConfigUrlListParams(new HashMap<>());
        ConfigRuntime.setCommonAppProfileConfigModuleKeyValueParams(new HashMap<>());
        // The app profile, as the splash downloads it: its config list and modules point the
        // message calls and the web pages' cookies at the server.
        Activity earlier = Robolectric.buildActivity(Activity.class).setup().get();
        // The profile call needs an activity context, so a bare activity is built only for that;
        // the call runs in the background, hence the wait that follows.
        new AppProfileViewModel(new AppProfileRepository(NetworkServiceProvider.getNetworkServiceInstance()))
                .callAppProfileApi(earlier, AppConfig2.APP_PROFILE_URL, HeaderUtils.getContentBaseHeaders());
        // Waits up to 100 rounds, each idling 100 ms of looper time and sleeping 50 ms of real
        // time; if the URL never appears it returns without failing.
        runUntil(() -> ConfigRuntime.getCommonConfigUrlListParams().get("wsBaseURL") != null);
        // The member has signed on (the session the app's calls carry) and the URL patterns are downloaded.
        FrontController.getInstance().storeSsoSessionId(RuntimeEnvironment.getApplication(), "session-1");
        FrontController.getInstance().storeGuid(RuntimeEnvironment.getApplication(), "guid-1");
        PreferenceStore.getInstance(RuntimeEnvironment.getApplication(), "authcodePref")
                .putString("needDownload", "111111111111111111111111", false);
        // The active network is given the internet capability so any connectivity check made
        // through ConnectivityManager's capabilities sees a connection.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void stopServer() {
        // The config maps and the database singleton are static and outlive the test instance, so
        // they are reset along with the server.
        server.stop();
        ConfigRuntime.setCommonConfigUrlListParams(new HashMap<>());
        ConfigRuntime.setCommonAppProfileConfigModuleKeyValueParams(new HashMap<>());
        DatabaseHandler.resetDatabaseHandler();
    }

    /**
     * Between checks it advances the main looper's clock by 100 ms and sleeps 50 ms so background
     * network threads can post their results; after 100 rounds it gives up silently, leaving the
     * verdict to the caller's assertions.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    /**
     * Runs a Host through its full setup, then attaches the screen with commitNow so its view
     * exists before open returns; callers keep the screen reference to read its fields.
     */
    private static Host open(Fragment screen, Bundle arguments) {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        screen.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, screen).commitNow();
        return host;
    }

    /** A row of the sent list, as the sent list download stores it (body empty until its details are read). */
    private void storeSentMessage(String messageId, String body) {
        // Delegates with an empty attachments string, giving a message with no attachments.
        storeSentMessage(messageId, body, "");
    }

    /**
     * The stored subject and recipient match the ones sentArguments passes, so assertions on the
     * shown text hold whichever source the screen reads.
     */
    private void storeSentMessage(String messageId, String body, String attachments) {
        ContentValues row = new ContentValues();
        row.put("messageID", messageId);
        row.put("mrn", mrn);
        row.put("subject", "Question about my walks");
        row.put("recipientName", "Ana Rivera, MD");
        row.put("folder", "SENT");
        row.put("body", body);
        row.put("attachments", attachments);
        DatabaseHandler.getInstance(RuntimeEnvironment.getApplication()).insert("MESSAGESENTLISTITEM", row);
    }

    /**
     * The extras a sent-message screen reads: message id, the member's mrn, relationship id "1",
     * system "KPHC", and the same subject and recipient as the stored row.
     */
    private Bundle sentArguments(String messageId) {
        Bundle arguments = new Bundle();
        arguments.putString("messageid", messageId);
        arguments.putString("mrn", mrn);
        arguments.putString("relID", "1");
        arguments.putString("recipientname", "Ana Rivera, MD");
        arguments.putString("subject", "Question about my walks");
        arguments.putString("system", "KPHC");
        return arguments;
    }

    /**
     * Returns the data of the last loadDataWithBaseURL call on the web view, which is how the
     * screens show message bodies.
     */
    private static String shownBody(WebView view) {
        return shadowOf(view).getLastLoadDataWithBaseURL().data;
    }

    /**
     * Clicks the delete menu item on the host, takes the confirmation that opens as the latest
     * dialog and presses its positive button; the dialog is returned so a caller can tell a later
     * dialog from it.
     */
    private static AlertDialog confirmDelete(Host host, int deleteItem) {
        shadowOf(host).clickMenuItem(deleteItem);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return confirm;
    }

    @Test
    public void aSentMessageWithoutItsBodyIsReadFromTheServerStoredAndShown() throws Exception {
        // An id of the form S-<mrn>-1, which the server accepts as a sent message of this member.
        String id = "S-" + mrn + "-1";
        // The empty body forces the screen to fetch the details from the server.
        storeSentMessage(id, "");
        SentMessageDetailsFragment screen = new SentMessageDetailsFragment();
        open(screen, sentArguments(id));
        // Polls until the screen's sentMessage holds the body the server returns for this id.
        runUntil(() -> screen.sentMessage != null && "How long should my daily walks be?".equals(screen.sentMessage.getBody()));

        // The fetched body was also written back to the stored row, not only shown.
        assertEquals("How long should my daily walks be?",
                AppointmentQueries.getInstance(RuntimeEnvironment.getApplication()).getMessageInboxRowItemForMessageId(id).getBody());
        assertTrue(shownBody(screen.messageWebView).contains("How long should my daily walks be?"));
        assertEquals("Question about my walks", ((TextView) screen.getView().findViewById(R.id.email_subject_text)).getText().toString());
        assertEquals("Ana Rivera, MD", ((TextView) screen.getView().findViewById(R.id.email_sent_to_text)).getText().toString());
    }

    @Test
    public void deletingASentMessageRemovesItOnTheServerAndHere() throws Exception {
        String id = "S-" + mrn + "-1";
        // With the body already stored, the screen shows it at once, which is why the next
        // assertion needs no wait.
        storeSentMessage(id, "How long should my daily walks be?");
        SentMessageDetailsFragment screen = new SentMessageDetailsFragment();
        Host host = open(screen, sentArguments(id));
        assertTrue(shownBody(screen.messageWebView).contains("How long should my daily walks be?"));

        // The delete call runs in the background, so the host's callback flag is polled.
        confirmDelete(host, R.id.email_sent_delete);
        runUntil(() -> host.deleted);

        assertTrue(host.deleted);
        // The local row is removed as well as the server's copy.
        assertNull(AppointmentQueries.getInstance(RuntimeEnvironment.getApplication()).getMessageInboxRowItemForMessageId(id));
    }

    @Test
    public void aDeleteTheServerRefusesKeepsTheMessageAndSaysSo() throws Exception {
        // An id without this member's mrn, whose delete the server refuses.
        String id = "S-someone-else";
        storeSentMessage(id, "Not mine");
        SentMessageDetailsFragment screen = new SentMessageDetailsFragment();
        Host host = open(screen, sentArguments(id));

        AlertDialog confirm = confirmDelete(host, R.id.email_sent_delete);
        // Waits until some dialog other than the confirmation is the latest one, which is the
        // error dialog.
        runUntil(() -> ShadowDialog.getLatestDialog() != confirm);

        // On refusal the host's callback stays uncalled, the row stays, and the shown dialog
        // carries the app's connectivity alert wording.
        assertFalse(host.deleted);
        assertNotNull(AppointmentQueries.getInstance(RuntimeEnvironment.getApplication()).getMessageInboxRowItemForMessageId(id));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reschedule_alert_msg_wifi_airplane_mode_off),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void tappingASentAttachmentOpensTheAttachmentScreenForIt() throws Exception {
        String id = "S-" + mrn + "-1";
        // Attachments are stored as a JSON array of objects with attachmentID, id, name and ext;
        // this row lists one file.
        storeSentMessage(id, "A photo of my route", "[{\"attachmentID\":\"ATT-7\",\"id\":\"7\",\"name\":\"route.jpg\",\"ext\":\"jpg\"}]");
        SentMessageDetailsFragment screen = new SentMessageDetailsFragment();
        Host host = open(screen, sentArguments(id));
        // Idles the main looper so the attachment list's rows exist before its first child is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView name = screen.attachmentList.getChildAt(0).findViewById(R.id.email_sent_attachment_filename);
        assertEquals("route.jpg", name.getText().toString());
        name.performClick();
        // The tap only queues a fragment transaction; executing pending ones makes the new screen
        // current now.
        host.getSupportFragmentManager().executePendingTransactions();

        Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof AttachmentFragment);
        // The sent screen passes the attachmentID value ("ATT-7"), not the id, as Attachment_id.
        assertEquals("ATT-7", shown.getArguments().getString("Attachment_id"));
        assertEquals("route.jpg", shown.getArguments().getString("Attachment_name"));
    }

    @Test
    public void anInboxMessageOpenedFromTheListIsReadFromTheServerAndShown() throws Exception {
        Bundle arguments = new Bundle();
        // No body is passed, so the screen has to read it from the server by message id; the date
        // is the current time in milliseconds, as a string.
        arguments.putString("composeEntry", "fromMessageInboxList");
        arguments.putString("messageid", "M-" + mrn + "-1");
        arguments.putString("mrn", mrn);
        arguments.putString("relID", "1");
        arguments.putString("subject", "Your test results");
        arguments.putString("doctorname", "Ana Rivera, MD");
        arguments.putString("date", String.valueOf(System.currentTimeMillis()));
        arguments.putString("system", "KPHC");
        MessageDetailsFragment screen = new MessageDetailsFragment();
        open(screen, arguments);
        // startsWith lets the server's body carry further text after this opening.
        runUntil(() -> screen.body != null && screen.body.startsWith("Your test results are normal."));

        assertTrue(shownBody(screen.bodyWebView).contains("Your test results are normal."));
        assertEquals("Ana Rivera, MD", screen.doctorNameView.getText().toString());
    }

    @Test
    public void anInboxAttachmentIsDownloadedStoredAndOpened() throws Exception {
        // The member holds the attachments entitlement (332).
        ContentValues entitlement = new ContentValues();
        entitlement.put("mrn", mrn);
        entitlement.put("DID", "332");
        entitlement.put("decision", "P");
        DatabaseHandler.getInstance(RuntimeEnvironment.getApplication()).insert("Entitlements", entitlement);
        String messageId = "M-" + mrn + "-1";
        Bundle arguments = new Bundle();
        arguments.putString("composeEntry", "fromMessageInboxList");
        arguments.putString("messageid", messageId);
        arguments.putString("mrn", mrn);
        arguments.putString("relID", "1");
        arguments.putString("doctorname", "Ana Rivera, MD");
        arguments.putString("date", String.valueOf(System.currentTimeMillis()));
        // The body comes in the arguments, so only the attachment download goes to the server.
        arguments.putString("body", "Here is the photo.");
        arguments.putString("system", "KPHC");
        // hasAttachments together with the attachments JSON makes the screen list the attachment.
        arguments.putBoolean("hasAttachments", true);
        arguments.putString("attachments", "[{\"attachmentID\":\"ATT-1\",\"id\":\"1\",\"name\":\"results.jpg\",\"ext\":\"jpg\"}]");
        MessageDetailsFragment screen = new MessageDetailsFragment();
        Host host = open(screen, arguments);
        shadowOf(Looper.getMainLooper()).idle();

        TextView name = screen.attachmentRecyclerView.getChildAt(0).findViewById(R.id.email_sent_attachment_filename);
        assertEquals("results.jpg", name.getText().toString());
        name.performClick();
        // The attachment screen appears only after the download completes, so this polls for it
        // rather than executing pending transactions.
        runUntil(() -> host.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof AttachmentFragment);

        Fragment shown = host.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof AttachmentFragment);
        // Unlike the sent screen, the inbox screen passes the attachment's id ("1"), not its
        // attachmentID, and the downloaded image is stored under that same id.
        assertEquals("1", shown.getArguments().getString("Attachment_id"));
        assertNotNull(AppointmentQueries.getInstance(RuntimeEnvironment.getApplication())
                .getAttachmentImageForId(RuntimeEnvironment.getApplication(), "1"));
    }

    @Test
    public void anInboxMessageWhoseTaskHasNoTitleIsShownWithItsTaskRow() throws Exception {
        // The inbox list's row as EmailInboxFragment hands it to the message screen; its task
        // (a questionnaire to fill in, id 42) came without a title.
        Bundle arguments = new Bundle();
        arguments.putString("composeEntry", "fromMessageInboxList");
        arguments.putString("messageid", "M-" + mrn + "-1");
        arguments.putString("mrn", mrn);
        arguments.putString("relID", "1");
        arguments.putString("subject", "Before your visit");
        arguments.putString("doctorname", "Ana Rivera, MD");
        arguments.putString("recipientname", "Pat Member");
        arguments.putString("date", String.valueOf(System.currentTimeMillis()));
        arguments.putString("body", "Please fill in the questionnaire before your visit.");
        // The task string "false~42"; the task row is expected to carry 42 as its view id, which
        // the findViewById(42) check below relies on.
        arguments.putString("tasks", "false~42");
        // This screen is placed in the app's main activity rather than a Host, with its arguments
        // set directly.
        KpUserMainActivity main = Robolectric.buildActivity(KpUserMainActivity.class).setup().get();
        MessageDetailFragment screen = new MessageDetailFragment();
        screen.setArguments(arguments);
        // replace, committed at once, swaps out whatever the main activity had put in its fragment
        // container.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, screen).commitNow();

        assertTrue(shownBody(screen.requireView().findViewById(R.id.msg_body)).contains("Please fill in the questionnaire"));
        LinearLayout tasks = screen.requireView().findViewById(R.id.msg_questionaries);
        // One task gives exactly one row.
        assertEquals(1, tasks.getChildCount());
        assertNotNull(tasks.findViewById(42));
    }
}
