/*
 * Binds the chat list's empty-state layout: a linear-layout root with one required notes text
 * view. inflate creates the view and passes it to bind, which finds the text view before building
 * the immutable binding, and throws naming the ID if it is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmChatsListEmptyViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvListEmptyNotes;

    @NonNull
    public static ZmMmChatsListEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Yields a detached view; the caller decides where it goes.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmChatsListEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the parent lets the root get layout params built for that container even though
        // it is attached only if z is true.
        View view = layoutInflater.inflate(R.layout.zm_mm_chats_list_empty_view, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmChatsListEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvListEmptyNotes) {
        this.rootView = rootView;
        this.tvListEmptyNotes = tvListEmptyNotes;
    }

    @NonNull
    public static ZmMmChatsListEmptyViewBinding bind(@NonNull View view) {
        // Searches only the descendants of view, so the text view must be a child of the root, not
        // the root itself.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_list_empty_notes);
        if (textView != null) {
            // The root cast comes after the lookup succeeds; a root of another type fails here
            // with ClassCastException.
            return new ZmMmChatsListEmptyViewBinding((LinearLayout) view, textView);
        }
        // With a single lookup the failing ID is always tv_list_empty_notes, so it is resolved
        // directly.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_list_empty_notes)));
    }
}
