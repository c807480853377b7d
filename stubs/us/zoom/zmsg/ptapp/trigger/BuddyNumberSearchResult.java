// Stand-in for the native chat engine's answer to a search of contacts by part of a phone number
// (not part of this build): the contacts (by jid) whose numbers match. The engine makes it; none is
// made here.
package us.zoom.zmsg.ptapp.trigger;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class BuddyNumberSearchResult {

    /** One contact found: its jid. */
    public static class Item {
        @Nullable
        private final String jid;

        public Item(@Nullable String jid) {
            this.jid = jid;
        }

        @Nullable
        public String getJid() {
            return jid;
        }
    }

    private final List<Item> items;

    public BuddyNumberSearchResult(@Nullable List<Item> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    public int getItemListCount() {
        return items.size();
    }

    @Nullable
    public Item getItemList(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
