package us.zoom.uicommon.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * The base of the meeting library's fragments.
 */
public class ZMFragment extends Fragment {

    /** The id under which this fragment receives the results of the screens it opens. */
    @NonNull
    public String getFragmentResultTargetId() {
        return FragmentResultHelper.getResultKey(this);
    }
}
