/*
 * Wraps the zm_pbx_ai_companion_dialog_view layout in typed, final view fields. Both inflate
 * overloads create the view tree and hand its root to bind. bind looks up five required children
 * by ID and passes them, with the root, to the private constructor. A binding is built only when
 * every child is found, so callers can use each field without a null check.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPbxAiCompanionDialogViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final CheckBox chkNoMoreShow;
    public final ZMCommonTextView subTitle;
    public final TextView tvContent;
    public final TextView tvSubContent;
    public final TextView tvTitle;

    /**
     * The root is inflated with no parent, so it gets no layout params from a container and is not
     * attached anywhere.
     */
    public static ZmPbxAiCompanionDialogViewBinding inflate(LayoutInflater layoutInflater) {
        return ZmPbxAiCompanionDialogViewBinding.inflate(layoutInflater, null, false);
    }

    public static ZmPbxAiCompanionDialogViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false lets viewGroup supply layout params. The separate
        // addView below then attaches the view only when the flag asks for it, so viewGroup must
        // be non-null whenever attachToParent is true.
        View view = layoutInflater.inflate(R.layout.zm_pbx_ai_companion_dialog_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmPbxAiCompanionDialogViewBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmPbxAiCompanionDialogViewBinding(ConstraintLayout rootView, CheckBox chkNoMoreShow, ZMCommonTextView subTitle, TextView tvContent, TextView tvSubContent, TextView tvTitle) {
        this.rootView = rootView;
        this.chkNoMoreShow = chkNoMoreShow;
        this.subTitle = subTitle;
        this.tvContent = tvContent;
        this.tvSubContent = tvSubContent;
        this.tvTitle = tvTitle;
    }

    public static ZmPbxAiCompanionDialogViewBinding bind(View view) {
        // Each lookup first stores its ID in id, so when a child is missing the nested checks fall
        // through with id still holding that child's ID. For example, if chkNoMoreShow and
        // subTitle are found but tvContent is not, the exception names tvContent.
        int id = R.id.chkNoMoreShow;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            id = R.id.subTitle;
            ZMCommonTextView subTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (subTitle != null) {
                id = R.id.tvContent;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvContent != null) {
                    id = R.id.tvSubContent;
                    TextView tvSubContent = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvSubContent != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTitle != null) {
                            // The root is cast to ConstraintLayout here, so a tree with a
                            // different root type throws ClassCastException rather than the
                            // missing-view error.
                            return new ZmPbxAiCompanionDialogViewBinding((ConstraintLayout) view, checkBox, subTitle, tvContent, tvSubContent, tvTitle);
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. getResourceName turns the numeric
        // id into its full package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
