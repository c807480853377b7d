/*
 * Binds the zm_setting_list_item_number layout: a ZMPrismLinearLayout root holding two
 * ZMPrismTextView labels, tvName and tvNumber. inflate creates the layout and passes the root to
 * bind. bind looks up both labels and stores them in public final fields. If either is missing, it
 * throws a NullPointerException with the first missing id's resource name.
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

public final class ZmSettingListItemNumberBinding implements ViewBinding {

    private final ZMPrismLinearLayout rootView;

    public final ZMPrismTextView tvName;

    public final ZMPrismTextView tvNumber;

    public static ZmSettingListItemNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmSettingListItemNumberBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that a non-null parent only provides layout params; the
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.zm_setting_list_item_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ZMPrismLinearLayout getRoot() {
        return rootView;
    }

    private ZmSettingListItemNumberBinding(ZMPrismLinearLayout rootView, ZMPrismTextView tvName,
            ZMPrismTextView tvNumber) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    public static ZmSettingListItemNumberBinding bind(View rootView) {
        // id holds the view currently looked up, so it can be reported if missing
        int id;
        missingId: {
            // This tvName id is typed ZMPrismTextView here but plain TextView in
            // ZmSettingListItemBinding, so each layout must use the class its own binding expects.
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

            // Reached only when both lookups succeeded. The root cast throws ClassCastException if
            // the top element is not a ZMPrismLinearLayout.
            return new ZmSettingListItemNumberBinding((ZMPrismLinearLayout) rootView, tvName, tvNumber);
        }
        // Gives the readable resource name of whichever id failed, since id was last set by that
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
