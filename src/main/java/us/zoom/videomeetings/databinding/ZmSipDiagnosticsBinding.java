/*
 * Inflates one layout resource and resolves its child views by id into final, typed public fields,
 * so callers can reach form widgets without doing their own lookups. These widgets include two
 * EditText inputs, two ZMCheckedTextView toggles, a ScrollView and a title bar. Either inflate
 * overload inflates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each required id in a fixed order and calls the private constructor only after every
 * lookup succeeds. An instance is never built with a missing view, because bind throws first and
 * names the id it failed on.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

/**
 * Binding for the views of zm_sip_diagnostics.xml
 */
public final class ZmSipDiagnosticsBinding implements ViewBinding {

    /**
     * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view
     * it receives to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    /**
     * Declared as a LinearLayout, not a Button, as are btnSelectAttachment, btnSelectProblem and
     * btnSelectProduct below. Only LinearLayout and View methods are available on these fields
     * without a further cast.
     */
    @NonNull
    public final LinearLayout btnCrashTime;

    @NonNull
    public final Button btnDiagnoistic;

    @NonNull
    public final LinearLayout btnSelectAttachment;

    @NonNull
    public final LinearLayout btnSelectProblem;

    @NonNull
    public final LinearLayout btnSelectProduct;

    @NonNull
    public final TextView btnSelectProductTitle;

    @NonNull
    public final ZMCheckedTextView chkHaveTicketID;

    @NonNull
    public final ZMCheckedTextView chkSendLog;

    /**
     * One of two EditText fields, with etBrief. Both are resolved from the same root and read
     * through the usual EditText API.
     */
    @NonNull
    public final EditText edtTicketId;

    @NonNull
    public final EditText etBrief;

    @NonNull
    public final ZMSettingsCategory layoutLogBrief;

    @NonNull
    public final TextView mSelectProblemTitle;

    @NonNull
    public final LinearLayout optionHaveTicketID;

    @NonNull
    public final LinearLayout optionSendLog;

    @NonNull
    public final LinearLayout optionTicketID;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final TextView photoCountView;

    @NonNull
    public final ZMSettingsCategory selectProblemLayout;

    @NonNull
    public final TextView selectProblemTitleView;

    @NonNull
    public final TextView selectProductTipview;

    /**
     * The only ScrollView field. Every other view is still looked up from rootView, not from this
     * view, so a view's place in the hierarchy does not change how it is found.
     */
    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final TextView tvReachMaximum;

    @NonNull
    public final TextView txtCrashTime;

    @NonNull
    public final TextView txtDesc;

    /**
     * Typed as ZMDynTextSizeTextView rather than a plain TextView. The binding for the
     * problem-list layout declares its txtTitle field the same way.
     */
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public final ZMSettingsCategory zmAttachmentAddPhotoLayout;

    @NonNull
    public final TextView zmAttachmentView;

    /**
     * Shorthand for the three-argument inflate with no parent and attachToParent false. The
     * returned root is detached, and the inflater builds no layout parameters for it from a
     * parent.
     */
    @NonNull
    public static ZmSipDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only as the source of layout parameters during inflation, and attachment
     * is done by hand afterwards. attachToParent true requires a non-null parent, because addView
     * is called on it directly.
     */
    @NonNull
    public static ZmSipDiagnosticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so it returns the layout's own top view
        // rather than the parent. bind needs that view to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.zm_sip_diagnostics, parent, false);
        // Adding after inflation places the root last among the parent's children, with the layout
        // parameters the inflater built from that parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // A layout that lacks a required id fails here as well, so inflate throws the same
        // missing-view exception that bind does.
        return bind(root);
    }

    /**
     * Returns the root passed to bind. The return type is narrowed from the ViewBinding
     * interface's View to LinearLayout.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null. Parameters arrive in the same order as the fields are declared.
     */
    private ZmSipDiagnosticsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
            @NonNull LinearLayout btnCrashTime, @NonNull Button btnDiagnoistic,
            @NonNull LinearLayout btnSelectAttachment, @NonNull LinearLayout btnSelectProblem,
            @NonNull LinearLayout btnSelectProduct, @NonNull TextView btnSelectProductTitle,
            @NonNull ZMCheckedTextView chkHaveTicketID, @NonNull ZMCheckedTextView chkSendLog,
            @NonNull EditText edtTicketId, @NonNull EditText etBrief,
            @NonNull ZMSettingsCategory layoutLogBrief, @NonNull TextView mSelectProblemTitle,
            @NonNull LinearLayout optionHaveTicketID, @NonNull LinearLayout optionSendLog,
            @NonNull LinearLayout optionTicketID, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull TextView photoCountView, @NonNull ZMSettingsCategory selectProblemLayout,
            @NonNull TextView selectProblemTitleView, @NonNull TextView selectProductTipview,
            @NonNull ScrollView svContent, @NonNull TextView tvReachMaximum,
            @NonNull TextView txtCrashTime, @NonNull TextView txtDesc,
            @NonNull ZMDynTextSizeTextView txtTitle,
            @NonNull ZMSettingsCategory zmAttachmentAddPhotoLayout,
            @NonNull TextView zmAttachmentView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCrashTime = btnCrashTime;
        this.btnDiagnoistic = btnDiagnoistic;
        this.btnSelectAttachment = btnSelectAttachment;
        this.btnSelectProblem = btnSelectProblem;
        this.btnSelectProduct = btnSelectProduct;
        this.btnSelectProductTitle = btnSelectProductTitle;
        this.chkHaveTicketID = chkHaveTicketID;
        this.chkSendLog = chkSendLog;
        this.edtTicketId = edtTicketId;
        this.etBrief = etBrief;
        this.layoutLogBrief = layoutLogBrief;
        this.mSelectProblemTitle = mSelectProblemTitle;
        this.optionHaveTicketID = optionHaveTicketID;
        this.optionSendLog = optionSendLog;
        this.optionTicketID = optionTicketID;
        this.panelTitleBar = panelTitleBar;
        this.photoCountView = photoCountView;
        this.selectProblemLayout = selectProblemLayout;
        this.selectProblemTitleView = selectProblemTitleView;
        this.selectProductTipview = selectProductTipview;
        this.svContent = svContent;
        this.tvReachMaximum = tvReachMaximum;
        this.txtCrashTime = txtCrashTime;
        this.txtDesc = txtDesc;
        this.txtTitle = txtTitle;
        this.zmAttachmentAddPhotoLayout = zmAttachmentAddPhotoLayout;
        this.zmAttachmentView = zmAttachmentView;
    }

    /**
     * Resolves every required id under rootView and stops at the first one not found. A full pass
     * also needs rootView itself to be a LinearLayout, or the cast in the return statement throws
     * ClassCastException.
     */
    @NonNull
    public static ZmSipDiagnosticsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. It is assigned before each lookup, so after a
        // break it still names the view that was missing.
        int id;
        // Breaking out of this labeled block skips the constructor call and falls through to the
        // throw. Only a full pass through every lookup reaches the return.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById takes its result type from the assignment. A view that exists
            // under this id but has another class therefore fails here with ClassCastException,
            // not with the missing-view error.
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnCrashTime;
            LinearLayout btnCrashTime = ViewBindings.findChildViewById(rootView, id);
            if (btnCrashTime == null) {
                break missingId;
            }

            id = R.id.btnDiagnoistic;
            Button btnDiagnoistic = ViewBindings.findChildViewById(rootView, id);
            // Example: if btnBack and btnCrashTime are found but btnDiagnoistic is not, id equals
            // R.id.btnDiagnoistic when this check breaks. The exception then names that id, and
            // the ids after it are never looked up.
            if (btnDiagnoistic == null) {
                break missingId;
            }

            id = R.id.btnSelectAttachment;
            LinearLayout btnSelectAttachment = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectAttachment == null) {
                break missingId;
            }

            id = R.id.btnSelectProblem;
            LinearLayout btnSelectProblem = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectProblem == null) {
                break missingId;
            }

            id = R.id.btnSelectProduct;
            LinearLayout btnSelectProduct = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectProduct == null) {
                break missingId;
            }

            // The resource id btnSelectProduct_title is stored in the field btnSelectProductTitle.
            // et_brief, mSelectProblem_title and photoCount_view below follow the same mapping
            // from resource id to field name.
            id = R.id.btnSelectProduct_title;
            TextView btnSelectProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectProductTitle == null) {
                break missingId;
            }

            id = R.id.chkHaveTicketID;
            ZMCheckedTextView chkHaveTicketID = ViewBindings.findChildViewById(rootView, id);
            if (chkHaveTicketID == null) {
                break missingId;
            }

            id = R.id.chkSendLog;
            ZMCheckedTextView chkSendLog = ViewBindings.findChildViewById(rootView, id);
            if (chkSendLog == null) {
                break missingId;
            }

            id = R.id.edtTicketId;
            EditText edtTicketId = ViewBindings.findChildViewById(rootView, id);
            if (edtTicketId == null) {
                break missingId;
            }

            id = R.id.et_brief;
            EditText etBrief = ViewBindings.findChildViewById(rootView, id);
            if (etBrief == null) {
                break missingId;
            }

            id = R.id.layoutLogBrief;
            ZMSettingsCategory layoutLogBrief = ViewBindings.findChildViewById(rootView, id);
            if (layoutLogBrief == null) {
                break missingId;
            }

            id = R.id.mSelectProblem_title;
            TextView mSelectProblemTitle = ViewBindings.findChildViewById(rootView, id);
            if (mSelectProblemTitle == null) {
                break missingId;
            }

            id = R.id.optionHaveTicketID;
            LinearLayout optionHaveTicketID = ViewBindings.findChildViewById(rootView, id);
            if (optionHaveTicketID == null) {
                break missingId;
            }

            id = R.id.optionSendLog;
            LinearLayout optionSendLog = ViewBindings.findChildViewById(rootView, id);
            if (optionSendLog == null) {
                break missingId;
            }

            id = R.id.optionTicketID;
            LinearLayout optionTicketID = ViewBindings.findChildViewById(rootView, id);
            if (optionTicketID == null) {
                break missingId;
            }

            // The ZmSipDiagnosticsPhotoBinding and ZmSipDiagnosticsProblemBinding classes also
            // look up panelTitleBar. Renaming it in a layout breaks every binding that resolves
            // it.
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.photoCount_view;
            TextView photoCountView = ViewBindings.findChildViewById(rootView, id);
            if (photoCountView == null) {
                break missingId;
            }

            id = R.id.select_problem_layout;
            ZMSettingsCategory selectProblemLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectProblemLayout == null) {
                break missingId;
            }

            id = R.id.select_problem_title_view;
            TextView selectProblemTitleView = ViewBindings.findChildViewById(rootView, id);
            if (selectProblemTitleView == null) {
                break missingId;
            }

            id = R.id.select_product_tipview;
            TextView selectProductTipview = ViewBindings.findChildViewById(rootView, id);
            if (selectProductTipview == null) {
                break missingId;
            }

            id = R.id.sv_content;
            ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tv_reach_maximum;
            TextView tvReachMaximum = ViewBindings.findChildViewById(rootView, id);
            if (tvReachMaximum == null) {
                break missingId;
            }

            id = R.id.txtCrashTime;
            TextView txtCrashTime = ViewBindings.findChildViewById(rootView, id);
            if (txtCrashTime == null) {
                break missingId;
            }

            id = R.id.txtDesc;
            TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.zm_attachment_add_photo_layout;
            ZMSettingsCategory zmAttachmentAddPhotoLayout = ViewBindings.findChildViewById(rootView, id);
            if (zmAttachmentAddPhotoLayout == null) {
                break missingId;
            }

            id = R.id.zm_attachment_view;
            TextView zmAttachmentView = ViewBindings.findChildViewById(rootView, id);
            if (zmAttachmentView == null) {
                break missingId;
            }

            // All 28 child references are non-null at this point. The root cast runs last, after
            // every lookup has succeeded.
            return new ZmSipDiagnosticsBinding((LinearLayout) rootView, btnBack, btnCrashTime,
                    btnDiagnoistic, btnSelectAttachment, btnSelectProblem, btnSelectProduct,
                    btnSelectProductTitle, chkHaveTicketID, chkSendLog, edtTicketId, etBrief,
                    layoutLogBrief, mSelectProblemTitle, optionHaveTicketID, optionSendLog,
                    optionTicketID, panelTitleBar, photoCountView, selectProblemLayout,
                    selectProblemTitleView, selectProductTipview, svContent, tvReachMaximum,
                    txtCrashTime, txtDesc, txtTitle, zmAttachmentAddPhotoLayout, zmAttachmentView);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message is
        // readable. It throws Resources.NotFoundException instead if the id has no name in these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null, keeps the @NonNull result of bind for every
        // caller, including both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
