package us.zoom.zphone.zpbx.efax

/**
 * The phone's fax data, as the cloud PBX's fax service holds it. No screen in the build reads the
 * cover page templates yet, so the manager keeps none: when the fax cover screens come in, their
 * readers say what to keep (the data service hands the templates out: getAllCoverTemplates).
 */
object PBXFaxManager {

    /** Told each time the engine has loaded the fax data. */
    object FaxCoverRepository {

        fun onAllFaxDataLoaded() {
        }
    }
}
