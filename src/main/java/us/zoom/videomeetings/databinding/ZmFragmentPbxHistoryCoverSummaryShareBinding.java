/*
 * Wraps one inflated instance of the zm_fragment_pbx_history_cover_summary_share layout and
 * exposes its required child views as public final fields, so callers reach them without further
 * lookups. Both inflate overloads end in bind. bind looks up each child by resource ID in a fixed
 * order and calls the private constructor only when every lookup has found a view. The first
 * lookup that finds nothing stops the chain and throws, so a constructed instance never holds a
 * null field. The root ConstraintLayout is kept private and is reached through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxHistoryCoverSummaryShareBinding implements ViewBinding {
    /**
     * Outermost view of the layout. bind casts the given view to ConstraintLayout only after all
     * child lookups succeed, so a layout with a different root type fails there with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final View divider0;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final LinearLayout shareAsView;

    @NonNull
    public final LinearLayout shareHistoryView;

    @NonNull
    public final LinearLayout shareWithView;

    @NonNull
    public final TextView tvSelectedNum;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Private, so instances come only from bind, and every argument has already been checked
     * non-null.
     */
    private ZmFragmentPbxHistoryCoverSummaryShareBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel, @NonNull Button btnShare, @NonNull View divider0, @NonNull View divider1, @NonNull View divider2, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull LinearLayout shareAsView, @NonNull LinearLayout shareHistoryView, @NonNull LinearLayout shareWithView, @NonNull TextView tvSelectedNum, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnShare = btnShare;
        this.divider0 = divider0;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.panelTitleBar = panelTitleBar;
        this.shareAsView = shareAsView;
        this.shareHistoryView = shareHistoryView;
        this.shareWithView = shareWithView;
        this.tvSelectedNum = tvSelectedNum;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object that bind received, typed as ConstraintLayout so callers need no
        // cast.
        return this.rootView;
    }

    @NonNull
    public static ZmFragmentPbxHistoryCoverSummaryShareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, and the result
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxHistoryCoverSummaryShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true. parent is still
        // passed so the inflater can derive the root's layout params, and inflate then returns the
        // layout root rather than parent.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_history_cover_summary_share, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run against the root after any attach, so the fields point at the views now in
        // the hierarchy.
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxHistoryCoverSummaryShareBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a null result it still holds the ID that
        // failed. For example, if btnCancel and btnShare are found but divider0 is not, id ends as
        // R.id.divider0 and the exception names it.
        int id = R.id.btnCancel;
        // findChildViewById searches below rootView, not rootView itself. Each cast throws
        // ClassCastException if the layout declares a different view type under that ID.
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnShare;
            Button btnShare = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnShare != null) {
                id = R.id.divider0;
                View divider0 = ViewBindings.findChildViewById(rootView, id);
                if (divider0 != null) {
                    id = R.id.divider1;
                    View divider1 = ViewBindings.findChildViewById(rootView, id);
                    if (divider1 != null) {
                        id = R.id.divider2;
                        View divider2 = ViewBindings.findChildViewById(rootView, id);
                        if (divider2 != null) {
                            id = R.id.panelTitleBar;
                            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                            if (panelTitleBar != null) {
                                id = R.id.shareAsView;
                                LinearLayout shareAsView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (shareAsView != null) {
                                    id = R.id.shareHistoryView;
                                    LinearLayout shareHistoryView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (shareHistoryView != null) {
                                        id = R.id.shareWithView;
                                        LinearLayout shareWithView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (shareWithView != null) {
                                            id = R.id.tvSelectedNum;
                                            TextView tvSelectedNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvSelectedNum != null) {
                                                id = R.id.txtTitle;
                                                ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtTitle != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null views.
                                                    return new ZmFragmentPbxHistoryCoverSummaryShareBinding((ConstraintLayout) rootView, btnCancel, btnShare, divider0, divider1, divider2, panelTitleBar, shareAsView, shareHistoryView, shareWithView, tvSelectedNum, txtTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. getResourceName turns the int ID into its
        // resource name, so the message names the missing view instead of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
