/*
 * Declares a fragment that registers as a back-stack change listener; its back-stack callback
 * leaves all state untouched on each change.
 */
package app.drug.webview;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;

public class AddContactFragment extends Fragment implements FragmentManager.OnBackStackChangedListener {
    public void onAddContact() {
        throw null;
    }

    public void onNextClick() {
        throw null;
    }

    @Override
    public void onBackStackChanged() {
    }
}
