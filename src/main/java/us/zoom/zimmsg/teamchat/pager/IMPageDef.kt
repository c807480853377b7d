/*
 * Lists the team chat pager pages, each bound to a PageInfo that wraps its own fragment factory.
 * The companion resolves a tab key through PageRegistry.pages, either to the entry itself or
 * directly to that entry's fragment constructor. A key that is missing from the registry yields
 * null from both.
 */
package us.zoom.zimmsg.teamchat.pager

import us.zoom.zimmsg.teamchat.bookmarks.BookmarksFragmentFactory
import us.zoom.zimmsg.teamchat.chatlist.all.CLAllFragmentFactory
import us.zoom.zimmsg.teamchat.chatlist.app.CLAppsFragmentFactory
import us.zoom.zimmsg.teamchat.chatlist.channels.CLChannelsFragmentFactory
import us.zoom.zimmsg.teamchat.chatlist.dm.CLDMsFragmentFactory
import us.zoom.zimmsg.teamchat.chatlist.meetingchats.CLMeetingChatFragmentFactory
import us.zoom.zimmsg.teamchat.chatlist.starred.CLStarrredFragmentFactory
import us.zoom.zimmsg.teamchat.drafts.IMDraftsFragmentFactory
import us.zoom.zimmsg.teamchat.external.ExternalFragmentFactory
import us.zoom.zimmsg.teamchat.files.FilesFragmentFactory
import us.zoom.zimmsg.teamchat.folders.FoldersFragmentFactory
import us.zoom.zimmsg.teamchat.mention.MentionFragmentFactory
import us.zoom.zimmsg.teamchat.more.MoreTabListFragmentFactory
import us.zoom.zimmsg.teamchat.reminders.RemindersFragmentFactory
import us.zoom.zimmsg.teamchat.sent.SentFragmentFactory
import us.zoom.zimmsg.teamchat.sharedspaces.SharedSpaceFragmentFactory

/**
 * Each PageInfo and its factory are created once, when the enum class is initialized, and are
 * shared by every use of that entry.
 */
enum class IMPageDef (@Transient val pageInfo: PageInfo){
    PAGE_ALL(PageInfo(CLAllFragmentFactory())),
    PAGE_MENTIONS(PageInfo(MentionFragmentFactory())),
    PAGE_DMs(PageInfo(CLDMsFragmentFactory())),
    PAGE_CHANNELS(PageInfo(CLChannelsFragmentFactory())),
    PAGE_MEETING_CHATS(PageInfo(CLMeetingChatFragmentFactory())),
    PAGE_SHARED_SPACES(PageInfo(SharedSpaceFragmentFactory())),
    PAGE_STARRED(PageInfo(CLStarrredFragmentFactory())),
    PAGE_FOLDERS(PageInfo(FoldersFragmentFactory())),
    PAGE_APPS(PageInfo(CLAppsFragmentFactory())),
    PAGE_DRAFTS(PageInfo(IMDraftsFragmentFactory())),
    PAGE_SENT(PageInfo(SentFragmentFactory())),
    PAGE_BOOKMARKS(PageInfo(BookmarksFragmentFactory())),
    PAGE_FILES(PageInfo(FilesFragmentFactory())),
    PAGE_REMINDERS(PageInfo(RemindersFragmentFactory())),
    PAGE_EXTERNAL(PageInfo(ExternalFragmentFactory())),
    PAGE_MORE(PageInfo(MoreTabListFragmentFactory()));

    companion object {

        /**
         * A key that is not in PageRegistry.pages returns null.
         */
        fun fromTabKey(tabKey: String): IMPageDef? {
            return PageRegistry.pages[tabKey]
        }

        /**
         * This returns null when the key is not registered, so callers must handle that case
         * before building a fragment.
         */
        fun getFragmentConstructor(tabKey: String): IFragmentConstructor? {
            return PageRegistry.pages[tabKey]?.pageInfo?.fragmentConstructor
        }

    }


}
