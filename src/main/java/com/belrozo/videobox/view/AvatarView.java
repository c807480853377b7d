package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import us.zoom.prism.avatar.ZMPrismNameAvatarDrawable;

/**
 * Round picture of a person or a group.
 */
public class AvatarView extends AppCompatImageView {
    public AvatarView(@NonNull Context context) {
        super(context);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the initials of the person in {@code params} on a colour picked from their id. */
    public void show(@NonNull ParamsBuilder params) {
        if (params.resId != 0) {
            setImageResource(params.resId);
            return;
        }
        if (params.avatarPath != null && !params.avatarPath.isEmpty()) {
            android.graphics.Bitmap picture = android.graphics.BitmapFactory.decodeFile(params.avatarPath);
            if (picture != null) {
                setImageBitmap(picture);
                return;
            }
        }
        setImageDrawable(new ZMPrismNameAvatarDrawable(getContext(), params.name == null ? "" : params.name, params.id));
    }

    /**
     * What an avatar is to show: a background colour index, whether it is round, and the person's
     * name and id (the initials are taken from the name).
     */
    public static class ParamsBuilder {
        private final int bgColorIndex;
        private final boolean isRound;
        @Nullable
        private String name;
        @Nullable
        private String id;
        private int resId;
        @Nullable
        private String avatarPath;

        public ParamsBuilder(int bgColorIndex, boolean isRound) {
            this.bgColorIndex = bgColorIndex;
            this.isRound = isRound;
        }

        @NonNull
        public ParamsBuilder setName(@Nullable String name, @Nullable String id) {
            this.name = name;
            this.id = id;
            return this;
        }

        /** The picture file to show in place of initials; null or empty keeps the initials. */
        @NonNull
        public ParamsBuilder setAvatarPath(@Nullable String avatarPath) {
            this.avatarPath = avatarPath;
            return this;
        }

        /** Shows the picture [resId] (a chat's kind: channel, archive...) in place of initials. */
        @NonNull
        public ParamsBuilder setResource(int resId, @Nullable String id) {
            this.resId = resId;
            this.id = id;
            return this;
        }
    }

    /** Shows the picture [resId], round or square; for 0 it shows the blank name drawable (no initials). */
    public void showResource(int resId, boolean isRound) {
        show(new ParamsBuilder(0, isRound).setResource(resId, null));
    }
}
