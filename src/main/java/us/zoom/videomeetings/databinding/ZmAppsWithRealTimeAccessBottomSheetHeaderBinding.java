/*
 * Binds the zm_apps_with_real_time_access_bottom_sheet_header layout, a LinearLayout root holding
 * two ZMCommonTextView labels, txtAppsDesc and txtAppsTitle. bind checks the description first and
 * then the title, and throws naming the first one missing. inflate feeds a new tree into bind.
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

public final class ZmAppsWithRealTimeAccessBottomSheetHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMCommonTextView txtAppsDesc;
    public final ZMCommonTextView txtAppsTitle;

    private ZmAppsWithRealTimeAccessBottomSheetHeaderBinding(LinearLayout rootView, ZMCommonTextView txtAppsDesc, ZMCommonTextView txtAppsTitle) {
        this.rootView = rootView;
        this.txtAppsDesc = txtAppsDesc;
        this.txtAppsTitle = txtAppsTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmAppsWithRealTimeAccessBottomSheetHeaderBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    public static ZmAppsWithRealTimeAccessBottomSheetHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the returned view is the header root and not the
        // parent.
        View root = inflater.inflate(R.layout.zm_apps_with_real_time_access_bottom_sheet_header, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmAppsWithRealTimeAccessBottomSheetHeaderBinding bind(View rootView) {
        // Lookup order is txtAppsDesc, then txtAppsTitle. With both absent, the message names
        // txtAppsDesc.
        int id = R.id.txtAppsDesc;
        ZMCommonTextView txtAppsDesc = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.txtAppsDesc);
        if (txtAppsDesc != null) {
            id = R.id.txtAppsTitle;
            ZMCommonTextView txtAppsTitle = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.txtAppsTitle);
            if (txtAppsTitle != null) {
                // Both labels are non-null here. The cast to LinearLayout is the last step that
                // can still fail.
                return new ZmAppsWithRealTimeAccessBottomSheetHeaderBinding((LinearLayout) rootView, txtAppsDesc, txtAppsTitle);
            }
        }
        // Reports the id held at the moment of failure, converted to its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
