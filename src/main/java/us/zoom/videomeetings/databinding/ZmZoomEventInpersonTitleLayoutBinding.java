/*
 * Binds the zm_zoom_event_inperson_title_layout layout: a ZMIOSStyleTitlebarLayout root with five
 * AppCompatImageView buttons, three LinearLayout containers and two TextView labels. inflate
 * yields the root detached, optionally adds it to a parent, then calls bind. bind casts the root
 * first, then checks the ten children one by one, and builds the instance only when every one is
 * present. rootView and panelTitleBar are the same object. The first missing child ends the search
 * and is named in a NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmZoomEventInpersonTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final ZMIOSStyleTitlebarLayout rootView;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final AppCompatImageView zeBtnAicPlus;
    @NonNull
    public final AppCompatImageView zeBtnChevron;
    @NonNull
    public final AppCompatImageView zeBtnInfo;
    @NonNull
    public final AppCompatImageView zeBtnQrcode;
    @NonNull
    public final AppCompatImageView zeBtnRefresh;
    @NonNull
    public final LinearLayout zeLeftLayout;
    @NonNull
    public final LinearLayout zeRightLayout;
    @NonNull
    public final TextView zeTxtSubtitle;
    @NonNull
    public final TextView zeTxtTitle;
    @NonNull
    public final LinearLayout zeTxtTitlesLayout;

    /**
     * Private, so an instance exists only after bind has found all ten children; every field is
     * then non-null and final.
     */
    private ZmZoomEventInpersonTitleLayoutBinding(@NonNull ZMIOSStyleTitlebarLayout rootView, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull AppCompatImageView zeBtnAicPlus, @NonNull AppCompatImageView zeBtnChevron, @NonNull AppCompatImageView zeBtnInfo, @NonNull AppCompatImageView zeBtnQrcode, @NonNull AppCompatImageView zeBtnRefresh, @NonNull LinearLayout zeLeftLayout, @NonNull LinearLayout zeRightLayout, @NonNull TextView zeTxtSubtitle, @NonNull TextView zeTxtTitle, @NonNull LinearLayout zeTxtTitlesLayout) {
        this.rootView = rootView;
        this.panelTitleBar = panelTitleBar;
        this.zeBtnAicPlus = zeBtnAicPlus;
        this.zeBtnChevron = zeBtnChevron;
        this.zeBtnInfo = zeBtnInfo;
        this.zeBtnQrcode = zeBtnQrcode;
        this.zeBtnRefresh = zeBtnRefresh;
        this.zeLeftLayout = zeLeftLayout;
        this.zeRightLayout = zeRightLayout;
        this.zeTxtSubtitle = zeTxtSubtitle;
        this.zeTxtTitle = zeTxtTitle;
        this.zeTxtTitlesLayout = zeTxtTitlesLayout;
    }

    @NonNull
    @Override
    public ZMIOSStyleTitlebarLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmZoomEventInpersonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root with no parent; the caller must add it to a container.
        return ZmZoomEventInpersonTitleLayoutBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ZmZoomEventInpersonTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the title bar and not parent, keeping the cast
        // in bind valid; addView below does any attaching.
        View root = inflater.inflate(R.layout.zm_zoom_event_inperson_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ZmZoomEventInpersonTitleLayoutBinding.bind(root);
    }

    @NonNull
    public static ZmZoomEventInpersonTitleLayoutBinding bind(@NonNull View rootView) {
        // The root view itself serves as the panel title bar
        ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout)rootView;
        // The root cast happens before this first lookup, so a root of another type throws
        // ClassCastException before any child is checked.
        int id = R.id.ze_btn_aic_plus;
        AppCompatImageView zeBtnAicPlus = ViewBindings.findChildViewById(rootView, id);
        if (zeBtnAicPlus != null) {
            // Each step overwrites id before the lookup, so the failing id is the one left when
            // the chain stops.
            id = R.id.ze_btn_chevron;
            AppCompatImageView zeBtnChevron = ViewBindings.findChildViewById(rootView, id);
            if (zeBtnChevron != null) {
                id = R.id.ze_btn_info;
                AppCompatImageView zeBtnInfo = ViewBindings.findChildViewById(rootView, id);
                if (zeBtnInfo != null) {
                    id = R.id.ze_btn_qrcode;
                    AppCompatImageView zeBtnQrcode = ViewBindings.findChildViewById(rootView, id);
                    if (zeBtnQrcode != null) {
                        id = R.id.ze_btn_refresh;
                        AppCompatImageView zeBtnRefresh = ViewBindings.findChildViewById(rootView, id);
                        if (zeBtnRefresh != null) {
                            // The three LinearLayout lookups sit between the buttons and the
                            // labels; a missing ze_left_layout is reported even if later views are
                            // also absent.
                            id = R.id.ze_left_layout;
                            LinearLayout zeLeftLayout = ViewBindings.findChildViewById(rootView, id);
                            if (zeLeftLayout != null) {
                                id = R.id.ze_right_layout;
                                LinearLayout zeRightLayout = ViewBindings.findChildViewById(rootView, id);
                                if (zeRightLayout != null) {
                                    // For example, if ze_txt_subtitle and ze_txt_title are both
                                    // absent, the search stops at ze_txt_subtitle and only that
                                    // name is reported.
                                    id = R.id.ze_txt_subtitle;
                                    TextView zeTxtSubtitle = ViewBindings.findChildViewById(rootView, id);
                                    if (zeTxtSubtitle != null) {
                                        id = R.id.ze_txt_title;
                                        TextView zeTxtTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (zeTxtTitle != null) {
                                            id = R.id.ze_txt_titles_layout;
                                            LinearLayout zeTxtTitlesLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (zeTxtTitlesLayout != null) {
                                                // panelTitleBar appears twice and fills both
                                                // rootView and panelTitleBar, followed by the ten
                                                // children in constructor order.
                                                return new ZmZoomEventInpersonTitleLayoutBinding(panelTitleBar, panelTitleBar, zeBtnAicPlus, zeBtnChevron, zeBtnInfo, zeBtnQrcode, zeBtnRefresh, zeLeftLayout, zeRightLayout, zeTxtSubtitle, zeTxtTitle, zeTxtTitlesLayout);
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
        // Reached when any of the ten lookups returns null; the message carries the full resource
        // name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
