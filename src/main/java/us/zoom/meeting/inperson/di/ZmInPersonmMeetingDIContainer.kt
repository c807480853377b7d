/*
 * Builds one page controller per container on the first getController call, then returns that same
 * controller afterwards.
 */
package us.zoom.meeting.inperson.di

import us.zoom.meeting.inperson.ZmPersonalMeetingMgr
import us.zoom.meeting.inperson.controller.ZmPersonalMeetingPageController

class ZmInPersonmMeetingDIContainer {

    /**
     * The manager's appCtx is read at first access rather than at construction, and the default
     * synchronized lazy builds the controller once.
     */
    private val controllerLazy = lazy { ZmPersonalMeetingPageController(ZmPersonalMeetingMgr.appCtx) }

    fun getController(): ZmPersonalMeetingPageController {
        return controllerLazy.value
    }
}
