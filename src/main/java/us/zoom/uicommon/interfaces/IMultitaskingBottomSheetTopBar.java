package us.zoom.uicommon.interfaces;

import androidx.annotation.Nullable;

/**
 * The top bar a multitasking content puts above itself in the container: its title, its redraw
 * when shown and when the container's state changes, and the callbacks it tells the sheet's
 * commands to.
 */
public interface IMultitaskingBottomSheetTopBar {
    @Nullable
    String getTopBarTitle();

    void refreshTopBar();

    void onContainerStateChanged();

    void addCallback(@Nullable BottomSheetSettledCallback callback);

    void removeCallback(@Nullable BottomSheetSettledCallback callback);
}
