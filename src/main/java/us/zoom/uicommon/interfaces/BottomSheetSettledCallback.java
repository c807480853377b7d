package us.zoom.uicommon.interfaces;

/**
 * Told by a multitasking top bar what the bottom sheet holding it should do; action 0 asks it to
 * hide.
 */
public interface BottomSheetSettledCallback {
    void onBottomSheetCommand(int action);
}
