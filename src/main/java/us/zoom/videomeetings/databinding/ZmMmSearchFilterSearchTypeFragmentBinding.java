/*
 * Inflates the zm_mm_search_filter_search_type_fragment layout and keeps typed references to 11 of
 * its child views plus its LinearLayout root. The inflate overloads delegate to bind, which
 * resolves every child by id in declaration order. It either returns a fully populated instance or
 * throws naming the first id it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsLayout;
import us.zoom.videomeetings.R;

/**
 * Constructed only through bind, so every public field is non-null on any instance. The private
 * constructor is reached only after all lookups succeed.
 */
public final class ZmMmSearchFilterSearchTypeFragmentBinding implements ViewBinding {
    public final ImageButton btnBack;
    public final ImageView imgAllType;
    public final ImageView imgChat;
    public final ImageView imgSMS;
    public final LinearLayout panelAllType;
    public final LinearLayout panelChat;
    public final LinearLayout panelSMS;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZMSettingsLayout panelTurnOnNotification;
    public final ZMDynTextSizeTextView txtTitle;
    /**
     * Declared as plain View, so bind stores whatever view has this id without a cast. Any widget
     * class used for it in the layout is accepted.
     */
    public final View viewRight;
    private final LinearLayout rootView;

    private ZmMmSearchFilterSearchTypeFragmentBinding(LinearLayout rootView, ImageButton btnBack, ImageView imgAllType, ImageView imgChat, ImageView imgSMS, LinearLayout panelAllType, LinearLayout panelChat, LinearLayout panelSMS, ZMIOSStyleTitlebarLayout panelTitleBar, ZMSettingsLayout panelTurnOnNotification, ZMDynTextSizeTextView txtTitle, View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.imgAllType = imgAllType;
        this.imgChat = imgChat;
        this.imgSMS = imgSMS;
        this.panelAllType = panelAllType;
        this.panelChat = panelChat;
        this.panelSMS = panelSMS;
        this.panelTitleBar = panelTitleBar;
        this.panelTurnOnNotification = panelTurnOnNotification;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    public static ZmMmSearchFilterSearchTypeFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view to the parent only when z is true, so the
     * parent must be non-null in that case. The view stays attached even if bind then throws.
     */
    public static ZmMmSearchFilterSearchTypeFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.zm_mm_search_filter_search_type_fragment, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which yields null when the id is absent,
     * and casts the result to the field's type. A mismatched widget class therefore fails with a
     * ClassCastException rather than the missing-view error. The first null stops the chain.
     */
    public static ZmMmSearchFilterSearchTypeFragmentBinding bind(View view) {
        // id of the view being looked up, reported by resource name if it is missing
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.imgAllType;
            ImageView imgAllType = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgAllType != null) {
                id = R.id.imgChat;
                ImageView imgChat = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgChat != null) {
                    id = R.id.imgSMS;
                    ImageView imgSMS = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgSMS != null) {
                        id = R.id.panelAllType;
                        LinearLayout panelAllType = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (panelAllType != null) {
                            id = R.id.panelChat;
                            LinearLayout panelChat = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (panelChat != null) {
                                id = R.id.panelSMS;
                                LinearLayout panelSMS = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (panelSMS != null) {
                                    id = R.id.panelTitleBar;
                                    ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                    if (panelTitleBar != null) {
                                        id = R.id.panelTurnOnNotification;
                                        ZMSettingsLayout panelTurnOnNotification = (ZMSettingsLayout) ViewBindings.findChildViewById(view, id);
                                        if (panelTurnOnNotification != null) {
                                            id = R.id.txtTitle;
                                            ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                            if (txtTitle != null) {
                                                id = R.id.viewRight;
                                                View viewRight = ViewBindings.findChildViewById(view, id);
                                                if (viewRight != null) {
                                                    // The root cast happens last, after all 11 children
                                                    // are found, so a root that is not a LinearLayout
                                                    // fails only at this point.
                                                    return new ZmMmSearchFilterSearchTypeFragmentBinding((LinearLayout) view, btnBack, imgAllType, imgChat, imgSMS, panelAllType, panelChat, panelSMS, panelTitleBar, panelTurnOnNotification, txtTitle, viewRight);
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
        // id still holds the failing lookup. For example, if imgChat is missing, btnBack and
        // imgAllType were found, id was set to R.id.imgChat, and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
