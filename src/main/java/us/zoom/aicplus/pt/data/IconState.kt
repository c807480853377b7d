package us.zoom.aicplus.pt.data

/**
 * The state of the AI Companion page's icons, of which one shows at a time
 * (AicPlusNormalViewModel.mutualExclusionIconShow hands it on); its callers read nothing of it.
 */
class IconState
