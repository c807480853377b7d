package us.zoom.uicommon.interfaces;

import androidx.annotation.Nullable;

/**
 * The top bar a multitasking page puts above itself: its title, told when it shows and hides,
 * and the listeners it tells of its commands.
 */
public interface IMultitaskingTopbar {
    @Nullable
    String getTopBarTitle();

    void onTopbarShown();

    void onTopbarHidden();

    void addListener(@Nullable IMultitaskingTopbarListener listener);

    void removeListener(@Nullable IMultitaskingTopbarListener listener);
}
