/*
 * Lists the preference keys as enum constants, one per setting or action; declaration order fixes
 * each constant's ordinal, so inserting entries anywhere but the end shifts later ordinals.
 */
package epic.mychart.android.library.preferences

/**
 * MyChartPreference enum. Use this to help manage app preferences.
 */
enum class MyChartPreference {
    EnableScreenShots,
    About,
    EnableCustomServer,
    CustomServerAddress,
    CustomLocale,
    ToolTips,
    AllowAllLocales,
    EnableSearch,
    EnableHealthDataDebugSwitch,
    EnableHealthConnectSwitch,
    EnableWebViewCache,
    ClearWebViewCache,
    ClearRamWebViewCache,
    ClearDiscWebViewCache,
    InternalPhonebook,
    EnableSiteWideThemeOverrides,
    OpenSiteWideThemeEditor,
    AppReviewMode,
    DemoMode
}
