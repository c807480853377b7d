package org.kp.tpmg.ttg.networklib.gsonparser

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Reads and writes the JSON that the app keeps in its tables and preferences with one shared Gson.
 */
class GsonParser {

    private val gson = Gson()

    /**
     * The object of the given class that the JSON text describes; null for null or empty text.
     */
    fun <T> parseJsonWithGSON(json: String?, type: Class<T>): T = gson.fromJson(json, type)

    fun convertObjectToString(value: Any?): String = gson.toJson(value)

    /**
     * The items of a JSON array text, each read as the given class; empty for null or empty text.
     */
    fun <T> convertFromJsonArray(json: String?, type: Class<T>): List<T> =
        gson.fromJson<List<T>>(json, TypeToken.getParameterized(List::class.java, type).type) ?: emptyList()

    object GsonParserHolder {
        private val instance = GsonParser()

        @JvmStatic
        fun getInstance(): GsonParser = instance
    }

    companion object {
        @JvmStatic
        fun getInstance(): GsonParser = GsonParserHolder.getInstance()
    }
}
