/*
 * Binds a MyChartNowFeedItem for a patient read from JSON. It checks the cell's texts, hidden
 * sections and location icon, then taps its button. The listener records only menu actions, so the
 * tap is observed through that list and through the patient object, which the tap changes. The
 * MyChartNow component is registered in the test and replaced in tearDown, since the registry is
 * shared across tests.
 */
package com.brivitra.patientengagement.homepage.itemfeed.viewholders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.brivitra.patientengagement.authentication.login.models.MyChartPatient;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.session.Person;
import com.brivitra.patientengagement.homepage.FeedCellListener;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItem;
import com.brivitra.patientengagement.homepage.itemfeed.webservice.items.FeedItemAdapter;
import com.brivitra.patientengagement.homepage.menu.MenuFeature;
import com.brivitra.patientengagement.mychartnow.MyChartNowComponentAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home feed's hospital-stay item: it shows the stay in its MyChart Now context's look, and its
 * button puts the patient in that context and opens MyChart Now's home.
 */
@RunWith(RobolectricTestRunner.class)
public class MyChartNowFeedCellTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new FeedItemAdapter()).create();
    private final List<MenuFeature> features = new ArrayList<>();
    private final ContainerViewHolder row = new ContainerViewHolder(context, new FeedCellListener() {
        @Override
        public void navigateToUrl(Context context, Person currentPerson, String fullUrl, String referrer) {
        }

        @Override
        public void handleMenuAction(Context context, Person currentPerson, MenuFeature menuFeature) {
            features.add(menuFeature);
        }
    }, null);

    @After
    public void tearDown() {
        // A plain Object replaces the real component, so later tests do not find it.
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.MyChartNow, new Object());
    }

    @Test
    public void aStayShowsInItsContextsLookAndOpensMyChartNow() {
        ComponentRegistry.getComponentAPIProvider().register(ComponentAPIKey.MyChartNow, new MyChartNowComponentAPI());
        // A patient with only an account id, passed to bind and checked afterwards for the context
        // id the tap stores.
        MyChartPatient patient = gson.fromJson("{\"AccountID\":\"pat-1\"}", MyChartPatient.class);
        // The item has no end date or what's-new data, so those containers are expected to be
        // hidden.
        MyChartNowFeedCell cell = (MyChartNowFeedCell) row.bind(gson.fromJson("{\"__type\":\"MyChartNowFeedItem\",\"NowContextID\":\"1\","
                + "\"EncounterReasonDisplayText\":\"Pneumonia\",\"DepartmentDisplayText\":\"West Tower 4\",\"StartDateDisplayText\":\"Dec 14\","
                + "\"PrimaryAction\":{\"Uri\":\"epichttp://MyChartNow/Home\",\"DisplayText\":\"View\",\"Type\":\"1\"}}", FeedItem.class), patient);

        assertEquals("Pneumonia", cell.primaryProblemText.getText().toString());
        assertEquals("West Tower 4", cell.locationText.getText().toString());
        assertEquals(View.GONE, cell.endDateContainer.getVisibility());
        assertEquals(View.GONE, cell.whatsNewContainer.getVisibility());
        // The inpatient context's look gives the location its icon (no context gives none).
        assertNotNull(cell.locationIcon.getDrawable());

        // Taps the primary button's inner view, as a user would.
        cell.actionButtonsControl.getPrimaryButton().getChildAt(0).performClick();

        // The tap stores the item's NowContextID, "1", on the patient. It hands listener one
        // ExpansionMenuItem whose launch URI is the action's Uri.
        assertEquals("1", patient.getNowContextId());
        assertEquals(1, features.size());
        assertTrue(features.get(0) instanceof MyChartNowFeedCell.ExpansionMenuItem);
        assertEquals("epichttp://MyChartNow/Home", features.get(0).getLaunchUri());
    }
}
