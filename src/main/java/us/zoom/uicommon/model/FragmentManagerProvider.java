package us.zoom.uicommon.model;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A screen that names the fragment manager to show another screen with.
 */
public interface FragmentManagerProvider {

    /**
     * 1: the one that holds this screen (the new screen stands beside it); 2: this screen's own (the
     * new screen goes inside it). Null while the screen is not added.
     */
    @Nullable
    FragmentManager getFragmentManagerByType(int type);

    @Nullable
    static FragmentManager getFragmentManagerByType(@Nullable Fragment fragment, int type) {
        if (fragment == null || !fragment.isAdded()) {
            return null;
        }
        return type == 2 ? fragment.getChildFragmentManager() : fragment.getParentFragmentManager();
    }
}
