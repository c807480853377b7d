/*
 * Inflates a small row layout with a LinearLayout root and resolves an ImageView and a TextView
 * beneath it by id. The inflate overloads pass the root to bind, which looks up imgSelect_Issue
 * and then tvSelect_Issue. At the first missing id bind throws, so a constructed binding always
 * holds both views.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Binding for the views of zm_sip_diagnostics_problem_item.xml
 */
public final class ZmSipDiagnosticsProblemItemBinding implements ViewBinding {

    /**
     * bind casts the root view to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgSelectIssue;

    @NonNull
    public final TextView tvSelectIssue;

    @NonNull
    public static ZmSipDiagnosticsProblemItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout parameters during inflation. The root is added to it by
     * hand when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static ZmSipDiagnosticsProblemItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_diagnostics_problem_item, parent, false);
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

    private ZmSipDiagnosticsProblemItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgSelectIssue, @NonNull TextView tvSelectIssue) {
        this.rootView = rootView;
        this.imgSelectIssue = imgSelectIssue;
        this.tvSelectIssue = tvSelectIssue;
    }

    /**
     * Example: if imgSelect_Issue is missing, the first check breaks with id still equal to
     * R.id.imgSelect_Issue. tvSelect_Issue is never looked up, and the exception names
     * imgSelect_Issue.
     */
    @NonNull
    public static ZmSipDiagnosticsProblemItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imgSelect_Issue;
            ImageView imgSelectIssue = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectIssue == null) {
                break missingId;
            }

            id = R.id.tvSelect_Issue;
            TextView tvSelectIssue = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectIssue == null) {
                break missingId;
            }

            return new ZmSipDiagnosticsProblemItemBinding((LinearLayout) rootView, imgSelectIssue,
                    tvSelectIssue);
        }
        // Throwing here keeps bind's @NonNull result, so both inflate overloads either return a
        // full binding or propagate this exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
