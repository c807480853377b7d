/*
 * Binds the views of the diaclaimer_dialog_layout layout: a content panel, its text, an OK button
 * and a title, all inside a ConstraintLayout root. Inflating passes the root to bind, which checks
 * each required child and throws with the missing ID's name if one is absent. The root is stored
 * twice, as the private root behind getRoot and as the public dialogRoot field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class DiaclaimerDialogLayoutBinding implements ViewBinding {
    public final ConstraintLayout contentPanel;
    public final ZMTextView contentText;
    public final ConstraintLayout dialogRoot;
    private final ConstraintLayout rootView;
    public final Button okButton;
    public final ZMTextView titleText;

    public static DiaclaimerDialogLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached and then added by hand when attachToParent is true, in which case parent
     * must be non-null.
     */
    public static DiaclaimerDialogLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.diaclaimer_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private DiaclaimerDialogLayoutBinding(ConstraintLayout rootView, ConstraintLayout contentPanel, ZMTextView contentText, ConstraintLayout dialogRoot, Button okButton, ZMTextView titleText) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
        this.contentText = contentText;
        this.dialogRoot = dialogRoot;
        this.okButton = okButton;
        this.titleText = titleText;
    }

    /**
     * id is set before each lookup so the exception names the first child not found; dialogRoot
     * needs no lookup, so it can never be the reported ID.
     */
    public static DiaclaimerDialogLayoutBinding bind(View rootView) {
        int id = R.id.contentPanel;
        ConstraintLayout contentPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentPanel != null) {
            id = R.id.contentText;
            ZMTextView contentText = (ZMTextView) ViewBindings.findChildViewById(rootView, id);
            if (contentText != null) {
                // The root view itself serves as dialogRoot
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.okButton;
                Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
                if (okButton != null) {
                    id = R.id.titleText;
                    ZMTextView titleText = (ZMTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        // The same constraintLayout is passed for rootView and dialogRoot, so
                        // getRoot() and dialogRoot return one object.
                        return new DiaclaimerDialogLayoutBinding(constraintLayout, contentPanel, contentText, constraintLayout, okButton, titleText);
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null; the NullPointerException message
        // carries that view's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
