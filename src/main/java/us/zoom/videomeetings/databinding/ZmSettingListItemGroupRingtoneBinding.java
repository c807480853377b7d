/*
 * Binds the zm_setting_list_item_group_ringtone layout, whose ZMPrismLinearLayout root holds three
 * ZMPrismLinearLayout rows and three ZMPrismTextView labels. inflate inflates the layout,
 * optionally adds it to a parent, and then delegates to bind. bind finds each child by id below
 * the root and only builds the instance once all six are present. The first missing id ends
 * binding with a NullPointerException naming it. References are stored once in public final fields
 * and never reassigned.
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

public final class ZmSettingListItemGroupRingtoneBinding implements ViewBinding {

    private final ZMPrismLinearLayout rootView;

    /**
     * All six children are required; there is no optional or nullable field, so every variant of
     * this layout must contain each id.
     */
    public final ZMPrismLinearLayout linearCallbackRingtone;

    public final ZMPrismLinearLayout linearGroupName;

    public final ZMPrismLinearLayout linearRingtone;

    public final ZMPrismTextView tvCallbackRingtone;

    public final ZMPrismTextView tvGroupInfo;

    public final ZMPrismTextView tvRingtone;

    public static ZmSettingListItemGroupRingtoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmSettingListItemGroupRingtoneBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false, then added by hand when attachToParent is true. Passing true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.zm_setting_list_item_group_ringtone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ZMPrismLinearLayout getRoot() {
        return rootView;
    }

    private ZmSettingListItemGroupRingtoneBinding(ZMPrismLinearLayout rootView,
            ZMPrismLinearLayout linearCallbackRingtone, ZMPrismLinearLayout linearGroupName,
            ZMPrismLinearLayout linearRingtone, ZMPrismTextView tvCallbackRingtone,
            ZMPrismTextView tvGroupInfo, ZMPrismTextView tvRingtone) {
        this.rootView = rootView;
        this.linearCallbackRingtone = linearCallbackRingtone;
        this.linearGroupName = linearGroupName;
        this.linearRingtone = linearRingtone;
        this.tvCallbackRingtone = tvCallbackRingtone;
        this.tvGroupInfo = tvGroupInfo;
        this.tvRingtone = tvRingtone;
    }

    public static ZmSettingListItemGroupRingtoneBinding bind(View rootView) {
        // id holds the view currently looked up, so it can be reported if missing
        int id;
        missingId: {
            // The order of these checks sets which id appears in the error. If
            // linearCallbackRingtone and tvGroupInfo were both missing, the message would name
            // linearCallbackRingtone.
            id = R.id.linearCallbackRingtone;
            ZMPrismLinearLayout linearCallbackRingtone = ViewBindings.findChildViewById(rootView, id);
            if (linearCallbackRingtone == null) {
                break missingId;
            }

            id = R.id.linearGroupName;
            ZMPrismLinearLayout linearGroupName = ViewBindings.findChildViewById(rootView, id);
            if (linearGroupName == null) {
                break missingId;
            }

            id = R.id.linearRingtone;
            ZMPrismLinearLayout linearRingtone = ViewBindings.findChildViewById(rootView, id);
            if (linearRingtone == null) {
                break missingId;
            }

            id = R.id.tvCallbackRingtone;
            ZMPrismTextView tvCallbackRingtone = ViewBindings.findChildViewById(rootView, id);
            if (tvCallbackRingtone == null) {
                break missingId;
            }

            id = R.id.tvGroupInfo;
            ZMPrismTextView tvGroupInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupInfo == null) {
                break missingId;
            }

            // The same tvRingtone id is bound in other list item layouts too. Lookup is scoped to
            // this rootView, so each binding finds only the view inside its own tree.
            id = R.id.tvRingtone;
            ZMPrismTextView tvRingtone = ViewBindings.findChildViewById(rootView, id);
            if (tvRingtone == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a top element of another class gives
            // ClassCastException instead of the missing-id message.
            return new ZmSettingListItemGroupRingtoneBinding((ZMPrismLinearLayout) rootView,
                    linearCallbackRingtone, linearGroupName, linearRingtone, tvCallbackRingtone, tvGroupInfo,
                    tvRingtone);
        }
        // Maps the failed id to its package:type/entry resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
