package org.kp.tpmg.preventivecare.alpha.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.preventivecare.R;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.drug.webview.PrescriptionListFragment;
import app.drug.webview.RefillCartFragment;
import app.drug.webview.ReviewOrderFragment;
import app.drug.webview.RxOrderConfirmationFragment;
import app.resources.PharmacySession;

/** Refill prescriptions: the member's prescriptions, one into the cart, checkout and the placed order. */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox (a class configuration of its own), so its sign-on is the first in its process.
@Config(shadows = {LoginSignOnTest.WorkKeepingJobScheduler.class, DrawerJobsTest.AndroidRetrofitPlatform.class},
        instrumentedPackages = "retrofit2")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RefillJobsTest {

    private final HomeScreenJobsTest signedOn = new HomeScreenJobsTest();

    @Before
    public void signOn() throws Exception {
        signedOn.signOnAndOpenTheHomeScreen();
    }

    @After
    public void stop() {
        signedOn.stop();
    }

    @Test
    public void refillIsOrderedByMailWithTheCardOnFile() throws Exception {
        // The drawer's Refill prescriptions lists the member's prescriptions; the one with refills
        // left can go into the cart (its box), the other can't.
        Activity pharmacy = signedOn.pick(KpLandingPage.NavItem.REFILL_PRESCRIPTIONS);
        PrescriptionListFragment list = DrawerJobsTest.shown(pharmacy, PrescriptionListFragment.class);
        assertTrue(HomeScreenJobsTest.showsSoon(pharmacy, "Lisinopril 10 mg tablet"));
        assertTrue(HomeScreenJobsTest.showsText(pharmacy, "Amoxicillin 500 mg capsule"));
        assertTrue(HomeScreenJobsTest.showsText(pharmacy, "No refills left"));
        CheckBox box = list.prescriptionRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.refill_check_box);
        box.performClick();
        assertEquals(1, PharmacySession.getInstance().getShoppingCartItemsViewModel((FragmentActivity) pharmacy)
                .getRxRefillShoppingCartItems().getValue().size());

        // The cart (its trial claims started), then checkout: the member's info, contact, card
        // and the claims' costs lead to the review, which mails to the member's address and pays
        // with the card on file.
        shadowOf(pharmacy).clickMenuItem(R.id.cart_with_badge);
        RefillCartFragment cart = DrawerJobsTest.shown(pharmacy, RefillCartFragment.class);
        assertNotNull(cart);
        assertTrue(HomeScreenJobsTest.showsSoon(pharmacy, "Costs are estimates"));
        cart.binding.checkOutButton.performClick();
        ReviewOrderFragment review = DrawerJobsTest.shown(pharmacy, ReviewOrderFragment.class);
        assertNotNull(review);
        assertTrue(HomeScreenJobsTest.showsSoon(pharmacy, "100 Main Street"));
        assertTrue(HomeScreenJobsTest.showsText(pharmacy, "1111"));
        assertEquals("$10.00", review.binding.totalText.getText().toString());
        review.binding.submitButton.performClick();

        // The confirmation: the order placed, under the number that the stand-in gave.
        RxOrderConfirmationFragment confirmation = DrawerJobsTest.shown(pharmacy, RxOrderConfirmationFragment.class);
        assertNotNull(confirmation);
        assertTrue(HomeScreenJobsTest.showsSoon(pharmacy, "Order placed"));
        assertTrue(HomeScreenJobsTest.showsText(pharmacy, "Order number: 40000001"));
        // Done: the list again, from the stand-in, which holds the order: the refill is in process.
        confirmation.doneButton.performClick();
        assertTrue(HomeScreenJobsTest.showsSoon(pharmacy, "Refill ordered"));
    }
}
