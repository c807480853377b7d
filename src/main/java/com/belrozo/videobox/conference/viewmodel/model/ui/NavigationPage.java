/*
 * Holds the settings of one meeting tip and carries them through a Bundle. The Builder sets only
 * the fragment tag, and fromBundle fills every other field from the bundle. toBundle writes each
 * field under its own key, and fromBundle reads each back, so a page written by toBundle and read
 * by fromBundle keeps all its values. The getters only read these fields; nothing changes a page
 * after it is made.
 */
package com.belrozo.videobox.conference.viewmodel.model.ui;

import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * What a meeting tip shows and where: its message, icon, emoji (text or a custom emoji file, a GIF
 * or not), the anchor view and side it points from, its show flags and its accessibility text.
 * It travels as the tip fragment's arguments ({@link #toBundle}, {@link #fromBundle}).
 */
public class NavigationPage {

    /**
     * toBundle and fromBundle share these keys, so renaming one stops that value from being read
     * back from bundles written before the change.
     */
    private static final String KEY_FRAGMENT_TAG = "fragmentTag";
    private static final String KEY_SHOW_FLAGS = "showFlags";
    private static final String KEY_AUTO_FOCUS = "autoFocus";
    private static final String KEY_GRAVITY = "gravity";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_ICON_RES = "iconRes";
    private static final String KEY_ICON_WIDTH = "iconWidth";
    private static final String KEY_ICON_HEIGHT = "iconHeight";
    private static final String KEY_IS_GIF = "isGif";
    private static final String KEY_FILE_PATH = "filePath";
    private static final String KEY_EMOJI_TEXT = "emojiText";
    private static final String KEY_ANCHOR_VIEW_ID = "anchorViewId";
    private static final String KEY_ANCHOR_DIRECTION = "anchorDirection";
    private static final String KEY_ACCESSIBILITY_TEXT = "accessibilityText";

    @NonNull
    private String fragmentTag = "";
    private int showFlags;
    private boolean autoFocus;
    /**
     * fromBundle uses the same START default, so a bundle without a gravity entry gives the same
     * value as a new page.
     */
    private int gravity = Gravity.START;
    @Nullable
    private String message;
    private int iconRes;
    private int iconWidth;
    private int iconHeight;
    private boolean gif;
    @Nullable
    private String filePath;
    @Nullable
    private String emojiText;
    private int anchorViewId;
    private int anchorDirection;
    @Nullable
    private String accessibilityText;

    /**
     * Private, so Builder.build is the only way to create a page; fromBundle goes through it too.
     */
    private NavigationPage() {
    }

    /**
     * Strings that are null are stored as null and come back as null from fromBundle.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FRAGMENT_TAG, fragmentTag);
        bundle.putInt(KEY_SHOW_FLAGS, showFlags);
        bundle.putBoolean(KEY_AUTO_FOCUS, autoFocus);
        bundle.putInt(KEY_GRAVITY, gravity);
        bundle.putString(KEY_MESSAGE, message);
        bundle.putInt(KEY_ICON_RES, iconRes);
        bundle.putInt(KEY_ICON_WIDTH, iconWidth);
        bundle.putInt(KEY_ICON_HEIGHT, iconHeight);
        bundle.putBoolean(KEY_IS_GIF, gif);
        bundle.putString(KEY_FILE_PATH, filePath);
        bundle.putString(KEY_EMOJI_TEXT, emojiText);
        bundle.putInt(KEY_ANCHOR_VIEW_ID, anchorViewId);
        bundle.putInt(KEY_ANCHOR_DIRECTION, anchorDirection);
        bundle.putString(KEY_ACCESSIBILITY_TEXT, accessibilityText);
        return bundle;
    }

    /** The page kept in {@code bundle}; a bundle without a tag takes {@code tag}. */
    @NonNull
    public static NavigationPage fromBundle(@NonNull Bundle bundle, @NonNull String tag) {
        // getString falls back to tag when the bundle has no usable string under the key. For
        // example, an empty bundle read with tag "tip" gives tag "tip".
        NavigationPage page = new Builder(bundle.getString(KEY_FRAGMENT_TAG, tag)).build();
        // A missing int key reads as 0 and a missing boolean as false. The other string fields
        // read as null. Only gravity has an explicit default.
        page.showFlags = bundle.getInt(KEY_SHOW_FLAGS);
        page.autoFocus = bundle.getBoolean(KEY_AUTO_FOCUS);
        page.gravity = bundle.getInt(KEY_GRAVITY, Gravity.START);
        page.message = bundle.getString(KEY_MESSAGE);
        page.iconRes = bundle.getInt(KEY_ICON_RES);
        page.iconWidth = bundle.getInt(KEY_ICON_WIDTH);
        page.iconHeight = bundle.getInt(KEY_ICON_HEIGHT);
        page.gif = bundle.getBoolean(KEY_IS_GIF);
        page.filePath = bundle.getString(KEY_FILE_PATH);
        page.emojiText = bundle.getString(KEY_EMOJI_TEXT);
        page.anchorViewId = bundle.getInt(KEY_ANCHOR_VIEW_ID);
        page.anchorDirection = bundle.getInt(KEY_ANCHOR_DIRECTION);
        page.accessibilityText = bundle.getString(KEY_ACCESSIBILITY_TEXT);
        return page;
    }

    @NonNull
    public String getFragmentTag() {
        return fragmentTag;
    }

    public int getShowFlags() {
        return showFlags;
    }

    public boolean isAutoFocus() {
        return autoFocus;
    }

    public int getGravity() {
        return gravity;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIconWidth() {
        return iconWidth;
    }

    public int getIconHeight() {
        return iconHeight;
    }

    public boolean isGif() {
        return gif;
    }

    @Nullable
    public String getFilePath() {
        return filePath;
    }

    @Nullable
    public String getEmojiText() {
        return emojiText;
    }

    public int getAnchorViewId() {
        return anchorViewId;
    }

    public int getAnchorDirection() {
        return anchorDirection;
    }

    @Nullable
    public String getAccessibilityText() {
        return accessibilityText;
    }

    /**
     * Takes only the tag. A built page keeps every other field at its default: 0, false or null,
     * with gravity START.
     */
    public static class Builder {
        @NonNull
        private final String fragmentTag;

        public Builder(@NonNull String fragmentTag) {
            this.fragmentTag = fragmentTag;
        }

        /**
         * Each call returns a new page, so pages from one Builder share nothing but the tag.
         */
        @NonNull
        public NavigationPage build() {
            NavigationPage page = new NavigationPage();
            page.fragmentTag = fragmentTag;
            return page;
        }
    }
}
