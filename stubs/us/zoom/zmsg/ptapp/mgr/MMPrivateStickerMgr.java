// Stand-in for the native chat engine's store of the user's own stickers (not part of this build):
// it lists the stickers the engine has synced, so here none, and knows no sticker's picture; it
// starts no download (no server), so it hands out no download's request id.
package us.zoom.zmsg.ptapp.mgr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

public class MMPrivateStickerMgr {

    /** The file ids of the user's stickers. */
    @NonNull
    public List<String> getStickers() {
        return Collections.emptyList();
    }

    /** The local path of the sticker's picture, once downloaded. */
    @Nullable
    public String getStickerLocalPath(@Nullable String stickerId) {
        return null;
    }

    /** Starts downloading the sticker's picture to {@code localPath}; the request id, or null when none started. */
    @Nullable
    public String downloadSticker(@Nullable String stickerId, @Nullable String localPath) {
        return null;
    }

    /** Starts downloading the sticker's preview; the request id, or null when none started. */
    @Nullable
    public String downloadStickerPreview(@Nullable String stickerId) {
        return null;
    }
}
