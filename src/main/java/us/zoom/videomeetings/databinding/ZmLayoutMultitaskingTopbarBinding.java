/*
 * Wraps an inflated top-bar layout so its child views can be reached through typed final fields
 * instead of repeated lookups. Either inflate overload builds the tree from
 * R.layout.zm_layout_multitasking_topbar and hands it to bind. bind finds each required child by
 * id and passes all of them to the private constructor, and it can also be called on a tree
 * inflated elsewhere. The binding holds no other state, and getRoot returns the view given to
 * bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

/**
 * Instances come only from bind because the constructor is private, and bind constructs one only
 * after every lookup returned non-null.
 */
public final class ZmLayoutMultitaskingTopbarBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageButton btnShowAllGroups;
    public final ZMTextButton btnTextTopbarRight;
    public final ImageButton btnTopbarLeftAction;
    public final ImageButton btnTopbarRightAction;
    /**
     * Same object as rootView: bind reuses the root it received instead of looking it up, so both
     * fields hold one ConstraintLayout.
     */
    public final ConstraintLayout clMultitaskingTopbarRoot;
    public final ImageButton ibtnTopbarLeftClose;
    public final ImageButton ibtnTopbarRightMore;
    public final ZMCommonTextView tvTopbarSubtitle;
    public final ZMDynTextSizeTextView tvTopbarTopTitle;

    private ZmLayoutMultitaskingTopbarBinding(ConstraintLayout rootView, ImageButton btnShowAllGroups, ZMTextButton btnTextTopbarRight, ImageButton btnTopbarLeftAction, ImageButton btnTopbarRightAction, ConstraintLayout clMultitaskingTopbarRoot, ImageButton ibtnTopbarLeftClose, ImageButton ibtnTopbarRightMore, ZMCommonTextView tvTopbarSubtitle, ZMDynTextSizeTextView tvTopbarTopTitle) {
        this.rootView = rootView;
        this.btnShowAllGroups = btnShowAllGroups;
        this.btnTextTopbarRight = btnTextTopbarRight;
        this.btnTopbarLeftAction = btnTopbarLeftAction;
        this.btnTopbarRightAction = btnTopbarRightAction;
        this.clMultitaskingTopbarRoot = clMultitaskingTopbarRoot;
        this.ibtnTopbarLeftClose = ibtnTopbarLeftClose;
        this.ibtnTopbarRightMore = ibtnTopbarRightMore;
        this.tvTopbarSubtitle = tvTopbarSubtitle;
        this.tvTopbarTopTitle = tvTopbarTopTitle;
    }

    /**
     * Children are checked in a fixed order, and the first one not found ends the chain with a
     * NullPointerException naming that id. For example, if only tv_topbar_subtitle is absent, the
     * six earlier lookups succeed and the message ends with its name in package:id/name form. A
     * child whose id matches but whose class differs throws ClassCastException at its cast
     * instead.
     */
    public static ZmLayoutMultitaskingTopbarBinding bind(View view) {
        // id of the view looked up last, reported if it is missing
        int id = R.id.btn_show_all_groups;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.btn_text_topbar_right;
            ZMTextButton textButton = (ZMTextButton) ViewBindings.findChildViewById(view, id);
            if (textButton != null) {
                id = R.id.btn_topbar_left_action;
                ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (imageButton2 != null) {
                    id = R.id.btn_topbar_right_action;
                    ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, id);
                    if (imageButton3 != null) {
                        // The root is cast only after the first four lookups succeed, so a root of
                        // another class fails here with ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        id = R.id.ibtn_topbar_left_close;
                        ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(view, id);
                        if (imageButton4 != null) {
                            id = R.id.ibtn_topbar_right_more;
                            ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(view, id);
                            if (imageButton5 != null) {
                                id = R.id.tv_topbar_subtitle;
                                ZMCommonTextView textView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                if (textView != null) {
                                    id = R.id.tv_topbar_top_title;
                                    ZMDynTextSizeTextView textView2 = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        return new ZmLayoutMultitaskingTopbarBinding(constraintLayout, imageButton, textButton, imageButton2, imageButton3, constraintLayout, imageButton4, imageButton5, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's id because
        // each id is assigned just before its lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmLayoutMultitaskingTopbarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmLayoutMultitaskingTopbarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is passed so the root gets LayoutParams of the parent's type, while
        // attachToRoot stays false and attaching is left to z below. z may be true only with a
        // non-null viewGroup, since addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.zm_layout_multitasking_topbar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after the optional addView, so a missing child throws with the view already
        // attached.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
