package org.kp.tpmg.ttg.pexipsdk.common.service.models

import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit.converter.gson.GsonConverterFactory
import retrofit2.Converter
import retrofit2.Retrofit

/** The token answer of the video visit service, read by the converter the service's client uses. */
class TokenResponseTest {

    @Test
    fun theFullHdFlagIsReadUnderTheServersKey() {
        val factory = GsonConverterFactory.create()
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/").addConverterFactory(factory).build()
        @Suppress("UNCHECKED_CAST")
        val converter = factory.responseBodyConverter(TokenResponse::class.java, arrayOf(), retrofit)
            as Converter<ResponseBody, TokenResponse>

        val response = converter.convert(
            """{"status":"success","result":{"token":"t-1","allow_1080p":true}}"""
                .toResponseBody("application/json".toMediaType())
        )!!

        // Written back out, the result carries the flag under the key it came in with.
        assertEquals(JsonPrimitive(true), Gson().toJsonTree(response.result).asJsonObject.get("allow_1080p"))
    }
}
