package app.fingerprint.res;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the layouts that this package uses.
 */
public final class LayoutResources {
    public static final int fingerprint_dialog_container = R.layout.fingerprint_dialog_container;
}
