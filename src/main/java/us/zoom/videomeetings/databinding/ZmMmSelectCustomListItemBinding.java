/*
 * Gives typed access to a small list-item layout with a LinearLayout root holding an avatar, a
 * check-mark text view and a text view. The inflate overloads pass the new view tree to bind. bind
 * finds the three children by ID in order and throws a NullPointerException naming the first one
 * missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class ZmMmSelectCustomListItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AvatarView avatarView;

    public final ZMCheckedTextView check;

    public final TextView selectText;

    /**
     * Inflates without a parent, so the root's layout_ attributes are not turned into
     * LayoutParams.
     */
    public static ZmMmSelectCustomListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmSelectCustomListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies LayoutParams, since attachToRoot is false. When attachToParent
        // is true, the later addView call needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.zm_mm_select_custom_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmSelectCustomListItemBinding(LinearLayout rootView, AvatarView avatarView, ZMCheckedTextView check, TextView selectText) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.check = check;
        this.selectText = selectText;
    }

    /**
     * id is set before each of the three lookups. For example, if avatarView and check are found
     * but select_text is not, id names select_text when the throw runs.
     */
    public static ZmMmSelectCustomListItemBinding bind(View rootView) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            id = R.id.check;
            ZMCheckedTextView check = (ZMCheckedTextView) ViewBindings.findChildViewById(rootView, id);
            if (check != null) {
                id = R.id.select_text;
                TextView selectText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (selectText != null) {
                    // Reached only once all three views are found. A root that is not a
                    // LinearLayout fails this cast with ClassCastException.
                    return new ZmMmSelectCustomListItemBinding((LinearLayout) rootView, avatarView, check, selectText);
                }
            }
        }
        // Converts the failing ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
