package us.zoom.zimmsg.teamchat.router

import us.zoom.zimmsg.teamchat.tab.def.MMCLTabItemDef
import us.zoom.zmsg.list.location.PageLocator

/**
 * Each entry locates a page by a tab key followed by a page id.
 */
enum class IAUiRouter(val pageLocator: PageLocator) {

	/** Scheduled messages page under the Drafts tab. */
	SCHEDULED(
		PageLocator()
			.append(MMCLTabItemDef.DRAFTS.tabKey())
			.append("page_scheduled"),
	)
}
