/*
 * Binds the zm_polling_list_item layout, giving typed fields for a divider, a radio button, an
 * image and two text views. The root is itself the pollingItem view, so two fields refer to one
 * object. bind looks up the other five views in order and throws on the first absent one, naming
 * its ID; otherwise it returns a complete binding. inflate creates the tree and delegates to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

// Strongly typed View wrapper for layout file zm_polling_list_item
public final class ZmPollingListItemBinding implements ViewBinding {

    @NonNull
    public final View divider;

    /**
     * The same object as rootView. Because the root carries this ID, bind assigns it directly
     * instead of searching for it.
     */
    @NonNull
    public final ConstraintLayout pollingItem;

    /**
     * Bound from the ID polling_item_checked; the snake_case IDs in this layout map to camelCase
     * field names.
     */
    @NonNull
    public final RadioButton pollingItemChecked;

    @NonNull
    public final ImageView pollingItemNext;

    @NonNull
    public final ZMCommonTextView pollingItemTitle;

    @NonNull
    public final ZMCommonTextView pollingItemType;

    /**
     * The root, also stored in pollingItem; both getRoot and pollingItem return this object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this; rootView and pollingItem receive the same argument.
     */
    private ZmPollingListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull ConstraintLayout pollingItem, @NonNull RadioButton pollingItemChecked,
            @NonNull ImageView pollingItemNext, @NonNull ZMCommonTextView pollingItemTitle,
            @NonNull ZMCommonTextView pollingItemType) {
        this.rootView = rootView;
        this.divider = divider;
        this.pollingItem = pollingItem;
        this.pollingItemChecked = pollingItemChecked;
        this.pollingItemNext = pollingItemNext;
        this.pollingItemTitle = pollingItemTitle;
        this.pollingItemType = pollingItemType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPollingListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned View is the item root; a given parent only
     * supplies layout parameters. attachToParent true needs a non-null parent and adds the root
     * before bind can fail.
     */
    @NonNull
    public static ZmPollingListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_polling_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPollingListItemBinding bind(@NonNull View rootView) {
        // The lookup order matters only for which ID the exception reports: the first absent view
        // in the order divider, checked, next, title, type is the one named.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // findChildViewById searches only descendants, so the root itself must be taken here
            // by a direct cast. This cast throws ClassCastException if the top element is not a
            // ConstraintLayout, before the remaining lookups run.
            ConstraintLayout pollingItem = (ConstraintLayout) rootView;

            id = R.id.polling_item_checked;
            RadioButton pollingItemChecked = ViewBindings.findChildViewById(rootView, id);
            if (pollingItemChecked == null) {
                break missingId;
            }

            id = R.id.polling_item_next;
            ImageView pollingItemNext = ViewBindings.findChildViewById(rootView, id);
            if (pollingItemNext == null) {
                break missingId;
            }

            id = R.id.polling_item_title;
            ZMCommonTextView pollingItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (pollingItemTitle == null) {
                break missingId;
            }

            id = R.id.polling_item_type;
            ZMCommonTextView pollingItemType = ViewBindings.findChildViewById(rootView, id);
            if (pollingItemType == null) {
                break missingId;
            }

            return new ZmPollingListItemBinding((ConstraintLayout) rootView, divider, pollingItem,
                    pollingItemChecked, pollingItemNext, pollingItemTitle, pollingItemType);
        }
        // id is updated before each lookup, so it holds the ID of the view that was missing; the
        // cast at pollingItem does not change it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
