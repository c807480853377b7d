/*
 * Holds the two views of the zm_app_with_real_time_access_people_item layout, a user avatar and a
 * name label, under a LinearLayout root. inflate builds the tree and defers to bind, which
 * requires both children and throws if either is missing. getRoot hands back the root for adding
 * to a list or container.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmAppWithRealTimeAccessPeopleItemBinding implements ViewBinding {
    public final AvatarView imgUserIcon;
    private final LinearLayout rootView;
    public final ZMCommonTextView txtUserName;

    /**
     * Private, so every instance comes from bind and carries views that passed its null checks.
     */
    private ZmAppWithRealTimeAccessPeopleItemBinding(LinearLayout rootView, AvatarView imgUserIcon, ZMCommonTextView txtUserName) {
        this.rootView = rootView;
        this.imgUserIcon = imgUserIcon;
        this.txtUserName = txtUserName;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmAppWithRealTimeAccessPeopleItemBinding inflate(LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    public static ZmAppWithRealTimeAccessPeopleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the item root that bind
        // expects.
        View root = inflater.inflate(R.layout.zm_app_with_real_time_access_people_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmAppWithRealTimeAccessPeopleItemBinding bind(View rootView) {
        // id starts at the avatar's id. If imgUserIcon is missing, the message names it and
        // txtUserName is never looked up.
        int id = R.id.imgUserIcon;
        AvatarView imgUserIcon = (AvatarView) ViewBindings.findChildViewById(rootView, R.id.imgUserIcon);
        if (imgUserIcon != null) {
            id = R.id.txtUserName;
            // Cast to ZMCommonTextView. A plain TextView at this id would pass the null check but
            // fail here with ClassCastException.
            ZMCommonTextView txtUserName = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.txtUserName);
            if (txtUserName != null) {
                // The root is cast to LinearLayout only after both children are found.
                return new ZmAppWithRealTimeAccessPeopleItemBinding((LinearLayout) rootView, imgUserIcon, txtUserName);
            }
        }
        // Shared failure path for both checks; the message uses whichever id was set last.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
