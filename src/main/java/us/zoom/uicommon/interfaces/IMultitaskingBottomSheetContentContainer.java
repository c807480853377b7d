package us.zoom.uicommon.interfaces;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum;

/**
 * A content the multitasking container holds: it takes the container's callback (null when it is
 * let go), gives the top bar shown above it (null for none), and is told each state the container
 * settles in.
 */
public interface IMultitaskingBottomSheetContentContainer {
    void setCallback(@Nullable MultitaskingContainerCallback callback);

    @Nullable
    IMultitaskingBottomSheetTopBar onGetTopbarView(@NonNull Context context);

    void notifyContainerStateChanged(ZmMultitaskingContainerStateEnum containerState);
}
