/*
 * Binds the views of the R.layout.zm_fake_channel layout into one object of typed, final
 * references. Either inflate overload builds a view tree and hands its root to bind. Callers may
 * also call bind directly on a tree inflated elsewhere. bind resolves ten child views by resource
 * ID in a fixed order and only then calls the private constructor. Once built, getRoot and every
 * public field point into that one tree, and the object holds no other state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmFakeChannelBinding implements ViewBinding {
    /**
     * Every public field is non-null once an instance exists, because bind throws before
     * construction if any lookup returns null.
     */
    public final LinearLayout bodyLayout;
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to LinearLayout so
     * callers need no cast.
     */
    private final LinearLayout rootView;
    public final ZMPrismDefaultTopBar topBar;
    public final ImageView zmFakeChannelBackgroud;
    public final RelativeLayout zmFakeChannelBtnLayout;
    public final TextView zmFakeChannelHint;
    public final TextView zmFakeChannelHintTitle;
    public final TextView zmFakeChannelNegativeBtn;
    public final LinearLayout zmFakeChannelNegativeBtnLayout;
    public final TextView zmFakeChannelPositiveBtn;
    public final LinearLayout zmFakeChannelPositiveBtnLayout;

    /**
     * Inflates with no parent. The root gets no layout parameters from a container and is attached
     * nowhere, so the caller must place it.
     */
    public static ZmFakeChannelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, since addView is called on it
     * directly.
     */
    public static ZmFakeChannelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches here, so the parent only supplies layout parameters.
        // Attaching is done explicitly below, so bind receives the same root either way.
        View root = layoutInflater.inflate(R.layout.zm_fake_channel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this, after each reference has passed its null check.
     */
    private ZmFakeChannelBinding(LinearLayout rootView, LinearLayout bodyLayout, ZMPrismDefaultTopBar topBar, ImageView zmFakeChannelBackgroud, RelativeLayout zmFakeChannelBtnLayout, TextView zmFakeChannelHint, TextView zmFakeChannelHintTitle, TextView zmFakeChannelNegativeBtn, LinearLayout zmFakeChannelNegativeBtnLayout, TextView zmFakeChannelPositiveBtn, LinearLayout zmFakeChannelPositiveBtnLayout) {
        this.rootView = rootView;
        this.bodyLayout = bodyLayout;
        this.topBar = topBar;
        this.zmFakeChannelBackgroud = zmFakeChannelBackgroud;
        this.zmFakeChannelBtnLayout = zmFakeChannelBtnLayout;
        this.zmFakeChannelHint = zmFakeChannelHint;
        this.zmFakeChannelHintTitle = zmFakeChannelHintTitle;
        this.zmFakeChannelNegativeBtn = zmFakeChannelNegativeBtn;
        this.zmFakeChannelNegativeBtnLayout = zmFakeChannelNegativeBtnLayout;
        this.zmFakeChannelPositiveBtn = zmFakeChannelPositiveBtn;
        this.zmFakeChannelPositiveBtnLayout = zmFakeChannelPositiveBtnLayout;
    }

    /**
     * Each lookup is nested inside the previous null check, so the first missing ID ends the walk.
     * For example, if body_layout and topBar are found but zm_fake_channel_backgroud is not, id
     * still holds that third ID when control falls through to the throw.
     */
    public static ZmFakeChannelBinding bind(View view) {
        // id is reassigned before each lookup so that, on failure, it names the view that was not
        // found.
        int id = R.id.body_layout;
        LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (bodyLayout != null) {
            id = R.id.topBar;
            ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
            if (topBar != null) {
                id = R.id.zm_fake_channel_backgroud;
                ImageView zmFakeChannelBackgroud = (ImageView) ViewBindings.findChildViewById(view, id);
                if (zmFakeChannelBackgroud != null) {
                    id = R.id.zm_fake_channel_btn_layout;
                    RelativeLayout zmFakeChannelBtnLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                    if (zmFakeChannelBtnLayout != null) {
                        id = R.id.zm_fake_channel_hint;
                        TextView zmFakeChannelHint = (TextView) ViewBindings.findChildViewById(view, id);
                        if (zmFakeChannelHint != null) {
                            id = R.id.zm_fake_channel_hint_title;
                            TextView zmFakeChannelHintTitle = (TextView) ViewBindings.findChildViewById(view, id);
                            if (zmFakeChannelHintTitle != null) {
                                id = R.id.zm_fake_channel_negative_btn;
                                TextView zmFakeChannelNegativeBtn = (TextView) ViewBindings.findChildViewById(view, id);
                                if (zmFakeChannelNegativeBtn != null) {
                                    id = R.id.zm_fake_channel_negative_btn_layout;
                                    LinearLayout zmFakeChannelNegativeBtnLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (zmFakeChannelNegativeBtnLayout != null) {
                                        id = R.id.zm_fake_channel_positive_btn;
                                        TextView zmFakeChannelPositiveBtn = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (zmFakeChannelPositiveBtn != null) {
                                            id = R.id.zm_fake_channel_positive_btn_layout;
                                            LinearLayout zmFakeChannelPositiveBtnLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (zmFakeChannelPositiveBtnLayout != null) {
                                                // The root cast happens only after all children are
                                                // found. It throws ClassCastException if the passed
                                                // view is not a LinearLayout.
                                                return new ZmFakeChannelBinding((LinearLayout) view, bodyLayout, topBar, zmFakeChannelBackgroud, zmFakeChannelBtnLayout, zmFakeChannelHint, zmFakeChannelHintTitle, zmFakeChannelNegativeBtn, zmFakeChannelNegativeBtnLayout, zmFakeChannelPositiveBtn, zmFakeChannelPositiveBtnLayout);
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
        // Reached only when some lookup returned null. getResourceName turns the recorded ID into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
