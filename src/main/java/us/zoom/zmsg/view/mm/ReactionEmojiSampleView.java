package us.zoom.zmsg.view.mm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

import us.zoom.core.data.emoji.CommonEmoji;
import us.zoom.videomeetings.R;
import us.zoom.videomeetings.databinding.ZmMmReactionEmojiSampleViewBinding;
import us.zoom.zmsg.msgapp.MessengerInstance;
import us.zoom.zmsg.navigation.ReactionNavigator;

/**
 * The reaction sample of a selected chat: six emojis to react with, a delete button and a more
 * button, each shown only when enabled. A tap on an emoji or on delete reaches the listener.
 */
public class ReactionEmojiSampleView extends LinearLayout {

    /** Hears the sample: an emoji tapped (with where the view stands on screen), a message, delete. */
    public interface OnReactionEmojiSampleListener {
        void onReactionEmojiClick(View view, int windowOffset, CharSequence emoji, @Nullable String fileId, Object any);

        void onMessageItemClick(@Nullable View view, @Nullable MMMessageItem messageItem);

        void onEmojiOperate();
    }

    private ZmMmReactionEmojiSampleViewBinding binding;
    @Nullable
    private OnReactionEmojiSampleListener listener;

    public ReactionEmojiSampleView(@NonNull Context context) {
        super(context);
        init();
    }

    public ReactionEmojiSampleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = ZmMmReactionEmojiSampleViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.btnDel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiOperate();
            }
        });
        setDeleteEnable(false);
        setMoreActionEnable(false);
    }

    /**
     * Fills the six emojis. The messenger keeps no frequently used reactions without the engine,
     * so they are the first six of the common emoji set.
     */
    public void setup(@NonNull MessengerInstance inst, @Nullable ReactionNavigator navigator) {
        String[] set = getResources().getStringArray(R.array.zm_common_emoji_set);
        TextView[] views = {binding.emoji1, binding.emoji2, binding.emoji3, binding.emoji4,
                binding.emoji5, binding.emoji6};
        for (int i = 0; i < views.length; i++) {
            TextView view = views[i];
            CommonEmoji emoji = new CommonEmoji(set[i]);
            view.setText(emoji.getOutput());
            view.setOnClickListener(v -> {
                if (listener != null) {
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    listener.onReactionEmojiClick(v, location[1], emoji.getOutput(), null, emoji);
                }
            });
        }
    }

    public void setDeleteEnable(boolean enable) {
        binding.delActionLayout.setVisibility(enable ? VISIBLE : GONE);
        binding.btnDel.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setMoreActionEnable(boolean enable) {
        binding.moreActionLayout.setVisibility(enable ? VISIBLE : GONE);
        binding.btnMore.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setOnReactionEmojiSampleListener(@Nullable OnReactionEmojiSampleListener listener) {
        this.listener = listener;
    }
}
