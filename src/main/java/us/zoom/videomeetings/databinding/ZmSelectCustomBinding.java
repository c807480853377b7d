/*
 * Binds the title bar, back and OK buttons, search field and MMSelectCustomListView from
 * R.layout.zm_select_custom into final fields held alongside the LinearLayout root. Both inflate
 * overloads funnel into bind, which is also usable on a root inflated elsewhere. bind looks up six
 * children one after another and stops at the first missing one, so a constructed instance never
 * holds a null field. The only constructor is private, so bind is the only way to get an instance.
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
import us.zoom.zmsg.view.mm.MMSelectCustomListView;

public final class ZmSelectCustomBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnOK;

    @NonNull
    public final ZMEditText edtSearch;

    @NonNull
    public final MMSelectCustomListView listView;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * With no parent, the inflated root gets no layout params from a container and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ZmSelectCustomBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSelectCustomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater receives the parent only to build layout params; the addView call below
        // decides whether the view is actually attached.
        View inflate = layoutInflater.inflate(R.layout.zm_select_custom, viewGroup, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSelectCustomBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull Button button2, @NonNull ZMEditText zMEditText, @NonNull MMSelectCustomListView mMSelectCustomListView, @NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, @NonNull ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.rootView = linearLayout;
        this.btnBack = button;
        this.btnOK = button2;
        this.edtSearch = zMEditText;
        this.listView = mMSelectCustomListView;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.txtTitle = zMDynTextSizeTextView;
    }

    @NonNull
    public static ZmSelectCustomBinding bind(@NonNull View view) {
        // Children are checked in the order btnBack, btnOK, edtSearch, listView, panelTitleBar,
        // txtTitle. id is updated before each lookup, so a failure always reports the view that
        // was not found, not an earlier one.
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
                    MMSelectCustomListView mMSelectCustomListView = (MMSelectCustomListView) ViewBindings.findChildViewById(view, id);
                    if (mMSelectCustomListView != null) {
                        id = R.id.panelTitleBar;
                        ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                        if (zMIOSStyleTitlebarLayout != null) {
                            id = R.id.txtTitle;
                            ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                            if (zMDynTextSizeTextView != null) {
                                // Reached only when all six lookups succeeded; the root must be a
                                // LinearLayout, otherwise the cast throws ClassCastException.
                                return new ZmSelectCustomBinding((LinearLayout) view, button, button2, zMEditText, mMSelectCustomListView, zMIOSStyleTitlebarLayout, zMDynTextSizeTextView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form. For example, a
        // missing edtSearch yields a message ending in id/edtSearch, which points straight at the
        // layout entry that needs fixing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
