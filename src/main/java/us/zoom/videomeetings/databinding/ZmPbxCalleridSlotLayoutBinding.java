/*
 * Binds the zm_pbx_callerid_slot_layout tree, a ZMPrismRelativeLayout with a description text and
 * a switch, to typed fields. inflate creates the view and delegates to bind. bind finds both
 * children in order, then wraps them with the root, or throws naming the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismRelativeLayout;
import us.zoom.prism.prismswitch.ZMPrismSwitch;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPbxCalleridSlotLayoutBinding implements ViewBinding {
    private final ZMPrismRelativeLayout rootView;
    public final ZMPrismTextView callerSlotDescription;
    public final ZMPrismSwitch callerSlotSwitch;

    public static ZmPbxCalleridSlotLayoutBinding inflate(LayoutInflater layoutInflater) {
        return ZmPbxCalleridSlotLayoutBinding.inflate(layoutInflater, null, false);
    }

    public static ZmPbxCalleridSlotLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation uses the parent only for layout params. The addView below attaches the view
        // when asked and needs a non-null viewGroup then.
        View view = layoutInflater.inflate(R.layout.zm_pbx_callerid_slot_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmPbxCalleridSlotLayoutBinding.bind(view);
    }

    @Override
    public ZMPrismRelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmPbxCalleridSlotLayoutBinding(ZMPrismRelativeLayout rootView, ZMPrismTextView callerSlotDescription, ZMPrismSwitch callerSlotSwitch) {
        this.rootView = rootView;
        this.callerSlotDescription = callerSlotDescription;
        this.callerSlotSwitch = callerSlotSwitch;
    }

    public static ZmPbxCalleridSlotLayoutBinding bind(View view) {
        // The description is searched before the switch. Because id is reassigned before each
        // search, a missing caller_slot_switch is the name reported even when the description was
        // found.
        int id = R.id.caller_slot_description;
        ZMPrismTextView description = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
        if (description != null) {
            id = R.id.caller_slot_switch;
            ZMPrismSwitch slotSwitch = (ZMPrismSwitch) ViewBindings.findChildViewById(view, id);
            if (slotSwitch != null) {
                // The root is cast to ZMPrismRelativeLayout only after both children are found.
                // Another root type gives ClassCastException, not the missing-view error.
                return new ZmPbxCalleridSlotLayoutBinding((ZMPrismRelativeLayout) view, description, slotSwitch);
            }
        }
        // This line runs only after a failed lookup, and converts the numeric id to its full
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
