/*
 * Holds typed references to the eighteen required children of the
 * zm_fragment_pbx_history_cover_summary_full layout together with its LinearLayout root. Either
 * inflate overload inflates the layout and passes the root to bind. bind resolves the children in
 * alphabetical field order, each lookup guarded by the success of the one before. Only after all
 * eighteen are found does bind call the private constructor; the first absent child instead
 * produces a NullPointerException carrying its resource name. Once built, the holder's fields are
 * final.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxHistoryCoverSummaryFullBinding implements ViewBinding {
    /**
     * Kept private; callers reach the root through getRoot. bind's cast requires the layout's top
     * element to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ImageButton btnCopy;
    /**
     * btnDownVote and btnUpVote are typed ImageView while the other buttons are ImageButton. The
     * lookup checks presence only, and the assignment fails with ClassCastException if the view's
     * class is not assignable to the declared type.
     */
    @NonNull
    public final ImageView btnDownVote;
    @NonNull
    public final ImageButton btnEdit;
    @NonNull
    public final ImageButton btnShare;
    @NonNull
    public final ImageView btnUpVote;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final TextView tvEditedTag;
    @NonNull
    public final TextView tvNextSteps;
    @NonNull
    public final TextView tvNextStepsTag;
    @NonNull
    public final TextView tvQuickRecap;
    @NonNull
    public final TextView tvQuickRecapTag;
    @NonNull
    public final TextView tvRateTag;
    @NonNull
    public final TextView tvSummary;
    @NonNull
    public final TextView tvSummaryTag;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * Declared as plain View, so any class with this id passes; only its presence matters to bind.
     */
    @NonNull
    public final View viewDivider;

    private ZmFragmentPbxHistoryCoverSummaryFullBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull ImageButton btnCopy, @NonNull ImageView btnDownVote, @NonNull ImageButton btnEdit, @NonNull ImageButton btnShare, @NonNull ImageView btnUpVote, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView tvEditedTag, @NonNull TextView tvNextSteps, @NonNull TextView tvNextStepsTag, @NonNull TextView tvQuickRecap, @NonNull TextView tvQuickRecapTag, @NonNull TextView tvRateTag, @NonNull TextView tvSummary, @NonNull TextView tvSummaryTag, @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCopy = btnCopy;
        this.btnDownVote = btnDownVote;
        this.btnEdit = btnEdit;
        this.btnShare = btnShare;
        this.btnUpVote = btnUpVote;
        this.panelTitleBar = panelTitleBar;
        this.tvEditedTag = tvEditedTag;
        this.tvNextSteps = tvNextSteps;
        this.tvNextStepsTag = tvNextStepsTag;
        this.tvQuickRecap = tvQuickRecap;
        this.tvQuickRecapTag = tvQuickRecapTag;
        this.tvRateTag = tvRateTag;
        this.tvSummary = tvSummary;
        this.tvSummaryTag = tvSummaryTag;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static ZmFragmentPbxHistoryCoverSummaryFullBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout parameters and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxHistoryCoverSummaryFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's root rather than parent,
        // which bind needs. Attaching is then done separately and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_history_cover_summary_full, parent, false);
        if (attachToParent) {
            // addView keeps the layout parameters the inflater built from parent, so the root
            // retains the sizes declared in the layout.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, so adding it to a container moves the
        // holder's whole view tree with it.
        return rootView;
    }

    @NonNull
    public static ZmFragmentPbxHistoryCoverSummaryFullBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sits inside the success branch of the previous one, so at most one id is
        // ever stored in id and the remaining views are not searched.
        ImageButton btnBack = ViewBindings.findChildViewById(rootView, R.id.btnBack);
        if (btnBack == null) {
            id = R.id.btnBack;
        }
        else {
            ImageButton btnCopy = ViewBindings.findChildViewById(rootView, R.id.btnCopy);
            if (btnCopy == null) {
                id = R.id.btnCopy;
            }
            else {
                ImageView btnDownVote = ViewBindings.findChildViewById(rootView, R.id.btnDownVote);
                if (btnDownVote == null) {
                    id = R.id.btnDownVote;
                }
                else {
                    ImageButton btnEdit = ViewBindings.findChildViewById(rootView, R.id.btnEdit);
                    if (btnEdit == null) {
                        id = R.id.btnEdit;
                    }
                    else {
                        ImageButton btnShare = ViewBindings.findChildViewById(rootView, R.id.btnShare);
                        if (btnShare == null) {
                            id = R.id.btnShare;
                        }
                        else {
                            ImageView btnUpVote = ViewBindings.findChildViewById(rootView, R.id.btnUpVote);
                            if (btnUpVote == null) {
                                id = R.id.btnUpVote;
                            }
                            else {
                                // The title bar is the seventh check; a failure here means the six
                                // button lookups above all succeeded.
                                ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, R.id.panelTitleBar);
                                if (panelTitleBar == null) {
                                    id = R.id.panelTitleBar;
                                }
                                else {
                                    TextView tvEditedTag = ViewBindings.findChildViewById(rootView, R.id.tvEditedTag);
                                    if (tvEditedTag == null) {
                                        id = R.id.tvEditedTag;
                                    }
                                    else {
                                        TextView tvNextSteps = ViewBindings.findChildViewById(rootView, R.id.tvNextSteps);
                                        if (tvNextSteps == null) {
                                            id = R.id.tvNextSteps;
                                        }
                                        else {
                                            // tvNextSteps and tvNextStepsTag have distinct ids and
                                            // are looked up separately, so a layout missing either
                                            // one fails at that id.
                                            TextView tvNextStepsTag = ViewBindings.findChildViewById(rootView, R.id.tvNextStepsTag);
                                            if (tvNextStepsTag == null) {
                                                id = R.id.tvNextStepsTag;
                                            }
                                            else {
                                                TextView tvQuickRecap = ViewBindings.findChildViewById(rootView, R.id.tvQuickRecap);
                                                if (tvQuickRecap == null) {
                                                    id = R.id.tvQuickRecap;
                                                }
                                                else {
                                                    TextView tvQuickRecapTag = ViewBindings.findChildViewById(rootView, R.id.tvQuickRecapTag);
                                                    if (tvQuickRecapTag == null) {
                                                        id = R.id.tvQuickRecapTag;
                                                    }
                                                    else {
                                                        // tvRateTag is checked after the quick-recap pair
                                                        // and before the summary pair, following the
                                                        // alphabetical order used throughout. Reordering the
                                                        // checks changes only which missing id is reported
                                                        // first, not whether binding fails.
                                                        TextView tvRateTag = ViewBindings.findChildViewById(rootView, R.id.tvRateTag);
                                                        if (tvRateTag == null) {
                                                            id = R.id.tvRateTag;
                                                        }
                                                        else {
                                                            TextView tvSummary = ViewBindings.findChildViewById(rootView, R.id.tvSummary);
                                                            if (tvSummary == null) {
                                                                id = R.id.tvSummary;
                                                            }
                                                            else {
                                                                TextView tvSummaryTag = ViewBindings.findChildViewById(rootView, R.id.tvSummaryTag);
                                                                if (tvSummaryTag == null) {
                                                                    id = R.id.tvSummaryTag;
                                                                }
                                                                else {
                                                                    // If the layout lacks tvTime, then tvTitle and
                                                                    // viewDivider are never searched.
                                                                    TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tvTime);
                                                                    if (tvTime == null) {
                                                                        id = R.id.tvTime;
                                                                    }
                                                                    else {
                                                                        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                                                        if (tvTitle == null) {
                                                                            id = R.id.tvTitle;
                                                                        }
                                                                        else {
                                                                            // viewDivider is the last check, so a failure here
                                                                            // still means the other seventeen children were
                                                                            // found.
                                                                            View viewDivider = ViewBindings.findChildViewById(rootView, R.id.viewDivider);
                                                                            if (viewDivider == null) {
                                                                                id = R.id.viewDivider;
                                                                            }
                                                                            else {
                                                                                // Arguments follow the constructor's parameter
                                                                                // order. Ten of them are TextView and four are
                                                                                // ImageButton, so a swapped pair of the same type
                                                                                // would compile and bind the wrong view to a field.
                                                                                return new ZmFragmentPbxHistoryCoverSummaryFullBinding((LinearLayout) rootView, btnBack, btnCopy, btnDownVote, btnEdit, btnShare, btnUpVote, panelTitleBar, tvEditedTag, tvNextSteps, tvNextStepsTag, tvQuickRecap, tvQuickRecapTag, tvRateTag, tvSummary, tvSummaryTag, tvTime, tvTitle, viewDivider);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with every view through tvSummary present but tvSummaryTag missing, id is
        // R.id.tvSummaryTag. getResourceName gives its package:id/tvSummaryTag form, and that
        // string is appended to the message. getResourceName itself throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
