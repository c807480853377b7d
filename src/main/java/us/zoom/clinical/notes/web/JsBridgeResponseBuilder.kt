/*
 * Builds the JSON replies that go back through SafeWebJsBridge to web-side calls. Every subtype
 * funnels into buildResponse, which wraps a jsCallId, a result object and a returnCode of 0. The
 * float builder sends an empty result, and the list builder first turns source enums into a JSON
 * array of their names.
 */
package us.zoom.clinical.notes.web

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import us.zoom.hybrid.safeweb.data.SafeWebData
import us.zoom.hybrid.safeweb.jsbridge.SafeWebJsBridge
import us.zoom.libtools.utils.CrashReporter

sealed class JsBridgeResponseBuilder {
    private val TAG = "JsBridgeResponseBuilder"

    /**
     * Builds a response holding the jsCallId, a result object made of the given pairs
     * and a returnCode of 0.
     */
    fun buildResponse(
        jsCallId: String,
        extraPairList: List<Pair<String, Any?>>? = null
    ): SafeWebData {
        val builder = SafeWebData.Builder()
        val jsonResponse = JSONObject()
        try {
            jsonResponse.put("jsCallId", jsCallId)
            val result = JSONObject()
            // A null list and an empty list both give an empty result object.
            extraPairList?.forEach {
                result.put(it.first, it.second)
            }
            jsonResponse.put("result", result)
            jsonResponse.put("returnCode", 0)
            builder.setData(SafeWebJsBridge.wrap(jsonResponse.toString()))
        } catch (e: JSONException) {
            // On a JSONException the error is reported and setData is never reached, so the built
            // SafeWebData carries no data.
            CrashReporter.report(e)
        }
        return builder.build()
    }

    /**
     * Float response builder
     */
    data object ResponseToFloatBuilder : JsBridgeResponseBuilder() {
        fun buildDefaultResponse(
            jsCallId: String,
        ): SafeWebData {
            return buildResponse(jsCallId)
        }
    }


    /**
     * Source list response builder
     */
    data object ResponeToListBuilder : JsBridgeResponseBuilder() {

        fun buildSourcesResponse(
            jsCallId: String,
            sources: ArrayList<InCallingSource>
        ): SafeWebData {
            // Each source is stored by its enum name, so [Sip, Clip] becomes the result
            // {"inCallingSources":["Sip","Clip"]}.
            val inCallingSources = JSONArray()
            sources.forEach {
                inCallingSources.put(it.name)
            }
            return buildResponse(
                jsCallId,
                listOf(
                    "inCallingSources" to inCallingSources
                )
            )
        }

        enum class InCallingSource {
            NormalMeeting,
            Sip,
            F2F,
            ClinicalNote,
            Clip
        }
    }


}
