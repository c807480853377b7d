/*
 * Binds the emoji dialog layout, a LinearLayout root holding one required CheckBox, chkNoMoreShow.
 * The inflate overloads inflate it unattached, add it to a parent when asked and pass it to bind,
 * which throws with the CheckBox's resource name if it is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmUnsupportEmojiDialogViewBinding implements ViewBinding {
    @NonNull
    public final CheckBox chkNoMoreShow;

    @NonNull
    private final LinearLayout rootView;

    private ZmMmUnsupportEmojiDialogViewBinding(@NonNull LinearLayout linearLayout, @NonNull CheckBox checkBox) {
        this.rootView = linearLayout;
        this.chkNoMoreShow = checkBox;
    }

    @NonNull
    public static ZmMmUnsupportEmojiDialogViewBinding bind(@NonNull View view) {
        // With a single lookup, any missing-view exception from this method names chkNoMoreShow.
        int id = R.id.chkNoMoreShow;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, id);
        if (checkBox != null) {
            // The root is cast to LinearLayout unchecked; a root of another type throws
            // ClassCastException here.
            return new ZmMmUnsupportEmojiDialogViewBinding((LinearLayout) view, checkBox);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmMmUnsupportEmojiDialogViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmMmUnsupportEmojiDialogViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the dialog layout root; attachToParent
        // true needs a non-null viewGroup for addView.
        View inflate = layoutInflater.inflate(R.layout.zm_mm_unsupport_emoji_dialog_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
