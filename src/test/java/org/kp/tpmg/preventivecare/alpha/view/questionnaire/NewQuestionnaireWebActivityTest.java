/*
 * Stores a member in the local database, opens the questionnaire web screen for that member's MRN,
 * and checks that it picks the member's relationship id and loads the given page address into its
 * web view.
 */
package org.kp.tpmg.preventivecare.alpha.view.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.database.DatabaseHandler;

@RunWith(RobolectricTestRunner.class)
public class NewQuestionnaireWebActivityTest {

    @Test
    public void opensTheQuestionnairePageOfTheMemberNamedByMrn() {
        Context context = RuntimeEnvironment.getApplication();
        // The stored MRN is "M100" while the intent below passes "m100", so "R7" is chosen only if
        // the lookup ignores letter case.
        ContentValues member = new ContentValues();
        member.put("MEMBERTYPE", "0");
        member.put("MRN", "M100");
        member.put("FIRSTNAME", "Ann");
        member.put("LASTNAME", "Lee");
        member.put("RELID", "R7");
        DatabaseHandler.getInstance(context).insert("MEMBER", member);

        // The extras the activity reads at start are the page address, title, member MRN and the
        // user-selection switch, here turned off.
        Intent intent = new Intent(context, NewQuestionnaireWebActivity.class)
                .putExtra("aem_url", "http://127.0.0.1/questionnaire")
                .putExtra("title", context.getString(R.string.email_quest))
                .putExtra("mrn", "m100")
                .putExtra("shouldShowUserSelection", false);
        NewQuestionnaireWebActivity activity = Robolectric.buildActivity(NewQuestionnaireWebActivity.class, intent).setup().get();
        // Idling the main looper for two simulated seconds lets work posted to the main thread
        // during setup run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("R7", activity.selectedRelId);
        WebView webView = activity.findViewById(R.id.lib_webview);
        // The shadow records the last address handed to the web view, so this checks that the
        // address passes through unchanged.
        assertEquals("http://127.0.0.1/questionnaire", shadowOf(webView).getLastLoadedUrl());
    }
}
