/*
 * Wraps the bookmark edit layout in a typed holder so callers reach its child views through fields
 * instead of repeated findViewById calls. inflate builds the tree from
 * R.layout.zm_bookmark_edit_view and passes it to bind. bind looks up the six children by id in a
 * fixed order and only then calls the private constructor. All fields are final and set once, so
 * one binding always describes one view tree. bind also works on a tree inflated elsewhere if its
 * root is a LinearLayout holding all six ids; otherwise it throws instead of returning a partial
 * binding.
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

public final class ZmBookmarkEditViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText edtTitle;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final EditText txtURL;

    @NonNull
    public static ZmBookmarkEditViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container and the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmBookmarkEditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, because attaching would make it return the
        // parent rather than the new root. parent only supplies layout params here, and any
        // attaching is done by the addView call below.
        View root = inflater.inflate(R.layout.zm_bookmark_edit_view, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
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

    private ZmBookmarkEditViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
            @NonNull Button btnSave, @NonNull EditText edtTitle,
            @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView txtTitle,
            @NonNull EditText txtURL) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.edtTitle = edtTitle;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.txtURL = txtURL;
    }

    @NonNull
    public static ZmBookmarkEditViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view breaks out with the id to report.
        int id;
        missingId: {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edtTitle;
            EditText edtTitle = ViewBindings.findChildViewById(rootView, id);
            if (edtTitle == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtURL;
            EditText txtURL = ViewBindings.findChildViewById(rootView, id);
            if (txtURL == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new ZmBookmarkEditViewBinding((LinearLayout) rootView, btnBack, btnSave, edtTitle,
                    panelTitleBar, txtTitle, txtURL);
        }
        // Reached only through a break, so id still holds the first lookup that failed. For
        // example, if btnBack and btnSave exist but edtTitle does not, the message names the
        // edtTitle resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
