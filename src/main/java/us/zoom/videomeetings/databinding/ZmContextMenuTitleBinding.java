/*
 * Binds zm_context_menu_title, a LinearLayout root with two text views, to typed fields. inflate
 * creates the tree, attaches it only when asked, and passes the root to bind. bind requires both
 * contextMenuTitle and subInfo and throws naming the first one it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmContextMenuTitleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView contextMenuTitle;

    public final TextView subInfo;

    /**
     * No-parent overload; the inflated root gets no container layout params and is not attached.
     */
    public static ZmContextMenuTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmContextMenuTitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Returns the inflated root because attachToRoot is false. The parent only informs its
        // layout params.
        View root = inflater.inflate(R.layout.zm_context_menu_title, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, as addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmContextMenuTitleBinding(LinearLayout rootView, TextView contextMenuTitle,
            TextView subInfo) {
        this.rootView = rootView;
        this.contextMenuTitle = contextMenuTitle;
        this.subInfo = subInfo;
    }

    public static ZmContextMenuTitleBinding bind(View rootView) {
        int id;
        // contextMenuTitle is checked before subInfo. If both are absent, the message names
        // contextMenuTitle, since the first failure breaks out.
        missingId: {
            id = R.id.contextMenuTitle;
            TextView contextMenuTitle = ViewBindings.findChildViewById(rootView, id);
            if (contextMenuTitle == null) {
                break missingId;
            }

            id = R.id.subInfo;
            TextView subInfo = ViewBindings.findChildViewById(rootView, id);
            if (subInfo == null) {
                break missingId;
            }

            // Only reached with both views found. The cast requires the root to be a LinearLayout.
            return new ZmContextMenuTitleBinding((LinearLayout) rootView, contextMenuTitle,
                    subInfo);
        }
        // getResourceName maps the failing ID to its full name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
