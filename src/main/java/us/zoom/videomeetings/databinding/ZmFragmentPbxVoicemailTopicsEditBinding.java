/*
 * Binds the ten required children of R.layout.zm_fragment_pbx_voicemail_topics_edit under a
 * LinearLayout root. A caller uses inflate to build the tree, or bind on an existing tree. Both
 * routes end in bind, which resolves every child by id and only then builds the instance through
 * the private constructor. The fields are final and non-null, so after creation a caller can use
 * any of them, including the three buttons and the limit-error text, without further lookups. Any
 * missing child stops bind with a NullPointerException naming that view.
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
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxVoicemailTopicsEditBinding implements ViewBinding {
    /**
     * Kept private and exposed only via getRoot, which keeps its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnDelete;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final EditText etTopicDesc;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final ScrollView scrollTopicDesc;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final TextView txtLimitError;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;
    @NonNull
    public final TextView txtTopicName;

    /**
     * Private so that instances come only from bind, which has already checked all ten views for
     * null; this constructor just assigns them.
     */
    private ZmFragmentPbxVoicemailTopicsEditBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull EditText etTopicDesc,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ScrollView scrollTopicDesc, @NonNull TextView txtDesc,
            @NonNull TextView txtLimitError, @NonNull ZMDynTextSizeTextView txtTitle, @NonNull TextView txtTopicName) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDelete = btnDelete;
        this.btnSave = btnSave;
        this.etTopicDesc = etTopicDesc;
        this.panelTitleBar = panelTitleBar;
        this.scrollTopicDesc = scrollTopicDesc;
        this.txtDesc = txtDesc;
        this.txtLimitError = txtLimitError;
        this.txtTitle = txtTitle;
        this.txtTopicName = txtTopicName;
    }

    /**
     * Covariant override of ViewBinding.getRoot, so the caller gets a LinearLayout rather than a
     * plain View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmFragmentPbxVoicemailTopicsEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attach; it can never reach addView, so a null
        // parent is allowed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailTopicsEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent but with attach false gives the root layout params from parent
        // without adding it. The addView step below then attaches it once, only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_voicemail_topics_edit, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attached or not, the root goes through the same lookups in bind.
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailTopicsEditBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this block, skipping the return and reaching the throw
        // with id still set to the view that failed.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.etTopicDesc;
            EditText etTopicDesc = ViewBindings.findChildViewById(rootView, id);
            if (etTopicDesc == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.scrollTopicDesc;
            ScrollView scrollTopicDesc = ViewBindings.findChildViewById(rootView, id);
            if (scrollTopicDesc == null) {
                break missingId;
            }

            id = R.id.txtDesc;
            TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            id = R.id.txtLimitError;
            TextView txtLimitError = ViewBindings.findChildViewById(rootView, id);
            if (txtLimitError == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtTopicName;
            TextView txtTopicName = ViewBindings.findChildViewById(rootView, id);
            if (txtTopicName == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; any other root type throws
            // ClassCastException here, even after all ten children are found.
            return new ZmFragmentPbxVoicemailTopicsEditBinding((LinearLayout) rootView, btnCancel, btnDelete, btnSave,
                    etTopicDesc, panelTitleBar, scrollTopicDesc, txtDesc, txtLimitError, txtTitle, txtTopicName);
        }
        // getResourceName turns the numeric id into a readable name, so a missing txtLimitError
        // produces "Missing required view with ID: " followed by a name ending in
        // id/txtLimitError.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
