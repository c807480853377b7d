package us.zoom.uicommon.interfaces;

import us.zoom.uicommon.model.ZmMultitaskingContainerStateEnum;

/**
 * What a multitasking content asks of the container that holds it: its state and heights, and
 * moving it to half screen, to another state (false when the state has no sheet position) or
 * closed.
 */
public interface MultitaskingContainerCallback {
    ZmMultitaskingContainerStateEnum getMultitaskingContainerState();

    int getContainerHeight(ZmMultitaskingContainerStateEnum containerState);

    void showHalfScreen();

    boolean applyContainerState(ZmMultitaskingContainerStateEnum newState);

    void closeBottomSheet();

    int getGapHeight();
}
