package app.testresults;

import org.kp.tpmg.preventivecare.R;

/**
 * Resource ids of the drawables that this package uses.
 */
public final class TestResultDrawableRes {
    public static final int profile_image = R.drawable.profile_image;
}
