package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IEventListener;

/**
 * The screens that listen to the chat engine's answers about chat links (invite links and the like).
 */
public class DeepLinkV2ManagerUI {

    /**
     * The answers; each does nothing unless overridden.
     */
    public abstract static class DeepLinkV2ManagerUIListener implements IEventListener {

        /** A channel's invite link was made ([result] 0) and stays valid [ttl] seconds. */
        public void onInviteLinkCreated(@NonNull String link, long ttl, int result) {
        }

        /** A channel's invite link was replaced by [inviteId] ([err] 0), valid [ttl] seconds. */
        public void onResetInviteLink(@Nullable String inviteId, long ttl, int err) {
        }

        /** The user's own 1:1 chat link was made ([retCode] 0); null when it could not be. */
        public void onMake1to1LinkCallback(@Nullable String link, int retCode) {
        }

        /** The answer [result] to a request to join a channel. */
        public void onJoinRequestCallback(@Nullable String reqId, int result) {
        }

        /** The answer to a request [reqId] to join a channel through its link, or to approve one. */
        public void onJoinRequestV2Callback(@Nullable String reqId, int requestResult, int approveResult) {
        }
    }

    /** Hears what a decoded chat link points to. */
    public interface IDeepLinkV2ManagerUIDecodeListener extends IEventListener {
        void onDecodeCallback(@Nullable String reqId, @Nullable String inviteUrl, @Nullable String sessionId,
                              @Nullable String linkSecret, long expireTime, int result, boolean isContactLink,
                              @Nullable String linkID, long expiredTime);
    }

    private final ListenerList mDecodeListeners = new ListenerList();

    public void addDecodeListener(@Nullable IDeepLinkV2ManagerUIDecodeListener listener) {
        mDecodeListeners.add(listener);
    }

    public void removeDecodeListener(@Nullable IDeepLinkV2ManagerUIDecodeListener listener) {
        mDecodeListeners.remove(listener);
    }

    private static final DeepLinkV2ManagerUI INSTANCE = new DeepLinkV2ManagerUI();

    private final ListenerList mListeners = new ListenerList();

    @NonNull
    public static DeepLinkV2ManagerUI getInstance() {
        return INSTANCE;
    }

    public void addListener(@Nullable DeepLinkV2ManagerUIListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(@Nullable DeepLinkV2ManagerUIListener listener) {
        mListeners.remove(listener);
    }

    @NonNull
    public DeepLinkV2ManagerUIListener[] getListeners() {
        IEventListener[] all = mListeners.getAll();
        DeepLinkV2ManagerUIListener[] listeners = new DeepLinkV2ManagerUIListener[all.length];
        for (int i = 0; i < all.length; i++) {
            listeners[i] = (DeepLinkV2ManagerUIListener) all[i];
        }
        return listeners;
    }
}
