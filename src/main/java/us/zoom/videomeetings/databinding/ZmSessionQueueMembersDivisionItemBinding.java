/*
 * Binds a division header row: a `LinearLayout` root holding one `TextView` with the
 * `divisionName` ID. `bind` takes an existing row and throws, naming the ID, if that text view is
 * absent. The `inflate` overloads create a row, optionally attach it to a parent, and then call
 * `bind` on it.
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

public final class ZmSessionQueueMembersDivisionItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView divisionName;

    private ZmSessionQueueMembersDivisionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView divisionName) {
        this.rootView = rootView;
        this.divisionName = divisionName;
    }

    /**
     * With a single lookup, `id` never changes, so any failure message names `divisionName`. A
     * root that is not a `LinearLayout` fails the cast instead.
     */
    @NonNull
    public static ZmSessionQueueMembersDivisionItemBinding bind(@NonNull View view) {
        int id = R.id.divisionName;
        TextView divisionName = (TextView) ViewBindings.findChildViewById(view, id);
        if (divisionName != null) {
            return new ZmSessionQueueMembersDivisionItemBinding((LinearLayout) view, divisionName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent is given, so the root's layout params from the XML are not applied.
     */
    @NonNull
    public static ZmSessionQueueMembersDivisionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with `attachToRoot` false and adds the row by hand. `attachToParent` true therefore
     * needs a non-null `viewGroup`.
     */
    @NonNull
    public static ZmSessionQueueMembersDivisionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_session_queue_members_division_item, viewGroup, false);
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
