package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.alpha.model.json.appalerts.AppAlertsAnnouncement;
import org.kp.tpmg.preventivecare.alpha.model.json.appconfig.AppConfigRootResposne;
import org.kp.tpmg.preventivecare.alpha.persistence.DatabaseUtils;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tables that the member data code writes and reads, as the database helper creates them. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTablesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        DatabaseHandler.resetDatabaseHandler();
    }

    private static AppConfigRootResposne appConfig(String type, String message) {
        return new Gson().fromJson("{\"appConfig\":[{\"moduleCode\":\"rx\",\"killSwitch\":{\"type\":\"" + type
                + "\",\"message\":\"" + message + "\",\"showFeatureHomeScreen\":true,\"showFeatureMenu\":false,"
                + "\"navigate\":{\"type\":\"url\",\"typeData\":\"https://127.0.0.1/update\"}}}]}",
                AppConfigRootResposne.class);
    }

    @Test
    public void appProfileKillSwitchIsKeptPerModuleAndReplacedByTheNextProfile() {
        DatabaseUtils db = DatabaseUtils.getInstance(context);

        db.insertAppConfigKeyAndValue(context, appConfig("hard", "Update the app to refill"));
        Map<String, String> update = db.getFeatureUpdateType("rx");
        assertEquals("true", update.get("isHardUpgrade"));
        assertEquals("Update the app to refill", db.getMessageForFeatureUpdate("rx"));

        db.insertAppConfigKeyAndValue(context, appConfig("soft", "A new version is out"));
        assertEquals("false", db.getFeatureUpdateType("rx").get("isHardUpgrade"));
        assertEquals("A new version is out", db.getMessageForFeatureUpdate("rx"));
        assertTrue(db.getFeatureUpdateType("pharmacy").isEmpty());
    }

    @Test
    public void aDismissedAnnouncementStaysDismissedOnlyForTheSameSending() {
        DatabaseUtils db = DatabaseUtils.getInstance(context);
        db.insertDismissedAnnouncements(context, "flu-2026", "Flu shots", "Announcement", "2026-10-01");
        Gson gson = new Gson();

        assertTrue(DatabaseUtils.isAlertDismissed(gson.fromJson(
                "{\"actionId\":\"flu-2026\",\"sentDate\":\"2026-10-01\"}", AppAlertsAnnouncement.class)));
        assertFalse(DatabaseUtils.isAlertDismissed(gson.fromJson(
                "{\"actionId\":\"flu-2026\",\"sentDate\":\"2026-11-01\"}", AppAlertsAnnouncement.class)));
    }

    @Test
    public void aHealthReminderIsDismissedOncePerUniqueId() {
        DatabaseUtils db = DatabaseUtils.getInstance(context);

        db.insertDismissedHealthReminderData(context, "2026-12-01", "mammogram", "m1", "screening", "r-1");
        db.insertDismissedHealthReminderData(context, "2027-12-01", "mammogram", "m1", "screening", "r-1");

        assertTrue(db.checkUniqueIdExists(context, "r-1"));
        assertFalse(db.checkUniqueIdExists(context, "r-2"));
        assertEquals(1, DatabaseHandler.getInstance(context)
                .executeRawQuery("select * from DISMISSED_HEALTH_REMINDER_TABLE", null).getCount());
    }
}
