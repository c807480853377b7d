/*
 * Reads regions passed as JSON object strings with name and code keys. Each method re-parses every
 * string, so a malformed entry throws JSONException.
 */
package org.kp.mdk.kpconsumerauth.model

import org.json.JSONException
import org.json.JSONObject

class UserRegions {
    /**
     * A null array yields an empty list, and a missing name key adds an empty string.
     */
    @Throws(JSONException::class)
    fun getRegionNames(regions: Array<out String?>?): ArrayList<String> {
        val regionNames = ArrayList<String>()
        if (null != regions) {
            for (region in regions) {
                val json = JSONObject(region)
                regionNames.add(json.optString(JsonMap.NAME))
            }
        }
        return regionNames
    }

    /**
     * Matches names case-insensitively and returns at the first hit, so with duplicate names the
     * earlier entry's code wins.
     */
    @Throws(JSONException::class)
    fun getSelectedRegionCode(mRegionArray: Array<String>, regionName: String): String {
        for (region in mRegionArray) {
            val json = JSONObject(region)
            val name = json.optString(JsonMap.NAME)
            if (regionName.equals(name, ignoreCase = true)) {
                return json.optString(JsonMap.CODE)
            }
        }
        return ""
    }

    /**
     * Keys of a region's JSON object
     */
    interface JsonMap {
        companion object {
            val NAME = "name"
            val CODE = "code"
        }
    }

    companion object {
        private val LOG_TAG = UserRegions::class.java.simpleName
    }
}
