/*
 * Binds the views of the zm_room_system_call_in_view layout to typed fields so callers reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up the nine child views one at a time and builds the object only when every lookup
 * succeeds; otherwise it throws, naming the first missing ID. getRoot returns the same
 * ZMSettingsLayout that bind was given, so the layout's root element must be of that type.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

public final class ZmRoomSystemCallInViewBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot, so callers attach
     * or remove the whole layout through it.
     */
    private final ZMSettingsLayout rootView;

    public final Button btnInvite;

    public final EditText editPairingCode;

    public final TextView tH323IpInfo;

    public final TextView tH323MeetingID;

    public final TextView tH323MeetingPassword;

    public final TextView txtAddressPromt;

    public final TextView txtNotification;

    public final TableRow vH323Info;

    public final TableRow vH323MeetingPassword;

    /**
     * Private so that instances come only from bind, which has already checked that none of the
     * view arguments is null.
     */
    private ZmRoomSystemCallInViewBinding(ZMSettingsLayout rootView, Button btnInvite, EditText editPairingCode, TextView tH323IpInfo,
                                 TextView tH323MeetingID, TextView tH323MeetingPassword, TextView txtAddressPromt, TextView txtNotification,
                                 TableRow vH323Info, TableRow vH323MeetingPassword) {
        this.rootView = rootView;
        this.btnInvite = btnInvite;
        this.editPairingCode = editPairingCode;
        this.tH323IpInfo = tH323IpInfo;
        this.tH323MeetingID = tH323MeetingID;
        this.tH323MeetingPassword = tH323MeetingPassword;
        this.txtAddressPromt = txtAddressPromt;
        this.txtNotification = txtNotification;
        this.vH323Info = vH323Info;
        this.vH323MeetingPassword = vH323MeetingPassword;
    }

    @Override
    public ZMSettingsLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the view is not attached, and the inflater has no parent from which to build
     * layout params.
     */
    public static ZmRoomSystemCallInViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so bind always gets the layout's own
     * root and not the parent. Passing parent still lets the inflater create matching layout
     * params. When attachToParent is true, parent must be non-null because addView is called on
     * it.
     */
    public static ZmRoomSystemCallInViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_room_system_call_in_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the ID of the lookup in progress, so after the labeled break it names the
     * view that was missing. Example: if btnInvite and editPairingCode are found but tH323IpInfo
     * is not, the break leaves id as R.id.tH323IpInfo and the message ends with that resource
     * name.
     */
    public static ZmRoomSystemCallInViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnInvite;
            Button btnInvite = ViewBindings.findChildViewById(rootView, id);
            if (btnInvite != null) {
                id = R.id.editPairingCode;
                EditText editPairingCode = ViewBindings.findChildViewById(rootView, id);
                if (editPairingCode != null) {
                    id = R.id.tH323IpInfo;
                    TextView tH323IpInfo = ViewBindings.findChildViewById(rootView, id);
                    if (tH323IpInfo != null) {
                        id = R.id.tH323MeetingID;
                        TextView tH323MeetingID = ViewBindings.findChildViewById(rootView, id);
                        if (tH323MeetingID != null) {
                            id = R.id.tH323MeetingPassword;
                            TextView tH323MeetingPassword = ViewBindings.findChildViewById(rootView, id);
                            if (tH323MeetingPassword != null) {
                                id = R.id.txtAddressPromt;
                                TextView txtAddressPromt = ViewBindings.findChildViewById(rootView, id);
                                if (txtAddressPromt != null) {
                                    id = R.id.txtNotification;
                                    TextView txtNotification = ViewBindings.findChildViewById(rootView, id);
                                    if (txtNotification != null) {
                                        id = R.id.vH323Info;
                                        TableRow vH323Info = ViewBindings.findChildViewById(rootView, id);
                                        if (vH323Info != null) {
                                            id = R.id.vH323MeetingPassword;
                                            TableRow vH323MeetingPassword = ViewBindings.findChildViewById(rootView, id);
                                            if (vH323MeetingPassword != null) {
                                                // The cast assumes the layout's root element is a
                                                // ZMSettingsLayout; any other root type fails here
                                                // with a ClassCastException.
                                                return new ZmRoomSystemCallInViewBinding((ZMSettingsLayout) rootView, btnInvite, editPairingCode, tH323IpInfo, tH323MeetingID, tH323MeetingPassword, txtAddressPromt, txtNotification, vH323Info, vH323MeetingPassword);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, so the constructor is skipped.
            break missingId;
        }
        // getResourceName turns the integer ID into its readable resource name for the error
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
