// Stand-in for the native chat engine's last server contact search (not part of this build): the
// key it was made for and the contacts it found. The engine fills it; none is made here.
package us.zoom.zmsg.ptapp.trigger;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;

public class BuddySearchData {

    /** The key a search was made for. */
    public static class SearchKey {
        @Nullable
        private final String key;

        public SearchKey(@Nullable String key) {
            this.key = key;
        }

        @Nullable
        public String getKey() {
            return key;
        }
    }

    @Nullable
    private final SearchKey searchKey;
    private final List<ZoomBuddy> buddies;

    public BuddySearchData(@Nullable String key, @Nullable List<ZoomBuddy> buddies) {
        this.searchKey = new SearchKey(key);
        this.buddies = buddies == null ? new ArrayList<>() : new ArrayList<>(buddies);
    }

    @Nullable
    public SearchKey getSearchKey() {
        return searchKey;
    }

    public int getBuddyCount() {
        return buddies.size();
    }

    @Nullable
    public ZoomBuddy getBuddyAt(int index) {
        return index >= 0 && index < buddies.size() ? buddies.get(index) : null;
    }
}
