package epic.mychart.android.library.api.interfaces.listeners;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * Hears a MyChart logout start and finish. shouldUseCustomUI() true means the host tells the user
 * about the logout itself.
 */
public interface IWPOnLogoutListener {

    void onLogoutStarted(@Nullable Activity activity);

    void onLogoutFinished(@Nullable Activity activity);

    boolean shouldUseCustomUI();

    void canDismissUI();
}
