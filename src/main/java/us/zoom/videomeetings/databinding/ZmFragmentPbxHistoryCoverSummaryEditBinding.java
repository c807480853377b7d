/*
 * Holds typed references to the eleven required children of the
 * zm_fragment_pbx_history_cover_summary_edit layout: two buttons, three EditText fields with three
 * TextView titles, a title bar and two divider views. Both inflate overloads end in bind, which
 * resolves the children one after another in a fixed order and builds the holder only when all are
 * found. The first absent child ends the search, and a NullPointerException names it by resource
 * name. A layout that drops any of these ids therefore cannot be bound at all.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxHistoryCoverSummaryEditBinding implements ViewBinding {
    /**
     * The root is kept private and returned by getRoot. bind casts it to LinearLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etNextSteps;
    @NonNull
    public final EditText etQuickRecap;
    @NonNull
    public final EditText etSummary;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final TextView tvNextStepsTitle;
    @NonNull
    public final TextView tvQuickRecapTitle;
    @NonNull
    public final TextView tvSummaryTitle;
    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup; only its
     * presence is checked.
     */
    @NonNull
    public final View viewDivider1;
    @NonNull
    public final View viewDivider2;

    private ZmFragmentPbxHistoryCoverSummaryEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull EditText etNextSteps, @NonNull EditText etQuickRecap, @NonNull EditText etSummary, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView tvNextStepsTitle, @NonNull TextView tvQuickRecapTitle, @NonNull TextView tvSummaryTitle, @NonNull View viewDivider1, @NonNull View viewDivider2) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.etNextSteps = etNextSteps;
        this.etQuickRecap = etQuickRecap;
        this.etSummary = etSummary;
        this.panelTitleBar = panelTitleBar;
        this.tvNextStepsTitle = tvNextStepsTitle;
        this.tvQuickRecapTitle = tvQuickRecapTitle;
        this.tvSummaryTitle = tvSummaryTitle;
        this.viewDivider1 = viewDivider1;
        this.viewDivider2 = viewDivider2;
    }

    @NonNull
    public static ZmFragmentPbxHistoryCoverSummaryEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is inflated without container layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxHistoryCoverSummaryEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the layout's root instead of parent. When
        // attachToParent is true the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_history_cover_summary_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmFragmentPbxHistoryCoverSummaryEditBinding bind(@NonNull View rootView) {
        int id;
        // Lookups nest so that each runs only when the previous one found its view. id records the
        // single id that failed, and later views are never searched.
        Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
        if (btnCancel == null) {
            id = R.id.btnCancel;
        }
        else {
            Button btnSave = ViewBindings.findChildViewById(rootView, R.id.btnSave);
            if (btnSave == null) {
                id = R.id.btnSave;
            }
            else {
                // The EditText lookups follow the same rule as the others: a view with this id but
                // another class fails the assignment with ClassCastException, not with the
                // missing-view exception.
                EditText etNextSteps = ViewBindings.findChildViewById(rootView, R.id.etNextSteps);
                if (etNextSteps == null) {
                    id = R.id.etNextSteps;
                }
                else {
                    EditText etQuickRecap = ViewBindings.findChildViewById(rootView, R.id.etQuickRecap);
                    if (etQuickRecap == null) {
                        id = R.id.etQuickRecap;
                    }
                    else {
                        EditText etSummary = ViewBindings.findChildViewById(rootView, R.id.etSummary);
                        if (etSummary == null) {
                            id = R.id.etSummary;
                        }
                        else {
                            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, R.id.panelTitleBar);
                            if (panelTitleBar == null) {
                                id = R.id.panelTitleBar;
                            }
                            else {
                                TextView tvNextStepsTitle = ViewBindings.findChildViewById(rootView, R.id.tvNextStepsTitle);
                                if (tvNextStepsTitle == null) {
                                    id = R.id.tvNextStepsTitle;
                                }
                                else {
                                    TextView tvQuickRecapTitle = ViewBindings.findChildViewById(rootView, R.id.tvQuickRecapTitle);
                                    if (tvQuickRecapTitle == null) {
                                        id = R.id.tvQuickRecapTitle;
                                    }
                                    else {
                                        TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, R.id.tvSummaryTitle);
                                        if (tvSummaryTitle == null) {
                                            id = R.id.tvSummaryTitle;
                                        }
                                        else {
                                            View viewDivider1 = ViewBindings.findChildViewById(rootView, R.id.viewDivider1);
                                            if (viewDivider1 == null) {
                                                id = R.id.viewDivider1;
                                            }
                                            else {
                                                View viewDivider2 = ViewBindings.findChildViewById(rootView, R.id.viewDivider2);
                                                if (viewDivider2 == null) {
                                                    id = R.id.viewDivider2;
                                                }
                                                else {
                                                    // Reached only at the innermost level, meaning all
                                                    // eleven children exist. Argument order must match
                                                    // the constructor's parameter order, since several
                                                    // arguments share a type and a swap would still
                                                    // compile.
                                                    return new ZmFragmentPbxHistoryCoverSummaryEditBinding((LinearLayout) rootView, btnCancel, btnSave, etNextSteps, etQuickRecap, etSummary, panelTitleBar, tvNextStepsTitle, tvQuickRecapTitle, tvSummaryTitle, viewDivider1, viewDivider2);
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
        // For example, if every view through tvSummaryTitle is found but viewDivider1 is not, id
        // is R.id.viewDivider1 and the message ends with its package:id/viewDivider1 name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
