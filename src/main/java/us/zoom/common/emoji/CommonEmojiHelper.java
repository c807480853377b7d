package us.zoom.common.emoji;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.videomeetings.R;

/**
 * The common emoji set that the app ships (the array zm_common_emoji_set), looked up by an emoji's text.
 */
public class CommonEmojiHelper {

    private static final CommonEmojiHelper INSTANCE = new CommonEmojiHelper();

    @Nullable
    private EmojiManager mEmojiManager;

    @NonNull
    public static CommonEmojiHelper getInstance() {
        return INSTANCE;
    }

    /** Reads the set from the app's resources on first use. */
    @NonNull
    public synchronized EmojiManager getEmojiManager() {
        if (mEmojiManager == null) {
            Context context = ZmBaseApplication.getAppContext();
            mEmojiManager = new EmojiManager(context == null ? new String[0]
                    : context.getResources().getStringArray(R.array.zm_common_emoji_set));
        }
        return mEmojiManager;
    }

    /** The emojis of the set, indexed by their first character. */
    public static class EmojiManager {

        private final Map<Character, EmojiIndex> mIndex = new HashMap<>();

        EmojiManager(@NonNull String[] set) {
            for (String unicode : set) {
                if (unicode.isEmpty()) {
                    continue;
                }
                EmojiIndex index = mIndex.get(unicode.charAt(0));
                if (index == null) {
                    index = new EmojiIndex();
                    mIndex.put(unicode.charAt(0), index);
                }
                index.mEmojis.put(unicode, new Emoji(unicode));
            }
        }

        /** True once the set holds emojis. */
        public boolean isEmojiInstalled() {
            return !mIndex.isEmpty();
        }

        @NonNull
        public Map<Character, EmojiIndex> getEmojiIndex() {
            return Collections.unmodifiableMap(mIndex);
        }
    }

    /** The emojis that start with one character, by their text. */
    public static class EmojiIndex {

        private final Map<String, Emoji> mEmojis = new HashMap<>();

        @NonNull
        public Map<String, Emoji> getEmojis() {
            return mEmojis;
        }
    }

    public static class Emoji {

        @NonNull
        private final String mOutput;

        Emoji(@NonNull String output) {
            mOutput = output;
        }

        /** The set carries no emoji names. */
        @Nullable
        public String getName() {
            return null;
        }

        @NonNull
        public String getOutput() {
            return mOutput;
        }
    }
}
