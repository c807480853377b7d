/*
 * Binds the transfer-meeting item layout, a card holding three action buttons, an in-progress
 * image and two text labels for the topic and the transfer description. inflate builds the card,
 * and bind requires all six children in a fixed order; the first absent child aborts construction
 * with an exception naming it, so every public field of a built instance is non-null. getRoot
 * hands back the card itself.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmTransferMeetingItemBinding implements ViewBinding {
    private final CardView rootView;
    /**
     * Each of the three buttons is found by its own id, and bind fails if any of them is absent
     * from the layout, whatever its visibility.
     */
    public final Button btnConnectCompanionMode;
    public final Button btnTransferSwitch;
    public final Button btnTransferSwitchToMyDevice;
    public final ImageView imgInProgress;
    public final ZMCommonTextView txtMeetingTopic;
    public final ZMCommonTextView txtTransferDescription;

    public static ZmTransferMeetingItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmTransferMeetingItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that bind receives the card root; the parent, if given, only
        // supplies layout params unless attachToParent is true.
        View root = layoutInflater.inflate(R.layout.zm_transfer_meeting_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Private; only bind creates instances, and only after all six lookups have succeeded.
     */
    private ZmTransferMeetingItemBinding(CardView rootView, Button btnConnectCompanionMode, Button btnTransferSwitch, Button btnTransferSwitchToMyDevice, ImageView imgInProgress, ZMCommonTextView txtMeetingTopic, ZMCommonTextView txtTransferDescription) {
        this.rootView = rootView;
        this.btnConnectCompanionMode = btnConnectCompanionMode;
        this.btnTransferSwitch = btnTransferSwitch;
        this.btnTransferSwitchToMyDevice = btnTransferSwitchToMyDevice;
        this.imgInProgress = imgInProgress;
        this.txtMeetingTopic = txtMeetingTopic;
        this.txtTransferDescription = txtTransferDescription;
    }

    public static ZmTransferMeetingItemBinding bind(View view) {
        // id tracks each lookup in turn. For example, if the three buttons and imgInProgress are
        // found but txtMeetingTopic is missing, the exception names txtMeetingTopic, and
        // txtTransferDescription is never searched.
        int id = R.id.btnConnectCompanionMode;
        Button btnConnectCompanionMode = (Button) ViewBindings.findChildViewById(view, id);
        if (btnConnectCompanionMode != null) {
            id = R.id.btnTransferSwitch;
            Button btnTransferSwitch = (Button) ViewBindings.findChildViewById(view, id);
            if (btnTransferSwitch != null) {
                id = R.id.btnTransferSwitchToMyDevice;
                Button btnTransferSwitchToMyDevice = (Button) ViewBindings.findChildViewById(view, id);
                if (btnTransferSwitchToMyDevice != null) {
                    id = R.id.imgInProgress;
                    ImageView imgInProgress = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgInProgress != null) {
                        id = R.id.txtMeetingTopic;
                        ZMCommonTextView txtMeetingTopic = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                        if (txtMeetingTopic != null) {
                            id = R.id.txtTransferDescription;
                            ZMCommonTextView txtTransferDescription = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                            if (txtTransferDescription != null) {
                                // The root is cast only after all six children are found; a root
                                // that is not a CardView throws ClassCastException.
                                return new ZmTransferMeetingItemBinding((CardView) view, btnConnectCompanionMode, btnTransferSwitch, btnTransferSwitchToMyDevice, imgInProgress, txtMeetingTopic, txtTransferDescription);
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup above ends here, with the failing id turned into its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
