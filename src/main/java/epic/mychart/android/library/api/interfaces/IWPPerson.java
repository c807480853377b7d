package epic.mychart.android.library.api.interfaces;

import androidx.annotation.Nullable;

/**
 * A person whose record the signed-in user can see: the user or one of the user's proxies.
 */
public interface IWPPerson {
    @Nullable
    String getNickname();
}
