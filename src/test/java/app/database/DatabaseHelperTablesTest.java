/*
 * Writes rows through DatabaseUtils or straight into DatabaseHandler tables, then reads them back
 * through DatabaseUtils to check what was stored. The tests cover the app profile's per-module
 * kill switch being replaced, dismissals keyed by id and sending, joins with the MEMBER row by
 * MRN, and text flags read back as booleans. The handler is shared through a static getInstance,
 * so it is reset after each test.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;

import com.brilavo.mdo.epicmychart.model.MDOMyChartMemberMessageCountData;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.alpha.model.InboxMessageWrapper;
import org.kp.tpmg.preventivecare.alpha.model.PackageData;
import org.kp.tpmg.preventivecare.alpha.model.CarePathManagementObject;
import org.kp.tpmg.preventivecare.alpha.model.json.CareManagementCarepath;
import org.kp.tpmg.preventivecare.alpha.model.json.MessageCountJsonObj;
import org.kp.tpmg.preventivecare.alpha.model.json.PackageList;
import org.kp.tpmg.preventivecare.alpha.model.json.PackageListSurgeryPackage;
import org.kp.tpmg.preventivecare.alpha.model.json.Products;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsAnnouncement;
import org.kp.tpmg.preventivecare.alpha.model.json.appconfig.AppConfigRootResposne;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils;
import org.kp.tpmg.ttg.p2c.models.AppointmentListWrapperClass;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tables that the member data code writes and reads, as the database helper creates them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTablesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        // Drops the shared handler so the next test gets a handler of its own.
        DatabaseHandler.resetDatabaseHandler();
    }

    /**
     * Builds a one-module profile for "rx" with the given kill-switch type and message; every
     * other field is fixed.
     */
    private static AppConfigRootResposne appConfig(String type, String message) {
        return new Gson().fromJson("{\"appConfig\":[{\"moduleCode\":\"rx\",\"killSwitch\":{\"type\":\"" + type
                + "\",\"message\":\"" + message + "\",\"showFeatureHomeScreen\":true,\"showFeatureMenu\":false,"
                + "\"navigate\":{\"type\":\"url\",\"typeData\":\"https://127.0.0.1/update\"}}}]}",
                AppConfigRootResposne.class);
    }

    @Test
    public void appProfileKillSwitchIsKeptPerModuleAndReplacedByTheNextProfile() {
        DatabaseUtils db = DatabaseUtils.getInstance(context);

        // A "hard" type reads back as isHardUpgrade "true" for that module.
        db.insertAppConfigKeyAndValue(context, appConfig("hard", "Update the app to refill"));
        Map<String, String> update = db.getFeatureUpdateType("rx");
        assertEquals("true", update.get("isHardUpgrade"));
        assertEquals("Update the app to refill", db.getMessageForFeatureUpdate("rx"));

        // A second profile replaces the first for the same module: "soft" gives "false" and the
        // new message.
        db.insertAppConfigKeyAndValue(context, appConfig("soft", "A new version is out"));
        assertEquals("false", db.getFeatureUpdateType("rx").get("isHardUpgrade"));
        assertEquals("A new version is out", db.getMessageForFeatureUpdate("rx"));
        // A module that no profile names gives an empty map, not null.
        assertTrue(db.getFeatureUpdateType("pharmacy").isEmpty());
    }

    @Test
    public void aDismissedAnnouncementStaysDismissedOnlyForTheSameSending() {
        DatabaseUtils db = DatabaseUtils.getInstance(context);
        // The dismissal keeps both the action id and the sent date, and a later check has to match
        // both.
        db.insertDismissedAnnouncements(context, "flu-2026", "Flu shots", "Announcement", "2026-10-01");
        Gson gson = new Gson();

        assertTrue(DatabaseUtils.isAlertDismissed(gson.fromJson(
                "{\"actionId\":\"flu-2026\",\"sentDate\":\"2026-10-01\"}", AppAlertsAnnouncement.class)));
        // The same action id sent a month later counts as a new announcement and is not dismissed.
        assertFalse(DatabaseUtils.isAlertDismissed(gson.fromJson(
                "{\"actionId\":\"flu-2026\",\"sentDate\":\"2026-11-01\"}", AppAlertsAnnouncement.class)));
    }

    @Test
    public void aHealthReminderIsDismissedOncePerUniqueId() {
        DatabaseUtils db = DatabaseUtils.getInstance(context);

        db.insertDismissedHealthReminderData(context, "2026-12-01", "mammogram", "m1", "screening", "r-1");
        // A second dismissal with the same unique id "r-1" adds no row, so the table count below
        // stays at one.
        db.insertDismissedHealthReminderData(context, "2027-12-01", "mammogram", "m1", "screening", "r-1");

        assertTrue(db.checkUniqueIdExists(context, "r-1"));
        assertFalse(db.checkUniqueIdExists(context, "r-2"));
        assertEquals(1, DatabaseHandler.getInstance(context)
                .executeRawQuery("select * from DISMISSED_HEALTH_REMINDER_TABLE", null).getCount());
    }

    @Test
    public void anInboxMessageBodyReadWithAttachmentsIsStoredForTheNextOpening() {
        // The inbox row, keyed by MESSAGE_ID and MRN, exists before the body is saved against its
        // id.
        ContentValues row = new ContentValues();
        row.put("MESSAGE_ID", "M-1");
        row.put("MRN", "1001");
        DatabaseHandler.getInstance(context).insert("MESSAGE_INBOX", row);
        HashMap<String, String> details = new HashMap<>();
        details.put("mrn", "1001");
        details.put("canBeReplied", "true");
        DatabaseUtils db = DatabaseUtils.getInstance(context);

        // The attachments string is stored as given and compared verbatim below.
        db.saveMsgBodyByMsgId("Your test results are normal.", "M-1", "[{\"attachmentID\":\"ATT-1\"}]", details);

        InboxMessageWrapper stored = db.getInboxMessageBodyOnMessageId(context, "M-1");
        assertEquals("Your test results are normal.", stored.getBody());
        assertEquals("[{\"attachmentID\":\"ATT-1\"}]", stored.getAttachments());
    }

    @Test
    public void surgeryPackagesFromTheServerAreStoredForTheirMember() {
        // The stored package takes its member name from this MEMBER row, matched by MRN 1001.
        ContentValues member = new ContentValues();
        member.put("MRN", "1001");
        member.put("FIRSTNAME", "Ana");
        member.put("MEMBERTYPE", "Self");
        DatabaseHandler.getInstance(context).insert("MEMBER", member);
        Products knee = new Products();
        knee.setProductTitle("Knee replacement");
        knee.setProductType("KNEE");
        knee.setPackageType("SURGERY");
        knee.setDueDate("2027-01-15");
        PackageList packages = new PackageList();
        packages.setMrn("1001");
        packages.setProducts(Collections.singletonList(knee));
        PackageListSurgeryPackage surgery = new PackageListSurgeryPackage();
        surgery.setPackageList(Collections.singletonList(packages));
        DatabaseUtils db = DatabaseUtils.getInstance(context);

        assertTrue(db.setSurgeryPackageDataInDB(context, surgery));

        List<PackageData> stored = db.getSurgeryPackageData();
        assertEquals(1, stored.size());
        assertEquals("Knee replacement", stored.get(0).getProductTitle());
        assertEquals("Ana", stored.get(0).getMemberName());
        // A new package is stored as unread, as the string "false".
        assertEquals("false", stored.get(0).getIsRead());
    }

    /**
     * One knee-surgery package for MRN 1001; only its last outreach date changes between calls.
     */
    private static PackageListSurgeryPackage kneeSurgery(String lastOutreachDate) {
        Products knee = new Products();
        knee.setProductTitle("Knee replacement");
        knee.setProductType("KNEE");
        knee.setPackageType("SURGERY");
        knee.lastOutreachDate = lastOutreachDate;
        PackageList packages = new PackageList();
        packages.setMrn("1001");
        packages.setProducts(Collections.singletonList(knee));
        PackageListSurgeryPackage surgery = new PackageListSurgeryPackage();
        surgery.setPackageList(Collections.singletonList(packages));
        return surgery;
    }

    @Test
    public void aSurgeryPackageDismissedAfterANewOutreachStaysDismissedOnTheNextRefresh() {
        ContentValues member = new ContentValues();
        member.put("MRN", "1001");
        member.put("FIRSTNAME", "Ana");
        DatabaseHandler.getInstance(context).insert("MEMBER", member);
        DatabaseUtils db = DatabaseUtils.getInstance(context);
        // Two refreshes, the second with a newer outreach date, before the member dismisses the
        // package.
        db.setSurgeryPackageDataInDB(context, kneeSurgery("2026-11-01"));
        db.setSurgeryPackageDataInDB(context, kneeSurgery("2026-12-01"));
        db.insertSurgeryDismissDataIntoDb(context, db.getSurgeryPackageData().get(0));

        // A third refresh with the same date as the dismissed one must keep the dismissal.
        db.setSurgeryPackageDataInDB(context, kneeSurgery("2026-12-01"));

        // The stored outreach date stays at the newest value, and the To Do section shows nothing
        // for the dismissed package.
        assertEquals("2026-12-01", db.getSurgeryPackageData().get(0).getLastOutReachDate());
        assertTrue(db.getSurgeryPackageDataForToDoSection(context).isEmpty());
    }

    @Test
    public void aCarePathKeepsItsVaccineFirstDoseDate() {
        // The vaccine object is nested inside the card JSON, and its first dose date and booking
        // status have to survive the round trip.
        CareManagementCarepath vaccineCard = new Gson().fromJson("{\"displayOrder\":\"1\",\"showCard\":\"true\","
                + "\"title\":\"COVID-19 vaccine\",\"vaccine\":{\"bookingStatus\":\"BOOKED\",\"firstDoseDate\":\"2026-03-02\"}}",
                CareManagementCarepath.class);
        DatabaseUtils db = DatabaseUtils.getInstance(context);

        db.insertCarePathManagementDataInDB(context, Collections.singletonList(vaccineCard));

        CarePathManagementObject stored = db.getCareManagementCarepathList(context).get(0);
        assertEquals("2026-03-02", stored.getVaccine().getFirstDoseDate());
        assertEquals("BOOKED", stored.getVaccine().getBookingStatus());
    }

    @Test
    public void messageCountsStoredByTheAlertWriterKeepTheMyChartCount() {
        ContentValues member = new ContentValues();
        member.put("MRN", "1001");
        member.put("wprInternalId", "WPR-7");
        member.put("MY_CHART_ID", "MC-7");
        // The MEMBER row supplies the wprInternalId and MY_CHART_ID that the stored count is
        // joined to by MRN.
        DatabaseHandler.getInstance(context).insert("MEMBER", member);
        MessageCountJsonObj count = new MessageCountJsonObj();
        count.setMrn("1001");
        count.setCount("1");
        // epicCount is a public field; its "4" comes back as the epic message count, kept apart
        // from count "1".
        count.epicCount = "4";
        DatabaseUtils db = DatabaseUtils.getInstance(context);

        db.setAlertData(Collections.singletonList(count));

        // One member with one count gives a single entry carrying that member's ids.
        List<MDOMyChartMemberMessageCountData> counts = db.getMemberMessageCountList();
        assertEquals(1, counts.size());
        assertEquals("WPR-7", counts.get(0).getWprInternalId());
        assertEquals("MC-7", counts.get(0).getMyChartId());
        assertEquals("4", counts.get(0).getEpicMessageCount());
    }

    @Test
    public void anEntitlementIsHeldOnlyWhenItsDecisionIsAPermit() {
        ContentValues permitted = new ContentValues();
        permitted.put("MRN", "1001");
        permitted.put("DID", "332");
        // Decision "P" grants entitlement 332, while the second member's "D" for the same id does
        // not.
        permitted.put("DECISION", "P");
        DatabaseHandler.getInstance(context).insert("ENTITLEMENTS", permitted);
        ContentValues denied = new ContentValues();
        denied.put("MRN", "1002");
        denied.put("DID", "332");
        denied.put("DECISION", "D");
        DatabaseHandler.getInstance(context).insert("ENTITLEMENTS", denied);
        DatabaseUtils db = DatabaseUtils.getInstance(context);

        assertTrue(db.hasEntitlement(context, "1001", "332"));
        assertFalse(db.hasEntitlement(context, "1002", "332"));
    }

    @Test
    public void aDirtyAppointmentThatCanBeCancelledButNotRescheduledOffersNoReschedule() {
        ContentValues row = new ContentValues();
        row.put("MRN", "1001");
        // The lookup below matches on this exact time string together with the MRN.
        row.put("APPOINTMENT_TIME", "2026-03-02T09:00:00");
        // The flags are stored as the text "1" and "0" and come back as true and false.
        row.put("APPOINTMENT_CANCANCEL", "1");
        row.put("APPOINTMENT_CANRESCHEDULE", "0");
        DatabaseHandler.getInstance(context).insert("DIRTY_APPOINTMENT_P2C", row);

        AppointmentListWrapperClass appointment = DatabaseUtils.getInstance(context)
                .getDirtyApptDataForDate(context, "2026-03-02T09:00:00", "1001");

        assertTrue(appointment.getAppointmentRulesCancellable());
        assertFalse(appointment.getAppointmentRulesReschedulable());
    }
}
