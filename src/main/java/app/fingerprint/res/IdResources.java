/*
 * Copies the fingerprint package's view ids from the app's generated R class into constants, each
 * holding the same int as its R field.
 */
package app.fingerprint.res;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the view ids that this package uses.
 */
public final class IdResources {
    /**
     * Renaming an id in a layout breaks the build here.
     */
    public static final int backup_container = R.id.backup_container;
    public static final int cancel_button = R.id.cancel_button;
    public static final int fingerprint_container = R.id.fingerprint_container;
    public static final int fingerprint_description = R.id.fingerprint_description;
    public static final int fingerprint_icon = R.id.fingerprint_icon;
    public static final int fingerprint_status = R.id.fingerprint_status;
    public static final int new_fingerprint_enrolled_description = R.id.new_fingerprint_enrolled_description;
}
