/*
 * Holds direct references to the two required children of the zm_notification_contact_list_item
 * layout, whose root is a LinearLayout. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id and either calls the private constructor or throws,
 * naming the first view it could not find. The fields are final, so a binding never changes after
 * it is built.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmNotificationContactListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView zmNotificationContactListItemDeleteBtn;
    @NonNull
    public final TextView zmNotificationContactListItemName;

    @NonNull
    public static ZmNotificationContactListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater gets no container to build layout params from, and nothing
        // is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmNotificationContactListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it.
        // Attachment stays false so that the call returns the item root itself rather than the
        // parent, and bind needs that root.
        View root = layoutInflater.inflate(R.layout.zm_notification_contact_list_item, viewGroup, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, so callers passing true must also pass a
            // non-null parent.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmNotificationContactListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView zmNotificationContactListItemDeleteBtn, @NonNull TextView zmNotificationContactListItemName) {
        this.rootView = rootView;
        this.zmNotificationContactListItemDeleteBtn = zmNotificationContactListItemDeleteBtn;
        this.zmNotificationContactListItemName = zmNotificationContactListItemName;
    }

    @NonNull
    public static ZmNotificationContactListItemBinding bind(@NonNull View view) {
        int id = R.id.zm_notification_contact_list_item_delete_btn;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.zm_notification_contact_list_item_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // Both children were found by now. The root is cast to LinearLayout, so a layout
                // with any other root type fails here with a ClassCastException.
                return new ZmNotificationContactListItemBinding((LinearLayout) view, imageView, textView);
            }
        }
        // id is the first required view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
