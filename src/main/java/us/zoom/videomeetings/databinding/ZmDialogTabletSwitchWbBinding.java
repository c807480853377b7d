/*
 * Binds the zm_dialog_tablet_switch_wb layout: a ConstraintLayout root with two AppCompatButton,
 * two AppCompatImageView and three ZMTextView children, all of them required. Both inflate methods
 * build the tree and hand it to bind. bind looks up the seven ids in declaration order, stops at
 * the first one absent and throws naming it, and otherwise passes all seven to the private
 * constructor.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmDialogTabletSwitchWbBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Each child field is final and non-null on any instance, since the constructor is private and
     * bind calls it only after every null check passes.
     */
    public final AppCompatButton btnDontShow;
    public final AppCompatButton btnUseOld;
    public final AppCompatImageView ivClose;
    public final AppCompatImageView ivSetting;
    public final ZMTextView tvDialogMsg;
    public final ZMTextView tvDialogTitle;
    public final ZMTextView tvSetting;

    public static ZmDialogTabletSwitchWbBinding inflate(LayoutInflater layoutInflater) {
        // No parent is passed, so the root's layout attributes yield no LayoutParams until the
        // caller adds it to a container.
        return inflate(layoutInflater, null, false);
    }

    public static ZmDialogTabletSwitchWbBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_dialog_tablet_switch_wb, viewGroup, false);
        // addView on a null viewGroup throws NullPointerException, so attachToParent true needs a
        // parent; if bind throws afterwards, the root stays attached.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmDialogTabletSwitchWbBinding(ConstraintLayout rootView, AppCompatButton btnDontShow, AppCompatButton btnUseOld, AppCompatImageView ivClose, AppCompatImageView ivSetting, ZMTextView tvDialogMsg, ZMTextView tvDialogTitle, ZMTextView tvSetting) {
        this.rootView = rootView;
        this.btnDontShow = btnDontShow;
        this.btnUseOld = btnUseOld;
        this.ivClose = ivClose;
        this.ivSetting = ivSetting;
        this.tvDialogMsg = tvDialogMsg;
        this.tvDialogTitle = tvDialogTitle;
        this.tvSetting = tvSetting;
    }

    public static ZmDialogTabletSwitchWbBinding bind(View view) {
        // id holds the view currently looked up, so a missing one can be reported by name
        int id = R.id.btnDontShow;
        // A view with this id that is not an AppCompatButton makes the cast throw
        // ClassCastException, not the missing-view exception.
        AppCompatButton btnDontShow = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (btnDontShow != null) {
            id = R.id.btnUseOld;
            AppCompatButton btnUseOld = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (btnUseOld != null) {
                id = R.id.ivClose;
                AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (ivClose != null) {
                    id = R.id.ivSetting;
                    AppCompatImageView ivSetting = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (ivSetting != null) {
                        id = R.id.tvDialogMsg;
                        ZMTextView tvDialogMsg = (ZMTextView) ViewBindings.findChildViewById(view, id);
                        if (tvDialogMsg != null) {
                            id = R.id.tvDialogTitle;
                            ZMTextView tvDialogTitle = (ZMTextView) ViewBindings.findChildViewById(view, id);
                            if (tvDialogTitle != null) {
                                // Last lookup: if tvSetting alone is absent, id equals
                                // R.id.tvSetting when the throw is reached.
                                id = R.id.tvSetting;
                                ZMTextView tvSetting = (ZMTextView) ViewBindings.findChildViewById(view, id);
                                if (tvSetting != null) {
                                    // The root cast happens only here, after all seven children
                                    // were found.
                                    return new ZmDialogTabletSwitchWbBinding((ConstraintLayout) view, btnDontShow, btnUseOld, ivClose, ivSetting, tvDialogMsg, tvDialogTitle, tvSetting);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The exception is raised explicitly, and its message gives the resource name held in id,
        // which is the first absent child.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
