/*
 * Binds the zm_abs_action_sheet layout, a LinearLayout root with a cancel Button, a RecyclerView,
 * a header TextView and a divider. Both inflate overloads hand the new tree to bind. bind checks
 * the four children in a fixed order and constructs the binding only when all are found, so
 * callers can use every field without null checks. The divider is kept as a plain View because
 * bind does not cast it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAbsActionSheetBinding implements ViewBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvHeader;
    /**
     * Typed as View; the layout may use any view class for this divider, since no cast is applied.
     */
    @NonNull
    public final View upperRecyclerviewDivider;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmAbsActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise parent.addView fails.
     */
    @NonNull
    public static ZmAbsActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_abs_action_sheet, parent, false);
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

    private ZmAbsActionSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull RecyclerView rvContent, @NonNull TextView tvHeader,
            @NonNull View upperRecyclerviewDivider) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.rvContent = rvContent;
        this.tvHeader = tvHeader;
        this.upperRecyclerviewDivider = upperRecyclerviewDivider;
    }

    /**
     * Lookups run btnCancel, rvContent, tvHeader, then the divider. id is updated before each, so
     * the exception names the first one that is absent.
     */
    @NonNull
    public static ZmAbsActionSheetBinding bind(@NonNull View rootView) {
        int id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.rvContent;
            RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvContent != null) {
                id = R.id.tvHeader;
                TextView tvHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvHeader != null) {
                    id = R.id.upper_recyclerview_divider;
                    // No cast is needed here, so any view type with this ID satisfies the check.
                    View upperRecyclerviewDivider = ViewBindings.findChildViewById(rootView, id);
                    if (upperRecyclerviewDivider != null) {
                        return new ZmAbsActionSheetBinding((LinearLayout) rootView, btnCancel, rvContent,
                                tvHeader, upperRecyclerviewDivider);
                    }
                }
            }
        }
        // The root is cast to LinearLayout only after all four lookups succeed, so a missing child
        // is reported before a wrong root type.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
