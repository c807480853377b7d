// Stand-in for the native chat engine's messenger (not part of this build): there is never one
// signed in, so callers that ask for it get none. An account without the engine holds no Mio
// (room-system chat) licence, so no chat is under its limit, and none of the account's chat options
// (the new sidebar tab style, approval of external contacts) is on; it offers no translation languages
// and keeps only the translation language the user picks. It keeps the chats (and their messages) the
// engine's side adds, and answers the search of a sender's messages from them.
package us.zoom.zmsg.ptapp.trigger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.Map;

import us.zoom.zmsg.ptapp.jnibean.ZoomBuddy;
import us.zoom.zmsg.ptapp.jnibean.ZoomChatSession;
import us.zoom.zmsg.ptapp.jnibean.ZoomGroup;

public class ZoomMessenger {

    @Nullable
    private static ZoomMessenger signedIn;

    /** The messenger the engine signed in for the team chat: none, unless a test (the engine's side) signs one in. */
    @Nullable
    public static ZoomMessenger getSignedIn() {
        return signedIn;
    }

    public static void setSignedIn(@Nullable ZoomMessenger messenger) {
        signedIn = messenger;
    }

    /** The contact whose phone number is [number]; the engine keeps the contacts, so none here. */
    @Nullable
    public ZoomBuddy getBuddyWithPhoneNumber(@Nullable String number) {
        return null;
    }

    /** Sends [text] to the contact [jid] (or the chat [sessionId]); the engine sends, so no message goes and no id comes back. */
    @Nullable
    public String sendText(@Nullable String sessionId, @Nullable String jid, @Nullable CharSequence text, boolean isE2E,
                           @Nullable Object atInfo, @Nullable Object threadId, boolean isQuote, @Nullable Object extra) {
        return null;
    }

    public boolean isMioLicenseEnabled() {
        return false;
    }

    public boolean isMioLimitChat(@Nullable String sessionId) {
        return false;
    }

    public boolean isEnableSidebarNewTabStyle() {
        return false;
    }

    /** The sidebar (tab bar) order the engine keeps for the account; none here. */
    @Nullable
    public com.belrozo.videobox.ptapp.IMProtos.SidebarItemInfoList getSidebarOption() {
        return null;
    }

    /** The sidebar order, from the engine's cache or (false) as last synced with the server; none here. */
    @Nullable
    public com.belrozo.videobox.ptapp.IMProtos.SidebarItemInfoList getSidebarOption(boolean fromCache) {
        return null;
    }

    /** Saves the sidebar order for the account; the engine saves, so nothing is saved here. */
    public boolean setSidebarOption(@Nullable com.belrozo.videobox.ptapp.IMProtos.SidebarItemInfoList option) {
        return false;
    }

    public boolean isEnableExternalApprove() {
        return false;
    }

    /** The languages messages can be translated into: language code to the name shown. */
    @NonNull
    public Map<String, String> getTranslationLanguages() {
        return Collections.emptyMap();
    }

    /** The contact with [jid]; the engine keeps the contacts, so none here. */
    @Nullable
    public ZoomBuddy getBuddyWithJID(@Nullable String jid) {
        return null;
    }

    /** The chats the engine's side added, by id, in the order added. */
    private final Map<String, ZoomChatSession> sessions = new java.util.LinkedHashMap<>();

    /** The engine's side: the signed-in user has the chat [session]. */
    public void addSession(@NonNull ZoomChatSession session) {
        sessions.put(session.getSessionId(), session);
    }

    /** The chat with [sessionId]; none unless it was added. */
    @Nullable
    public ZoomChatSession getSessionById(@Nullable String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    /** The channel with [groupId]; the engine keeps the channels, so none here. */
    @Nullable
    public ZoomGroup getGroupById(@Nullable String groupId) {
        return null;
    }

    /** The GIF [giphyId] that the engine fetched for a search; none without the engine. */
    @Nullable
    public com.belrozo.videobox.ptapp.IMProtos.GiphyMsgInfo getGiphyInfo(@Nullable String giphyId) {
        return null;
    }

    /**
     * Asks the GIF service for the GIFs most shared now; the answer comes as
     * Indicate_GetHotGiphyInfoResult. Returns the request id; none without the engine.
     */
    @Nullable
    public String getHottestGiphyInfo() {
        return null;
    }

    /**
     * Asks the engine to search the contacts it keeps on the device for [key], of the kind
     * [filterType] names; the answer comes as Indicate_LocalSearchContactResponse. Returns the
     * request id; none without the engine.
     */
    @Nullable
    public String localSearchContact(@Nullable String key, int filterType) {
        return null;
    }

    /**
     * Asks the engine to search the contacts of the given types (a comma-separated list) for
     * [key]; the answer comes as onSearchBuddyByKeyV2. Returns the request id; none without the
     * engine.
     */
    @Nullable
    public String searchBuddyByKeyV2(@Nullable String key, @Nullable String contactTypes, @Nullable String from) {
        return null;
    }

    /**
     * Asks the GIF service for GIFs matching [text]; the answer comes as
     * Indicate_GetGIFFromGiphyResultIml. Returns the request id; none without the engine.
     */
    @Nullable
    public String getGiphyInfoByStr(@Nullable String text, @Nullable String sessionId) {
        return null;
    }

    /** Whether the account may share chat links (channel invite links and the like). */
    public boolean isEnableDeepLink() {
        return false;
    }

    /** Whether the account has the third stage of chat links (join requests through a link). */
    public boolean isEnableDeepLinkPhase3() {
        return false;
    }

    /** Asks for the preview of the channel [groupId]; returns the request id, none without the engine. */
    @Nullable
    public String fetchPreviewGroupInfo(@Nullable String groupId) {
        return null;
    }

    /** Asks for the preview of the channel [groupId] that the invitation [linkId] opens; empty without the engine. */
    @androidx.annotation.NonNull
    public String fetchPreviewGroupInfoWithGroupInvitation(@Nullable String groupId, int source, @Nullable String linkId) {
        return "";
    }

    /** The engine's chat-link manager; none without the engine. */
    @Nullable
    public DeepLinkManager getDeepLinkManager() {
        return null;
    }

    @Nullable
    private String translationTargetLanguage;

    /** The language code the user has messages translated into; none until one is chosen. */
    @Nullable
    public String getTranslationTargetLanguage() {
        return translationTargetLanguage;
    }

    public void setTranslationTargetLanguage(@Nullable String languageCode) {
        translationTargetLanguage = languageCode;
    }

    /** Asks the engine to refresh the contact cards of [jids]; no engine, so none is refreshed. */
    public void refreshBuddyVCards(@Nullable java.util.List<String> jids) {
    }

    /** The signed-in user as a contact; no one is signed in to the engine, so none. */
    @Nullable
    public ZoomBuddy getMyself() {
        return null;
    }

    /** The engine's handler of the user's own presence and do-not-disturb; none without the engine. */
    @Nullable
    public ZoomPresenceHandler getZoomPresenceHandler() {
        return null;
    }

    /** The store of the user's own stickers; the engine keeps it, so none here. */
    @Nullable
    public us.zoom.zmsg.ptapp.mgr.MMPrivateStickerMgr getPrivateStickerMgr() {
        return null;
    }

    /** Whether the account lets reactions use the selected-emoji set; an account option, off without the engine. */
    public boolean isSelectedChatEmojiEnabled() {
        return false;
    }

    /** Asks the engine to add a personal contact; without it nothing is sent. */
    public boolean createPersonalContact(@Nullable com.belrozo.videobox.ptapp.IMProtos.PersonalContactRequest request) {
        return false;
    }

    /** The chat server's domain, which makes a contact id a jid; none without the engine. */
    @Nullable
    public String getXmppDomain() {
        return null;
    }

    /** Asks the engine to set a contact's client codes; without it nothing is sent. */
    public boolean setContactClientCode(@Nullable String jid, int type, @Nullable java.util.List<String> codes) {
        return false;
    }

    /** Whether channels have descriptions that a new member sees first; an account option, off without the engine. */
    public boolean isEnableGroupDescription() {
        return false;
    }

    /** Asks the engine to set the user's personal note to [signature]; without it nothing is sent and no request id comes back. */
    @Nullable
    public String setUserSignature(@Nullable String signature) {
        return null;
    }

    /** Whether the messenger is connected to the chat server; never without the engine. */
    public boolean isConnectionGood() {
        return false;
    }

    /** The group whose members are exactly [jids]; the engine keeps the channels, so none here. */
    @Nullable
    public String getGroupIdWithMembers(@Nullable java.util.List<String> jids) {
        return null;
    }

    /**
     * Asks the engine to make a group of [jids] (and [emails]) named [name]; the answer comes as
     * onGroupAction with the result's request id. Without the engine no request is made.
     */
    @Nullable
    public com.belrozo.videobox.ptapp.IMProtos.MakeGroupResult makeGroup(@Nullable java.util.List<String> jids,
            @Nullable String name, long option, @Nullable Object extra, @Nullable java.util.List<String> groupIds,
            @Nullable java.util.List<String> emails) {
        return null;
    }

    /** The engine's document-view manager; none without the engine. */
    @Nullable
    public us.zoom.zmsg.ptapp.mgr.ZoomMessengerDocumentViewMgr getZoomMessengerDocumentViewMgr() {
        return null;
    }

    /** The engine's manager of the chat's files (downloads and their cache); none without the engine. */
    @Nullable
    public us.zoom.zmsg.ptapp.mgr.MMFileContentMgr getFileContentMgr() {
        return null;
    }

    /** The engine's message manager; none without the engine. */
    @Nullable
    public us.zoom.zmsg.ptapp.mgr.ZoomNormalMessageMgr getZoomNormalMessageMgr() {
        return null;
    }

    /** The user's end-to-end encryption option (2: every chat encrypted); an account option, 0 without the engine. */
    public int e2eGetMyOption() {
        return 0;
    }

    /** Whether the account setting [setting] is on (1: sending a message to several chats); off without the engine. */
    public boolean isSettingsEnabled(int setting) {
        return false;
    }

    /** Asks the engine to add the group's items to the user's VIP contacts; without it nothing is sent. */
    public boolean requestVipGroupAddItems(@Nullable com.belrozo.videobox.ptapp.IMProtos.VipGroup group) {
        return false;
    }

    /** Whether the user starred the chat with [jid]; the engine keeps the stars, so none here. */
    public boolean isStarSession(@Nullable String jid) {
        return false;
    }

    /** Who may save personal contacts (1: the user); an account option, 0 without the engine. */
    public int personalContactsGetOption() {
        return 0;
    }

    /** Whether the account lets the user create personal contacts; off without the engine. */
    public boolean enableCreatePersonalContacts() {
        return false;
    }

    /** The ids of the signed-in user's chats; the engine keeps the chats, so none here. */
    @NonNull
    public java.util.List<String> getChatSessionIds() {
        return Collections.emptyList();
    }

    /** Whether the chat [sessionId] is a meeting's chat; the engine keeps the chats, so none is. */
    public boolean isMeetingChat(@Nullable String sessionId) {
        return false;
    }

    /** The ids of the chats the user starred; the engine keeps the stars, so none here. */
    @Nullable
    public java.util.List<String> starSessionGetAll() {
        return null;
    }

    /** Whether [jid] is a contact of the company directory (AAD); the engine keeps the contacts, so none is. */
    public boolean isAADContact(@Nullable String jid) {
        return false;
    }

    /** The engine's flag that puts the announcements chat among the starred chats; off without the engine. */
    public boolean isUnstarredAnnouncement() {
        return false;
    }

    /** The ids of the announcement (broadcast) chats; the engine keeps the chats, so none here. */
    @Nullable
    public java.util.List<String> getBroadcast() {
        return null;
    }

    /** Whether [jid] belongs to the signed-in user's own organisation; the engine keeps the contacts, so none is known to. */
    public boolean isRealSameOrg(@Nullable String jid) {
        return false;
    }

    /** Whether the account forbids creating private channels; an account option, off without the engine. */
    public boolean isDisableCreatePrivateChannel() {
        return false;
    }

    /** The most members a group chat may have; an account option, none (0) without the engine. */
    public int getMucUserLimit() {
        return 0;
    }

    /** The engine's thread messages; one stand-in that knows no message. */
    @Nullable
    public ThreadDataProvider getThreadDataProvider() {
        return THREAD_DATA_PROVIDER;
    }

    // The account's team-chat tab options (the engine's side): off without the engine; the drafts option is a
    // plain setting the stand-in keeps, off until set.

    /** Whether the account offers the mentions tab; an account option, off without the engine. */
    public boolean isMentionsEnabled() {
        return false;
    }

    /** Whether the account offers the meeting chats tab; an account option, off without the engine. */
    public boolean isMeetingChatsEnabled() {
        return false;
    }

    /** Whether the account offers the apps tab; an account option, off without the engine. */
    public boolean isAppsEnabled() {
        return false;
    }

    /** Whether the account offers the shared spaces tab; an account option, off without the engine. */
    public boolean isSharedSpacesEnabled() {
        return sharedSpacesEnabled;
    }

    /** Whether the account offers the folders tab; an account option, off without the engine. */
    public boolean isFoldersEnabled() {
        return false;
    }

    private boolean draftsEnabled;

    /** Whether the account offers the drafts tab; an account option, off without the engine. */
    public boolean isDraftsEnabled() {
        return draftsEnabled;
    }

    public void setDraftsEnabled(boolean enabled) {
        draftsEnabled = enabled;
    }

    /** Whether the account offers the sent messages tab; an account option, off without the engine. */
    public boolean isSentEnabled() {
        return false;
    }

    /** Whether the account offers the files tab; an account option, off without the engine. */
    public boolean isFilesEnabled() {
        return false;
    }

    /** Whether the account offers the reminders tab; an account option, off without the engine. */
    public boolean isRemindersEnabled() {
        return false;
    }

    private static final ThreadDataProvider THREAD_DATA_PROVIDER = new ThreadDataProvider();

    /** The most messages one answer to a sender search holds. */
    private static final int SEARCH_PAGE_SIZE = 20;

    private int searchRequestCount;

    /**
     * Asks for the messages [senderJid] sent in the kept chats, newest first, older than
     * [lastRecordTime] (0: from the newest); the answer comes later, on the main thread, as
     * Indicate_SearchMessageBySenderResponse, with at most 20 messages and the server time of the
     * last one. Returns the request id.
     */
    @Nullable
    public String searchMessageBySender(@Nullable String senderJid, long lastRecordTime) {
        String reqId = "searchMessageBySender-" + (++searchRequestCount);
        java.util.List<com.belrozo.videobox.ptapp.IMProtos.SearchMessageBySenderResponse.MessageResult> found =
                new java.util.ArrayList<>();
        for (ZoomChatSession session : sessions.values()) {
            for (us.zoom.zmsg.ptapp.jnibean.ZoomMessage message : session.getMessages()) {
                if (senderJid == null || !senderJid.equals(message.getSenderID())) {
                    continue;
                }
                if (lastRecordTime != 0 && message.getServerSideTime() >= lastRecordTime) {
                    continue;
                }
                found.add(com.belrozo.videobox.ptapp.IMProtos.SearchMessageBySenderResponse.MessageResult.newBuilder()
                        .setSessionId(session.getSessionId())
                        .setMsgId(message.getMessageID() == null ? "" : message.getMessageID())
                        .setMsgSvrT(message.getServerSideTime())
                        .setThrId(message.getThreadID() == null ? "" : message.getThreadID())
                        .setThrSvrT(message.getThreadTime())
                        .build());
            }
        }
        found.sort((a, b) -> Long.compare(b.getMsgSvrT(), a.getMsgSvrT()));
        com.belrozo.videobox.ptapp.IMProtos.SearchMessageBySenderResponse.Builder response =
                com.belrozo.videobox.ptapp.IMProtos.SearchMessageBySenderResponse.newBuilder();
        java.util.List<com.belrozo.videobox.ptapp.IMProtos.SearchMessageBySenderResponse.MessageResult> page =
                found.subList(0, Math.min(SEARCH_PAGE_SIZE, found.size()));
        for (com.belrozo.videobox.ptapp.IMProtos.SearchMessageBySenderResponse.MessageResult result : page) {
            response.addMessageResult(result);
        }
        if (!page.isEmpty()) {
            response.setLastRecordTime(page.get(page.size() - 1).getMsgSvrT());
        }
        com.belrozo.videobox.ptapp.IMProtos.SearchMessageBySenderResponse answer = response.build();
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                us.zoom.zimmsg.single.IMCallbackUIProvider.getInstance()
                        .Indicate_SearchMessageBySenderResponse(reqId, 0, answer));
        return reqId;
    }

    /** Whether the kept messages are in step with the server's; the stand-in keeps them itself, so they are. */
    public boolean isMessageSynced() {
        return true;
    }

    /**
     * Asks the engine to keep telling the user of changes to the chat or contact [jid] ([type]: what
     * kind of changes); the stand-in's chats change only through its own side, so nothing is sent.
     */
    public void subscribeSession(@Nullable String jid, int type) {
    }

    /** Stops what subscribeSession asked for. */
    public void unsubscribeSession(@Nullable String jid, int type) {
    }

    /** When the user last erased the chat [sessionId]'s messages on this device; never here (0). */
    public long getSessionLocalStorageEraseTime(@Nullable String sessionId) {
        return 0;
    }

    /** Asks the engine to decode the end-to-end encrypted message [messageId]; the stand-in keeps none, so nothing is decoded. */
    public boolean e2eTryDecodeMessage(@Nullable String sessionId, @Nullable String messageId) {
        return false;
    }

    private final us.zoom.zmsg.ptapp.mgr.DraftMessageMgr draftMessageMgr = new us.zoom.zmsg.ptapp.mgr.DraftMessageMgr();

    /** The engine's drafts and scheduled messages of the signed-in user (kept in memory here). */
    @Nullable
    public us.zoom.zmsg.ptapp.mgr.DraftMessageMgr getDraftMessageMgr() {
        return draftMessageMgr;
    }

    /** The most characters a message of the chat [sessionId] may hold; an account option, no limit known without the engine. */
    public int getMaxMessageLength(@Nullable String sessionId) {
        return Integer.MAX_VALUE;
    }

    /** The signed-in user's contacts from other accounts and their requests; the engine's, none here. */
    @Nullable
    public ZoomMessengerExternalBuddyGroup getZoomMessengerExternalBuddyGroup() {
        return null;
    }

    /** The engine's check that the whiteboard may be opened for the chat [sessionId] (not negative: it may); the account's whiteboard option is not known without the engine, so it may not (-1). */
    public int checkWhiteboardPermission(@Nullable String sessionId) {
        return -1;
    }

    /** The engine's last server contact search (searchBuddyByKeyV2); none without the engine. */
    @Nullable
    public BuddySearchData getBuddySearchData() {
        return null;
    }

    /** Whether one of the user's contact groups is so large that presence is fetched on demand; the engine knows, none here. */
    public boolean isAnyBuddyGroupLarge() {
        return false;
    }

    /** Asks the engine for the presence of [jids]; no engine, so none is asked for. */
    public void getBuddiesPresence(@Nullable java.util.List<String> jids, boolean subscribe) {
    }

    /** The contacts whose phone numbers match part of [number]; the engine keeps the contacts, so none here. */
    @Nullable
    public BuddyNumberSearchResult fuzzyGetBuddyWithNumber(@Nullable String number, boolean includeExtension) {
        return null;
    }

    /** The jids of the kept contacts matching [key] (at most [maxCount]); the engine keeps the contacts, so none here. */
    @Nullable
    public java.util.List<String> localStrictSearchBuddiesAdvance(@Nullable String key, @Nullable String sessionId, int maxCount) {
        return null;
    }

    /** Asks the engine to refresh the contact cards of [jids], as refreshBuddyVCards(jids); no engine, so none is refreshed. */
    public void refreshBuddyVCards(@Nullable java.util.List<String> jids, boolean force) {
    }

    /** Asks the engine to refresh the contact card of [jid]; no engine, so none is refreshed. */
    public void refreshBuddyVCard(@Nullable String jid) {
    }

    /**
     * The user's work location (1 office, 2 remote, 0 not set), as the server holds it; with no
     * server none is ever set, so it is always 0.
     */
    public int getWorkLocation() {
        return 0;
    }

    /** Sends the user's work location to the server; with no server no request goes out (null). */
    @Nullable
    public String setWorkLocation(int location) {
        return null;
    }

    /** Whether the chat's data-loss-prevention policy asks for the browser mark; no policy here. */
    public boolean isDlpNeedShowBrowser() {
        return false;
    }

    private final Map<String, java.util.List<String>> bookmarks = new java.util.HashMap<>();

    /** The ids of the messages the user bookmarked in the chat [sessionId]; the engine keeps them, so only those added here. */
    @NonNull
    public java.util.List<String> getBookmarkMessageIds(@Nullable String sessionId) {
        java.util.List<String> ids = sessionId == null ? null : bookmarks.get(sessionId);
        return ids == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(ids);
    }

    /** Keeps [messageId] as bookmarked in the chat [sessionId], as the engine would. */
    public void addBookmarkMessage(@NonNull String sessionId, @NonNull String messageId) {
        bookmarks.computeIfAbsent(sessionId, k -> new java.util.ArrayList<>()).add(messageId);
    }

    /** Whether the message the chat [sessionId] got at the server time [svrTime] is starred: one of the chat's bookmarks kept here. */
    public boolean isStarMessage(@Nullable String sessionId, long svrTime) {
        ZoomChatSession session = getSessionById(sessionId);
        for (String id : getBookmarkMessageIds(sessionId)) {
            us.zoom.zmsg.ptapp.jnibean.ZoomMessage message = session != null ? session.getMessageById(id) : null;
            if (message != null && message.getServerSideTime() == svrTime) {
                return true;
            }
        }
        return false;
    }

    private boolean dateMarkersEnabled;

    /** Whether message lists show a row a day above its messages (an account option); off unless the engine's side turns it on. */
    public boolean isDateMarkersEnabled() {
        return dateMarkersEnabled;
    }

    /** The engine's side: the account shows day rows in message lists (or not). */
    public void setDateMarkersEnabled(boolean enabled) {
        dateMarkersEnabled = enabled;
    }

    /** Whether the account hides the inviting of new contacts (an account option the engine reads); none is hidden without it. */
    public boolean isInviteHidden() {
        return false;
    }

    private boolean sharedSpacesEnabled;

    /** The engine's side: the account offers shared spaces (or not). */
    public void setSharedSpacesEnabled(boolean enabled) {
        sharedSpacesEnabled = enabled;
    }

    private final Map<String, java.util.List<String>> sharedSpaceChannels = new java.util.HashMap<>();

    /** The channels of the shared space [sharedSpaceId] in the space's order; none unless added here. */
    @Nullable
    public com.belrozo.videobox.ptapp.IMProtos.SharedSpaceChannelListInfo getChannelsInSharedSpace(@Nullable String sharedSpaceId) {
        java.util.List<String> ids = sharedSpaceId == null ? null : sharedSpaceChannels.get(sharedSpaceId);
        return ids == null ? null : com.belrozo.videobox.ptapp.IMProtos.SharedSpaceChannelListInfo.newBuilder().addAllChannelIDs(ids).build();
    }

    /** The engine's side: the channel [channelId] is in the shared space [sharedSpaceId]. */
    public void addChannelToSharedSpace(@NonNull String sharedSpaceId, @NonNull String channelId) {
        sharedSpaceChannels.computeIfAbsent(sharedSpaceId, k -> new java.util.ArrayList<>()).add(channelId);
    }

    // The account's My Notes and forwarding options are off without the engine; it judges no link
    // suspicious and refreshes no bot cards.
    public boolean isEnableMyNotes() { return false; }
    public boolean isForwardMessageEnabled() { return false; }
    public boolean isSuspiciousWhenOpenLink(@Nullable String url, @Nullable String text) { return false; }
    public void updateBotMessageCard(@Nullable String sessionId, int type, @Nullable java.util.List<String> messageIds) { }

    private final java.util.Set<String> hiddenSessions = new java.util.HashSet<>();

    /** The user hides the chat [sessionId] from the chat list. */
    public void hideSession(@NonNull String sessionId) {
        hiddenSessions.add(sessionId);
    }

    /** Whether the user hid the chat [sessionId] from the chat list. */
    public boolean isSessionHidden(@Nullable String sessionId) {
        return hiddenSessions.contains(sessionId);
    }

    private final Map<String, java.util.List<String>> pinHistory = new java.util.HashMap<>();

    /** The ids of the messages ever pinned in the chat [sessionId], newest pin first; the engine keeps them, so only those added here. */
    @NonNull
    public java.util.List<String> getPinHistoryMessageIds(@Nullable String sessionId) {
        java.util.List<String> ids = sessionId == null ? null : pinHistory.get(sessionId);
        return ids == null ? java.util.Collections.emptyList() : java.util.Collections.unmodifiableList(ids);
    }

    /** The engine's side: [messageId] was pinned in the chat [sessionId] (it goes first in the history). */
    public void addPinHistoryMessage(@NonNull String sessionId, @NonNull String messageId) {
        pinHistory.computeIfAbsent(sessionId, k -> new java.util.ArrayList<>()).add(0, messageId);
    }

    /**
     * The engine translates messages on its server; without it no translation is on, none is made
     * (no request id) and none is kept.
     */
    public boolean isTranslationEnabled() {
        return false;
    }

    @Nullable
    public String translateMessage(@Nullable String sessionId, @Nullable String messageId, @Nullable String fromLanguage,
                                   @Nullable String toLanguage) {
        return null;
    }

    @Nullable
    public String getTranslatedText(@Nullable String sessionId, @Nullable String messageId, @Nullable String language) {
        return null;
    }

    /**
     * Stars ({@code star}) or unstars the chat with {@code jid}; a directory (AAD) contact comes with
     * the params that add it to the engine's contacts. The engine keeps the stars; nothing is sent.
     */
    public boolean starSessionSetStarV2(@Nullable String jid, boolean star, @Nullable String addAADContactParams) {
        return false;
    }

    /** Asks the engine to take the groups' items off the user's VIP contacts; without it nothing is sent. */
    public boolean requestVipGroupRemoveItems(@Nullable com.belrozo.videobox.ptapp.IMProtos.VipGroupList groups) {
        return false;
    }

    /** Whether the post-meeting chat tooltip shows until it has been shown 3 times (else only once); off without the engine. */
    public boolean isEnableCMCPostMeetingTooltipNewLogic() {
        return false;
    }

    /** Whether the user's chat connection was taken over by a sign-in elsewhere; the engine's, none here. */
    public boolean isStreamConflict() {
        return false;
    }
}
