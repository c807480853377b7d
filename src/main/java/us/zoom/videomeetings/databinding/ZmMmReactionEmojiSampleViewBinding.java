/*
 * Binds the reaction-emoji sample layout, a LinearLayout root with six TextView slots, two
 * ImageViews and two RelativeLayout containers, to typed fields. Both inflate overloads inflate
 * the layout and pass the root to bind, which looks up the ten children one by one in a fixed
 * order. A binding is built only when every lookup succeeds. The first null stops the search and
 * the method throws, so a partly bound object is never returned.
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

import us.zoom.videomeetings.R;

public final class ZmMmReactionEmojiSampleViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * btnDel and btnMore are found by the ids btn_del and btn_more, while the other eight children
     * use ids spelled like their fields.
     */
    public final ImageView btnDel;
    public final ImageView btnMore;
    public final RelativeLayout delActionLayout;
    /**
     * The six emoji slots are separate fields rather than an array, so code that fills them must
     * address emoji1 through emoji6 one by one.
     */
    public final TextView emoji1;
    public final TextView emoji2;
    public final TextView emoji3;
    public final TextView emoji4;
    public final TextView emoji5;
    public final TextView emoji6;
    public final RelativeLayout moreActionLayout;

    public static ZmMmReactionEmojiSampleViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmMmReactionEmojiSampleViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflation leaves the root detached. If attachToParent is true, the root is added with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_mm_reaction_emoji_sample_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmMmReactionEmojiSampleViewBinding(LinearLayout rootView,
            ImageView btnDel, ImageView btnMore,
            RelativeLayout delActionLayout, TextView emoji1,
            TextView emoji2, TextView emoji3, TextView emoji4,
            TextView emoji5, TextView emoji6,
            RelativeLayout moreActionLayout) {
        this.rootView = rootView;
        this.btnDel = btnDel;
        this.btnMore = btnMore;
        this.delActionLayout = delActionLayout;
        this.emoji1 = emoji1;
        this.emoji2 = emoji2;
        this.emoji3 = emoji3;
        this.emoji4 = emoji4;
        this.emoji5 = emoji5;
        this.emoji6 = emoji6;
        this.moreActionLayout = moreActionLayout;
    }

    public static ZmMmReactionEmojiSampleViewBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Worked case: if emoji3 and emoji5 are both missing, the checks for btn_del through
        // emoji2 pass and emoji3 breaks out with id set to R.id.emoji3. emoji5 is never looked up,
        // so the message names only emoji3.
        missingId: {
            id = R.id.btn_del;
            ImageView btnDel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnDel == null) {
                break missingId;
            }

            id = R.id.btn_more;
            ImageView btnMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.delActionLayout;
            RelativeLayout delActionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (delActionLayout == null) {
                break missingId;
            }

            id = R.id.emoji1;
            TextView emoji1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emoji1 == null) {
                break missingId;
            }

            id = R.id.emoji2;
            TextView emoji2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emoji2 == null) {
                break missingId;
            }

            id = R.id.emoji3;
            TextView emoji3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emoji3 == null) {
                break missingId;
            }

            id = R.id.emoji4;
            TextView emoji4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emoji4 == null) {
                break missingId;
            }

            id = R.id.emoji5;
            TextView emoji5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emoji5 == null) {
                break missingId;
            }

            id = R.id.emoji6;
            TextView emoji6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emoji6 == null) {
                break missingId;
            }

            id = R.id.moreActionLayout;
            RelativeLayout moreActionLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (moreActionLayout == null) {
                break missingId;
            }

            // All ten references are non-null here. The root cast requires a LinearLayout and
            // throws ClassCastException for any other root type.
            return new ZmMmReactionEmojiSampleViewBinding((LinearLayout) rootView, btnDel, btnMore,
                    delActionLayout, emoji1, emoji2, emoji3, emoji4, emoji5, emoji6,
                    moreActionLayout);
        }
        // getResourceName gives the full package:type/entry name of the failing id, which is
        // appended to the message.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
