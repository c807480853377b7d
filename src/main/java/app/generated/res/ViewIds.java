package app.generated.res;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the view ids that this package uses.
 */
public final class ViewIds {
    public static final int llremote_renderer = R.id.llremote_renderer;
}
