/*
 * Holds typed references to the views of the zm_settings_v2 layout, so callers can reach them
 * without doing their own ID lookups. Either inflate method creates the layout and passes the new
 * view to bind, or a caller passes an already inflated view straight to bind. bind looks up each
 * required child by ID in a fixed order and builds the object only when all nineteen are present.
 * The constructor is private and is called only from bind, so every public field of a built object
 * is non-null. getRoot returns the same outer LinearLayout that was passed to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * All fields are final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was built from.
 */
public final class ZmSettingsV2Binding implements ViewBinding {

    /**
     * The public fields match the layout's child IDs one to one. bind sets each from the lookup of
     * the ID with the same name, and none is ever reassigned.
     */
    public final ZMPrismLinearLayout aboutLayout;

    public final ZMPrismLinearLayout accessibilityLayout;

    public final ZMPrismLinearLayout activationCodeLayout;

    public final ZMPrismLinearLayout audioLayout;

    public final ZMPrismLinearLayout btnSignout;

    public final ZMPrismLinearLayout btnSwitchAccount;

    /**
     * Unlike the other section fields, this one is typed as a frame layout. The element with ID
     * generalLayout must therefore be a ZMPrismFrameLayout, or the cast in bind throws
     * ClassCastException.
     */
    public final ZMPrismFrameLayout generalLayout;

    public final ZMPrismLinearLayout meetingsLayout;

    public final ZMPrismLinearLayout nfcSignIpLayout;

    public final ZMPrismLinearLayout notificationsLayout;

    /**
     * panelOptions is found through a child lookup like the others, so it must be a descendant of
     * the root and cannot be the root itself.
     */
    public final ScrollView panelOptions;

    public final ZMPrismDefaultTopBar panelTitleBar;

    public final ZMPrismLinearLayout phoneLayout;

    public final ZMPrismLinearLayout scanLayout;

    /**
     * The field name follows the ID R.id.settingsLatout used in bind. The ID, not the field name,
     * is what must match the layout.
     */
    public final LinearLayout settingsLatout;

    public final ZMPrismLinearLayout signInLayout;

    public final ZMPrismLinearLayout teamChatLayout;

    public final ZMCommonTextView txtCopyright;

    public final ZMPrismLinearLayout videoEffectsLayout;
    /**
     * The outer view of the layout: the same object bind received, cast to LinearLayout. It is
     * private and is exposed only through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Shortcut with no parent. The view is inflated without parent layout parameters and is not
     * attached anywhere, so the caller must add getRoot() to a container itself.
     */
    public static ZmSettingsV2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root gets layout parameters that suit it.
     * Attaching is done here with addView, not by the inflater. Passing attachToParent true with a
     * null viewGroup throws NullPointerException at addView.
     */
    public static ZmSettingsV2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_settings_v2, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        // bind throws if the inflated layout lacks any required ID. When attachToParent is true,
        // the view has already been added to the parent by that point.
        return bind(view);
    }

    /**
     * The return type is narrowed to LinearLayout, which the ViewBinding interface allows through
     * a covariant return.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Stores the references without checking them, because bind has already rejected every null
     * lookup before calling this.
     */
    private ZmSettingsV2Binding(LinearLayout rootView, ZMPrismLinearLayout aboutLayout, ZMPrismLinearLayout accessibilityLayout, ZMPrismLinearLayout activationCodeLayout, ZMPrismLinearLayout audioLayout, ZMPrismLinearLayout btnSignout, ZMPrismLinearLayout btnSwitchAccount, ZMPrismFrameLayout generalLayout, ZMPrismLinearLayout meetingsLayout, ZMPrismLinearLayout nfcSignIpLayout, ZMPrismLinearLayout notificationsLayout, ScrollView panelOptions, ZMPrismDefaultTopBar panelTitleBar, ZMPrismLinearLayout phoneLayout, ZMPrismLinearLayout scanLayout, LinearLayout settingsLatout, ZMPrismLinearLayout signInLayout, ZMPrismLinearLayout teamChatLayout, ZMCommonTextView txtCopyright, ZMPrismLinearLayout videoEffectsLayout) {
        this.rootView = rootView;
        this.aboutLayout = aboutLayout;
        this.accessibilityLayout = accessibilityLayout;
        this.activationCodeLayout = activationCodeLayout;
        this.audioLayout = audioLayout;
        this.btnSignout = btnSignout;
        this.btnSwitchAccount = btnSwitchAccount;
        this.generalLayout = generalLayout;
        this.meetingsLayout = meetingsLayout;
        this.nfcSignIpLayout = nfcSignIpLayout;
        this.notificationsLayout = notificationsLayout;
        this.panelOptions = panelOptions;
        this.panelTitleBar = panelTitleBar;
        this.phoneLayout = phoneLayout;
        this.scanLayout = scanLayout;
        this.settingsLatout = settingsLatout;
        this.signInLayout = signInLayout;
        this.teamChatLayout = teamChatLayout;
        this.txtCopyright = txtCopyright;
        this.videoEffectsLayout = videoEffectsLayout;
    }

    /**
     * ViewBindings.findChildViewById searches the children of view and their descendants, but not
     * view itself, so each ID must belong to a child. The root is cast to LinearLayout at the end,
     * and that cast throws ClassCastException if the layout's root is a different type.
     */
    public static ZmSettingsV2Binding bind(View view) {
        // Records the ID of the first lookup that returned null, so the single throw at the end
        // can name it.
        int missingId;
        // Lookups run in the order of the nested ifs, and the first null result stops the chain.
        // Later IDs are never looked up, so the error names only the earliest missing view even
        // when several are absent.
        ZMPrismLinearLayout aboutLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, R.id.aboutLayout);
        if (aboutLayout != null) {
            ZMPrismLinearLayout accessibilityLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, R.id.accessibilityLayout);
            if (accessibilityLayout != null) {
                ZMPrismLinearLayout activationCodeLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, R.id.activationCodeLayout);
                if (activationCodeLayout != null) {
                    ZMPrismLinearLayout audioLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, R.id.audioLayout);
                    if (audioLayout != null) {
                        ZMPrismLinearLayout btnSignout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, R.id.btnSignout);
                        if (btnSignout != null) {
                            ZMPrismLinearLayout btnSwitchAccount = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, R.id.btnSwitchAccount);
                            if (btnSwitchAccount != null) {
                                ZMPrismFrameLayout generalLayout = (ZMPrismFrameLayout) ViewBindings.findChildViewById(view, R.id.generalLayout);
                                if (generalLayout != null) {
                                    ZMPrismLinearLayout meetingsLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, R.id.meetingsLayout);
                                    if (meetingsLayout != null) {
                                        ZMPrismLinearLayout nfcSignIpLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, R.id.nfcSignIpLayout);
                                        if (nfcSignIpLayout != null) {
                                            ZMPrismLinearLayout notificationsLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, R.id.notificationsLayout);
                                            if (notificationsLayout != null) {
                                                ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, R.id.panelOptions);
                                                if (panelOptions != null) {
                                                    ZMPrismDefaultTopBar panelTitleBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, R.id.panelTitleBar);
                                                    if (panelTitleBar != null) {
                                                        ZMPrismLinearLayout phoneLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, R.id.phoneLayout);
                                                        if (phoneLayout != null) {
                                                            ZMPrismLinearLayout scanLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, R.id.scanLayout);
                                                            if (scanLayout != null) {
                                                                LinearLayout settingsLatout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.settingsLatout);
                                                                if (settingsLatout != null) {
                                                                    ZMPrismLinearLayout signInLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, R.id.signInLayout);
                                                                    if (signInLayout != null) {
                                                                        ZMPrismLinearLayout teamChatLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, R.id.teamChatLayout);
                                                                        if (teamChatLayout != null) {
                                                                            ZMCommonTextView txtCopyright = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtCopyright);
                                                                            if (txtCopyright != null) {
                                                                                ZMPrismLinearLayout videoEffectsLayout = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, R.id.videoEffectsLayout);
                                                                                if (videoEffectsLayout != null) {
                                                                                    // Reached only when all nineteen lookups succeed,
                                                                                    // which is why every field can be treated as
                                                                                    // non-null.
                                                                                    return new ZmSettingsV2Binding((LinearLayout) view, aboutLayout, accessibilityLayout, activationCodeLayout, audioLayout, btnSignout, btnSwitchAccount, generalLayout, meetingsLayout, nfcSignIpLayout, notificationsLayout, panelOptions, panelTitleBar, phoneLayout, scanLayout, settingsLatout, signInLayout, teamChatLayout, txtCopyright, videoEffectsLayout);
                                                                                }
                                                                                // Each else below pairs with the null check directly
                                                                                // after its lookup, so the branch taken sets
                                                                                // missingId to exactly the ID that came back null.
                                                                                // For example, if aboutLayout and
                                                                                // accessibilityLayout are found but
                                                                                // activationCodeLayout is not, control goes to the
                                                                                // else that sets R.id.activationCodeLayout and then
                                                                                // falls through to the throw.
                                                                                missingId = R.id.videoEffectsLayout;
                                                                            } else {
                                                                                missingId = R.id.txtCopyright;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.teamChatLayout;
                                                                        }
                                                                    } else {
                                                                        missingId = R.id.signInLayout;
                                                                    }
                                                                } else {
                                                                    missingId = R.id.settingsLatout;
                                                                }
                                                            } else {
                                                                missingId = R.id.scanLayout;
                                                            }
                                                        } else {
                                                            missingId = R.id.phoneLayout;
                                                        }
                                                    } else {
                                                        missingId = R.id.panelTitleBar;
                                                    }
                                                } else {
                                                    missingId = R.id.panelOptions;
                                                }
                                            } else {
                                                missingId = R.id.notificationsLayout;
                                            }
                                        } else {
                                            missingId = R.id.nfcSignIpLayout;
                                        }
                                    } else {
                                        missingId = R.id.meetingsLayout;
                                    }
                                } else {
                                    missingId = R.id.generalLayout;
                                }
                            } else {
                                missingId = R.id.btnSwitchAccount;
                            }
                        } else {
                            missingId = R.id.btnSignout;
                        }
                    } else {
                        missingId = R.id.audioLayout;
                    }
                } else {
                    missingId = R.id.activationCodeLayout;
                }
            } else {
                missingId = R.id.accessibilityLayout;
            }
        } else {
            missingId = R.id.aboutLayout;
        }
        // getResourceName turns the int ID into its readable package:type/entry form, so the
        // message reads like "Missing required view with ID: <package>:id/activationCodeLayout".
        // An exception is thrown instead of returning null, so callers never receive a partly
        // bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
