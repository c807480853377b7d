package app.resources;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the dimensions that this package uses.
 */
public final class DimenRes {
    public static final int badge_text_size = R.dimen.badge_text_size;
}
