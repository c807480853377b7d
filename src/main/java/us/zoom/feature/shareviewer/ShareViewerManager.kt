package us.zoom.feature.shareviewer

import us.zoom.feature.shareviewer.base.ShareViewerMgr
import us.zoom.feature.shareviewer.base.ShareViewerMgrImpl

/** The one share viewer manager of the process. */
object ShareViewerManager : ShareViewerMgr by ShareViewerMgrImpl()
