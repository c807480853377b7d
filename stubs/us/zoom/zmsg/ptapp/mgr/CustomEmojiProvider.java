// Stand-in for the native chat engine's store of custom emojis (not part of this build): it knows the
// emojis that users uploaded and the files it has downloaded for them, so here none.
package us.zoom.zmsg.ptapp.mgr;

import androidx.annotation.Nullable;

public class CustomEmojiProvider {

    /** The engine's record of the custom emoji file [fileID]; none without the engine. */
    @Nullable
    public FileInfo createCustomEmojiFileInfoByFileID(@Nullable String fileID) {
        return null;
    }

    public static class FileInfo {

        @Nullable
        private final String mLocalPath;

        public FileInfo(@Nullable String localPath) {
            mLocalPath = localPath;
        }

        /** Where the downloaded image is kept; null before it is downloaded. */
        @Nullable
        public String getLocalPath() {
            return mLocalPath;
        }
    }
}
