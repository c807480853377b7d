/*
 * Inflates or binds one row layout and exposes its avatar, name, message and time views as final
 * fields, so callers can reach them without calling findViewById. Both inflate overloads end in
 * bind, and only bind calls the private constructor. bind looks each child up in a fixed order. It
 * either returns a fully populated binding or throws, naming the first view it could not find.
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

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

public final class ExistingMucItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AvatarView avatarView;
    @NonNull
    public final LinearLayout mucLayout;
    @NonNull
    public final ZMSimpleEmojiTextView mucName;
    @NonNull
    public final CommonEmojiTextView txtMessage;
    @NonNull
    public final TextView txtTime;

    @NonNull
    public static ExistingMucItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ExistingMucItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout's own root, which
        // bind then casts. The parent still supplies layout parameters. When attachToParent is
        // true the root is added to the parent by hand, so that case needs a non-null parent.
        View root = inflater.inflate(R.layout.existing_muc_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ExistingMucItemBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView, @NonNull LinearLayout mucLayout, @NonNull ZMSimpleEmojiTextView mucName, @NonNull CommonEmojiTextView txtMessage, @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.mucLayout = mucLayout;
        this.mucName = mucName;
        this.txtMessage = txtMessage;
        this.txtTime = txtTime;
    }

    @NonNull
    public static ExistingMucItemBinding bind(@NonNull View rootView) {
        // Each lookup runs only if every earlier one succeeded. id is reassigned before each
        // lookup, so it always holds the id that was tried last.
        int id = R.id.avatarView;
        AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
        if (avatarView != null) {
            // No lookup is made for mucLayout: the root itself is cast and used, so mucLayout and
            // rootView reference the same LinearLayout.
            LinearLayout mucLayout = (LinearLayout) rootView;
            id = R.id.mucName;
            ZMSimpleEmojiTextView mucName = ViewBindings.findChildViewById(rootView, id);
            if (mucName != null) {
                id = R.id.txtMessage;
                CommonEmojiTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
                if (txtMessage != null) {
                    id = R.id.txtTime;
                    TextView txtTime = ViewBindings.findChildViewById(rootView, id);
                    if (txtTime != null) {
                        return new ExistingMucItemBinding((LinearLayout) rootView, avatarView, mucLayout, mucName, txtMessage, txtTime);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. If, for example, txtMessage is absent, id
        // still holds R.id.txtMessage, the message names that resource, and txtTime is never
        // searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
