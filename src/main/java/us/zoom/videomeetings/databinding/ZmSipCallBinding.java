/*
 * Wraps the views of the zm_sip_call layout so callers reach each one through a typed field
 * instead of repeated lookups. Callers either use one of the two inflate methods, which end in
 * bind, or pass an already inflated view straight to bind. bind finds every required child, throws
 * on the first one it cannot find, and otherwise hands them all to the private constructor, which
 * only stores them. The object holds nothing but these references, so its fields are only as
 * current as the view tree they were taken from.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Each public field is the descendant with the matching id under the root; once bind returns they
 * are all non-null, because bind throws rather than build an instance with a missing view.
 */
public final class ZmSipCallBinding implements ViewBinding {
    public final View allIndicator;
    public final AppCompatImageView btnPhoneAicPlus;
    public final TextView bubble;
    public final ViewPager2 contentPager;
    public final ImageView dot;
    public final ImageView email;
    public final View missedIndicator;
    public final RelativeLayout panelTabAll;
    public final RelativeLayout panelTabMissed;
    public final RelativeLayout panelTabVoiceMailPlus;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final LinearLayout panelTitleCenter;
    public final LinearLayout panelTitleRight;
    /**
     * A ViewStub is replaced in its parent by the layout it inflates, so this field keeps pointing
     * at the stub object after inflation, and calling inflate on it a second time throws an
     * IllegalStateException because it no longer has a parent.
     */
    public final ViewStub stubCallForwardBanner;
    public final TextView txtAll;
    public final ZMAlertView txtErrorMsg;
    public final TextView txtMissed;
    /**
     * Kept private and exposed only through getRoot, typed as the layout's top-level LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * With no parent, the root gets no layout params from a container and is not attached
     * anywhere; the caller must add getRoot() to a view hierarchy itself.
     */
    public static ZmSipCallBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, or the addView call below throws a
     * NullPointerException.
     */
    public static ZmSipCallBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, even when z is true: the parent is used only to build
        // the root's layout params. Passing true would make LayoutInflater return the parent
        // instead of the inflated view, and bind needs the layout's own root.
        View inflate = layoutInflater.inflate(R.layout.zm_sip_call, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The argument order in bind must match this parameter list; several parameters share a type
     * (three RelativeLayouts, three TextViews), so a swapped order would still compile but put
     * views in the wrong fields.
     */
    private ZmSipCallBinding(LinearLayout linearLayout, View view, AppCompatImageView appCompatImageView, TextView textView, ViewPager2 viewPager2, ImageView imageView, ImageView imageView2, View view2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, ViewStub viewStub, TextView textView2, ZMAlertView zMAlertView, TextView textView3) {
        this.rootView = linearLayout;
        this.allIndicator = view;
        this.btnPhoneAicPlus = appCompatImageView;
        this.bubble = textView;
        this.contentPager = viewPager2;
        this.dot = imageView;
        this.email = imageView2;
        this.missedIndicator = view2;
        this.panelTabAll = relativeLayout;
        this.panelTabMissed = relativeLayout2;
        this.panelTabVoiceMailPlus = relativeLayout3;
        this.panelTitleBar = zMIOSStyleTitlebarLayout;
        this.panelTitleCenter = linearLayout2;
        this.panelTitleRight = linearLayout3;
        this.stubCallForwardBanner = viewStub;
        this.txtAll = textView2;
        this.txtErrorMsg = zMAlertView;
        this.txtMissed = textView3;
    }

    /**
     * Lookups run one after another in a fixed order, and id is updated before each lookup, so
     * when a lookup returns null the exception below reports exactly that view. For example, if
     * contentPager is absent, id still holds R.id.contentPager when the chain falls through to the
     * throw.
     */
    public static ZmSipCallBinding bind(View view) {
        View missedIndicatorView;
        int id = R.id.allIndicator;
        View allIndicatorView = ViewBindings.findChildViewById(view, id);
        if (allIndicatorView != null) {
            id = R.id.btn_phone_aic_plus;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R.id.bubble;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.contentPager;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                    if (viewPager2 != null) {
                        id = R.id.dot;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = R.id.email;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                            // The && short-circuits: id moves to R.id.missedIndicator only after
                            // email was found, so a missing email is reported as email and not as
                            // missedIndicator.
                            if (imageView2 != null && (missedIndicatorView = ViewBindings.findChildViewById(view, (id = R.id.missedIndicator))) != null) {
                                id = R.id.panelTabAll;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (relativeLayout != null) {
                                    id = R.id.panelTabMissed;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                    if (relativeLayout2 != null) {
                                        id = R.id.panelTabVoiceMailPlus;
                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (relativeLayout3 != null) {
                                            id = R.id.panelTitleBar;
                                            ZMIOSStyleTitlebarLayout zMIOSStyleTitlebarLayout = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                            if (zMIOSStyleTitlebarLayout != null) {
                                                id = R.id.panelTitleCenter;
                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout != null) {
                                                    id = R.id.panelTitleRight;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout2 != null) {
                                                        id = R.id.stubCallForwardBanner;
                                                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(view, id);
                                                        if (viewStub != null) {
                                                            id = R.id.txtAll;
                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView2 != null) {
                                                                id = R.id.txtErrorMsg;
                                                                ZMAlertView zMAlertView = (ZMAlertView) ViewBindings.findChildViewById(view, id);
                                                                if (zMAlertView != null) {
                                                                    id = R.id.txtMissed;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView3 != null) {
                                                                        // The root is cast to LinearLayout only after every
                                                                        // child has been found; a root of any other type
                                                                        // throws a ClassCastException here instead of the
                                                                        // NullPointerException below.
                                                                        return new ZmSipCallBinding((LinearLayout) view, allIndicatorView, appCompatImageView, textView, viewPager2, imageView, imageView2, missedIndicatorView, relativeLayout, relativeLayout2, relativeLayout3, zMIOSStyleTitlebarLayout, linearLayout, linearLayout2, viewStub, textView2, zMAlertView, textView3);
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
        // getResourceName turns the failing id into its package:id/name form, so a missing
        // txtMissed produces a message ending in id/txtMissed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
