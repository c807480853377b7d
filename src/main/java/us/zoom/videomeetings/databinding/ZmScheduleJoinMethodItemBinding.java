/*
 * Binds the two children of the zm_schedule_join_method_item layout, an ImageView and a
 * ZMCommonTextView, under a LinearLayout root. inflate builds the tree and calls bind, which
 * checks both children before constructing the object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmScheduleJoinMethodItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imgSelect;

    public final ZMCommonTextView txtContent;

    private ZmScheduleJoinMethodItemBinding(LinearLayout rootView, ImageView imgSelect, ZMCommonTextView txtContent) {
        this.rootView = rootView;
        this.imgSelect = imgSelect;
        this.txtContent = txtContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZmScheduleJoinMethodItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and adds the root to parent only on request, so bind
     * receives the layout root; a null parent with attachToParent true fails at addView.
     */
    public static ZmScheduleJoinMethodItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_schedule_join_method_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up imgSelect first and then txtContent; if imgSelect is missing, txtContent is never
     * looked up and the error names imgSelect.
     */
    public static ZmScheduleJoinMethodItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imgSelect;
            ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect != null) {
                id = R.id.txtContent;
                ZMCommonTextView txtContent = ViewBindings.findChildViewById(rootView, id);
                if (txtContent != null) {
                    // Both lookups succeeded; the root must be a LinearLayout for this cast to
                    // pass.
                    return new ZmScheduleJoinMethodItemBinding((LinearLayout) rootView, imgSelect, txtContent);
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
