/*
 * Binds the zm_pbx_callerid_detail_item_layout tree, a RelativeLayout root with two ZMTextView
 * children, to typed fields. inflate builds the view and passes it to bind. bind checks
 * idCallerContent and then idCallerTitle, and either returns a binding holding both or throws
 * naming the first child it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmPbxCalleridDetailItemLayoutBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ZMTextView idCallerContent;
    public final ZMTextView idCallerTitle;

    public static ZmPbxCalleridDetailItemLayoutBinding inflate(LayoutInflater layoutInflater) {
        return ZmPbxCalleridDetailItemLayoutBinding.inflate(layoutInflater, null, false);
    }

    public static ZmPbxCalleridDetailItemLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params during inflation. Attaching is done by the
        // explicit addView, which needs a non-null viewGroup when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.zm_pbx_callerid_detail_item_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmPbxCalleridDetailItemLayoutBinding.bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmPbxCalleridDetailItemLayoutBinding(RelativeLayout rootView, ZMTextView idCallerContent, ZMTextView idCallerTitle) {
        this.rootView = rootView;
        this.idCallerContent = idCallerContent;
        this.idCallerTitle = idCallerTitle;
    }

    public static ZmPbxCalleridDetailItemLayoutBinding bind(View view) {
        // id always holds the ID being looked up. If idCallerContent exists but idCallerTitle does
        // not, the exception below reports id_caller_title.
        int id = R.id.id_caller_content;
        ZMTextView idCallerContent = (ZMTextView) ViewBindings.findChildViewById(view, id);
        if (idCallerContent != null) {
            id = R.id.id_caller_title;
            ZMTextView idCallerTitle = (ZMTextView) ViewBindings.findChildViewById(view, id);
            if (idCallerTitle != null) {
                // The root is cast to RelativeLayout only after both children are found, so a
                // wrong root type surfaces as ClassCastException here.
                return new ZmPbxCalleridDetailItemLayoutBinding((RelativeLayout) view, idCallerContent, idCallerTitle);
            }
        }
        // This line runs only after a failed lookup; the resource name makes the message readable.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
