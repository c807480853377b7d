package us.zoom.zimmsg.teamchat.pager

/**
 * The page definitions by tab key (the name of each definition's fragment constructor), for
 * [IMPageDef.fromTabKey].
 */
object PageRegistry {

    val pages: Map<String, IMPageDef> by lazy {
        IMPageDef.entries.associateBy { it.pageInfo.fragmentConstructor.name }
    }
}
