/*
 * Wraps a layout whose root is itself an MMPersonalNoteAlertView and looks up no child views:
 * inflate builds the tree and passes it to bind, which casts the root and stores it so getRoot can
 * return it already typed.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.MMPersonalNoteAlertView;

public final class ZmMmChatsListPersonalNoteViewBinding implements ViewBinding {
    @NonNull
    private final MMPersonalNoteAlertView rootView;

    @NonNull
    public static ZmMmChatsListPersonalNoteViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmChatsListPersonalNoteViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by the addView below, so
        // bind gets the inflated root, and attachToParent true needs a non-null viewGroup or
        // addView throws NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_chats_list_personal_note_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public MMPersonalNoteAlertView getRoot() {
        return this.rootView;
    }

    private ZmMmChatsListPersonalNoteViewBinding(@NonNull MMPersonalNoteAlertView personalNoteAlertView) {
        this.rootView = personalNoteAlertView;
    }

    @NonNull
    public static ZmMmChatsListPersonalNoteViewBinding bind(@NonNull View view) {
        // A root of any class other than MMPersonalNoteAlertView fails the cast below with
        // ClassCastException.
        if (view != null) {
            return new ZmMmChatsListPersonalNoteViewBinding((MMPersonalNoteAlertView) view);
        }
        throw new NullPointerException("rootView");
    }
}
