package us.zoom.component.businessline.meeting.layout.tablet.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import us.zoom.component.businessline.meeting.MeetingComponent
import us.zoom.component.businessline.meeting.feature.chat.page.ZmChatPage
import us.zoom.component.businessline.meeting.layout.tablet.controller.RightSidePageController
import us.zoom.component.clientbase.uicore.compose.ComposeHost
import us.zoom.component.clientbase.uicore.compose.ZmAbsComposePage
import us.zoom.component.clientbase.uicore.compose.ZmAbsNavComposePage
import us.zoom.component.features.plist.di.ZmPListDIContainer
import us.zoom.component.features.plist.globals.PListGlobals
import us.zoom.component.features.plist.page.ZmPListPage

/**
 * The tablet layout's right-side page: the feature that a feature display event opens beside the
 * meeting, by route: the participants list, which the tool bar's participants button toggles, and
 * the chat, which its chat button shows. The layout hands it the route it shows through the
 * controller.
 */
class RightSidePage(
    private val controller: RightSidePageController,
    private val host: ComposeHost,
    parentPage: ZmAbsComposePage?,
) : ZmAbsNavComposePage(controller, host, parentPage) {
    companion object {
        const val toggleFeatureRoute = "plist"
        const val showFeatureRoute = "chat"
    }

    /**
     * The participants list's page controller and the relays it listens to; the controller reads
     * the meeting's participants-list api (the dependency container's), registered here first.
     */
    private val plistContainer by lazy {
        PListGlobals.setPListApi(MeetingComponent.container.dependencyContainer.plistMgr)
        ZmPListDIContainer()
    }

    override val routes: List<String> = listOf(toggleFeatureRoute, showFeatureRoute)

    override val routeFlow: StateFlow<String>
        get() = controller.routeStateFlow

    override val startRoute: String
        get() = controller.routeStateFlow.value

    @Composable
    override fun MainPage() {
        // The layout hands the route in once the side shows; the pages start on it.
        val route by controller.routeStateFlow.collectAsStateWithLifecycle()
        if (route in routes) {
            super.MainPage()
        }
    }

    override fun setCurrentRoute(value: String?) {
    }

    override fun createPage(route: String): ZmAbsComposePage? = when (route) {
        toggleFeatureRoute -> ZmPListPage(plistContainer.plistCtrl, host, this)
        showFeatureRoute -> ZmChatPage(MeetingComponent.container.featureContainer.chatContainer.pageController, host, this)
        else -> null
    }

    override fun removePage(route: String) {
    }
}
