/*
 * Keeps two fixed maps in the order they are written: routes, from a route path to the binary name
 * of its class, and interceptors, from a class name to its priority. Both are read-only Map views
 * built once, when the object is first used, so nothing can be added at run time. A new route or
 * interceptor needs a new entry here.
 */
package us.zoom.bridge.core

/**
 * The router's table: each route path of the library with the class that @ZmRoute puts under it,
 * and each @ZmInterceptor class with its priority (what the route compiler lists from those
 * annotations). Classes are named, not referenced, so a route whose class is not in the build is
 * simply not found.
 */
internal object RouteTable {

    /**
     * Keys are exact strings, so each spelling is a route of its own and a path must be written
     * exactly as listed here. Values are binary class names, so a nested class is written
     * Outer$Inner, with \$ escaping Kotlin's string template so the dollar sign stays in the name,
     * for example ZmTranscriptPage$ZMTranscriptPathReplaceService. Several fragment routes have a
     * service route beside them that names a nested class of the same fragment. If a key were
     * repeated in linkedMapOf, the entry would keep its first position but take the last value.
     */
    val routes: Map<String, String> = linkedMapOf(
        "/clinicalnotes/ZClinicalNoteService" to "us.zoom.clinical.notes.ZmClinicalNoteServiceImpl",
        "/clinicalnotes/fragment/clinicalNotesMain" to "us.zoom.clinical.notes.ui.ZmClinicalNotesFragment",
        "/clinicalnotes/service/pathReplaceForClinicalNotesMain" to "us.zoom.clinical.notes.ui.ZmClinicalNotesFragment\$ZmClinicalNotesService",
        "/exportApi/service/uiPageDisplayStatus" to "com.belrozo.videobox.provider.deeplink.UiPageTabStatusProvider",
        "/exportApi/service/uiRouter" to "com.belrozo.videobox.provider.deeplink.UiRouterServiceImpl",
        "/exportApi/service/uiRouterExecutor" to "com.belrozo.videobox.provider.deeplink.UiNavigationServiceImpl",
        "/exportApi/service/uiRouterNavigationPermissionCheck" to "com.belrozo.videobox.provider.deeplink.UiRouterNavigationPermissionProviderCheck",
        "/f2f/transcripts" to "com.belrozo.videobox.confapp.personalmeeting.transcripts.ZmTranscriptPage",
        "/f2f/transcriptsPathReplace" to "com.belrozo.videobox.confapp.personalmeeting.transcripts.ZmTranscriptPage\$ZMTranscriptPathReplaceService",
        "/frontline/fragment/flwShifts" to "us.zoom.frontline.fragment.shifts.ZmFrontLineShiftsFragment",
        "/frontline/fragment/flwToday" to "us.zoom.frontline.fragment.today.ZmFrontLineTodayFragment",
        "/frontline/service/pathReplaceForShifts" to "us.zoom.frontline.fragment.shifts.ZmFrontLineShiftsFragment\$ZmShiftsPathReplaceService",
        "/frontline/service/pathReplaceForToday" to "us.zoom.frontline.fragment.today.ZmFrontLineTodayFragment\$ZmTodayPathReplaceService",
        "/meeting/ShareSourceHost" to "com.belrozo.videobox.conference.service.ShareSourceHostImpl",
        "/ui_common/service/simpleActivtiyCategory" to "com.belrozo.videobox.provider.deeplink.SimpleActivityCategaryProvider",
        "/videbox/IContactTelemetryService" to "com.belrozo.videobox.ZmContactTelemetryServiceImpl",
        "/videbox/service/SimpleActivityService" to "com.belrozo.videobox.provider.deeplink.SimpleActivityProvider",
        "/videobox/fragment/notification_v2" to "com.belrozo.videobox.fragment.SettingNotificationV2Fragment",
        "/videobox/fragment/settingsV2" to "com.belrozo.videobox.fragment.profile.ZmSettingsV2Fragment",
        "/videobox/fragment/whiteboard" to "com.belrozo.videobox.fragment.whiteboard.ZMPtWbFragment",
        "/videobox/service/IMWindowManager" to "com.belrozo.videobox.provider.IMWindowManagerImpl",
        "/videobox/service/uiRouterPageReplace" to "com.belrozo.videobox.provider.UiRouterPageReplaceService",
        "/zapp/ZmPTZappService" to "us.zoom.zapp.ZmPTZappServiceImpl",
        "/zmsg/IIMJumpService" to "us.zoom.zimmsg.module.ZmIMJumpService",
        "/zmsg/IMNewChatOptionHelper" to "us.zoom.zimmsg.utils.IMNewChatOptionHelper",
        "/zmsg/service/NavBarServiceFactory" to "com.belrozo.videobox.provider.deeplink2.NavBarRouterFactory",
        "/zmsg/service/navigationExecutorFactory" to "com.belrozo.videobox.provider.deeplink.NavigationExecutorFactory",
        "/zmsg/service/navigationExecutorForMobile" to "com.belrozo.videobox.provider.deeplink.NavigationExecutorForMobile",
        "/zmsg/service/navigationExecutorForTablet" to "com.belrozo.videobox.provider.deeplink.NavigationExecutorForTablet",
        "/zmsg/service/pageFeatureEnabled" to "com.belrozo.videobox.provider.deeplink2.PageFeatureEnabledProvider",
        "/zpbxService/service/pbxVMBusiness" to "us.zoom.zphone.zpbx.voicemail.external.chat.provider.PbxVMBusinessProvider",
        "/zra/ZRAService" to "us.zoom.revenueaccelerator.ZRAServiceImpl"
    )

    val interceptors: Map<String, Int> = linkedMapOf(
        "us.zoom.zimmsg.interceptor.CheckSupportNavigationInterceptor" to 65537,
        "us.zoom.zimmsg.interceptor.NavigationActivityStackCheckInterceptor" to 65552
    )
}
