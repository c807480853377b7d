/*
 * Wraps the zm_context_menu_dialog layout, a LinearLayout root holding one RecyclerView, in an
 * object with typed fields. Both inflate overloads create the view tree and then call bind.
 * Callers that already hold an inflated view can call bind directly. bind resolves the list or
 * throws, so a returned binding always has a non-null menuList.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmContextMenuDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView menuList;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    public static ZmContextMenuDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmContextMenuDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false here means inflate returns the new root rather than the parent. The parent
        // still supplies layout params, and the add below is a separate step.
        View root = inflater.inflate(R.layout.zm_context_menu_dialog, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmContextMenuDialogBinding(LinearLayout rootView, RecyclerView menuList) {
        this.rootView = rootView;
        this.menuList = menuList;
    }

    public static ZmContextMenuDialogBinding bind(View rootView) {
        int id;
        // id is assigned before the lookup so that after the break it still holds the ID that was
        // not found.
        missingId: {
            id = R.id.menu_list;
            RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            return new ZmContextMenuDialogBinding((LinearLayout) rootView, menuList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
