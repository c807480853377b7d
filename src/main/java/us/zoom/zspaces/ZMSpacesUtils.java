package us.zoom.zspaces;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Helpers of the rooms (zspaces) pages.
 */
public class ZMSpacesUtils {
    /** The activity in front, where the rooms sheet is shown and dismissed. */
    @Nullable
    public static FragmentActivity getTopActivity() {
        return ZMActivity.getFrontActivity();
    }
}
