/*
 * Binds the views of an action sheet layout: a header text, a menu list and a cancel button, held
 * inside a root constraint layout. Inflate builds the layout and can attach it to a parent, then
 * passes the root to bind. Bind casts the root first, then finds the three children by id. The
 * root doubles as actionSheetContainer, and a missing child aborts with a NullPointerException
 * naming its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmSharedScreensActionSheetBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root itself, cast in bind and never looked up, since the child search does not match the
     * root.
     */
    @NonNull
    public final ConstraintLayout actionSheetContainer;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final TextView header;

    @NonNull
    public final ZMRecyclerView menuList;

    private ZmSharedScreensActionSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionSheetContainer, @NonNull Button btnCancel, @NonNull TextView header, @NonNull ZMRecyclerView menuList) {
        this.rootView = rootView;
        this.actionSheetContainer = actionSheetContainer;
        this.btnCancel = btnCancel;
        this.header = header;
        this.menuList = menuList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmSharedScreensActionSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only shapes the root's layout parameters during inflation. Attaching happens
     * afterwards through addView, which needs a non-null viewGroup when attachToParent is true.
     */
    @NonNull
    public static ZmSharedScreensActionSheetBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_shared_screens_action_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmSharedScreensActionSheetBinding bind(@NonNull View view) {
        // The cast runs before any lookup, so a root of the wrong type fails with a
        // ClassCastException before any child id is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.header;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.menu_list;
                ZMRecyclerView menuList = (ZMRecyclerView) ViewBindings.findChildViewById(view, id);
                if (menuList != null) {
                    return new ZmSharedScreensActionSheetBinding(constraintLayout, constraintLayout, button, textView, menuList);
                }
            }
        }
        // Id names the last lookup attempted; for example, if btnCancel and header exist but
        // menu_list does not, the message ends with the resource name of R.id.menu_list.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
