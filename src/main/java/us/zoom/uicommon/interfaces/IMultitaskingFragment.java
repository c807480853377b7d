package us.zoom.uicommon.interfaces;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum;

/**
 * A page the meeting's multitasking container holds: it takes the container (null when it is let
 * go), gives the top bar shown above it, is told each state the container settles in, and the
 * soft keyboard's opening and closing.
 */
public interface IMultitaskingFragment {
    void setCallback(@Nullable IMultitaskingContainer callback);

    @NonNull
    IMultitaskingTopbar onGetTopbarView(@NonNull Context context);

    void notifyContainerStateChanged(@Nullable ZmMultitaskingContainerStateEnum screenState);

    void onSoftKeyboardClosed();

    void onSofKeyboardOpen();
}
