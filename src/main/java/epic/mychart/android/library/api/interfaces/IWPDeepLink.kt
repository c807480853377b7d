package epic.mychart.android.library.api.interfaces

/**
 * A MyChart deep link that a login or notification hands to the host app.
 */
interface IWPDeepLink
