/*
 * Binds the views of the zm_fragment_phone_pbx_tab_new_nag layout to typed fields so callers reach
 * them without their own id lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or hand an already inflated root straight to bind.
 * bind looks up twenty-three ids in a fixed order beneath that root, throws at the first id it
 * cannot find, and otherwise passes every view to the private constructor. Once built, the
 * binding's references never change, so one instance stays tied to one inflated hierarchy.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.uicommon.widget.view.ZMViewPager;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.phonetab.PhoneTabBannerView;

/**
 * Instances come only from bind, because the constructor is private; each one belongs to the
 * single root it was built from, so a fresh inflation needs a fresh binding.
 */
public final class ZmFragmentPhonePbxTabNewNagBinding implements ViewBinding {
    /**
     * Holds the exact View passed to bind, cast to FrameLayout; getRoot returns it, and that cast
     * means a root of any other type fails with a ClassCastException instead of producing a
     * binding.
     */
    private final FrameLayout rootView;
    /**
     * Each public field from here on refers to the descendant found under its matching id in bind,
     * and none can be null, since bind throws before construction if any lookup misses.
     */
    public final PhoneTabBannerView bannerContainer;
    public final Button btnBackToCall;
    public final ZMPrismButton btnVoicemailTopicPopupClose;
    public final ZMPrismButton btnVoicemailTopicPopupGoSetting;
    public final ZMPrismLinearLayout contentContainer;
    /**
     * A ViewStub leaves the hierarchy once its inflate() runs, so this field keeps pointing at the
     * detached stub; work with the View that inflate() returns, and expect a second inflate() call
     * on the same stub to fail.
     */
    public final ViewStub coverviewStub;
    public final FloatingActionButton fabUnknownLoc;
    public final ZMCommonTextView icVoicemailTopicPopupAC;
    public final ImageView imgRingOutIcon;
    public final ConstraintLayout optionCallForwardTurnOnState;
    public final ConstraintLayout optionRingOutTurnOnState;
    public final CardView panelVoicemailTopicPopup;
    public final ZMViewPager pbxViewPager;
    public final ZMTextView tvVoicemailTopicPopupContent;
    public final TextView txtBannerInfo;
    public final TextView txtCallForwardTurnOff;
    public final Chronometer txtRingOutTimer;
    public final TextView txtRingOutTurnOff;
    public final TextView txtRingOutTurnOnInfo;
    public final ZMAlertView txtSipUnavailable;
    /**
     * The three stubs below follow the same rule as coverviewStub: after inflation the field still
     * refers to the stub, not to the layout that took its place.
     */
    public final ViewStub viewStubIndiaKycAlert;
    public final ViewStub viewStubSwitchCallLayout;
    public final ViewStub voicemailCoverViewStub;

    /**
     * Stores the views bind has already checked for null; the argument order must match the field
     * list, because every parameter except the root is a distinct subtype, and swapping two of the
     * same type would compile silently.
     */
    private ZmFragmentPhonePbxTabNewNagBinding(FrameLayout rootView, PhoneTabBannerView bannerContainer, Button btnBackToCall, ZMPrismButton btnVoicemailTopicPopupClose, ZMPrismButton btnVoicemailTopicPopupGoSetting, ZMPrismLinearLayout contentContainer, ViewStub coverviewStub, FloatingActionButton fabUnknownLoc, ZMCommonTextView icVoicemailTopicPopupAC, ImageView imgRingOutIcon, ConstraintLayout optionCallForwardTurnOnState, ConstraintLayout optionRingOutTurnOnState, CardView panelVoicemailTopicPopup, ZMViewPager pbxViewPager, ZMTextView tvVoicemailTopicPopupContent, TextView txtBannerInfo, TextView txtCallForwardTurnOff, Chronometer txtRingOutTimer, TextView txtRingOutTurnOff, TextView txtRingOutTurnOnInfo, ZMAlertView txtSipUnavailable, ViewStub viewStubIndiaKycAlert, ViewStub viewStubSwitchCallLayout, ViewStub voicemailCoverViewStub) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.btnBackToCall = btnBackToCall;
        this.btnVoicemailTopicPopupClose = btnVoicemailTopicPopupClose;
        this.btnVoicemailTopicPopupGoSetting = btnVoicemailTopicPopupGoSetting;
        this.contentContainer = contentContainer;
        this.coverviewStub = coverviewStub;
        this.fabUnknownLoc = fabUnknownLoc;
        this.icVoicemailTopicPopupAC = icVoicemailTopicPopupAC;
        this.imgRingOutIcon = imgRingOutIcon;
        this.optionCallForwardTurnOnState = optionCallForwardTurnOnState;
        this.optionRingOutTurnOnState = optionRingOutTurnOnState;
        this.panelVoicemailTopicPopup = panelVoicemailTopicPopup;
        this.pbxViewPager = pbxViewPager;
        this.tvVoicemailTopicPopupContent = tvVoicemailTopicPopupContent;
        this.txtBannerInfo = txtBannerInfo;
        this.txtCallForwardTurnOff = txtCallForwardTurnOff;
        this.txtRingOutTimer = txtRingOutTimer;
        this.txtRingOutTurnOff = txtRingOutTurnOff;
        this.txtRingOutTurnOnInfo = txtRingOutTurnOnInfo;
        this.txtSipUnavailable = txtSipUnavailable;
        this.viewStubIndiaKycAlert = viewStubIndiaKycAlert;
        this.viewStubSwitchCallLayout = viewStubSwitchCallLayout;
        this.voicemailCoverViewStub = voicemailCoverViewStub;
    }

    /**
     * Satisfies ViewBinding by returning the root given to bind, typed as FrameLayout so callers
     * need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent;
     * use the three-argument form when the parent's params matter.
     */
    public static ZmFragmentPhonePbxTabNewNagBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to viewGroup, and binds it; a true attachToParent
     * requires a non-null viewGroup, because addView is called on it directly.
     */
    public static ZmFragmentPhonePbxTabNewNagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here, even when attaching, makes LayoutInflater return the layout's own
        // root instead of the parent, so bind receives the right view while viewGroup still
        // supplies layout params.
        View root = layoutInflater.inflate(R.layout.zm_fragment_phone_pbx_tab_new_nag, viewGroup, false);
        // Attaching by hand after inflation gives the same hierarchy as attachToRoot true, but
        // keeps the inflated root as the value handed to bind.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // bind throws if the inflated layout lacks any required id, so a layout edit that removes
        // or renames one surfaces here on first use.
        return bind(root);
    }

    /**
     * Resolves every required child of view in declaration order and returns a binding only when
     * all are present; a view that is not a ViewGroup yields null from the first lookup and ends
     * in the throw below.
     */
    public static ZmFragmentPhonePbxTabNewNagBinding bind(View view) {
        // id is reassigned before each lookup, so when the chain breaks it still holds the id that
        // failed, which the exception message then names.
        int id = R.id.bannerContainer;
        // ViewBindings.findChildViewById searches the root's children and their descendants for
        // the id and returns null when nothing matches; the cast then fails with
        // ClassCastException if the layout puts another widget type under that id.
        PhoneTabBannerView bannerContainer = (PhoneTabBannerView) ViewBindings.findChildViewById(view, id);
        // Each successful lookup nests one level deeper; a null at any level skips every later
        // lookup and falls straight through to the throw, so only the first missing id is
        // reported.
        if (bannerContainer != null) {
            id = R.id.btn_back_to_call;
            Button btnBackToCall = (Button) ViewBindings.findChildViewById(view, id);
            if (btnBackToCall != null) {
                id = R.id.btnVoicemailTopicPopupClose;
                ZMPrismButton btnVoicemailTopicPopupClose = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                if (btnVoicemailTopicPopupClose != null) {
                    id = R.id.btnVoicemailTopicPopupGoSetting;
                    ZMPrismButton btnVoicemailTopicPopupGoSetting = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
                    if (btnVoicemailTopicPopupGoSetting != null) {
                        id = R.id.contentContainer;
                        ZMPrismLinearLayout contentContainer = (ZMPrismLinearLayout) ViewBindings.findChildViewById(view, id);
                        if (contentContainer != null) {
                            id = R.id.coverviewStub;
                            ViewStub coverviewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                            if (coverviewStub != null) {
                                id = R.id.fabUnknownLoc;
                                FloatingActionButton fabUnknownLoc = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
                                if (fabUnknownLoc != null) {
                                    id = R.id.icVoicemailTopicPopupAC;
                                    ZMCommonTextView icVoicemailTopicPopupAC = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                    if (icVoicemailTopicPopupAC != null) {
                                        id = R.id.imgRingOutIcon;
                                        ImageView imgRingOutIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (imgRingOutIcon != null) {
                                            id = R.id.optionCallForwardTurnOnState;
                                            ConstraintLayout optionCallForwardTurnOnState = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                            if (optionCallForwardTurnOnState != null) {
                                                id = R.id.optionRingOutTurnOnState;
                                                ConstraintLayout optionRingOutTurnOnState = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                if (optionRingOutTurnOnState != null) {
                                                    id = R.id.panelVoicemailTopicPopup;
                                                    CardView panelVoicemailTopicPopup = (CardView) ViewBindings.findChildViewById(view, id);
                                                    if (panelVoicemailTopicPopup != null) {
                                                        id = R.id.pbxViewPager;
                                                        ZMViewPager pbxViewPager = (ZMViewPager) ViewBindings.findChildViewById(view, id);
                                                        if (pbxViewPager != null) {
                                                            id = R.id.tvVoicemailTopicPopupContent;
                                                            ZMTextView tvVoicemailTopicPopupContent = (ZMTextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvVoicemailTopicPopupContent != null) {
                                                                id = R.id.txtBannerInfo;
                                                                TextView txtBannerInfo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (txtBannerInfo != null) {
                                                                    id = R.id.txtCallForwardTurnOff;
                                                                    TextView txtCallForwardTurnOff = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (txtCallForwardTurnOff != null) {
                                                                        id = R.id.txtRingOutTimer;
                                                                        Chronometer txtRingOutTimer = (Chronometer) ViewBindings.findChildViewById(view, id);
                                                                        if (txtRingOutTimer != null) {
                                                                            id = R.id.txtRingOutTurnOff;
                                                                            TextView txtRingOutTurnOff = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (txtRingOutTurnOff != null) {
                                                                                id = R.id.txtRingOutTurnOnInfo;
                                                                                TextView txtRingOutTurnOnInfo = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (txtRingOutTurnOnInfo != null) {
                                                                                    id = R.id.txtSipUnavailable;
                                                                                    ZMAlertView txtSipUnavailable = (ZMAlertView) ViewBindings.findChildViewById(view, id);
                                                                                    if (txtSipUnavailable != null) {
                                                                                        id = R.id.view_stub_india_kyc_alert;
                                                                                        ViewStub viewStubIndiaKycAlert = (ViewStub) ViewBindings.findChildViewById(view, id);
                                                                                        if (viewStubIndiaKycAlert != null) {
                                                                                            id = R.id.view_stub_switch_call_layout;
                                                                                            ViewStub viewStubSwitchCallLayout = (ViewStub) ViewBindings.findChildViewById(view, id);
                                                                                            if (viewStubSwitchCallLayout != null) {
                                                                                                id = R.id.voicemailCoverViewStub;
                                                                                                ViewStub voicemailCoverViewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                                                                                                if (voicemailCoverViewStub != null) {
                                                                                                    // Reached only when all twenty-three lookups
                                                                                                    // succeed; the root itself is cast to FrameLayout
                                                                                                    // here, after the children, so a wrong root type
                                                                                                    // shows up as a ClassCastException, not as a missing
                                                                                                    // view.
                                                                                                    return new ZmFragmentPhonePbxTabNewNagBinding((FrameLayout) view, bannerContainer, btnBackToCall, btnVoicemailTopicPopupClose, btnVoicemailTopicPopupGoSetting, contentContainer, coverviewStub, fabUnknownLoc, icVoicemailTopicPopupAC, imgRingOutIcon, optionCallForwardTurnOnState, optionRingOutTurnOnState, panelVoicemailTopicPopup, pbxViewPager, tvVoicemailTopicPopupContent, txtBannerInfo, txtCallForwardTurnOff, txtRingOutTimer, txtRingOutTurnOff, txtRingOutTurnOnInfo, txtSipUnavailable, viewStubIndiaKycAlert, viewStubSwitchCallLayout, voicemailCoverViewStub);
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
                        }
                    }
                }
            }
        }
        // For example, if btn_back_to_call is absent, id still equals R.id.btn_back_to_call and
        // the message is the fixed prefix followed by that id's full resource name as
        // getResourceName formats it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
