/*
 * Wraps a RelativeLayout whose only bound child is the ZMCommonTextView txtTopic. inflate builds
 * it from zm_companion_mode_view, and bind looks up that one child and returns a binding whose
 * getRoot yields the RelativeLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmCompanionModeViewBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ZMCommonTextView txtTopic;

    private ZmCompanionModeViewBinding(RelativeLayout rootView, ZMCommonTextView txtTopic) {
        this.rootView = rootView;
        this.txtTopic = txtTopic;
    }

    /**
     * There is just one lookup, so missingId never changes and any failure message names txtTopic.
     * The root must be a RelativeLayout, or the cast throws ClassCastException.
     */
    public static ZmCompanionModeViewBinding bind(View view) {
        int missingId = R.id.txtTopic;
        ZMCommonTextView txtTopic = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtTopic);
        if (txtTopic != null) {
            return new ZmCompanionModeViewBinding((RelativeLayout) view, txtTopic);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ZmCompanionModeViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup lends layout params only. When attachToParent is true the root is added
     * afterwards, so viewGroup must then be non-null.
     */
    public static ZmCompanionModeViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_companion_mode_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
