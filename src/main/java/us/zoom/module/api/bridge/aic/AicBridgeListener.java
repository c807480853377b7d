package us.zoom.module.api.bridge.aic;

import androidx.annotation.NonNull;

/**
 * What the AI companion asks of the chat screen it is opened over: open a session, jump to a
 * message.
 */
public interface AicBridgeListener {
    void openSession(@NonNull String sessionId);

    void jumpToMessage(@NonNull String sessionId, String threadId, @NonNull String messageId, long serverTime);
}
