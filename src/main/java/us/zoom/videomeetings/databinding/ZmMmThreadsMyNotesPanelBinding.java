/*
 * Binds the zm_mm_threads_my_notes_panel layout, which exposes only its LinearLayout root and no
 * child fields. inflate ends in bind, which checks only that the root is non-null and is a
 * LinearLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmMmThreadsMyNotesPanelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ZmMmThreadsMyNotesPanelBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmMmThreadsMyNotesPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmThreadsMyNotesPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_threads_my_notes_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmMmThreadsMyNotesPanelBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path, so a null root is the only case
        // reported, and the message is the fixed word rootView instead of a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new ZmMmThreadsMyNotesPanelBinding((LinearLayout) rootView);
    }
}
