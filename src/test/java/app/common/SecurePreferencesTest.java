/*
 * Stores a value through SecurePreferences over the "authcodePref" preferences file and checks
 * three things: it reads back, its key joins the "fixedPreferences" set, and neither key nor value
 * appears in the raw file.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class SecurePreferencesTest {

    @Test
    public void aValueIsReadBackButNeverStoredInPlainText() {
        Context context = RuntimeEnvironment.getApplication();
        SecurePreferences preferences = SecurePreferences.getInstance(context, "authcodePref");

        preferences.putString("location_db", "db-key-1", true);

        assertEquals("db-key-1", preferences.getString("location_db", null));
        assertTrue(preferences.getStringSet("fixedPreferences", new HashSet<>()).contains("location_db"));
        // The raw map is dumped as text, so a plain-text key or value would show up as a
        // substring.
        String stored = context.getSharedPreferences("authcodePref", Context.MODE_PRIVATE).getAll().toString();
        assertFalse(stored.contains("db-key-1"));
        assertFalse(stored.contains("location_db"));

        // remove takes the plain key, and a later read finds nothing.
        preferences.remove("location_db");
        assertNull(preferences.getString("location_db", null));
    }
}
