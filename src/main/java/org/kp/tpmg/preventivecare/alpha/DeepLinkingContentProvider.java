/*
 * Only query does any work, and it ignores its URI, projection, selection and sort arguments;
 * insert, update, delete and getType return null or 0. A successful query clears the sharing flag
 * in AppState. A following query therefore gets null until other code sets the flag again.
 */
package org.kp.tpmg.preventivecare.alpha;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import app.appointment.state.AppState;
import app.data.facade.DataServiceFacade;

/**
 * ContentProvider that returns the deep-link sign-in credentials as key/value rows
 * while deep-link data sharing is allowed.
 */
public class DeepLinkingContentProvider extends ContentProvider {

    /**
     * Holds the cursor built by the latest query, or null when sharing was off.
     */
    public MatrixCursor credentialsCursor;

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {


        try {
            if (AppState.getInstance().isAllowDeepLinkDataSharing()) {
                credentialsCursor = new MatrixCursor(new String[]{"key", "value"});
                credentialsCursor.addRow(new String[]{"username", DataServiceFacade.getInstance(getContext()).getDeeplinkUserName(getContext())});
                credentialsCursor.addRow(new String[]{"password", DataServiceFacade.getInstance(getContext()).getDeeplinkUserPwd(getContext())});
                /* Set flag to false once data transfer is complete, so the data is shared only once */
                AppState.getInstance().setAllowDeepLinkDataSharing(false);
            } else
                credentialsCursor = null;
        } catch (Exception error) {
            // A failure in any of the lookups returns null before the flag is cleared, so sharing
            // stays allowed for the next query.
            return null;
        }

        return credentialsCursor;

    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }


}
