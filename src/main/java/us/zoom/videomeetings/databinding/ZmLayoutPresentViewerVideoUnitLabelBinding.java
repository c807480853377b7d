/*
 * Wraps a LinearLayout-rooted label layout so its one name text view can be reached as a typed
 * field. The inflate overloads delegate to bind, which resolves the text view once. If the view is
 * absent, bind fails fast with a NullPointerException that names the missing resource.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmLayoutPresentViewerVideoUnitLabelBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ZMCommonTextView nameTextView;

    /**
     * Convenience overload: inflates without a parent and without attaching.
     */
    public static ZmLayoutPresentViewerVideoUnitLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false and then calling addView keeps attaching under this
     * method's control. A true flag with a null parent throws NullPointerException at addView.
     */
    public static ZmLayoutPresentViewerVideoUnitLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_layout_present_viewer_video_unit_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutPresentViewerVideoUnitLabelBinding(LinearLayout rootView, ZMCommonTextView nameTextView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
    }

    public static ZmLayoutPresentViewerVideoUnitLabelBinding bind(View rootView) {
        int id = R.id.nameTextView;
        // A null result means the text view is not under rootView, and control falls through to
        // the throw.
        ZMCommonTextView nameTextView = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
        if (nameTextView != null) {
            return new ZmLayoutPresentViewerVideoUnitLabelBinding((LinearLayout) rootView, nameTextView);
        }
        // id still holds R.id.nameTextView, the only ID looked up, so the message always names
        // that view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
