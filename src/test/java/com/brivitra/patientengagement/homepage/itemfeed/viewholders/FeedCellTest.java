/*
 * Binds feed items to one ContainerViewHolder and checks the resulting FeedCell views. The items
 * are parsed from JSON by Gson with FeedItemAdapter. The holder's listener appends opened URLs and
 * menu actions to two lists, so a tap on a cell's primary button is checked by what landed in
 * which list. The lists and the holder are instance fields, so each test starts with empty lists
 * and a fresh holder.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.homepage.FeedCellListener;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedActionButtonsControl;
import com.brivitra.patientengagement.homepage.itemfeed.views.FeedToDoTaskControl;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.ErrorFeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItemAdapter;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedCellTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * FeedItemAdapter chooses the concrete FeedItem class from the "__type" field.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new FeedItemAdapter()).create();
    private final List<String> links = new ArrayList<>();
    private final List<MenuFeature> features = new ArrayList<>();
    /**
     * One holder is reused across binds within a test, which is what lets the last tests observe
     * cell reuse.
     */
    private final ContainerViewHolder row = new ContainerViewHolder(context, new FeedCellListener() {
        @Override
        public void navigateToUrl(Context context, Person currentPerson, String fullUrl, String referrer) {
            links.add(fullUrl);
        }

        @Override
        public void handleMenuAction(Context context, Person currentPerson, MenuFeature menuFeature) {
            features.add(menuFeature);
        }
    }, null);

    private FeedCell show(String json) {
        // The item's class decides which FeedCell subclass comes back, so callers cast to the cell
        // they expect.
        return (FeedCell) row.bind(gson.fromJson(json, FeedItem.class), null);
    }

    /** Taps the cell's first button where a user does: on the button's visible view. */
    private static void tap(FeedCell cell) {
        // Clicks the child at index 0 of the primary button rather than the button container.
        cell.actionButtonsControl.getPrimaryButton().getChildAt(0).performClick();
    }

    @Test
    public void anAnnouncementShowsItsTextAndItsButtonOpensItsLink() {
        AnnouncementFeedCell cell = (AnnouncementFeedCell) show("{\"__type\":\"AnnouncementFeedItem\","
                + "\"TitleDisplayText\":\"Flu shots\",\"BodyDisplayText\":\"Walk-in clinics open Saturday.\","
                + "\"PrimaryAction\":{\"Uri\":\"epichttp://clinics\",\"DisplayText\":\"Find a clinic\",\"Type\":\"1\"}}");

        assertEquals("Flu shots", cell.displayTextControl.displayTextView.getText().toString());
        assertEquals("Walk-in clinics open Saturday.", cell.bodyText.getText().toString());
        assertEquals(View.VISIBLE, cell.actionButtonsControl.getVisibility());
        // With only a PrimaryAction given, the button row shows but the secondary button stays
        // hidden.
        assertEquals(View.GONE, cell.actionButtonsControl.secondaryButton.getVisibility());

        tap(cell);

        // Tapping a redirect action passes its Uri unchanged to navigateToUrl.
        assertEquals(List.of("epichttp://clinics"), links);
    }

    @Test
    public void aFailedFeedOffersAReloadThatReachesTheFeed() {
        // Built directly rather than from JSON. The feedFailure kind gives the fixed error text
        // checked next.
        ErrorFeedCell cell = (ErrorFeedCell) row.bind(new ErrorFeedItem(ErrorFeedItem.ErrorType.feedFailure, null), null);

        assertEquals("Your feed could not be loaded.", cell.errorText.getText().toString());
        tap(cell);

        assertEquals(1, features.size());
        // The tap goes to handleMenuAction as a ReloadItem, and nothing is opened as a URL.
        assertTrue(features.get(0) instanceof FeedActionButtonsControl.ReloadItem);
        assertTrue(links.isEmpty());
    }

    @Test
    public void theNotificationSettingsLinkCarriesTheEmailAndPhoneShown() {
        FeedCell cell = show("{\"__type\":\"NotificationPreferencesFeedItem\",\"Email\":\"pat@example.org\",\"Phone\":\"555 0100\","
                + "\"PrimaryAction\":{\"Uri\":\"epichttp://settings/notifications\",\"DisplayText\":\"Review\",\"Type\":\"1\"}}");

        tap(cell);

        // Email and phone are appended as percent-encoded query parameters: @ becomes %40 and the
        // space becomes %20.
        assertEquals(List.of("epichttp://settings/notifications?email=pat%40example.org&phone=555%200100"), links);
        // A row of the same kind reuses its cell; another kind gets its own.
        assertSame(cell, show("{\"__type\":\"NotificationPreferencesFeedItem\"}"));
        // An announcement binds a different cell class, so the holder makes a new cell for it.
        assertTrue(show("{\"__type\":\"AnnouncementFeedItem\"}") instanceof AnnouncementFeedCell);
    }

    @Test
    public void theToDoSummaryListsEachKindOfTaskDueWithItsOwnLabelOrACount() {
        ToDoSummaryFeedCell cell = (ToDoSummaryFeedCell) show("{\"__type\":\"ToDoSummaryFeedItem\",\"TitleDisplayText\":\"Your to-do list\","
                + "\"NumMedTasks\":2,\"NumQuestTasks\":1,\"QuestTaskText\":\"Fill out your check-in survey\","
                + "\"NumEduTasks\":0,\"EduTaskText\":\"Read about your visit\",\"DoneTasks\":2,\"TotalTasks\":3}");
        FeedToDoTaskControl tasks = cell.taskList;

        // Medications have a count but no task text, so the count is shown: 2 gives "2
        // medications".
        assertEquals("2 medications", tasks.medText.getText().toString());
        // When task text is given, it is shown in place of a count.
        assertEquals("Fill out your check-in survey", tasks.questText.getText().toString());
        // A kind with nothing due stays hidden even when the server names it.
        assertEquals(View.GONE, tasks.eduContainer.getVisibility());
        // No appointment fields are given at all, so that row is hidden too.
        assertEquals(View.GONE, tasks.apptContainer.getVisibility());
        // 2 done of 3 total is 66.67%, shown rounded as "67%".
        assertEquals("67%", cell.progressView.percentageText.getText().toString());
    }
}
