/*
 * Binds a queue member row: a `LinearLayout` root with one `TextView` for the screen name.
 * `inflate` creates the row and may add it to a parent before calling `bind`. `bind` alone can be
 * used on a row the caller already has. `bind` throws, naming `screenName`, when that child is
 * missing.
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

public final class ZmSessionQueueMembersListItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView screenName;

    private ZmSessionQueueMembersListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView screenName) {
        this.rootView = rootView;
        this.screenName = screenName;
    }

    /**
     * Only one ID is checked, so the exception always names `screenName`. The root is cast to
     * `LinearLayout` only after that child is found.
     */
    @NonNull
    public static ZmSessionQueueMembersListItemBinding bind(@NonNull View view) {
        int id = R.id.screenName;
        TextView screenName = (TextView) ViewBindings.findChildViewById(view, id);
        if (screenName != null) {
            return new ZmSessionQueueMembersListItemBinding((LinearLayout) view, screenName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * A null parent means the root's `layout_` attributes from the XML are dropped.
     */
    @NonNull
    public static ZmSessionQueueMembersListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * `attachToRoot` is always false. The row is added manually, so `attachToParent` true requires
     * a non-null `viewGroup`.
     */
    @NonNull
    public static ZmSessionQueueMembersListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_session_queue_members_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
