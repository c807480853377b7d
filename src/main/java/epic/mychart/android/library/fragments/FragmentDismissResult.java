package epic.mychart.android.library.fragments;

/**
 * The outcome a dismissed fragment hands to its screen (ActivityCallbacks.onFragmentDismissed).
 */
public class FragmentDismissResult {
}
