/*
 * Gives typed, final references to the children of the layout
 * R.layout.zm_fragment_starred_list_item_messages. Both inflate overloads end in bind, which looks
 * up five required children below the root. Only when all five are found does bind pass them, with
 * the root, to the private constructor, which is the only way an instance is made. After
 * construction the references never change, so one instance belongs to one inflated view tree.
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

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmFragmentStarredListItemMessagesBinding implements ViewBinding {
    /**
     * Held as LinearLayout because bind casts the given view to that type. A layout whose top
     * element is something else fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtNoteBubble;

    @NonNull
    public final TextView txtNoteCount;

    @NonNull
    public final AvatarView zmStarredListItemAvatarView;

    @NonNull
    public final TextView zmStarredListItemName;

    @NonNull
    public final ImageView zmStarredListItemStarBtn;

    @NonNull
    public static ZmFragmentStarredListItemMessagesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent, so the root gets no parent-derived layout params and stays
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmFragmentStarredListItemMessagesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here: the parent only supplies layout params, and attaching
        // is done below. If attachToParent is true, viewGroup must not be null.
        View root = layoutInflater.inflate(R.layout.zm_fragment_starred_list_item_messages, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentStarredListItemMessagesBinding(@NonNull LinearLayout rootView, @NonNull TextView txtNoteBubble, @NonNull TextView txtNoteCount, @NonNull AvatarView zmStarredListItemAvatarView, @NonNull TextView zmStarredListItemName, @NonNull ImageView zmStarredListItemStarBtn) {
        this.rootView = rootView;
        this.txtNoteBubble = txtNoteBubble;
        this.txtNoteCount = txtNoteCount;
        this.zmStarredListItemAvatarView = zmStarredListItemAvatarView;
        this.zmStarredListItemName = zmStarredListItemName;
        this.zmStarredListItemStarBtn = zmStarredListItemStarBtn;
    }

    @NonNull
    public static ZmFragmentStarredListItemMessagesBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so after the first null it names the missing
        // child. For example, if both text views are found but the avatar is not, the message
        // names R.id.zm_starred_list_item_avatarView.
        int id = R.id.txtNoteBubble;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            id = R.id.txtNoteCount;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView2 != null) {
                id = R.id.zm_starred_list_item_avatarView;
                AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
                if (avatarView != null) {
                    id = R.id.zm_starred_list_item_Name;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView3 != null) {
                        id = R.id.zm_starred_list_item_star_btn;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            return new ZmFragmentStarredListItemMessagesBinding((LinearLayout) view, textView, textView2, avatarView, textView3, imageView);
                        }
                    }
                }
            }
        }
        // Reached only on a failed lookup, so no partly bound instance is ever returned.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
