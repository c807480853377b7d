/*
 * Binds a panel of common emoji slots: a LinearLayout root and six ViewStub placeholders. bind
 * takes the root itself as panelCommonEmojis, then finds each stub by id in numeric order and
 * throws with the name of the first absent one. The stubs are handed over uninflated, so the views
 * they stand for do not exist until a caller inflates each stub. After inflation a stub removes
 * itself from its parent, but its field here still refers to the stub rather than to the inflated
 * view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmEmojiCommonDiversitiesBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; bind casts the root instead of searching for a child.
     */
    @NonNull
    public final LinearLayout panelCommonEmojis;

    /**
     * A placeholder view. Calling inflate on it creates the real view in its place, and this field
     * is not updated to point at that view.
     */
    @NonNull
    public final ViewStub subEmojiTextView;

    @NonNull
    public final ViewStub subEmojiTextView1;

    @NonNull
    public final ViewStub subEmojiTextView2;

    @NonNull
    public final ViewStub subEmojiTextView3;

    @NonNull
    public final ViewStub subEmojiTextView4;

    /**
     * The last slot; a layout missing this stub fails only after the five before it were found.
     */
    @NonNull
    public final ViewStub subEmojiTextView5;

    /**
     * Assigns each argument unchecked; bind has already ensured that none is missing.
     */
    private ZmMmEmojiCommonDiversitiesBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout panelCommonEmojis, @NonNull ViewStub subEmojiTextView,
            @NonNull ViewStub subEmojiTextView1, @NonNull ViewStub subEmojiTextView2,
            @NonNull ViewStub subEmojiTextView3, @NonNull ViewStub subEmojiTextView4,
            @NonNull ViewStub subEmojiTextView5) {
        this.rootView = rootView;
        this.panelCommonEmojis = panelCommonEmojis;
        this.subEmojiTextView = subEmojiTextView;
        this.subEmojiTextView1 = subEmojiTextView1;
        this.subEmojiTextView2 = subEmojiTextView2;
        this.subEmojiTextView3 = subEmojiTextView3;
        this.subEmojiTextView4 = subEmojiTextView4;
        this.subEmojiTextView5 = subEmojiTextView5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmMmEmojiCommonDiversitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the new root becomes the last child of parent; false leaves adding
     * it to the caller.
     */
    @NonNull
    public static ZmMmEmojiCommonDiversitiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_emoji_common_diversities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmMmEmojiCommonDiversitiesBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block to the error below.
        int id;
        // Every break comes after an assignment to id, which is what lets the error path read id
        // even though the block's first step sets none.
        missingId: {
            // No id is set and no lookup is done for the root; a root that is not a LinearLayout
            // throws ClassCastException here, before any stub is checked.
            LinearLayout panelCommonEmojis = (LinearLayout) rootView;

            id = R.id.subEmojiTextView;
            // The generic lookup casts to ViewStub on assignment, so a view of another class under
            // this id throws ClassCastException. Once a stub has been inflated and replaced, its
            // id is gone from the tree, so binding that tree again reports it as missing.
            ViewStub subEmojiTextView = ViewBindings.findChildViewById(rootView, id);
            if (subEmojiTextView == null) {
                break missingId;
            }

            id = R.id.subEmojiTextView1;
            ViewStub subEmojiTextView1 = ViewBindings.findChildViewById(rootView, id);
            if (subEmojiTextView1 == null) {
                break missingId;
            }

            id = R.id.subEmojiTextView2;
            ViewStub subEmojiTextView2 = ViewBindings.findChildViewById(rootView, id);
            if (subEmojiTextView2 == null) {
                break missingId;
            }

            id = R.id.subEmojiTextView3;
            ViewStub subEmojiTextView3 = ViewBindings.findChildViewById(rootView, id);
            if (subEmojiTextView3 == null) {
                break missingId;
            }

            id = R.id.subEmojiTextView4;
            ViewStub subEmojiTextView4 = ViewBindings.findChildViewById(rootView, id);
            if (subEmojiTextView4 == null) {
                break missingId;
            }

            id = R.id.subEmojiTextView5;
            ViewStub subEmojiTextView5 = ViewBindings.findChildViewById(rootView, id);
            if (subEmojiTextView5 == null) {
                break missingId;
            }

            // Reached only when all six stubs were found; panelCommonEmojis and the root are
            // passed as the same view.
            return new ZmMmEmojiCommonDiversitiesBinding((LinearLayout) rootView,
                    panelCommonEmojis, subEmojiTextView, subEmojiTextView1, subEmojiTextView2,
                    subEmojiTextView3, subEmojiTextView4, subEmojiTextView5);
        }
        // id holds the stub that was not found; for example, a missing subEmojiTextView3 is
        // reported as a name ending in id/subEmojiTextView3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
