/*
 * Plain Gson-mapped postal address. Each field binds to the same-named JSON key and stays null
 * when that key is absent.
 */
package org.kp.tpmg.ttg.p2c.models.json

import com.google.gson.annotations.SerializedName

class Address {
    @SerializedName("city")
    var city: String? = null

    @SerializedName("postalCode")
    var postalCode: String? = null

    @SerializedName("state")
    var state: String? = null

    @SerializedName("street")
    var street: String? = null
}
