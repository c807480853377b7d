/*
 * Tests that JsBridgeResponseBuilder wraps each response as a `window.zoomSdk.native2js(...)` call
 * whose argument is JSON. The JSON holds the call id, a return code and a result object.
 * `responseOf` checks the wrapper and parses the JSON inside it.
 */
package us.zoom.clinical.notes.web

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import us.zoom.clinical.notes.web.JsBridgeResponseBuilder.ResponeToListBuilder
import us.zoom.clinical.notes.web.JsBridgeResponseBuilder.ResponeToListBuilder.InCallingSource
import us.zoom.clinical.notes.web.JsBridgeResponseBuilder.ResponseToFloatBuilder

@RunWith(RobolectricTestRunner::class)
class JsBridgeResponseBuilderTest {

    private fun responseOf(script: String?): JSONObject {
        val prefix = "window.zoomSdk.native2js("
        // Fails unless the script has the call wrapper, then parses the text between the prefix
        // and the final parenthesis.
        assertTrue(script!!.startsWith(prefix) && script.endsWith(")"))
        return JSONObject(script.substring(prefix.length, script.length - 1))
    }

    @Test
    fun sourcesCallIsAnsweredWithTheSourceNamesForThePage() {
        val data = ResponeToListBuilder.buildSourcesResponse(
            "call-7",
            arrayListOf(InCallingSource.Sip, InCallingSource.ClinicalNote)
        )

        val response = responseOf(data.getJs())
        assertEquals("call-7", response.getString("jsCallId"))
        assertEquals(0, response.getInt("returnCode"))
        val sources = response.getJSONObject("result").getJSONArray("inCallingSources")
        assertEquals(2, sources.length())
        // Sources are written as their enum names, in the order given.
        assertEquals("Sip", sources.getString(0))
        assertEquals("ClinicalNote", sources.getString(1))
    }

    @Test
    fun floatDefaultResponseHasAnEmptyResultAndNullPairsAreLeftOut() {
        val response = responseOf(ResponseToFloatBuilder.buildDefaultResponse("f1").getJs())
        assertEquals("f1", response.getString("jsCallId"))
        assertEquals(0, response.getJSONObject("result").length())

        val withPairs = responseOf(
            ResponseToFloatBuilder.buildResponse("f2", listOf("a" to 1, "b" to null, "a" to 2)).getJs()
        )
        val result = withPairs.getJSONObject("result")
        assertEquals(1, result.length())
        assertEquals(2, result.getInt("a"))
    }
}
