package us.zoom.uicommon.interfaces;

import androidx.annotation.NonNull;

import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum;

/**
 * The multitasking container as its page sees it: told when the page starts, it gives its state
 * and the height the page has in a state.
 */
public interface IMultitaskingContainer {
    void onFragmentStarted();

    @NonNull
    ZmMultitaskingContainerStateEnum getContainerState();

    /** The page's height, in pixels, with the container in {@code state}. */
    int getDisplayConfig(@NonNull ZmMultitaskingContainerStateEnum state);
}
