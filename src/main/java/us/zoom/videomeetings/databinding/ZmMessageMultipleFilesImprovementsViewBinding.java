/*
 * Wraps a layout whose root is itself a MessageMultiFileImprovementsLayout, so there are no child
 * views to look up. inflate creates the view from the layout resource and hands it to bind, which
 * checks it and casts it. getRoot then returns that typed view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.message.MessageMultiFileImprovementsLayout;

public final class ZmMessageMultipleFilesImprovementsViewBinding implements ViewBinding {
    @NonNull
    private final MessageMultiFileImprovementsLayout rootView;

    /**
     * Stores only the root. Instances are created solely through bind.
     */
    private ZmMessageMultipleFilesImprovementsViewBinding(
            @NonNull MessageMultiFileImprovementsLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public MessageMultiFileImprovementsLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmMessageMultipleFilesImprovementsViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMessageMultipleFilesImprovementsViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root rather than parent,
        // which is what the cast in bind needs.
        View root = inflater.inflate(R.layout.zm_message_multiple_files_improvements_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmMessageMultipleFilesImprovementsViewBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException that names rootView. A non-null view of
        // another type fails the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ZmMessageMultipleFilesImprovementsViewBinding((MessageMultiFileImprovementsLayout) rootView);
    }
}
