/*
 * Binds the disclaimer_message_view_layout layout, whose ConstraintLayout root contains two image
 * views, an inner container, an OK button, a check box and a title. Both inflate overloads create
 * the view tree and call bind, which looks up the six required children in order. It builds the
 * binding only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class DisclaimerMessageViewLayoutBinding implements ViewBinding {
    public final ImageView bottomOverlapEffect;
    public final ConstraintLayout disclaimerContainer;
    public final ImageView infoIcon;
    public final Button okButton;
    public final CheckBox option;
    private final ConstraintLayout rootView;
    public final TextView title;

    public static DisclaimerMessageViewLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated without attaching so the root view is returned, then added to parent by hand when
     * requested; a null parent with attachToParent true fails in addView.
     */
    public static DisclaimerMessageViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.disclaimer_message_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private DisclaimerMessageViewLayoutBinding(ConstraintLayout rootView, ImageView bottomOverlapEffect, ConstraintLayout disclaimerContainer, ImageView infoIcon, Button okButton, CheckBox option, TextView title) {
        this.rootView = rootView;
        this.bottomOverlapEffect = bottomOverlapEffect;
        this.disclaimerContainer = disclaimerContainer;
        this.infoIcon = infoIcon;
        this.okButton = okButton;
        this.option = option;
        this.title = title;
    }

    /**
     * id always holds the ID of the latest lookup; for instance, if okButton is absent, the nested
     * ifs exit with id equal to R.id.okButton, and option and title are not looked up.
     */
    public static DisclaimerMessageViewLayoutBinding bind(View rootView) {
        int id = R.id.bottomOverlapEffect;
        ImageView bottomOverlapEffect = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (bottomOverlapEffect != null) {
            id = R.id.disclaimerContainer;
            ConstraintLayout disclaimerContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (disclaimerContainer != null) {
                id = R.id.infoIcon;
                ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (infoIcon != null) {
                    id = R.id.okButton;
                    Button okButton = (Button) ViewBindings.findChildViewById(rootView, id);
                    if (okButton != null) {
                        id = R.id.option;
                        // Cast to CheckBox, so a view of another class under this ID throws
                        // ClassCastException rather than being rejected by the null check.
                        CheckBox option = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (option != null) {
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (title != null) {
                                return new DisclaimerMessageViewLayoutBinding((ConstraintLayout) rootView, bottomOverlapEffect, disclaimerContainer, infoIcon, okButton, option, title);
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric ID into a package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
