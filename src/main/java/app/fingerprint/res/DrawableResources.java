package app.fingerprint.res;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the drawables that this package uses.
 */
public final class DrawableResources {
    public static final int ic_fp_40px = R.drawable.ic_fp_40px;
}
