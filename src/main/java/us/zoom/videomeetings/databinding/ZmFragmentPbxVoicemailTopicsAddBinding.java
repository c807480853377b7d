/*
 * Binds the five required children of R.layout.zm_fragment_pbx_voicemail_topics_add, whose root is
 * a LinearLayout. inflate builds the tree and passes the root to bind, which finds each child by
 * id and only then calls the private constructor. The public fields are final and set once, so a
 * binding either holds all five views or is never created.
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

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxVoicemailTopicsAddBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etTopicContent;
    @NonNull
    public final ZMPrismDefaultTopBar topBar;
    @NonNull
    public final TextView txtDesc;
    @NonNull
    public final TextView txtTopicName;

    /**
     * Only bind calls this, and only after all five lookups have succeeded.
     */
    private ZmFragmentPbxVoicemailTopicsAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
            @NonNull EditText etTopicContent, @NonNull ZMPrismDefaultTopBar topBar, @NonNull TextView txtDesc,
            @NonNull TextView txtTopicName) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etTopicContent = etTopicContent;
        this.topBar = topBar;
        this.txtDesc = txtDesc;
        this.txtTopicName = txtTopicName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmFragmentPbxVoicemailTopicsAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root is created without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailTopicsAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params to the inflater while the false flag keeps it
        // detached; the addView below attaches it only when attachToParent is true, in which case
        // parent must not be null.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_voicemail_topics_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentPbxVoicemailTopicsAddBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // Each break exits to the throw with id set to the view that could not be found, so the
        // error names that exact view.
        missingId: {
            id = R.id.btnConfirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.etTopicContent;
            EditText etTopicContent = ViewBindings.findChildViewById(rootView, id);
            if (etTopicContent == null) {
                break missingId;
            }

            id = R.id.topBar;
            ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            // Only the first missing view in lookup order is reported; for example, with topBar
            // and txtDesc both absent, the message names topBar alone.
            if (topBar == null) {
                break missingId;
            }

            id = R.id.txtDesc;
            TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtDesc == null) {
                break missingId;
            }

            id = R.id.txtTopicName;
            TextView txtTopicName = ViewBindings.findChildViewById(rootView, id);
            if (txtTopicName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // five lookups have succeeded.
            return new ZmFragmentPbxVoicemailTopicsAddBinding((LinearLayout) rootView, btnConfirm, etTopicContent,
                    topBar, txtDesc, txtTopicName);
        }
        // The id is turned into its full resource name, so a missing txtTopicName gives a message
        // ending in its package:id/txtTopicName name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
