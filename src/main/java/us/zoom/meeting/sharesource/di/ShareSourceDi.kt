package us.zoom.meeting.sharesource.di

/** The share source part's dependency container, as IShareSourceMgr.getDi() hands it out. */
interface ShareSourceDi
