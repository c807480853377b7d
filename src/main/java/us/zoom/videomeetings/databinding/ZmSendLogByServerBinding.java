/*
 * Wraps the zm_send_log_by_server layout, whose root is a LinearLayout, and exposes typed
 * references to its title bar, scroll container, three EditText inputs, buttons, option rows and
 * text views. inflate builds the view tree from the layout resource and passes the root to bind.
 * bind looks up each of 14 ids in a fixed order and stores the results through the private
 * constructor only when every one is found. A missing id ends the lookups and throws a
 * NullPointerException whose message names that id, so bind never returns an instance with a null
 * field.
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

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmSendLogByServerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    /**
     * Typed as LinearLayout, not Button, so only LinearLayout and View methods are available on
     * it. bind fails with ClassCastException if the layout puts another class under this id.
     */
    @NonNull
    public final LinearLayout btnCrashTime;

    @NonNull
    public final Button btnDiagnoistic;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtTicketId;

    @NonNull
    public final EditText etBrief;

    @NonNull
    public final LinearLayout optionAccountEmail;

    @NonNull
    public final LinearLayout optionTicketID;

    @NonNull
    public final ZMSettingsCategory panelReason;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ScrollView svContent;

    @NonNull
    public final TextView tvReachMaximum;

    @NonNull
    public final TextView txtCrashTime;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Inflates with no parent, so the root is detached and has no layout params from a container
     * until the caller adds getRoot() somewhere.
     */
    @NonNull
    public static ZmSendLogByServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false, so a parent only supplies layout params. The root is attached
     * by the explicit addView, which needs a non-null parent when attachToParent is true. The add
     * happens before bind, so a lookup failure leaves the root in the parent.
     */
    @NonNull
    public static ZmSendLogByServerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_send_log_by_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so only bind creates instances. Three EditText parameters sit side by side, as do
     * the LinearLayout option rows. The argument order in bind's call must follow this list, since
     * swapping same-typed arguments compiles but binds the wrong views.
     */
    private ZmSendLogByServerBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
            @NonNull LinearLayout btnCrashTime, @NonNull Button btnDiagnoistic,
            @NonNull EditText edtEmail, @NonNull EditText edtTicketId, @NonNull EditText etBrief,
            @NonNull LinearLayout optionAccountEmail, @NonNull LinearLayout optionTicketID,
            @NonNull ZMSettingsCategory panelReason, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
            @NonNull ScrollView svContent, @NonNull TextView tvReachMaximum,
            @NonNull TextView txtCrashTime, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCrashTime = btnCrashTime;
        this.btnDiagnoistic = btnDiagnoistic;
        this.edtEmail = edtEmail;
        this.edtTicketId = edtTicketId;
        this.etBrief = etBrief;
        this.optionAccountEmail = optionAccountEmail;
        this.optionTicketID = optionTicketID;
        this.panelReason = panelReason;
        this.panelTitleBar = panelTitleBar;
        this.svContent = svContent;
        this.tvReachMaximum = tvReachMaximum;
        this.txtCrashTime = txtCrashTime;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmSendLogByServerBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. It stays in scope after the labeled block, so
        // the throw can name the id whose lookup returned null.
        int id;
        // Each lookup breaks out of this block on null, skipping the return. Example: if only
        // tv_reach_maximum is missing, the first eleven lookups succeed, the twelfth returns null
        // with id set to R.id.tv_reach_maximum, and txtCrashTime and txtTitle are never searched.
        missingId: {
            id = R.id.btnBack;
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
            if (btnDiagnoistic == null) {
                break missingId;
            }
            id = R.id.edtEmail;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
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
            id = R.id.optionAccountEmail;
            LinearLayout optionAccountEmail = ViewBindings.findChildViewById(rootView, id);
            if (optionAccountEmail == null) {
                break missingId;
            }
            id = R.id.optionTicketID;
            LinearLayout optionTicketID = ViewBindings.findChildViewById(rootView, id);
            if (optionTicketID == null) {
                break missingId;
            }
            id = R.id.panelReason;
            ZMSettingsCategory panelReason = ViewBindings.findChildViewById(rootView, id);
            if (panelReason == null) {
                break missingId;
            }
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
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
            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            // Runs only after all 14 lookups succeeded. The root is cast here, so a root that is
            // not a LinearLayout throws ClassCastException rather than the missing-view exception.
            return new ZmSendLogByServerBinding((LinearLayout) rootView, btnBack, btnCrashTime,
                    btnDiagnoistic, edtEmail, edtTicketId, etBrief, optionAccountEmail, optionTicketID,
                    panelReason, panelTitleBar, svContent, tvReachMaximum, txtCrashTime, txtTitle);
        }
        // Resolves the numeric id to its full package:type/entry name so that the message
        // identifies the absent view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
