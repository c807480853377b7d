/*
 * Binds a LinearLayout-rooted layout to nineteen final fields: the root and eighteen children,
 * namely two block layouts, two settings categories, an icon, five option layouts, a top bar and
 * seven text views. inflate creates the tree and passes its root to bind. bind resolves the
 * eighteen ids in one nested chain and calls the private constructor only once every one was
 * found, so no field of a returned binding is null. The first missing child aborts binding with a
 * NullPointerException naming its resource id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxSettingEmergencyCallingBinding implements ViewBinding {
    /**
     * bind checks only that each id resolves to a view of the declared type, not how the views are
     * nested, so moving these views within the layout does not affect binding.
     */
    public final LinearLayout blockDisplayLocation;
    public final LinearLayout blockNetwork;
    public final ZMSettingsCategory catDisplayLocation;
    public final ZMSettingsCategory catNetworkInfo;
    public final ImageView iconDisplayLocation;
    /**
     * Five LinearLayout rows, each looked up separately from the txt TextView of similar name, so
     * the layout must define both ids.
     */
    public final LinearLayout optionBSSID;
    public final LinearLayout optionDisplayLocation;
    public final LinearLayout optionIPAddress;
    public final LinearLayout optionWifiName;
    public final LinearLayout optionWifiStatus;
    /**
     * Private and exposed only through getRoot, which ViewBinding requires. It is the same object
     * bind received.
     */
    private final LinearLayout rootView;
    public final ZMPrismDefaultTopBar topBar;
    public final TextView txtBSSID;
    public final TextView txtDesc;
    public final TextView txtDescNoWiFi;
    public final TextView txtDisplayLocation;
    public final TextView txtIPAddress;
    public final TextView txtWifiName;
    public final TextView txtWifiStatus;

    /**
     * Inflates with no parent, so the root has no container layout params and stays detached.
     */
    public static ZmFragmentPbxSettingEmergencyCallingBinding inflate(LayoutInflater layoutInflater) {
        return ZmFragmentPbxSettingEmergencyCallingBinding.inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false here, so the returned view is the layout root that bind casts.
     * When attachToParent is true the root is added afterwards, which requires viewGroup to be
     * non-null.
     */
    public static ZmFragmentPbxSettingEmergencyCallingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_fragment_pbx_setting_emergency_calling, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmFragmentPbxSettingEmergencyCallingBinding.bind(view);
    }

    public static ZmFragmentPbxSettingEmergencyCallingBinding bind(View view) {
        // holds the id of the view currently being looked up, reported if it is missing
        int id = R.id.blockDisplayLocation;
        // There are eighteen checks, and the reported id is always the earliest missing one in
        // this chain's order. For example, if optionWifiName and txtWifiName are both absent,
        // lookups one to eight succeed and the ninth leaves id at optionWifiName. The exception
        // names optionWifiName, and txtWifiName is never reached.
        LinearLayout blockDisplayLocation = (LinearLayout)ViewBindings.findChildViewById(view, id);
        if (blockDisplayLocation != null) {
            id = R.id.blockNetwork;
            LinearLayout blockNetwork = (LinearLayout)ViewBindings.findChildViewById(view, id);
            if (blockNetwork != null) {
                id = R.id.catDisplayLocation;
                // If the layout puts a different view class under these ids, the cast throws
                // ClassCastException rather than reaching the NullPointerException below.
                ZMSettingsCategory catDisplayLocation = (ZMSettingsCategory)ViewBindings.findChildViewById(view, id);
                if (catDisplayLocation != null) {
                    id = R.id.catNetworkInfo;
                    ZMSettingsCategory catNetworkInfo = (ZMSettingsCategory)ViewBindings.findChildViewById(view, id);
                    if (catNetworkInfo != null) {
                        id = R.id.iconDisplayLocation;
                        ImageView iconDisplayLocation = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (iconDisplayLocation != null) {
                            id = R.id.optionBSSID;
                            LinearLayout optionBSSID = (LinearLayout)ViewBindings.findChildViewById(view, id);
                            if (optionBSSID != null) {
                                id = R.id.optionDisplayLocation;
                                LinearLayout optionDisplayLocation = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                if (optionDisplayLocation != null) {
                                    id = R.id.optionIPAddress;
                                    LinearLayout optionIPAddress = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                    if (optionIPAddress != null) {
                                        id = R.id.optionWifiName;
                                        LinearLayout optionWifiName = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                        if (optionWifiName != null) {
                                            id = R.id.optionWifiStatus;
                                            LinearLayout optionWifiStatus = (LinearLayout)ViewBindings.findChildViewById(view, id);
                                            if (optionWifiStatus != null) {
                                                id = R.id.topBar;
                                                ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar)ViewBindings.findChildViewById(view, id);
                                                if (topBar != null) {
                                                    id = R.id.txtBSSID;
                                                    // If an id occurs more than once under the root, the
                                                    // lookup returns the first match found while walking
                                                    // the root's children in order, so only that view is
                                                    // bound.
                                                    TextView txtBSSID = (TextView)ViewBindings.findChildViewById(view, id);
                                                    if (txtBSSID != null) {
                                                        id = R.id.txtDesc;
                                                        TextView txtDesc = (TextView)ViewBindings.findChildViewById(view, id);
                                                        if (txtDesc != null) {
                                                            id = R.id.txtDescNoWiFi;
                                                            TextView txtDescNoWiFi = (TextView)ViewBindings.findChildViewById(view, id);
                                                            if (txtDescNoWiFi != null) {
                                                                id = R.id.txtDisplayLocation;
                                                                TextView txtDisplayLocation = (TextView)ViewBindings.findChildViewById(view, id);
                                                                if (txtDisplayLocation != null) {
                                                                    id = R.id.txtIPAddress;
                                                                    TextView txtIPAddress = (TextView)ViewBindings.findChildViewById(view, id);
                                                                    if (txtIPAddress != null) {
                                                                        id = R.id.txtWifiName;
                                                                        TextView txtWifiName = (TextView)ViewBindings.findChildViewById(view, id);
                                                                        if (txtWifiName != null) {
                                                                            id = R.id.txtWifiStatus;
                                                                            TextView txtWifiStatus = (TextView)ViewBindings.findChildViewById(view, id);
                                                                            if (txtWifiStatus != null) {
                                                                                // Arguments must follow the constructor's parameter
                                                                                // order exactly. With seven LinearLayout and seven
                                                                                // TextView children, swapping two of the same type
                                                                                // still compiles but stores each view in the other's
                                                                                // field. The root cast throws ClassCastException if
                                                                                // the layout's top element is not a LinearLayout.
                                                                                return new ZmFragmentPbxSettingEmergencyCallingBinding((LinearLayout)view, blockDisplayLocation, blockNetwork, catDisplayLocation, catNetworkInfo, iconDisplayLocation, optionBSSID, optionDisplayLocation, optionIPAddress, optionWifiName, optionWifiStatus, topBar, txtBSSID, txtDesc, txtDescNoWiFi, txtDisplayLocation, txtIPAddress, txtWifiName, txtWifiStatus);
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. id names that child, and getResourceName expands it to
        // package:type/entry form for the message.
        String resourceName = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw nullPointerException;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked all eighteen children
     * for null.
     */
    private ZmFragmentPbxSettingEmergencyCallingBinding(LinearLayout rootView, LinearLayout blockDisplayLocation, LinearLayout blockNetwork, ZMSettingsCategory catDisplayLocation, ZMSettingsCategory catNetworkInfo, ImageView iconDisplayLocation, LinearLayout optionBSSID, LinearLayout optionDisplayLocation, LinearLayout optionIPAddress, LinearLayout optionWifiName, LinearLayout optionWifiStatus, ZMPrismDefaultTopBar topBar, TextView txtBSSID, TextView txtDesc, TextView txtDescNoWiFi, TextView txtDisplayLocation, TextView txtIPAddress, TextView txtWifiName, TextView txtWifiStatus) {
        this.rootView = rootView;
        this.blockDisplayLocation = blockDisplayLocation;
        this.blockNetwork = blockNetwork;
        this.catDisplayLocation = catDisplayLocation;
        this.catNetworkInfo = catNetworkInfo;
        this.iconDisplayLocation = iconDisplayLocation;
        this.optionBSSID = optionBSSID;
        this.optionDisplayLocation = optionDisplayLocation;
        this.optionIPAddress = optionIPAddress;
        this.optionWifiName = optionWifiName;
        this.optionWifiStatus = optionWifiStatus;
        this.topBar = topBar;
        this.txtBSSID = txtBSSID;
        this.txtDesc = txtDesc;
        this.txtDescNoWiFi = txtDescNoWiFi;
        this.txtDisplayLocation = txtDisplayLocation;
        this.txtIPAddress = txtIPAddress;
        this.txtWifiName = txtWifiName;
        this.txtWifiStatus = txtWifiStatus;
    }
}
