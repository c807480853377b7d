package us.zoom.component.businessline.meeting.status

import us.zoom.component.businessline.meeting.api.StatusQuerierApi

/** The meeting DI container's status querier; nothing asks it anything yet. */
class StatusQuerier : StatusQuerierApi
