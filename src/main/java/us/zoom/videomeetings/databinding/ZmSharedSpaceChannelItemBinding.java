/*
 * Binds one channel row layout: an avatar, a channel name, a message line and a time, inside a
 * root linear layout. Inflate creates the row and can attach it to a parent, then calls bind,
 * which finds each child by id in order. Bind uses the root both as getRoot's value and as
 * mucLayout. Binding stops with a NullPointerException naming the first id that is not found.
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

public final class ZmSharedSpaceChannelItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    /**
     * The same object as rootView; bind casts the root instead of searching for it, because the
     * lookup only covers descendants.
     */
    @NonNull
    public final LinearLayout mucLayout;

    @NonNull
    public final ZMSimpleEmojiTextView mucName;

    @NonNull
    public final CommonEmojiTextView txtMessage;

    @NonNull
    public final TextView txtTime;

    private ZmSharedSpaceChannelItemBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView, @NonNull LinearLayout mucLayout, @NonNull ZMSimpleEmojiTextView mucName, @NonNull CommonEmojiTextView txtMessage, @NonNull TextView txtTime) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.mucLayout = mucLayout;
        this.mucName = mucName;
        this.txtMessage = txtMessage;
        this.txtTime = txtTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmSharedSpaceChannelItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches, even when attachToParent is true; the parent only shapes the
     * root's layout parameters. Adding to viewGroup happens here afterwards, so a null viewGroup
     * with attachToParent true fails at addView.
     */
    @NonNull
    public static ZmSharedSpaceChannelItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_shared_space_channel_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs the row's root linear layout. The cast happens only after avatarView is found, so a
     * root of another type passes the first lookup before failing with a ClassCastException.
     */
    @NonNull
    public static ZmSharedSpaceChannelItemBinding bind(@NonNull View view) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            LinearLayout linearLayout = (LinearLayout) view;
            id = R.id.mucName;
            ZMSimpleEmojiTextView mucName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, id);
            if (mucName != null) {
                id = R.id.txtMessage;
                CommonEmojiTextView commonEmojiTextView = (CommonEmojiTextView) ViewBindings.findChildViewById(view, id);
                if (commonEmojiTextView != null) {
                    id = R.id.txtTime;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        return new ZmSharedSpaceChannelItemBinding(linearLayout, avatarView, linearLayout, mucName, commonEmojiTextView, textView);
                    }
                }
            }
        }
        // Id is updated before each lookup. If mucName is missing, for example, the message ends
        // with the resource name of R.id.mucName, not that of the avatar found before it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
