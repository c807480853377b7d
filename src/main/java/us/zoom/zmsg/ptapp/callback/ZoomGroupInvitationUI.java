package us.zoom.zmsg.ptapp.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.IMProtos;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IEventListener;

/**
 * The screens that listen to the chat engine's answers about channel invitations (a channel's
 * preview, asked for before joining it). Each messenger instance has its own.
 */
public class ZoomGroupInvitationUI {

    public interface IZoomGroupInvitationUIListener extends IEventListener {
        /** The preview of a channel that was asked for, with the request id it answers. */
        void Notify_PreviewGroupInfoReceived(@NonNull IMProtos.PrevewGroupInfo previewGroupInfo);
    }

    /** A listener that does nothing unless an answer is overridden. */
    public abstract static class SimpleZoomGroupInvitationUIListener implements IZoomGroupInvitationUIListener {
        @Override
        public void Notify_PreviewGroupInfoReceived(@NonNull IMProtos.PrevewGroupInfo previewGroupInfo) {
        }
    }

    private final ListenerList mListeners = new ListenerList();

    public void addListener(@Nullable IZoomGroupInvitationUIListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(@Nullable IZoomGroupInvitationUIListener listener) {
        mListeners.remove(listener);
    }
}
