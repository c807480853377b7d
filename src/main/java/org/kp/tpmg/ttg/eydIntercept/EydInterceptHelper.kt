package org.kp.tpmg.ttg.eydIntercept

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.common.util.AppUtils
import app.common.util.NetworkClient
import com.google.gson.Gson
import org.kp.tpmg.preventivecare.alpha.RunTimeData
import org.kp.tpmg.preventivecare.alpha.controller.FrontController
import org.kp.tpmg.preventivecare.alpha.utilities.AppLogger
import org.kp.tpmg.preventivecare.alpha.utilities.Utils
import org.kp.tpmg.ttg.eydIntercept.model.EYDInterceptResponse

/**
 * Loads the e-mail-your-doctor intercept sections (what the member is asked before writing to a
 * doctor) into RunTimeData, then lets the caller go on to the compose screen.
 */
class EydInterceptHelper {

    /**
     * Fetches the sections off the main thread; [onLoaded] runs on the main thread afterwards,
     * also when nothing could be loaded (the stored sections are then left as they were).
     */
    fun getEYDInterceptData(context: Context, onLoaded: () -> Unit) {
        val appContext = context.applicationContext
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            val sections = fetchSections(appContext)
            if (sections != null) {
                RunTimeData.getInstance().setListOfEYDIntercepts(sections)
            }
            mainHandler.post { onLoaded() }
        }.start()
    }

    private fun fetchSections(context: Context) = try {
        if (!Utils.isNetworkAvailable(context)) {
            null
        } else {
            val frontController = FrontController.getInstance()
            val params = HashMap<String, String>(AppUtils.getBaseParams())
            params["mrn"] = Utils.handleStrNull(frontController.getMRN(context))
            val response = NetworkClient.getInstance().executeHttpUrlRequest(
                context, Utils.handleStrNull(Utils.getWsBaseUrl()) + "/eydIntercept", "POST", params,
                AppUtils.buildGuidSsoSesionHeaders(frontController.getSsoSessionId(context), frontController.getGuid(context))
            )
            if (response == null || !response.status || Utils.isEmpty(response.data)) null
            else Gson().fromJson(response.data, EYDInterceptResponse::class.java)?.response?.sections
        }
    } catch (e: Exception) {
        AppLogger.exception(e.message)
        null
    }
}
