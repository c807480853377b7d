/*
 * Binds a dialog layout whose root is a RelativeLayout. Either inflate overload creates the layout
 * and passes its root to bind, which resolves six child views by ID in alphabetical order of field
 * name and throws on the first one that is missing. The root is stored twice: privately as
 * rootView for getRoot and publicly as dialogView, and no ID lookup is made for it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.prismswitch.ZMPrismSwitch;
import us.zoom.prism.text.ZMPrismEditText;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmAvayaSingleInputContextMenuDialogBinding implements ViewBinding {
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * dialogView is not a separate child but the root again, so this field and getRoot return the
     * same object.
     */
    @NonNull
    public final RelativeLayout dialogView;
    @NonNull
    public final ZMPrismEditText etContent;
    @NonNull
    public final ZMPrismSwitch switchInput;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ZMPrismTextView tvTitle;

    @NonNull
    public static ZmAvayaSingleInputContextMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmAvayaSingleInputContextMenuDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // False keeps the return value as the layout root rather than the parent, which bind needs
        // because it casts that root. parent must be non-null when attachToParent is true, since
        // addView is then called on it.
        View root = inflater.inflate(R.layout.zm_avaya_single_input_context_menu_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmAvayaSingleInputContextMenuDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout dialogView, @NonNull ZMPrismEditText etContent, @NonNull ZMPrismSwitch switchInput, @NonNull ZMPrismTextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.contentLayout = contentLayout;
        this.dialogView = dialogView;
        this.etContent = etContent;
        this.switchInput = switchInput;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ZmAvayaSingleInputContextMenuDialogBinding bind(@NonNull View rootView) {
        // id always holds the ID of the most recent lookup, so the throw below names the one that
        // returned null. For example, a missing etContent leaves id at R.id.etContent.
        int id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnSave;
            Button btnSave = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSave != null) {
                id = R.id.content_layout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    // Taken from rootView by a cast instead of a lookup, because findChildViewById
                    // searches only below rootView and never matches the root itself. A root that
                    // is not a RelativeLayout throws ClassCastException here.
                    RelativeLayout dialogView = (RelativeLayout) rootView;
                    id = R.id.etContent;
                    ZMPrismEditText etContent = (ZMPrismEditText) ViewBindings.findChildViewById(rootView, id);
                    if (etContent != null) {
                        id = R.id.switchInput;
                        ZMPrismSwitch switchInput = (ZMPrismSwitch) ViewBindings.findChildViewById(rootView, id);
                        if (switchInput != null) {
                            id = R.id.tvTitle;
                            ZMPrismTextView tvTitle = (ZMPrismTextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                return new ZmAvayaSingleInputContextMenuDialogBinding((RelativeLayout) rootView, btnCancel, btnSave, contentLayout, dialogView, etContent, switchInput, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
