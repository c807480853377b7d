/*
 * Binds a dynamic caption panel: an avatar view and a caption view inside a LinearLayout root.
 * bind finds the two children by id and builds the binding, throwing with the missing id's name if
 * either lookup returns null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.CaptionView;
import us.zoom.videomeetings.R;

public final class ZmDynamicCaptionPanelBinding implements ViewBinding {
    public final AvatarView avatarView;
    /**
     * Same object as rootView. bind passes the root for this field instead of looking it up by id.
     */
    public final LinearLayout dynamicCaptionsContainer;
    public final CaptionView dynamicClosedCaption;
    private final LinearLayout rootView;

    public static ZmDynamicCaptionPanelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmDynamicCaptionPanelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToRoot false the panel root is returned. A true attachToParent requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.zm_dynamic_caption_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmDynamicCaptionPanelBinding(LinearLayout linearLayout, AvatarView avatarView, LinearLayout linearLayout2, CaptionView captionView) {
        this.rootView = linearLayout;
        this.avatarView = avatarView;
        this.dynamicCaptionsContainer = linearLayout2;
        this.dynamicClosedCaption = captionView;
    }

    public static ZmDynamicCaptionPanelBinding bind(View view) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            // The cast runs after avatarView is found, so a root that is not a LinearLayout fails
            // with ClassCastException only once that lookup has succeeded. The same root is reused
            // as dynamicCaptionsContainer below.
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.dynamicClosedCaption;
            CaptionView captionView = (CaptionView) ViewBindings.findChildViewById(view, id);
            if (captionView != null) {
                return new ZmDynamicCaptionPanelBinding(linearLayout, avatarView, linearLayout, captionView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
