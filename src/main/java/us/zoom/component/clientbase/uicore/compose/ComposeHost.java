package us.zoom.component.clientbase.uicore.compose;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * What hosts a compose page (an activity, fragment or dialog): the activity the page is attached
 * to, and the way for the page to ask its host to close it.
 */
public interface ComposeHost {
    @Nullable
    FragmentActivity getAttachedActivity();

    void requestClosePage(@Nullable Object params);
}
