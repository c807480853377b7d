/*
 * Binds the R.layout.zm_select_custom_group layout, whose LinearLayout root holds a cancel button,
 * a clickable LinearLayout named btnNext, an empty-state TextView, a QuickSearchListView of groups
 * and a title bar with its title text. Inflation through either inflate overload hands the root to
 * bind. bind resolves the six children in sequence and throws on the first absence. Every public
 * field of an instance is therefore a real, non-null view from that one inflated tree.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmSelectCustomGroupBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    /**
     * Typed as a LinearLayout rather than a Button, so click handling is attached to the layout
     * container as a whole.
     */
    @NonNull
    public final LinearLayout btnNext;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final QuickSearchListView listCustomGroups;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public static ZmSelectCustomGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attaching, giving a free-standing root that the
        // caller must place in a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSelectCustomGroupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here; the parent only supplies layout params, and attaching
        // is handled by the branch below.
        View inflate = layoutInflater.inflate(R.layout.zm_select_custom_group, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true and a null viewGroup this throws NullPointerException, so
            // callers asking to attach must pass a parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSelectCustomGroupBinding(@NonNull LinearLayout linearLayout, @NonNull Button button, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull QuickSearchListView quickSearchListView, @NonNull ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, @NonNull ZMDynTextSizeTextView zMDynTextSizeTextView) {
        this.rootView = linearLayout;
        this.btnCancel = button;
        this.btnNext = linearLayout2;
        this.emptyView = textView;
        this.listCustomGroups = quickSearchListView;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.txtTitle = zMDynTextSizeTextView;
    }

    @NonNull
    public static ZmSelectCustomGroupBinding bind(@NonNull View view) {
        // Lookup order is btnCancel, btnNext, emptyView, listCustomGroups, panelTitleBar,
        // txtTitle. Reassigning id before each step keeps it pointing at the child just searched,
        // which is the one the exception reports.
        int id = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btnNext;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.emptyView;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.listCustomGroups;
                    QuickSearchListView quickSearchListView = (QuickSearchListView) ViewBindings.findChildViewById(view, id);
                    if (quickSearchListView != null) {
                        id = R.id.panelTitleBar;
                        ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                        if (zMIOSStyleTitlebarLayout != null) {
                            id = R.id.txtTitle;
                            ZMDynTextSizeTextView zMDynTextSizeTextView = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                            if (zMDynTextSizeTextView != null) {
                                // The root is cast to LinearLayout; a layout with a different root
                                // type fails here with ClassCastException rather than with the
                                // missing-view message.
                                return new ZmSelectCustomGroupBinding((LinearLayout) view, button, linearLayout, textView, quickSearchListView, zMIOSStyleTitlebarLayout, zMDynTextSizeTextView);
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. If, say, emptyView is absent, id still holds
        // R.id.emptyView and the message ends with its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
