// Stand-in for the native chat engine's contact (not part of this build): the engine makes one for
// each contact of the signed-in messenger; no one is signed in here, so none is made.
package us.zoom.zmsg.ptapp.jnibean;

import androidx.annotation.Nullable;

public class ZoomBuddy {

    @Nullable
    private final String jid;
    @Nullable
    private final String screenName;

    public ZoomBuddy(@Nullable String jid, @Nullable String screenName) {
        this.jid = jid;
        this.screenName = screenName;
    }

    @Nullable
    public String getJid() {
        return jid;
    }

    @Nullable
    public String getScreenName() {
        return screenName;
    }

    /** Whether the contact is in the user's contact list; that list is the engine's, so none is here. */
    public boolean isMyContact() {
        return false;
    }

    /** Whether the contact is an entry of the phone system's directory; the messenger's are people it chats with. */
    public boolean isZPAContact() {
        return false;
    }

    /** Whether the contact comes from a cloud address book; the messenger's are people it chats with. */
    public boolean isCloudContact() {
        return false;
    }

    /** Whether the user saved the contact in the app's own (personal) contacts; none is saved here. */
    public boolean isPersonalContact() {
        return false;
    }

    /** Whether the contact is an entry of the account's shared global directory; the messenger's are people it chats with. */
    public boolean isSharedGlobalDirectory() {
        return false;
    }

    /** The kind of contact as the engine classifies it; the stand-in's contacts are of the engine's first kind, 0. */
    public int getContactType() {
        return 0;
    }

    /** Whether the contact is a room device; the stand-in's contacts are people. */
    public boolean isZoomRoom() {
        return false;
    }

    /** The contact's personal note; the engine keeps it, so none here. */
    @Nullable
    public String getSignature() {
        return null;
    }

    /**
     * The personal note of [buddy] with the period its status lasts; the engine keeps only the text
     * here, so the note has no start or end. None when the contact has no note.
     */
    @Nullable
    public static com.belrozo.videobox.ptapp.IMProtos.SignatureData getSignatureData(@Nullable ZoomBuddy buddy) {
        String signature = buddy != null ? buddy.getSignature() : null;
        if (signature == null) {
            return null;
        }
        return com.belrozo.videobox.ptapp.IMProtos.SignatureData.newBuilder().setContent(signature).build();
    }

    /** The contact's id, which names its one-to-one chat: its jid. */
    @Nullable
    public String getBuddyId() {
        return jid;
    }

    /** The kind of contact the engine's searches sort it by; the engine classifies, so 0 here. */
    public int getBuddyType() {
        return 0;
    }

    /** Whether the contact is a VIP contact whose video calls are turned off; the engine keeps VIP groups, so none is. */
    public boolean isVIPContactVCDisabled() {
        return false;
    }

    /** The contact's picture as a local file; the engine downloads it, so none here. */
    @Nullable
    public String getLocalPicturePath() { return null; }
}
