package us.zoom.uicommon.fragment;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The base of the meeting library's dialogs and of the fragments that it shows either as a dialog
 * (tablets) or in place (phones).
 */
public class ZMDialogFragment extends AppCompatDialogFragment {

    /** Closes this fragment: the dialog when shown as one, else the activity that holds it. */
    public void finishFragment(boolean animated) {
        if (getShowsDialog()) {
            dismissAllowingStateLoss();
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void dismiss() {
        if (getFragmentManager() == null) {
            return;
        }
        super.dismissAllowingStateLoss();
    }
}
