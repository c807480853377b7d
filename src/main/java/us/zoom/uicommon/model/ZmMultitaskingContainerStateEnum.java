package us.zoom.uicommon.model;

/**
 * The states of the meeting's multitasking container: the whole screen, the half screen, hidden,
 * and NONE while it is dragged or settles between them.
 */
public enum ZmMultitaskingContainerStateEnum {
    FULL_SCREEN,
    HALF_SCREEN,
    HIDDEN,
    NONE
}
