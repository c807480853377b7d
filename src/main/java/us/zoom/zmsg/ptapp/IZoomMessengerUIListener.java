/*
 * Declares the chat engine's callbacks that a screen can subscribe to as an IEventListener. Each
 * has an empty default body, so an implementer overrides only the events it cares about and
 * compiles unchanged as callbacks are added. The parameters are ids (session, message, contact
 * jid, request id), engine result codes and protocol messages, passed as the engine gives them.
 * Some callbacks also take the MessengerInstance the event concerns.
 */
package us.zoom.zmsg.ptapp;

import android.os.Bundle;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZMsgProtos;

import java.util.List;
import java.util.Map;

import us.zoom.core.interfaces.IEventListener;
import us.zoom.zmsg.model.GroupAction;
import us.zoom.zmsg.msgapp.MessengerInstance;

/**
 * The chat engine's events that a screen listens to; each does nothing unless overridden.
 */
public interface IZoomMessengerUIListener extends IEventListener {

    /**
     * newState is an engine state code for the one message named by sessionID and messageID.
     */
    default void E2E_MessageStateUpdate(String sessionID, String messageID, int newState) {
    }

    default void FT_OnCleanDownloadedFilesResult(PTAppProtos.DownloadedLocalFileInfoList downloadedLocalFileInfoList) {
    }

    default void FT_OnQueryDownloadedFileTotalSize(long totalSize) {
    }

    default void Indicate_BuddyPresenceChanged(String jid) {
    }

    default void Indicate_DownloadGIFFromGiphyResultIml(int result, String reqID, String url, String localPath, String sessionID, String giphyID) {
    }

    /**
     * Reports an edit's outcome: result tells whether it succeeded, and both the message's local
     * time and its server time are carried.
     */
    default void Indicate_EditMessageResultIml(String actionOwner, String sessionId, String guid, long msgTime, long serverTime, boolean result, MessengerInstance messengerInst) {
    }

    default void Indicate_FileActionStatus(int actionType, String fileId, String actionOwner, String fileName, String sessionId, String msgId) {
    }

    /**
     * Names one file message by session and message id, along with the messenger it was deleted
     * in.
     */
    default void Indicate_FileMessageDeleted(String sessionID, String msgID, MessengerInstance messengerInst) {
    }

    /**
     * Splits the asked contacts into two jid lists, one online and one offline, in a single call.
     */
    default void Indicate_GetContactsPresence(List<String> onLines, List<String> offlines) {
    }

    default void Indicate_GetGIFFromGiphyResultIml(int result, String reqID, List<String> giphyIds, String msgStr, String sessionID) {
    }

    default void Indicate_GetHotGiphyInfoResult(int result, String reqID, List<String> giphyIds, String msgStr, String sessionID) {
    }

    default void Indicate_OnlineBuddies(List<String> jidList) {
    }

    default void Indicate_PersonalContactResponse(IMProtos.PersonalContactResponse personalContactResponse) {
    }

    default void Indicate_RemovePinMessage(IMProtos.PinMessageCallBackInfo info, String messageId) {
    }

    /**
     * A recall's outcome carries the recalled message's id, its and its thread's server times, the
     * ids of its files and an extras Bundle besides the result flag.
     */
    default void Indicate_RevokeMessageResult(String actionOwner, String sessionId, String guid, String recallMsgId, long svr, long threadSvr, boolean result, List<String> fileIds, Bundle extras, MessengerInstance messengerInst) {
    }

    default void Indicate_SetPersonalContactResult(boolean is_ok, int res_type, String jid) {
    }

    default void Indicate_SignatureSet(String reqId, int result) {
    }

    /**
     * reqID ties the sync to its request; pinMsgs maps string keys to the pinned messages' info.
     */
    default void Indicate_SyncTopPinMessages(String reqID, int result, Map<String, IMProtos.PinMessageInfo> pinMsgs) {
    }

    default void Indicate_TopPinMessage(IMProtos.PinMessageCallBackInfo info, String messageId) {
    }

    default void Indicate_UnTopPinMessage(IMProtos.PinMessageCallBackInfo info, String messageId) {
    }

    default void Indicate_VCardInfoReady(String jid) {
    }

    default void Indicate_WorkLocationSet(String reqId, int result) {
    }

    default void Notify_FetchHistoryMessagesByIDExpress(String requestId, String sessionId, List<String> msgIdList) {
    }

    default void Notify_MeetingDataChanged() {
    }

    default void Notify_RefreshLinkUnfurlings(IMProtos.zMsgInfoForLinkUnfurling data) {
    }

    default void Notify_SessionSortInfoUpdate() {
    }

    default void Notify_SidebarOptionUpdate(IMProtos.SidebarSettingInfoPara param) {
    }

    default void OnSetContactClientCode(String reqId, int res, String reason) {
    }

    default void On_DestroyGroup(IMProtos.ReducedGroupCallBackInfo info) {
    }

    default void On_MyPresenceChanged(int presence, int presenceStatus, MessengerInstance messengerInst) {
    }

    default void On_NotifyGroupDestroyV2(IMProtos.GroupCallBackInfo callBackInfo) {
    }

    default void PMC_NotifyMeetingEnded(ZMsgProtos.PMCMeetingEndedParam pmcMeetingEndedParam) {
    }

    default void PMC_NotifyMeetingInfoChanged(String groupID) {
    }

    default void indicate_BuddyBlockedByIB(List<String> jids) {
    }

    default void notifyStarSessionDataUpdate() {
    }

    default void notify_StarMessageDataUpdate() {
    }

    /**
     * Reports the archived channels with a string-to-string map of message ids; isAuto tells an
     * automatic archive from a requested one.
     */
    default void onArchiveChannel(int result, boolean isAuto, String reqId, List<String> channels, Map<String, String> msgIds) {
    }

    default void onConfirmPreviewPicFileDownloaded(String sessionId, String messageId, long fileIndex, int result) {
    }

    /**
     * Reports a group action's result code together with the GroupAction object and a message id.
     */
    default void onGroupAction(int result, GroupAction action, String messageId, MessengerInstance messengerInst) {
    }

    default void onIndicateBuddyInfoUpdated(String phoneNumber) {
    }

    default void onIndicateBuddyListUpdated() {
    }

    /**
     * Single-jid form; the method below gets several jids in one list.
     */
    default void onIndicateInfoUpdatedWithJID(String jid) {
    }

    default void onIndicateInfoUpdatedWithJIDs(List<String> infoJID) {
    }

    default void onIndicateMessageReceived(String sessionId, String senderJid, String messageId) {
    }

    default void onIndicate_BuddyBigPictureDownloaded(String jid, int result) {
    }

    default void onNotify_ChatSessionUpdate(String sessionId) {
    }

    /**
     * Search results are matched to their query by key, contact type and reqId.
     */
    default void onSearchBuddyByKeyV2(String key, String contactType, String reqId, int result, MessengerInstance messengerInst) {
    }

    /**
     * Same shape as onArchiveChannel without the isAuto flag.
     */
    default void onUnArchiveChannel(int result, String reqId, List<String> channels, Map<String, String> msgIds) {
    }

    default void Notify_DBLoadSessionLastMessagesDone(List<String> sessionIDs) {
    }

    default void Notify_MarkSessionsAsRead(List<String> sessionList) {
    }

    default void Notify_UpdateFolder(List<IMProtos.PersonalFolderInfo> foldersList) {
    }

    default void onBuddyListUpdate() {
    }

    default void onNotify_ChatSessionListUpdate() {
    }

    /**
     * Only the unread state of one session changed; the list-wide change arrives through
     * onNotify_ChatSessionListUpdate.
     */
    default void onNotify_ChatSessionUnreadUpdate(String sessionId) {
    }

    default void onNotify_MUCGroupInfoUpdatedImpl(String groupID) {
    }

    /**
     * result is the engine's code for removing the contact with this jid.
     */
    default void onRemoveBuddy(String jid, int result) {
    }
}
