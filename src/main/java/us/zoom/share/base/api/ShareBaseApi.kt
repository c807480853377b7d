package us.zoom.share.base.api

/** What the share base part is handed by the meeting when it is initialized (ShareBaseManager.initialize). */
interface ShareBaseApi
