package epic.mychart.android.library.api.interfaces.listeners;

import android.content.Context;

/**
 * The host's own prominent disclosure, shown before the library asks for permissions.
 */
public interface IWPProminentDisclosureListener {

    /**
     * Told whether the user went on (true) or turned the disclosure away (false).
     */
    interface DisclosureCompletion {
        void onDisclosureFinished(boolean completed);
    }

    /**
     * Returns false when the host shows no disclosure for these permissions; the completion is
     * then not called.
     */
    boolean handleProminentDisclosure(Context context, String[] permissions, DisclosureCompletion completion);
}
