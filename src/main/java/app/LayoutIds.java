package app;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the layouts that this package uses.
 */
public final class LayoutIds {
    public static final int rx_enlarge_image = R.layout.rx_enlarge_image;
}
