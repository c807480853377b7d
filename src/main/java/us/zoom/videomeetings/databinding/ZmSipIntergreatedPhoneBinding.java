/*
 * Holds typed references to the views of the zm_sip_intergreated_phone layout, a scrolling
 * settings screen with a top bar, several option rows, check boxes and many text fields. A caller
 * first gets an instance through either inflate overload, which inflates the layout and hands its
 * root to bind, or calls bind directly on a root it already has. bind looks up each required child
 * by id in a fixed order and builds the object only when all of them are found; the first absent
 * id ends the lookup with a NullPointerException naming that id. Afterwards every field is final
 * and non-null, and getRoot returns the view tree to attach or display.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind, since the constructor is private, so every instance has passed
 * the full set of null checks there.
 */
public final class ZmSipIntergreatedPhoneBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which returns it as a LinearLayout; bind casts the
     * root to LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The declared type of each public field is also the cast bind applies at its lookup, so a
     * layout that gives this id to a different widget class fails in bind with a
     * ClassCastException rather than later.
     */
    @NonNull
    public final LinearLayout btnDiagnoistic;
    /**
     * The three ZMSettingsCategory fields are required just like the plain views: if the layout
     * drops any one of them, bind throws instead of leaving a null here.
     */
    @NonNull
    public final ZMSettingsCategory catCallForward;
    @NonNull
    public final ZMSettingsCategory catHideIncomingCallInMeeting;
    @NonNull
    public final ZMSettingsCategory catLocation;
    /**
     * The two ZMCheckedTextView fields are looked up after the category views, so when several ids
     * are absent the reported one is whichever comes first in bind's order, not in the layout.
     */
    @NonNull
    public final ZMCheckedTextView chkHideIncomingCallInMeeting;
    @NonNull
    public final ZMCheckedTextView chkHideIncomingCallOnCall;
    /**
     * The four option rows are LinearLayout containers; because lookups search the root's
     * descendants, these rows may sit at any nesting depth, such as inside panelOptions, and still
     * be found.
     */
    @NonNull
    public final LinearLayout optionCallForward;
    @NonNull
    public final LinearLayout optionHideIncomingCallInMeeting;
    @NonNull
    public final LinearLayout optionHideIncomingCallOnCall;
    @NonNull
    public final LinearLayout optionLocation;
    /**
     * Looked up as a ScrollView; the other rows can be its descendants and are still found, since
     * the search covers every level below the root.
     */
    @NonNull
    public final ScrollView panelOptions;
    @NonNull
    public final ZMSettingsLayout settingLayout;
    /**
     * The top bar is found like any child view, so it must not be the root itself; the lookup
     * searches only below the root and would miss an id set on the root element.
     */
    @NonNull
    public final ZMPrismDefaultTopBar topBar;
    @NonNull
    public final TextView txtAuthorizationName;
    @NonNull
    public final TextView txtCallForwardDescription;
    @NonNull
    public final TextView txtCallForwardState;
    @NonNull
    public final TextView txtDomain;
    /**
     * These two fields are ZMDynTextSizeTextView, not plain TextView, so the layout must use that
     * class, or a subclass of it, for these ids.
     */
    @NonNull
    public final ZMDynTextSizeTextView txtHideIncomingCallInMeeting;
    @NonNull
    public final ZMDynTextSizeTextView txtHideIncomingCallOnCall;
    @NonNull
    public final TextView txtLastRegistration;
    @NonNull
    public final TextView txtLocationDescription;
    @NonNull
    public final TextView txtLocationState;
    @NonNull
    public final TextView txtProxyServer;
    /**
     * A required TextView like the others: bind demands it be present in the layout even if a
     * screen only shows it in some states.
     */
    @NonNull
    public final TextView txtRegError;
    @NonNull
    public final TextView txtRegisterServer;
    @NonNull
    public final TextView txtRegistrationExpiry;
    @NonNull
    public final TextView txtSipPassword;
    @NonNull
    public final TextView txtSipUsername;
    @NonNull
    public final TextView txtTransportProtocol;
    @NonNull
    public final TextView txtUserIdentity;
    @NonNull
    public final TextView txtVoicemail;

    /**
     * Stores the views exactly as bind passes them, in the same order as the parameters; it does
     * no checks of its own and relies on bind having rejected any missing view.
     */
    private ZmSipIntergreatedPhoneBinding(@NonNull LinearLayout rootView,
                                          @NonNull LinearLayout btnDiagnoistic,
                                          @NonNull ZMSettingsCategory catCallForward,
                                          @NonNull ZMSettingsCategory catHideIncomingCallInMeeting,
                                          @NonNull ZMSettingsCategory catLocation,
                                          @NonNull ZMCheckedTextView chkHideIncomingCallInMeeting,
                                          @NonNull ZMCheckedTextView chkHideIncomingCallOnCall,
                                          @NonNull LinearLayout optionCallForward,
                                          @NonNull LinearLayout optionHideIncomingCallInMeeting,
                                          @NonNull LinearLayout optionHideIncomingCallOnCall,
                                          @NonNull LinearLayout optionLocation,
                                          @NonNull ScrollView panelOptions,
                                          @NonNull ZMSettingsLayout settingLayout,
                                          @NonNull ZMPrismDefaultTopBar topBar,
                                          @NonNull TextView txtAuthorizationName,
                                          @NonNull TextView txtCallForwardDescription,
                                          @NonNull TextView txtCallForwardState,
                                          @NonNull TextView txtDomain,
                                          @NonNull ZMDynTextSizeTextView txtHideIncomingCallInMeeting,
                                          @NonNull ZMDynTextSizeTextView txtHideIncomingCallOnCall,
                                          @NonNull TextView txtLastRegistration,
                                          @NonNull TextView txtLocationDescription,
                                          @NonNull TextView txtLocationState,
                                          @NonNull TextView txtProxyServer,
                                          @NonNull TextView txtRegError,
                                          @NonNull TextView txtRegisterServer,
                                          @NonNull TextView txtRegistrationExpiry,
                                          @NonNull TextView txtSipPassword,
                                          @NonNull TextView txtSipUsername,
                                          @NonNull TextView txtTransportProtocol,
                                          @NonNull TextView txtUserIdentity,
                                          @NonNull TextView txtVoicemail) {
        this.rootView = rootView;
        this.btnDiagnoistic = btnDiagnoistic;
        this.catCallForward = catCallForward;
        this.catHideIncomingCallInMeeting = catHideIncomingCallInMeeting;
        this.catLocation = catLocation;
        this.chkHideIncomingCallInMeeting = chkHideIncomingCallInMeeting;
        this.chkHideIncomingCallOnCall = chkHideIncomingCallOnCall;
        this.optionCallForward = optionCallForward;
        this.optionHideIncomingCallInMeeting = optionHideIncomingCallInMeeting;
        this.optionHideIncomingCallOnCall = optionHideIncomingCallOnCall;
        this.optionLocation = optionLocation;
        this.panelOptions = panelOptions;
        this.settingLayout = settingLayout;
        this.topBar = topBar;
        this.txtAuthorizationName = txtAuthorizationName;
        this.txtCallForwardDescription = txtCallForwardDescription;
        this.txtCallForwardState = txtCallForwardState;
        this.txtDomain = txtDomain;
        this.txtHideIncomingCallInMeeting = txtHideIncomingCallInMeeting;
        this.txtHideIncomingCallOnCall = txtHideIncomingCallOnCall;
        this.txtLastRegistration = txtLastRegistration;
        this.txtLocationDescription = txtLocationDescription;
        this.txtLocationState = txtLocationState;
        this.txtProxyServer = txtProxyServer;
        this.txtRegError = txtRegError;
        this.txtRegisterServer = txtRegisterServer;
        this.txtRegistrationExpiry = txtRegistrationExpiry;
        this.txtSipPassword = txtSipPassword;
        this.txtSipUsername = txtSipUsername;
        this.txtTransportProtocol = txtTransportProtocol;
        this.txtUserIdentity = txtUserIdentity;
        this.txtVoicemail = txtVoicemail;
    }

    /**
     * Returns the same root object on every call, the view inflate produced or the one handed to
     * bind, never a copy.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument overload with no parent and no attaching, so the root gets
     * no layout parameters from a parent and must be added by the caller.
     */
    @NonNull
    public static ZmSipIntergreatedPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the view is added to it; with
     * a null parent and true the call fails at addView with a NullPointerException.
     */
    @NonNull
    public static ZmSipIntergreatedPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Passing parent here with false lets the inflater use it to build the root's layout
        // parameters without attaching, so attaching stays under the explicit addView below.
        View root = inflater.inflate(R.layout.zm_sip_intergreated_phone, parent, false);
        // Attaching happens before bind runs, so a missing child id still throws after the root is
        // already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // All id lookups and the missing-view check happen in bind, so both inflate overloads and
        // direct callers share the same rules.
        return bind(root);
    }

    /**
     * Fetches each required view from rootView's descendants in declaration order and returns a
     * filled instance only if none is missing. For example, if the layout lacks catLocation, the
     * first three lookups succeed, id is left at R.id.catLocation, the break skips the return, and
     * the exception message names that id. A root that is not a ViewGroup has no children to
     * search, so the first lookup, btnDiagnoistic, is the one reported. The root itself is cast to
     * LinearLayout only once every child has been found.
     */
    @NonNull
    public static ZmSipIntergreatedPhoneBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id whose
        // lookup failed, which the error message below needs.
        int id;
        // Any failed lookup breaks out of this block, skipping the return and falling through to
        // the throw after it, so each check is a single statement instead of separate throws.
        missingId: {
        id = R.id.btnDiagnoistic;
        // findChildViewById returns null both when no descendant has the id and when the root has
        // no children; both cases are treated as a missing view.
        LinearLayout btnDiagnoistic = ViewBindings.findChildViewById(rootView, id);
        if (btnDiagnoistic == null) {
            break missingId;
        }

        id = R.id.catCallForward;
        ZMSettingsCategory catCallForward = ViewBindings.findChildViewById(rootView, id);
        if (catCallForward == null) {
            break missingId;
        }

        id = R.id.catHideIncomingCallInMeeting;
        ZMSettingsCategory catHideIncomingCallInMeeting = ViewBindings.findChildViewById(rootView, id);
        if (catHideIncomingCallInMeeting == null) {
            break missingId;
        }

        id = R.id.catLocation;
        ZMSettingsCategory catLocation = ViewBindings.findChildViewById(rootView, id);
        if (catLocation == null) {
            break missingId;
        }

        id = R.id.chkHideIncomingCallInMeeting;
        ZMCheckedTextView chkHideIncomingCallInMeeting = ViewBindings.findChildViewById(rootView, id);
        if (chkHideIncomingCallInMeeting == null) {
            break missingId;
        }

        id = R.id.chkHideIncomingCallOnCall;
        ZMCheckedTextView chkHideIncomingCallOnCall = ViewBindings.findChildViewById(rootView, id);
        if (chkHideIncomingCallOnCall == null) {
            break missingId;
        }

        id = R.id.optionCallForward;
        LinearLayout optionCallForward = ViewBindings.findChildViewById(rootView, id);
        if (optionCallForward == null) {
            break missingId;
        }

        id = R.id.optionHideIncomingCallInMeeting;
        LinearLayout optionHideIncomingCallInMeeting = ViewBindings.findChildViewById(rootView, id);
        if (optionHideIncomingCallInMeeting == null) {
            break missingId;
        }

        id = R.id.optionHideIncomingCallOnCall;
        LinearLayout optionHideIncomingCallOnCall = ViewBindings.findChildViewById(rootView, id);
        if (optionHideIncomingCallOnCall == null) {
            break missingId;
        }

        id = R.id.optionLocation;
        LinearLayout optionLocation = ViewBindings.findChildViewById(rootView, id);
        if (optionLocation == null) {
            break missingId;
        }

        id = R.id.panelOptions;
        ScrollView panelOptions = ViewBindings.findChildViewById(rootView, id);
        if (panelOptions == null) {
            break missingId;
        }

        id = R.id.settingLayout;
        ZMSettingsLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
        if (settingLayout == null) {
            break missingId;
        }

        id = R.id.topBar;
        ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
        if (topBar == null) {
            break missingId;
        }

        id = R.id.txtAuthorizationName;
        TextView txtAuthorizationName = ViewBindings.findChildViewById(rootView, id);
        if (txtAuthorizationName == null) {
            break missingId;
        }

        id = R.id.txtCallForwardDescription;
        TextView txtCallForwardDescription = ViewBindings.findChildViewById(rootView, id);
        if (txtCallForwardDescription == null) {
            break missingId;
        }

        id = R.id.txtCallForwardState;
        TextView txtCallForwardState = ViewBindings.findChildViewById(rootView, id);
        if (txtCallForwardState == null) {
            break missingId;
        }

        id = R.id.txtDomain;
        TextView txtDomain = ViewBindings.findChildViewById(rootView, id);
        if (txtDomain == null) {
            break missingId;
        }

        id = R.id.txtHideIncomingCallInMeeting;
        ZMDynTextSizeTextView txtHideIncomingCallInMeeting = ViewBindings.findChildViewById(rootView, id);
        if (txtHideIncomingCallInMeeting == null) {
            break missingId;
        }

        id = R.id.txtHideIncomingCallOnCall;
        ZMDynTextSizeTextView txtHideIncomingCallOnCall = ViewBindings.findChildViewById(rootView, id);
        if (txtHideIncomingCallOnCall == null) {
            break missingId;
        }

        id = R.id.txtLastRegistration;
        TextView txtLastRegistration = ViewBindings.findChildViewById(rootView, id);
        if (txtLastRegistration == null) {
            break missingId;
        }

        id = R.id.txtLocationDescription;
        TextView txtLocationDescription = ViewBindings.findChildViewById(rootView, id);
        if (txtLocationDescription == null) {
            break missingId;
        }

        id = R.id.txtLocationState;
        TextView txtLocationState = ViewBindings.findChildViewById(rootView, id);
        if (txtLocationState == null) {
            break missingId;
        }

        id = R.id.txtProxyServer;
        TextView txtProxyServer = ViewBindings.findChildViewById(rootView, id);
        if (txtProxyServer == null) {
            break missingId;
        }

        id = R.id.txtRegError;
        TextView txtRegError = ViewBindings.findChildViewById(rootView, id);
        if (txtRegError == null) {
            break missingId;
        }

        id = R.id.txtRegisterServer;
        TextView txtRegisterServer = ViewBindings.findChildViewById(rootView, id);
        if (txtRegisterServer == null) {
            break missingId;
        }

        id = R.id.txtRegistrationExpiry;
        TextView txtRegistrationExpiry = ViewBindings.findChildViewById(rootView, id);
        if (txtRegistrationExpiry == null) {
            break missingId;
        }

        id = R.id.txtSipPassword;
        TextView txtSipPassword = ViewBindings.findChildViewById(rootView, id);
        if (txtSipPassword == null) {
            break missingId;
        }

        id = R.id.txtSipUsername;
        TextView txtSipUsername = ViewBindings.findChildViewById(rootView, id);
        if (txtSipUsername == null) {
            break missingId;
        }

        id = R.id.txtTransportProtocol;
        TextView txtTransportProtocol = ViewBindings.findChildViewById(rootView, id);
        if (txtTransportProtocol == null) {
            break missingId;
        }

        id = R.id.txtUserIdentity;
        TextView txtUserIdentity = ViewBindings.findChildViewById(rootView, id);
        if (txtUserIdentity == null) {
            break missingId;
        }

        id = R.id.txtVoicemail;
        TextView txtVoicemail = ViewBindings.findChildViewById(rootView, id);
        if (txtVoicemail == null) {
            break missingId;
        }

        // Reached only when every lookup above returned non-null; the argument order must match
        // the constructor's parameter order exactly, since many neighbouring arguments share the
        // type TextView and a swap would still compile.
        return new ZmSipIntergreatedPhoneBinding((LinearLayout) rootView, btnDiagnoistic, catCallForward,
                catHideIncomingCallInMeeting, catLocation, chkHideIncomingCallInMeeting,
                chkHideIncomingCallOnCall, optionCallForward, optionHideIncomingCallInMeeting,
                optionHideIncomingCallOnCall, optionLocation, panelOptions, settingLayout, topBar,
                txtAuthorizationName, txtCallForwardDescription, txtCallForwardState, txtDomain,
                txtHideIncomingCallInMeeting, txtHideIncomingCallOnCall, txtLastRegistration,
                txtLocationDescription, txtLocationState, txtProxyServer, txtRegError,
                txtRegisterServer, txtRegistrationExpiry, txtSipPassword, txtSipUsername,
                txtTransportProtocol, txtUserIdentity, txtVoicemail);
        }
        // Turns the numeric id left in id into its full resource name, such as one ending in
        // id/catLocation, so the message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals that a required non-null view was absent; nothing is
        // returned on this path, so callers never get a partial object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
