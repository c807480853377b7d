package app.resource.ids;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the dimensions that this package uses.
 */
public final class DimenRes {
    public static final int min_max_text_size = R.dimen.min_max_text_size;
    public static final int radius = R.dimen.radius;
    public static final int result_text_size = R.dimen.result_text_size;
    public static final int text_line_gap = R.dimen.text_line_gap;
}
