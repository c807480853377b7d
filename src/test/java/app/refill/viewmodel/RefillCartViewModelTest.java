/*
 * Checks the two LiveData results of the refill cart view model. memberItemCounts is a list of
 * "name~count" strings, grouped by member name without regard to case. shippable tells whether
 * every item in the cart can be shipped. Each test calls the view model methods, idles the main
 * looper so that any posted values arrive, and then reads getValue().
 */
package app.refill.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.ttg.model.shoppingcart.RxRefillShoppingCartItem;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefillCartViewModelTest {

    private static RxRefillShoppingCartItem item(String member, boolean shippable) {
        RxRefillShoppingCartItem item = new RxRefillShoppingCartItem();
        item.setMemberName(member);
        item.setCanBeShipped(shippable);
        return item;
    }

    @Test
    public void countsEachMembersItemsAndTellsWhetherAllShip() {
        RefillCartViewModel viewModel = new RefillCartViewModel();
        // Two items share a name in different case, so they form one group. The expected "Ann~2"
        // keeps the spelling seen first, and the groups follow the order in which each name first
        // appears.
        List<RxRefillShoppingCartItem> cart = Arrays.asList(item("Ann", true), item("ann", true), item("Bob", false));

        viewModel.getMemberItemCount(cart);
        viewModel.checkIsShipable(cart);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Ann~2", "Bob~1"), viewModel.memberItemCounts.getValue());
        assertFalse(viewModel.shippable.getValue());

        // The first two items can both be shipped, so the same check now gives true.
        viewModel.checkIsShipable(cart.subList(0, 2));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.shippable.getValue());
    }

    @Test
    public void aMemberNamedInAnotherCaseLaterInTheCartIsCountedInOneGroup() {
        RefillCartViewModel viewModel = new RefillCartViewModel();

        // The lower-case repeat comes after another member's item and still joins the first group,
        // so grouping does not depend on the items being next to each other.
        viewModel.getMemberItemCount(Arrays.asList(item("Ann", true), item("Bob", true), item("ann", true)));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Ann~2", "Bob~1"), viewModel.memberItemCounts.getValue());
    }
}
