/*
 * Holds typed references to the eleven child views of the zm_room_system_call_out_view layout,
 * including the custom RoomDeviceAutoCompleteTextView. A caller gets an instance either from an
 * inflate overload, which builds the tree and then delegates, or by passing an existing root to
 * bind. bind checks each expected child in declaration order and constructs the object only when
 * all are present, so every public field is non-null once an instance exists. A missing child
 * makes bind throw a NullPointerException that names the ID it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.RoomDeviceAutoCompleteTextView;

import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public final class ZmRoomSystemCallOutViewBinding implements ViewBinding {
    /**
     * Same object bind received, cast to ZMSettingsLayout; getRoot returns it unchanged.
     */
    private final ZMSettingsLayout rootView;

    public final Button btnCall;

    public final Button btnCancel;

    public final ImageButton btnRoomDeviceDropdown;

    public final RoomDeviceAutoCompleteTextView edtRoomDevice;

    public final ImageView imgH323;

    public final ImageView imgSip;

    public final RelativeLayout panelConfNumber;

    public final LinearLayout panelH323;

    public final LinearLayout panelSip;

    public final TextView txtAddressPromt;

    public final TextView txtNotification;

    /**
     * Reachable only through bind, which supplies views that are all non-null.
     */
    private ZmRoomSystemCallOutViewBinding(ZMSettingsLayout rootView, Button btnCall, Button btnCancel,
                                  ImageButton btnRoomDeviceDropdown, RoomDeviceAutoCompleteTextView edtRoomDevice,
                                  ImageView imgH323, ImageView imgSip, RelativeLayout panelConfNumber,
                                  LinearLayout panelH323, LinearLayout panelSip, TextView txtAddressPromt,
                                  TextView txtNotification) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.btnCancel = btnCancel;
        this.btnRoomDeviceDropdown = btnRoomDeviceDropdown;
        this.edtRoomDevice = edtRoomDevice;
        this.imgH323 = imgH323;
        this.imgSip = imgSip;
        this.panelConfNumber = panelConfNumber;
        this.panelH323 = panelH323;
        this.panelSip = panelSip;
        this.txtAddressPromt = txtAddressPromt;
        this.txtNotification = txtNotification;
    }

    @Override
    public ZMSettingsLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to calling the three-argument overload with a null parent and no attaching; the
     * caller decides where the returned root goes.
     */
    public static ZmRoomSystemCallOutViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach; attaching is done here by hand so that the root
     * handed to bind is always the inflated layout itself. A true attachToParent with a null
     * parent reaches addView on null.
     */
    public static ZmRoomSystemCallOutViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_room_system_call_out_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the one before it succeeded, so the checks stop at the first absent
     * view. The shared id variable is updated just before every lookup, which is what lets the
     * throw after the block report the exact view that was absent, for example R.id.panelSip when
     * the nine lookups before it succeeded.
     */
    public static ZmRoomSystemCallOutViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnCall;
            Button btnCall = ViewBindings.findChildViewById(rootView, id);
            if (btnCall != null) {
                id = R.id.btnCancel;
                Button btnCancel = ViewBindings.findChildViewById(rootView, id);
                if (btnCancel != null) {
                    id = R.id.btnRoomDeviceDropdown;
                    ImageButton btnRoomDeviceDropdown = ViewBindings.findChildViewById(rootView, id);
                    if (btnRoomDeviceDropdown != null) {
                        id = R.id.edtRoomDevice;
                        // The view is found by ID and given the declared type; if the layout puts
                        // a different view class under edtRoomDevice, the assignment fails with a
                        // ClassCastException.
                        RoomDeviceAutoCompleteTextView edtRoomDevice = ViewBindings.findChildViewById(rootView, id);
                        if (edtRoomDevice != null) {
                            id = R.id.imgH323;
                            ImageView imgH323 = ViewBindings.findChildViewById(rootView, id);
                            if (imgH323 != null) {
                                id = R.id.imgSip;
                                ImageView imgSip = ViewBindings.findChildViewById(rootView, id);
                                if (imgSip != null) {
                                    id = R.id.panelConfNumber;
                                    RelativeLayout panelConfNumber = ViewBindings.findChildViewById(rootView, id);
                                    if (panelConfNumber != null) {
                                        id = R.id.panelH323;
                                        LinearLayout panelH323 = ViewBindings.findChildViewById(rootView, id);
                                        if (panelH323 != null) {
                                            id = R.id.panelSip;
                                            LinearLayout panelSip = ViewBindings.findChildViewById(rootView, id);
                                            if (panelSip != null) {
                                                id = R.id.txtAddressPromt;
                                                TextView txtAddressPromt = ViewBindings.findChildViewById(rootView, id);
                                                if (txtAddressPromt != null) {
                                                    id = R.id.txtNotification;
                                                    TextView txtNotification = ViewBindings.findChildViewById(rootView, id);
                                                    if (txtNotification != null) {
                                                        // All eleven lookups succeeded; the root is cast to
                                                        // ZMSettingsLayout, so a layout with a different
                                                        // root element type fails here.
                                                        return new ZmRoomSystemCallOutViewBinding((ZMSettingsLayout) rootView, btnCall,
                                                            btnCancel, btnRoomDeviceDropdown, edtRoomDevice, imgH323, imgSip,
                                                            panelConfNumber, panelH323, panelSip, txtAddressPromt, txtNotification);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Leaves the labeled block on any failed lookup; id still holds the failing ID.
            break missingId;
        }
        // Builds the message from the resource name of id rather than the raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
