/*
 * Inflates each refill layout through DataBindingUtil in Robolectric and checks which binding
 * class it yields and what the bound views show. Bindings apply values only on
 * executePendingBindings, so each test calls it before reading a view's text or visibility.
 */
package app.binding.refill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.ttg.model.PrescriptionData;
import org.kp.tpmg.ttg.model.pharmacyContact.PhoneNumber;
import org.kp.tpmg.ttg.model.pharmacyContact.PhoneNumbers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.StringResources;

@RunWith(RobolectricTestRunner.class)
public class RefillBindingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ViewDataBinding inflate(int layoutId) {
        // A null parent with attach false inflates the root on its own; the tests never put it in
        // a window.
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, null, false);
    }

    @Test
    public void dataBindingUtilFindsTheBindingOfEachRefillLayout() {
        assertTrue(inflate(LayoutIds.cart_fragment) instanceof ShoppingCartBindingImpl);
        assertTrue(inflate(LayoutIds.contact_list_adapter) instanceof PhoneNumberBindingImpl);
        assertTrue(inflate(LayoutIds.fragment_contact) instanceof AddContactBindingImpl);
        assertTrue(inflate(LayoutIds.new_contact_list_adapter) instanceof NewContactBindingImpl);
        assertTrue(inflate(LayoutIds.refill_cart_item) instanceof RxRefillItemBindingImpl);
        // This layout yields RxRefillItemBinding itself, and the review item list a second
        // implementation; the casts in the later tests rest on these mappings.
        assertTrue(inflate(LayoutIds.rx_refill_drug_details_new) instanceof RxRefillItemBinding);
        assertTrue(inflate(LayoutIds.rx_review_item_list_new) instanceof RxRefillItemBindingImpl2);
        assertTrue(inflate(LayoutIds.submit_order_dialog_box) instanceof OrderProcessingBindingImpl);
        assertTrue(inflate(LayoutIds.update_contact_fragment) instanceof UpdateContactFragmentBinding);

        // The review order binding is also cast to PaymentCardBinding below, so the object from
        // this layout has to be both types.
        ViewDataBinding review = inflate(LayoutIds.rx_refill_review_order_new);
        assertTrue(review instanceof ReviewOrderBindingImpl);
        review.executePendingBindings();
        // No card yet: the no-card section shows.
        assertEquals(View.VISIBLE, ((PaymentCardBinding) review).footerLayout.getVisibility());
        // The estimated total and the pick-up pharmacy's name (hidden for mail delivery) are two views.
        assertNotSame(((PaymentCardBinding) review).totalText, ((PaymentCardBinding) review).refillLayout);
    }

    @Test
    public void drugDetailsFallBackWhereThePrescriptionLacksValues() {
        RxRefillItemBinding binding = (RxRefillItemBinding) inflate(LayoutIds.rx_refill_drug_details_new);
        PrescriptionData data = new PrescriptionData();
        data.setConsumerName("Ann");
        data.setCanOrderRx(null);

        // setVariable returns true only when the layout declares a variable for this BR id, so
        // this also proves prescriptionData belongs to this layout.
        assertTrue(binding.setVariable(BR.prescriptionData, data));
        binding.executePendingBindings();

        assertEquals("Ann", binding.drugNameText.getText().toString());
        // An unset dosage falls back to "N/A", and an unset refills count to the empty_text
        // string.
        assertEquals("N/A", binding.dosageText.getText().toString());
        assertEquals(context.getString(StringResources.empty_text), binding.ndcText.getText().toString());
        assertEquals(View.GONE, binding.drugLayout.getVisibility());
        assertEquals(View.GONE, binding.quantityText.getVisibility());

        // Second pass: with a refills count and an order flag of true, the details section appears
        // and the count follows the refills label.
        data.setRefillsRemaining("2");
        data.setCanOrderRx(true);
        // Set again through setPresData before the next pass, so the fields changed above are
        // read.
        binding.setPresData(data);
        binding.executePendingBindings();

        assertEquals(context.getString(StringResources.refills_remaining_text) + "2", binding.ndcText.getText().toString());
        assertEquals(View.VISIBLE, binding.drugLayout.getVisibility());
    }

    @Test
    public void contactLabelShowsOnlyForACompleteNumber() {
        // The concrete class is needed to write mPhoneNumber directly.
        PhoneNumberBindingImpl binding = (PhoneNumberBindingImpl) inflate(LayoutIds.contact_list_adapter);
        PhoneNumbers numbers = new PhoneNumbers();
        PhoneNumber phone = new PhoneNumber();
        phone.setLabel("Mobile");
        phone.setPhoneNumber(numbers);

        numbers.setContactNo("(555) 555-5555");
        // Writing the field directly skips the setter, so invalidateAll is needed for the next
        // pass to rebind everything.
        binding.mPhoneNumber = phone;
        binding.invalidateAll();
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.labelText.getVisibility());
        assertEquals("(555) 555-5555", binding.contactNoText.getText().toString());

        // Same object with a shorter number: the label hides for "555-5555" but showed for the
        // bracketed ten-digit form.
        numbers.setContactNo("555-5555");
        binding.invalidateAll();
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.labelText.getVisibility());
    }
}
