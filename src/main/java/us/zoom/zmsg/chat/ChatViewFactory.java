package us.zoom.zmsg.chat;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

/**
 * Makes the chat views that a layout leaves to a stub, such as the emoji title of a chat row.
 */
public class ChatViewFactory {

    /**
     * The emoji text view [viewId] inside [parent]: the one already there, or the one the stub
     * [stubId] inflates into its place; null when there is neither.
     */
    @Nullable
    public ZMSimpleEmojiTextView inflateEmojiTextView(@NonNull View parent, @IdRes int stubId, @IdRes int viewId) {
        View view = parent.findViewById(viewId);
        if (view instanceof ZMSimpleEmojiTextView) {
            return (ZMSimpleEmojiTextView) view;
        }
        View stub = parent.findViewById(stubId);
        if (!(stub instanceof ViewStub)) {
            return null;
        }
        ViewStub viewStub = (ViewStub) stub;
        viewStub.setLayoutResource(R.layout.zm_simple_emoji_text_view);
        viewStub.setInflatedId(viewId);
        View inflated = viewStub.inflate();
        return inflated instanceof ZMSimpleEmojiTextView ? (ZMSimpleEmojiTextView) inflated : null;
    }
}
