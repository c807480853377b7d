package us.zoom.uicommon.fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The base of the meeting library's bottom sheets.
 */
public class ZMBaseBottomSheetFragment extends BottomSheetDialogFragment {

    /** True for a sheet that the capture preventor leaves alone. */
    public boolean ignorCapturePreventor() {
        return false;
    }
}
