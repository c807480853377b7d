/*
 * Checks that buildAddressFromForm still returns an address with the edited address's label when
 * the zip field is empty, and that the zip code in that address is null rather than an empty
 * string. The fragment is never attached: its fields are set directly, and only the views this
 * method reads are created.
 */
package app.pharmacy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.ttg.views.ActionEditText;
import org.kp.tpmg.ttg.views.deliveryorpickup.model.Address;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressEditFragmentTest {

    @Test
    public void anAddressWhoseZipWasClearedIsStillDeletedByItsLabel() {
        Context context = RuntimeEnvironment.getApplication();
        AddressEditFragment form = new AddressEditFragment();
        form.editingAddress = new Address();
        form.editingAddress.setLabel("Home");
        form.editingAddress.setPrefferedIn(false);
        form.streetInput = new ActionEditText(context);
        form.streetInput.setText("100 Main Street");
        form.cityInput = new ActionEditText(context);
        form.cityInput.setText("Oakland");
        form.stateText = new TextView(context);
        form.stateText.setText("CA");
        form.zipInput = new ActionEditText(context);

        Address sent = form.buildAddressFromForm();

        assertEquals("Home", sent.getLabel());
        assertNull(sent.getZipCode());
    }
}
