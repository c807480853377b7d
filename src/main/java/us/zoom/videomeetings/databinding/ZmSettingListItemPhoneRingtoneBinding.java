/*
 * Binds the zm_setting_list_item_phone_ringtone layout: a ZMPrismLinearLayout root with a
 * linearContent container and three ZMPrismTextView labels for name, number and ringtone. Both
 * inflate overloads inflate the layout unattached, optionally add it to a parent, and end in bind.
 * bind checks the four ids in order and passes them to the private constructor. The first absent
 * id raises a NullPointerException that names it.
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

public final class ZmSettingListItemPhoneRingtoneBinding implements ViewBinding {

    private final ZMPrismLinearLayout rootView;

    /**
     * The only container field; tvName, tvNumber and tvRingtone are looked up from the root
     * independently, so they need not sit inside it.
     */
    public final ZMPrismLinearLayout linearContent;

    public final ZMPrismTextView tvName;

    public final ZMPrismTextView tvNumber;

    public final ZMPrismTextView tvRingtone;

    public static ZmSettingListItemPhoneRingtoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmSettingListItemPhoneRingtoneBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.zm_setting_list_item_phone_ringtone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing id throws while the view is already in
        // parent.
        return bind(root);
    }

    @Override
    public ZMPrismLinearLayout getRoot() {
        return rootView;
    }

    private ZmSettingListItemPhoneRingtoneBinding(ZMPrismLinearLayout rootView,
            ZMPrismLinearLayout linearContent, ZMPrismTextView tvName,
            ZMPrismTextView tvNumber, ZMPrismTextView tvRingtone) {
        this.rootView = rootView;
        this.linearContent = linearContent;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvRingtone = tvRingtone;
    }

    public static ZmSettingListItemPhoneRingtoneBinding bind(View rootView) {
        // id holds the view currently looked up, so it can be reported if missing
        int id;
        missingId: {
            // linearContent is checked first. If it and tvNumber were both missing, the message
            // would name linearContent.
            id = R.id.linearContent;
            ZMPrismLinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
            if (linearContent == null) {
                break missingId;
            }

            id = R.id.tvName;
            ZMPrismTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            ZMPrismTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvRingtone;
            ZMPrismTextView tvRingtone = ViewBindings.findChildViewById(rootView, id);
            if (tvRingtone == null) {
                break missingId;
            }

            // Every argument here is non-null, because each null lookup left the block before this
            // point.
            return new ZmSettingListItemPhoneRingtoneBinding((ZMPrismLinearLayout) rootView, linearContent, tvName,
                    tvNumber, tvRingtone);
        }
        // Turns the failed id into its resource name so the exception says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
