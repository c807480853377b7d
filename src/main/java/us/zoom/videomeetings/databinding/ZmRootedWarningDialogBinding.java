/*
 * Gives typed access to the four TextViews of the zm_rooted_warning_dialog layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass its root to bind. bind finds the
 * two button texts, then the description and the title, and throws as soon as one is missing. The
 * fields are final and set once in the constructor, so the binding always refers to the views
 * found at bind time.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmRootedWarningDialogBinding implements ViewBinding {
    /**
     * Root LinearLayout of the layout, returned by getRoot.
     */
    private final LinearLayout rootView;

    public final TextView rootedWarningDialogContinueBtn;

    public final TextView rootedWarningDialogQuitBtn;

    public final TextView warningDialogContinueDesc;

    public final TextView warningDialogContinueTitle;

    /**
     * Only bind calls this, after every lookup has returned a view.
     */
    private ZmRootedWarningDialogBinding(LinearLayout rootView,
                                TextView rootedWarningDialogContinueBtn,
                                TextView rootedWarningDialogQuitBtn,
                                TextView warningDialogContinueDesc,
                                TextView warningDialogContinueTitle) {
        this.rootView = rootView;
        this.rootedWarningDialogContinueBtn = rootedWarningDialogContinueBtn;
        this.rootedWarningDialogQuitBtn = rootedWarningDialogQuitBtn;
        this.warningDialogContinueDesc = warningDialogContinueDesc;
        this.warningDialogContinueTitle = warningDialogContinueTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is not attached and gets no parent-based layout
     * params.
     */
    public static ZmRootedWarningDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is kept false so that the inflater returns the layout root; the explicit
     * addView then attaches it when asked. parent must be non-null if attachToParent is true.
     */
    public static ZmRootedWarningDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_rooted_warning_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resource IDs here use underscores while the fields use camel case; each lookup sets id
     * first, so the error names the underscore resource. Example: a layout lacking the quit button
     * throws with the name for R.id.rooted_warning_dialog_quit_btn.
     */
    public static ZmRootedWarningDialogBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rooted_warning_dialog_continue_btn;
            TextView rootedWarningDialogContinueBtn = ViewBindings.findChildViewById(rootView, id);
            if (rootedWarningDialogContinueBtn != null) {
                id = R.id.rooted_warning_dialog_quit_btn;
                TextView rootedWarningDialogQuitBtn = ViewBindings.findChildViewById(rootView, id);
                if (rootedWarningDialogQuitBtn != null) {
                    id = R.id.warning_dialog_continue_desc;
                    TextView warningDialogContinueDesc = ViewBindings.findChildViewById(rootView, id);
                    if (warningDialogContinueDesc != null) {
                        id = R.id.warning_dialog_continue_title;
                        TextView warningDialogContinueTitle = ViewBindings.findChildViewById(rootView, id);
                        if (warningDialogContinueTitle != null) {
                            // The cast requires the layout's root element to be a LinearLayout.
                            return new ZmRootedWarningDialogBinding((LinearLayout) rootView, rootedWarningDialogContinueBtn,
                                rootedWarningDialogQuitBtn, warningDialogContinueDesc, warningDialogContinueTitle);
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only after a failed lookup; getResourceName turns id into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
