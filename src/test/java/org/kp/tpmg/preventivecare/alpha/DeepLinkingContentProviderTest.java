/*
 * Sets up DeepLinkingContentProvider under its authority and queries the credentials URI before
 * and after AppState allows sharing. It checks the rows a permitted query returns, and that the
 * permission lasts for a single query.
 */
package org.kp.tpmg.preventivecare.alpha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.appointment.state.AppState;

/** The sign-in hand-over to a deep-linked app: shared once, only while allowed. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkingContentProviderTest {

    private static final Uri URI = Uri.parse("content://org.kp.tpmg.preventivecare.deeplinking/credentials");

    @Test
    public void credentialsAreSharedOnceAfterTheyAreAllowed() {
        DeepLinkingContentProvider provider =
                Robolectric.setupContentProvider(DeepLinkingContentProvider.class, "org.kp.tpmg.preventivecare.deeplinking");
        // Before sharing is allowed, the query returns null rather than an empty cursor.
        assertNull(provider.query(URI, null, null, null, null));

        AppState.getInstance().setAllowDeepLinkDataSharing(true);
        Cursor cursor = provider.query(URI, null, null, null, null);

        // Two rows come back, user name first and password second, each in column 0.
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("username", cursor.getString(0));
        cursor.moveToNext();
        assertEquals("password", cursor.getString(0));
        // The second query returns null again, so one read uses up the allowance.
        assertNull(provider.query(URI, null, null, null, null));
    }
}
