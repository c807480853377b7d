/*
 * Binds the R.layout.zm_select_groups layout into typed fields. Its LinearLayout root holds back
 * and OK buttons, a search field, an MMSelectGroupListView and a title bar with its title text.
 * Both inflate overloads inflate the layout and pass the root to bind, which callers can also use
 * directly on an existing root. bind resolves six children in order and throws a
 * NullPointerException naming the first absent one. A constructed instance therefore never holds a
 * null view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.mm.MMSelectGroupListView;

public final class ZmSelectGroupsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnOK;

    @NonNull
    public final ZMEditText edtSearch;

    /**
     * Typed as MMSelectGroupListView from the zimmsg package, so callers use that list type's own
     * API rather than a plain ListView.
     */
    @NonNull
    public final MMSelectGroupListView listView;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public static ZmSelectGroupsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root carries no parent-derived layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSelectGroupsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so inflation never attaches the view by itself; the branch
        // below is the only place it gets added to a parent.
        View inflate = layoutInflater.inflate(R.layout.zm_select_groups, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true; otherwise
            // NullPointerException is thrown here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSelectGroupsBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull Button button2, @NonNull ZMEditText zMEditText, @NonNull MMSelectGroupListView mMSelectGroupListView, @NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, @NonNull ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.rootView = linearLayout;
        this.btnBack = button;
        this.btnOK = button2;
        this.edtSearch = zMEditText;
        this.listView = mMSelectGroupListView;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.txtTitle = zMDynTextSizeTextView;
    }

    @NonNull
    public static ZmSelectGroupsBinding bind(@NonNull View view) {
        // The check order is btnBack, btnOK, edtSearch, listView, panelTitleBar, txtTitle. Because
        // id is set just before each lookup, a missing listView is reported as listView even
        // though the three earlier views were found.
        int id = R.id.btnBack;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnOK;
            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
            if (button2 != null) {
                id = R.id.edtSearch;
                ZMEditText zMEditText = (ZMEditText) ViewBindings.findChildViewById(view, id);
                if (zMEditText != null) {
                    id = R.id.listView;
                    MMSelectGroupListView mMSelectGroupListView = (MMSelectGroupListView) ViewBindings.findChildViewById(view, id);
                    if (mMSelectGroupListView != null) {
                        id = R.id.panelTitleBar;
                        ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                        if (zMIOSStyleTitlebarLayout != null) {
                            id = R.id.txtTitle;
                            ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                            if (zMDynTextSizeTextView != null) {
                                // Reached only when every lookup succeeded; the root must be a
                                // LinearLayout or the cast throws ClassCastException.
                                return new ZmSelectGroupsBinding((LinearLayout) view, button, button2, zMEditText, mMSelectGroupListView, zMIOSStyleTitlebarLayout, zMDynTextSizeTextView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName supplies the id's package:type/entry name, so the message points
        // directly at the absent entry in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
