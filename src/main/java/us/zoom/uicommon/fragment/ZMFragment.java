package us.zoom.uicommon.fragment;

import androidx.fragment.app.Fragment;

/**
 * The base of the meeting library's fragments.
 */
public class ZMFragment extends Fragment {
}
