/*
 * Binds the template-editing layout: a LinearLayout root holding two text views used as cancel and
 * done controls, an edit field and a title. inflate builds the tree from the layout resource and
 * bind finds each of the four children by id, returning a binding only when all four exist and
 * throwing with the first absent id otherwise.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmEditTemplateBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnDone;

    @NonNull
    public final EditText extContent;

    @NonNull
    public final TextView title;

    /**
     * Stores each argument unchecked; bind is the only caller and has already verified each view.
     */
    private ZmMmEditTemplateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnDone, @NonNull EditText extContent, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnDone = btnDone;
        this.extContent = extContent;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmMmEditTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated without attaching and then added to parent only when attachToParent is
     * true, so bind always receives the layout's own root.
     */
    @NonNull
    public static ZmMmEditTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_edit_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go btn_cancel, btn_done, ext_content, title; the first that fails is the one named
     * in the exception.
     */
    @NonNull
    public static ZmMmEditTemplateBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_done;
            TextView btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.ext_content;
            EditText extContent = ViewBindings.findChildViewById(rootView, id);
            if (extContent == null) {
                break missingId;
            }

            // The search covers every view under rootView, so if several carry this id, the first
            // one found in child order is bound.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after all children are found, so a root
            // of another type fails at this point.
            return new ZmMmEditTemplateBinding((LinearLayout) rootView, btnCancel, btnDone,
                    extContent, title);
        }
        // id still holds the last id tried, which is the absent one; getResourceName turns it into
        // a readable package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
