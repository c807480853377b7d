package us.zoom.component.businessline.meeting.api

/** The meeting's status querier, as the meeting DI container hands it out (`statusQuerier`). */
interface StatusQuerierApi
