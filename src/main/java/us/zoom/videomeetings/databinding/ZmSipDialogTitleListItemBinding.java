/*
 * Binds a layout whose root is itself a single TextView, exposing that one view both through
 * getRoot and as text1.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmSipDialogTitleListItemBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text1;

    @NonNull
    public static ZmSipDialogTitleListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSipDialogTitleListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_sip_dialog_title_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public TextView getRoot() {
        return this.rootView;
    }

    /**
     * Both fields receive the same object, so text1 and getRoot are interchangeable.
     */
    private ZmSipDialogTitleListItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    /**
     * Unlike bindings with children, this does no id lookup: the passed view is the TextView
     * itself, so any other view type fails the cast with ClassCastException.
     */
    @NonNull
    public static ZmSipDialogTitleListItemBinding bind(@NonNull View view) {
        if (view != null) {
            TextView textView = (TextView) view;
            return new ZmSipDialogTitleListItemBinding(textView, textView);
        }
        // Reached only for a null view, and the message names the missing root.
        throw new NullPointerException("rootView");
    }
}
