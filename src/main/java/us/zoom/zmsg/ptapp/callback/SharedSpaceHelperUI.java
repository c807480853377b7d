/*
 * Holds the shared-space listeners of one engine instance. There is no getInstance here, so each
 * owner creates and keeps its own object, and a listener hears only the events sent through the
 * object it joined. Every event has a default empty body, so a listener overrides only what it
 * needs. The sending side walks the array from getListeners.
 */
package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IEventListener;

/**
 * The screens that listen to one chat engine instance's shared-space events.
 */
public class SharedSpaceHelperUI {

    /**
     * The shared-space events; each does nothing unless overridden.
     */
    public interface SharedSpacesUICallback extends IEventListener {

        /**
         * The info may be null; local is passed through unchanged, and the same pair appears in
         * the channel-data and member-data events.
         */
        default void NotifySharedSpaceDataUpdated(@Nullable IMProtos.SharedSpaceDataUpatedInfo infos, boolean local) {
        }

        default void NotifySharedSpacePropertyUpdate(int result, @Nullable IMProtos.SharedSpacesResultInfo info) {
        }

        default void NotiftySharedSpaceCreated(int result, @Nullable IMProtos.SharedSpacesResultInfo info) {
        }

        default void NotifyChannelsUpdateInSharedSpace(int result, @Nullable IMProtos.SharedSpaceChannelUpdateInfo info) {
        }

        default void NotifyMembersUpdateInSharedSpace(int result, @Nullable IMProtos.SharedSpaceMemberUpdateInfo info) {
        }

        /**
         * This result is a long, as in the member-quit and transfer-to-new-owner events, while the
         * other result events use int, so an override must match the exact type.
         */
        default void NotifySharedSpaceAssignMemberRole(long result, @Nullable IMProtos.SharedSpaceAssignRoleInfo info) {
        }

        default void NotifySharedSpaceChannelDataUpdated(@Nullable IMProtos.SharedSpaceChannelDataUpdateInfo infos, boolean local) {
        }

        /** The channel order of the spaces [sharedSpaceIds] is ready (null: of every space). */
        default void NotifySharedSpaceChannelSortDataReady(@Nullable java.util.List<String> sharedSpaceIds) {
        }

        default void NotifySharedSpaceChannelSortDataUpdated(@Nullable IMProtos.SharedSpaceChannelSortDataInfo infos) {
        }

        default void NotifySharedSpaceDeleted(int result, @Nullable IMProtos.SharedSpaceDeletedInfo info) {
        }

        default void NotifySharedSpaceMemberQuit(long result, @Nullable IMProtos.SharedSpaceMemberQuitInfo info) {
        }

        default void NotifySharedSpaceMemeberDataUpdated(@Nullable IMProtos.SharedSpaceMemberDataUpdateInfo infos, boolean local) {
        }

        default void NotifySharedSpaceTranferToNewOwner(long result, @Nullable IMProtos.SharedSpaceTransferResultInfo info) {
        }
    }

    /**
     * Private to this object, so listeners registered on one instance never receive another
     * instance's events.
     */
    private final ListenerList mListeners = new ListenerList();

    public void addListener(@Nullable SharedSpacesUICallback listener) {
        mListeners.add(listener);
    }

    public void removeListener(@Nullable SharedSpacesUICallback listener) {
        mListeners.remove(listener);
    }

    /**
     * Copies the entries present at the call into a new array, so a listener that removes itself
     * mid-loop does not disturb the caller's iteration.
     */
    @NonNull
    public SharedSpacesUICallback[] getListeners() {
        IEventListener[] all = mListeners.getAll();
        SharedSpacesUICallback[] listeners = new SharedSpacesUICallback[all.length];
        for (int i = 0; i < all.length; i++) {
            listeners[i] = (SharedSpacesUICallback) all[i];
        }
        return listeners;
    }
}
