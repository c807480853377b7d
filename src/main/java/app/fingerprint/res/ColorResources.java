package app.fingerprint.res;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the colours that this package uses.
 */
public final class ColorResources {
    public static final int hint_color = R.color.hint_color;
}
