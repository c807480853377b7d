package app.resources;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the styles that this package uses.
 */
public final class StyleRes {
    public static final int loading_theme = R.style.loading_theme;
}
