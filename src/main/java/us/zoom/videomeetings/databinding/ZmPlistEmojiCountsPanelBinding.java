/*
 * Wraps the zm_plist_emoji_counts_panel layout, whose whole tree is a single RecyclerView. The
 * binding holds only that root and does no child lookups. inflate creates the view and bind casts
 * and stores it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmPlistEmojiCountsPanelBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public static ZmPlistEmojiCountsPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPlistEmojiCountsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent without attaching, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.zm_plist_emoji_counts_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.rootView;
    }

    private ZmPlistEmojiCountsPanelBinding(@NonNull RecyclerView recyclerView) {
        this.rootView = recyclerView;
    }

    @NonNull
    public static ZmPlistEmojiCountsPanelBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView. A non-null view that
        // is not a RecyclerView throws ClassCastException at the cast.
        if (view != null) {
            return new ZmPlistEmojiCountsPanelBinding((RecyclerView) view);
        }
        throw new NullPointerException("rootView");
    }
}
