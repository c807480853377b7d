/*
 * Builds FluCard and PregnancyCard under a Material theme, fills each through refreshCard with a
 * model, and checks which parts show. For the flu card that is the title, date, member icons and
 * show-more frame. For the pregnancy card it is the hidden subtitle and show-more frame, plus its
 * dismiss listener.
 */
package org.kp.tpmg.preventivecare.alpha.landingpage.views.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's cards, filled from their models. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenCardsTest {

    // The cards sit on the landing page, whose theme is a Material one.
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            R.style.Theme_MaterialComponents_Light);

    @Test
    public void fluCardShowsItsDateAndTheMembersAndHidesAnEmptyCta() {
        FluCard card = new FluCard(context, null);

        // The two member IDs give two child views in profileIconContainer. The test pairs the
        // empty string with the hidden CTA and true with the visible show-more frame.
        card.refreshCard(new CardItemModel("Flu shots", "Get yours at any clinic", "", "Oct 1",
                true, Arrays.asList("m1", "m2")));

        assertEquals("Flu shots", ((TextView) card.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Oct 1", card.tvDate.getText().toString());
        assertEquals(View.GONE, card.tvCTA.getVisibility());
        assertEquals(2, ((FrameLayout) card.findViewById(R.id.profileIconContainer)).getChildCount());
        assertEquals(View.VISIBLE, card.findViewById(R.id.ivShowMoreFrame).getVisibility());
    }

    @Test
    public void aCardWithoutSubtitleOrShowMoreHidesThemAndTellsItsDismissListener() {
        PregnancyCard card = new PregnancyCard(context, null);
        boolean[] dismissed = {false};
        // The listener is a Kotlin function type, so the Java lambda has to return Unit.INSTANCE.
        card.registerDismissClickListener(v -> { dismissed[0] = true; return kotlin.Unit.INSTANCE; });

        card.refreshCard(new CardModel("Week 12", null, "Learn more", false, Collections.emptyList()));

        assertEquals(View.GONE, card.findViewById(R.id.tvSubtitle).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.ivShowMoreFrame).getVisibility());
        // performClick fires even on a gone view, so this checks that the dismiss listener sits on
        // the show-more frame, not that a user could reach it.
        card.findViewById(R.id.ivShowMoreFrame).performClick();
        assertTrue(dismissed[0]);
    }
}
