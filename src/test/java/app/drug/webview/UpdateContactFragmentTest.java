/*
 * Checks that clicking submit on the contact-update screen writes the typed phone number and the
 * session email back into the shared PharmacySession contact detail. open() fills the singleton
 * session with a content mapping, a stored contact holding one evening-labelled number, and an
 * email. It then attaches a new fragment to a themed activity and drains the main looper. Each
 * test types into the fragment's binding, clicks submit and reads the session's phone number list.
 * clearSession runs after every test so that the singleton state set here does not reach the next
 * test.
 */
package app.drug.webview;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.tpmg.ttg.model.pharmacyContact.ContactResponse;
import org.kp.tpmg.ttg.model.pharmacyContact.ListPhoneNumbersResponse;
import org.kp.tpmg.ttg.model.pharmacyContact.PhoneNumber;
import org.kp.tpmg.ttg.model.pharmacyContact.PhoneNumbers;
import org.kp.tpmg.ttg.model.ContentMappingModelObj;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.resources.PharmacyConstants;
import app.resources.PharmacySession;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateContactFragmentTest {

    @After
    public void clearSession() {
        PharmacySession.getInstance().setContactDetail(null);
        PharmacySession.getInstance().setContentMappingModelObj(null);
        PharmacySession.getInstance().setUserEmail(null);
    }

    /**
     * The session is filled before the fragment is added, so the fields can show the stored values
     * the first test checks right after opening.
     */
    private UpdateContactFragment open() {
        PharmacySession.getInstance().setContentMappingModelObj(new ContentMappingModelObj());
        ContactResponse contact = new ContactResponse();
        PhoneNumbers evening = new PhoneNumbers();
        evening.setContactNo("(510) 555-0000");
        PhoneNumber stored = new PhoneNumber();
        stored.setLabel(PharmacyConstants.eveningLabel);
        stored.setPhoneNumber(evening);
        ListPhoneNumbersResponse numbers = new ListPhoneNumbersResponse();
        numbers.setPhoneNumbers(new ArrayList<>(Collections.singletonList(stored)));
        contact.setListPhoneNumbersResponse(numbers);
        PharmacySession.getInstance().setContactDetail(contact);
        PharmacySession.getInstance().setUserEmail("ann@example.com");

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup() runs onCreate, because AppCompat widgets
        // need an AppCompat theme to inflate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        UpdateContactFragment fragment = new UpdateContactFragment();
        // commitNow adds the fragment at once, and idling the main looper then runs any work the
        // fragment posted while its view was created.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void submitSavesTheTypedNumbersAndEmailToTheSession() {
        UpdateContactFragment fragment = open();
        // The field named mLastNameField shows the stored email, and mPhoneField shows the stored
        // evening number.
        assertEquals("ann@example.com", fragment.binding.mLastNameField.getText().toString());
        assertEquals("(510) 555-0000", fragment.binding.mPhoneField.getText().toString());

        // The new number goes into mFirstNameField.
        fragment.binding.mFirstNameField.setText("(415) 555-1234");
        fragment.binding.mSubmitButton.performClick();

        List<PhoneNumber> saved = PharmacySession.getInstance().getContactDetail().getListPhoneNumbersResponse().getPhoneNumbers();
        // The list now has three entries: the typed number first, the stored evening number
        // second, and a third entry whose number is empty. For the first entry, "(415) 555-1234"
        // is split into area "415" and subscriber "1234", and the session email is attached to it.
        assertEquals(3, saved.size());
        assertEquals("(415) 555-1234", saved.get(0).getPhoneNumber().getContactNo());
        assertEquals("415", saved.get(0).getPhoneNumber().getArea());
        assertEquals("1234", saved.get(0).getPhoneNumber().getSubscriber());
        assertEquals("ann@example.com", saved.get(0).getEmail());
        assertEquals("(510) 555-0000", saved.get(1).getPhoneNumber().getContactNo());
        assertEquals("", saved.get(2).getPhoneNumber().getContactNo());
    }

    @Test
    public void submitWithNoStoredContactSavesTheTypedNumbers() {
        UpdateContactFragment fragment = open();
        // The contact fetch failed: the session holds no contact detail.
        PharmacySession.getInstance().setContactDetail(null);
        fragment.binding.mFirstNameField.setText("(415) 555-1234");

        fragment.binding.mSubmitButton.performClick();
        // With no stored contact, submit still leaves a contact detail in the session, so this
        // chain does not hit null and the typed number comes first.
        List<PhoneNumber> saved = PharmacySession.getInstance().getContactDetail().getListPhoneNumbersResponse().getPhoneNumbers();
        assertEquals("(415) 555-1234", saved.get(0).getPhoneNumber().getContactNo());
    }

    @Test
    public void anIncompleteNumberIsNotSaved() {
        UpdateContactFragment fragment = open();
        // The subscriber part is missing, so the number is incomplete.
        fragment.binding.mFirstNameField.setText("(415) 555");

        fragment.binding.mSubmitButton.performClick();
        // The list keeps only the one stored entry, so submit adds nothing for an incomplete
        // number.
        assertEquals(1, PharmacySession.getInstance().getContactDetail().getListPhoneNumbersResponse().getPhoneNumbers().size());
    }
}
