// Stand-in for the native chat engine's messenger (not part of this build): there is never one
// signed in, so callers that ask for it get none.
package us.zoom.zmsg.ptapp.trigger;

import androidx.annotation.Nullable;

import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;

public class ZoomMessenger {

    /** The contact whose phone number is [number]; the engine keeps the contacts, so none here. */
    @Nullable
    public ZoomBuddy getBuddyWithPhoneNumber(@Nullable String number) {
        return null;
    }
}
