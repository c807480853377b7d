/*
 * Binds the search top bar: back and clear buttons, an edit text and a Space, all inflated into a
 * parent that also serves as the root and looked up under it. The lookups run in a fixed nested
 * chain, so a binding exists only when all four views are present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.text.ZMPrismEditText;
import us.zoom.videomeetings.R;

public final class ZmPrismSearchTopBarLayoutBinding implements ViewBinding {
    private final View rootView;
    public final ZMPrismButton btnBack;
    public final ZMPrismButton btnClear;
    public final ZMPrismEditText editText;
    public final Space space;

    private ZmPrismSearchTopBarLayoutBinding(View rootView, ZMPrismButton btnBack, ZMPrismButton btnClear, ZMPrismEditText editText, Space space) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.editText = editText;
        this.space = space;
    }

    public static ZmPrismSearchTopBarLayoutBinding bind(View rootView) {
        // If btnBack and btnClear are found but editText is not, id still holds R.id.editText, and
        // that resource name goes into the NullPointerException message.
        int id = R.id.btnBack;
        ZMPrismButton btnBack = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btnClear;
            ZMPrismButton btnClear = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
            if (btnClear != null) {
                id = R.id.editText;
                ZMPrismEditText editText = (ZMPrismEditText) ViewBindings.findChildViewById(rootView, id);
                if (editText != null) {
                    id = R.id.space;
                    // The Space is required just like the interactive views; a layout lacking it
                    // fails here rather than yielding a binding with a null field.
                    Space space = (Space) ViewBindings.findChildViewById(rootView, id);
                    if (space != null) {
                        return new ZmPrismSearchTopBarLayoutBinding(rootView, btnBack, btnClear, editText, space);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ZmPrismSearchTopBarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent is rejected up front because the layout is attached to it and the parent
        // itself is then passed to bind as the root.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(R.layout.zm_prism_search_top_bar_layout, parent);
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
