package us.zoom.zmsg.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

import us.zoom.zmsg.msgapp.MessengerInstance;
import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.trigger.ZoomMessenger;

/**
 * A chat contact as the lists, title views and pickers show it: what the engine's {@link ZoomBuddy}
 * holds, copied once so it can be kept, compared and handed between screens.
 */
public class ZmBuddyMetaInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    /** The messenger the contact belongs to; not carried when the contact is handed on. */
    @Nullable
    private final transient MessengerInstance mMessengerInst;
    @Nullable
    private String mJid;
    @Nullable
    private String mScreenName;
    @Nullable
    private String mAccountEmail;
    @Nullable
    private String mSortKey;
    private int mAccountStatus;
    private boolean mIsExternalUserForUi;
    private boolean mIsRobot;
    private boolean mIsZoomRoomContact;
    /** Picked by an email address that is not one of the user's contacts. */
    private boolean mIsExtendEmailContact;
    private boolean mIsMyContact;
    private boolean mIsZPAContact;
    private boolean mIsCloudContact;
    private boolean mIsSharedGlobalDirectory;
    private boolean mIsPersonalContact;
    private boolean mIsVIPContactVCDisabled;
    /** The kind of contact as the engine classifies it (the phone screens map it to their own codes). */
    private int mContactType;
    /** The contact's id as the engine gives it. */
    @Nullable
    private String mBuddyId;

    public ZmBuddyMetaInfo(@NonNull MessengerInstance messengerInst) {
        mMessengerInst = messengerInst;
    }

    /**
     * The cloud contact of the contacts-integration feed entry: its id as jid, its name and e-mail;
     * null without an entry or a messenger.
     */
    @Nullable
    public static ZmBuddyMetaInfo fromCloudContactInfo(@Nullable com.belrozo.videobox.ptapp.IMProtos.CmmIntegrationContactInfo info,
                                                       @Nullable MessengerInstance messengerInst, boolean isMyContact) {
        if (info == null || messengerInst == null) {
            return null;
        }
        ZmBuddyMetaInfo meta = new ZmBuddyMetaInfo(messengerInst);
        meta.mJid = info.getContactID();
        meta.setScreenName(info.getDisplayName());
        meta.setAccountEmail(info.getEmail());
        meta.mIsCloudContact = true;
        meta.mIsMyContact = isMyContact;
        return meta;
    }

    /** The contact of the given engine buddy, or null when there is no buddy. */
    @Nullable
    public static ZmBuddyMetaInfo fromZoomBuddy(@Nullable ZoomBuddy buddy, @Nullable MessengerInstance messengerInst) {
        if (buddy == null || messengerInst == null) {
            return null;
        }
        ZmBuddyMetaInfo info = new ZmBuddyMetaInfo(messengerInst);
        info.mJid = buddy.getJid();
        info.setScreenName(buddy.getScreenName());
        info.mIsMyContact = buddy.isMyContact();
        info.mIsZPAContact = buddy.isZPAContact();
        info.mIsCloudContact = buddy.isCloudContact();
        info.mIsZoomRoomContact = buddy.isZoomRoom();
        info.mIsSharedGlobalDirectory = buddy.isSharedGlobalDirectory();
        info.mIsPersonalContact = buddy.isPersonalContact();
        info.mIsVIPContactVCDisabled = buddy.isVIPContactVCDisabled();
        info.mContactType = buddy.getContactType();
        info.mBuddyId = buddy.getBuddyId();
        return info;
    }

    @Nullable
    public String getJid() {
        return mJid;
    }

    public void setJid(@Nullable String jid) {
        mJid = jid;
    }

    @Nullable
    public String getBuddyId() {
        return mBuddyId;
    }

    @Nullable
    private String mAvatarPath;

    /** The local file of the contact's picture, as the lists show it. */
    @Nullable
    public String getAvatarPath() {
        return mAvatarPath;
    }

    public void setAvatarPath(@Nullable String avatarPath) {
        mAvatarPath = avatarPath;
    }

    @Nullable
    public String getScreenName() {
        return mScreenName;
    }

    /** Sets the shown name; the contact lists sort by it. */
    public void setScreenName(@Nullable String screenName) {
        mScreenName = screenName;
        mSortKey = screenName == null ? null : screenName.toLowerCase();
    }

    @Nullable
    public String getAccountEmail() {
        return mAccountEmail;
    }

    public void setAccountEmail(@Nullable String accountEmail) {
        mAccountEmail = accountEmail;
    }

    @Nullable
    public String getSortKey() {
        return mSortKey;
    }

    public int getAccountStatus() {
        return mAccountStatus;
    }

    public boolean isExternalUserForUi() {
        return mIsExternalUserForUi;
    }

    /** Whether the contact is a room device. */
    public boolean isZoomRoomContact() {
        return mIsZoomRoomContact;
    }

    /** Whether the contact is outside the user's organisation, as the lists label it. */
    public boolean isExternalUser() {
        return mIsExternalUserForUi;
    }

    public boolean isRobot() {
        return mIsRobot;
    }

    /** Whether a phone list marks the contact as an account of the app (it has a chat jid). */
    public boolean getNeedIndicateZoomUser() {
        return mJid != null;
    }

    /** The contact's phone details; the engine's contacts carry none here, so none. */
    @Nullable
    public ZmBuddyExtendInfo getBuddyExtendInfo() {
        return null;
    }

    public boolean isMyContact() {
        return mIsMyContact;
    }

    /** An entry of the phone system's directory rather than a person the user chats with. */
    public boolean isZPAContact() {
        return mIsZPAContact;
    }

    public boolean isCloudContact() {
        return mIsCloudContact;
    }

    /** An entry of the account's shared global directory rather than a person the user chats with. */
    public boolean isSharedGlobalDirectory() {
        return mIsSharedGlobalDirectory;
    }

    /** Saved by the user in the app's own (personal) contacts. */
    public boolean isPersonalContact() {
        return mIsPersonalContact;
    }

    /** A contact of the company directory (AAD): asked of the messenger when read (a copy read back from an intent has none and answers false). */
    public boolean isAADContact() {
        ZoomMessenger messenger = mMessengerInst == null ? null : mMessengerInst.getZoomMessenger();
        return messenger != null && messenger.isAADContact(mJid);
    }

    /** A VIP contact whose video calls are turned off. */
    public boolean isVIPContactVCDisabled() {
        return mIsVIPContactVCDisabled;
    }

    public int getContactType() {
        return mContactType;
    }

    /** The contact's entry in the device's address book; the app reads no address book, so none. */
    @Nullable
    public Contact getContact() {
        return null;
    }

    /** An address book entry: the phone numbers it lists. */
    public static class Contact implements Serializable {
        private static final long serialVersionUID = 1L;

        @NonNull
        private final List<String> phoneNumberList;

        public Contact(@NonNull List<String> phoneNumberList) {
            this.phoneNumberList = phoneNumberList;
        }

        @NonNull
        public List<String> getPhoneNumberList() {
            return phoneNumberList;
        }
    }

    public boolean ismIsExtendEmailContact() {
        return mIsExtendEmailContact;
    }

    /** Whether the user blocked the contact; the engine keeps the block list, so none is blocked here. */
    public boolean isBlocked() {
        return false;
    }
}
