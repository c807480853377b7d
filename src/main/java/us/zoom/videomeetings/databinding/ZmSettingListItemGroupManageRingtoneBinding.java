/*
 * Gives typed access to the six child views of the zm_setting_list_item_group_manage_ringtone
 * layout: two ZMPrismLinearLayout containers and four ZMPrismTextView labels under a
 * ZMPrismLinearLayout root. Both inflate paths end in bind. bind resolves the ids in a fixed order
 * and hands them all to the private constructor. The first id with no view stops binding with a
 * NullPointerException that carries that id's resource name. The fields are final, so a binding
 * keeps pointing at the views it was built from.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmSettingListItemGroupManageRingtoneBinding implements ViewBinding {

    /**
     * getRoot narrows the ViewBinding return type to ZMPrismLinearLayout, so callers get the prism
     * type without a cast.
     */
    private final ZMPrismLinearLayout rootView;

    public final ZMPrismLinearLayout linearGroupName;

    public final ZMPrismLinearLayout linearManage;

    public final ZMPrismTextView tvGroupName;

    public final ZMPrismTextView tvNameManage;

    public final ZMPrismTextView tvRingtone;

    public final ZMPrismTextView tvTips;

    public static ZmSettingListItemGroupManageRingtoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmSettingListItemGroupManageRingtoneBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. The view joins parent through addView below,
        // and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_setting_list_item_group_manage_ringtone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ZMPrismLinearLayout getRoot() {
        return rootView;
    }

    private ZmSettingListItemGroupManageRingtoneBinding(ZMPrismLinearLayout rootView,
            ZMPrismLinearLayout linearGroupName, ZMPrismLinearLayout linearManage,
            ZMPrismTextView tvGroupName, ZMPrismTextView tvNameManage,
            ZMPrismTextView tvRingtone, ZMPrismTextView tvTips) {
        this.rootView = rootView;
        this.linearGroupName = linearGroupName;
        this.linearManage = linearManage;
        this.tvGroupName = tvGroupName;
        this.tvNameManage = tvNameManage;
        this.tvRingtone = tvRingtone;
        this.tvTips = tvTips;
    }

    public static ZmSettingListItemGroupManageRingtoneBinding bind(View rootView) {
        // id holds the view currently looked up, so it can be reported if missing
        int id;
        missingId: {
            // Lookups run in declaration order. With linearManage and tvTips both missing, the
            // exception names linearManage.
            id = R.id.linearGroupName;
            ZMPrismLinearLayout linearGroupName = ViewBindings.findChildViewById(rootView, id);
            if (linearGroupName == null) {
                break missingId;
            }

            id = R.id.linearManage;
            ZMPrismLinearLayout linearManage = ViewBindings.findChildViewById(rootView, id);
            if (linearManage == null) {
                break missingId;
            }

            id = R.id.tvGroupName;
            ZMPrismTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupName == null) {
                break missingId;
            }

            id = R.id.tvNameManage;
            ZMPrismTextView tvNameManage = ViewBindings.findChildViewById(rootView, id);
            if (tvNameManage == null) {
                break missingId;
            }

            id = R.id.tvRingtone;
            ZMPrismTextView tvRingtone = ViewBindings.findChildViewById(rootView, id);
            if (tvRingtone == null) {
                break missingId;
            }

            id = R.id.tvTips;
            ZMPrismTextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top element is another
            // class; this is separate from the missing-id error below.
            return new ZmSettingListItemGroupManageRingtoneBinding((ZMPrismLinearLayout) rootView, linearGroupName,
                    linearManage, tvGroupName, tvNameManage, tvRingtone, tvTips);
        }
        // id still holds the value of the failed lookup, so getResourceName reports exactly the
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
