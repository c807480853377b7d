/*
 * Inflates a layout with a back button, a RecyclerView, a title bar and two text views, and
 * resolves those five views by id into final fields. Either inflate overload hands the inflated
 * root to bind. bind looks up btnBack, list_problem_issue, panelTitleBar, txtTitle and
 * zm_problem_tip_view in that order. At the first missing id it throws NullPointerException with
 * that id's resource name; otherwise it calls the private constructor.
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

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Binding for the views of zm_sip_diagnostics_problem.xml
 */
public final class ZmSipDiagnosticsProblemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    /**
     * This binding sets no adapter or layout manager on the RecyclerView. Any such setup is left
     * to the code that uses the binding.
     */
    @NonNull
    public final RecyclerView listProblemIssue;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    /**
     * Declared as ZMDynTextSizeTextView, so a layout that puts a plain TextView under this id
     * fails in bind with ClassCastException.
     */
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public final TextView zmProblemTipView;

    @NonNull
    public static ZmSipDiagnosticsProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without attaching so that bind gets the layout's own root. It is added
     * to the parent afterwards only when attachToParent is true, which then requires a non-null
     * parent.
     */
    @NonNull
    public static ZmSipDiagnosticsProblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_diagnostics_problem, parent, false);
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

    private ZmSipDiagnosticsProblemBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
            @NonNull RecyclerView listProblemIssue,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull ZMDynTextSizeTextView txtTitle, @NonNull TextView zmProblemTipView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.listProblemIssue = listProblemIssue;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.zmProblemTipView = zmProblemTipView;
    }

    /**
     * Example: if txtTitle is missing, the first three lookups succeed, id holds R.id.txtTitle at
     * the break, and zm_problem_tip_view is never looked up. The thrown message names txtTitle's
     * resource.
     */
    @NonNull
    public static ZmSipDiagnosticsProblemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.list_problem_issue;
            RecyclerView listProblemIssue = ViewBindings.findChildViewById(rootView, id);
            if (listProblemIssue == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.zm_problem_tip_view;
            TextView zmProblemTipView = ViewBindings.findChildViewById(rootView, id);
            if (zmProblemTipView == null) {
                break missingId;
            }

            // Reached only when all five views were found. The root itself must be a LinearLayout,
            // or this cast throws ClassCastException.
            return new ZmSipDiagnosticsProblemBinding((LinearLayout) rootView, btnBack,
                    listProblemIssue, panelTitleBar, txtTitle, zmProblemTipView);
        }
        // The numeric id is converted to its resource name for the message. If the id has no name
        // in these resources, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
