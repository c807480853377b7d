package us.zoom.module.api.zra;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import us.zoom.bridge.template.IBaseService;

/**
 * The revenue accelerator module's service: its tab page, and its links opened from chat.
 */
public interface IZRAService extends IBaseService {
    /** Where the revenue accelerator page is opened from. */
    enum SourceType {
        MainTab,
        Chat
    }

    @NonNull
    Fragment getZRATabFragment();

    boolean isZRAUrlLink(@NonNull String url);

    void jumpToZRAFragmentWithUrl(@NonNull String url);
}
