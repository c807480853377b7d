// Stand-in for the native chat engine's draft manager (not part of this build): the engine keeps the
// signed-in user's drafts and scheduled messages in its store and syncs them with the server; here
// they are kept in memory for the messenger's life, and nothing is synced or sent.
package us.zoom.zmsg.ptapp.mgr;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DraftMessageMgr {

    private final Map<String, ZMsgProtos.DraftItemInfo> drafts = new LinkedHashMap<>();

    /** The draft or scheduled message [draftId] as the store holds it; null when there is none. */
    @Nullable
    public ZMsgProtos.DraftItemInfo getMessageDraftSync(@Nullable String draftId) {
        return draftId == null ? null : drafts.get(draftId);
    }

    /** The drafts and scheduled messages of the chat [sessionId] (every chat's when null), in the order saved. */
    @NonNull
    public List<ZMsgProtos.DraftItemInfo> getSessionDraftsSync(@Nullable String sessionId) {
        List<ZMsgProtos.DraftItemInfo> result = new ArrayList<>();
        for (ZMsgProtos.DraftItemInfo item : drafts.values()) {
            if (sessionId == null || sessionId.equals(item.getSessionId())) {
                result.add(item);
            }
        }
        return result;
    }

    /** Saves [item] under its draft id, replacing what was there; false when it has no id. */
    public boolean updateMessageDraft(@Nullable ZMsgProtos.DraftItemInfo item) {
        if (item == null || item.getDraftId() == null || item.getDraftId().isEmpty()) {
            return false;
        }
        drafts.put(item.getDraftId(), item);
        return true;
    }

    /** Removes the draft or scheduled message [draftId]; whether there was one. */
    public boolean removeMessageDraft(@Nullable String draftId) {
        return draftId != null && drafts.remove(draftId) != null;
    }

    /** The engine marks the draft [draftId] as being edited in a compose box (or no longer); nothing here reads it. */
    public void setDraftEditing(@Nullable String draftId, boolean isEditing) {
    }
}
