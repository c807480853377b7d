/*
 * Binds the search bar layout by inflating it straight into a caller-supplied parent and then
 * treating that parent as the root. bind looks up the back button, trailing button and edit text
 * in that order, and an instance exists only when all three are found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.text.ZMPrismEditText;
import us.zoom.videomeetings.R;

public final class ZmPrismSearchBarLayoutBinding implements ViewBinding {
    private final View rootView;
    public final ZMPrismButton btnBack;
    public final ZMPrismButton btnTrailing;
    public final ZMPrismEditText editText;

    private ZmPrismSearchBarLayoutBinding(View rootView, ZMPrismButton btnBack, ZMPrismButton btnTrailing, ZMPrismEditText editText) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnTrailing = btnTrailing;
        this.editText = editText;
    }

    public static ZmPrismSearchBarLayoutBinding bind(View rootView) {
        // Each successful lookup advances id to the next name, so the thrown message names the
        // first view that came back null.
        int id = R.id.btnBack;
        ZMPrismButton btnBack = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btnTrailing;
            ZMPrismButton btnTrailing = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
            if (btnTrailing != null) {
                id = R.id.editText;
                ZMPrismEditText editText = (ZMPrismEditText) ViewBindings.findChildViewById(rootView, id);
                if (editText != null) {
                    return new ZmPrismSearchBarLayoutBinding(rootView, btnBack, btnTrailing, editText);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ZmPrismSearchBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A parent is required because the layout's views are added to it, and the parent, not a
        // new view, becomes the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // The two-argument inflate attaches to parent because parent is non-null here; bind
            // then searches under parent.
            inflater.inflate(R.layout.zm_prism_search_bar_layout, parent);
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
