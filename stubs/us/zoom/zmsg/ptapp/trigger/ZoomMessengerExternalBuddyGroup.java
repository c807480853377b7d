// Stand-in for the native chat engine's external contacts group (not part of this build): the
// engine keeps the signed-in user's contact requests from other accounts and whether any is
// unread; without it there are no requests, so none is unread.
package us.zoom.zmsg.ptapp.trigger;

public class ZoomMessengerExternalBuddyGroup {

    /** Whether a contact request from another account has not been seen yet. */
    public boolean isContactRequestUnread() {
        return false;
    }

    /** Marks all contact requests as seen. */
    public void setAllContactRequestReaded() {
    }
}
