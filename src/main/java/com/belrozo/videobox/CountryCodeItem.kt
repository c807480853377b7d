package com.belrozo.videobox

import java.io.Serializable

/**
 * A country as a phone number's country picker shows it: its calling code (digits, no "+"), its
 * ISO code and its name. Screens hand it to each other as a serializable extra.
 */
class CountryCodeItem(
    val countryCode: String?,
    val isoCountryCode: String?,
    val countryName: String?,
) : Serializable
