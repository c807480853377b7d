/*
 * Binds the zm_setting_accessibility layout to its four named children: a checked text view, the
 * row that holds it, a scroll panel and the top bar. inflate builds the layout and passes its root
 * to bind, which looks up each ID in turn. bind returns a binding only when all four are found,
 * and otherwise throws with the missing ID's name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class ZmSettingAccessibilityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMCheckedTextView checkDimScreenShareVideo;
    public final LinearLayout optionDimScreenShareVideo;
    public final ScrollView panelOptions;
    public final ZMPrismDefaultTopBar topBar;

    public static ZmSettingAccessibilityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSettingAccessibilityBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so inflate returns this layout's own root. Attaching, if
        // requested, is done by the addView call below, which needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.zm_setting_accessibility, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSettingAccessibilityBinding(LinearLayout rootView,
            ZMCheckedTextView checkDimScreenShareVideo, LinearLayout optionDimScreenShareVideo,
            ScrollView panelOptions, ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.checkDimScreenShareVideo = checkDimScreenShareVideo;
        this.optionDimScreenShareVideo = optionDimScreenShareVideo;
        this.panelOptions = panelOptions;
        this.topBar = topBar;
    }

    public static ZmSettingAccessibilityBinding bind(View view) {
        // id always holds the last ID tried. For example, if checkDimScreenShareVideo is found but
        // optionDimScreenShareVideo is not, the exception names optionDimScreenShareVideo.
        int id = R.id.checkDimScreenShareVideo;
        ZMCheckedTextView checkDimScreenShareVideo = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
        if (checkDimScreenShareVideo != null) {
            id = R.id.optionDimScreenShareVideo;
            LinearLayout optionDimScreenShareVideo = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (optionDimScreenShareVideo != null) {
                id = R.id.panelOptions;
                ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, id);
                if (panelOptions != null) {
                    id = R.id.topBar;
                    ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                    if (topBar != null) {
                        // The root is cast to LinearLayout only after all four children are found;
                        // getRoot returns that same view.
                        return new ZmSettingAccessibilityBinding((LinearLayout) view, checkDimScreenShareVideo, optionDimScreenShareVideo, panelOptions, topBar);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
