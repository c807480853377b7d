/*
 * Binds one row of the R.layout.zm_select_custom_group_item layout: a RelativeLayout root holding
 * the groupName and txtAdded text views. It can be built by inflating through either overload or
 * by binding an existing row view. bind requires both text views and throws a NullPointerException
 * naming whichever one is missing first.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSelectCustomGroupItemBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView groupName;

    @NonNull
    public final TextView txtAdded;

    @NonNull
    public static ZmSelectCustomGroupItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSelectCustomGroupItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, often the list view, is used only for layout params here; rows meant for an
        // adapter usually pass attachToParent false and let the list attach them.
        View inflate = layoutInflater.inflate(R.layout.zm_select_custom_group_item, viewGroup, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmSelectCustomGroupItemBinding(@NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = relativeLayout;
        this.groupName = textView;
        this.txtAdded = textView2;
    }

    @NonNull
    public static ZmSelectCustomGroupItemBinding bind(@NonNull View view) {
        // groupName is checked before txtAdded. id tracks the current lookup, so a missing
        // txtAdded is reported as txtAdded, not as groupName.
        int id = R.id.groupName;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.txtAdded;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                // The root must be a RelativeLayout for this cast to succeed; any other type
                // throws ClassCastException.
                return new ZmSelectCustomGroupItemBinding((RelativeLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
