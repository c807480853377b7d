/*
 * Binds the draft_tab_layout_view layout: a ConstraintLayout root with the TextView tabText and
 * the ZMDynTextSizeTextView txtOptNoteBubble. inflate builds the tree, and bind finds both views
 * by ID, returning a binding only when both exist.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;

public final class DraftTabLayoutViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView tabText;
    public final ZMDynTextSizeTextView txtOptNoteBubble;

    public static DraftTabLayoutViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated unattached and added to parent afterwards only when
     * attachToParent is true, so parent must then be non-null.
     */
    public static DraftTabLayoutViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.draft_tab_layout_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private DraftTabLayoutViewBinding(ConstraintLayout rootView, TextView tabText, ZMDynTextSizeTextView txtOptNoteBubble) {
        this.rootView = rootView;
        this.tabText = tabText;
        this.txtOptNoteBubble = txtOptNoteBubble;
    }

    /**
     * tabText is checked first; if it is missing, id still names it and txtOptNoteBubble is never
     * looked up.
     */
    public static DraftTabLayoutViewBinding bind(View rootView) {
        int id = R.id.tabText;
        TextView tabText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tabText != null) {
            id = R.id.txtOptNoteBubble;
            ZMDynTextSizeTextView txtOptNoteBubble = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtOptNoteBubble != null) {
                return new DraftTabLayoutViewBinding((ConstraintLayout) rootView, tabText, txtOptNoteBubble);
            }
        }
        // The exception message ends with the full resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
