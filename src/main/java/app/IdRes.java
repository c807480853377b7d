package app;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the view ids that this package uses.
 */
public final class IdRes {
    public static final int close = R.id.close;
    public static final int container = R.id.container;
    public static final int default_enlargeImage = R.id.default_enlargeImage;
    public static final int enlargeImage = R.id.enlargeImage;
    public static final int image_text = R.id.image_text;
    public static final int name_text = R.id.name_text;
}
