/*
 * Binds the R.layout.zm_layout_pbx_sms_header tree, whose ZMPrismConstraintLayout root is also
 * exposed as layoutTopBar, to fields for four buttons. inflate creates the tree and passes it to
 * bind, which finds the buttons by id in a fixed order before building the binding. getRoot
 * returns the root given to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.videomeetings.R;

public final class ZmLayoutPbxSmsHeaderBinding implements ViewBinding {
    public final ImageButton btnMore;
    public final ImageButton ivKeypad;
    public final ImageButton ivNewChat;
    /**
     * Typed AppCompatImageButton, unlike the three ImageButton fields, so bind casts the iv_search
     * view to that narrower class and a plain ImageButton there would fail the cast.
     */
    public final AppCompatImageButton ivSearch;
    /**
     * Same object as rootView: bind takes it from the root cast, not from a lookup.
     */
    public final ZMPrismConstraintLayout layoutTopBar;
    private final ZMPrismConstraintLayout rootView;

    private ZmLayoutPbxSmsHeaderBinding(ZMPrismConstraintLayout rootView, ImageButton btnMore, ImageButton ivKeypad, ImageButton ivNewChat, AppCompatImageButton ivSearch, ZMPrismConstraintLayout layoutTopBar) {
        this.rootView = rootView;
        this.btnMore = btnMore;
        this.ivKeypad = ivKeypad;
        this.ivNewChat = ivNewChat;
        this.ivSearch = ivSearch;
        this.layoutTopBar = layoutTopBar;
    }

    /**
     * Checks btnMore, iv_keypad, iv_new_chat and iv_search in that order. The first null ends the
     * chain and is the id named by the exception, for example iv_keypad when both it and iv_search
     * are missing.
     */
    public static ZmLayoutPbxSmsHeaderBinding bind(View view) {
        // id of the view looked up last, reported if it is missing
        int id = R.id.btnMore;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (imageButton != null) {
            id = R.id.iv_keypad;
            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageButton2 != null) {
                id = R.id.iv_new_chat;
                ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, id);
                if (imageButton3 != null) {
                    id = R.id.iv_search;
                    AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageButton != null) {
                        // The root cast happens only after all four buttons are found, so a root
                        // of another class fails here with ClassCastException.
                        ZMPrismConstraintLayout prismConstraintLayout = (ZMPrismConstraintLayout) view;
                        return new ZmLayoutPbxSmsHeaderBinding(prismConstraintLayout, imageButton, imageButton2, imageButton3, appCompatImageButton, prismConstraintLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmLayoutPbxSmsHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmLayoutPbxSmsHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_layout_pbx_sms_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }
}
