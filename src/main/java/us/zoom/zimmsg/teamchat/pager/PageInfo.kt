package us.zoom.zimmsg.teamchat.pager

/**
 * What [IMPageDef] holds for one page: the constructor that makes its fragment (its name is the
 * page's tab key).
 */
class PageInfo(val fragmentConstructor: IFragmentConstructor)
